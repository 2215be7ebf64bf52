package jtable.basic;

public class TableGrid {
}
