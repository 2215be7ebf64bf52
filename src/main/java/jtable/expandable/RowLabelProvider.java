/*
 * Supplies the label and tooltip text for a base row object.
 */
package jtable.expandable;

public interface RowLabelProvider {
  String labelFor(Object row);
  String tooltipFor(Object row);
}
