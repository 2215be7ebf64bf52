/*
 * Config tree node whose panel stacks settings sections vertically. The order is table and browser
 * sections with titled borders, optional language and URL sections, extra settings, and the order
 * wizard, separated by spacers and closed with vertical glue. The panel is built once on first
 * request and cached in the base node.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.language.Languages;
import feature.configure.panels.custom.driver_panels.OrderWizardPanel;
import feature.configure.panels.custom.driver_panels.TablePanel;
import feature.configure.panels.custom.monitored_panels.BrowserPanel;
import feature.configure.panels.custom.monitored_panels.ExtraSettingsPanel;
import feature.configure.panels.custom.monitored_panels.LanguagePanel;
import feature.configure.panels.custom.monitored_panels.UrlPanel;
import feature.configure.panels.generic.ConfigPanel;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import javax.swing.Box;
import javax.swing.BoxLayout;

import trader.common.SwingUtils;
import obtator.trader.common.url.UrlSettings;

public class GeneralSettingsPlugin extends GenericConfigNode {

	public GeneralSettingsPlugin(GenericConfigNode parent) {
		super(parent);
	}

	@Override
	public String tagName() {
		return "GeneralSettings";
	}

	@Override
	public ConfigPanel getPanel() {
        if(!WindowsPlugin.disabled) {
        if (!isPanelCreated()) {
            setPanel(buildPanel());
            setPanelCreated(true);
        }
        }
		return super.getPanel();
	}

    private ConfigRoot buildPanel()
    {
        ConfigRoot browserPanel = new BrowserPanel();
        ConfigRoot tablePanel = new TablePanel();

        tablePanel.setBorder(SwingUtils.createTitledBorder("General_Border"));
        browserPanel.setBorder(SwingUtils.createTitledBorder("Browser_Border"));

        ConfigRoot result = new ConfigRoot();
        // A Y_AXIS BoxLayout stacks sections in the order they are added, so the add sequence
        // below is the on-screen order.
        result.setLayout(new BoxLayout(result, BoxLayout.Y_AXIS));

        result.addPanel(tablePanel);
        result.add(SwingUtils.createSpacer());

        result.addPanel(browserPanel);

        // language panel only when languages are available
        int length = Languages.getAll().length;
        // length is reused. Inside this block it becomes a 0/1 URL flag, but with
        // WindowsPlugin.disabled set it keeps the language count. Example: with 3 languages, URL
        // settings off and the flag clear, the panel gets a language section and no URL section.
        // With the same data and the flag set, it gets no language section but does get a URL
        // section, since length stays 3.
        if (!WindowsPlugin.disabled) {
            if (length > 0) {
                result.add(SwingUtils.createSpacer());
                result.addPanel(new LanguagePanel());
            }
            length = UrlSettings.getInstance().isEnabled() ? 1 : 0;
        }
        
		if (length != 0) {
			result.add(SwingUtils.createSpacer());
			result.addPanel(new UrlPanel());
		}

        result.add(SwingUtils.createSpacer());
        result.addPanel(new ExtraSettingsPanel());
        
        result.add(SwingUtils.createSpacer());
        result.addPanel(new OrderWizardPanel());
 
        //fill
        result.add(Box.createVerticalGlue());
        return result;
    }    	
}
