package pelbetec;

public class SellFacilitationAction {
}
