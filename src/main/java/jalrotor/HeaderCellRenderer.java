/*
 * Renders cells in header style. It takes the table header's foreground, background and font,
 * shows the value as text, and uses the look and feel's table cell border.
 */
package jalrotor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

class HeaderCellRenderer extends DefaultTableCellRenderer
    implements UIResource
{

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // With no table or no header, colors and font keep whatever values were set before.
        if (table != null)
        {
            JTableHeader header = table.getTableHeader();
            if (header != null)
            {
                setForeground(header.getForeground());
                setBackground(header.getBackground());
                setFont(header.getFont());
            }
        }
        String text;
        // A null value renders as empty text.
        if (value == null)
            text = "";
        else
            text = value.toString();
        setText(text);
        setBorder(UIManager.getBorder("Table.cellBorder"));
        // This same renderer instance is returned for every cell.
        return this;
    }

    private HeaderCellRenderer()
    {
    }

    HeaderCellRenderer(JtsLookAndFeel lookAndFeel)
    {
        this();
    }
}
