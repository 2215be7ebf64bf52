/*
 * Runnable that makes a throwaway label with a text TransferHandler, then sends its drop target a
 * synthetic drag-enter event at the origin.
 */
package jutils;

import java.awt.Point;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;

import javax.swing.JLabel;
import javax.swing.TransferHandler;

class DropProbe implements Runnable {
		public void run() {
			try {
				JLabel dummy = new JLabel("dummy");
				dummy.setTransferHandler(new TransferHandler("text"));
				final DropTarget dt = dummy.getDropTarget();
	
				dt.dragEnter(new DropTargetDragEvent(dt.getDropTargetContext(), new Point(0,0), 0, 1));
			} catch ( Exception e ) {
				Util.logError(e);
			}
		}

	}
