/*
 * Runnable that creates a date-time cell editor and stores it in the column's m_cellEditor field
 * when run.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class DateEditorInitializer implements Runnable
{
    final DateTimeColumn column;

    DateEditorInitializer(DateTimeColumn dateTimeColumn)
    {
        column = dateTimeColumn;
    }

    public void run()
    {
        column.m_cellEditor = JTSDateCellEditor.newDateTimeEditorInstance();
    }
}
