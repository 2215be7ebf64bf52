package jclient;

/**
 * The contract a chart's symbol field was resolved to. The chart settings panels only keep it and pass it on
 * (SymbolField, the time controls, the owning dialog); nothing reads anything from it.
 */
public class scontract {
}
