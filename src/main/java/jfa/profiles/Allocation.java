package jfa.profiles;

import jxmlable.DontObfuscate;

/**
 * One account's share in an allocation profile.
 */
public class Allocation implements DontObfuscate {
    private String m_account;
    private double m_amount;

    public Allocation() {
    }

    public Allocation(String account, double amount) {
        m_account = account;
        m_amount = amount;
    }
}
