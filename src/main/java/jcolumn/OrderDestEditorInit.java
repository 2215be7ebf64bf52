package jcolumn;

public class OrderDestEditorInit {
}
