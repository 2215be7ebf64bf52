package lannovio;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Routes frame closing to onClose, and minimize and restore to the static hooks of
 * DeepBookWindow2.
 */
class WindowStateAdapter extends WindowAdapter {

	final DeepBookWindow2 window;

	WindowStateAdapter(DeepBookWindow2 window) {
		this.window = window;
	}

	/**
	 * Override the handle of window closing event.
	 * 
	 * @param evt
	 *            The window closing event.
	 */
	@Override
	public void windowClosing(WindowEvent evt) {
		window.onClose();
	}

	/**
	 * Override the handle of window iconified event.
	 * 
	 * @param evt
	 *            The window iconified event.
	 */
	@Override
	public void windowIconified(WindowEvent evt) {
		DeepBookWindow2.minimizedHook(window);
	}

	/**
	 * Override the handle of window deiconified event.
	 * 
	 * @param evt
	 *            The window deiconified event.
	 */
	@Override
	public void windowDeiconified(WindowEvent evt) {
		DeepBookWindow2.restoredHook(window);
	}
}
