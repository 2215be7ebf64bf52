/*
 * Required portfolio column that names each row. Item rows get an account alias or a name built by
 * describe, tag rows get the tag's description, and both use the app's table font.
 */
package jalrotor.portfolio;

import java.awt.Component;


import jclient.AppContext;

import jtable.basic.ColumnTableModel;

class DescriptionColumn extends PortfolioTableColumn {
	DescriptionColumn() {
		super("Contract_Description", "P_Contract_Description_Tip", 1, 70);
	}

	@Override
	public boolean isRequired() {
		return true;
	}

	@Override
	protected void renderCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected,
			boolean hasFocus) {
		renderText(2, describe(node), renderer);
		// The table font is applied again on every render, after the text is set.
		renderer.setFont(AppContext.getInstance().getTableFont());
	}

	@Override
	protected void renderTagCell(ColumnTableModel model, Object node, Component renderer, boolean isSelected, boolean hasFocus) {
		PortfolioRow row = getRow(node);
		renderText(2, row.getTag().getDescription(), renderer);

		renderer.setFont(AppContext.getInstance().getTableFont());
	}

	/**
	 * With checks on and symbol mode off, a non-null account alias wins. Otherwise, with checks
	 * on, only root rows get a '.code' suffix; with checks off, the symbol-mode setting decides.
	 * For example, a root row with name X and code Y shows X.Y.
	 */
	private String describe(Object node) {
		final PortfolioRow row = getRow(node);
		boolean symbolMode = AppContext.getInstance().getDisplaySettings().isSymbolMode();
		if (!PortfolioTable.CHECKS_DISABLED && !symbolMode) {
			final boolean aliasDefined = row.getItem().getAccount().getAlias() != null;
			if (aliasDefined) {
				return row.getItem().getAccount().getAlias();
			}
		}
		if (!PortfolioTable.CHECKS_DISABLED) {
			symbolMode = row.isRoot();
		}
		return symbolMode ? row.getName() + '.' + row.getCode() : row.getName();
	}
}
