package jcolumn.hints;

public class CompletedReasonColumn {
}
