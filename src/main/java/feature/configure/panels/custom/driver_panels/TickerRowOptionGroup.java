/*
 * An OptionGroup subclass that declares no fields or methods itself.
 */
package feature.configure.panels.custom.driver_panels;

import feature.configure.panels.generic.OptionGroup;

public class TickerRowOptionGroup extends OptionGroup
{
}
