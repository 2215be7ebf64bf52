/*
 * A Runnable that asks its component for keyboard focus when run. StyledTextCell.prepareEditor
 * queues it with runLater, so focus is requested after the editor has been prepared.
 */
package veldaren.table;

import java.awt.Component;

class FocusRequester implements Runnable {
	
	final Component component;
	final StyledTextCell owner;
	
	FocusRequester(StyledTextCell o, Component o1) {
		this.owner = o;
		this.component = o1;
	}
	
	public void run() {
		component.requestFocus();
	}
}
