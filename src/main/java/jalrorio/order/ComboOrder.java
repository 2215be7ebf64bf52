package jalrorio.order;

public class ComboOrder {
    private boolean complete;

    /** Every leg of the combination order is filled. */
    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
