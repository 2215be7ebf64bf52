package jtable.expandable;

import java.awt.Color;

/**
 * An interface that determines the color of rows.
 */
public interface RowColorScheme {
  Color getBaseColor();

  /**
   * Gives a row's color from its index, an incoming base color and its selection state.
   */
  Color rowColor(int rowIndex, Color baseColor, boolean isSelected);
}
