package optionmodel;

public class Flags
{
}
