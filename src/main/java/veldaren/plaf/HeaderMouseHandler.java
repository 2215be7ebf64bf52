package veldaren.plaf;

import norveza.ClickTraderTable;

public class HeaderMouseHandler
{
    public HeaderMouseHandler(ClickTraderTable.ClickTraderEditableHeaderUI ui)
    {
    }
}
