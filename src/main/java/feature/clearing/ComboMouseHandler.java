/*
 * Mouse handler for ClearingComboPopup that keeps the inherited press handling and, for presses on
 * a JButton, schedules a ButtonResetTask through DelayedRunner with a delay of 100.
 */
package feature.clearing;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

import obtator.jutils.thread.DelayedRunner;

class ComboMouseHandler extends ClearingComboPopup.PopupMouseHandler {

    final ClearingComboPopup popup;

	ComboMouseHandler(ClearingComboPopup popup) {
    	popup.super();
    	this.popup = popup;
    }

	@Override
	public void mousePressed(MouseEvent event) {
		super.mousePressed(event);
		boolean b = event.getSource() instanceof JButton;
		if ( ! b)
			return;
		DelayedRunner.schedule(100, new ButtonResetTask(this, event));
	}

}
