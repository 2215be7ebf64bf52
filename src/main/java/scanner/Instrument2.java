package scanner;

public class Instrument2
{
}
