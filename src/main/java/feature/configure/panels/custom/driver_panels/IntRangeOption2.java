package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.SettingOption;
import feature.configure.panels.generic.SettingsPanel;

import trader.common.tag.Tag;

/**
 * Option for the second range value, using the same two-tag layout as the first.
 */
class IntRangeOption2 extends SettingOption {

    IntRangeOption2(ReserveRestartPanel paramSectionPanel, String s, Tag firstTag, Tag secondTag) {
        super(s, firstTag, secondTag);
        owner = paramSectionPanel;
    }

    @Override
    protected Object getValue() {
        return new Integer(SettingsPanel.client().getSecondRangeValue());
    }

    @Override
    protected void setValue(Object paramObject) {
        // The value must be an Integer; a null or other type fails on unboxing or cast.
        SettingsPanel.client().setSecondRangeValue(((Integer) paramObject).intValue());
    }

    final ReserveRestartPanel owner;
}
