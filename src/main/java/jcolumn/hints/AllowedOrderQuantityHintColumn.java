package jcolumn.hints;

public class AllowedOrderQuantityHintColumn {
}
