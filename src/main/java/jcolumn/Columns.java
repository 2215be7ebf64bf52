package jcolumn;

public class Columns {
    public static enum DiffType {
    }
}
