package trader.order.entry.scale;

/** The prices a scale order works at: its first (top) and last level; Double.MAX_VALUE while unknown. */
public class ScalePrices
{
	private final double first;
	private final double last;

	public ScalePrices(double first, double last)
	{
		this.first = first;
		this.last = last;
	}

	public double getFirst()
	{
		return first;
	}

	public double getLast()
	{
		return last;
	}
}
