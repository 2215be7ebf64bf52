package ixnorel;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import optionmodel.OptionModel;

/**
 * Waits for the option model of a price subscription's contract to load; once told, the
 * subscription starts observing that model.
 */
public class OptionModelListener implements ChangeListener {
    final PriceTickSubscription subscription;

    OptionModelListener(PriceTickSubscription subscription) {
        this.subscription = subscription;
    }

    public void stateChanged(ChangeEvent event) {
        OptionModel model = (OptionModel) subscription.getRecord().getContract().getOptionModel();
        PriceTickSubscription.startObserving(subscription, model);
    }
}
