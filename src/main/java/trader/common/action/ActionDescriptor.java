package trader.common.action;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyMgr;
import pelbetec.selection.ActionStateProvider;

import jutils.Strings;

import trader.action.TradeAction;
import trader.common.tag.DescriptionTag;

/**
 A wrapper for an action class.  Contains tag to be associated with action.
 Provides convenience methods for creating menu, button, and action.
 */
public class ActionDescriptor {
    /**
     * Both fields are fixed at construction; every create call builds a new action instance from
     * actionClass.
     */
    private final DescriptionTag tag;
    private final Class actionClass;
    
    /** Creates new ActionDescriptor */
    public ActionDescriptor(Class actionClass, DescriptionTag tag) {
        this.actionClass = actionClass;
        this.tag = tag;
    }
    
    /**
     Creates menu item with default tag.
     @see #createMenuItem(HotkeyMgr, DescriptionTag)
     */
    public JMenuItem createMenuItem(HotkeyMgr hotkey) {
        return createMenuItem(hotkey, tag, false);
    }
    
    /**
     Creates menu item with specified tag.
     @see #createMenuItem(HotkeyMgr, DescriptionTag, boolean)
     */
    public JMenuItem createMenuItem(HotkeyMgr hotkey, DescriptionTag tagOverride) {
        return createMenuItem(hotkey, tagOverride, false);
    }
    
    /**
     Creates menu item with default tag and with simple flag status.
     @see #createMenuItem(HotkeyMgr, DescriptionTag, boolean)
     */
    public JMenuItem createMenuItem(HotkeyMgr hotkey, boolean simple) {
        return createMenuItem(hotkey, tag, simple);
    }
    
    /**
     Creates menu item with specified tag and with simple flag status.
     */
    public JMenuItem createMenuItem(HotkeyMgr hotkey, DescriptionTag tagOverride, boolean simple) {
        JMenuItem item = null;
        try {
            HotkeyAction action = (HotkeyAction) actionClass.newInstance();
            // Menu items and buttons start selected; createAction does not call setSelected.
            action.setSelected(true);
            // An action that is not an ActionStateProvider is still used; it only triggers a
            // warning.
            if (!(action instanceof ActionStateProvider))
                Strings.warn("use selection aware action [" + action + "]");
            item = new TradeAction(hotkey, action, tagOverride, simple).createMenuItem();
        }
        catch (Exception e) {
            Strings.logException(e);
        }
        return item;
    }
    
    /**
     Creates a button with a default tag.
     @see #createButton(HotkeyMgr, DescriptionTag)
     */
    public JButton createButton(HotkeyMgr hotkey) {
        return createButton(hotkey, tag);
    }
    
    /**
     Creates a button with specified tag.
     */
    public JButton createButton(HotkeyMgr hotkey, DescriptionTag tagOverride) {
        JButton button = null;
        try {
            HotkeyAction action = (HotkeyAction) actionClass.newInstance();
            action.setSelected(true);
            if (!(action instanceof ActionStateProvider))
                Strings.warn("use selection aware action [" + action + ']');
            button = new TradeAction(hotkey, action, tagOverride).createButton();
        }
        catch (Exception e) {
            Strings.logException(e);
        }
        return button;
    }
    
    /**
     Creates action using default tag.
     */
    public TradeAction createAction(HotkeyMgr hotkey) {
        try {
            HotkeyAction action = (HotkeyAction) actionClass.newInstance();
            if (!(action instanceof ActionStateProvider))
                Strings.warn("use selection aware action [" + action + "]");
            return new TradeAction(hotkey, action, tag);
        }
        catch (Exception e) {
            Strings.logException(e);
        }
        return null;
    }
}
