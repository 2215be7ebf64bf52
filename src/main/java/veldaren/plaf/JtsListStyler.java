/*
 * Copies the current theme's plain and selection colours onto a list. It must be called again to
 * pick up a later theme change.
 */
package veldaren.plaf;

import javax.swing.JList;

/** Gives a list the current theme's colours. */
public class JtsListStyler
{
  public static void apply(JList list)
  {
    Flags theme = Flags.getCurrent();
    list.setForeground(theme.foreground());
    list.setBackground(theme.background());
    list.setSelectionForeground(theme.selectionForeground());
    list.setSelectionBackground(theme.selectionBackground());
  }
}
