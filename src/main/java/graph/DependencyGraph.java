/*
 * A directed graph of generic nodes, kept as a map from each node to the list of nodes its edges
 * point to, with adjacency lists recycled through a small pool. Nodes must be added with addNode
 * before addEdge can link them. topologicalSort runs a depth-first search from each node in map
 * order and adds a node only after all its edge targets, throwing when it finds a cycle. The list
 * and set returned or used by the sort are fields that each call clears and reuses.
 */
package graph;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class DependencyGraph<T> {

    /**
     * Holds up to 10 cleared adjacency lists for obtainList to reuse; SimplePool does not keep
     * lists released while it is full.
     */
    public final Pools.Pool<ArrayList<T>> pool = new Pools.SimplePool<>(10);

    // list of nodes and a list of neighboring nodes it has edges to
    public final SimpleArrayMap<T, ArrayList<T>> edges = new SimpleArrayMap<>();

    public boolean containsNode(T node) {
        return edges.containsKey(node);
    }

    // linear runtime
    public boolean hasDependents(T node) {
        final int size = edges.size();

        for (int i = 0; i < size; i++) {
            final ArrayList<T> currentEdges = edges.valueAt(i);

            if (currentEdges != null && currentEdges.contains(node)) {
                return true;
            }
        }

        return false;
    }

    public void addNode(T node) {
        // A node with no outgoing edges maps to null rather than an empty list, so every reader
        // checks for null.
        if (!edges.containsKey(node)) {
            edges.put(node, null);
        }
    }

    public void addEdge(T start, T end) {
        // Both ends must already be nodes, so addEdge cannot create nodes by itself.
        if (!edges.containsKey(start) || !edges.containsKey(end)) {
            throw new IllegalArgumentException("All nodes must be present in the graph before being added as an edge");
        }

        ArrayList<T> nodeEdges = edges.get(start);

        // A node's list is created on its first outgoing edge; adding the same edge twice stores
        // the target twice.
        if (nodeEdges == null) {
            nodeEdges = obtainList();
            edges.put(start, nodeEdges);
        }

        nodeEdges.add(end);
    }

    // linear runtime
    // get all nodes that have an outgoing edge pointing towards node
    public List<T> getDependents(T node) {
        // Stays null until a match is found, so a node that nothing points to gives null, not an
        // empty list.
        ArrayList<T> dependentNodes = null;

        final int size = edges.size();

        for (int i = 0; i < size; i++) {
            final ArrayList<T> currentEdges = edges.valueAt(i);

            if (currentEdges != null && currentEdges.contains(node)) {
                if (dependentNodes == null) {
                    dependentNodes = new ArrayList<>();
                }

                dependentNodes.add(edges.keyAt(i));
            }
        }

        return dependentNodes;
    }

    // get all nodes the parameter node has an outgoing edge to
    // IMPORTANT! Do not store references to the returned list as the list is reused and changed internally
    public List getEdges(T node) {
        // Returns null both for a node with no outgoing edges and for a node that is not in the
        // graph.
        return edges.get(node);
    }

    public void clearGraph() {
        final int size = edges.size();

        for (int i = 0; i < size; i++) {
            ArrayList<T> nodeEdges = edges.valueAt(i);

            if (nodeEdges != null) {
                // Lists are cleared and returned to the pool before the map is emptied, so later
                // addEdge calls can reuse them.
                recycleList(nodeEdges);
            }

        }

        edges.clear();
    }

    // reused arrays
    public final ArrayList<T> sortedNodes = new ArrayList<>();
    /**
     * During a sort this holds the nodes on the current search path, not every node seen so far.
     */
    public final HashSet<T> visited = new HashSet<>();

    /**
     * For edges A→B and B→C the result is [C, B, A]: every node comes after all the nodes its
     * edges point to.
     */
    public ArrayList<T> topologicalSort() {
        sortedNodes.clear();
        visited.clear();

        final int size = edges.size();

        for (int i = 0; i < size; i++) {
            visit(edges.keyAt(i), sortedNodes, visited);
        }

        return sortedNodes;
    }

    public final void visit(T node, ArrayList<T> sortedNodes, HashSet<T> visited) {
        // Nodes already placed are skipped; this also makes repeated edges harmless. The contains
        // check scans the whole list each time.
        if (sortedNodes.contains(node)) {
            return;
        } else {
            // Reaching a node that is still on the current path means a cycle, for example A→B→A.
            if (visited.contains(node)) {
                throw new RuntimeException("This graph contains cyclic dependencies");
            }

            visited.add(node);

            final ArrayList<T> startEdges = edges.get(node);

            if (startEdges != null) {
                final int size = startEdges.size();

                for (int i = 0; i < size; i++) {
                    visit(startEdges.get(i), sortedNodes, visited);
                }
            }

            // The node leaves the path once its targets are placed, so reaching it again through
            // another branch is not mistaken for a cycle.
            visited.remove(node);
            sortedNodes.add(node);
        }
    }

    public final void recycleList(ArrayList<T> dstList) {
        dstList.clear();

        // The list is cleared before release, so a list taken from the pool has no old entries.
        pool.release(dstList);
    }

    public final ArrayList<T> obtainList() {
        ArrayList<T> pooledList = pool.acquire();

        // An empty pool returns null, in which case a new list is made.
        return pooledList == null ? new ArrayList<T>() : pooledList;
    }
}
