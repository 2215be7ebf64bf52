/*
 * Contract for one pane of account-default settings; PaneGroup drives registered panes through
 * these calls (load and refresh, size alignment, reset, save, apply, cancel), and uses each pane's
 * default radio both to attach its shared listener and to decide which pane gets saved.
 */
package jalrotor.def;

import java.awt.Dimension;

import javax.swing.JRadioButton;

import trader.common.TraderException;

public interface AccountDefaultPane 
{

	void loadSettings ();

	void refreshView ();

	Dimension[] getSizes ();

	void setSizes (Dimension[] dims);

	public JRadioButton getDefaultRadio ();

	public void resetSelection ();

	public boolean save () throws TraderException;
	
	public void applyDefault();

	public void cancelEdit();
}
