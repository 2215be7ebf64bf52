package scanner.permission;

public class PermissionChecker
{
}
