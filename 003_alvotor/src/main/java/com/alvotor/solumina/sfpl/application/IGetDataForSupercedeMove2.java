package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface IGetDataForSupercedeMove2 {
	
	/**
	 * All arguments are Strings, explodeWhereUsed included.
	 */
	public List getDataForSupercedeMove2(String sourceOrderId,
											String sourcePlanId,
											String userId,
											String targetPosition,
											String explodeWhereUsed);
	
	/**
	 * createdManuallyOrSystemGenerated is a String, not a boolean.
	 */
	public List getOrderMoveToTarget(String masterOrderId,
										String targetOrderId,
										String siteId,
										String userId,
										String action,
										String sourceOrderId,
										String explodeWhereUsed,
										String createdManuallyOrSystemGenerated,
										String comment);
	
	}
