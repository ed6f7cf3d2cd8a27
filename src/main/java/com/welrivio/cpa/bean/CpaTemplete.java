/*
 * Holds no fields and offers no methods of its own.
 */
package com.welrivio.cpa.bean;

public class CpaTemplete {
}
