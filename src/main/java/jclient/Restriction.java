package jclient;

public class Restriction {

    private String issuer;

    public Restriction() {
    }

    public String getIssuer() {
        return issuer;
    }
}
