package jsecdef;

/** A contract with the quantity it is quoted for. */
public class SecurityContract {
    private double quantity;

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }
}
