package calrelor;

import java.io.OutputStream;

public class LogOutputStream extends OutputStream {
}
