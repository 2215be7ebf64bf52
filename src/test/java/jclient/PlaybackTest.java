package jclient;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * A playback (the private hotkeys' P, the simulation Playback parameterized file) hands the
 * session each recorded message of the file as if the server sent it.
 */
class PlaybackTest {

    @Test
    void aPlayedFilesMessagesReachTheSessionAndAMissingFileNothing() throws Exception {
        AppContext context = AppContextTest.freshContext();
        File file = File.createTempFile("playback", ".t");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(
                "35=8|17=P1|11=7|37=7|55=IBM|167=STK|6008=8314|54=1|32=100|31=120|150=F|60=20240105-14:30:01|",
                "",
                "35=8|17=P2|11=8|37=8|55=IBM|167=STK|6008=8314|54=2|32=30|31=125|150=F|60=20240105-14:31:01|"));
        context.getCcpConnection().playback(new File(file.getParent(), "missing.t").getPath());
        context.getCcpConnection().playback(file.getPath());
        for (int i = 0; i < 100 && context.getExecutions().getAll().size() < 2; i++)
            Thread.sleep(50);
        assertEquals(2, context.getExecutions().getAll().size());
    }
}
