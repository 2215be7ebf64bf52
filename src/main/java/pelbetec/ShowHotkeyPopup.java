package pelbetec;

import java.awt.Component;

import javax.swing.JMenuItem;

import feature.configure.HotkeyPopupHost;

import jclient.AppContext;

import trader.action.TradeAction;
import trader.common.hotkey.HotkeyHandler;
import trader.common.hotkey.HotkeyScope;
import trader.common.tag.TagConstants;

/**
 * The hotkey that shows the hotkeys of the window it is pressed in (or of the manager its menu
 * item was made for): the hotkey popup, a table of each action and its key in the window's corner.
 */
public class ShowHotkeyPopup extends HotkeyAction
{
    public static final ShowHotkeyPopup INSTANCE = new ShowHotkeyPopup();

    private final HotkeyMgr hotkeys;

    public ShowHotkeyPopup()
    {
        this(null);
    }

    private ShowHotkeyPopup(HotkeyMgr hotkeys)
    {
        super(TagConstants.HOTKEYS);
        this.hotkeys = hotkeys;
    }

    /**
     * The menu item showing the hotkeys of the given manager (the window the menu belongs to).
     */
    @Override
    public JMenuItem toMenuItem(HotkeyMgr mgr)
    {
        return new TradeAction(mgr, new ShowHotkeyPopup(mgr), getTag()).createMenuItem();
    }

    public JMenuItem createMenuItem(HotkeyScope scope)
    {
        return toMenuItem(scope.getHotkeyMgr());
    }

    @Override
    public void execute(AppContext app, Component source)
    {
        HotkeyMgr mgr = hotkeys;
        if (mgr == null)
        {
            HotkeyHandler handler = source == null ? null : getHotkeyHandler(source);
            mgr = handler != null ? handler.getHotkeyMgr() : app.getHotkeyMgr();
        }
        if (mgr == null)
            return;
        if (popup == null)
            popup = new HotkeyPopupHost();
        popup.show(source != null ? source : AppContext.getMainFrame(), mgr, null);
    }

    /** The hotkey popup the program shows, made at its first use. */
    private static HotkeyPopupHost popup;
}
