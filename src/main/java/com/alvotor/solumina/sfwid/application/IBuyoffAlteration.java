/*
 * Declares a buyoff insert and a display line number lookup. Both address the buyoff by order id,
 * operation key, step key and reference id.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Adds a buyoff to an order operation or step while the order is under alteration.
 */
public interface IBuyoffAlteration {

	/**
	 * The buyoff type, certification, tool state, block and the optional and cross-order flags
	 * precede the user fields. buyoffTitle and displayLineNo come last.
	 */
	void insertBuyoffAlteration(String orderId, Number operationKey, Number stepKey, String referenceId, String buyoffType, String buyoffCertification, String toolState, String blockId, String optionalFlag, String crossOrderFlag, String ucfOperBuyoffVch1, String ucfOperBuyoffVch2, String ucfOperBuyoffVch3, String ucfOperBuyoffVch4, String ucfOperBuyoffVch5, String ucfOperBuyoffVch6, String ucfOperBuyoffVch7, String ucfOperBuyoffVch8, String ucfOperBuyoffVch9, String ucfOperBuyoffVch10, String ucfOperBuyoffVch11, String ucfOperBuyoffVch12, String ucfOperBuyoffVch13, String ucfOperBuyoffVch14, String ucfOperBuyoffVch15, Number ucfOperBuyoffNum1, Number ucfOperBuyoffNum2, Number ucfOperBuyoffNum3, Number ucfOperBuyoffNum4, Number ucfOperBuyoffNum5, Date ucfOperBuyoffDate1, Date ucfOperBuyoffDate2, Date ucfOperBuyoffDate3, Date ucfOperBuyoffDate4, Date ucfOperBuyoffDate5, String ucfOperBuyoffFlag1, String ucfOperBuyoffFlag2, String ucfOperBuyoffFlag3, String ucfOperBuyoffFlag4, String ucfOperBuyoffFlag5, String ucfOperBuyoffVch2551, String ucfOperBuyoffVch2552, String ucfOperBuyoffVch2553, String ucfOperBuyoffVch40001, String ucfOperBuyoffVch40002, String buyoffTitle, Number displayLineNo);

	/**
	 * Takes a proposed displayLineNo for the same location keys and returns a Number. That result
	 * has the type of the last argument of insertBuyoffAlteration, so a caller can pass it
	 * straight on.
	 */
	Number selectAndValidateOrderBuyoffDisplayLineNo(String orderId, Number operationKey, Number stepKey, String referenceId, Number displayLineNo);
}
