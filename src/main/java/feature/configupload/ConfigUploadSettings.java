package feature.configupload;

public class ConfigUploadSettings {
}
