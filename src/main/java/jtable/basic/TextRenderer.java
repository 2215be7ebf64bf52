/*
 * Base text renderer for ColumnTableModel tables: each render resets colours, font, border, text,
 * icon (if asked) and alignment from the table and selection state, then lets the model fill the
 * label for the model column, all under the table's tree lock. getValue reuses that path to read
 * the text a cell would show. Object-valued property changes pass only when supportHTML is true,
 * and primitive ones never fire.
 */
package jtable.basic;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import jutils.StringUtils;

import jxmlable.ForQA;

public class TextRenderer extends DefaultTableCellRenderer implements ForQA {
    /**
     * INSTANCE drops icons, so columns sharing it cannot leave an icon on other cells.
     */
    public static final TableCellRenderer INSTANCE = new SharedTextRenderer();
    public static final TableCellRenderer HTML_RENDERER = new HtmlTextRenderer();
    /** The shared renderer under the name the columns use. */
    public static final TableCellRenderer DEFAULT = INSTANCE;

    public String getValue(JTable t, boolean isSelected, boolean isFocused, int runtime, int column) {
        // A null table logs an error and yields null rather than throwing.
        final Object lock = (t == null) ? null : t.getTreeLock();
        if (lock == null) {
    		StringUtils.logError("QA Error: table is null during "+TextRenderer.class.getSimpleName()+".getValue()");

            return null;
        }

        synchronized (lock) {
			// A null value is fine because the text comes from the model's renderCell; the
			// returned label is this renderer itself.
			final JLabel label = (JLabel) getTableCellRendererComponent(t, null, isSelected, isFocused, runtime, column);

			return label.getText();
		}
    }

    protected void prepareComponent(JTable table, boolean isSelected, boolean isFocused) {
        if (isSelected) {
            // Calling the superclass setters skips subclass overrides, so for MultiTextRenderer
            // only the label, not its panel, takes these colours here.
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        } else {
            super.setForeground(table.getForeground());
            super.setBackground(table.getBackground());
        }

        setFont(table.getFont());
        setBorder(null);

        // Clears the previous cell's text: setValue(null) sets an empty string.
        setValue(null);

        // Icons carry over from cell to cell unless a subclass returns true from
        // shouldCleanUpIcon.
        if (shouldCleanUpIcon()) {
            setIcon(null);
        }

        setHorizontalAlignment(SwingConstants.LEFT);
    }

    public Component getTableCellRendererComponent(JTable table, Object config,
                   boolean isSelected, boolean isFocused, int runtime, int column) {
        // Preparing and filling run under the same lock getValue takes, so they cannot interleave
        // on this shared label; the table model must be a ColumnTableModel, as it is cast.
        final Object lock = table.getTreeLock();
        synchronized (lock) {
            prepareComponent(table, isSelected, isFocused);

            ((ColumnTableModel) table.getModel()).renderCell(table, this, runtime,
                    table.convertColumnIndexToModel(column), isSelected, isFocused);

        }
        return this;
    }

    protected boolean shouldCleanUpIcon() {
        return false;
    }

    /**
     * @return true, if the renderer has to fire property changes needed for HTML text
     */
    protected boolean supportHTML() {
        return false;
    }

    /**
     * Property changes are only fired when HTML rendering is supported.
     */
    protected void firePropertyChange(String propertyName, Object oldValue,
            Object newValue) {
        
        // With supportHTML false, no listener sees any object-valued change, text, font and colour
        // included.
        if (!supportHTML()) {
            return;
        }

        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    // Property changes of primitive values are never fired.

    public void firePropertyChange(String propertyName, boolean oldValue,
                                   boolean newValue) {
    }

    public void firePropertyChange(String propertyName, int oldValue,
                                   int newValue) {
    }

    public void firePropertyChange(String propertyName, byte oldValue,
                                   byte newValue) {
    }

    public void firePropertyChange(String propertyName, char oldValue,
                                   char newValue) {
    }

    public void firePropertyChange(String propertyName, double oldValue,
                                   double newValue) {
    }

    public void firePropertyChange(String propertyName, float oldValue,
                                   float newValue) {
    }

    public void firePropertyChange(String propertyName, long oldValue,
                                   long newValue) {
    }

    public void firePropertyChange(String propertyName, short oldValue,
                                   short newValue) {
    }
}
