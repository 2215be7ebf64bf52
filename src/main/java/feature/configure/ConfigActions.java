package feature.configure;

/**
 * Operations on the selected configuration node. setActive may fail with ConfigNodeAction.
 */
public interface ConfigActions {
	/** Set active status for selected node */
	public void setActive(boolean active) throws ConfigNodeAction;
	/** Revert values for selected node and panel */
	public void reset();
	/** Save values for selected node and panel */
	public void save();
	/** Change currently selected node to specified one */
	public void select(ConfigNode node);
}
