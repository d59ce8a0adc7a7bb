package oracle.ideimpl.index;

/** Logs the indexer's heap figures after a run. */
public class IndexerStatistics {

  public static void logStatistics() {
    Runtime runtime = Runtime.getRuntime();
    long total = runtime.totalMemory();
    long used = (total - runtime.freeMemory()) / 1024;
    System.out.println("Heap: " + used + " KB used of " + total / 1024 + " KB.");
  }
}
