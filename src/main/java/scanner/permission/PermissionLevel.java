package scanner.permission;

public class PermissionLevel
{
}
