package jcolumn.composite;

import java.awt.Component;
import javax.swing.table.TableCellRenderer;

public class CompositeRenderer extends Component implements TableCellRenderer {
}
