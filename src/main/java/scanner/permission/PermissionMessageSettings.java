package scanner.permission;

public class PermissionMessageSettings
{
}
