// Stand-in for the IDE's Project: its file lists the files it holds, .jpr ones being its dependencies.
package oracle.ide.model;

import java.net.URI;
import java.net.URL;
import java.nio.file.Path;

public class Project extends Node {

  public Project(URL url) {
    super(url);
  }

  public String getShortLabel() {
    return Path.of(URI.create(url.toString())).getFileName().toString();
  }
}
