package pelbetec.selection;

/**
 * Implemented by components that expose a {@link SelectionProvider}.
 *
 */
public interface SelectionProvider2 {
	
	/**
	 * @return - {@link SelectionProvider}
	 */
	public SelectionProvider getSelectionProvider();
}
