package veldaren.table;

import javax.swing.JTree;

/** A tree table whose row under the pointer is selected as the mouse moves over it. */
public class AccountPortfolio extends JTree {
    private boolean hovered;

    static boolean isHovered(AccountPortfolio tree) {
        return tree.hovered;
    }

    static void setHovered(AccountPortfolio tree, boolean hovered) {
        tree.hovered = hovered;
    }
}
