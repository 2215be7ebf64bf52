package pelbetec;

public class ShowArbitrageMeterAction {
}
