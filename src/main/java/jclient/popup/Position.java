package jclient.popup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;

import jcolumn.Column;
import jcolumn.graphic.ColumnFace;
import jcolumn.graphic.AbstractMultipleFaceColumn;

import trader.common.data.table.TableModel2;

/**
 * One face of a range column: checked while the clicked column shows it, choosing it makes the
 * column show it. Shown only for columns that offer the face.
 */
public class Position extends JCheckBoxMenuItem implements ActionListener {
    private final ColumnFace face;
    private AbstractMultipleFaceColumn column;
    private TableModel2 table;

    public Position(ColumnFace face) {
        super(face.getName());
        this.face = face;
        addActionListener(this);
    }

    /** One item per face, in the order given. */
    public static List<Position> createAll(ColumnFace[] faces) {
        List<Position> items = new ArrayList<Position>();
        for (int i = 0; i < faces.length; i++)
            items.add(new Position(faces[i]));
        return items;
    }

    public void update(Column column, TableModel2 table) {
        this.table = table;
        this.column = column instanceof AbstractMultipleFaceColumn ? (AbstractMultipleFaceColumn) column : null;
        boolean shown = this.column != null && this.column.containsFace(face);
        setVisible(shown);
        if (shown)
            setSelected(this.column.getFace() == face);
    }

    public void actionPerformed(ActionEvent e) {
        if (column == null)
            return;
        column.setFace(face);
        if (table != null) {
            table.columnLayout().save();
            table.getComponent().repaint();
        }
    }
}
