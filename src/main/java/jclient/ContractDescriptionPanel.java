package jclient;

public class ContractDescriptionPanel {
}
