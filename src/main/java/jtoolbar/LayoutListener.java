package jtoolbar;

public interface LayoutListener {
}
