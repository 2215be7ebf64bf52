/*
 * Callback that TableRegistry.forEachTable applies to each registered table.
 */
package jtable.basic;

import javax.swing.JTable;

public interface TableVisitor {
    void apply(JTable jTable);
}
