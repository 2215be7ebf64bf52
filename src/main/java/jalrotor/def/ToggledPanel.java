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
		
		boolean test = AccountSpec.testMode;
	
		setLayout (new BoxLayout (this, BoxLayout.Y_AXIS));
		this.radio = radio;
		this.panel = panel;
		JPanel radioBox;
		JPanel pBox;
		
		radioBox = new JPanel ();
		radioBox.setLayout (new BoxLayout (radioBox, BoxLayout.X_AXIS));
		radioBox.add (radio);
		radioBox.add (Box.createHorizontalGlue ());
		add (radioBox);
		
		pBox = new JPanel ();
		pBox.setLayout (new BoxLayout (pBox, BoxLayout.X_AXIS));
		// A 20 px indent sets the nested panel under the radio.
		pBox.add (Box.createHorizontalStrut (20));
		pBox.add (getPanel ());
		pBox.add (Box.createHorizontalGlue ());
		add (pBox);
		add (Box.createVerticalGlue ());
		
		if (AppFlags.toggled)
		{
			AccountSpec.testMode = !test;
		}
	}

	/**
	 * Enables the nested components when the radio is selected.
	 */
	public void loadSettings ()
	{
		boolean selected;
		boolean test = AccountSpec.testMode;
		JPanel pane;
		Component[] coms;
		
		selected = radio.isSelected ();
		pane = getPanel ();
		coms = pane.getComponents ();
		
		for (int idx = 0;  idx < coms.length;  ++idx)
		{
			coms[idx].setEnabled (selected);
			
			if (test)
			{
				return;
			}
		}
		
		setEnabled (selected);
	}
}
