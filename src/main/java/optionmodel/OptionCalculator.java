package optionmodel;

/**
 * The calculator shared by the option analytics windows; closing a window releases it, and the
 * next window gets a new one.
 */
public class OptionCalculator
{
    private static OptionCalculator instance;

    public static synchronized OptionCalculator getInstance()
    {
        if (instance == null)
            instance = new OptionCalculator();
        return instance;
    }

    public void release()
    {
        synchronized (OptionCalculator.class) {
            if (instance == this)
                instance = null;
        }
    }
}
