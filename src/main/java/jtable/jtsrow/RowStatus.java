package jtable.jtsrow;

public class RowStatus {
}
