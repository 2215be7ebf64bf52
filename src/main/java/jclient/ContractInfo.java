package jclient;

/**
 * A contract as descriptions and filters see it; each Contract2 is one and hands itself out as its info.
 */
public interface ContractInfo {
}
