package com.evdatra.liangyuan.bean.guide;

/**
 * A host's guide to invite a user to a video call.
 */
public class DialogGuideWomanCallBean {
}
