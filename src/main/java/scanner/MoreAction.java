package scanner;

public class MoreAction
{
}
