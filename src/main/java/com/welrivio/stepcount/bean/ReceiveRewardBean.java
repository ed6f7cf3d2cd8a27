/*
 * An empty type with no fields or methods; it only names a type.
 */
package com.welrivio.stepcount.bean;

public class ReceiveRewardBean {
}
