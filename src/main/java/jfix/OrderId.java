/*
 * Wraps a long id as an immutable value that compares, hashes and prints by its number.
 */
package jfix;

/** The id of an order. */
public class OrderId {
    private final long value;

    public OrderId(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OrderId && ((OrderId) o).value == value;
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits into the low 32, so ids 5 and 5 + 2^32 hash differently.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
