package com.welrivio.cpa.bean;

/**
 * CPA 模板数据，BaseCpaTempleteView.setData 的参数；没有成员被读取。
 */
public class TempleteItem {
}
