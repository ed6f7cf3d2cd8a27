/*
 * No members are declared, so an instance stores nothing.
 */
package com.welrivio.cpa.bean;

public class CpaLableItem {
}
