/*
 * A row context over a table model and column model that also keeps a reference to its owning
 * section panel.
 */
package feature.company.fundamentals.ui;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import jtable.basic.RowContext;

/** The sections table of the fundamentals configuration panel. */
class FundamentalsSectionConfigPanel$3 extends RowContext
{
	final FundamentalsSectionPanel panel;

	FundamentalsSectionConfigPanel$3(FundamentalsSectionPanel panel, TableModel model, TableColumnModel columns)
	{
		// Both models go to RowContext unchanged.
		super(model, columns);
		this.panel = panel;
	}
}
