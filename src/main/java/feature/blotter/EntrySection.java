package feature.blotter;

import jalrotor.def.AccountSpec;

import ji18n.Language;

import jclient.OrderCreator;

/**
 * The blotter's manual order entry section.
 */
public class EntrySection {
    public static final String TITLE = Language.get("Manual_Order_Entry");

    /**
     * The ticket is for the given account.
     */
    static void applyAccount(OrderCreator ticket, String account) {
        ticket.setAccountSpec(AccountSpec.of(account));
    }
}
