package jfix;

import jalrotor.def.AccountSpec;

/** The account summary subscription messages, in their wire form: user messages (35=U), as Connection.send(FixRequest) sends a request. */
public class SubscriptionMessages {

    public static String subscribe(AccountSpec account, String[] tags, String models) {
        return "35=U" + FixBase.FIELD_SEPARATOR + AccountMessage.createFull(account, tags, models).toFixString();
    }

    public static String unsubscribe(AccountSpec account, String[] tags, String models) {
        return "35=U" + FixBase.FIELD_SEPARATOR + AccountMessage.createShort(account, tags, models).toFixString();
    }
}
