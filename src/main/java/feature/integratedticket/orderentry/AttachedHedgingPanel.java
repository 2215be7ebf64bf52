/*
 * Shows one of two views for the ticket's order: an inline hedging editor when the ticket's own
 * order is a hedging order, or a read-only preview when the order carries an attached order. The
 * constructor builds and initializes both views up front. updateVisibility then only swaps which
 * view is a child of this panel, or hides both and disables the panel. refreshPreview pushes the
 * current order into the view that matches. dispose releases both views before the base class.
 */
package feature.integratedticket.orderentry;

import java.awt.FlowLayout;

import feature.details.order.ui.OrderDetailsPanel;
import feature.hedging.inline.HedgingEditor;
import feature.inline.InlinePanel;
import feature.selector.FeatureCatalog;
import jclient.Order;
import jclient.order.PreviewMode;
import trader.common.tag.TagConstants;
import trader.order.preview.PreviewPanel;

/**
 * Shows the order attached to the ticket's order, either in an inline hedging editor or in a preview panel.
 */
public class AttachedHedgingPanel extends JtsLookAndFeel {

    /**
     * Preview of the attached order, fed by refreshPreview when the ticket's order is not a
     * hedging order.
     */
    private final PreviewPanel attachedPanel;
    private final InlinePanel inlinePanel;
    private final HedgingEditor hedgingEditor;

    public AttachedHedgingPanel(OrderEntryPanel owner) {
        super(FeatureCatalog.OcaOrders, owner);
        attachedPanel = new PreviewPanel("AttachedHedging", OrderDetailsPanel.PREVIEW_STYLE);
        attachedPanel.setMode(PreviewMode.STANDARD);
        attachedPanel.init();
        hedgingEditor = new AttachedHedgingEditor(this);
        hedgingEditor.init();
        // Taken from the editor after init, so this is the component that updateVisibility adds
        // and removes.
        inlinePanel = hedgingEditor.getPanel();
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        setBorder(OrderEntryPanel.createTitledBorder(TagConstants.ATTACHED_HEDGING.getText()));
    }

    /**
     * An attached order takes precedence: if the ticket's order has one, the preview is shown even
     * when the order is also a hedging order. Only a hedging order without an attachment selects
     * the inline editor.
     */
    protected void updateVisibility() {
        Order o = null;
        boolean preferred = false;
        if(getOwner().getOrder().hasAttachedOrder()) {
            o = getOwner().getOrder().getAttachedOrder();
        } else if (getOwner().getOrder().isHedgingOrder()) {
            o = getOwner().getOrder();
            preferred = true;
        }

        if(o != null && preferred) {
            // The other view is removed before this one is added, so the FlowLayout holds a single
            // view at a time.
            remove(attachedPanel);
            add(inlinePanel);
            inlinePanel.setVisible(true);
            setEnabled(true);
            return;
        }

        if(o != null && !preferred) {
            remove(inlinePanel);
            add(attachedPanel);
            attachedPanel.setVisible(true);
            setEnabled(true);
            return;
        }

        // Neither case applies, so both views are hidden and the panel disabled; whichever view
        // was last added stays a child but invisible.
        attachedPanel.setVisible(false);
        inlinePanel.setVisible(false);
        setEnabled(false);
        return;
    }

    @Override
    protected boolean isFeatureSelected() {
        // The feature counts as selected exactly when the owner's attach option checkbox is
        // ticked.
        return getOwner().getAttachOption().getCheckBox().isSelected();
    }

    protected void setPreview(boolean preview) {

    }

    public void reset() {

    }

    public void refreshPreview() {
        // The hedging editor receives the ticket's own order; the preview panel receives the
        // attached order.
        if (getOwner().getOrder().isHedgingOrder()) {
            hedgingEditor.setOrder(getOwner().getOrder());
        } else {
            attachedPanel.setOrder(getOwner().getOrder().getAttachedOrder());
        }
    }

    @Override
    public void dispose() {
        // Both child views are released before the base class disposes itself.
        attachedPanel.dispose();
        hedgingEditor.dispose();
        super.dispose();
    }
}
