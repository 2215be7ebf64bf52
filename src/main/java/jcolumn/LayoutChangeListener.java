package jcolumn;

public interface LayoutChangeListener {
}
