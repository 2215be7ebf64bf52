/*
 * Abstract column base that only hands its descriptor string to BaseColumnDefinition.
 */
package jcolumn;

public abstract class BaseColumn extends BaseColumnDefinition
{
	public BaseColumn(final String descriptor)
	{
		super(descriptor);
	}
}
