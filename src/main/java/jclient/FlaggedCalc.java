package jclient;

public class FlaggedCalc {

    private boolean flag;

    public FlaggedCalc() {
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
