package scanner;

public class ManagerContext
{
}
