/*
 * Declares no fields or methods, so its instances carry no state.
 */
package solleza.settings;

public class DisplaySettings
{
}
