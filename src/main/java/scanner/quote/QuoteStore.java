package scanner.quote;

public class QuoteStore
{
}
