package scanner;

public class LocationTree
{
}
