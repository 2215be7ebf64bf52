package veldaren;

import javax.swing.table.TableCellEditor;

public class JTSCellEditor implements TableCellEditor {
}
