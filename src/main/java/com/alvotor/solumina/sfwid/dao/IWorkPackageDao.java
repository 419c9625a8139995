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

	void insertWorkPackage(String workPackageId, String description, String notes, String customerId, String model, String program, String project, String locationId, String activityName, String customerOrderNo, String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, String num1, String num2, String num3, String num4, String num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two);

	void updateWorkPackage(String workPackageId, String description, String notes, String status, String customerId, String model, String program, String project, String locationId, String activityName, String customerOrderNo, String contractNo, String unitType, String unitNo, Date scheduleStartDate, Date scheduleEndDate, Date revisedStartDate, Date revisedEndDate, Date actualStartDate, Date actualEndDate, String vch1, String vch2, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, String num1, String num2, String num3, String num4, String num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String vch255One, String vch255Two, String vch255Three, String vch4000One, String vch4000Two);

	/**
	 * Moves one work order from one work package to another.
	 */
	void updateWorkPackage(String fromWorkPackageId, String toWorkPackageId, String orderId);

	/**
	 * Moves every work order of fromWorkPackageId to toWorkPackageId.
	 */
	void updateOWPId(String toWorkPackageId, String fromWorkPackageId);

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
