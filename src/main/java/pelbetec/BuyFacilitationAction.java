package pelbetec;

public class BuyFacilitationAction {
}
