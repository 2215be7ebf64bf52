package jtoolbar;

import javax.swing.JToolBar;

public class JtsToolbar extends JToolBar {
}
