package scanner.similarproducts;

public class ResultPanel
{
}
