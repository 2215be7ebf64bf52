/*
 * Adapts one filter item to the toolbar factory interface. Each created component is a new menu
 * item whose ItemAction gets this factory and the filter's name, and the same name serves as the
 * tooltip.
 */
package feature.company.fundamentals.ui;

import feature.company.fundamentals.logic.FilterItem;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

/**
 * 筛选服务工具栏项目
 */
class FilterToolbarItem implements ToolbarComponentFactory
{
    private final FilterItem item;
    private boolean enabled;
    final QuotePanel owner;

    @Override
    public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems) {
        return new JMenuItem(new ItemAction(this, getTooltip()));
    }

    @Override
    public String getTooltip() {
        return item.getName();
    }

    @Override
    public Class getComponentClass() {
        // Returns null, so no component class is declared.
        return null;
    }

    FilterToolbarItem(QuotePanel quotePanel, FilterItem filterItem, boolean enabled) {
        owner = quotePanel;
        item = filterItem;
        this.enabled = enabled;
    }

    /**
     * The enabled flag is set only at construction and is read through this static accessor.
     */
    static boolean isEnabled(FilterToolbarItem toolbarItem)
    {
        return toolbarItem.enabled;
    }

    static FilterItem getItem(FilterToolbarItem toolbarItem)
    {
        return toolbarItem.item;
    }
}
