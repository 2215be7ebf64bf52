package jcolumn.composite;

public class PlainStatusColumn {
}
