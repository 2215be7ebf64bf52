/*
 * Scanner option whose value is read from the item action on each call and whose precision comes
 * from the contract given at construction, not from the view's controller.
 */
package norveza;

import jclient.Contract2;

import veldaren.ScannerController;

/**
     * Option whose value comes from an item action and whose precision comes from a contract.
     */
    class ClickTraderPositionOption implements ScannerController {
        final ItemAction source;
        final boolean enabled;
        final Contract2 session;
        final ClickTraderView view;
        
        ClickTraderPositionOption(ClickTraderView view, ItemAction source, boolean enabled, Contract2 session) {
            this.view = view;
            this.source = source;
            this.enabled = enabled;
            this.session = session;
        }

        public int getValue() {
            // Reads the item's size live on every call, so the option tracks later changes to that
            // item.
            return source.getItem().getSize();
        }

        public boolean isReadOnly() {
            return false;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getPrecision() {
            // Uses the stored contract even if the view later switches to another one.
            return session.getPrecision();
        }
    }
