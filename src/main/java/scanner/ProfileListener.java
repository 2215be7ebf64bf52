package scanner;

public class ProfileListener
{
}
