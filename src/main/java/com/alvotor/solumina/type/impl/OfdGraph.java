/*
 * Holds OfdNode objects keyed by node id and builds them from query rows into a graph whose nodes
 * point to each other through successor and predecessor maps. buildGraph creates each node the
 * first time its id appears, as a row's own node or as a successor, and links both directions.
 * selectByType and addAll copy node references, not nodes, so the resulting graphs share OfdNode
 * objects and their links with the source.
 */
package com.alvotor.solumina.type.impl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class OfdGraph
{
	/**
	 * LinkedHashMap keeps first-insertion order, so nodeIterator and toString follow the order
	 * nodes were added.
	 */
	private Map<String, OfdNode>	nodes	= new LinkedHashMap<String, OfdNode> ();

	public OfdGraph ()
	{
	}

	public OfdGraph (Set<OfdNode> set)
	{
		for (OfdNode n : set)
		{
			nodes.put(n.getNodeId(), n);
		}
	}

	public boolean containsNode(String nodeId)
	{
		return nodes.containsKey(nodeId);
	}

	public OfdNode getNode(String nodeId)
	{
		OfdNode n = nodes.get(nodeId);
		if (n == null)
		{
			// Missing ids throw rather than return null; check containsNode first when absence is
			// expected.
			throw new NoSuchElementException(nodeId);
		}
		return n;
	}

	public OfdGraph selectByType(String nodeType)
	{
		OfdGraph res = new OfdGraph();
		for (OfdNode n : nodes.values())
		{
			// substring match on the node type
			if (n.getNodeType().contains(nodeType))
			{
				res.nodes.put(n.getNodeId(), n);
			}
		}

		return res;
	}

	public Map<String, OfdNode> getNodes ()
	{
		return nodes;
	}

	public Iterator<OfdNode> nodeIterator()
	{
		return nodes.values().iterator();
	}

	public void setNodes (Map<String, OfdNode> nodes)
	{
		this.nodes = nodes;
	}
	
	public void addAll(OfdGraph g)
	{
		for (OfdNode n : g.nodes.values())
		{
			nodes.put(n.getNodeId(), n);
		}
	}

	/* Builds the graph from rows of NODE_ID, NODE_TYPE, OPER_KEY and SUCC_NODE_ID */
	public static OfdGraph buildGraph (List<Map<String, Object>> rows)
	{
		OfdGraph g = new OfdGraph ();
		for (int i = 0 ; i < rows.size() ; i++)
		{
			final Map<String, Object> row = rows.get(i);
			final String nodeId = (String)row.get("NODE_ID");
			final String nodeType = (String)row.get("NODE_TYPE");
			final Number operKey = (Number)row.get("OPER_KEY");
			final String successorId = (String)row.get("SUCC_NODE_ID");

			// Reuses a node already created, possibly as an earlier row's successor, so each id
			// maps to one object; each row for that id overwrites its type and operation key.
			OfdNode n = g.nodes.get(nodeId);
			if (n == null)
			{
				n = new OfdNode(nodeId);
				g.nodes.put(nodeId, n);
			}
			n.setNodeType(nodeType);
			n.setOperKey(operKey);

			// With rows (A, succ B) then (B, no succ), the first creates A and a bare B linked
			// both ways, and the second fills in B's type and key.
			if (successorId != null)
			{
				OfdNode successor = g.nodes.get(successorId);
				
				if (successor == null)
				{
					successor = new OfdNode (successorId);
					g.nodes.put(successorId, successor);
				}
				n.getSuccessors().put(successorId, successor);
				successor.getPredecessors().put(nodeId, n);
			}
		}

		return g;
	}

	@Override
	public String toString ()
	{
		return "OfdGraph [" + nodes + "]"; 
	}

}
