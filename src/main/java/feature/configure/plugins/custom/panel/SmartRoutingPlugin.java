/*
 * Configuration node for smart routing settings. It builds the routing panel from the app's smart
 * routing object on the first request and shows it wrapped. applyChanges goes straight to the
 * unwrapped panel.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.ConfigNodeAction;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

public class SmartRoutingPlugin extends GenericConfigNode {

    @Override
    public String tagName() {
        return "SmartRouting";        
    }

    @Override
    public int getPriority() {
        return 251;
    }

    public SmartRoutingPlugin(GenericConfigNode parent) {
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

    @Override
    public void applyChanges(boolean ok) throws ConfigNodeAction {
        // If the panel was never built there is nothing to apply; the base applyChanges is not
        // called from this method at all.
        if (routingPanel == null)
            return;
        routingPanel.applyChanges(ok);
    }

    private ConfigRoot createPanel() {
        // Keeps the raw routing panel so that applyChanges can pass the call on to it; what the tree
        // holds is the wrapper.
        routingPanel = getApp().getRoutingSettings().getSmartRouting().createConfigPanel();
        // The tree gets the wrapper, while the field keeps the inner panel that applyChanges
        // needs.
        return wrapPanel(routingPanel);        
    }
    
    private ConfigPanel routingPanel;
}
