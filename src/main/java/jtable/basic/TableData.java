package jtable.basic;

public class TableData {
}
