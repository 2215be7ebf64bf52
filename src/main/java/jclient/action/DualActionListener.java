package jclient.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import veldaren.OptionedListener;

/**
 * Menu item listener with a primary and a secondary target, either of which may be missing. The
 * primary one opens the item in a window, the secondary one as a tab; a choice runs the primary
 * target when there is one, else the secondary.
 */
public class DualActionListener implements OptionedListener {
    private final boolean windowOption;
    private final boolean tabOption;
    private final ActionListener primary;
    private final ActionListener secondary;

    public DualActionListener(boolean windowOption, boolean tabOption, ActionListener primary, ActionListener secondary) {
        this.windowOption = windowOption;
        this.tabOption = tabOption;
        this.primary = primary;
        this.secondary = secondary;
    }

    public boolean hasWindowOption() {
        return windowOption;
    }

    public boolean hasTabOption() {
        return tabOption;
    }

    public void actionPerformed(ActionEvent e) {
        if (primary != null) {
            primary.actionPerformed(e);
        } else if (secondary != null) {
            secondary.actionPerformed(e);
        }
    }
}
