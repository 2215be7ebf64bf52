/*
 * Button listener that, on each click, asks ApiPlugin to reset the API order ids for the plugin it
 * holds.
 */
package feature.configure.plugins.custom.panel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetApiListener implements ActionListener {
	final ApiPlugin apiPlugin;

	ResetApiListener(ApiPlugin apiPlugin) {
		this.apiPlugin = apiPlugin;
	}

	public void actionPerformed(ActionEvent e) {
		ApiPlugin.invokeResetApiOrderIds(this.apiPlugin);
	}
}
