/*
 * An empty type with no fields or methods; it only names a type.
 */
package com.welrivio.splash.bean;

public class GuideConfig {
}
