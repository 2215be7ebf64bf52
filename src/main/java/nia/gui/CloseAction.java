package nia.gui;

public class CloseAction {
}
