package jtable.basic;

public interface IndexedList {
}
