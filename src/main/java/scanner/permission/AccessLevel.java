package scanner.permission;

public class AccessLevel
{
}
