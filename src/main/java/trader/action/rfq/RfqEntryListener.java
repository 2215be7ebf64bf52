/*
 * Forwards each submitted order entry dialog to RfqSubmitter with the owning panel's item and its
 * builder's ticker, context and settings, all read at submission time rather than at construction.
 */
package trader.action.rfq;

import trader.order.entry.OrderEntryListener;
import trader.order.entry.OrderDialog;

/**
     * Listens to confirmations from the order entry dialogs.
     */
    class RfqEntryListener implements OrderEntryListener {
        final RfqPanel owner;

        RfqEntryListener( final RfqPanel panel) {
        	owner = panel;
        }
        
        public void orderSubmitted( OrderDialog submittedDialog) {
            RfqSubmitter.submit( owner.builder.ticker, owner.builder.context, owner.builder.settings, owner.item, submittedDialog);
        }
    }
