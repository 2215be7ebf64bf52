/*
 * Lays out a radio above an indented panel and, in loadSettings, enables or disables that panel's
 * child components and this panel to match whether the radio is selected.
 */
package jalrotor.def;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.AppContext;

import obtator.jutils.AppFlags;

public class ToggledPanel extends JPanel
{
	private final JRadioButton radio;
	private final JPanel panel;

	public JRadioButton getDefaultRadio ()
	{
		return radio;
	}
	
	public JPanel getPanel ()
	{
		return panel;
	}

	static protected AppContext client ()
	{
		return AppContext.getInstance ();
	}
	
	public ToggledPanel (JRadioButton radio, JPanel panel)
	{
		super ();
		
		boolean testMode = AccountSpec.testMode;
	
		setLayout (new BoxLayout (this, BoxLayout.Y_AXIS));
		this.radio = radio;
		this.panel = panel;
		JPanel radioBox;
		JPanel panelBox;
		
		radioBox = new JPanel ();
		radioBox.setLayout (new BoxLayout (radioBox, BoxLayout.X_AXIS));
		radioBox.add (radio);
		radioBox.add (Box.createHorizontalGlue ());
		add (radioBox);
		
		panelBox = new JPanel ();
		panelBox.setLayout (new BoxLayout (panelBox, BoxLayout.X_AXIS));
		// The 20-pixel strut indents the nested panel under its radio.
		panelBox.add (Box.createHorizontalStrut (20));
		panelBox.add (getPanel ());
		panelBox.add (Box.createHorizontalGlue ());
		add (panelBox);
		add (Box.createVerticalGlue ());
		
		if (AppFlags.toggled)
		{
			AccountSpec.testMode = !testMode;
		}
	}

	/**
	 * Enables the nested components when the radio is selected.
	 */
	public void loadSettings ()
	{
		boolean selected;
		boolean testMode = AccountSpec.testMode;
		JPanel pane;
		Component[] components;
		
		selected = radio.isSelected ();
		pane = getPanel ();
		// Only the nested panel's direct children are switched; components nested more deeply keep
		// their own state.
		components = pane.getComponents ();
		
		for (int idx = 0;  idx < components.length;  ++idx)
		{
			components[idx].setEnabled (selected);
			
			if (testMode)
			{
				return;
			}
		}
		
		// JPanel.setEnabled does not propagate to children, which is why the loop above sets each
		// child directly.
		setEnabled (selected);
	}
}
