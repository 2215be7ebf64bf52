package jcolumn;

public interface ISizeDisplay {
    public static enum UpdateType {
    }
}
