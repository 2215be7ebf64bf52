package obtator.jutils;

import java.io.StringReader;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * MessagePane class is a version of JTextPane that is pre-initialized with the
 * appropriate properties, mostly related to using HTML text.
 */
public class MessagePane extends JTextPane {
    /**
     * Shared default listener, used for HTML text when no link map is given; plain text never gets
     * a listener.
     */
    private final HyperlinkListener linkListener = new LinkHandler(this);

    private boolean busy = false;

    /**
     * Maximum length of a message.
     */
    public static final int MAX_LENGTH = 500;
    
    /**
     * Creates a message pane without link mappings.
     * 
     * @param text - the text to display
     */
    public MessagePane(String text) {
        this(text, null);
    }
    
    /**
     * Creates a text message pane compatible with a mapped link handler and 
     * the default link handler.  If the text is HTML, it will be configured
     * accordingly.
     * 
     * @param text - the text to display
     * @param linkMap - a <code>Map</code> associating HTML hyperlinks with 
     *                  their respective handlers
     * @see #addHyperlinkListener(javax.swing.event.HyperlinkListener)
     * @see HyperlinkListener
     */
    public MessagePane(String text, Map linkMap) {
        // Only text that starts exactly with "<html>" (lower case, no leading whitespace) is
        // treated as HTML; null falls through to setText.
        if (text != null &&  text.startsWith("<html>")) {
            // HTML text
            HTMLEditorKit kit = new HTMLEditorKit();
            setEditorKit(kit);
            // Makes the HTML view use the pane's own font and colors instead of the kit's
            // defaults.
            putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, 
                    Boolean.TRUE);
            loadHtml(this, text);
        } else {
            // Plain text
            setText(text);
            // Plain text returns early so no hyperlink listener is added.
            return;
        }
        
        HyperlinkListener hListener = this.linkListener;
        // An empty map is treated like null, so the default handler is used.
        if (linkMap != null && !linkMap.isEmpty()) {
            hListener = new MappedLinkHandler(this, linkMap, text);
        }
        addHyperlinkListener(hListener);
    }

    private void loadHtml(JTextPane msg, String html) {
        StringReader reader = new StringReader(html);
        Document doc = new HTMLDocument();
        try {
            // Load failures are logged and swallowed, leaving the pane with whatever content the
            // read produced.
            msg.read(reader, doc);
        } catch (Exception ex) {
            AppLog.error("Unable to load message document", ex);
        }
    }

    static boolean isBusy(MessagePane pane) {
        return pane.busy;
    }

    /**
     * Returns the flag just set, so callers can assign and test in one expression.
     */
    static boolean setBusy(MessagePane pane, boolean busy) {
        pane.busy = busy;
        return busy;
    }
}
