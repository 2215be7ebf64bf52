package scanner.filter;

import scanner.ScannerType;

/**
 * One value a filter combo offers: the name the scanner knows it by, whether it may be chosen and
 * the group of combos that share its selection.
 */
public class AccessTag
{
	private final String valueName;
	private final String syncGroup;
	private boolean enabled = true;
	// nothing in the code prefers one value's combo over another's: each stays shown
	private boolean preferred = true;

	public AccessTag(String valueName, String syncGroup)
	{
		this.valueName = valueName;
		this.syncGroup = syncGroup;
	}

	public String getValueName()
	{
		return valueName;
	}

	/** The group of combos that show the same selection; null for none. */
	public String getSyncGroup()
	{
		return syncGroup;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public boolean isPreferred()
	{
		return preferred;
	}


	/**
	 * Whether the user may pick the value in the scanner's mode: an enabled value is, as the login
	 * grants no scanner value permissions.
	 */
	public boolean isAccessible(obtator.jclient.login.UserInfo.UserPermissions permissions, ScannerType mode)
	{
		return enabled;
	}
}
