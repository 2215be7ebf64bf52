package jtable.basic;

public interface MenuSelectionHandler {
}
