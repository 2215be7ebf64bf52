/*
 * Menu item whose shown text and reported source id differ; the id is the separate display text
 * passed in.
 */
package jclient.selectmenu;

import veldaren.menu.JtsMenuItem;
import veldaren.menu.MenuItemSource;

/*
* LabeledMenuItem.java
*
*/
public class LabeledMenuItem extends JtsMenuItem implements MenuItemSource
{
	private final String label;

	public LabeledMenuItem( String text, String displayText)
	{
		super( text);
		this.label = displayText;
	}

	public String getSourceId()
	{
		return label;
	}

}
