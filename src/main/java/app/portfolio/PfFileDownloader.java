/*
 * Sends POST requests for portfolio files to the risk transport service and reports each outcome
 * to a ResponseCallback. requestAsync queues a PfFileDownloadTask on one daemon thread, so queued
 * requests run one at a time, in order. doRequest waits for the transporter, takes its
 * authenticated URL properties and sends them as headers with a form-encoded body, then reads the
 * reply. The callback gets the HTTP status, or 1 when no URL properties were obtained, or 2 when
 * an exception was thrown. The retryCount field is shared across requests.
 */
package app.portfolio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import jclient.AppContext;

import jutils.StringUtils;

import riskrtp.RiskTransporter;
import riskrtp.RiskTransporterITF;

public class PfFileDownloader {
   private static final int MAX_RETRIES = 3;
   private static final String ENCODING = "UTF-8";

   private final Executor executor;

   private int retryCount = 0;

   private static PfFileDownloader instance = null;
   
   /**
    * Creates the instance lazily under the class lock; when Position.skipChecks is set, it returns
    * the field as it stands, which may still be null.
    */
   public static synchronized PfFileDownloader getInstance() {
      PfFileDownloader result = instance;
      if (!Position.skipChecks) {
         if (instance == null) {
            instance = new PfFileDownloader();
         }
         result = instance;
      }
      return result;
   }

   private PfFileDownloader() {
      this.executor = Executors.newSingleThreadExecutor(new DownloaderThreadFactory(this));
   }

   public void requestAsync(ResponseCallback callback, Map parameters) {
      executor.execute(new PfFileDownloadTask(this, callback, parameters));
   }

   // blocks the calling thread until the risk transporter is ready
   private Properties loadProperties() {
      boolean skipChecks = Position.skipChecks;
      RiskTransporterITF transporter = RiskTransporter.getInstance();
      if (!skipChecks && !transporter.isReady()) {
         Thread thread = Thread.currentThread();
         // The wait loop runs until pause turns false; the flag and this thread are handed to a
         // RiskInitObserver. park may return without an unpark, so the flag is checked again after
         // each wake-up.
         final AtomicBoolean pause = new AtomicBoolean(true);
         transporter.addRiskTransporterObserver(new RiskInitObserver(this, pause, thread, transporter));

         while (!skipChecks && pause.get()) {
            LockSupport.park();
            // Thread.interrupted also clears the interrupt flag; the null returned here is
            // reported by doRequest as code 1.
            if (!skipChecks && Thread.interrupted()) {
               StringUtils.warn("Interrupted riskrtp init ");
               return null;
            }
         }
      }

      return transporter.getAuthenticatedURL();
   }

   // synchronous, to run on background thread
   void doRequest(ResponseCallback callback, Map parameters) {
      boolean skipChecks = Position.skipChecks;

      try {
         Properties properties = loadProperties();
         if (!skipChecks) {
            if (properties == null) {
               StringUtils.warn("Missing RiskRtpURL!");
               callback.onResult(null, 1);
               return;
            }
            // The "URL" entry is the endpoint; every other property is sent as a request header
            // below.
            URL url = new URL(properties.getProperty("URL"));
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            Iterator iterator = properties.entrySet().iterator();

            while (skipChecks || iterator.hasNext()) {
               Entry<Object, Object> e = (Entry)iterator.next();
               if (!skipChecks) {
                  if (!"URL".equals(e.getKey())) {
                     connection.setRequestProperty(e.getKey().toString(), e.getValue().toString());
                  }

                  if (skipChecks) {
                     break;
                  }
               } else {
                  return;
               }
            }

            StringBuilder body = new StringBuilder();
            // Example body: user "a b" with parameters {id=7} gives srvtype=thp&user=a+b&id=7,
            // since URLEncoder turns a space into +.
            body.append("srvtype=").append("thp");
            body.append("&user=").append(URLEncoder.encode(AppContext.getInstance().getUserName(), "UTF-8"));
            Iterator it = parameters.entrySet().iterator();

            while (skipChecks || it.hasNext()) {
               // Parameter keys and values must be non-null Strings; anything else throws and ends
               // as code 2.
               Entry<String, String> e = (Entry)it.next();
               body.append("&").append(URLEncoder.encode(e.getKey(), "UTF-8"));
               body.append("=").append(URLEncoder.encode(e.getValue(), "UTF-8"));
               if (skipChecks) {
                  return;
               }

               if (skipChecks) {
                  break;
               }
            }

            String query = body.toString();
            connection.setDoOutput(true);
            OutputStream os = connection.getOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(os);
            osw.write(query);
            osw.flush();
            osw.close();
            // getResponseCode sends the written body and waits for the status line.
            int responseCode = connection.getResponseCode();
            StringBuilder responseText = new StringBuilder();
            boolean skipResponseCheck = skipChecks;
            // On 401 the authentication is reset and the request is retried recursively.
            // retryCount is cleared by a 200 or once the 3 resets are used up, so each request
            // gets at most 3 resets.
            if (skipChecks || responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
               // The rejected connection is closed before the nested call opens a new one.
               connection.disconnect();
               // Example: four 401 replies in a row raise retryCount to 1, 2 and 3 through three
               // nested calls; the fourth sees 3, clears the count and reports 401 once.
               if (skipChecks || this.retryCount < MAX_RETRIES) {
                  ++this.retryCount;
                  StringUtils.info("Reset riskrtp authentication!");
                  RiskTransporter.getInstance().resetAuthentication();
                  // The nested call reports to the callback itself, so this level returns without
                  // reporting.
                  this.doRequest(callback, parameters);
                  if (!skipChecks) {
                     return;
                  }
               }

               StringUtils.warn("Exhausted retry no of thpos request authentication");
               this.retryCount = 0;
               callback.onResult(null, responseCode);
               return;
            }

            if (skipResponseCheck || responseCode == HttpURLConnection.HTTP_OK) {
               // The retry budget is restored after a successful response too.
               this.retryCount = 0;
               BufferedReader in = null;
               try {
                  InputStream responseStream = (InputStream)connection.getContent();
                  in = new BufferedReader(new InputStreamReader(responseStream));

                  String inputLine;
                  while ((inputLine = in.readLine()) != null) {
                     // Blank lines are dropped and each kept line ends with \n, so a body of a, an
                     // empty line and b yields "a\nb\n".
                     if (!skipChecks && inputLine.length() == 0) {
                        continue;
                     }

                     responseText.append(inputLine).append("\n");
                     if (skipChecks) {
                        break;
                     }

                     if (skipChecks) {
                        in.close();
                        callback.onResult(responseText.toString(), responseCode);
                        break;
                     }
                  }
               } catch (IOException ioe) {
                  // The connection and reader are closed before the error is rethrown; the outer
                  // catch then reports code 2.
                  connection.disconnect();
                  if (in != null) {
                     try {
                        in.close();
                     } catch (IOException ignored) {
                     }
                  }
                  throw ioe;
               }

               in.close();
               callback.onResult(responseText.toString(), responseCode);

               if (!skipChecks) {
                  connection.disconnect();
                  return;
               }
            }

            // Reached for statuses other than 200 and 401, such as 500, which is passed on with no
            // text.
            callback.onResult(null, responseCode);
            connection.disconnect();
         }
      } catch (Exception ex) {
         // A malformed URL, a connection failure or a read error all end here; the error is logged
         // and the caller gets code 2 and no text.
         StringUtils.logError(ex);
         callback.onResult(null, 2);
      }

   }

}
