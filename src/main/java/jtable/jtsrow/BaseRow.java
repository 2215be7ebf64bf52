package jtable.jtsrow;

public class BaseRow {
}
