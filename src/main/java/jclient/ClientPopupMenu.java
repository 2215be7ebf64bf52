package jclient;

import javax.swing.JPopupMenu;

public class ClientPopupMenu extends JPopupMenu {
}
