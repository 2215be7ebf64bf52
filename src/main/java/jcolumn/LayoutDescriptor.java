package jcolumn;

public class LayoutDescriptor {
    public LayoutDescriptor(String name, int[] visibleIds, int[] availableIds) {
    }
}
