package jtoolbar;

public class ActionButton {
}
