/*
 * Bond column set whose extra columns are the BOND_MAIN group followed by the BOND_DETAIL group.
 */
package jcolumn;

import feature.ctt.BondTypeManager;

import feature.ctt.BondTypeManager.BondType;

final class BondColumnsBasic extends BondColumnsBase
{
	private BondColumnsBasic(final String header, final BondTypeManager.BondType bondType)
	{
		super(header, bondType);
	}

	@Override
	public void addExtraColumns(final Columns columns)
	{
		columns.addColumns(ColumnDefs.BOND_MAIN);
		columns.addColumns(ColumnDefs.BOND_DETAIL);
	}

	/**
	 * Package-visible constructor; builds the instance through the private constructor with the
	 * same header and bond type.
	 */
	BondColumnsBasic(final String header, final BondTypeManager.BondType bondType, final BondColumnsAccess access)
	{
		this(header, bondType);
	}
}
