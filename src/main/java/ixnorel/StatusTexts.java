package ixnorel;

import ji18n.messages.Message;

/**
 * Turns a server message or a plain text into the status text shown for an order.
 */
public class StatusTexts {
    public static final StatusTexts DEFAULT = new StatusTexts();

    public String fromMessage(Message message) {
        return message == null ? "" : fromText(message.toString());
    }

    /** The first line of the text, trimmed. */
    public String fromText(String text) {
        if (text == null) {
            return "";
        }
        int eol = text.indexOf('\n');
        return (eol >= 0 ? text.substring(0, eol) : text).trim();
    }
}
