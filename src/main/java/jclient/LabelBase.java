package jclient;

public class LabelBase {
    public LabelBase(AccountInfo info) {
    }
}
