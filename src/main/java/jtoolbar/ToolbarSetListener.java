package jtoolbar;

/**
 * When an update occurs, it can be broadcast to all classes which implement this interface so that they may reflect the updated
 * information.
 */
public interface ToolbarSetListener {

	/**
	 * So that the listener can reflect the latest data.
	 */
	public void update(ToolbarSet newToolbarSet);
	
}
