package jsecdef;

import java.util.ArrayList;

/** A list of column ids. */
public class ColumnIdList extends ArrayList {
    private static final long serialVersionUID = 1L;
}
