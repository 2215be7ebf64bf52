package feature.market;

/** What a market needs when its values are compared: whether they are converted first. */
public class MarketInfo {
    private final Options options;

    public MarketInfo() {
        this(false);
    }

    protected MarketInfo(boolean needsConversion) {
        this.options = new Options(needsConversion);
    }

    public Options options() {
        return options;
    }

    public static class Options {
        private final boolean needsConversion;

        public Options(boolean needsConversion) {
            this.needsConversion = needsConversion;
        }

        public boolean needsConversion() {
            return needsConversion;
        }
    }
}
