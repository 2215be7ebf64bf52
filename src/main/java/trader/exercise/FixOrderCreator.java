package trader.exercise;

import jclient.AppContext;

import jalrorio.SecDefRequest;

import jfix.ComboKey;

import jutils.StringUtils;

import trader.exercise.entry.ExerciseEntry;

/**
 * Starts the asynchronous creation of a combo order for an exercise entry.
 */
public class FixOrderCreator {
    /**
     * Builds the combo key for the given position and sends a security
     * definition request; the order itself is created by
     * {@link SmartComboPostProcessor} once the definition arrives.
     * 
     * @param positionIndex index of the position the combo is built from
     * @param contractSize  quantity of the order
     * @param option        the entry the order is created for
     */
    public void createFixOrder(int positionIndex, int contractSize, ExerciseEntry option) {
        ComboKeyBuilder comboKeyBuilder = new ComboKeyBuilder(positionIndex, option.isBuy());
        ComboKey comboKey = ComboKeyBuilder.comboKeyOf(comboKeyBuilder);

        double price;
        boolean buy = option.isBuy();
        // In stubbed mode the entry's side alone decides the sign of the price; sells get a
        // negative limit.
        if (ExerciseWindowManager.stubbed) {
            price = buy ? option.getPrice() : -1.0 * option.getPrice();
        } else {
            if (buy) {
                // A buy entry outside stubbed mode is sent with a zero price.
                price = 0.0;
            } else {
                // For a sell entry the side comes from the position's contract, so the sign
                // follows that side: price 2.5 on a sell contract gives -2.5.
                buy = ComboKeyBuilder.buySideOf(comboKeyBuilder);
                price = buy ? option.getPrice() : -1.0 * option.getPrice();
            }
        }

        SmartComboPostProcessor postProc = new SmartComboPostProcessor(this, comboKey,
                option, contractSize, price);
        // The order is built later, in the post processor's callback, not here.
        new SecDefRequest(postProc, comboKey, null, getClient(), null).send();

        StringUtils.log(
                "ComboFixOrderForOption.createFixOrder: secDefRequest sent for comboKey=" + comboKey);
    }

    /** Returns the shared client instance. */
    private static final AppContext getClient() {
        return AppContext.getInstance();
    }

    /** Returns the shared client instance to the other classes of this package. */
    static AppContext getSharedClient() {
        return getClient();
    }
}
