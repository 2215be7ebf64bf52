package obtator.jconnection;

public class DownloadVerifier {
}
