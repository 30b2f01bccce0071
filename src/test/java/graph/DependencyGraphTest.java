/*
 * Builds a four-node diamond in which app depends on ui and net, and both depend on core. The test
 * checks that topologicalSort returns four entries, each placed after everything it depends on.
 */
package graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class DependencyGraphTest {

    @Test
    public void sortPutsEveryNodeAfterWhatItDependsOn() {
        DependencyGraph<String> graph = new DependencyGraph<>();
        for (String node : new String[]{"app", "net", "ui", "core"}) {
            graph.addNode(node);
        }
        // addEdge(a, b) is read here as a depending on b, so b must come first. The assertions
        // leave the order of ui and net free.
        graph.addEdge("app", "ui");
        graph.addEdge("app", "net");
        graph.addEdge("ui", "core");
        graph.addEdge("net", "core");

        List<String> sorted = graph.topologicalSort();

        assertEquals(4, sorted.size());
        assertTrue(sorted.indexOf("core") < sorted.indexOf("ui"));
        assertTrue(sorted.indexOf("core") < sorted.indexOf("net"));
        assertTrue(sorted.indexOf("ui") < sorted.indexOf("app"));
        assertTrue(sorted.indexOf("net") < sorted.indexOf("app"));
    }
}
