package jcolumn;

public class ClearingEditorLoader {
}
