package pelbetec;

public class RerateAction {
}
