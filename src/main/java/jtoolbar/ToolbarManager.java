package jtoolbar;

public class ToolbarManager {
}
