package scanner.filter;

/**
 * One choice of a filter's combo: the text it shows.
 */
public class ComboValue
{
	private final String text;

	public ComboValue(String text)
	{
		this.text = text;
	}

	public String toString()
	{
		return text;
	}
}
