/*
 * Handles the outcome of a contract request for an RfqDialog. A failure shows the load-failed text
 * as an error over the dialog. A success stores the definition and the contract on the dialog and
 * then hands an RfqLoadTask to runLater.
 */
package trader.action.rfq;

import jsecdef.ContractResponse;

import jutils.StringUtils;

import trader.common.tag.Tags;

/**
     * Callback for the requested contract data.
     */
    class RfqLoadCallback implements RequestCallback {

		final RfqDialog owner;

		RfqLoadCallback( RfqDialog rfqDialog) {
			owner = rfqDialog;
		}
		
        public void onError() {
            StringUtils.showError( owner, Tags.LOAD_FAILED.getText());
        }

        public void onLoaded( ContractResponse contract) {
            RfqDialog.setSecurityDefinition( owner, contract.getDefinition());
            owner.contract = contract;
            StringUtils.runLater( new RfqLoadTask( this));
        }
    }
