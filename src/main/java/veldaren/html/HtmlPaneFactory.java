/*
 * createPane sets up the pane and, given a listener, attaches a LinkForwarder that calls it with
 * the pane as source; createLinkPane builds on createPane, then applies a font and a transparent
 * background. One shared instance is handed out by getInstance, and the class holds no per-call
 * state.
 */
package veldaren.html;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Makes read-only html panes whose links, when clicked, fire an action event carrying the link's
 * target as its command. Text without markup becomes one link.
 */
public class HtmlPaneFactory {

    private static final HtmlPaneFactory INSTANCE = new HtmlPaneFactory();

    public static HtmlPaneFactory getInstance() {
        return INSTANCE;
    }

    public JTextPane createPane(String text, ActionListener listener) {
        final JTextPane pane = new JTextPane();
        pane.setContentType("text/html");
        pane.setEditable(false);
        // Makes the component's font and colour apply to the html, so the font set in
        // createLinkPane takes effect.
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        pane.setText(toHtml(text));
        // Without a listener the links still show, but clicks do nothing.
        if (listener != null) {
            pane.addHyperlinkListener(new LinkForwarder(pane, listener));
        }
        return pane;
    }

    public JTextPane createLinkPane(String text, Font font, ActionListener listener) {
        JTextPane pane = createPane(text, listener);
        pane.setFont(font);
        pane.setOpaque(false);
        return pane;
    }

    private static String toHtml(String text) {
        // Null text yields an empty pane.
        if (text == null) {
            return "";
        }
        // Any '<' counts as markup, so text like "a<b" is passed on as it is rather than wrapped
        // as a link.
        if (text.indexOf('<') >= 0) {
            return text;
        }
        return "<html><a href=\"" + text + "\">" + text + "</a></html>";
    }

    private static class LinkForwarder implements HyperlinkListener {
        private final Object source;
        private final ActionListener listener;

        LinkForwarder(Object source, ActionListener listener) {
            this.source = source;
            this.listener = listener;
        }

        public void hyperlinkUpdate(HyperlinkEvent e) {
            // Only ACTIVATED (a click) fires; the hover events ENTERED and EXITED are ignored.
            if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                // The link's href, read through getDescription, becomes the action command.
                listener.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, e.getDescription()));
            }
        }
    }
}
