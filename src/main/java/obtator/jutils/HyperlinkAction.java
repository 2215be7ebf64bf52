package obtator.jutils;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * HyperlinkAction abstract class provides a wrapper for 
 * <code>HyperlinkListener</code>s that implement an action for a specific link 
 * text.
 * 
 * <p>Implementations should provide a logical implementation for the 
 * <code>onLinkClicked</code> method.</p>
 */
public abstract class HyperlinkAction implements HyperlinkListener {
    private final String linkText;
    
    public abstract void onLinkClicked();
    
    /**
     * Constructor.
     * 
     * @param linkText - the link text.
     */
    public HyperlinkAction(final String linkText) {
        this.linkText = linkText;
    }
    
    /**
     * Only ACTIVATED events (clicks) count; hover enter and exit events are ignored.
     */
    public void hyperlinkUpdate(HyperlinkEvent event) {
        HyperlinkEvent.EventType eventType = event.getEventType();
        if (HyperlinkEvent.EventType.ACTIVATED.equals(eventType)) {
            String activeLink = event.getDescription();
            // Compares the raw href description exactly, so case and whitespace must match the
            // link text.
            if (this.linkText.equals(activeLink)) {
                onLinkClicked();
            }
        }
    }
}
