package ixnorel;

import feature.xmlalgo.Callback;

import jclient.Contract2;

/** The algo definitions of a held contract came: the API order goes on with its algo exchanges. */
public class Easing implements Callback {
    private final AlgoOrderTask task;
    private final Contract2 contract;

    Easing(AlgoOrderTask task, Contract2 contract) {
        this.task = task;
        this.contract = contract;
    }

    public void execute() {
        AlgoOrderTask.onAlgoExchanges(task, contract);
    }
}
