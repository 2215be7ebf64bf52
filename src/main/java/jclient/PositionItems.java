package jclient;

import jalrotor.def.AccountSpec;
import talrenex.TradeSource;

/** The position items of the session's position books (AppContext.ee()). */
public class PositionItems {
    private final AppContext context;

    public PositionItems(AppContext context) {
        this.context = context;
    }

    /** The item of the contract in the book of the account spec, made when missing. */
    public TradeSource c(AccountSpec spec, int conid) {
        return context.getPositionBooks().getPositionBook(spec).getOrCreateItem(conid);
    }
}
