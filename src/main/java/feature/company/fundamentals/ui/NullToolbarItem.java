package feature.company.fundamentals.ui;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarComponentFactory;

/**
 * 空的工具栏项目
 */
class NullToolbarItem
    implements ToolbarComponentFactory
{

    /**
     * Every method returns null, so this item offers no component, no tooltip and no component
     * class.
     */
    public JComponent createComponent(HotkeyMgr mgr, boolean multipleItems)
    {
        return null;
    }

    public String getTooltip()
    {
        return null;
    }

    public Class getComponentClass()
    {
        return null;
    }

    NullToolbarItem()
    {
        super();
    }
}
