package jtable.basic;

public interface AutoLayoutTable {
}
