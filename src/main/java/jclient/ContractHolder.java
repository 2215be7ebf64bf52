package jclient;

public class ContractHolder {

    private Contract2 contract;
    private boolean changed;

    public Contract2 getContract() {
        return contract;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

}
