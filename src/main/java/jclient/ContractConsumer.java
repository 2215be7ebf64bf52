package jclient;

public interface ContractConsumer {
}
