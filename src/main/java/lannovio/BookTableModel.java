/*
 * A table model contract for book tables that adds row colour, alignment and record lookup, plus
 * shared formatting and colour constants.
 */
package lannovio;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.table.TableModel;

import jclient.Contract2;

import jutils.Colors;

public interface BookTableModel extends TableModel
{
    /**
     * Groups thousands and always shows three decimals, so 1234.5 becomes "1,234.500".
     */
    public static final NumberFormat formatter = new DecimalFormat("###,###.000");
    public static final Color defaultColor = new Color(22, 22, 137);
    public static final Color[] rowColors = { BookTableModel.defaultColor, Colors.PLUM, Colors.TEAL_GREEN };
    /**
     * Differs from defaultColor only in blue (137 versus 138), so it looks the same but compares
     * unequal.
     */
    public static final Color highlightColor = new Color(BookTableModel.defaultColor.getRed(), BookTableModel.defaultColor.getGreen(), BookTableModel.defaultColor.getBlue() + 1);
    
    int getAlignment();
    
    boolean hasRecord(final int column);
    
    Color getRowColor(final int row);
    
    Contract2 getRecords();
}
