package scanner;

public class InstrumentGroupList
{
}
