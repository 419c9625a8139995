package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.oagis.BuyoffType;
import com.alvotor.solumina.oagis.OperationBuyoffType;
import com.alvotor.solumina.planning.plan.Buyoff;

/**
 * Converts buyoffs to and from both operation-level and standalone XML buyoff types.
 */
public interface BuyoffMapper {
	public Buyoff getBuyoff(OperationBuyoffType from);

	public OperationBuyoffType getOperationBuyoffType(Buyoff from);
	
	public Buyoff getBuyoff(BuyoffType from);
	
	public BuyoffType getBuyoffType(Buyoff from);
}
