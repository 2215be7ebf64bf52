package jtable.basic;

import javax.swing.table.TableCellRenderer;

public class HtmlTextRenderer implements TableCellRenderer {
}
