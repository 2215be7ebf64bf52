/*
 * Holds only the write options icon, taken from the icon registry.
 */
package feature.optionhedger.write;

import trader.common.IconRegistry;
import trader.common.TitleButtonIcon;

public class WritePanel
{
    public static final TitleButtonIcon ICON = IconRegistry.WRITE_OPTIONS;
}
