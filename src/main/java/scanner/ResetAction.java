package scanner;

public class ResetAction
{
}
