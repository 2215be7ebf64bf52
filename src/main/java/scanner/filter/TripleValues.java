package scanner.filter;

import java.util.Map;

/**
 * The names of a three-level filter's levels and its values: the value tree maps each first-level
 * item to a Map of second-level items, each of those to the collection of third-level items.
 */
public class TripleValues
{
	private final String firstName;
	private final String secondName;
	private final String thirdName;
	private final Map valueTree;

	public TripleValues(String firstName, String secondName, String thirdName, Map valueTree)
	{
		this.firstName = firstName;
		this.secondName = secondName;
		this.thirdName = thirdName;
		this.valueTree = valueTree;
	}

	public String getFirstName()
	{
		return firstName;
	}

	public String getSecondName()
	{
		return secondName;
	}

	public String getThirdName()
	{
		return thirdName;
	}

	/** The first-level items are the keys of the tree itself. */
	public Map getValueMap()
	{
		return valueTree;
	}

	public Map getValueTree()
	{
		return valueTree;
	}
}
