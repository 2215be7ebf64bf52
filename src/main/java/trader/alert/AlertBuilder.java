/*
 * Modal dialog that edits one new alert built from a single condition. setup asks the condition
 * for its UI section, makes the condition the only member of a fresh AlertData and lays the
 * section out above an activate checkbox. OK saves the section into the condition, then names,
 * stores and commits the alert. The third button instead stores the alert, listens to it and to
 * the alert store, and opens its settings with a wizard. onAlertChanged then brings the
 * originating window or tab forward once the alert has triggered, and release drops the listeners
 * and references once it triggers or stops being alive. Cancel empties the condition set and drops
 * the alert.
 */
package trader.alert;

import java.awt.Component;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import feature.wizard.UiWizards;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Instrument2;

import ji18n.Language;

import trader.common.SwingUtils;
import jutils.StringUtils;

import trader.alert.data.AlertData;
import trader.alert.data.AlertDataListener;
import trader.alert.data.AlertStoreListener;
import trader.alert.data.Condition;
import trader.alert.data.ConditionList;
import trader.alert.data.ConditionNames;
import trader.alert.data.PriceCondition;
import trader.alert.wizard.AlertWizardBuilder;
import trader.alert.wizard.ConditionSection;
import trader.common.LayoutUtils;
import trader.common.TraderException;
import trader.common.tag.Tags;
import trader.tab.TradingTab;

/**
 * Dialog to edit alert.<br>
 *
 * Dialog layout (<b>bold</b> symbolizes fixed components)
 * <table border="1" cellspacing="0" cellpadding="5" width="70%">
 * <tr><td><b>Parameters section</b></td></tr>
 *
 * <tr><td>
 *     <table width="100%">
 *     <tr>
 *         <td><b>Activate checkbox </b></td>
 *         <td width="50%"></td>
 *     </tr>
 *     </table>
 * </td></tr>
 *
 * <tr><td><b>OK | 3D | Cancel</b></td></tr>
 * </table>
 */
public class AlertBuilder extends SwingUtils 
{
	private static AppContext application() {
		return AppContext.current();
	}

    /**
     * Set to null by Cancel and by release. Without AlertCommand.flag, onAlertChanged and release
     * return at once when it is null.
     */
    private AlertData alertData = new AlertData( false);
    private Condition alert;
    /**
     * Built from the condition in setup. Without AlertCommand.flag, a null section makes setup
     * throw IllegalArgumentException.
     */
    private ConditionSection contentSection;
    private final JCheckBox activateCheck = Tags.ACTIVATE_CHECK.createCheckBox();
    /**
     * Page that was active at setup. When the alert triggers and the dialog window is not visible,
     * its tab is brought forward and this page is selected.
     */
    private AccountInfo parentTab;
    /**
     * Window brought to front when the alert triggers, chosen in setup from the focused window and
     * the given parent.
     */
    private Window window;    
    /**
     * Both listeners are registered only by the third button and removed only in release.
     */
    private final AlertDataListener changeListener = new AlertChangeListener( this);
    private final AlertStoreListener refreshListener = new AlertRefreshListener( this);
    /**
     * Set when the dialog closes: whether it was accepted.
     */
    private boolean confirmed;
    
    public AlertData alertData() {
        return alertData;
    }

    /**
     * A null frame falls back to the application's main frame as the dialog owner.
     */
    private AlertBuilder( final JFrame frame, final Condition alert) 
    {
    	super( (frame!=null)?frame:application().getMainFrame(), true);
        setup( frame, alert);
    }

    public AlertBuilder( final JDialog parent, final Condition filter, final String accessorId) 
    {
        super( (parent!=null)? parent: null, true);
        // accessorId becomes the alert's name, so saveAlertName keeps it instead of generating
        // one, unless it is empty.
        setup( parent, filter);
        alertData.setName( accessorId);
    }
    
    public AlertBuilder( final Condition condition)
    {
        this( null, condition);
    }

    public AlertBuilder( final JFrame selectedWindow, final Instrument2 instrument, final double value) 
    {
    	// Starts a price alert for the instrument at the given price.
    	this( selectedWindow, createAlert( instrument, value));
    }
    
    /**
     * Initializes the dialog for the given condition.
     */
    private void setup( final Window parent, final Condition alert) 
    {
    	boolean flag = AlertCommand.flag;
    	
        parentTab = application().getActivePage();
        // Example without AlertCommand.flag: if the focused window F differs from parent P, P is
        // used when F is the main frame and F otherwise; if F equals P, P is used.
        final Window dialogParent = AppContext.focusedWindow();
        // the focused window becomes the parent unless it is the main frame
        window = (dialogParent != parent || flag) ? 
                 ( !flag && dialogParent == application().getMainFrame()) 
                      ? parent
                      : dialogParent
                 : parent;  

        this.alert = alert;
        contentSection = this.alert.createSection();
        if( !flag) {
        	if( contentSection != null) {
        		// The condition becomes the alert's only condition. The checkbox starts selected,
        		// so the alert is active unless the user clears it.
        		alertData.getConditionSet().add( this.alert);
        		activateCheck.setSelected( true);

        		buildUi();
        	} else {
        		throw new IllegalArgumentException( "Condition type=" + this.alert.getType() + " can't create UI section.");
        	}
        }
        StringUtils.center( this);
    }
    
    private static PriceCondition createAlert(Instrument2 instrument, double price) {
        PriceCondition standard = ( PriceCondition) PriceCondition.TYPE.create();
        standard.setInstrument( instrument );
        standard.setPrice( price );
        return standard;
    }
    

    /**
     * Header title of the section, used as the dialog title. The header itself is hidden in
     * buildUi.
     */
    protected String alertName()
    {
        return contentSection.getHeader().getTitle();
    }

    private void onAlertChanged()
    {
        boolean flag = AlertCommand.flag;
        
        if( !flag && alertData == null ) {
            return;
        }
        // A triggered alert brings the visible dialog window forward, or else the original page's
        // tab. It then opens the alert's settings with editing switched off and releases the
        // dialog.
        boolean done = alertData.isTriggered();
    	if( !flag && done) {
            {
                if( window != null && window.isVisible()) {
                    window.toFront();
                } else if( parentTab != null ) {
                    TradingTab tab = application().getTabs().findTab( parentTab);
                    if( tab != null) {
                        tab.toFront();
                        tab.selectPage( parentTab);
                    }
                }
				AlertSettings settings = application().getSessionContext().getAlertManager().open( alertData);
				if( settings != null) {
					settings.setEditing( false);
				}
				release();
				return;
            }
        }
        if( !flag) {
        	// A live, untriggered alert keeps its listeners. Once it is no longer alive, the
        	// dialog lets go of it.
        	done = alertData.isAlive();
        }
    	if( !done) {
        	release();
        }
    }

    private void buildUi()
    {
        setTitle( alertName());

        JPanel formPanel = new JPanel();
        formPanel.setLayout( new BoxLayout( formPanel, BoxLayout.PAGE_AXIS));
        // The section must be a Component, or this cast throws ClassCastException.
        formPanel.add( LayoutUtils.align( ( Component) contentSection));
        formPanel.add( LayoutUtils.gap());
        formPanel.add( LayoutUtils.box( BoxLayout.LINE_AXIS, new Component[] {
                          LayoutUtils.gap(),
                          activateCheck,
                          Box.createHorizontalGlue()}));  
        formPanel.add( LayoutUtils.gap());
        
        setContent( formPanel);
        
        // Hidden because its title already serves as the dialog title.
        contentSection.getHeader().setVisible( false);
        okButton().setText( Tags.ACTIVATE_BUTTON.getText());
        // Clearing the preferred size lets the button size itself to the new Activate text.
        okButton().setPreferredSize( null);
        LayoutUtils.align( okButton());
        StringBuffer title = new StringBuffer( Tags.ADDITIONAL.getText()).append(" ").append( Tags.PARAMETERS.getLabel());
        setThirdButtonText( title.toString());
        okButton().setToolTipText( Language.getString( "Activate_alert_tip"));
        cancelButton().setToolTipText( Language.getString( "Discard_alert_tip"));
        thirdButton().setToolTipText( Language.getString( "Additional_parameters_tip"));

        // pack runs before the condition is loaded into the section, so the size comes from the
        // section as it was before loading.
        pack();
        contentSection.load( alert, true, null);
    }

    /**
     * Validates data and, when there are no problems, stores the alert.
     */
    @Override
    public boolean onOk()
    {
    	boolean flag = AlertCommand.flag;
    	
    	// validateInput saves the section into the condition and reports any TraderException. Only
    	// valid input is named, stored and committed.
    	boolean valid = validateInput();
        if( !flag && valid) {
        	saveAlertName();
            application().getAlertStore().store( alertData);
            alertData.commit();
        } else if( !flag) {
        	valid = false;
        }
        return valid;
    }
    
    /**
     * Keeps a name that is already set, such as an accessorId from the JDialog constructor. An
     * empty name is replaced by the condition's description.
     */
    private void saveAlertName() {
    	boolean flag = AlertCommand.flag;
    	
        if( flag || StringUtils.isEmpty( alertData.getName())) {
        	alertData.setName( alertNameValue());
        }    	
    }

    @Override
    public void onCancel()
    {
        // Clearing removes the condition added in setup before the reference is dropped.
        // Afterwards getAlert returns null and release does nothing.
        alertData.getConditionSet().clear();
        alertData = null;
    }

    /**
     * Stores the alert, opens its settings and starts a wizard for
     * the first of its conditions.
     */
    @Override
    public void on3dButn()
    {
    	boolean flag = AlertCommand.flag;
    	
    	boolean valid = false;
        // When AlertCommand.flag is clear, validate(false) always returns true, because a failed
        // save is neither reported nor rejected.
        if( flag || validate( valid)) {
        	valid = !flag;
            // Marks the dialog as accepted, so confirm returns true, before the dialog is
            // disposed.
            dispose2( valid);
            dispose();
            application().getAlertStore().store( alertData);
            // From here the dialog follows the stored alert and the store until release removes
            // these listeners.
            alertData.addListener( changeListener);
            application().getAlertStore().addListener( refreshListener);
            AlertSettings settings = application().getSessionContext().getAlertManager().open( alertData);
            // An unnamed alert gets the condition's description as its name in the settings
            // editor, not in alertData.
            if( settings != null && StringUtils.isEmpty( alertData.getName())) {
            	settings.getEditor().setName( alertNameValue());
            }
            if( flag || settings != null) {
            	ConditionList conditions = settings.getEditor().getConditions();
            	if( flag || conditions.size() > 0) {
            		// The wizard starts at the first condition of the editor's list.
            		UiWizards.open( AlertWizardBuilder.build( conditions, conditions.get( 0), true), settings);
            	}
            }
        }
    }

    /**
     * Validates data entry.
     *
     * @return true when data is ok
     */
    private boolean validateInput()
    {
        return validate( true);
    }
    
    // when errors are not reported, an invalid section is accepted
	private boolean validate( boolean valid) {
    	try
        {
            // Writes the section's input into the condition. A TraderException here marks the
            // input as invalid.
            contentSection.save( alert);
        }
        catch (TraderException e)
        {
            if( AlertCommand.flag) {
            	return valid;
            }
            if( valid) {
            	e.report();
            	return false;
            }
        }
        // Reached after a successful save, or after an unreported failure when valid is false. In
        // both cases the checkbox decides whether the alert is active.
        alertData.setActive( activateCheck.isSelected());
		return true;
	}

	private String alertNameValue() {
		return ConditionNames.describe( alert);
	}
	
    private void release() {
    	boolean flag = AlertCommand.flag;
    	
        if( !flag && alertData == null ) {
            return;
        }
        alertData.removeListener( changeListener);
        application().getAlertStore().removeListener( refreshListener);
        // With alertData gone, later release and onAlertChanged calls return at once when
        // AlertCommand.flag is clear.
        alertData = null;
        parentTab = null;
        window = null;
    }

    /**
     * Static entry points let other classes of this package reach the private members.
     */
    static void notifyAlertChanged( AlertBuilder builder) {
        builder.onAlertChanged();
    }

    static AlertData getAlertData( AlertBuilder builder) {
        return builder.alertData;
    }

    static void releaseDialog( AlertBuilder builder) {
        builder.release();
    }

    /**
     * Shows the modal dialog and waits until it closes; true when it closed accepted (OK with
     * valid input, or the additional parameters button).
     */
    public boolean confirm() {
        // Reset before showing because only dispose2 sets it while the modal dialog is open.
        confirmed = false;
        setVisible( true);
        return confirmed;
    }

    /**
     * The alert this dialog edits; null after Cancel.
     */
    public AlertData getAlert() {
        return alertData;
    }

    @Override
    public void dispose2( boolean accepted) {
        // Recorded before the superclass closes the dialog, so confirm sees it when setVisible
        // returns.
        confirmed = accepted;
        super.dispose2( accepted);
    }
}
