package scanner;

public class Subscriber
{
}
