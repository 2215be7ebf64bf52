package jclient;

public interface AlertFrameTriggerable {

}
