/*
 * Runnable that, when run, gives its ExpireTimeColumn a new time editor and a new
 * time-without-seconds editor.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class ExpireTimeEditorInitializer implements Runnable
{
	final ExpireTimeColumn column;

	ExpireTimeEditorInitializer(final ExpireTimeColumn column)
	{
		this.column = column;
	}

	public void run()
	{
		column.timeEditor = JTSDateCellEditor.newTimeEditorInstance();
		ExpireTimeColumn.setTimeNoSecEditor(column, JTSDateCellEditor.newTimeNoSecEditorInstance());
	}
}
