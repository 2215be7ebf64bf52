/*
 * Draws filter table header cells with the header's own colors, font and border, and centred text.
 */
package veldaren;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/** Renderer of filter table header. */
class HeaderCellRenderer extends DefaultTableCellRenderer
{

    /**
     * The owner argument is not stored, so the renderer holds no reference to it.
     */
    HeaderCellRenderer( FilterTable owner) {}

    public Component getTableCellRendererComponent
                       (JTable table, Object value, boolean isSelected,
                        boolean hasFocus, int row, int column   )
    {
        JTableHeader header = table.getTableHeader();
        // Without a header, the colors and font from the previous call stay in effect.
        if (header != null) {
            setForeground( header.getForeground());
            setBackground( header.getBackground());
            setFont( header.getFont());
        }
        setHorizontalAlignment( SwingConstants.CENTER);
        // A null header value shows as an empty cell rather than the text "null".
        setText( (value == null) ? "" : value.toString());    
        setBorder( UIManager.getBorder( "TableHeader.cellBorder"));
        return this;
    }
} // End of the renderer of filter table header class.
