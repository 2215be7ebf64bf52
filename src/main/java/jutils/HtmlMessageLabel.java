package jutils;

import javax.swing.JLabel;

/** A label that shows an HTML message with its text in the given CSS style. */
public class HtmlMessageLabel extends JLabel {
    public HtmlMessageLabel(String html, String style) {
        super(styled(html, style));
    }

    /** The message with its body in the style; text that is no HTML is shown as it is. */
    static String styled(String html, String style) {
        if (html == null || style == null || style.length() == 0 || !html.regionMatches(true, 0, "<html>", 0, 6))
            return html;
        String body = html.substring(6);
        if (body.regionMatches(true, 0, "<body", 0, 5))
            return html;
        return "<html><body style=\"" + style + "\">" + body;
    }
}
