package jtable.layout;

public class TableLayout {
}
