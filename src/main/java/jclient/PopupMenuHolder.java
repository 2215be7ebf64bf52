package jclient;

import javax.swing.JPopupMenu;

public class PopupMenuHolder extends JPopupMenu {
}
