/*
 * Alert action that looks up the alert currently selected in the owning AlertSettings, passing the
 * binary flag on to the selection. It runs the given operation with the action's handler and the
 * settings' frame. A missing selection is only logged. An AlertDetailException from the lookup or
 * the operation goes to the handler.
 */
package trader.alert;

import java.awt.Component;

import jutils.StringUtils;

import trader.alert.action.AlertAction;
import trader.alert.action.AlertOperation;
import trader.alert.data.AlertData;
import trader.alert.detail.AlertDetailException;

/**
     * Performs the operation on the alert selected in the settings.
     */
    class AlertSelectionAction extends AlertAction {

		final AlertSettings settings;

		public AlertSelectionAction( final AlertSettings settings, final AlertCommand command) {
			super( command);
			this.settings = settings;
		}
		
		@Override
		protected void execute( final Component component, final AlertOperation operation, final boolean binary) {
			boolean flag = AlertCommand.flag;
			
			try {
				final AlertData alertData = AlertSettings.getSelection( settings).getSelectedAlert( binary);
				if( !flag && alertData != null ) {
					operation.perform( getHandler(), AlertSettings.getFrame( settings));
				} else {
					StringUtils.log( "no alert selected");
				}
			} catch( AlertDetailException t) {
				getHandler().handle( t);
			}
		}
	}
