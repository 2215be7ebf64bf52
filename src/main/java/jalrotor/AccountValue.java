package jalrotor;

import jalrotor.def.AccountSpec;

import jutils.StringUtils;

/**
 * One account value as the feed sends it: its account, currency and text, and a level that colours
 * the margin tables (0 is normal). Its name is the subclass's (getAccountCode).
 */
public abstract class AccountValue {
    private AccountSpec spec;
    private final String currency;
    private final int level;
    private String value;

    public AccountValue(AccountSpec spec, String currency, int level, String value) {
        this.spec = spec;
        this.currency = currency;
        this.level = level;
        this.value = value;
    }

    public AccountSpec getSpec() {
        return spec;
    }

    /**
     * The value's name as the feed sends it, with the segment suffix (-S, -C or -F) where it has
     * one; the account is getSpec()'s.
     */
    public abstract String getAccountCode();

    public String getCurrency() {
        return currency;
    }

    public int getLevel() {
        return level;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The value as a number; Double.MAX_VALUE when it is not one.
     */
    public double getAmount() {
        return jutils.NumberUtils.parseDouble(value);
    }
}
