package com.alvotor.solumina.sfwid.dao;

import java.util.List;

public interface IDecisionDao {
	/**
	 * Returns the predecessor nodes linked into nodeId, with their node types.
	 */
	public abstract List selectOrderLinkAndNodeDescription(String orderId, String nodeId);
	
}
