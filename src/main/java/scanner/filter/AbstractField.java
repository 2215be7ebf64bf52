package scanner.filter;

public class AbstractField
{
	public static int flag;
}
