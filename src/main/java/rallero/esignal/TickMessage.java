package rallero.esignal;

/** One tick of the feed: the value it carries. */
public class TickMessage
{
	private final double value;

	public TickMessage(double value)
	{
		this.value = value;
	}

	public double getValue()
	{
		return value;
	}
}
