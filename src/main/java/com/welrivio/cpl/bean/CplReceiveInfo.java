package com.welrivio.cpl.bean;

/** Empty bean: no code in this project reads its fields yet. */
public class CplReceiveInfo {
}
