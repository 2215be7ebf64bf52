package lannovio;

public interface IRestrictedWindow {
    /** The kind of a window that is kept once a contract: the key its registry finds it by. */
    public static class Type {
        public static final Type MARKET_DEPTH_WINDOW = new Type("MARKET_DEPTH_WINDOW");
        public static final Type CLICK_TRADER_WINDOW = new Type("CLICK_TRADER_WINDOW");

        private final String name;

        private Type(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
