/*
 * Callback type with a single method that is handed an AWT event.
 */
package veldaren;

import java.awt.AWTEvent;
import java.util.EventListener;

public interface AwtEventListener extends EventListener {
	void onEvent(AWTEvent evt);	
}
