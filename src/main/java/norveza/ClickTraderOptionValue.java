/*
 * Scanner option with a fixed value and enabled flag; its precision is looked up through the
 * view's controller on every call.
 */
package norveza;

import veldaren.ScannerController;

/**
     * Option with a fixed value; precision comes from the view's contract.
     */
    class ClickTraderOptionValue implements ScannerController {
        final int value;
        final boolean enabled;
        final ClickTraderView view;
        
        ClickTraderOptionValue(ClickTraderView view, int value, boolean enabled) {
            this.view = view;
            this.value = value;
            this.enabled = enabled;
        }

        public int getValue() {
            return value;
        }

        /**
         * Always reports editable, whatever the enabled flag holds.
         */
        public boolean isReadOnly() {
            return false;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public int getPrecision() {
            // Reading the contract on each call means the precision follows whatever contract the
            // controller holds at that moment.
            return ClickTraderView.getController(view).getContract().getPrecision();
        }
    }
