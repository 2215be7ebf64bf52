package jbasket;

public class BasketReader {
}
