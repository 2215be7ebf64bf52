package feature.company.issuer;

import java.util.ArrayList;
import java.util.List;

/** The issuer data a company holds, with the listeners told when it changes. */
public class IssuerInfo {
    final IssuerData data;
    private final List<IssuerListener> listeners = new ArrayList<IssuerListener>();

    public IssuerInfo(IssuerData data) {
        this.data = data;
    }

    public void addListener(IssuerListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void removeListener(IssuerListener listener) {
        listeners.remove(listener);
    }
}
