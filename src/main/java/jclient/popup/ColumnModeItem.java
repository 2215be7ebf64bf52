package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButtonMenuItem;

import jcolumn.Column;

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

    public ColumnModeItem(boolean secondary, DescriptionTag primaryTag, DescriptionTag secondaryTag, Class columnClass) {
        super((secondary ? secondaryTag : primaryTag).getTitle());
        m_secondary = secondary;
        m_columnClass = columnClass;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        if (m_column != null) {
            m_column.setSecondaryMode(m_secondary);
        }
    }
}
