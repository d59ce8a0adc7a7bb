package oracle.ideimpl.index.boot;

import oracle.ide.IdeStarter;
import oracle.ideimpl.index.IndexRunner;

/** Starts Index Mode with the command-line arguments, as boot does. */
public class IndexStarter extends IdeStarter {

  private final String[] arguments;

  public IndexStarter(String[] arguments) {
    this.arguments = arguments;
  }

  public String[] getArguments() {
    return arguments;
  }

  public static void main(String[] args) {
    new IndexRunner().runCommand(new IndexStarter(args));
  }
}
