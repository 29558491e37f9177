package com.evdatra.liangyuan.bean.rongpush;

/**
 * A red pack for improving the profile.
 */
public class ImproveInfoBean {
}
