package jbasket;

public class BasketWriter {
}
