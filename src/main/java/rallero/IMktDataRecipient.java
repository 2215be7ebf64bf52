package rallero;

public interface IMktDataRecipient
{
	public static enum DataSource
	{
	}
}
