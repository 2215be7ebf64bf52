package jfix;

public class ClOrdId {
}
