package obtator.jutils;

public class StorageMode {
}
