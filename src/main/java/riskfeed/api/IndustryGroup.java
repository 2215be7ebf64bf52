package riskfeed.api;

public class IndustryGroup {
}
