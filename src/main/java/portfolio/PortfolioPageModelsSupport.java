package portfolio;

public class PortfolioPageModelsSupport {
    /** What an investment of an account in its model does: invest a new amount, or reallocate what it holds. */
    public static class InvestPanelState {
        public static final InvestPanelState INVEST = new InvestPanelState("INVEST");
        public static final InvestPanelState REALLOCATE = new InvestPanelState("REALLOCATE");

        private final String name;

        private InvestPanelState(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }
}
