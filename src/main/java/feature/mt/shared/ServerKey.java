package feature.mt.shared;

public class ServerKey {
}
