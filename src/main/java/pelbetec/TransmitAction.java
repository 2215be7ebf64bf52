package pelbetec;

public class TransmitAction {
}
