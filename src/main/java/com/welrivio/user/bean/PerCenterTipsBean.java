/*
 * An empty type with no fields or methods; it only names a type.
 */
package com.welrivio.user.bean;

public class PerCenterTipsBean {
}
