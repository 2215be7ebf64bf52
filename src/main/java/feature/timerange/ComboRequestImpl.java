/*
 * Subscribes to a combo's trading schedule: subscribe sends each leg's contract id to the
 * SecDefCache with one shared AggregatingListener, which merges the replies and calls the caller
 * back once every leg has answered; availability needs the combo enabled and valid.
 */
package feature.timerange;

import jclient.AppContext;
import jclient.Contract2;

public class ComboRequestImpl implements ComboRequest {

    private final Contract2 combo;

    public boolean isAvailable() {
        return !combo.isDisabled()
                && combo.isComboValid();
    }

    public void subscribe(SubscriptionListener listener) {
        AggregatingListener resultListener = new AggregatingListener(combo, listener);
        // Every leg reports into the same listener, whose expected count came from this leg list's
        // size.
        for (int i = 0; i < combo.getLegs().size(); i++) {
            AppContext.instance().getSecDefCache().request(combo.getLegs().get(i).getConId(), resultListener);
        }
    }

    public String getLabel() {
        return combo.getDisplayName();
    }

    public IRequestKey.RequestKeyType getRequestKeyType() {
        return IRequestKey.RequestKeyType.COMBO;
    }

    public ComboRequestImpl(Contract2 combo) {
        this.combo = combo;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o != null && o instanceof ComboRequestImpl &&
                this.combo.isSameAs(((ComboRequestImpl)o).combo);
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + combo.contentHash();
    }
}
