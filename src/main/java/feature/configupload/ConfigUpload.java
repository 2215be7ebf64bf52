package feature.configupload;

public class ConfigUpload {
}
