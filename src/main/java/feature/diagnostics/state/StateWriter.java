/*
 * Logger adapter that appends each logged value plus a newline to a StringBuilder supplied by the
 * caller, which the panel reads afterwards.
 */
package feature.diagnostics.state;

import obtator.jutils.Logger;

class StateWriter implements Logger {
  StateWriter(StatePanel panel, StringBuilder buffer) {
    this.panel = panel;
    this.builder = buffer;
  }

  @Override
  public void log(String value) {
    builder.append(value);
    builder.append("\n");
  }

  final StatePanel panel;
  final StringBuilder builder;
}
