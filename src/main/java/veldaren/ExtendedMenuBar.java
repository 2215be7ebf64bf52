package veldaren;

import java.awt.Component;

import javax.swing.JMenuBar;

/**
 * A menu bar with a component at its right end, which the root pane lays out beside the menus.
 */
public class ExtendedMenuBar extends JMenuBar {
    private final Component trailingComponent;

    public ExtendedMenuBar(Component trailingComponent) {
        this.trailingComponent = trailingComponent;
    }

    public Component getTrailingComponent() {
        return trailingComponent;
    }
}
