package jutils;

import java.awt.AWTEvent;

/**
 * Implementations receive the AWT event along with a TypedValue that carries context.
 */
public interface EventHandler {
	
	/**
	 * Handles the given <code>event</code>. The given <code>message</code>
	 * gives the callee context.
	 */
	public void handle( AWTEvent event, TypedValue message);

}
