package jalrorio.strategy.filter;

import jsecdef.HoverHandler;

/** Picks the items of a strategy that a filter keeps. */
public interface ItemPredicate {
    boolean accept(HoverHandler item);
}
