package jcolumn;

public class OrderDestEditorFactory {
}
