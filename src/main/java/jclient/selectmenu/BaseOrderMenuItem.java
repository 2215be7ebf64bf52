package jclient.selectmenu;

public class BaseOrderMenuItem
{
	public BaseOrderMenuItem(MenuItemData fields, Object arg1, Object arg2)
	{
	}
}
