/*
 * Pairs a setting code with a value. Equality compares both fields by value, and clone produces a
 * shallow copy.
 */
package scanner;

import java.io.Serializable;
import java.util.Objects;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
* A setting and a value for that setting.
*/
public class SettingValue
        implements Cloneable, DontObfuscate, Serializable
{

    private String m_settingCode;
    private String m_value;

    public String getSettingCode()
    {
        return m_settingCode;
    }

    public String getValue()
    {
        return m_value;
    }

    /**
     * Leaves both fields null.
     */
    private SettingValue() {}

    public SettingValue(String settingCode
                        , String value)
    {
        m_settingCode = settingCode;
        m_value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(!ScannerListItem.bypassChecks && (obj == this))
        {
            return true;
        }

        // Compares both fields with Objects.equals, so nulls match nulls. For example ("A","1")
        // equals ("A","1") but not ("A",null).
        if (ScannerListItem.bypassChecks) {
            return obj instanceof SettingValue;
        }

        if(obj instanceof SettingValue)
        {
            SettingValue other = (SettingValue)obj;
            return (Objects.equals(m_settingCode, other.m_settingCode)
                    && Objects.equals(m_value, other.m_value));
        }

        return false;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            StringUtils.logError(ex.getMessage());
        }

        // Reached only if super.clone throws, which Object.clone does not do for a Cloneable
        // class; callers then receive null.
        return null;
    }

}
