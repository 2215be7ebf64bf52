package jcolumn;

public class SimpleLayoutType {
    public SimpleLayoutType(String name, int[] primaryIds, int[] secondaryIds) {
    }
}
