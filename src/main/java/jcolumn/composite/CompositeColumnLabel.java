package jcolumn.composite;

public class CompositeColumnLabel {
}
