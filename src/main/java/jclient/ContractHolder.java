package jclient;

/**
 * What holds the contract a settings panel edits (the chart settings panel): the panel reads the contract, and on a
 * new one asks the holder to update and marks it changed.
 */
public interface ContractHolder {

    Contract2 getContract();

    void update();

    void setChanged(boolean changed);

}
