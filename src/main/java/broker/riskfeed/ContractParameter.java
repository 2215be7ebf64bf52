package broker.riskfeed;

import riskfeed.api.EADSeqSet;

public class ContractParameter {
    public ContractParameter(EADSeqSet eadSet) {
    }

    public static interface ProductTable {
        public static class Agriculture {
        }

        public static class Commodity_Index {
        }

        public static class Dairy {
        }

        public static class Energy {
        }

        public static class Energy_Index {
        }

        public static class Equity {
        }

        public static class Equity_Index {
        }

        public static class Equity_Index_Volatility {
        }

        public static class Fixed_Income {
        }

        public static class Foreign_Exchange {
        }

        public static class Foreign_Exchange_Index {
        }

        public static class Meat {
        }

        public static class Metal {
        }

        public static class Money_Market {
        }
    }
}
