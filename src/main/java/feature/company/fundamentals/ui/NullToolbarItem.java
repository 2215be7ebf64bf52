package feature.company.fundamentals.ui;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarItem;

/**
 * 空的工具栏项目
 */
class NullToolbarItem
    implements ToolbarItem
{

    /**
     * Every method returns null, so this item offers no component, no title and no component
     * class.
     */
    public JComponent createComponent(HotkeyMgr hotkeymgr, boolean flag)
    {
        return null;
    }

    public String getTitle()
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
