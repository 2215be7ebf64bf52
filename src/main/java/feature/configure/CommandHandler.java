/*
 * Contract for running a configuration command either at once or deferred as a Runnable.
 */
package feature.configure;

public interface CommandHandler
{
  void execute(ConfigurationCommand command);
  
  Runnable createRunnable(ConfigurationCommand command);
}
