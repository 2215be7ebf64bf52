/*
 * Message copied from another message, with a prefix put before the body in the formatted text.
 * The detail is always null, and the source message's key is kept for getKey.
 */
package feature.messages;

import ji18n.messages.Message;

import jutils.LinkBuilder;

public class PrefixedMessage extends MessageText {
    private final String detail2;
    private final String prefix;

    public PrefixedMessage(Message message, String prefix) {
        super(message.getTitle(), null, message.getBody(), message.getFooter());
        this.detail2 = message.getKey();
        this.prefix = prefix;
    }

    @Override
    public String getKey() {
        return this.detail2;
    }

    @Override
    public String getFormattedText() {
        // Only the formatted text carries the prefix; getBody still returns the plain body.
        return LinkBuilder.buildHtml(this.prefix + this.getBody(), LinkBuilder.localize(this.getTitle()));
    }
}
