package jcolumn;

import veldaren.JTSDateCellEditor;

public class ExpireDateColumn {
    /** The date editor; ExpireDateEditorInitializer puts a new one in on each run. */
    JTSDateCellEditor dateEditor;
}
