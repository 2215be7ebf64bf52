package scanner.similarproducts;

public class ReloadRunnable
{
}
