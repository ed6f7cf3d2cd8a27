/*
 * Holds a request url and its result code, both kept as strings.
 */
package com.welrivio.base.bean;

/**
 * 网络日志 (sent by ApiService.uploadNetLog)
 */
public class NetLogInfo {
    public String url;
    public String code;
}
