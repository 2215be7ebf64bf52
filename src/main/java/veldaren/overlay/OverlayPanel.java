package veldaren.overlay;

import java.awt.Component;

import feature.roe.OverlayItem;

/**
 * Items offered over a component (the anchor): setting the items or the anchor shows them there,
 * and close() hides them.
 */
public abstract class OverlayPanel {
    private OverlayItem[] items = new OverlayItem[0];
    private Component anchor;

    public OverlayItem[] getItems() {
        return items;
    }

    public void setItems(OverlayItem[] items) {
        this.items = items == null ? new OverlayItem[0] : items;
        update();
    }

    public Component getAnchor() {
        return anchor;
    }

    public void setAnchor(Component anchor) {
        this.anchor = anchor;
        update();
    }

    public abstract boolean isShowing();

    public abstract void close();

    /** Shows the items at the anchor, or closes when there is nothing to show. */
    protected abstract void update();
}
