package jtable.layout;

public class TableLayoutType {
}
