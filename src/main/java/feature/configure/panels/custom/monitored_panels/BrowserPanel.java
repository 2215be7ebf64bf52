package feature.configure.panels.custom.monitored_panels;

import java.awt.FlowLayout;

import feature.configure.panels.generic.ConfigItem;
import feature.configure.panels.generic.ConfigRoot;

/**
 * The General page's browser section: the browser the user names for web pages (Settings'
 * getBrowser); left empty, the system's browser is meant.
 */
public class BrowserPanel extends ConfigRoot {

    public BrowserPanel() {
        setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
        ConfigItem browser = new ConfigItem("Browser") {
            protected Object getValue() { return getSession().getSettings().getBrowser(); }
            protected void setValue(Object value) { getSession().getSettings().setBrowser(value == null ? "" : (String) value); }
            protected boolean isNullable() { return true; }
        };
        browser.getComponent();
        add(browser);
        addConfigItem(browser);
    }
}
