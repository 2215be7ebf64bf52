package jclient;

public class IssuerInfo {
}
