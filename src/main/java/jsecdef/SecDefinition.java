package jsecdef;

/** A definition with the exchanges its orders may go to, separated by commas. */
public class SecDefinition extends SecurityDefinition {
    private String validExchanges = "";

    public String getValidExchanges() {
        return validExchanges;
    }

    public int getContractId() {
        return getConid();
    }

    public void setValidExchanges(String validExchanges) {
        this.validExchanges = validExchanges;
    }
}
