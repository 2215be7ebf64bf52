package jccp;

public class CcpExchanges {
}
