package veldaren.html;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLEditorKit;

import jutils.StringUtils;

/** Html text for labels, and panes whose text is a link. */
public class HtmlUtils {
    private static final HtmlUtils INSTANCE = new HtmlUtils();

    public static HtmlUtils getInstance() {
        return INSTANCE;
    }

    /** The text as an html document; text that already is one is returned as it is. */
    public static String toHtml(String text) {
        if (text == null)
            return "<html></html>";
        if (text.regionMatches(true, 0, "<html>", 0, 6))
            return text;
        return "<html>" + text + "</html>";
    }

    /**
     * A read-only html pane in the font showing the text as one link (empty text shows nothing);
     * clicking any link of the pane is passed to the listener, with the link's target as command.
     */
    public JTextPane createLinkPane(String text, Font font, final ActionListener listener) {
        final JTextPane pane = new JTextPane();
        pane.setEditorKit(new HTMLEditorKit());
        pane.setEditable(false);
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        if (font != null)
            pane.setFont(font);
        if (text != null && text.length() > 0)
            pane.setText("<html><a href=\"#\">" + StringUtils.escapeHtml(text) + "</a></html>");
        pane.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()) && pane.isEnabled())
                    listener.actionPerformed(new ActionEvent(pane, ActionEvent.ACTION_PERFORMED, e.getDescription()));
            }
        });
        return pane;
    }
}
