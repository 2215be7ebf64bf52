package jtable.row;

public class TreeRowModel {
}
