/*
 * Applies one blink step to a toolbar button: it either fills the button with the owner's blink
 * color or restores the default background with the fill turned off. It may then advance the blink
 * tick shared through ToolbarBlinkingMgr.
 */
package talrenex.trigger;

import jtoolbar.ToolBar;

import trader.common.SwingUtils;

import obtator.jutils.AppFlags;

class ToolbarBlinkTask implements Runnable {

	final boolean highlight;
	final ToolBar button;
	final ToolbarButtonTriggerable owner;

	ToolbarBlinkTask(ToolbarButtonTriggerable toolbarButtonTriggerable, boolean showBlink,
			ToolBar tb) {
		this.owner = toolbarButtonTriggerable;
		this.highlight = showBlink;
		this.button = tb;
	}

	@Override
	public void run() {
		// Any nonzero tick skips the color choice and only turns the fill off.
		int tick = ToolbarBlinkingMgr.blinkTick;
		if (tick == 0) {
			// paint the blink color, or restore the default background
			if (this.highlight) {
				this.button.getButton().setBackground(ToolbarButtonTriggerable.getColor(this.owner));
				this.button.getButton().setContentAreaFilled(true);
			} else {
				this.button.getButton().setBackground(SwingUtils.getDefaultBackground());
				this.button.getButton().setContentAreaFilled(false);
			}
		} else {
			this.button.getButton().setContentAreaFilled(false);
		}
		if (AppFlags.toggled) {
			tick++;
			ToolbarBlinkingMgr.blinkTick = tick;
		}
	}
}
