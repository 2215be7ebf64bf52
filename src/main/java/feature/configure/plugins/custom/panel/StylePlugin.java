/*
 * Configuration node whose page stacks the style, font and color settings panels in one column.
 * The page is built once, on the first getPanel call.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.custom.driver_panels.ColorSettingsPanel;
import feature.configure.panels.custom.driver_panels.StyleSettingsPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import veldaren.plaf.GridBagBuilder;

import trader.common.SwingUtils;

public class StylePlugin extends GenericConfigNode{

    @Override 
    public String tagName() {
        return "Style";        
    }

    public StylePlugin(GenericConfigNode parent) {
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
        ConfigRoot masterPanel = new ConfigRoot();
        // One constraint set serves every row: column 0, full horizontal weight, no vertical
        // weight, anchored to the top left and stretched across.
        GridBagBuilder masterLayout = new GridBagBuilder(masterPanel,
                new GridBagConstraints[] {new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                        GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)});
        // Each settings panel is followed by a spacer row, so three panels give six rows.
        masterLayout.addRow((Component) new StyleSettingsPanel());
        masterLayout.addRow(SwingUtils.createSpacer());
        masterLayout.addRow((Component) new feature.configure.panels.custom.monitored_panels.FontSettingsPanel());
        masterLayout.addRow(SwingUtils.createSpacer());
        masterLayout.addRow((Component) new ColorSettingsPanel());
        masterLayout.addRow(SwingUtils.createSpacer());
        // finish is called after the last row and before the panel is returned.
        masterLayout.finish();
        return masterPanel;
    }
}
