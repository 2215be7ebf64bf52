package feature.dividends;

public class PopupListener
{
}
