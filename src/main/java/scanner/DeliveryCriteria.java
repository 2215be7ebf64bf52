package scanner;

public class DeliveryCriteria
{
}
