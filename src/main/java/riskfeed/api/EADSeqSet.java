package riskfeed.api;

public class EADSeqSet {
}
