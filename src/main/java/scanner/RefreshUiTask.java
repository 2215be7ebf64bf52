package scanner;

public class RefreshUiTask
{
}
