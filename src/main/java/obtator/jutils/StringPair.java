package obtator.jutils;

/**
 * Simple, mutable pair of strings.
 */
public class StringPair
{
    public String getFirst()
	{
		return first;
	}

	public String getSecond()
	{
		return second;
	}

	/** First value */
    public String first;

    /** Second value */
    public String second;

    /**
     * Creates a new StringPair
     *
     * @param first First value
     * @param second Second value
     */
    public StringPair(String first, String second)
    {
        this.first = first;
        this.second = second;
    }

    /**
     * Creates a new StringPair
     */
    public StringPair()
    {
    }
}
