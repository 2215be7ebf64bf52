package feature.filestorage;

public interface IUpdateHandler {
}
