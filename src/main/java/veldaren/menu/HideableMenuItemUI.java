package veldaren.menu;

import javax.swing.plaf.ButtonUI;

public class HideableMenuItemUI extends ButtonUI {
}
