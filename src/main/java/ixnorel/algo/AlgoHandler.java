package ixnorel.algo;

import ixnorel.ApiException;

import jclient.OrderCreator;

import norrivio.algo.AlgoExchanges;

/** The algo strategy an API order names: it checks that the contract's exchanges offer it and puts its settings on the order. */
public interface AlgoHandler {
    void checkExchanges(AlgoExchanges exchanges, String strategy) throws ApiException;

    void apply(Object settings, OrderCreator creator) throws ApiException;
}
