package pelbetec;

public class OpenBlotterAction {
}
