package trader.quotematrix;

public class QuoteMatrixSorterAlgo {
    /**
     * Kinds of quote matrix sort: a direction (ascending, descending, or one of them no longer
     * matching the rows), the groups it covers, or the request to stop sorting.
     */
    public static enum SortType {
        ASCENDING,
        DESCENDING,
        ASCENDING_BROKEN,
        DESCENDING_BROKEN,
        THIS_GROUP,
        ALL_GROUP,
        DEACTIVATE_SORT;

        public static int flag;
        public static int controlFlag;
        public static int flowGuard;

        public boolean ascending() {
            return this == ASCENDING || this == ASCENDING_BROKEN;
        }

        public boolean isBroken() {
            return this == ASCENDING_BROKEN || this == DESCENDING_BROKEN;
        }

        public boolean deactivate() {
            return this == DEACTIVATE_SORT;
        }

        public boolean thisGroup() {
            return this == THIS_GROUP;
        }

        public boolean allGroup() {
            return this == ALL_GROUP;
        }

        /**
         * The same direction, marked as no longer matching the rows.
         */
        public SortType broken() {
            if (this == ASCENDING) {
                return ASCENDING_BROKEN;
            }
            return this == DESCENDING ? DESCENDING_BROKEN : this;
        }
    }
}
