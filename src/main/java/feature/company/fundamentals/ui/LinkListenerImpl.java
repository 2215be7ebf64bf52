/*
 * Forwards each hyperlink activation from a document to the fundamentals panel it was built with;
 * entered and exited events are ignored.
 */
package feature.company.fundamentals.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/** Hands the clicked links of the fundamentals document to its panel. */
public class LinkListenerImpl implements HyperlinkListener
{
    private final FundamentalsPanel panel;

    LinkListenerImpl(FundamentalsPanel panel)
    {
        this.panel = panel;
    }

    public void hyperlinkUpdate(HyperlinkEvent event)
    {
        // Only clicks count; hover events are dropped.
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
        {
            FundamentalsPanel.handleHyperlinkOf(panel, event);
        }
    }
}
