package jalrorio;

import feature.description.EntryFilter;
import feature.description.EntryList;
import feature.description.HeaderEntry;
import feature.description.ValueEntry;

import jclient.Contract2;

import jfix.CharUtils;

import trader.common.tag.DescriptionTag;

/**
 * The description of a combination quote: its name, its legs and the ratio it is quoted in.
 */
public class QuoteDescriptor {
    private final String name;
    private final ComboLegs legs;
    private final double ratio;

    public QuoteDescriptor(String name, ComboLegs legs, double ratio) {
        this.name = name;
        this.legs = legs == null ? new ComboLegs() : legs;
        this.ratio = ratio;
    }

    public String getName() {
        return name;
    }

    public double getRatio() {
        return ratio;
    }

    public int legCount() {
        return legs.size();
    }

    public ComboLeg leg(int index) {
        return legs.getLeg(index);
    }

    public boolean isCombo() {
        return legs.isMultiLeg();
    }

    /**
     * For example "BUY" for side '1'.
     */
    public static String formatSide(char side) {
        return CharUtils.sideName(side);
    }

    /**
     * The legs as they are traded when the combination is traded on the given side, each with its
     * side and its quantity for the given quantity of the combination; for example, selling one
     * unit of a bought-call/sold-put combination lists "SELL 1 call" and "BUY 1 put".
     * @param filter keeps only the entries it accepts; null keeps all
     * @param withHeader whether a first line names the combination and its side
     */
    public EntryList getLegDescription(Contract2 contract, char side, double quantity, EntryFilter filter, boolean withHeader) {
        EntryList list = new EntryList(contract);
        if (withHeader) {
            list.add(new HeaderEntry(new DescriptionTag(formatSide(side)), formatSide(side) + " " + name));
        }
        for (int i = 0; i < legs.size(); i++) {
            ComboLeg leg = legs.getLeg(i);
            String legSide = formatSide(leg.isBuy(side) ? '1' : '2');
            double legQuantity = leg.getRatio() * quantity;
            String amount = legQuantity == Math.rint(legQuantity) ? String.valueOf((long) legQuantity) : String.valueOf(legQuantity);
            String symbol = leg.getContract() == null ? "" : leg.getContract().getSymbol();
            ValueEntry entry = new ValueEntry(new DescriptionTag(legSide), amount + " " + symbol, leg.getExchange());
            if (filter == null || filter.accept(entry)) {
                list.add(entry);
            }
        }
        return list;
    }

    /** The group of exchanges the combination quote stands for, named by the quote's name. */
    public QuoteDescriptor getExchangeGroup() {
        return this;
    }
}
