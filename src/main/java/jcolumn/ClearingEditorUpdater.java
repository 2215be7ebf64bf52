package jcolumn;

public class ClearingEditorUpdater {
}
