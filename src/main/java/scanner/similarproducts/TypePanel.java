package scanner.similarproducts;

public class TypePanel
{
}
