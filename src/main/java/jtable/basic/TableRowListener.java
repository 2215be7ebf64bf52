package jtable.basic;

public interface TableRowListener {
}
