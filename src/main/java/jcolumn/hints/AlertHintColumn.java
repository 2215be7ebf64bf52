package jcolumn.hints;

public class AlertHintColumn {
}
