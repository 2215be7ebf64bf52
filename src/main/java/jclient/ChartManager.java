package jclient;

import javax.swing.JMenuItem;

import trader.common.tag.Tag;

/**
 * The session's charts as the ticker menu reaches them: their templates. The chart template
 * dialog is not in this build, so the templates' menu item is shown disabled.
 */
public class ChartManager {
    private final TemplateManager templates = new TemplateManager();

    public TemplateManager getTemplateManager() {
        return templates;
    }

    private int chartCount;

    /** The number of the next chart window opened in the session: 1, 2, ... (a chart names its data source by it). */
    public synchronized int nextChartNumber() {
        return ++chartCount;
    }

    public static class TemplateManager {
        private final MenuFactory menus = new MenuFactory();

        public MenuFactory getMenuFactory() {
            return menus;
        }
    }

    public static class MenuFactory {
        /** The menu item of the tag; disabled, as no template dialog is there to open. */
        public JMenuItem createMenuItem(Tag tag) {
            JMenuItem item = new JMenuItem(tag.menuText());
            item.setEnabled(false);
            return item;
        }
    }
}
