package feature.configure.panels.generic;

import javax.swing.table.TableCellRenderer;

public class RendererWrapper implements TableCellRenderer {
}
