package com.alvotor.solumina.sfwid.dao;

import java.util.List;

public interface IDecisionDao {
	/**
	 * nodeId is a single String, not a collection.
	 */
	public abstract List selectOrderLinkAndNodeDescription(String orderId, String nodeId);
	
}
