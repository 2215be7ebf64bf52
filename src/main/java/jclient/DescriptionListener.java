/*
 * Reacts to description state changes by handing a view action to Utils.execute: state 0 runs the
 * view's start action and state 3 its finish action, while other states are ignored.
 */
package jclient;

import feature.description.DescriptionStateListener;
import jutils.Utils;

class DescriptionListener implements DescriptionStateListener {
	final DescriptionView view;

	DescriptionListener(DescriptionView view) {
		this.view = view;
	}

	public void stateChanged(int state) {
		int i = AppContext.mode;
		int j = state;
		if (i == 0) {
			if (j == 0) {
				Utils.execute(DescriptionView.startAction(this.view));
				if (i == 0) {
					return;
				}
			}

			j = state;
		}

		if (j == 3)
			Utils.execute(DescriptionView.finishAction(this.view));
	}
}
