package jtoolbar;

public class MenuEntry {
}
