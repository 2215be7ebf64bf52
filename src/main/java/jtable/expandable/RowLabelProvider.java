package jtable.expandable;

/**
 * Supplies the label text and tooltip for one base-model row object.
 */
public interface RowLabelProvider {
  String labelFor(Object obj);
  String tooltipFor(Object obj);
}
