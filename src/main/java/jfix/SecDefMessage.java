package jfix;

public class SecDefMessage {
}
