/*
 * Passes each received security definition to the owning RfqDialog's setSecurityDefinition. The
 * context and parent frame are ignored, and the dialog's contract field is left unchanged.
 */
package trader.action.rfq;

import jclient.ManagedFrame;
import jclient.AppContext;

import jsecdef.SecurityCallback;
import jsecdef.SecurityDefinition;

/**
     * Callback for security definitions.
     */
    class RfqSecurityHandler implements SecurityCallback {
        final RfqDialog owner;

        RfqSecurityHandler( final RfqDialog dialog) {
            owner = dialog;
        }

        public void process( SecurityDefinition secDef, AppContext context, ManagedFrame parent) {
            RfqDialog.setSecurityDefinition( owner, secDef);
        }
    }
