package jclient;

public interface ModelRequester {
    /** The contract's option model is loaded (it may not be valid yet); requester is the one that asked for it. */
    void modelAvailable(optionmodel.HoverHandler model, ModelRequester requester);
}
