/*
 * Holds one public static int, mode, shared by all code; it starts at 0.
 */
package feature.configure.panels.custom.driver_panels;

public class PanelFlags
{
    public static int mode;
}
