/*
 * Hands the URL of each activated hyperlink, as a string, to the browser launcher; hover events
 * are ignored.
 */
package feature.rss.styled;


import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Opens the links inside a news body in the browser. */
public class NewsHyperlinkListener implements HyperlinkListener {
    final StyledNewsColumn column;

    public NewsHyperlinkListener(StyledNewsColumn column) {
        this.column = column;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        // getURL is null when no URL could be formed from the link, so such links open nothing.
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
            return;
        obtator.trader.common.BrowserLauncher.openUrl(e.getURL().toString());
    }
}
