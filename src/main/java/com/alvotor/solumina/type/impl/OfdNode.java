/*
 * Models a node of a directed graph that knows its neighbours in both directions, through two
 * insertion-ordered maps keyed by string. Callers link nodes by putting entries into the maps
 * returned by the getters. Nothing here keeps the two directions in step, so an edge added to one
 * node's successors does not appear in the other node's predecessors. The select methods filter
 * direct neighbours by type, and the transitive methods walk the graph depth-first, sharing one
 * visited set through a recursive helper. Identity in sets and maps rests on the node id alone.
 */
package com.alvotor.solumina.type.impl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class OfdNode {

    private String nodeId;
    private String nodeType;
    private Number operKey;

    /**
     * Both maps start empty and insertion-ordered, so neighbour iteration and every returned set
     * follow the order in which entries were put.
     */
    private Map<String, OfdNode> predecessors;
    private Map<String, OfdNode> successors;

    public OfdNode(String nodeId) {
        this.nodeId = nodeId;
        this.successors = new LinkedHashMap<String, OfdNode>();
        this.predecessors = new LinkedHashMap<String, OfdNode>();
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public Number getOperKey() {
        return operKey;
    }

    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    public Map<String, OfdNode> getPredecessors() {
        return predecessors;
    }

    public void setPredecessors(Map<String, OfdNode> predecessors) {
        this.predecessors = predecessors;
    }

    public boolean hasPredecessor() {
        return !predecessors.isEmpty();
    }

    // Return predecessors filtered by node type
    public Set<OfdNode> selectPredecessors(String nodeType) {
        // Matches by substring, not equality: a filter of "OP" keeps neighbours typed "OPER" as
        // well as "OP". Each neighbour needs a non-null type for the contains call to work.
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        Iterator<OfdNode> iter = predecessors.values().iterator();
        while (iter.hasNext()){
            OfdNode n = iter.next();
            if(n.getNodeType().contains(nodeType)) uniqueNodes.add(n);
        }
        return uniqueNodes;
    }

    public Map<String, OfdNode> getSuccessors() {
        return this.successors;
    }

    public void setSuccessors(Map<String, OfdNode> successors) {
        this.successors = successors;
    }

    // Return successors filtered by node type
    public Set<OfdNode> selectSuccessors(String nodeType) {
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        Iterator<OfdNode> iter = successors.values().iterator();
        while (iter.hasNext()){
            OfdNode n = iter.next();
            if(n.getNodeType().contains(nodeType)) uniqueNodes.add(n);
        }
        return uniqueNodes;
    }

    public Set<OfdNode> getTransitiveSuccessors() {
        // Returns the immutable empty set here rather than a new mutable one. On a cycle the start
        // node can appear in the result: for A to B to A, the walk adds B, then A, giving {B, A}.
        if (successors.isEmpty()) return Collections.emptySet();
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        addSuccessors(uniqueNodes, this);
        return uniqueNodes;
    }

    public Set<OfdNode> getReflexiveTransitiveSuccessors() {
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        // Seeding the set with this node first puts it at the head of the result, and a cycle back
        // to it is not walked again.
        uniqueNodes.add(this);
        addSuccessors(uniqueNodes, this);
        return uniqueNodes;
    }

    /**
     * Depth-first: a node is added before its own successors are explored, and the contains check
     * stops revisits, so cycles and shared descendants end the recursion.
     */
    private static void addSuccessors(HashSet<OfdNode> uniqueNodes, OfdNode node) {
        Iterator<OfdNode> iter = node.successors.values().iterator();
        while (iter.hasNext()) {
            OfdNode n = iter.next();
            if (!uniqueNodes.contains(n)) {
                uniqueNodes.add(n);
                addSuccessors(uniqueNodes, n);
            }
        }
    }

    public Set<OfdNode> getTransitivePredecessors() {
        if (predecessors.isEmpty()) return Collections.emptySet();
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        addPredecessors(uniqueNodes, this);
        return uniqueNodes;
    }

    public Set<OfdNode> getReflexiveTransitivePredecessors() {
        HashSet<OfdNode> uniqueNodes = new LinkedHashSet<OfdNode>();
        uniqueNodes.add(this);
        addPredecessors(uniqueNodes, this);
        return uniqueNodes;
    }

    private static void addPredecessors(HashSet<OfdNode> uniqueNodes, OfdNode node) {
        Iterator<OfdNode> iter = node.predecessors.values().iterator();
        while (iter.hasNext()) {
            OfdNode n = iter.next();
            if (!uniqueNodes.contains(n)) {
                uniqueNodes.add(n);
                addPredecessors(uniqueNodes, n);
            }
        }
    }

    /**
     * Uses only the node id, matching equals; a null id hashes to 31, since 31 * 1 + 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((nodeId == null) ? 0 : nodeId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        OfdNode other = (OfdNode) obj;
        if (nodeId == null) {
            if (other.nodeId != null) return false;
        } else if (!nodeId.equals(other.nodeId)) return false;
        return true;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("NODE_ID", nodeId);
        result.put("NODE_TYPE", nodeType);
        result.put("OPER_KEY", operKey);
        return result;
    }

    @Override
    public String toString() {
        return "OfdNode [nodeId=" + nodeId + ", nodeType=" + nodeType + ", operKey=" + operKey + "]";
    }

}
