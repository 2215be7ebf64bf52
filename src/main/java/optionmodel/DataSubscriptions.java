package optionmodel;

public class DataSubscriptions
{
}
