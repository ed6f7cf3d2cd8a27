/*
 * Empty data class with no fields or methods; instances hold no data.
 */
package com.welrivio.cpa.bean;

public class TaskItem {
}
