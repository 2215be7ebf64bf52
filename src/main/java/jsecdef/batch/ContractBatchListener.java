package jsecdef.batch;

public interface ContractBatchListener {
}
