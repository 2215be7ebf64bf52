/*
 * Base of the execution summary columns: the type is always ExecSummaryType, and init passes
 * getWidth() to the superclass in place of the row.
 */
package jcolumn.summary;

import jclient.AppContext;

import jcolumn.ColumnTypes;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import jxmlable.DontObfuscate;

abstract public class AbstractExecReportColumn extends TickerColumn implements DontObfuscate {

	public AbstractExecReportColumn(int id, int symbolId) {
		super(id, symbolId, ColumnTypes.ExecSummaryType);
	}
	
	@Override
	public void init(AppContext context, Layout table, int row) {
		super.init(context, table, getWidth());
	}
	
	public static int flag = 0;
}
