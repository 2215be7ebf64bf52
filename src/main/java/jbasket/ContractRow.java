package jbasket;

public class ContractRow {
}
