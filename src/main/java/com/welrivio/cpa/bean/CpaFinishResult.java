/*
 * Class without fields or methods; only its type identifies it.
 */
package com.welrivio.cpa.bean;

public class CpaFinishResult {
}
