/*
 * Mouse listener that drives HoverMenu's two timers. Entering stops the enter timer and starts the
 * exit timer while the menu is hidden. Exiting stops the exit timer and starts the enter timer
 * while the menu is visible and not hovered.
 */
package veldaren;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverMenuListener extends MouseAdapter {
	final HoverMenu owner;

	HoverMenuListener(HoverMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void mouseEntered(MouseEvent evt) {
		HoverMenu.enterTimer(owner).stop();
		if (owner.isVisible()) {
			return;
		}
		HoverMenu.exitTimer(owner).start();
	}
	
	@Override
	public void mouseExited(MouseEvent evt) {
		HoverMenu.exitTimer(owner).stop();
		if (!owner.isVisible()) {
			return;
		}
		if (HoverMenu.state(owner).isHovered()) {
			return;
		}
		HoverMenu.enterTimer(owner).start();
	}
}
