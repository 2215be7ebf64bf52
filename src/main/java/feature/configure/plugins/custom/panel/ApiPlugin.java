/*
 * Configuration node for API settings that builds its page the first time the panel is requested.
 * The page stacks the general API panel first and the trusted IP panel last. Only when the API is
 * enabled, a button to reset API order ids and, if any valid entries are stored, a list of trusted
 * IPs go between them. The reset handler asks for confirmation and then resets the order ids
 * through the app's API controller.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.ApiConfigPanel;
import feature.configure.panels.custom.driver_panels.IpListPanel;
import feature.configure.panels.custom.monitored_panels.TrustedIpPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;
import feature.messages.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

import jfix.OrderType;

import ji18n.Language;

import trader.common.SwingUtils;
import trader.common.tag.LabeledButton;
import trader.common.tag.Labels;

@SuppressWarnings("unchecked")
public class ApiPlugin extends GenericConfigNode {

    @Override
    public String tagName() {
        return "API";
    }

    @Override public int getPriority() {
        return 408;
    }

    public ApiPlugin(GenericConfigNode parent) {
        super(parent);
    }
    
    @Override 
    public ConfigPanel getPanel() {
        if (!isInitialized()) {
            setPanel(createPanel());
            setInitialized(true);
        }
        return super.getPanel();
    }

    private ConfigRoot createPanel() {
        ConfigRoot apiPanel = new ApiConfigPanel();
        ConfigRoot trustedPanel = new TrustedIpPanel(getApp());
        // Built before the enabled check, although it is only added when the API is enabled; null
        // means there is nothing valid to show.
        ConfigRoot trustedIps = createTrustedIpsPanel();
                        
        apiPanel.setBorder(SwingUtils.createTitledBorder("General_Border"));
        trustedPanel.setBorder(SwingUtils.createTitledBorder("Trusted_IP_Border"));

        ConfigRoot panel = new ConfigRoot();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.addChildPanel(apiPanel);
        panel.add(SwingUtils.createSpacer());
        // With the API disabled, the page holds only the general and trusted IP panels, with a
        // spacer between them.
        if (getApp().isApiEnabled()) {
            panel.add(createResetButtonPanel());
            panel.add(SwingUtils.createSpacer());
            if (trustedIps != null) {
                panel.addChildPanel(trustedIps);
                panel.add(SwingUtils.createSpacer());
            }
        }
        panel.addChildPanel(trustedPanel);
        panel.add(Box.createVerticalGlue());
        
        return panel;
    }

    private JPanel createResetButtonPanel()
    {
        JPanel panel = SwingUtils.createRowPanel(2);

        JButton resetButton = new LabeledButton("Reset_API_order_ids");
        resetButton.addActionListener(new ResetApiListener(this));
    
        panel.add(SwingUtils.createSpacer());
        panel.add(resetButton);
        panel.add(Box.createHorizontalGlue());

        return panel;
    }
    
	/**
	 * Lets code outside this class that holds an ApiPlugin run the private reset handler.
	 */
	static void invokeResetApiOrderIds(ApiPlugin zeroArgs)
	{
		zeroArgs.onResetApiOrderIDs();
	}
	
    private void onResetApiOrderIDs()
    {
    	// answer starts as whether the API service query is active. It selects the confirmation
    	// dialog below, or it is the final decision when WindowsPlugin.disabled is set.
    	boolean answer = getApp().getApiService().query(new LayoutFilter(this)).isActive();

    	// When the query was active, the confirmation text puts a warning before the message
    	// details; otherwise the plain confirmation is shown. Either way, answer becomes the
    	// result of the dialog.
    	if (!WindowsPlugin.disabled)
			answer = answer ?
				Messages.RESET_API_ORDER_IDS.confirmWithText(Language.get("Confirm_reset_API_order_warning") + "\n" + Messages.RESET_API_ORDER_IDS.getDetails().getText()) :
				Messages.RESET_API_ORDER_IDS.confirm();

    	if (answer) {
			getApp().getApiController().resetOrderIds();
		}
	 }

    private feature.configure.panels.generic.ConfigRoot createTrustedIpsPanel() {        
        // The list is raw, so each element is cast to String below.
        List list = getApp().getSettings().getApiSettings().getTrustedIps();
        if ((list == null) || list.isEmpty())
            return null;        

        List fixedList = new ArrayList();        
        for (Iterator ite = list.iterator(); ite.hasNext();) {
            String ip = (String)ite.next();
            // Only entries that OrderType.parse does not map to INVALID are kept; for example, of
            // three stored entries where one parses as INVALID, two reach the panel.
            if (!OrderType.INVALID.equals(OrderType.parse(ip, false))) {
                fixedList.add(ip);
            }
        }        
        
        // null is returned both when nothing is stored and when nothing is left after filtering,
        // and createPanel reads it as no panel.
        if (fixedList.isEmpty())
            return null;
        
        feature.configure.panels.generic.ConfigRoot trustedIps = new IpListPanel(fixedList.toArray());
        trustedIps.setBorder(Labels.ALLOWED_CLIENTS.createBorder());        
        return trustedIps;                
    }
}
