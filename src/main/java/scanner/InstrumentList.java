package scanner;

public class InstrumentList
{
}
