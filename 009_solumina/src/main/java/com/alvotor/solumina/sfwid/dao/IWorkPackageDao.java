package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;

/**
 * Data access for order work packages (OWP) and the work orders they hold.
 */
public interface IWorkPackageDao {

	/**
	 * Returns true when a work package with this id exists.
	 */
	boolean selectIsWorkPackageExists(String workPackageId);

	/**
	 * Returns true when the work package still holds work orders.
	 */
	boolean selectIsWorkOrderExists(String workPackageId);

	/**
	 * Returns the status of the work package.
	 */
	String selectOWPStatus(String workPackageId);

	/**
	 * Returns the statuses of the two work packages.
	 */
	List selectOWPStatuses(String fromWorkPackageId, String toWorkPackageId);

	/**
	 * Takes no status argument, unlike updateWorkPackage below, so a new package's status is not
	 * chosen by the caller here. The ucfOwpNum values are strings in both methods, not numbers as
	 * in the other DAOs.
	 */
	void insertWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String customerId, String model, String program, String project, String locationId, String activityName, String customerOrderNo, String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String ucfOwpVch1, String ucfOwpVch2, String ucfOwpVch3, String ucfOwpVch4, String ucfOwpVch5, String ucfOwpVch6, String ucfOwpVch7, String ucfOwpVch8, String ucfOwpVch9, String ucfOwpVch10, String ucfOwpVch11, String ucfOwpVch12, String ucfOwpVch13, String ucfOwpVch14, String ucfOwpVch15, String ucfOwpNum1, String ucfOwpNum2, String ucfOwpNum3, String ucfOwpNum4, String ucfOwpNum5, Date ucfOwpDate1, Date ucfOwpDate2, Date ucfOwpDate3, Date ucfOwpDate4, Date ucfOwpDate5, String ucfOwpFlag1, String ucfOwpFlag2, String ucfOwpFlag3, String ucfOwpFlag4, String ucfOwpFlag5, String ucfOwpVch2551, String ucfOwpVch2552, String ucfOwpVch2553, String ucfOwpVch40001, String ucfOwpVch40002);

	/**
	 * Updates the package found by workPackageId with every listed value, status included. The
	 * three-argument overload of the same name moves one order instead, so the argument count
	 * decides which update runs.
	 */
	void updateWorkPackage(String workPackageId, String workPackageDescription, String workPackageNotes, String workPackageStatus, String customerId, String model, String program, String project, String locationId, String activityName, String customerOrderNo, String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String ucfOwpVch1, String ucfOwpVch2, String ucfOwpVch3, String ucfOwpVch4, String ucfOwpVch5, String ucfOwpVch6, String ucfOwpVch7, String ucfOwpVch8, String ucfOwpVch9, String ucfOwpVch10, String ucfOwpVch11, String ucfOwpVch12, String ucfOwpVch13, String ucfOwpVch14, String ucfOwpVch15, String ucfOwpNum1, String ucfOwpNum2, String ucfOwpNum3, String ucfOwpNum4, String ucfOwpNum5, Date ucfOwpDate1, Date ucfOwpDate2, Date ucfOwpDate3, Date ucfOwpDate4, Date ucfOwpDate5, String ucfOwpFlag1, String ucfOwpFlag2, String ucfOwpFlag3, String ucfOwpFlag4, String ucfOwpFlag5, String ucfOwpVch2551, String ucfOwpVch2552, String ucfOwpVch2553, String ucfOwpVch40001, String ucfOwpVch40002);

	/**
	 * Moves one work order from one work package to another.
	 */
	void updateWorkPackage(String fromWorkPackageId, String toWorkPackageId, String orderId);

	/**
	 * Moves every work order of fromWorkPackageId to toWorkPackageId.
	 */
	void updateOWPId(String toWorkPackageId, String fromWorkPackageId);

	/**
	 * Removes the work package with this id. selectIsWorkOrderExists tells whether orders are
	 * still in it, and updateOWPId or deleteWorkOrder take them out.
	 */
	void deleteWorkPackage(String workPackageId);

	/**
	 * Adds a work order to a work package.
	 */
	void insertWorkOrder(String workPackageId, String orderId);

	/**
	 * Removes a work order from a work package.
	 */
	void deleteWorkOrder(String workPackageId, String orderId);
}
