/*
 * Same as the first range option, but for the client's second range value; the name and both tags
 * go to the base constructor.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import trader.common.tag.Tag;

class IntRangeOption2 extends SettingOption {

    IntRangeOption2(ReserveRestartPanel owner, String name, Tag firstTag, Tag secondTag) {
        super(name, firstTag, secondTag);
        this.owner = owner;
    }

    @Override
    protected Object getValue() {
        return new Integer(SettingsPanel.client().getSecondRangeValue());
    }

    /**
     * The value must be a non-null Integer. It is stored as given, with no range check here.
     */
    @Override
    protected void setValue(Object value) {
        SettingsPanel.client().setSecondRangeValue(((Integer) value).intValue());
    }

    final ReserveRestartPanel owner;
}
