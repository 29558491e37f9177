/*
 * Picks the row class for an IM message, checking content kinds in order: SvgaMessage, then
 * CustomContent by its JSON type, then everything else as a plain Message.
 */
package com.evdatra.liangyuan.bean.message;

import io.rong.message.RecallNotificationMessage;

/**
 * Wraps an IM message in the row kind that shows it; a recalled one has none.
 */
public class MessageFactory {

    public static Message getMessage(io.rong.imlib.model.Message message) {
        // Callers must handle null, returned for a missing message or content and for recalled
        // messages.
        if (message == null || message.getContent() == null || message.getContent() instanceof RecallNotificationMessage) {
            return null;
        }
        if (message.getContent() instanceof SvgaMessage) {
            return new CustomSVGAMessage(message);
        }
        if (message.getContent() instanceof CustomContent) {
            // This parse only reads the type; each subclass below parses the same JSON again in
            // its own constructor, and the default case reuses this instance.
            CustomMessage custom = new CustomMessage(message);
            switch (custom.getmMyCustomBean().getType()) {
                case "image":
                    return new CustomImageMessage(message);
                case "gift":
                    return new CustomGiftMessage(message);
                case "gift_receive":
                    return new CustomGiftReceiveMessage(message);
                default:
                    return custom;
            }
        }
        return new Message(message);
    }
}
