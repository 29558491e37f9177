/* Stand-in for RongCloud IM (see io.rong.imlib.RongIMClient): what stands where a recalled message was. */
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag("RC:RcNtf")
public class RecallNotificationMessage extends MessageContent {
}
