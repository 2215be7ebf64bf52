package trader.option;

import trader.option.data.OptionChainData;

/** The option trader as its filters and proxies see it; OptionPanel, OptionContext and OptionModule are the same trader, widened. */
public class OptionView extends OptionChainModel {
    private final OptionChainData chainData = new OptionChainData();

    /** The data of the chains the trader shows. */
    public OptionChainData getChainData() {
        return chainData;
    }
}
