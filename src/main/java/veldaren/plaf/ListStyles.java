package veldaren.plaf;

import javax.swing.JList;

/**
 * Style tools for list components.
 */
public final class ListStyles
{
    private ListStyles()
    {
    }

    /**
     * Applies the current theme's edit colors and primary font to the {@code JList}.
     *
     * @param list
     *            the list to apply the style to
     */
    public static void applyStyle(final JList list)
    {
        // The theme is looked up again for each property, so each value comes from the theme
        // current at that call.
        list.setFont(JtsThemes.current().primaryFont());
        list.setForeground(JtsThemes.current().editForeground());

        list.setBackground(JtsThemes.current().editBackground());
        // Selected items keep the edit foreground; only the background marks the selection.
        list.setSelectionForeground(JtsThemes.current().editForeground());
        list.setSelectionBackground(JtsThemes.current().selectionBackground());
    }
}
