package jclient;

/** Hears that the option model of a contract was made (or why it was not: the error, null on success). */
public interface ContractCallback {
    void onModelReady(optionmodel.HoverHandler model, Object error);
}
