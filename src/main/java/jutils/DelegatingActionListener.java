/*
 * Adapts an ActionTarget to ActionListener by passing every action event unchanged to its
 * onAction.
 */
package jutils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener implements ActionListener {
		final ActionTarget target;

		DelegatingActionListener(ActionTarget aTarget) {
			target = aTarget;
		}

		public void actionPerformed(ActionEvent e) {
			target.onAction(e);
		}

	}
