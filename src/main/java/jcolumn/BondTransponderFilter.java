/*
 * Transponder filter that accepts a bond when matchesTransponder does, that is when its
 * transponder is not blank; a null bond is accepted.
 */
package jcolumn;

import jclient.Order;

import jfix.FixEntity;

class BondTransponderFilter extends TransponderFilter
{
	BondTransponderFilter(final String label)
	{
		super(label);
	}

	@Override
	public boolean matchesBond(final Order bond)
	{
		return (matchesTransponder((FixEntity)bond));
	}
}
