package jcolumn.hints;

public class PendingDeactivatedHint {
}
