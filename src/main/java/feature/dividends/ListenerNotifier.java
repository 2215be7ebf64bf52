package feature.dividends;

public class ListenerNotifier implements Runnable
{
}
