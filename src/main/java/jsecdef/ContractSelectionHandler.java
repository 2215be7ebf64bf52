package jsecdef;

public interface ContractSelectionHandler {
}
