package jccp;

public class DeepDataMessage {
}
