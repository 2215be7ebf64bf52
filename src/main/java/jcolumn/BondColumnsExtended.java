/*
 * Bond column set whose extra columns are BOND_MAIN, BOND_DETAIL and BOND_EXTRA, added in that
 * order.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

import feature.ctt.BondTypeManager.BondType;

final class BondColumnsExtended extends BondColumnsBase
{
	private BondColumnsExtended(final String header, final BondTypeManager.BondType bondType)
	{
		super(header, bondType);
	}

	@Override
	public void addExtraColumns(final Columns columns)
	{
		columns.addColumns(ColumnDefs.BOND_MAIN);
		columns.addColumns(ColumnDefs.BOND_DETAIL);
		columns.addColumns(ColumnDefs.BOND_EXTRA);
	}

	/**
	 * Package-visible constructor; builds the instance through the private constructor with the
	 * same header and bond type.
	 */
	BondColumnsExtended(final String header, final BondTypeManager.BondType bondType, final BondColumnsAccess access)
	{
		this(header, bondType);
	}
}
