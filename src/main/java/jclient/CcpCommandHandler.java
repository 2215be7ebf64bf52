package jclient;

public interface CcpCommandHandler {

}
