package pelbetec.order;

public class PriceTypeChoices {
}
