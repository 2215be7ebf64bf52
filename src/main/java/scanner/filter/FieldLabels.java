package scanner.filter;

/**
 * The labels of a filter field's values, up to three (as a three-level filter shows them), read
 * from their comma separated list; a missing label is empty.
 */
public class FieldLabels
{
	private final String[] labels = { "", "", "" };

	public FieldLabels(String commaList)
	{
		this(commaList == null ? new String[0] : split(commaList));
	}

	public FieldLabels(String[] names)
	{
		for (int i = 0; i < names.length && i < labels.length; i++)
		{
			if (names[i] != null)
				labels[i] = names[i];
		}
	}

	private static String[] split(String commaList)
	{
		String[] names = commaList.split(",", -1);
		for (int i = 0; i < names.length; i++)
			names[i] = names[i].trim();
		return names;
	}

	public String getFirst()
	{
		return labels[0];
	}

	public String getSecond()
	{
		return labels[1];
	}

	public String getThird()
	{
		return labels[2];
	}
}
