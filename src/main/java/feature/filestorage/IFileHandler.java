package feature.filestorage;

public interface IFileHandler {
}
