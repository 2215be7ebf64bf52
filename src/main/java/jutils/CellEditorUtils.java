package jutils;

public class CellEditorUtils {
}
