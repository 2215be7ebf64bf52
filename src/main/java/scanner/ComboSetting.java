/*
 * A Setting whose value is picked from a ValueList, with a rule for the default entry and a clone
 * that does not share the list.
 */
package scanner;

import jclient.AppContext;

import jfix.VolType;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

public class ComboSetting extends Setting
implements Cloneable, DontObfuscate {
    private static final String volatilityLabel = "Display volatility as";

    private ValueList m_valueList;

    public ValueList getValueList() {
        return m_valueList;
    }

    public void addValue(final SettingValueList settings, final Value val) {
        if (val == null) { return; }
        // The value is stored in the caller's list under this setting's code; a null value adds
        // nothing.
        settings.add(val.toSettingValue(getSettingCode()));
    }

    public Value getDefaultValue() {
        if (m_valueList == null || m_valueList.isEmpty()) { return null; }

        int defaultIdx = 0;
        // The first entry is the default, except for the volatility-display setting with exactly
        // two entries, where the application's volatility type decides. Example: two entries and
        // an ANNUAL type give index 1.
        if (StringUtils.equal(volatilityLabel, getDisplayName())) {
            if (m_valueList.size() == 2) {
                defaultIdx =
                        StringUtils.equal(
                            AppContext.getInstance().getSettings().getVolatilitySettings().getVolType(),
                            VolType.ANNUAL)
                        ? 1 : 0;
            }
            return (Value) m_valueList.get(defaultIdx);
        }
        else {
            return (Value) m_valueList.get(defaultIdx);
        }
    }

    public Object clone() {
        final ComboSetting copy = (ComboSetting) super.clone();
        copy.m_valueList = m_valueList == null ? null : (ValueList) m_valueList.clone();

        return copy;
    }
}
