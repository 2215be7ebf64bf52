/*
 * Static helpers for menu item visibility and for splitting key-value strings.
 */
package jclient;

import javax.swing.JMenuItem;

import trader.action.AppAction;

public final class MenuUtils {

    /**
     * AppAction items change visibility through the action's setVisible2; all other items use
     * setVisible.
     */
    public static void setMenuItemVisible(final JMenuItem item_, final boolean visible_) {
        if (item_.getAction() instanceof AppAction) {
            ((AppAction) item_.getAction()).setVisible2(visible_);
        } else {
            item_.setVisible(visible_);
        }
    }

    /**
     * Splits at the first separator, so "a=b=c" with '=' gives key "a" and value "b=c". With no
     * separator it returns false and leaves the holder unchanged.
     */
    public static boolean splitKeyValue(final String key_,
                                        final KeyValuePair holder_,
                                        final char separator_) {
        final int sepIndex = key_.indexOf(separator_);
        if (sepIndex == -1) {
            return false;
        }
        ;
        holder_.key = key_.substring(0, sepIndex);
        holder_.value = key_.substring(sepIndex + 1);
        return true;
    }
}
