package trader.common.data;

import java.awt.datatransfer.DataFlavor;

/**
 * The flavor of dragged table rows, under another name.
 */
public class TitlePane {
    public static final DataFlavor ROW_FLAVOR = RowSelection.ROWS_FLAVOR;
}
