package scanner.permission;

import feature.messages.MessageSettings;

/**
 * A message of the scanner about a permission: a scan type, filter or location the user may not
 * use. A question may be answered yes by default.
 */
public class PermissionMessageSettings extends MessageSettings
{
    public PermissionMessageSettings(int id, int messageKind)
    {
        super(id, messageKind);
    }

    public PermissionMessageSettings(int id, int messageKind, boolean defaultReply)
    {
        this(id, messageKind);
        setDefaultReply(defaultReply);
    }
}
