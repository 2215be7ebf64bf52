package jfa.profiles;

import jxmlable.DontObfuscate;

/**
 * A named allocation profile: the share of each account and the profile's status (3 locks the
 * order size).
 */
public class AllocationProfile implements DontObfuscate {
    private String m_name;
    private ListOfAllocations m_allocations = new ListOfAllocations();
    private int m_status;

    public AllocationProfile() {
    }

    public AllocationProfile(String name, ListOfAllocations allocations, int status) {
        m_name = name;
        m_allocations = allocations;
        m_status = status;
    }

    public String getName() {
        return m_name;
    }

    public int getStatus() {
        return m_status;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
