package jalrotor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Header-style renderer; UIResource lets look-and-feel changes replace it.
 */
class HeaderCellRenderer extends DefaultTableCellRenderer
    implements UIResource
{

    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j)
    {
        // Colors and font are copied from the table header when one exists, so the cell matches
        // it.
        if (jtable != null)
        {
            JTableHeader jtableheader = jtable.getTableHeader();
            if (jtableheader != null)
            {
                setForeground(jtableheader.getForeground());
                setBackground(jtableheader.getBackground());
                setFont(jtableheader.getFont());
            }
        }
        String s;
        // A null value shows as empty text instead of "null".
        if (obj == null)
            s = "";
        else
            s = obj.toString();
        setText(s);
        setBorder(UIManager.getBorder("Table.cellBorder"));
        return this;
    }

    private HeaderCellRenderer()
    {
    }

    /**
     * The look-and-feel argument is not used; this only gives package code a way to construct it.
     */
    HeaderCellRenderer(JtsLookAndFeel jtslookandfeel)
    {
        this();
    }
}
