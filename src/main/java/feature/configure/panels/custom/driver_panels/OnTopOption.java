/*
 * Keeps the always-on-top setting and applies it to the frames through FrameSupport, but only
 * where OnTopSupport reports the feature as available.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import jclient.FrameSupport;

import veldaren.OnTopSupport;

import jutils.CommonUtils;

class OnTopOption extends SettingOption {

    OnTopOption(TablePanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Boolean(SettingsPanel.client().isAlwaysOnTop());
    }

    /**
     * When the feature is unavailable, the value is dropped and nothing is stored. The setting is
     * stored before the frames change, so if FrameSupport throws, the stored value remains and the
     * error is reported against the main frame.
     */
    @Override
    protected void setValue(Object value) {
        if(OnTopSupport.isAvailable()) {
            boolean onTop = ((Boolean) value).booleanValue();
            try {
                SettingsPanel.client().setAlwaysOnTop(onTop);
                FrameSupport.setAlwaysOnTop(onTop);
            }
            catch(Throwable t) {
                CommonUtils.reportError(SettingsPanel.client().getMainFrame(), "ontop");
            }
        }
    }

    final TablePanel owner;
}
