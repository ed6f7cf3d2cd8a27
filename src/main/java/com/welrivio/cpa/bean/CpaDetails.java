/*
 * Empty class whose instances hold no fields and expose no methods.
 */
package com.welrivio.cpa.bean;

public class CpaDetails {
}
