package jtable.layout;

public class RowSource {
}
