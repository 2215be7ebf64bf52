package jtable.jtsrow;

public class JtsRow {
}
