/*
 * Indexes the JDeveloper projects named on the command line, then ends the process. runCommand
 * hands the starter's arguments to getProjects, which uses processArg to turn each file path into
 * a project, or into a workspace's child projects and their project-library dependencies, all
 * gathered in one shared set. buildIndexes then builds and times each project's index in turn.
 * Statistics are logged and the exit code is 0, or 1 when no project was found or an error
 * escapes.
 */
package oracle.ideimpl.index;

import java.net.URL;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.IdeRunner;
import oracle.ide.IdeStarter;
import oracle.ide.index.Index;
import oracle.ide.index.IndexManager;
import oracle.ide.model.DependencyConfiguration;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ideimpl.index.boot.IndexStarter;
import oracle.jdeveloper.library.ProjectLibrary;

/**
 * Main application class responsible for indexing JDeveloper Projects.
 *
 */
public class IndexRunner extends IdeRunner {

  /**
   * Called by boot when running in Index Mode.
   *
   * @param starter created by the boot utilities.
   */
  public void runCommand(final IdeStarter starter) {
    try {
      IndexStarter  indexStarter = (IndexStarter)starter;
      // Bad or missing arguments are reported and skipped inside getProjects, so only an empty
      // result stops the run here.
      Collection<Project> projects = getProjects(indexStarter.getArguments()); 
      if (projects.isEmpty())
      {
        System.err.println("No projects to index.");
        System.exit(1);
      }
      buildIndexes(projects);
      IndexerStatistics.logStatistics();
      System.exit(0);
    }
    catch (Throwable t) {
      t.printStackTrace();
      System.exit(1);
    }
  }

  private Collection<Project> getProjects(String[] arguments)
  {
    // The set keeps a project only once when it is named twice or reached through several
    // workspaces, as judged by Project equality.
    HashSet<Project> projects = new HashSet<Project>();
    for (String argument : arguments)
    {
      // Catching per argument lets one failing path print its trace without losing the projects
      // from the other arguments.
      try
      {
        processArg(argument, projects);
      }
      catch (Throwable t)
      {
        System.err.println("Unable to process argument: " + argument);
        t.printStackTrace();
      }
    }
    return projects;
  }

  @SuppressWarnings("unchecked")
  private void processArg(
    final String argument,
    final Collection<Project> projects
  ) throws Exception
  {
    URL location = URLFactory.newFileURL(argument);
    // A missing file or an unsupported node type only prints a message, so the caller sees no
    // exception for it.
    if (URLFileSystem.exists(location))
    {
      Node node = NodeFactory.findOrCreate(location);
      if (node instanceof Project)
      {
        projects.add((Project)node);
      }
      else if (node instanceof Workspace)
      {
        Workspace workspace = (Workspace)node;
        for (Iterator children = workspace.getChildren(); children.hasNext(); )
        {
          Object child = children.next();
          if (child instanceof Project)
          {
            Project project = (Project)child;
            // The check skips the dependency scan for a project already collected. Projects added
            // as library dependencies are not scanned for their own dependencies.
            if (!projects.contains(project))
            {
              projects.add(project);
              DependencyConfiguration dc = DependencyConfiguration.getInstance(project);
              for (Iterator deps = dc.getDependencies(); deps.hasNext(); )
              {
                Object dependency = deps.next();
                if (dependency instanceof ProjectLibrary)
                {
                  ProjectLibrary lib = (ProjectLibrary)dependency;
                  projects.add(lib.getProject());
                }
              }
            }
          }
        }
      }
      else
      {
        System.err.println(argument + " is not a JDeveloper Project or Workspace file."); 
      }
    }
    else
    {
      System.err.println(argument + " not found."); 
    }
  }

  private void buildIndexes(Collection<Project> projects)
  {
    // The totals are printed only for more than one project; a single project gets just its own
    // printTime line.
    if (projects.size() > 1)
    {
      System.out.println("Indexing " + projects.size() + " projects...");
    }
    long start = System.currentTimeMillis();
    for (Project project : projects)
    {
      buildIndex(project);
    }
    if (projects.size() > 1)
    {
      long time = System.currentTimeMillis() - start;
      System.out.println(
        "Indexed " + projects.size() + " projects in " + time + " milliseconds."
      );
    }
  }

  private void buildIndex(Project project)
  {
    try
    {
      long start = System.currentTimeMillis();
      Index index = IndexManager.getIndexManager().getIndex(project);
      try
      {
        // get() blocks until the build finishes, so projects are indexed one after another, and
        // the finally block releases the index even when the build throws.
        index.build().get();
      }
      finally
      {
        index.release();
      }
      printTime(project, System.currentTimeMillis() - start);
    }
    catch (Throwable t)
    {
      // A failure is reported per project, and buildIndexes goes on with the next one.
      System.err.println("Unable to index " + project.getShortLabel());
      t.printStackTrace();
    }
  }

  private void printTime(Project project, long time)
  {
    StringBuffer buffer = new StringBuffer();
    String timeStr = String.valueOf(time);
    // Pads the time to seven characters on the left. For 1234 ms this gives three spaces, then
    // "[1234ms] Indexed" and the label. Times of seven or more digits get no padding.
    for (int i=0, spaces=7-timeStr.length(); i<spaces; i++)
    {
      buffer.append(' ');
    }
    buffer.append('[');
    buffer.append(timeStr);
    buffer.append("ms]");
    buffer.append(" Indexed ");
    buffer.append(project.getShortLabel());
    System.out.println(buffer.toString());
  }
}
