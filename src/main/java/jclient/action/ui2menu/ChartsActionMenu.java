package jclient.action.ui2menu;

import javax.swing.MenuElement;

public class ChartsActionMenu implements MenuElement {
}
