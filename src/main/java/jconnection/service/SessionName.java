package jconnection.service;

import ji18n.Language;

/**
 * The name of a service session group; equal names are the same group.
 */
public class SessionName {
    private final String name;
    private boolean ccpDisabled;

    public SessionName(String name) {
        this.name = name;
    }

    /**
     * The group named by the language's code.
     */
    public SessionName(Language language) {
        this(language.getCode());
    }

    public String getName() {
        return name;
    }

    public boolean isCcpDisabled() {
        return ccpDisabled;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SessionName && name.equals(((SessionName) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
