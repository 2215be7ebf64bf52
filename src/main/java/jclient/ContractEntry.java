package jclient;

/** The entry a row's request stands under in the session's request registry (a RequestId). */
public class ContractEntry {
}
