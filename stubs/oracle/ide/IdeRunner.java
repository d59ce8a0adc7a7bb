// Stand-in for the IDE's IdeRunner: the base of the IDE's command runners.
package oracle.ide;

public abstract class IdeRunner {
}
