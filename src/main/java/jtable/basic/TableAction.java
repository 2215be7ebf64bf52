package jtable.basic;

public class TableAction {
}
