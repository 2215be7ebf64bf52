package jclient;

public class RequestKey extends ComboDescriptor implements Comparable {

    /** Keys order by their index, then by their name (a missing name first). */
    public int compareTo(Object other) {
        RequestKey key = (RequestKey) other;
        if (getIndex() != key.getIndex()) {
            return getIndex() < key.getIndex() ? -1 : 1;
        }
        if (getName() == null) {
            return key.getName() == null ? 0 : -1;
        }
        return key.getName() == null ? 1 : getName().compareTo(key.getName());
    }
}
