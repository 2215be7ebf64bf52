package jtable.basic;

public class TableColors {
}
