package pelbetec;

public class NextContractAction {
}
