package jclient;

public class SpeedPanel {

    private boolean speedEnabled;

    public boolean isSpeedEnabled() {
        return speedEnabled;
    }
}
