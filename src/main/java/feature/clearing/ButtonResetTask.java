package feature.clearing;

import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Clear the pressed and armed flags on the model of the button
 * that was the source of the mouse event.
 */
class ButtonResetTask implements Runnable {
	final MouseEvent event;
	final ComboMouseHandler owner;

	ButtonResetTask(ComboMouseHandler owner, MouseEvent event) {
		this.owner = owner;
		this.event = event;
	}

	/**
	 * The event source must be a JButton. Both flags are cleared so the button no longer shows as
	 * pressed.
	 */
	@Override
	public void run() {
		((JButton)this.event.getSource()).getModel().setPressed(false);
		((JButton)this.event.getSource()).getModel().setArmed(false);
	}
}
