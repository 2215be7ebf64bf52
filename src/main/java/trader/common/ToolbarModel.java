package trader.common;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * What a toolbar host shows of its items: whether an item is shown, the overflow button a bar
 * holds, and the feature an item belongs to.
 */
public interface ToolbarModel {
    boolean isShown(Object component);

    Component findOverflowButton(JComponent parent);

    /** The id of the feature the item belongs to; null when it belongs to none. */
    String getFeature(Object component);
}
