package pelbetec;

public class RemoveOrdersAction {
}
