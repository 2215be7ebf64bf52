package jutils;

public class ColumnModelAdapter {
}
