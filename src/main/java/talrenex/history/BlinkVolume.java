package talrenex.history;

public enum BlinkVolume {
}
