/*
 * A settings type with an empty body that declares no fields or methods.
 */
package solleza.settings;

public class SettingsBundle
{
}
