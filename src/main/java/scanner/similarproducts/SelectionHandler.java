package scanner.similarproducts;

public class SelectionHandler
{
}
