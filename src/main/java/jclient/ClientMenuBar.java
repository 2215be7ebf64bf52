package jclient;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * The main window's menu bar. Each menu added is registered with the window's menus, where the
 * other menus find it by its class, and the bar knows while one of its menus is open.
 */
public class ClientMenuBar extends JMenuBar {
    private final ClientMenuOwner owner;
    private boolean menuOpen;

    public ClientMenuBar(ClientMenuOwner owner) {
        this.owner = owner;
    }

    public JMenu add(JMenu menu) {
        owner.getMenuRegistry().register(menu);
        menu.addMenuListener(new MenuStateListener(this));
        return super.add(menu);
    }

    static void setMenuOpen(ClientMenuBar menuBar, boolean open) {
        menuBar.menuOpen = open;
    }
}
