package jclient;

import javax.swing.table.TableCellRenderer;

public class FormattedHeaderRenderer implements ActiveOrderListener, TableCellRenderer {
}
