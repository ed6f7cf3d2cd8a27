/*
 * Holds no fields and offers no methods of its own.
 */
package com.welrivio.activity.bean;

public class TaskCenterBean {
}
