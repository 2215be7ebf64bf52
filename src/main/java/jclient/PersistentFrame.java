package jclient;

public class PersistentFrame {
    public PersistentFrame(AppContext appContext, Object arg1, String filePrefix, Object arg3) {
    }
}
