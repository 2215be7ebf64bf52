package jclient.popup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionSnapshot;

import trader.action.TradeAction;

import org.junit.jupiter.api.Test;

class TickerPopupMenuTest {

    @Test
    void aStartedSessionBuildsTheTickerPopupWithItsButtonWindow() throws Exception {
        final String dir = Files.createTempDirectory("ticker-popup").toString();
        final TickerPopupMenu2[] menu = new TickerPopupMenu2[1];
        final PopupMenuWindow window = new PopupMenuWindow(new JPopupMenu());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext app = AppContext.hasInstance() ? AppContext.getInstance() : new AppContext();
                app.setUserInfo(new obtator.jclient.login.UserInfo(dir, "trader", false));
                app.setSettingsDir(dir);
                app.start();
                menu[0] = TickerPopupMenu2.createDefault();
                // the window above the popup: buy and sell buttons, then the alerts toolbar
                TickerMenus.addHotkeyItems(window, app.getHotkeyMgr());
            }
        });
        assertNotNull(menu[0]);
        assertTrue(menu[0].getComponentCount() > 10);
        List items = PopupMenuWindow.getComponents(window);
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof JButton);
        assertTrue(items.get(1) instanceof JButton);
        assertTrue(items.get(2) instanceof HotkeyToolBar);
        // the popup window shows a state-aware button on opening only while its action counts as checked
        Object alert = ((TradeAction) ((HotkeyToolBar) items.get(2)).getMainButton().getAction()).getHotkeyAction();
        assertTrue(((ActionStateProvider) alert).isCheckedFor(new SelectionSnapshot(new Selection[0], Context.TRADING_PAGE, new Selection[0])));
        new File(dir).deleteOnExit();
    }
}
