package jtable.basic;

/**
 * The rows of a table model.
 */
public class TableData extends ObjectList {
    public TableData() {
    }
}
