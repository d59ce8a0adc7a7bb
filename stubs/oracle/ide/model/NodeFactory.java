// Stand-in for the IDE's NodeFactory: one node a file, typed by its ending.
package oracle.ide.model;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NodeFactory {

  private static final Map<String, Node> nodes = new HashMap<>();

  public static Node findOrCreate(URL url) {
    return nodes.computeIfAbsent(url.toString(), key ->
      key.endsWith(".jpr") ? new Project(url) : key.endsWith(".jws") ? new Workspace(url) : new Node(url));
  }
}
