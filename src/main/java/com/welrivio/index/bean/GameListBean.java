/*
 * Empty bean that declares no fields or methods.
 */
package com.welrivio.index.bean;

public class GameListBean {
}
