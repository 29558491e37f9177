package com.evdatra.liangyuan.bean.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * An IM message that plays a gift animation; the gift travels in the message's extra and expansion.
 */
@MessageTag("VC:SvgaMsg")
public class SvgaMessage extends MessageContent {
}
