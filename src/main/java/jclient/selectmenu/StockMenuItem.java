package jclient.selectmenu;

public class StockMenuItem
{
	public static class SmartStockMenuItemUI
	{
	}
}
