package jbasket;

public class OrderTypeFilter {
}
