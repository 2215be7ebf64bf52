package jtoolbar;

public class ToolbarRegistry {
}
