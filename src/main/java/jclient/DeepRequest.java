package jclient;

public class DeepRequest {
}
