package jtable.basic;

public class TableFlags {
}
