package veldaren;

import javax.swing.JPopupMenu;

public class TitledPopupMenu extends JPopupMenu {
}
