package veldaren.plaf;

public class Theme
{
	/** The colours of the theme in use. */
	public static Flags current()
	{
		return Flags.getInstance();
	}

	public static Flags getInstance()
	{
		return Flags.getInstance();
	}
}
