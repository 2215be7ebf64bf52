package jtoolbar;

import java.util.HashSet;
import java.util.Set;

/**
 * This class keeps track of all the toolbar components which originated from a single toolbar.
 */
public class ToolbarSet {

	private final JtsToolbar primary;

	/**
	 * Raw set of JtsToolbar instances. The primary is always a member because the constructor adds
	 * it.
	 */
	private final Set toolbars = new HashSet();

	public JtsToolbar getPrimary() {
		return primary;
	}

	public ToolbarSet(JtsToolbar primary) {
		this.primary = primary;
		this.toolbars.add(primary);
	}

	public void addToolbar(JtsToolbar toolbar) {
		this.toolbars.add(toolbar);
	}

	/**
	 * Membership relies on JtsToolbar's equals and hashCode.
	 */
	public boolean containsToolbar(JtsToolbar toolbar) {
		return toolbars.contains(toolbar);
	}

}
