package com.evdatra.liangyuan.bean.message;

/**
 * A male user who came online.
 */
public class MaleOnline {
}
