package jtable.basic;

/**
 * The row list of the basic tables.
 */
public interface TitlePane extends IndexedList {
}
