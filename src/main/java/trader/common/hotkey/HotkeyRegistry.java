package trader.common.hotkey;

public class HotkeyRegistry extends HotkeyDispatcher {
    /** The scope the registry's hotkeys are looked up in: the session's own one. */
    private final HotkeyScope scope = HotkeyScope.DEFAULT;

    public HotkeyScope getScope() {
        return scope;
    }

    private final MenuBindings menuBindings = new MenuBindings();

    /** The binding of menus to the hotkeys of a scope. */
    public MenuBindings menuBindings() {
        return menuBindings;
    }

    /** Shows on each menu item of a hotkey action the key that runs that action in the scope. */
    public static class MenuBindings {
        /** The items of the menu at its top level. */
        public void bind(javax.swing.MenuElement menu, HotkeyScope scope) {
            bind(menu, scope, false);
        }

        /** The items of the menu and of every menu nested in it. */
        public void bindAll(javax.swing.MenuElement menu, HotkeyScope scope) {
            bind(menu, scope, true);
        }

        private void bind(javax.swing.MenuElement menu, HotkeyScope scope, boolean nested) {
            pelbetec.HotkeyMgr mgr = scope == null ? null : scope.getHotkeyMgr();
            if (menu == null || mgr == null)
                return;
            javax.swing.MenuElement[] items = menu.getSubElements();
            for (int i = 0; i < items.length; i++) {
                // a menu's items stand in its popup
                if (items[i] instanceof javax.swing.JPopupMenu || (nested && items[i] instanceof javax.swing.JMenu)) {
                    bind(items[i], scope, nested);
                } else if (items[i] instanceof javax.swing.JMenuItem && !(items[i] instanceof javax.swing.JMenu)) {
                    javax.swing.JMenuItem item = (javax.swing.JMenuItem) items[i];
                    Class actionClass = item.getAction() instanceof trader.action.TradeAction
                            ? ((trader.action.TradeAction) item.getAction()).getActionClass() : null;
                    pelbetec.HotkeyStroke key = actionClass == null ? null : keyOf(mgr.getHotkeys(), actionClass);
                    if (key != null)
                        item.setAccelerator(javax.swing.KeyStroke.getKeyStroke(key.getKeyCode(), key.getModifiers()));
                }
            }
        }

        /**
         * The key of the first working hotkey of the action that has one; null when none has. (ArHotkey.findByAction
         * gives the first hotkey of the action, which may be the keyless one the session keeps for every action.)
         */
        private static pelbetec.HotkeyStroke keyOf(pelbetec.ArHotkey hotkeys, Class actionClass) {
            for (int i = 0; i < hotkeys.size(); i++) {
                pelbetec.Hotkey hotkey = hotkeys.getRow(i);
                if (actionClass.isInstance(hotkey.getAction()) && !hotkey.isInvalid()
                        && hotkey.getKeyStroke().getKeyCode() != java.awt.event.KeyEvent.VK_UNDEFINED)
                    return hotkey.getKeyStroke();
            }
            return null;
        }
    }

    /** Where the tables whose selection is the main window's selection register: the main window's selection provider. */
    public jclient.SelectionProvider getSelectionManager() {
        return jclient.ClientApp.getInstance().getPageSelection();
    }
}
