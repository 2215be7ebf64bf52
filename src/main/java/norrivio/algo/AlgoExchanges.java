package norrivio.algo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exchanges an algo order may route to, read from a contract's exchange list text
 * (the comma separated valid exchanges of its security definition, e.g. "SMART,ISLAND,ARCA").
 */
public class AlgoExchanges {
    private final List<String> exchanges = new ArrayList<>();

    public AlgoExchanges(String text) {
        if (text == null) {
            return;
        }
        for (String part : text.split("[,;]")) {
            String exchange = part.trim();
            if (!exchange.isEmpty() && !exchanges.contains(exchange)) {
                exchanges.add(exchange);
            }
        }
    }

    public List<String> getExchanges() {
        return Collections.unmodifiableList(exchanges);
    }

    public boolean contains(String exchange) {
        return exchange != null && exchanges.contains(exchange.trim());
    }

    public boolean isEmpty() {
        return exchanges.isEmpty();
    }

    public int size() {
        return exchanges.size();
    }

    /** The exchanges as the comma separated text they were read from. */
    @Override
    public String toString() {
        return String.join(",", exchanges);
    }
}
