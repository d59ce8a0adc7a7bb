// Stand-in for the IDE's IndexManager.
package oracle.ide.index;

import oracle.ide.model.Project;

public class IndexManager {

  private static final IndexManager instance = new IndexManager();

  public static IndexManager getIndexManager() {
    return instance;
  }

  public Index getIndex(Project project) {
    return new Index(project);
  }
}
