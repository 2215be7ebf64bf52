package jfix;

import jalrotor.def.AccountSpec;

import jclient.Contract2;

/** Who may hedge a combination delta neutral: an account named on a combination with legs that can be hedged. */
public class DeltaNeutralRules {
    public static boolean isEligible(String account, Contract2 contract) {
        return account != null && account.trim().length() > 0
            && contract != null && contract.isCombo() && contract.hasDeltaNeutralLegs();
    }

    public static boolean isEligible(AccountSpec account, Contract2 contract) {
        return account != null && isEligible(account.getAcctOrGroup(), contract);
    }
}
