package optionmodel;

/**
 * The option model parameters of a contract; loaded once the model service has sent the
 * contract's price model (until then a volatility tooltip asks for it).
 */
public class ModelParams
{
    private boolean loaded;

    public boolean isLoaded()
    {
        return loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }
}
