/*
 * Declares the audit order operations as one interface, so callers depend on it and not on an
 * implementation. Every method returns void except the scope lookup, which returns a raw Map.
 */
package com.alvotor.solumina.sfsqa.application;

import java.util.Date;
import java.util.Map;

/**
 * Service for audit orders: creation (by hand or automatically from the audit ranges), release,
 * coordinator assignment and scope.
 */
public interface IAuditOrder {

	/**
	 * Shortest creation overload: the scheduled dates come in as Strings, and any parsing or
	 * format rule lies with the implementation.
	 */
	void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
			String auditPlanId, String supplierCode, String respLocation, String respDepartment,
			String schedStartDate, String schedEndDate, String notes);

	/**
	 * Ten-argument form, taking the supplier code, the supplier name and the responsible location
	 * as separate values.
	 */
	void createAuditOrderPre(String partNumber, String partRevision, String itemId, String auditPlanId,
			String auditPlanNo, String supplierCode, String supplierName, String respLocation, String respDepartment,
			String respCenter);

	/**
	 * Eight-argument form that takes respSupplierLocation in place of supplierCode, supplierName
	 * and respLocation.
	 */
	void createAuditOrderPre(String partNumber, String partRevision, String itemId, String auditPlanId,
			String auditPlanNo, String respSupplierLocation, String respDepartment, String respCenter);

	/**
	 * Full form with the user-defined inspection order fields, which are Strings, Numbers, Dates
	 * and flags. Because most parameters are String, the compiler does not catch two swapped
	 * values.
	 */
	void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
			String auditPlanId, String auditedSupplierCode, String auditedLocation, String auditedDepartment,
			String auditedCenter, String schedStartDate, String schedEndDate, String notes, String auditorUserId,
			String calledFrom, String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3,
			String ucfInspOrderVch4, String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7,
			String ucfInspOrderVch8, String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11,
			String ucfInspOrderVch12, String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15,
			Number ucfInspOrderNum1, Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4,
			Number ucfInspOrderNum5, Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3,
			Date ucfInspOrderDate4, Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2,
			String ucfInspOrderFlag3, String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551,
			String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002);

	/**
	 * Same as the form above but without auditedSupplierCode, so the audited location follows
	 * auditPlanId directly.
	 */
	void createAuditOrder(String itemId, String inspectionType, String orderType, Number orderQuantity,
			String auditPlanId, String auditedLocation, String auditedDepartment, String auditedCenter,
			String schedStartDate, String schedEndDate, String notes, String auditorUserId, String calledFrom,
			String ucfInspOrderVch1, String ucfInspOrderVch2, String ucfInspOrderVch3, String ucfInspOrderVch4,
			String ucfInspOrderVch5, String ucfInspOrderVch6, String ucfInspOrderVch7, String ucfInspOrderVch8,
			String ucfInspOrderVch9, String ucfInspOrderVch10, String ucfInspOrderVch11, String ucfInspOrderVch12,
			String ucfInspOrderVch13, String ucfInspOrderVch14, String ucfInspOrderVch15, Number ucfInspOrderNum1,
			Number ucfInspOrderNum2, Number ucfInspOrderNum3, Number ucfInspOrderNum4, Number ucfInspOrderNum5,
			Date ucfInspOrderDate1, Date ucfInspOrderDate2, Date ucfInspOrderDate3, Date ucfInspOrderDate4,
			Date ucfInspOrderDate5, String ucfInspOrderFlag1, String ucfInspOrderFlag2, String ucfInspOrderFlag3,
			String ucfInspOrderFlag4, String ucfInspOrderFlag5, String ucfInspOrderVch2551,
			String ucfInspOrderVch2552, String ucfInspOrderVch2553, String ucfInspOrderVch40001,
			String ucfInspOrderVch40002);

	/**
	 * Takes no arguments, so what it creates depends only on data the implementation reads.
	 */
	void autoCreateAudit();

	void releaseAudit(String auditId);

	void assignAuditCoordinator(String inspectionOrderId, String auditCoordinatorUserId);

	/**
	 * Returns a raw Map, so the compiler does not check its key and value types, and callers cast
	 * whatever they read.
	 */
	Map getAuditOrderScope(String inspectionOrderId);

	void launchAuditorLandingPage(String userId);

}
