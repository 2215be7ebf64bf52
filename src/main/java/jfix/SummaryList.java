package jfix;

public class SummaryList {
}
