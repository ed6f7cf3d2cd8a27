package com.welrivio.base.bean;

/**
 * 客服配置 (app config "kefu_service"); no code reads its members yet.
 */
public class CustomerServerBean {
}
