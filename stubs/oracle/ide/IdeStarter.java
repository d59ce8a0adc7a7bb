// Stand-in for the IDE's IdeStarter: what boot hands a runner.
package oracle.ide;

public class IdeStarter {
}
