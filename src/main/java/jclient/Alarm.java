package jclient;

import jmarketrules.MarketRule;

public class Alarm {

    private int direction;
    private boolean soundEnabled;

    public Alarm() {
    }

    public int getDirection() {
        return direction;
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }
}
