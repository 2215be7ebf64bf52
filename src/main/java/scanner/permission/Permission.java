package scanner.permission;

public class Permission
{
}
