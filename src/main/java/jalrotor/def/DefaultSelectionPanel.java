/*
 * Top section of the default page: a preserve radio and a use-last radio in one group, followed by
 * a ToggledPanel whose nested container receives the components added through addComponent.
 * showDefault selects a radio from the stored useSpecifiedDefault flag and remembers that default
 * object, applyChoice writes the selection back into it, and refreshToggle enables the nested
 * components to match the use-last radio.
 */
package jalrotor.def;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import trader.common.tag.TagConstants;

import obtator.jutils.AppFlags;

/**
 *  Radio choice of the default source; the second choice enables the
 *  nested components.
 */
public class DefaultSelectionPanel extends JPanel
{
	private final JRadioButton preserveRadio;
	private final JRadioButton useLastRadio;
	private final JPanel radioContainer = new JPanel ();
	private final ToggledPanel toggledPanel;
	private final ActionListener listener;
	/**
	 * Set only by showDefault outside test mode; applyChoice dereferences it, so showDefault has
	 * to be called first.
	 */
	private MultiAccountDefault current;

	public DefaultSelectionPanel(ActionListener listener_)
	{
		super ();
		
		preserveRadio = TagConstants.PRESERVE_RADIO_TAG.createRadioButton ();
		useLastRadio = TagConstants.USE_LAST_RADIO_TAG.createRadioButton ();
		listener = listener_;
		// The ToggledPanel is built around the shared radioContainer, so components added later
		// still fall under its enable logic.
		toggledPanel = new ToggledPanel (useLastRadio, radioContainer);
		buildLayout ();
		add (Box.createVerticalGlue ());
	}

	protected void buildLayout ()
	{
		ButtonGroup btnGrp;
		JPanel preservePanel;
		JPanel useLastPanel;
		JPanel btnBox;
		boolean testMode = AccountSpec.testMode;
		
		btnGrp = new ButtonGroup ();
		btnGrp.add (preserveRadio);
		btnGrp.add (useLastRadio);
		radioContainer.setLayout (new BoxLayout (radioContainer, BoxLayout.Y_AXIS));
		
		preservePanel = new JPanel ();
		preservePanel.setLayout (new BoxLayout (preservePanel, BoxLayout.X_AXIS));
		preservePanel.add (preserveRadio);
		preservePanel.add (Box.createHorizontalGlue ());
		
		useLastPanel = new JPanel ();
		useLastPanel.setLayout (new BoxLayout (useLastPanel, BoxLayout.X_AXIS));
		useLastPanel.add (useLastRadio);
		useLastPanel.add (Box.createHorizontalGlue ());
		
		btnBox = new JPanel ();
		btnBox.setLayout (new BoxLayout (btnBox, BoxLayout.Y_AXIS));
		btnBox.add (preservePanel);
		btnBox.add (useLastPanel);
		
		setLayout (new BoxLayout (this, BoxLayout.Y_AXIS));
		add (btnBox);
		
		add (toggledPanel);
		
		if (testMode)
		{
			AppFlags.toggled = ! AppFlags.toggled;
		}
	}

	public void showDefault (MultiAccountDefault accountDefault)
	{
		if (! AccountSpec.testMode)
		{
			current = accountDefault;
			// useSpecifiedDefault true selects use-last; false, or test mode, falls through to
			// preserve.
			if (accountDefault.isUseSpecifiedDefault ())
			{
				useLastRadio.setSelected (true);
				return;
			}
		}
		
		preserveRadio.setSelected (true);
	}


	public boolean applyChoice ()
	{
		// Writes into the object given to showDefault rather than a copy; the result is always
		// true.
		current.setUseSpecifiedDefault (useLastRadio.isSelected ());
		return true;
	}

	/**
	 * Call once: each call adds the listener again, and a second registration would fire it twice
	 * per click.
	 */
	public void addListeners ()
	{
		preserveRadio.addActionListener (listener);
		useLastRadio.addActionListener (listener);
	}

	public void refreshToggle ()
	{
		// Re-reads the use-last radio and enables or disables the nested components to match.
		toggledPanel.loadSettings ();
	}

	public boolean isUseLastSelected ()
	{
		return useLastRadio.isSelected ();
	}

	public void addComponent (Component component)
	{
		// Components land in radioContainer, the panel that ToggledPanel enables and disables, not
		// in this panel directly.
		radioContainer.add (component);
	}
}
