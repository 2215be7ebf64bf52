package scanner.permission;

public class PermissionSpec
{
}
