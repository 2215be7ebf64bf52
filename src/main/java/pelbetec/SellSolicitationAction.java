package pelbetec;

public class SellSolicitationAction {
}
