package iserver;

public class ServerConfig {
}
