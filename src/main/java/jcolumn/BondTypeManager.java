package jcolumn;

public class BondTypeManager {
    public static class BondType {
    }
}
