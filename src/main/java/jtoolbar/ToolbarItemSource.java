package jtoolbar;

/**
 * Implemented by components that can tell which toolbar item they represent.
 */
public interface ToolbarItemSource {
	
	/**
	 * RemoveSeparatorMenuItem uses this to find the item from a mouse event's source.
	 */
	public ToolbarItem getItem();
	
}
