/*
 * A bonds column that shows the bond attributes carried in a row's market data, with a localized
 * header and tooltip.
 */
package jcolumn;

import jclient.AppContext;
import jclient.RowContext;

import ji18n.Language;

import jxmlable.DontObfuscate;

public class BondAttributesColumn extends BondColumn implements DontObfuscate {
	private static final long serialVersionUID = 1L;
 
	public BondAttributesColumn() { super(31, 1370); }

	@Override
	public void init(AppContext app, Layout l, int id) {
		super.init(app, l, 31);
		m_header = Language.getString("Column_Bond_Attributes");
		m_toolTip = Language.getString("Column_Tip_Bond_Attributes");
	}
	
	@Override
	public final Object getValue(RowContext o) {
		// Yields null when the row has no snapshot or its security is not a bond, so non-bond rows
		// get no value.
		return o.getSnapshot() == null 
				|| !o.getSnapshot().getSecType().isBond() ? null : o.getSnapshot().getMarketData().getBondAttributes();
	}
}
