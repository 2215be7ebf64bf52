package jtable.basic;

public class ExtendedTableHeader {
}
