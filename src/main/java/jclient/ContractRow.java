package jclient;

public class ContractRow {
}
