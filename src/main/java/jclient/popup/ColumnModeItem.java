package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

import jcolumn.Column;

import trader.common.data.table.TableModel2;

import trader.common.tag.DescriptionTag;

/**
 * Radio item that puts a column in its primary or its secondary mode. Both items of a pair take
 * the same two tags; the flag says which mode this one selects, and so which tag it shows.
 */
public class ColumnModeItem extends JRadioButtonMenuItem implements ActionListener {
    private final boolean m_secondary;
    /** The kind of column the item applies to; other columns hide it. */
    private final Class m_columnClass;
    /** The column of the last update, when it is of that kind. */
    private Column m_column;
    /** The table of the last update; repainted when the mode changes. */
    private TableModel2 m_table;

    public ColumnModeItem(boolean secondary, DescriptionTag primaryTag, DescriptionTag secondaryTag, Class columnClass) {
        super((secondary ? secondaryTag : primaryTag).getTitle());
        m_secondary = secondary;
        m_columnClass = columnClass;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        if (m_column != null) {
            m_column.setSecondaryMode(m_secondary);
            if (m_table instanceof java.awt.Component) {
                ((java.awt.Component) m_table).repaint();
            }
        }
    }

    /** Shown only for a column of the item's kind, checked when the column is in this item's mode. */
    public void update(Column column, TableModel2 table) {
        m_table = table;
        m_column = m_columnClass.isInstance(column) ? column : null;
        setVisible(m_column != null);
        if (m_column != null) {
            setSelected(m_column.isSecondaryMode() == m_secondary);
        }
    }
}
