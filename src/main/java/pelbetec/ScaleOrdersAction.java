package pelbetec;

public class ScaleOrdersAction {
}
