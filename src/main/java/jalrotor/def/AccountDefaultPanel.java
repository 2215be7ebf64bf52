/*
 * Builds the account-default configuration page and moves its state between the stored settings
 * and the widgets. The constructor nests a ResizablePopup and the default choice panel inside
 * DefaultSelectionPanel's radio container, then resets the pane group and wires the radio
 * listener. load reads the MultiAccountDefault from the settings and pushes it into each widget;
 * save pulls the widgets back into that same object and, outside test mode, stores it.
 */
package jalrotor.def;

import feature.configure.ConfigNodeAction;

import feature.configure.panels.generic.ConfigRoot;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import trader.common.SwingUtils;

// Configuration panel for the default account and model choice.

public class AccountDefaultPanel
	extends ConfigRoot
{
  private final ResizablePopup selector;
  
  private final PaneGroup paneGroup = new PaneGroup ();
  
  private final ActionListener listener = new TargetMoveListener (this);

  private final DefaultChoicePanel defaultPanel = new DefaultChoicePanel ();
  private final DefaultSelectionPanel selectionPanel;
  private MultiAccountDefault accountDefault;

	public AccountDefaultPanel()
	{
		ButtonGroup grp;
		
		// The group is handed to the popup; the panel keeps no reference of its own.
		grp = new ButtonGroup ();
		selectionPanel = new DefaultSelectionPanel (listener);
	  selector = new ResizablePopup (grp, paneGroup);
	 
	  // Layout must exist before initialize, which registers listeners on radios that buildLayout
	  // has already placed.
	  buildLayout ();
	  initialize ();
	}
	

	private void buildLayout ()
	{
		JPanel defPanel;
		
		setLayout (new BorderLayout ());
	
		selector.setIncludeGroups (true);
		selector.buildComponents ();
	
		selector.getPanel ().add (Box.createVerticalGlue ());
		defPanel = defaultPanel.createPanel ();
		// Everything added here goes into the selection panel's radio container, so its
		// ToggledPanel enables or disables the popup and the choice buttons together.
		selectionPanel.addComponent (selector);
		selectionPanel.addComponent (SwingUtils.createVerticalSpacer ());
		selectionPanel.addComponent (defPanel);
	
		add (selectionPanel, BorderLayout.NORTH);
	}
	
	private void initialize ()
	{
		paneGroup.resetAll ();
		selectionPanel.addListeners ();
	}
	

  /**
   * Enables the default choice buttons to match the selection.
   */

  private void refreshState()
  {
    selectionPanel.refreshToggle ();
  	// The preserve and use-last buttons are only enabled while the selection panel's use-last
  	// radio is selected.
  	defaultPanel.setEnabled (selectionPanel.isUseLastSelected ());
  }
  
  
  @Override
  public void save(boolean applyChanges) throws ConfigNodeAction
  {
  	try
    {
  		// Panes are saved first, then the selection and choice flags are written into the same
  		// accountDefault object that is stored below.
  		paneGroup.saveAll ();
  		selectionPanel.applyChoice ();
  		defaultPanel.writeTo (accountDefault);
    	
    	if (! AccountSpec.testMode)
    	{
    		if (applyChanges)
		  	{
		  		paneGroup.applyAll ();
		    }
    	
	    	 // Only reached outside test mode, so in test mode the edits stay in accountDefault
	    	 // and are never pushed to the settings.
	    	 getConfigContext ().getSettings ().getAccountDefaults ().setMultiAccountDefault (accountDefault, true);
    	}
    }
    catch (Exception e)
    {
      // Any failure, including a TraderException from a pane, is reported as a ConfigNodeAction
      // carrying the original message.
      throw new ConfigNodeAction (getOwnerNode(), this, e.getMessage(), false);
    }
  }
  
  
  @Override
  public void load()
  {
  	// load must run before save: save writes into this object and into the selection panel's
  	// current default, and both are set only here.
  	accountDefault = getConfigContext ().getSettings ().getAccountDefaults ().getMultiAccountDefault ();
		selectionPanel.showDefault (accountDefault);
  	defaultPanel.updateFrom (accountDefault);
  	// The popup's own default radio is hidden because the page's selection radios decide the
  	// default instead.
  	selector.getDefaultRadio ().setVisible (false);
  	selector.setAccount (accountDefault, true);
  	
  	refreshState ();
  }


	/**
	 * Package-level access to refreshState for code that holds only a panel reference.
	 */
	static void refreshPanel (AccountDefaultPanel panel)
	{
		panel.refreshState ();		
	}

}
