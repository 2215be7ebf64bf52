package veldaren;

import javax.swing.JFrame;

public class Config {
    public Config(JFrame owner) {
    }
    public Config(Object owner, Object arg1, boolean arg2) {
    }
}
