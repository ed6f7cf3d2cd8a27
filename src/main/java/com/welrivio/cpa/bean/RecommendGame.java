/*
 * Empty bean that declares no fields or methods.
 */
package com.welrivio.cpa.bean;

public class RecommendGame {
}
