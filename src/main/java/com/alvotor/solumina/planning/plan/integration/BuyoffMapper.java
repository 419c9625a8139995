/*
 * Converts buyoffs both ways between the planning Buyoff model and two XML forms: an
 * operation-level buyoff and a plain buyoff type.
 */
package com.alvotor.solumina.planning.plan.integration;

import com.alvotor.solumina.oagis.BuyoffType;
import com.alvotor.solumina.oagis.OperationBuyoffType;
import com.alvotor.solumina.planning.plan.Buyoff;

public interface BuyoffMapper {
	public Buyoff getBuyoff(OperationBuyoffType operBuyoffXml);

	public OperationBuyoffType getOperationBuyoffType(Buyoff buyoff);
	
	public Buyoff getBuyoff(BuyoffType buyoffXml);
	
	public BuyoffType getBuyoffType(Buyoff buyoff);
}
