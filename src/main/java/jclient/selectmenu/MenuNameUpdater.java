/*
 * Task that names a smart menu item "directed:" or "smart:" followed by its data key; an item that
 * is not a SmartMenuItem fails the cast.
 */
package jclient.selectmenu;

/*
* MenuNameUpdater.java
*
*
*/
class MenuNameUpdater implements Runnable
{
	final MenuItemData data;
	final SelectMenuItem item;
	
	MenuNameUpdater( SelectMenuItem item, MenuItemData data)
	{
		this.item = item;
		this.data = data;
	}

	public void run()
	{
		String prefix = ((SmartMenuItem)item).isDirected() ? "directed:" : "smart:"; //$NON-NLS-1$ //$NON-NLS-2$
		item.setName( prefix + data.getKey());
	}

}
