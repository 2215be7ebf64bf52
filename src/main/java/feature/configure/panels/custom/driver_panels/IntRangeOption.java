/*
 * Binds an integer option, built with two tags, to the client's range value: getValue boxes it as
 * an Integer, and setValue unboxes the given Integer and stores it.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import trader.common.tag.Tag;

class IntRangeOption extends SettingOption {

    IntRangeOption(ReserveRestartPanel owner, String name, Tag firstTag, Tag secondTag) {
        super(name, firstTag, secondTag);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Integer(SettingsPanel.client().getRangeValue());
    }

    /**
     * A value that is not an Integer fails the cast.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setRangeValue(((Integer) value).intValue());
    }

    final ReserveRestartPanel owner;
}
