package feature.clearing;

import feature.clearing.profiles.ClearingProfileEntry;

/**
 * A menu item that stands for a clearing choice reached through one or more profile paths.
 */
public class MenuItemAction {
	private final ClearingProfileEntry[] paths;

	public MenuItemAction(ClearingProfileEntry[] paths) {
		this.paths = paths;
	}

	/** The profile paths of the choice; null when it has none. */
	public ClearingProfileEntry[] getPaths() {
		return paths;
	}
}
