package jclient;

/** The session's contract cache, as the portfolio tools name it. */
public class SecCache extends ContractCache {

}
