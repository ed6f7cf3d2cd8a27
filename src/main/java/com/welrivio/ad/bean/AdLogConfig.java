/*
 * Plain holder of an ad's id, source and action, all as strings.
 */
package com.welrivio.ad.bean;

/**
 * 广告日志 (sent by ApiService.submitAdLog)
 */
public class AdLogConfig {
    public String ad_id;
    public String ad_source;
    public String action;
}
