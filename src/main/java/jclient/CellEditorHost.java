package jclient;

public class CellEditorHost {
}
