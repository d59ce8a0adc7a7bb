// Stand-in for the IDE's DependencyConfiguration: a project's dependencies are the .jpr files it lists.
package oracle.ide.model;

import java.util.Iterator;

import oracle.jdeveloper.library.ProjectLibrary;

public class DependencyConfiguration {

  private final Project project;

  private DependencyConfiguration(Project project) {
    this.project = project;
  }

  public static DependencyConfiguration getInstance(Project project) {
    return new DependencyConfiguration(project);
  }

  public Iterator<ProjectLibrary> getDependencies() throws Exception {
    return project.lines().stream().filter(url -> url.getPath().endsWith(".jpr"))
      .map(url -> new ProjectLibrary((Project)NodeFactory.findOrCreate(url))).iterator();
  }
}
