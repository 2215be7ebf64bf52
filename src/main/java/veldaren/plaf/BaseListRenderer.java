package veldaren.plaf;

import javax.swing.DefaultListCellRenderer;

/** The renderer of the program's lists; subclasses set up each item. */
public class BaseListRenderer extends DefaultListCellRenderer
{
}
