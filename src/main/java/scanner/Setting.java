/*
 * Holds a scanner setting's code and display name and can be copied through clone.
 */
package scanner;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
* A scanner setting.
*/
public class Setting
        implements Cloneable, DontObfuscate
{
    private static final long serialVersionUID = 1L;

    private String m_settingCode;
    private String m_displayName;

    public String getSettingCode()
    {
        return m_settingCode;
    }


    public String getDisplayName()
    {
        return m_displayName;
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
        // class.
        return null;
    }

}
