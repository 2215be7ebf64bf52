package jclient.selectmenu;

public class SelectMenuItem
{
	public SelectMenuItem(MenuItemData fields, Object arg1)
	{
	}
}
