package scanner.filter;

public class AccessTag
{
}
