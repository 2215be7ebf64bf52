package talrenex;

import java.util.HashMap;
import java.util.Map;

import jclient.Contract2;

/**
 * What one writeAll run works on: the right of the options to write ('1' calls, '0' puts) and,
 * when set, the one underlying to write on (null for every stock position of the book).
 */
public class WriteState {
    private final char optionType;
    private final Contract2 underlying;
    /** The stock conid of each writer made in this run. */
    private final Map stocks = new HashMap();

    public WriteState(char optionType, Contract2 underlying) {
        this.optionType = optionType;
        this.underlying = underlying;
    }

    /** A stock position that this run writes on. */
    public boolean acceptsStock(Contract2 contract) {
        return contract != null && contract.isStock()
                && (underlying == null || underlying.getConId() == contract.getConId());
    }

    /** An option of this run's right: the options already written on a stock. */
    public boolean acceptsOption(Contract2 contract) {
        return contract != null && contract.isOption() && contract.getRight() == optionType;
    }

    public void register(Object writer, int stockConId) {
        stocks.put(writer, Integer.valueOf(stockConId));
    }

    /** An option of this run's right on the writer's stock. */
    public boolean isWrittenOn(Object writer, Contract2 option) {
        final Integer stock = (Integer) stocks.get(writer);
        return stock != null && acceptsOption(option) && option.getUnderlyingConid() == stock.intValue();
    }
}
