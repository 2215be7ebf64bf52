package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import jclient.FrameSupport;

import veldaren.OnTopSupport;

import jutils.CommonUtils;

/**
 * Always-on-top option; when on-top support is not available, setting it does nothing.
 */
class OnTopOption extends SettingOption {

    OnTopOption(TablePanel paramActiveMessagePanelChoice, String s) {
        super(s);
        owner = paramActiveMessagePanelChoice;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isAlwaysOnTop());
    }

    @Override
    protected void setValue(Object paramObject) {
        boolean flag = OnTopSupport.isAvailable();
        if(flag) {
            flag = ((Boolean) paramObject).booleanValue();
            try {
                SettingsPanel.client().setAlwaysOnTop(flag);
                FrameSupport.setAlwaysOnTop(flag);
            }
            catch(Throwable throwable) {
                CommonUtils.reportError(SettingsPanel.client().getMainFrame(), "ontop");
            }
        }
    }

    final TablePanel owner;
}
