package nia.gui;

public class QueueTestAction {
}
