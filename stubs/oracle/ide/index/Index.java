// Stand-in for the IDE's Index: a build reads the project's file and every file it lists.
package oracle.ide.index;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import oracle.ide.model.Project;

public class Index {

  private final Project project;
  private final List<byte[]> contents = new ArrayList<>();

  public Index(Project project) {
    this.project = project;
  }

  public Future<?> build() {
    FutureTask<Object> task = new FutureTask<>(() -> {
      for (URL file : project.lines()) {
        contents.add(Files.readAllBytes(Path.of(file.toURI())));
      }
      return null;
    });
    task.run();
    return task;
  }

  public void release() {
    contents.clear();
  }
}
