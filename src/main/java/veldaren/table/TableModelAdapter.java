/*
 * Passes DestinationCellEditor's combo and destination handling on unchanged to DestinationEditor,
 * which extends this class.
 */
package veldaren.table;

public class TableModelAdapter extends DestinationCellEditor {
}
