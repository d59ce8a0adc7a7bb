/*
 * Runs IndexStarter in a child JVM whose working folder is a fresh temporary folder, then checks
 * its merged output lines and exit code. The tests write .jpr and .jws files whose lines name
 * other files relative to their own folder. run launches the child and returns every line it
 * printed once it has exited with the expected code.
 */
package oracle.ideimpl.index;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs Index Mode in a separate JVM, as its users do. */
public class IndexRunnerTest {

  /**
   * Used as the child's working folder, so relative names such as a.jpr resolve inside it.
   */
  @Rule public TemporaryFolder dir = new TemporaryFolder();

  /**
   * With no lines this creates an empty file.
   */
  private void write(String name, String... lines) throws IOException {
    Files.write(new File(dir.getRoot(), name).toPath(), Arrays.asList(lines));
  }

  private List<String> run(int exit, String... args) throws Exception {
    // The child reuses this JVM's classpath, so it finds the runner and the stubs.
    List<String> command = new ArrayList<>(List.of("java", "-cp", System.getProperty("java.class.path"),
      "oracle.ideimpl.index.boot.IndexStarter"));
    command.addAll(List.of(args));
    // Merging stderr into stdout keeps error reports in the returned lines.
    Process process = new ProcessBuilder(command).directory(dir.getRoot()).redirectErrorStream(true).start();
    // Reading all output before waitFor keeps the child from blocking on a full pipe.
    List<String> out = new BufferedReader(new InputStreamReader(process.getInputStream())).lines()
      .collect(Collectors.toList());
    assertEquals(exit, process.waitFor());
    return out;
  }

  @Test public void indexesEachNamedProjectOnce() throws Exception {
    write("a.jpr");
    write("b c.jpr");
    // a.jpr is named twice but counted once, giving 2 projects.
    List<String> out = run(0, "a.jpr", "b c.jpr", "a.jpr");
    assertEquals("Indexing 2 projects...", out.get(0));
    // The first 11 characters of each line are skipped, and the lines are compared as a set, since
    // their order is not fixed.
    assertEquals(Set.of(" Indexed a.jpr", " Indexed b c.jpr"), Set.of(out.get(1).substring(11), out.get(2).substring(11)));
    assertTrue(out.get(3).matches("Indexed 2 projects in \\d+ milliseconds\\."));
    assertTrue(out.get(4).startsWith("Heap: ") && out.size() == 5);
  }

  @Test public void indexesWorkspaceWithOneLevelOfDependencies() throws Exception {
    // The blank line is skipped; a depends on c, and c depends on d.
    write("w.jws", "a.jpr", "", "b.jpr");
    write("a.jpr", "c.jpr");
    write("b.jpr");
    write("c.jpr", "d.jpr");
    write("d.jpr");
    String out = run(0, "w.jws").toString();
    for (String name : List.of("a", "b", "c")) assertTrue(out.contains("Indexed " + name + ".jpr"));
    // d.jpr is two levels down from the workspace, so it is not indexed.
    assertFalse(out.contains("d.jpr"));
    out = run(0, "a.jpr").toString();
    assertTrue(out.contains("Indexed a.jpr,") && !out.contains("c.jpr"));
  }

  @Test public void reportsBadArgumentsAndExits() throws Exception {
    write("notes.txt");
    // With no usable argument left the child exits with 1.
    List<String> out = run(1, "missing.jpr", "notes.txt");
    assertEquals("missing.jpr not found.", out.get(0));
    assertTrue(out.get(1).matches("notes\\.txt is not a .*Project or Workspace file\\."));
    assertEquals(List.of("No projects to index."), out.subList(2, out.size()));
  }

  @Test public void reportsFailedBuildAndGoesOn() throws Exception {
    // bad.jpr lists a file that does not exist, so its build fails.
    write("bad.jpr", "gone.java");
    write("good.jpr");
    String out = run(0, "bad.jpr", "good.jpr").toString();
    assertTrue(out.contains("Unable to index bad.jpr") && out.contains("] Indexed good.jpr"));
  }
}
