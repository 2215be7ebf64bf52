/*
 * Passes mouse drags and mouse moves from the component it listens to straight to its BoundedRange
 * owner.
 */
package veldaren;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DragMoveAdapter extends MouseMotionAdapter{
	final BoundedRange owner;

	DragMoveAdapter(BoundedRange o){
		this.owner = o; 
	}
	@Override
	public void mouseDragged(MouseEvent e) {
		owner.handleDrag(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {                    
		owner.handleMove(e);
	}
}
