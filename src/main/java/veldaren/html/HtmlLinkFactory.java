package veldaren.html;

import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Makes one-link html components: the text is shown as a link in the given css style, and a click
 * on it fires the listener.
 */
public class HtmlLinkFactory {

    private static final HtmlLinkFactory INSTANCE = new HtmlLinkFactory();

    public static HtmlLinkFactory getInstance() {
        return INSTANCE;
    }

    public JComponent createLink(String text, String style, ActionListener listener) {
        String html = "<html><a href=\"" + text + "\" style=\"" + style + "\">" + text + "</a></html>";
        JComponent link = HtmlPaneFactory.getInstance().createPane(html, listener);
        link.setOpaque(false);
        return link;
    }
}
