package jfa;

/**
 * An entry that is known by an account name, the key under which a RandomAccessMap finds it.
 */
public interface Name {
    String getAccountName();
}
