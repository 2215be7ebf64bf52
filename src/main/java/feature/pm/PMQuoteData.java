package feature.pm;

import java.awt.Color;

import jclient.Contract2;
import jclient.Order;

/**
 * The PM quote of a bond order: the Bonda bid and ask price and size (NaN while a side has
 * none), beside the TOMS quote that the order's contract holds in its PmData. The competitive
 * bid is the higher of the two venues' bids, the competitive ask the lower of their asks. Nothing
 * sets the bid and ask colours (no quote feed fills PM data), so they stay null.
 */
public class PMQuoteData {
    private double bondaBidPrice = Double.NaN;
    private double bondaBidSize = Double.NaN;
    private double bondaAskPrice = Double.NaN;
    private double bondaAskSize = Double.NaN;
    private Color bidColor;
    private Color askColor;

    public void setBondaBid(double price, double size) {
        bondaBidPrice = price;
        bondaBidSize = size;
    }

    public void setBondaAsk(double price, double size) {
        bondaAskPrice = price;
        bondaAskSize = size;
    }

    public Color getBidColor() {
        return bidColor;
    }

    public Color getAskColor() {
        return askColor;
    }

    /** The colour of the quote getCompetitiveQuote shows: the ask's when ascending, else the bid's. */
    public Color getQuoteColor(boolean ascending) {
        return ascending ? askColor : bidColor;
    }

    /** The TOMS ask, from the PmData of the order's contract. */
    public Object getTomsAskPrice(Order order) {
        PmData toms = tomsOf(order);
        return toms == null ? null : toms.getAskPrice(contractOf(order));
    }

    public Object getTomsAskSize(Order order) {
        PmData toms = tomsOf(order);
        return toms == null ? null : toms.getAskSize(contractOf(order));
    }

    public Object getBondaBidPrice(Order order) {
        return PmData.formatPrice(bondaBidPrice, contractOf(order));
    }

    public Object getBondaBidSize(Order order) {
        return PmData.formatSize(bondaBidSize);
    }

    public Object getBondaAskPrice(Order order) {
        return PmData.formatPrice(bondaAskPrice, contractOf(order));
    }

    public Object getBondaAskSize(Order order) {
        return PmData.formatSize(bondaAskSize);
    }

    /** The higher of the TOMS and Bonda bids; NaN when neither venue bids. */
    public double getBestBid(Order order) {
        PmData toms = tomsOf(order);
        double tomsBid = toms == null ? Double.NaN : toms.getBid();
        if (Double.isNaN(tomsBid)) {
            return bondaBidPrice;
        }
        return Double.isNaN(bondaBidPrice) ? tomsBid : Math.max(tomsBid, bondaBidPrice);
    }

    /** The lower of the TOMS and Bonda asks; NaN when neither venue offers. */
    public double getBestAsk(Order order) {
        PmData toms = tomsOf(order);
        double tomsAsk = toms == null ? Double.NaN : toms.getAsk();
        if (Double.isNaN(tomsAsk)) {
            return bondaAskPrice;
        }
        return Double.isNaN(bondaAskPrice) ? tomsAsk : Math.min(tomsAsk, bondaAskPrice);
    }

    public Object getCompetitiveBid(Order order) {
        return PmData.formatPrice(getBestBid(order), contractOf(order));
    }

    public Object getCompetitiveAsk(Order order) {
        return PmData.formatPrice(getBestAsk(order), contractOf(order));
    }

    /** The competitive ask when ascending (lowest offer first), else the competitive bid. */
    public Object getCompetitiveQuote(Order order, boolean ascending) {
        return ascending ? getCompetitiveAsk(order) : getCompetitiveBid(order);
    }

    private static Contract2 contractOf(Order order) {
        return order == null ? null : order.getContract();
    }

    private static PmData tomsOf(Order order) {
        Contract2 contract = contractOf(order);
        return contract == null ? null : contract.getPmData();
    }
}
