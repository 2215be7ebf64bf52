/*
 * Mouse handler for a DropDownPopup that, after the inherited press handling, may pass the press
 * to a DelayedPressTask that DelayedRunner runs later.
 */
package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import obtator.jutils.thread.DelayedRunner;

class ComboMouseHandler extends DropDownPopup.PopupMouseHandler {
	
	final DropDownPopup outer;
	
	ComboMouseHandler(DropDownPopup popup) {
		popup.super();
		this.outer= popup;
	}
	
	@Override
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		boolean onButton = e.getSource() instanceof JButton;
		final boolean byPass = StyledTextCell.bypassFlag;
		// With bypassFlag clear, only presses on a JButton go on, with delay 100. With it set,
		// every press is scheduled: delay 1 on a button, 0 elsewhere.
		int delay = onButton ? 1 : 0;
		if (!byPass) {
			if (!onButton) {
				return;
			}
			delay = 100;
		}
		DelayedRunner.schedule(delay, new DelayedPressTask(this, e));
	}
}
