/*
 * Toolbar pane for the company event table that keeps a reference to the table and gives each
 * createLayout call a new CompanyEventLayout.
 */
package feature.company;

import javax.swing.JComponent;

class CompanyEventTableUi extends feature.ui.ToolbarPane {

	final CompanyEventTable table;

	CompanyEventTableUi(CompanyEventTable table, JComponent element, feature.ui.UiContext context,
			JComponent[] buttons) {
		super(element, context, buttons);
		this.table = table;
	}

	@Override
	protected feature.ui.PaneLayout createLayout(feature.ui.UiContext context) {
		return new CompanyEventLayout();
	}

}
