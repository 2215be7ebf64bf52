package jtable.basic;

import javax.swing.JTable;

/** What is done to each table that TargetMoveListener.forEachTable finds. */
public interface MenuSelectionHandler {
    void apply(JTable table);
}
