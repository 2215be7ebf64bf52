package scanner;

public class Location
{
}
