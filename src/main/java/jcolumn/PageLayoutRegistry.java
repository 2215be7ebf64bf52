package jcolumn;

/**
 * The layout types under the name the configuration sections use for them: the named layouts are
 * those of {@link TradingLayoutType}.
 */
public abstract class PageLayoutRegistry extends TradingLayoutType {
    private PageLayoutRegistry(String name) {
        super(name);
    }
}
