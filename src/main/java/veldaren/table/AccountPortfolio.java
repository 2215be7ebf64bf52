package veldaren.table;

import javax.swing.JTree;

import veldaren.HoverHandler;

/** A tree table whose row under the pointer is selected as the mouse moves over it. */
public class AccountPortfolio extends JTree {
    private boolean hovered;
    private final HoverHandler hoverHandler = new HoverHandler(this);

    public AccountPortfolio() {
        addMouseListener(hoverHandler);
        addMouseMotionListener(new TreeHoverListener(this));
    }

    static boolean isHovered(AccountPortfolio tree) {
        return tree.hovered;
    }

    static void setHovered(AccountPortfolio tree, boolean hovered) {
        tree.hovered = hovered;
    }

    static HoverHandler getHoverHandler(AccountPortfolio tree) {
        return tree.hoverHandler;
    }
}
