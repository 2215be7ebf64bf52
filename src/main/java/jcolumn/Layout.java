package jcolumn;

public class Layout {
}
