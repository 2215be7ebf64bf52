package ixnorel;

import feature.xmlalgo.Callback;

import jclient.Contract2;

/** The algo definitions of a contract found by lookup came: the API order goes on with its algo exchanges. */
public class AlgoContractCallback implements Callback {
    private final AlgoOrderTask task;
    private final Contract2 contract;

    AlgoContractCallback(AlgoOrderTask task, Contract2 contract) {
        this.task = task;
        this.contract = contract;
    }

    public void execute() {
        AlgoOrderTask.onAlgoExchanges(task, contract);
    }
}
