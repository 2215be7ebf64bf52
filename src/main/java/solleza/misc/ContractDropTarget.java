package solleza.misc;

public interface ContractDropTarget {
}
