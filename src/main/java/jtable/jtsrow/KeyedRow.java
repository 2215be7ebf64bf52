package jtable.jtsrow;

public class KeyedRow {
}
