package feature.company.fundamentals.logic;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import jcolumn.Layout;

import lannovio.BookConfig;

import trader.action.MenuAction;

/**
 * The layouts of the fundamentals window's order book and their menu (FundamentalsContext.getLayoutMenu):
 * the book configuration's two layouts, left the primary one and right the secondary, as the deep
 * book pairs them, and the items that open a layout's configuration page.
 */
public class LayoutMenu {
    private final BookConfig config;

    LayoutMenu(BookConfig config) {
        this.config = config;
    }

    public Layout getLeftLayout() {
        return config.getDcLayout();
    }

    public Layout getRightLayout() {
        return config.getEcLayout();
    }

    public JMenuItem createMenuItem(String layoutName) {
        return config.createMenuItem(layoutName);
    }

    /** An action that opens the configuration page of the named layout. */
    public MenuAction createAction(final String layoutName) {
        return new MenuAction(layoutName) {
            public void onAction(ActionEvent event) {
                config.createAction(layoutName).actionPerformed(event);
            }
        };
    }
}
