package trader.exercise.data;

import jalrotor.def.AccountSpec;

import jclient.ContractDetails;
import jclient.ContractKey;

import jfix.OrderType;

/**
 * The option position chosen in the exercise window: what the entry dialogs show and submit, and
 * the quantity exercised from it so far.
 */
public class SelectionData {
    private final int conid;
    private final String description;
    private final ContractKey contractKey;
    private final ContractDetails contractDetails;
    private final Double price;
    private final int positionQuantity;
    private final OrderType orderType;
    private double quantity;

    public SelectionData(int conid, String description, ContractKey contractKey, ContractDetails contractDetails,
            Double price, int positionQuantity, OrderType orderType) {
        this.conid = conid;
        this.description = description;
        this.contractKey = contractKey;
        this.contractDetails = contractDetails;
        this.price = price;
        this.positionQuantity = positionQuantity;
        this.orderType = orderType;
    }

    public int getConid() {
        return conid;
    }

    public String getDescription() {
        return description;
    }

    public ContractKey getContractKey() {
        return contractKey;
    }

    public ContractDetails getContractDetails() {
        return contractDetails;
    }

    /** The option's price; null while none is known. */
    public Double getPrice() {
        return price;
    }

    public int getPositionQuantity() {
        return positionQuantity;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    /** The quantity exercised from this position so far. */
    public synchronized double getQuantity() {
        return quantity;
    }

    /**
     * Records an exercise of the given quantity; the shares by account are kept by the window's data
     * model (ExerciseDataModel.addExercise).
     */
    public synchronized void recordExercise(int exercised, AccountSpec account) {
        quantity += exercised;
    }
}
