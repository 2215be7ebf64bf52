/*
 * Two message keys for an advertised tool, translated on each call so they follow the current
 * language; the description gets "..." appended.
 */
package obtator.feature.welcome;

import obtator.ji18n.Language2;

public class ToolDescriptor
{
    public String getTitle()
    {
        return Language2.getString( titleKey );
    }

    public String getDescription()
    {
        return Language2.getString( descriptionKey ) + "...";
    }

    ToolDescriptor(final String titleKey, final String descriptionKey)
    {
        this.titleKey = titleKey;
        this.descriptionKey = descriptionKey;
    }

    private final String titleKey;
    private final String descriptionKey;
}
