package scanner.permission;

public class UserPermissions
{
}
