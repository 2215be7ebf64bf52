/*
 * Maps typed keys on the section panel. The Delete character deletes the selection, the Enter
 * character starts an edit, and every other key is ignored.
 */
package feature.company.fundamentals.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyHandler extends KeyAdapter
{
	KeyHandler(FundamentalsSectionPanel panel)
	{
		this.panel = panel;
	}

	@Override public void keyTyped(KeyEvent keyEvent)
	{
		if (keyEvent.getKeyChar() == KeyEvent.VK_DELETE)
		{
			this.panel.onDeleteSelected();
		}
		else if (keyEvent.getKeyChar() == KeyEvent.VK_ENTER)
		{
			this.panel.onEdit();
		}
	}
	
	final FundamentalsSectionPanel panel;
}
