/*
 * Holds a message's title, detail, body and footer in final fields; getFormattedText builds HTML
 * from the body and the localized title.
 */
package feature.messages;

import jutils.LinkBuilder;

public abstract class MessageText implements Message {
    private final String title;
    private final String detail;
    private final String body;
    private final String footer;

    public String getTitle() {
        return this.title;
    }

    public String getBody() {
        return this.body;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getDetail() {
        return this.detail;
    }

    /**
     * Arguments come in the order title, detail, body, footer, and subclasses pass them by
     * position.
     */
    public MessageText(String title, String detail, String body, String footer) {
        this.title = title;
        this.detail = detail;
        this.body = body;
        this.footer = footer;
    }

    public String getFormattedText() {
        return LinkBuilder.buildHtml(this.body, LinkBuilder.localize(this.title));
    }
}
