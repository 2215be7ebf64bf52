/*
 * Wraps a CommandHandler and one ConfigurationCommand as a Runnable, so the command can be queued
 * and executed later.
 */
package feature.configure;

class CommandRunner
  implements Runnable
{
  CommandRunner(PanelHolder holder, CommandHandler handler, ConfigurationCommand command) {
    this.warn = holder;
    this.flag = handler;
    this.error = command;
  }
  
  public void run() { this.flag.execute(this.error); } final CommandHandler flag; final ConfigurationCommand error; final PanelHolder warn;
}
