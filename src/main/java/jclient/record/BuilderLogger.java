/*
 * Appends each line to the shared StringBuilder, tab-indented and newline-terminated, so book
 * dumps nest inside a larger message.
 */
package jclient.record;

class BuilderLogger implements LineSink {

    final StringBuilder builder;
    BuilderLogger(StringBuilder builder) {
        this.builder = builder;
    }
    public void write(String line) {
        builder.append("\t" + line + "\n");
    }


}
