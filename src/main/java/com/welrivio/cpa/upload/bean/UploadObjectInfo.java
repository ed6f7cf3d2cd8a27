/*
 * Holds a type string and a content string as public fields.
 */
package com.welrivio.cpa.upload.bean;

/**
 * 上传对象 (sent by ApiService.uploadObject)
 */
public class UploadObjectInfo {
    public String type;
    public String content;
}
