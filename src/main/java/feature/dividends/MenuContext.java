package feature.dividends;

public class MenuContext
{
}
