// Stand-in for the IDE's ProjectLibrary: a dependency on another project.
package oracle.jdeveloper.library;

import oracle.ide.model.Project;

public class ProjectLibrary {

  private final Project project;

  public ProjectLibrary(Project project) {
    this.project = project;
  }

  public Project getProject() {
    return project;
  }
}
