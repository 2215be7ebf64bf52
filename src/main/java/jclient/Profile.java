package jclient;

/** The session account's money profile: what its totals are counted in. */
public class Profile {
    private final AppContext context;

    Profile(AppContext context) {
        this.context = context;
    }

    /** The base currency's code (the "BASE" totals' currency); null until the account feed names it. */
    public String getBaseName() {
        return context.getPortfolio().getBaseCurrency();
    }
}
