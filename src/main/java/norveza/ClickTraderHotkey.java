/*
 * A selection that also carries a HotkeyHandler, either built fresh for a controller or shared
 * from a parent hotkey.
 */
package norveza;

import jclient.Contract2;

import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

/**
     * Class for ClickTrader hotkeys.
     */
    public class ClickTraderHotkey extends Selection {
        
        // Base hotkey handler:
        private final HotkeyHandler handler;

        public HotkeyHandler getHandler() {
            return handler;
        }
        
        public ClickTraderHotkey(Contract2 con, SelectionProvider parent, ClickTraderController controller) {
            super(con, parent);
            // Each hotkey built this way gets its own new handler.
            this.handler = new HotkeyHandler(controller);
        }
        
        public ClickTraderHotkey(Contract2 con, HotkeyHandler parentHandler,
        SelectionProvider parent) {
            // Reuses the parent's handler and also passes its action to the base selection.
            super(con, parentHandler.getAction(), parent);
            this.handler = parentHandler;
        }
    }
