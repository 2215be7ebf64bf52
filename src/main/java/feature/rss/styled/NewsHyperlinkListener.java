package feature.rss.styled;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import jutils.StringUtils;

/** Opens the links inside a news body in the browser. */
public class NewsHyperlinkListener implements HyperlinkListener {
    final StyledNewsColumn column;

    public NewsHyperlinkListener(StyledNewsColumn column) {
        this.column = column;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
            return;
        try {
            if (Desktop.isDesktopSupported())
                Desktop.getDesktop().browse(e.getURL().toURI());
        } catch (Exception ex) {
            StringUtils.logError("Cannot open news link " + e.getURL(), ex);
        }
    }
}
