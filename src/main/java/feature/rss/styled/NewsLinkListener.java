/*
 * Whenever the link is activated, passes the news item fixed at construction to
 * LogicChangeListener.handleItem, whatever URL the link carries; entered and exited events do
 * nothing.
 */
package feature.rss.styled;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import feature.rss.LogicChangeListener;
import feature.rss.NewsItem;

/** Opens the news item when its title link is clicked. */
public class NewsLinkListener implements HyperlinkListener {
    final StyledNewsColumn column;
    private final NewsItem item;

    public NewsLinkListener(StyledNewsColumn column, String url, NewsItem item) {
        this.column = column;
        this.item = item;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
            LogicChangeListener.handleItem(item);
    }
}
