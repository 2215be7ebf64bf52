/*
 * Panel whose maximum height equals its preferred height, so layouts that honor maximum size
 * stretch it only horizontally.
 */
package jclient.selectmenu;

import java.awt.Dimension;

import javax.swing.JPanel;

/*
* PopupPanel.java
*
*
*/
class PopupPanel extends JPanel
{
	private PopupPanel()
	{
		super();
	}

	@Override
	public Dimension getMaximumSize()
	{
		return new Dimension( super.getMaximumSize().width, getPreferredSize().height);
	}

	PopupPanel( HideMenuAction action)
	{
		this();
	}
}
