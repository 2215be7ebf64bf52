package jclient;

import feature.selector.Features;

public class Client {

    private Features features;
    private static Client instance;

    public Features features() {
        return features;
    }

    public static Client getInstance() {
        return instance;
    }
}
