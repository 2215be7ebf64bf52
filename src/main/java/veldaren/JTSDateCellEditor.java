package veldaren;

import javax.swing.table.TableCellEditor;

public class JTSDateCellEditor implements TableCellEditor {
}
