/*
 * Inverse of BondTransponderFilter: accepts a bond only when its transponder is blank; a null bond
 * is rejected.
 */
package jcolumn;

import jclient.Order;

import jfix.FixEntity;

class NegatedTransponderFilter extends TransponderFilter
{
	NegatedTransponderFilter(final String label)
	{
		super(label);
	}

	@Override
	public boolean matchesBond(final Order bond)
	{
		if(matchesTransponder((FixEntity)bond)) return (false);
		return (true);
	}
}
