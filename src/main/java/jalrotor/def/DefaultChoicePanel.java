/*
 * Pair of radio buttons choosing between preserving the default and using the last submitted
 * value, placed in one ButtonGroup so selecting one clears the other. updateFrom and writeTo map
 * the use-last button to MultiAccountDefault's lastSubmitted flag, and createPanel wraps the panel
 * in a bordered row for embedding in the page.
 */
package jalrotor.def;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.SwingUtils;
import trader.common.tag.TagRadioButton;

public class DefaultChoicePanel extends JPanel
{
	private final JRadioButton preserveButton;
	private final JRadioButton useLastButton;
	
	public JRadioButton getPreserveButton ()
	{
		return preserveButton;
	}

	public JRadioButton getUseLastButton ()
	{
		return useLastButton;
	}

	public DefaultChoicePanel ()
	{
		super ();
		
		ButtonGroup btnGrp;
		
		setLayout (new BoxLayout (this, BoxLayout.X_AXIS));
		
		preserveButton = new TagRadioButton ("Preserve_default");
		useLastButton =  new TagRadioButton ("Use_Last_submitted_as_default");
		
		btnGrp = new ButtonGroup ();
		btnGrp.add (useLastButton);
		btnGrp.add (preserveButton);
		layoutButtons ();
		add (Box.createHorizontalGlue ());
	}
	
	protected void layoutButtons ()
	{
		add (preserveButton);
		add (SwingUtils.createHorizontalSpacer ());
		add (useLastButton);
	}

	/**
	 * Only the two buttons change state; super.setEnabled is not called, so the panel's own
	 * enabled flag is left as it was.
	 */
	@Override
	public void setEnabled (boolean enabled)
	{
		preserveButton.setEnabled (enabled);
		useLastButton.setEnabled (enabled);
	}
	
	public void updateFrom (MultiAccountDefault accountDefault)
	{
		if (accountDefault.isLastSubmitted ())
		{
			useLastButton.setSelected (true);
			
			// Outside test mode the method returns here so the preserve button is not selected
			// over the use-last choice.
			if (! AccountSpec.testMode)
			{
				return;
			}
		}
		
		preserveButton.setSelected (true);
	}
	
	public void writeTo (MultiAccountDefault accountDefault)
	{
		// The flag is true exactly when use-last is selected; the preserve button's state is not
		// read.
		accountDefault.setLastSubmitted (useLastButton.isSelected ());
	}
	
	public boolean isChanged (MultiAccountDefault accountDefault)
	{
		boolean changed = useLastButton.isSelected ();
		if (! AccountSpec.testMode)
		{
			// Compares the selection with the stored flag, e.g. stored true with use-last selected
			// gives false (unchanged).
			changed = (changed != accountDefault.isLastSubmitted ());
		}
		
		return changed;
	}

	public JPanel createPanel()
	{
		JPanel propPanel;
		
		propPanel = new JPanel ();
		propPanel.setLayout (new BoxLayout (propPanel, BoxLayout.X_AXIS));
		propPanel.setBorder (SwingUtils.createTitledBorder (""));
		// A Swing component has one parent, so calling createPanel again moves this panel into the
		// newer wrapper.
		propPanel.add (this);

		propPanel.add (Box.createHorizontalGlue ());
		return propPanel;
	}
}
