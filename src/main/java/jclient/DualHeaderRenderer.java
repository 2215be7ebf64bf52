package jclient;

import javax.swing.table.TableCellRenderer;

public class DualHeaderRenderer implements TableCellRenderer {
}
