package nia.gui;

public class EditorWindowListener {
}
