/*
 * Configuration node that builds an exchanges panel on its first getPanel call and then returns
 * the stored panel while the initialized flag stays set.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

public class ExchangesPlugin extends GenericConfigNode {

    @Override 
    public String tagName() {
        return "QuickStockEntryExchanges";
    }

    @Override public int getPriority() {
        return 390;
    }

    public ExchangesPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override 
    public ConfigPanel getPanel() {
        // The flag is set only after setPanel, so if building the panel throws, the node stays
        // uninitialized and the next call tries again.
        if (!isInitialized()) {
            setPanel(createPanel());            
            setInitialized(true);                        
        }                
        return super.getPanel();
    }

	private feature.configure.panels.generic.ConfigRoot createPanel() {
		return new feature.configure.panels.custom.monitored_panels.ExchangesPanel();
    }   
}
