/*
 * On each resize of the component it listens to, recomputes the owner's bounds through
 * FloatingPanel.computeBounds and applies them.
 */
package veldaren;

import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class BoundsSyncAdapter extends ComponentAdapter {
	final FloatingPanel owner;

	BoundsSyncAdapter( FloatingPanel owner){
		this.owner = owner;
	}
	@Override
	public void componentResized(ComponentEvent e) {
		final Rectangle bounds = FloatingPanel.computeBounds(owner);
		owner.setBounds(bounds);
	}
}
