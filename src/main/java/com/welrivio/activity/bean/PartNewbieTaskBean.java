/*
 * No members are declared, so an instance stores nothing.
 */
package com.welrivio.activity.bean;

public class PartNewbieTaskBean {
}
