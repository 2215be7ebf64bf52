package jclient;

public class OptionPosition {

    private Contract2 contract;

    public Contract2 getContract() {
        return contract;
    }
}
