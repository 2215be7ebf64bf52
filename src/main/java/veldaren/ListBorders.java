package veldaren;

import javax.swing.BorderFactory;
import javax.swing.border.Border;


/** Borders of list items: the "all" entry is set apart from the items below it by a line. */
public class ListBorders {
    public static final Border ITEM_BORDER = BorderFactory.createEmptyBorder(1, 4, 1, 4);
    public static final Border ALL_BORDER = BorderFactory.createCompoundBorder(
            BorderFactory.createMatteBorder(0, 0, 1, 0, java.awt.Color.GRAY), ITEM_BORDER);
}
