package scanner.defaulttickers;

public class DefaultTickerPopulator
{
}
