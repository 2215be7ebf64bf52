package veldaren.table;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Clears the pressed and armed flags of the button the press came from, once the popup has
 * handled it, so the button no longer shows as pressed.
 */
class DelayedPressTask implements Runnable {
	final ComboMouseHandler owner;
	final MouseEvent event;

	DelayedPressTask(ComboMouseHandler owner, MouseEvent event) {
		this.owner = owner;
		this.event = event;
	}

	public void run() {
		if (!(event.getSource() instanceof AbstractButton))
			return;
		((AbstractButton) event.getSource()).getModel().setPressed(false);
		((AbstractButton) event.getSource()).getModel().setArmed(false);
	}
}
