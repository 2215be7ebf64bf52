package jtable.basic;

public class TableTooltips {
}
