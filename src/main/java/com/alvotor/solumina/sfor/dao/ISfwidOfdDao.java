package com.alvotor.solumina.sfor.dao;

import java.util.List;

/**
 The data access interface for the SFWID_OFD table. 
 */
public interface ISfwidOfdDao 
{
	/**
	 * Returns a raw List; callers cast its elements.
	 */
	List selectLinkId(String orderId,String successorNodeId);

}
