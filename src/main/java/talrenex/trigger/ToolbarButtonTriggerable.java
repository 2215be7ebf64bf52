/*
 * Ties one toolbar item and one blink color to the trigger framework: each triggerBlink call finds
 * the item's button and queues a ToolbarBlinkTask on the Swing event thread.
 */
package talrenex.trigger;

import java.awt.Color;

import javax.swing.SwingUtilities;

import jclient.Triggerable;

import jtoolbar.ToolbarItem;
import jtoolbar.ToolBar;

class ToolbarButtonTriggerable extends Triggerable {

	private final ToolbarItem item;
	private final Color color;
	final ToolbarBlinkingMgr blinkingMgr;

	@Override
	public boolean isBlinkEnabled() {
		return false;
	}

	protected ToolbarButtonTriggerable(ToolbarBlinkingMgr blinkingMgr, ToolbarItem item, Color color) {
		super();
		this.blinkingMgr = blinkingMgr;
		this.item = item;
		this.color = color;
	}

	@Override
	public void triggerBlink() {
		ToolBar button = this.getApp().getToolbarManager().getToolbar().findButton(this.item);
		// Only a zero tick lets any paint work be queued.
		if (ToolbarBlinkingMgr.blinkTick == 0) {
			if (button != null) {
				boolean highlight = this.isBlinkOn();
				SwingUtilities.invokeLater(new ToolbarBlinkTask(this, highlight, button));
			} else {
				// When the toolbar has no button for the item, the trigger stops itself instead of
				// queuing paint work.
				this.stop();
			}
		}
	}

	static Color getColor(ToolbarButtonTriggerable triggerable) {
		return triggerable.color;
	}
}
