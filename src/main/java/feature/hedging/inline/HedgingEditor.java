package feature.hedging.inline;

import feature.details.order.ui.OrderDetailsPanel;
import feature.inline.InlinePanel;

import jclient.Order;

import trader.order.preview.PreviewPanel;

/** The inline editor of a hedging order: its panel shows the order in one line, in place in the ticket. */
public class HedgingEditor {
    private InlinePanel panel;
    private PreviewPanel preview;

    /** Builds the editor's panel; getPanel is null before. */
    public void init() {
        panel = new InlinePanel();
        preview = new PreviewPanel("Hedging", OrderDetailsPanel.PREVIEW_STYLE);
        preview.init();
        panel.add(preview);
    }

    public InlinePanel getPanel() {
        return panel;
    }

    /** Shows the hedging order. */
    public void setOrder(Order order) {
        if (preview != null) {
            preview.setOrder(order);
        }
    }

    public void dispose() {
        if (preview != null) {
            preview.dispose();
        }
    }
}
