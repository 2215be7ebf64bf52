package portfolio;

public class FundamentalsEditor {
}
