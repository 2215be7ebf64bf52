package trader.alert.data;

import jclient.Instrument2;
import trader.alert.wizard.ConditionSection;

/** The price of an instrument is at or above (or at or below) a given price. */
public class PriceCondition extends Condition {
    public static final Condition.Type TYPE = new Condition.Type("Price") {
        @Override
        public Condition create() {
            return new PriceCondition();
        }
    };

    private Instrument2 instrument;
    private double price = Double.MAX_VALUE;
    private boolean above = true;
    private double lastPrice = Double.MAX_VALUE;

    @Override
    public Condition.Type getType() {
        return TYPE;
    }

    public Instrument2 getInstrument() {
        return instrument;
    }

    public void setInstrument(Instrument2 instrument) {
        this.instrument = instrument;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /** True when the condition holds at or above the price, false at or below it. */
    public boolean isAbove() {
        return above;
    }

    public void setAbove(boolean above) {
        this.above = above;
    }

    /** The last price the instrument traded at, which the condition is checked against while the instrument's quote has none. */
    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    @Override
    public boolean isMet() {
        double last = instrument != null && instrument.getMarketData().hasLastPrice() ? instrument.getMarketData().getLastPrice() : lastPrice;
        if (price == Double.MAX_VALUE || last == Double.MAX_VALUE) {
            return false;
        }
        return above ? last >= price : last <= price;
    }

    @Override
    public Condition copy() {
        PriceCondition c = new PriceCondition();
        copyTo(c);
        return c;
    }

    protected void copyTo(PriceCondition c) {
        c.instrument = instrument;
        c.price = price;
        c.above = above;
        c.lastPrice = lastPrice;
    }

    @Override
    public ConditionSection createSection() {
        return new ConditionSection(ConditionNames.describe(this));
    }
}
