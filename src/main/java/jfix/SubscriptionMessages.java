package jfix;

import jalrotor.def.AccountSpec;

/** The account summary subscription messages, in their wire form. */
public class SubscriptionMessages {

    public static String subscribe(AccountSpec account, String[] tags, String models) {
        return AccountMessage.createFull(account, tags, models).toFixString();
    }

    public static String unsubscribe(AccountSpec account, String[] tags, String models) {
        return AccountMessage.createShort(account, tags, models).toFixString();
    }
}
