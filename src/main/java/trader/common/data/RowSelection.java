package trader.common.data;

import java.awt.datatransfer.DataFlavor;

/**
 * Rows of a table dragged within this application: the data of this flavor is an array of the
 * rows (jclient.RowContext[]).
 */
public class RowSelection {
    public static final DataFlavor ROWS_FLAVOR = rowsFlavor();

    private static DataFlavor rowsFlavor() {
        try {
            return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=\"[Ljclient.RowContext;\"", "Rows", RowSelection.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return new DataFlavor(Object[].class, "Rows");
        }
    }
}
