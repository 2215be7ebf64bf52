package feature.configupload;

public class ConfigUploadManager {
}
