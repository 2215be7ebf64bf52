package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.ib.chart.settings.gui.ChartTemplateDialog;

import trader.common.tag.Tag;

/**
 * The session's charts as the ticker menu reaches them: their templates, whose menu item opens the
 * chart template dialog.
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
        /** The menu item of the tag: it opens the chart template dialog over the main window. */
        public JMenuItem createMenuItem(Tag tag) {
            JMenuItem item = new JMenuItem(tag.menuText());
            item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    new ChartTemplateDialog(AppContext.getMainFrame(), null, AppContext.getInstance()).setVisible(true);
                }
            });
            return item;
        }
    }
}
