/*
 * Its constructor takes an exchange and a description but stores neither.
 */
package trader.common.data;

public class DescribedItem
{
	public DescribedItem(String exchange, String description)
	{
	}
}
