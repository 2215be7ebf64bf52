package jfix;

import java.util.ArrayList;

/** A list of contract id and exchange pairs, as a security definition request sends them. */
public class ArConidExchangePair extends ArrayList<ConidExchangePair> {
    private static final long serialVersionUID = 1L;

    public ArConidExchangePair() {
    }

    public ArConidExchangePair(int capacity) {
        super(capacity);
    }

    public ConidExchangePair pairAt(int index) {
        return get(index);
    }

    public static int count(ArConidExchangePair pairs) {
        return pairs == null ? 0 : pairs.size();
    }

    /** "conid@exchange" of each pair, separated by commas. */
    public String summary() {
        StringBuilder sb = new StringBuilder();
        for (ConidExchangePair pair : this) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(pair);
        }
        return sb.toString();
    }

    /** Writes the count (146) and then each pair from index from up to, not including, to. */
    public static void append(StringBuffer sb, ArConidExchangePair pairs, int from, int to) {
        FixBase.appendField(sb, 146, to - from);
        for (int i = from; i < to; i++) {
            pairs.get(i).append(sb);
        }
    }
}
