package solleza.misc;

/** The chart whose transfer handler takes the dropped rows: it receives the dropped contract. */
public interface HostItem extends ContractReceiver {
}
