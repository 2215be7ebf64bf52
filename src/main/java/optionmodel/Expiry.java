package optionmodel;

public class Expiry
{
}
