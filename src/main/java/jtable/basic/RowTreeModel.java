package jtable.basic;

public class RowTreeModel {
}
