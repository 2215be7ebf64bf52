package obtator.trader.common;

public class BrowserLauncher
{
}
