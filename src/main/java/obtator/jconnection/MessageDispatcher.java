package obtator.jconnection;

import java.io.IOException;
import java.io.InputStream;

import obtator.jutils.AppLog;
import obtator.jutils.ManagedAccount;

/**
 * Reads what arrives on a stream into a buffer and lets the subclass take the complete messages
 * out of it after every read. A successor given to handOver goes on reading on the same thread.
 */
public abstract class MessageDispatcher extends ManagedAccount {
   private static final int READ_SIZE = 8192;
   protected final Buffer buffer = new Buffer();
   private final InputStream input;
   private volatile Runnable successor;

   public MessageDispatcher(String name, InputStream input) {
      super(name);
      this.input = input;
   }

   /**
    * Takes the complete messages out of the buffer, leaving a partial one for the next read.
    */
   public abstract void runDispatchLoop();

   /**
    * Ends the reading after the current message; the successor then runs on this thread.
    */
   public void handOver(Runnable next) {
      this.successor = next;
   }

   @Override
   public void run() {
      AppLog.info("Starting");
      byte[] chunk = new byte[READ_SIZE];
      try {
         while (this.successor == null && !isInterrupted()) {
            int count = this.input.read(chunk);
            if (count < 0) {
               break;
            }
            this.buffer.append(chunk, count);
            runDispatchLoop();
         }
      } catch (IOException e) {
         AppLog.info("Input ended - " + e);
      }
      AppLog.info("Terminating");
      if (this.successor != null) {
         this.successor.run();
      }
   }

   /**
    * The bytes read and not yet consumed, oldest first.
    */
   public static class Buffer {
      private byte[] data = new byte[READ_SIZE];
      private int size;

      public synchronized int size() {
         return this.size;
      }

      /**
       * The array itself; only the first size() bytes are valid.
       */
      public synchronized byte[] getData() {
         return this.data;
      }

      public synchronized void append(byte[] bytes, int length) {
         if (this.size + length > this.data.length) {
            byte[] grown = new byte[Math.max(this.data.length * 2, this.size + length)];
            System.arraycopy(this.data, 0, grown, 0, this.size);
            this.data = grown;
         }
         System.arraycopy(bytes, 0, this.data, this.size, length);
         this.size += length;
      }

      /**
       * Drops the first count bytes.
       */
      public synchronized void consume(int count) {
         int left = Math.max(this.size - count, 0);
         System.arraycopy(this.data, this.size - left, this.data, 0, left);
         this.size = left;
      }
   }
}
