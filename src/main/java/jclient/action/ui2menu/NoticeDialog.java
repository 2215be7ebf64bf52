/*
 * Shows HTML content in a non-modal dialog owned by the main frame, with an OK button bar below
 * it. For users who are not internal, sections wrapped in the internal-only tag are removed before
 * the text is shown. Body text takes the current look's text color. checkUpgradeHistory decides,
 * once per upgrade, whether to queue the intro dialog on the event thread.
 */
package jclient.action.ui2menu;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JTextPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

import jclient.AppContext;

import belvalio.UpgradeHistory;

import veldaren.ToolPanel;
import veldaren.BaseDialog;
import veldaren.plaf.Flags;

import jutils.StringUtils;

import trader.action.SimpleAction;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

public class NoticeDialog extends BaseDialog {
	private static final int PADDING = 10;
	
	private static final String INTERNAL_ONLY_TAG = "ibonly";
	private AppContext client;

    /***
     * @return the client
     */
    private AppContext getClient() {
		return client;
	}

	private NoticeDialog(AppContext client, String content, String title) { 
        super(client.getMainFrame(), title, false);
        this.client = client;
        buildContent(content); 
    } 
    
    @Override
    public void setVisible(boolean b) {
        // Packing and centering happen only when showing, so each time the dialog opens it is
        // sized to its content and placed over its owner.
        if (b) {
        	pack();
        	StringUtils.centerOn(this, getOwner());
		}
    	super.setVisible(b);
    }

    //-------------------------------------------------------------- 
    // private helper 
    //-------------------------------------------------------------- 
    
    private void buildContent(String content) { 
        Container dialogContentPane = this.getContentPane();
        // A vertical box stacks spacer, message, spacer, button bar and spacer from top to bottom.
        dialogContentPane.setLayout(new BoxLayout(dialogContentPane, BoxLayout.Y_AXIS));
        
       dialogContentPane.add(SwingUtils.createSpacer());
       dialogContentPane.add(createMessagePane(content));
       dialogContentPane.add(SwingUtils.createSpacer());
       dialogContentPane.add(createButtonBar());  
       dialogContentPane.add(SwingUtils.createSpacer());  

       setResizable(false); 
    } 
    
	private JTextPane createMessagePane(String content) {
		/*
		 *  Any part tagged with <ibonly> </ibonly> is shown only to internal users
		 *  and is removed for everyone else.
		 */

		if (!getClient().getUserInfo().isInternalUser()) {
			content = stripTag(content, NoticeDialog.INTERNAL_ONLY_TAG, "");
		} 
		
		HTMLEditorKit kit = new HTMLEditorKit();
		StyleSheet ss = kit.getStyleSheet();
		StyleSheet style = new StyleSheet();
		style.addStyleSheet(ss);
		// toHex turns Color(255, 0, 128) into "#ff0080".
		style.addRule("body { color: " + toHex(Flags.current().getTextColor()) + "} ");
		// HTMLEditorKit's style sheet is shared by all kits by default. The colored sheet is
		// therefore in place only while setEditorKit creates this pane's document, and the
		// original sheet is put back before returning.
		kit.setStyleSheet(style);
		
        JTextPane pane = new JTextPane();
        pane.setEditorKit(kit);
        // JEditorPane fires hyperlink events only when it is not editable, so the listener added
        // next depends on editing being off.
        pane.setEditable(false); 
        pane.setOpaque(true); 
        pane.addHyperlinkListener(new HyperlinkOpener(this)); 
        pane.setText(content);
        pane.setBorder(BorderFactory.createEmptyBorder(PADDING, PADDING, PADDING, PADDING));
		
		kit.setStyleSheet(ss);
		return pane;
	}
    
    private Container createButtonBar() { 
        SimpleAction act = new CloseWindowAction(this, TagConstants.OK);
        JButton okButton = act.createButton();
        // The same action serves as the OK button's action and as the root pane's cancel action.
        // As the default button, OK also answers Enter.
        SwingUtils.registerCancelAction((RootPaneContainer)this, (ActionListener)act);
        getRootPane().setDefaultButton(okButton);
        
        ToolPanel buttonPanel = new ToolPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS)); 
        buttonPanel.add( Box.createHorizontalGlue() );
        buttonPanel.add( okButton );  
        buttonPanel.add(SwingUtils.createSpacer());
        buttonPanel.finishLayout();
        return buttonPanel; 
    } 
    
	private static String stripTag(String s, String element, String replacement) {
		// The match is non-greedy, so each tagged section is removed on its own. The opening tag
		// may carry attributes. With DOTALL, '.' also crosses line breaks, and '.+?' needs at
		// least one character of content.
		return s.replaceAll("(?s)<" + element + ".*?>.+?</" + element + "\\s*>", replacement);
	}

    
	private static String toHex(Color c) {
		return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
	}

	public static boolean checkUpgradeHistory() {
		boolean ret;

		// Without an application instance the upgrade history is not read, and the result is
		// false.
		AppContext app = (AppContext.hasInstance()) ? AppContext.getInstance() : null;
		if (app == null) return false;

		// after an upgrade, show the intro dialog if the application asks for it
		UpgradeHistory h = app.getSettings().getUpgradeHistory();
		ret = h.isUpgraded();
		if (ret) {
			// Returns true only when an upgrade was recorded and the application wants the welcome
			// shown. The upgraded flag is cleared either way, so later calls return false until
			// the next upgrade.
			if ((ret = app.shouldShowWelcome())) {
				SwingUtilities.invokeLater(new IntroDialogTask(app));
			}
			
			h.setUpgraded(false);
		}
		
		return ret; 
	}

	/**
	 * Builds the dialog through the private constructor.
	 */
	NoticeDialog(AppContext client, String content, String title, HyperlinkOpener opener) {
		this(client, content, title);
	}

}
