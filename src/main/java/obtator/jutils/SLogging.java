package obtator.jutils;

public class SLogging {
    /** A logged warning; a forced one is reported even while another report is under way. */
    public static class Warning extends Throwable {
        private final boolean forced;

        public Warning(String message, boolean forced) {
            super(message);
            this.forced = forced;
        }

        public boolean isForced() {
            return forced;
        }
    }
}
