// Stand-in for the IDE's Workspace: its file lists its projects.
package oracle.ide.model;

import java.net.URL;
import java.util.Iterator;

public class Workspace extends Node {

  public Workspace(URL url) {
    super(url);
  }

  public Iterator<Node> getChildren() throws Exception {
    return lines().stream().map(NodeFactory::findOrCreate).iterator();
  }
}
