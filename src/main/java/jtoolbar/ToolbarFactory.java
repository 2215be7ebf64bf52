package jtoolbar;

public class ToolbarFactory {
}
