package jcolumn.composite;

public class AlwaysMatchRule implements ColumnRule {
}
