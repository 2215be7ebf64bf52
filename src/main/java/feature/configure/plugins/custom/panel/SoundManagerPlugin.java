/*
 * Configuration node that builds a sound settings panel for the app, with false as its flag, on
 * the first request. It returns the same panel on later calls while the initialized flag stays
 * set.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel;
import feature.configure.plugins.generic.GenericConfigNode;

public class SoundManagerPlugin extends GenericConfigNode {

    @Override 
    public String tagName() {
        return "SoundManager";        
    }

    @Override public int getPriority() {
        return 156;
    }

    public SoundManagerPlugin(GenericConfigNode parent) {
        super(parent);
    }

    @Override 
    public ConfigPanel getPanel() {
        if (!isInitialized()) {
            // The flag is set only after the panel is built, so a failed build is retried on the
            // next call.
            setPanel(createPanel());            
            setInitialized(true);                        
        }                
        return super.getPanel();
    }

	private feature.configure.panels.generic.ConfigRoot createPanel() {
		return new feature.configure.panels.custom.monitored_panels.SoundSettingsPanel(getApp(), false);
    }

}
