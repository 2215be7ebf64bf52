package optionmodel;

import java.util.ArrayList;
import java.util.List;

public class OptionChain
{
    private final List listeners = new ArrayList();

    /**
     * Rows showing the chain's underlying listen to the chain while they are active.
     */
    public synchronized void addListener(OptionChainListener listener)
    {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public synchronized void removeListener(OptionChainListener listener)
    {
        listeners.remove(listener);
    }
}
