package obtator.trader.common;

/**
 * Something that shows a help topic when opened.
 */
public abstract class HelpAction
{
    public abstract void showHelp();

    public void open()
    {
        showHelp();
    }
}
