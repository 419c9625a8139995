package com.alvotor.solumina.sfwid.application;

import com.alvotor.solumina.type.IPlanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Starts, holds and completes order and operation alterations, and compares and copies the
 * changes of an alteration from one order to another.
 */
public interface IOrderAlteration {

	/**
	 * Check whether order is alterable or not.
	 */
	void alterationOrderOk(String orderId, String editMode);

	/**
	 * Compares sourceOrder with targetOrder, with originalOrder given as a third plan. The changes
	 * go to the alteration targetAlterationId on targetOrderId. buyoffDeleted, buyoffInserted and
	 * partRemovedDueToEffectivityOrBom are three adjacent booleans, so a call that swaps them
	 * still compiles. Pass them in the declared order. sqlTable and modSqlTable are raw
	 * ArrayLists, so the compiler does not check the type of their elements.
	 */
	void comparePlanObject(String sourceOrderId, String targetOrderId, IPlanType sourceOrder, IPlanType targetOrder, IPlanType originalOrder, ArrayList sqlTable, ArrayList modSqlTable, String targetAlterationId, boolean buyoffDeleted, boolean buyoffInserted, boolean partRemovedDueToEffectivityOrBom);

	/**
	 * Starts an alteration of the order without release package and disposition information.
	 */
	String alterateStart(String orderId, String alterationReason, String alterationType, String alterationId, String changeAuthorizationType, String changeAuthorizationNumber, String ucfAlterationVch1, String ucfAlterationVch2, String ucfAlterationVch3, String ucfAlterationVch4, String ucfAlterationVch5, String ucfAlterationVch6, String ucfAlterationVch7, String ucfAlterationVch8, String ucfAlterationVch9, String ucfAlterationVch10, String ucfAlterationVch11, String ucfAlterationVch12, String ucfAlterationVch13, String ucfAlterationVch14, String ucfAlterationVch15, Number ucfAlterationNumber1, Number ucfAlterationNumber2, Number ucfAlterationNumber3, Number ucfAlterationNumber4, Number ucfAlterationNumber5, String ucfAlterationFlag1, String ucfAlterationFlag2, String ucfAlterationFlag3, String ucfAlterationFlag4, String ucfAlterationFlag5, Date ucfAlterationDate1, Date ucfAlterationDate2, Date ucfAlterationDate3, Date ucfAlterationDate4, Date ucfAlterationDate5, String operationNumberList, String objectId, String hideAlterationFlag, String workFlow, String ucfAlterationVch2551, String ucfAlterationVch2552, String ucfAlterationVch2553, String ucfAlterationVch40001, String ucfAlterationVch40002);

	/**
	 * Starts an alteration of the order: inserts the alteration record, holds the order or operations and returns
	 * the alteration id.
	 */
	String alterateStart(String orderId, String alterationReason, String alterationType, String alterationId, String changeAuthorizationType, String alterationNo, String ucfAlterationVch1, String ucfAlterationVch2, String ucfAlterationVch3, String ucfAlterationVch4, String ucfAlterationVch5, String ucfAlterationVch6, String ucfAlterationVch7, String ucfAlterationVch8, String ucfAlterationVch9, String ucfAlterationVch10, String ucfAlterationVch11, String ucfAlterationVch12, String ucfAlterationVch13, String ucfAlterationVch14, String ucfAlterationVch15, Number ucfAlterationNumber1, Number ucfAlterationNumber2, Number ucfAlterationNumber3, Number ucfAlterationNumber4, Number ucfAlterationNumber5, String ucfAlterationFlag1, String ucfAlterationFlag2, String ucfAlterationFlag3, String ucfAlterationFlag4, String ucfAlterationFlag5, Date ucfAlterationDate1, Date ucfAlterationDate2, Date ucfAlterationDate3, Date ucfAlterationDate4, Date ucfAlterationDate5, String operationNumberList, String objectId, String hideAlterationFlag, String workFlow, String ucfAlterationVch2551, String ucfAlterationVch2552, String ucfAlterationVch2553, String ucfAlterationVch40001, String ucfAlterationVch40002, String releasePackageId, Map<String, Object> diInfoMap);

	/**
	 * Puts an alteration hold on the order, or on the given operations for an
	 * operation alteration, and creates the alteration task.
	 */
	void holdAlteration(String orderId, String alterationId, String alterationType, String changeAuthNumber, String operationNumberList, String workFlow);

	/**
	 * Sets the alteration node types of the operation, decision and return
	 * nodes of an order under alteration.
	 */
	void includeInAlteration(String orderId);

	/**
	 * This routine completes the alteration of an order.
	 */
	void completeAlteration(String taskId, String completeAlteration, String taskNotes);
}
