package jsecdef;

public class ContractResponse extends SecurityContract {
}
