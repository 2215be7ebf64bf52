package veldaren.overlay;

import feature.roe.OverlayItem;

/** Told which item the user picked in an overlay. */
public interface OverlayListener {
    void itemSelected(OverlayPanel overlay, OverlayItem item);
}
