package jclient;

/** Carries out the commands of the market-data connection; an upload runs on its own thread (UploadThread). */
public interface CcpCommandHandler {
    void upload(String fileName);

    static void handleUpload(CcpCommandHandler handler, String fileName) {
        handler.upload(fileName);
    }
}
