package ia.var;

public class RiskNode {
    public RiskNode() {
    }
    public RiskNode(PortfolioOwner portfolio) {
    }
}
