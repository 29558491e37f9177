package com.evdatra.liangyuan.bean.rongpush;

/**
 * A red pack for an improved profile.
 */
public class ImproveInfoSuccessBean {
}
