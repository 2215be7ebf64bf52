package jtable.basic;

/** A table header that shows tooltips of its own. */
public class BaseTable extends JtsTableHeader {
    public BaseTable() {
    }
}
