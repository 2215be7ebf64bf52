package scanner.permission;

import ji18n.Language;

/**
 * The access the scanner parameters give a scan type or filter, by its XML name. A restricted item
 * is shown marked as needing a permission, and is usable only with that permission; a denied one
 * is not offered, a hidden one not shown.
 */
public enum ScannerAccessLevel
{
    ALLOWED("allowed"),
    DEFAULT("default"),
    UNRESTRICTED("unrestricted"),
    RESTRICTED("restricted"),
    DENIED("denied"),
    HIDDEN("hidden");

    private final String xmlName;

    private ScannerAccessLevel(String xmlName)
    {
        this.xmlName = xmlName;
    }

    public String xmlName()
    {
        return xmlName;
    }

    /** The level of an XML name, ignoring case; DEFAULT for none or an unknown one. */
    public static ScannerAccessLevel fromXmlName(String name)
    {
        ScannerAccessLevel[] all = values();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].xmlName.equalsIgnoreCase(name == null ? "" : name.trim()))
                return all[i];
        }
        return DEFAULT;
    }

    /** Whether the item is always marked as needing a permission. */
    public boolean decoration()
    {
        return this == RESTRICTED;
    }

    /** Whether the item is marked for this user: restricted and not granted to him. */
    public boolean dynamicDecoration(UserPermissions permissions)
    {
        return this == RESTRICTED && (permissions == null || !permissions.isGranted(this));
    }

    public boolean isScanTypeEnabled(UserPermissions permissions)
    {
        return isUsable(permissions);
    }

    public boolean isFilterEnabled(UserPermissions permissions)
    {
        return isUsable(permissions);
    }

    private boolean isUsable(UserPermissions permissions)
    {
        if (this == DENIED || this == HIDDEN)
            return false;
        return this != RESTRICTED || (permissions != null && permissions.isGranted(this));
    }

    public String describe()
    {
        return Language.getText("Scanner_access_" + xmlName);
    }
}
