/*
 * Holds one column's ArTickerEntry through a getter and setter; the no-argument constructor leaves
 * it null until setEntries runs.
 */
package trader.quotematrix;

import jclient.ArTickerEntry;

import jxmlable.DontObfuscate;

/**
 * The stored rows of one quote matrix column.
 */
public class MetaColumnContent implements DontObfuscate {
    private ArTickerEntry m_entries;

    public MetaColumnContent() {
    }

    public ArTickerEntry getEntries() {
        return m_entries;
    }

    public void setEntries(ArTickerEntry entries) {
        m_entries = entries;
    }
}
