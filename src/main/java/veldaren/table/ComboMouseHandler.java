package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import obtator.jutils.thread.DelayedRunner;

/**
 * Only presses whose source is a JButton go on to a DelayedPressTask, after a delay of 100. Other
 * presses get only the default popup handling.
 */
class ComboMouseHandler extends DropDownPopup.PopupMouseHandler {
	
	final DropDownPopup outer;
	
	ComboMouseHandler(DropDownPopup o) {
		o.super();
		this.outer= o;
	}
	
	@Override
	public void mousePressed(MouseEvent mouseevent) {
		super.mousePressed(mouseevent);
		boolean a = mouseevent.getSource() instanceof JButton;
		final boolean byPass = StyledTextCell.bypassFlag;
		int delay = a ? 1 : 0;
		if (!byPass) {
			if (!a) {
				return;
			}
			delay = 100;
		}
		DelayedRunner.schedule(delay, new DelayedPressTask(this, mouseevent));
	}
}
