package jtable.basic;

public class TableColumnTips {
}
