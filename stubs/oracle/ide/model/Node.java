// Stand-in for the IDE's Node: one file, read as one path a line relative to its folder.
package oracle.ide.model;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFactory;

public class Node {

  protected final URL url;

  public Node(URL url) {
    this.url = url;
  }

  public List<URL> lines() throws Exception {
    Path file = Path.of(url.toURI());
    List<URL> urls = new ArrayList<>();
    for (String line : Files.readAllLines(file)) {
      if (!line.isBlank()) {
        urls.add(URLFactory.newFileURL(file.resolveSibling(line.trim()).toString()));
      }
    }
    return urls;
  }
}
