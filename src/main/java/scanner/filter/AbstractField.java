package scanner.filter;

public class AbstractField
{
	public static int flag;

	// the code, unit and labels (comma separated) the parameters give the field
	private String m_code;
	private String m_unit;
	private String m_labels;
	private String m_displayName;

	public String getCode()
	{
		return m_code;
	}

	/** The unit of the field's values ("M" for millions); null for none. */
	public String getUnit()
	{
		return m_unit;
	}

	/** The labels of the field's values. */
	public FieldLabels getLabels()
	{
		return new FieldLabels(m_labels);
	}

	/** The field's name as the parameters give it. */
	public String getDisplayName()
	{
		return m_displayName;
	}

	/** The key the field's value is set under in a filter: its code. */
	public String getKey()
	{
		return getCode();
	}
}
