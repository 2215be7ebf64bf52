package feature.company;

public class FundamentalsEditor {
}
