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

    /**
     * A symbol of two parts, "A-B", as the pair (A, B); a symbol without a dash is the first part
     * alone.
     */
    public static StringPair parse(String symbol)
    {
        int i = symbol.indexOf('-');
        if (i < 0)
            return new StringPair(symbol, "");
        return new StringPair(symbol.substring(0, i), symbol.substring(i + 1));
    }
}
