package jtable.basic;

public class ToolTipTableHeader {
}
