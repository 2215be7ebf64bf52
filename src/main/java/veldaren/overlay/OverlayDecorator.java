package veldaren.overlay;

import javax.swing.JLabel;

import feature.roe.OverlayItem;

/** Dresses the cell an overlay shows for one of its items; plainly, the item's text. */
public class OverlayDecorator {
    public void decorate(JLabel cell, OverlayItem item) {
        cell.setText(String.valueOf(item));
    }
}
