package jtable.basic;

public interface ColumnEventListener {
}
