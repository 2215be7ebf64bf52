/*
 * Through one shared instance, creates an uneditable JEditorPane that renders the given text as
 * HTML and passes its hyperlink events to the supplied listener.
 */
package obtator.veldaren.html;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkListener;

/**
 * Builds read-only components that show HTML text and report link clicks.
 */
public class HtmlComponentFactory {
    private static final HtmlComponentFactory instance = new HtmlComponentFactory();

    public static HtmlComponentFactory getInstance() {
        return instance;
    }

    public JComponent create(String text, HyperlinkListener listener) {
        JEditorPane pane = new JEditorPane("text/html", text);
        pane.setEditable(false);
        // Not opaque, so the parent's background shows behind the text.
        pane.setOpaque(false);
        pane.addHyperlinkListener(listener);
        return pane;
    }
}
