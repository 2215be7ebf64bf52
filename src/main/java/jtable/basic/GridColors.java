package jtable.basic;

public class GridColors {
}
