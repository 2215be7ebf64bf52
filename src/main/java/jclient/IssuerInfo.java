/*
 * Holds an issuer's name, which the class exposes only through getName, with no setter.
 */
package jclient;

public class IssuerInfo {

    private String name;

    public String getName() {
        return name;
    }
}
