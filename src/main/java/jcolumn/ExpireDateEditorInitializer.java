/*
 * Runnable that, when run, gives its ExpireDateColumn a new date editor, replacing any it had.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class ExpireDateEditorInitializer implements Runnable
{
	final ExpireDateColumn column;

	ExpireDateEditorInitializer(final ExpireDateColumn column)
	{
		this.column = column;
	}

	public void run()
	{
		column.dateEditor = JTSDateCellEditor.newDateEditorInstance();
	}
}
