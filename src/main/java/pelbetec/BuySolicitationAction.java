package pelbetec;

public class BuySolicitationAction {
}
