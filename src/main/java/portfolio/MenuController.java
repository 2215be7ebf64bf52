package portfolio;

import jclient.AppContext;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;

public class MenuController {
    public static boolean flag;

    /** The session the portfolio menus act in. */
    public static AppContext getContext() {
        return AppContext.getInstance();
    }

    /**
     * Puts the column of a key at a position of its section and shows or hides it; a section
     * without that column is left as it is.
     */
    public static void setColumnState(ColumnList section, int key, int position, boolean shown) {
        int index = section.indexOfColumnKey(key);
        if (index < 0) {
            return;
        }
        IColumn column = (IColumn) section.remove(index);
        section.add(Math.min(position, section.size()), column);
        column.setShown(shown);
    }
}
