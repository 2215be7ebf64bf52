package optionmodel;

public class EquityOptionModelManager
{
    /**
     * Guard flag read by the model classes; 0 is the normal mode.
     */
    public static int guard;
}
