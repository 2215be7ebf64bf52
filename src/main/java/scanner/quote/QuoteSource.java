package scanner.quote;

public class QuoteSource extends QuoteStore
{
}
