/*
 * Configuration node for the summary layout's columns. It builds a SummaryColumnsPanel once and
 * refreshes its selection on every getPanel call, not only the first.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.monitored_panels.SummaryColumnsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import jalrotor.summary.SummaryLayout;

public class SummaryColumnsPlugin extends GenericConfigNode {


    @Override 
    public String tagName() {
        return "Summary_Columns";        
    }

    public SummaryColumnsPlugin(GenericConfigNode parent) {
        super(parent);
    }
    
    @Override 
    public ConfigPanel getPanel() {
        if (!isInitialized()) {
            setPanel(createPanel());
            setInitialized(true);
        }
        
        // the selection needs a refresh each time the panel is requested
        ConfigPanel panel = super.getPanel();
        
        // Only a SummaryColumnsPanel is refreshed; any other stored panel is returned as it is.
        if (panel instanceof SummaryColumnsPanel)
        	((SummaryColumnsPanel)panel).refreshSelection();
        return panel;
    }

    private ConfigRoot createPanel() {       
        // The panel is given the live summary layout together with SummaryLayout.COLUMNS.
        return new SummaryColumnsPanel(getApp().getSettings().getLayouts().getSummaryLayout(), SummaryLayout.COLUMNS);        
    }
    
}
