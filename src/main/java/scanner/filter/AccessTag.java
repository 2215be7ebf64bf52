package scanner.filter;

/**
 * One value a filter combo offers: the name the scanner knows it by, whether it may be chosen and
 * the group of combos that share its selection.
 */
public class AccessTag
{
	private final String valueName;
	private final String syncGroup;
	private boolean enabled = true;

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
}
