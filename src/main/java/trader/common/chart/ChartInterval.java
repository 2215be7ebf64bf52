package trader.common.chart;

import trader.common.tag.DescriptionTag;

/** A chart's bar interval, named by the tag of its toolbar button. */
public class ChartInterval {
    private final DescriptionTag tag;

    public ChartInterval(DescriptionTag tag) {
        this.tag = tag;
    }

    public DescriptionTag getTag() {
        return tag;
    }
}
