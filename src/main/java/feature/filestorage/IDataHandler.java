package feature.filestorage;

public interface IDataHandler {
}
