/*
 * Supplies the selections for the book-trader context, always as a single-element array. While
 * hotkey settings are active the element is a ClickTraderHotkey carrying a fresh handler,
 * otherwise it is a plain Selection.
 */
package norveza;

import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.TableSelectionProvider;

import trader.common.hotkey.HotkeyRegistry;

/**
     * Class for ClickTrader hotkey container.
     */
    class ClickTraderHotkeyContext extends TableSelectionProvider {

        final ClickTraderController controller;
        
        public ClickTraderHotkeyContext(ClickTraderController controller, HotkeyRegistry parent) {
            super(parent, Context.BOOK_TRADER);
            this.controller = controller;
        }

        @Override
        public Selection[] getSelections() {
            // The settings are read on every call, so toggling them takes effect on the next
            // request.
            if(ClickTraderController.getHotkeySettings(controller).isActive()) {
                return new Selection[]{new ClickTraderHotkey(controller.getContract(), this, controller)};
            }
            Selection[] res = new Selection[1];
            res[0] = new Selection(controller.getContract(), this);
            return res;
        }
        
        
    }
