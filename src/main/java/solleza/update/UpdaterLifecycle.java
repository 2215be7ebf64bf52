/*
 * The start and stop contract shared by the graph updaters and the volume collector.
 */
package solleza.update;

public interface UpdaterLifecycle {
   void start();

   void stop();
}
