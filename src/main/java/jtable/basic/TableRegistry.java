/*
 * Keeps a static WeakSet of JTables shared by the whole program, announces each registration to
 * ManagerContext, and lets callers visit every table held.
 */
package jtable.basic;

import javax.swing.JTable;

import obtator.jutils.WeakSet;

public class TableRegistry {
    private static final WeakSet registry = new WeakSet();

    public static void register(JTable table) {
        // Null is ignored; otherwise ManagerContext.onTableRegistered runs on every call, even for
        // a table already registered.
        if (table == null) return;
        registry.add(table);
        ManagerContext.onTableRegistered(table);
    }

    public static boolean isRegistered(JTable table) {
        return registry.contains(table);
    }

    public static void forEachTable(TableVisitor visitor) {
        for (JTable table : (Iterable<JTable>) registry) {
            // Null entries from the set are skipped before the visitor runs.
            if (table != null) {
                visitor.apply(table);
            }
        }
    }
}
