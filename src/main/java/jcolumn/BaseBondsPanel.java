package jcolumn;

public class BaseBondsPanel {
    public static class ColIdType {
    }
}
