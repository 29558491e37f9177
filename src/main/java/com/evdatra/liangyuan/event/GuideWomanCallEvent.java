package com.evdatra.liangyuan.event;

import com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean;

/**
 * A host's guide to invite the user to a video call.
 */
public class GuideWomanCallEvent {

    private final DialogGuideWomanCallBean bean;

    public GuideWomanCallEvent(DialogGuideWomanCallBean bean) {
        this.bean = bean;
    }

    public DialogGuideWomanCallBean getBean() {
        return bean;
    }
}
