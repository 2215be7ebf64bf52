package jalrotor;

import jalrotor.def.AccountSpec;

import jfix.FixReader;

/**
 * One value of the account feed, as the server answers the account request and the summary
 * subscription (a user message, 35=U, with the account message's id, 6040=55): the account (6160),
 * the contract of a position's value (6008; none for the account's own values), the value's name
 * (6374, the tag the subscription names its values in), its text (58) and its currency (15).
 */
public class AccountUpdate {
    public static final int MESSAGE_ID = 55;

    private final AccountSpec spec;
    private final int conid;
    private final String key;
    private final String value;
    private final String currency;

    public AccountUpdate(FixReader fields) {
        spec = new AccountSpec(fields.get(6160), null);
        conid = fields.getInt(6008);
        key = fields.get(6374);
        value = fields.get(58);
        currency = fields.get(15);
    }

    /** Whether the fields are a value of the account feed. */
    public static boolean isUpdate(FixReader fields) {
        return fields.getInt(6040) == MESSAGE_ID && fields.get(6160) != null && fields.get(6374) != null;
    }

    public AccountSpec getSpec() {
        return spec;
    }

    /** The contract of a position's value; 0 for a value of the account. */
    public int getConid() {
        return conid;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCurrency() {
        return currency;
    }

    public String toString() {
        return spec + (conid != 0 ? " " + conid : "") + " " + key + "=" + value + " " + currency;
    }
}
