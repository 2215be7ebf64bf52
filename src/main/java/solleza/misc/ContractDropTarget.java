package solleza.misc;

/** A chart panel that contracts can be dragged onto. */
public interface ContractDropTarget extends HostItem {

    /** The target that takes a drop now, or null while drops are refused. */
    ContractDropTarget getTransferTarget();
}
