package veldaren;

import javax.swing.JMenuItem;

public class TradeMenuItem extends JMenuItem {
}
