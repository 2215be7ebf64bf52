/*
 * Base for bond filters that carry a display label; matchesTransponder accepts an Order only when
 * its transponder is not blank.
 */
package jcolumn;

import jclient.Order;

import jfix.CharUtils;
import jfix.FixEntity;

abstract class TransponderFilter
{
	private final String label;

	public abstract boolean matchesBond(Order order);

	public TransponderFilter(final String label)
	{
		this.label = label;
	}

	@Override
	public String toString()
	{
		// Renders as "Transponder [label]".
		return ("Transponder [" + label + "]");
	}

	protected boolean matchesTransponder(final FixEntity transponder)
	{
		if(transponder instanceof Order)
		{
			return (!CharUtils.isBlank(((Order)transponder).getTransponder()));
		}
		// Entities that are not an Order, including null, pass.
		return (true);
	}
}
