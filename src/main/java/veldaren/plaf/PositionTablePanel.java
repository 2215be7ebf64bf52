package veldaren.plaf;

import javax.swing.plaf.ButtonUI;

public class PositionTablePanel extends ButtonUI
{
}
