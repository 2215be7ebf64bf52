package jtoolbar;

public class ToolbarFontResolver {
}
