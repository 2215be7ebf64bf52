/*
 * Starts a logged-in AppContext on the event thread and gives the Insert_Blank_Row hotkey F5, as
 * the Hotkeys page would. It then opens the main window's Edit_menu and checks that its Insert_row
 * item carries F5 as its accelerator.
 */
package veldaren;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.WelcomeHandler;

import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.Test;

import pelbetec.HotkeyStroke;
import pelbetec.InsertBlankRowAction;

/** A key given to a hotkey action on the Hotkeys page shows on the main window's menu item of that action. */
class MenuHotkeyShownTest {

    @Test
    void theEditMenuShowsTheKeyOfTheInsertRowHotkey() throws Exception {
        // A fresh temporary folder serves as both the user's folder and the settings folder, so no
        // earlier run's settings come in.
        final String dir = Files.createTempDirectory("menukey").toString() + File.separator;
        final Object[] seen = new Object[1];
        // All Swing work runs on the event thread, and seen carries the accelerator out of it.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                AppContext context = new AppContext();
                context.setLoggedIn(true);
                context.setUserInfo(new UserInfo(dir, "trader", false));
                context.setSettingsDir(dir);
                context.start();
                new WelcomeHandler().onReady();
                // the Hotkeys page's edit: F5 for Insert_Blank_Row
                context.getHotkeyMgr().getHotkeys().findByAction(InsertBlankRowAction.class).setKeyStroke(new HotkeyStroke(KeyEvent.VK_F5, 0));
                JMenuBar bar = AppContext.getMainFrame().getJMenuBar();
                for (int i = 0; i < bar.getMenuCount(); i++) {
                    JMenu menu = bar.getMenu(i);
                    // getMenu gives null for a bar child that is not a JMenu.
                    if (menu == null || !"Edit_menu".equals(menu.getText()))
                        continue;
                    // The menu is opened as a user would open it before its items are read, and it
                    // is closed again afterwards.
                    menu.setSelected(true);
                    menu.setPopupMenuVisible(true);
                    for (int j = 0; j < menu.getItemCount(); j++) {
                        JMenuItem item = menu.getItem(j);
                        if (item != null && "Insert_row".equals(item.getText()))
                            seen[0] = item.getAccelerator();
                    }
                    menu.setPopupMenuVisible(false);
                }
                AppContext.getMainFrame().dispose();
            }
        });
        // seen stays null when no Insert_row item was found, so the check fails in that case too.
        assertEquals(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), seen[0]);
    }
}
