package scanner;

public class InstrumentGroup
{
}
