/*
 * Checks work order changes against group jobs. For a unit deletion, the order's units are read
 * through the serial DAO and its included operations through the operation DAO, then the group job
 * number each unit holds at each operation is looked up; a non-empty number raises an error naming
 * the operation, unit and group job. For an operation exclusion, the group job DAO is first asked
 * whether any group job includes the operation, then each unit's group job row at that operation
 * is deleted, after the group job's status has been checked against ACTIVE. No state is kept
 * between calls apart from the injected references.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IGroupJob;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Group jobs seen from the work order: a unit may not be deleted while it is grouped in a group
 * job that is not over, and the units of an operation excluded from the order leave their group
 * jobs (an ACTIVE group job keeps them: the exclusion is refused).
 * <p>
 * The interface declares many group job maintenance methods nothing in this installation calls;
 * they throw UnsupportedOperationException.
 * </p>
 */
public class GroupJobImpl implements IGroupJob {

	/**
	 * Records the units removed from group jobs; written only when debug logging is enabled.
	 */
	private final Log logger = LogFactory.getLog(GroupJobImpl.class);

	/** The unit %2 is grouped at operation %1 in the group job %3. */
	private static final String UNIT_IN_GROUP_JOB = "MFI_D0AB1997859B450E9866D82435C8A1D5";

	/** The operations %1 are included in a group job. */
	private static final String OPERATION_IN_GROUP_JOB = "MFI_61634B2BDFE24C13AED99CC39C3F91C2";

	/**
	 * Raises both errors, with the operation number, unit and group job as message arguments in
	 * that order.
	 */
	@Reference
	private IMessage message;

	/**
	 * Says which group jobs include an operation and a group job's status, and deletes a unit's
	 * group job row.
	 */
	@Reference
	private IGroupJobDao groupJobDao;

	/**
	 * Supplies the order's INCLUDED operations and the group job number a unit holds at one
	 * operation key.
	 */
	@Reference
	private IOperationDao operationDao;

	/**
	 * Supplies the order's units, read here through SERIAL_ID, LOT_ID and SERIAL_NO.
	 */
	@Reference
	private ISerialDao serialDao;

	/**
	 * Raises an error when the unit (the callers pass the order id and the serial id) is grouped,
	 * at one of the order's operations, in a group job that is not over.
	 */
	public void isSerialIncludedInGroupJob(String orderId, String serialId) {
		// Loaded lazily: the included operations are queried only once a unit row matches the
		// serial id, then reused for any further matching rows.
		List operations = null;
		// Every unit row of the order is scanned; a serial id that matches no row queries no
		// operations and raises nothing.
		for (Iterator iterator = serialDao.selectUnitInformation(orderId).iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			// StringUtils.equals is null-safe, so a null serial id matches only a row whose
			// SERIAL_ID is also null.
			if (StringUtils.equals((String) unit.get("SERIAL_ID"), serialId)) {
				if (operations == null) {
					// Both checks in this class select operations with the same arguments,
					// INCLUDED and false, so they test the same operation list.
					operations = operationDao.selectOperations(orderId, "INCLUDED", false);
				}
				// The lot id and serial number come from the matched row; the serial number is
				// used only as a message argument.
				raiseErrorIfUnitInGroupJob(orderId, serialId, (String) unit.get("LOT_ID"), (String) unit.get("SERIAL_NO"), operations);
			}
		}
	}

	/**
	 * As isSerialIncludedInGroupJob, for the units of the order given as a list of serial ids
	 * ("'a','b'").
	 */
	public void raiseErrorIfAnySerialIncludedInGroupJob(String orderId, String serialIdList) {
		// The serial id list is passed to the DAO as given, already quoted and comma-separated.
		List units = serialDao.selectSerialAndLotInformation(orderId, serialIdList);
		// Both queries run before the loop, even when no units are returned.
		List operations = operationDao.selectOperations(orderId, "INCLUDED", false);
		// Each unit is checked against every operation, so the number of lookups is units times
		// operations: 3 units and 4 operations make 12 calls.
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			raiseErrorIfUnitInGroupJob(orderId, (String) unit.get("SERIAL_ID"), (String) unit.get("LOT_ID"),
					(String) unit.get("SERIAL_NO"), operations);
		}
	}

	/**
	 * Before the operation is excluded from the order (the callers pass the order id, the
	 * operation key and number): its units leave the group jobs that are not over. A group job
	 * that is ACTIVE (being worked on) keeps them, and the exclusion is refused.
	 */
	public void validateGroupJobAndDeleteGroupJobSerials(String orderId, Number operationKey, String operationNumber) {
		// When no group job includes the operation number, nothing further happens: no units are
		// read and nothing is deleted; null counts as empty.
		List included = groupJobDao.selectOperationsIncludedIntoGroupJob(orderId, operationNumber);
		if (included == null || included.isEmpty()) {
			return;
		}
		// Every unit of the order is looked at; a unit without a group job number at this
		// operation key is skipped just below.
		List units = serialDao.selectUnitInformation(orderId);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			String serialId = (String) unit.get("SERIAL_ID");
			String lotId = (String) unit.get("LOT_ID");
			// This lookup uses the operation key, whereas the early check above used the operation
			// number.
			String groupJobNo = operationDao.selectUnitGroupJobNo(orderId, operationKey, serialId, lotId);
			if (StringUtils.isEmpty(groupJobNo)) {
				continue;
			}
			// The status is read per unit, so units grouped in different group jobs are each
			// judged by their own job's status.
			if (SoluminaUtils.stringEquals(groupJobDao.selectGroupJobStatus(groupJobNo), "ACTIVE")) {
				// The error is raised before the delete, with the operation number as its only
				// argument.
				message.raiseError(OPERATION_IN_GROUP_JOB, operationNumber);
			}
			// The row to delete is identified by group job, order, operation key, serial id and
			// lot id.
			groupJobDao.deleteGroupJobSerialDescription(groupJobNo, orderId, operationKey, null, serialId, lotId);
			// The guard skips building the message string when debug logging is off.
			if (logger.isDebugEnabled()) {
				logger.debug("Unit " + unit.get("SERIAL_NO") + " of order " + orderId + " left group job " + groupJobNo
						+ " (operation " + operationNumber + " excluded).");
			}
		}
	}

	/**
	 * Raises an error when the unit is grouped in a group job that is not over at one of the
	 * order's operations (the rows with OPER_KEY and OPER_NO).
	 */
	protected void raiseErrorIfUnitInGroupJob(String orderId, String serialId, String lotId, String serialNumber,
			List operations) {
		// The operations are checked in list order, with one group job lookup per operation for
		// this unit.
		for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
			Map operation = (Map) iterator.next();
			Number operationKey = (Number) operation.get("OPER_KEY");
			String groupJobNo = operationDao.selectUnitGroupJobNo(orderId, operationKey, serialId, lotId);
			// Only the presence of a group job number is tested here; the group job's status is
			// not read.
			if (StringUtils.isNotEmpty(groupJobNo)) {
				message.raiseError(UNIT_IN_GROUP_JOB, (String) operation.get("OPER_NO"), serialNumber, groupJobNo);
			}
		}
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public Map insertGroupJobSerial(String groupJobNo, String orderNo, Number oprNo, Number seqNo, String partNo, String toolNo, String buyoffNo, String series, String batches, String assemblyNo, String userId, String status, String notes, boolean multusersindc) {
		// Each remaining IGroupJob method ignores its arguments and throws
		// UnsupportedOperationException naming its interface method, so any call fails at once.
		throw new UnsupportedOperationException("IGroupJob.insertGroupJobSerial has no caller");
	}

	/**
	 * The two insertGroupJobSerialPre overloads give their argument count in the message, so the
	 * exception tells which overload was called.
	 */
	public void insertGroupJobSerialPre(String groupJobNo, String stocking) {
		throw new UnsupportedOperationException("IGroupJob.insertGroupJobSerialPre(2 arguments) has no caller");
	}

	/**
	 * The six-argument overload of insertGroupJobSerialPre, told apart by its message.
	 */
	public void insertGroupJobSerialPre(String groupJobNo, String stocking, String fromInventoryLocation, String instructionCode, String attribute4, String userId) {
		throw new UnsupportedOperationException("IGroupJob.insertGroupJobSerialPre(6 arguments) has no caller");
	}

	public void createGroupJobFromOrderOperation(String groupJobNo, String orderNo, String factoryName, String instructionCode, String userId) {
		throw new UnsupportedOperationException("IGroupJob.createGroupJobFromOrderOperation has no caller");
	}

	public Map<String, String> generateTempGroupJobNo() {
		throw new UnsupportedOperationException("IGroupJob.generateTempGroupJobNo has no caller");
	}

	public void updateTempGroupJobNoWithActual(String setGroupJobNoOnTempJob) {
		throw new UnsupportedOperationException("IGroupJob.updateTempGroupJobNoWithActual has no caller");
	}

	public void updateGroupJobStatusToActiveIfNot(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJob.updateGroupJobStatusToActiveIfNot has no caller");
	}

	public void launchGroupJobInstructionPre(String groupJobNo, Number oprNo, Number seqNo, Number revision, String factoryName) {
		throw new UnsupportedOperationException("IGroupJob.launchGroupJobInstructionPre has no caller");
	}

	public List batchStdOperationAssembleText(String stockNo, String factoryName, String userId) {
		throw new UnsupportedOperationException("IGroupJob.batchStdOperationAssembleText has no caller");
	}

	public List getGroupedJobSerialInfo(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJob.getGroupedJobSerialInfo has no caller");
	}

	public void insertDiscrepancyForGroupJob(String groupJobNo, String orderNo) {
		throw new UnsupportedOperationException("IGroupJob.insertDiscrepancyForGroupJob has no caller");
	}

	public void cancelGroupedJob(String groupJobNo, boolean gjAssmGroupJob) {
		throw new UnsupportedOperationException("IGroupJob.cancelGroupedJob has no caller");
	}

	public void inheritGroupJobSecurityGroups(String jobNo, String stocking) {
		throw new UnsupportedOperationException("IGroupJob.inheritGroupJobSecurityGroups has no caller");
	}

	public void checkForHolds(String groupJobNo, String stocking) {
		throw new UnsupportedOperationException("IGroupJob.checkForHolds has no caller");
	}

	public void deleteGroupJobNoCheck(String groupJobNo) {
		throw new UnsupportedOperationException("IGroupJob.deleteGroupJobNoCheck has no caller");
	}

	public void displayGroupJob(String groupJobNo, Number oprNo, Number seqNo, Number revision, String partNo, String toolNo, String buyoffNo, String series, Number operationSeq) {
		// The displayGroupJob overloads likewise name their argument count, nine here.
		throw new UnsupportedOperationException("IGroupJob.displayGroupJob(9 arguments) has no caller");
	}

	public void displayGroupJob(String groupJobNo, Number oprNo, Number seqNo, Number revision, String partNo, String toolNo, String buyoffNo, String series, Number operationSeq, String partSeq) {
		// The ten-argument displayGroupJob overload, told apart by its message.
		throw new UnsupportedOperationException("IGroupJob.displayGroupJob(10 arguments) has no caller");
	}

	/**
	 * None of the many arguments is read; the method only throws.
	 */
	public void insertDiscrepancyInLoop(String orderNo, String terminalCompFactory, Number length, String releaseNo, String customerFacilityPs, String satellitePoBillTo, String shippingSiteCode, String salesFacility, String programNo, String activityGroup, String uniqueCode, String bookingSiteCode, String facObjectUserId, String activityGroup2, String unitPrice, String discountLevels, String fulfillingFacility, String previousAcknowledgement, String cycleCountFactory, String attribute25, String userPosition, String contactInformation, String phoneNo, String entityDescription, String area, String itemMessages, String workCategoryCode, String itemDisplayNo, String customerStatus, String satelliteStageStatus, String parentOperationNo, String releaseNo2, Number ppId, Number unbilledClaimQty, Number monthsOrdered, Number monthlyBillingQty, Number discrepancyType, Date dateRequested, Date dueDate, Date startDate, Date endDate, Date needDate, String reservedFlag, String shippingFacility, String externalSystemCode, String posNo, String arItemNo, String pickListIssueSequence, String specificInstr, String headerCreationDate, String equipmentCode, String pickListSpecCode, String applicationCode, String serialNo, String trustee, String pickListSpecRevision, String pickListSpecName, Number siteAccountNo, Number billedAmount, Number billedQty, Number scrapQuantity, Number reworkQuantity, String pickListIssueCode, String attribute49, String status, String billToAddress, String yield, Date promiseDate, Date createdDate, Date modifiedDate, Date expirationDate, Date effectiveDate, String closedQuantity, String unitsPerAssembly, Number orderQuantity, String technology, String factorFormula, String pop, String payTypeCode, String assemblyDesc, String assemblyType, String materialCostYn, String dxoDesc, String packRule, String capacityDesc, Number unitNo, Number sequenceNo, String generationDesc, String technologyDesc, String packCode, String scoreUpProgramNo, String plant, String currentLevel, String instructionText, String noOfStandardLabels, String lastLabelTemplateCode, Number itemCount, String firmyn, String attribute14, String anonymousYn, String ItForecast, String organizationId, String type, String attribute1, String attribute2, String attribute3, String attribute4, String attribute5, String attribute6, Map udvValues, String userId, String calledFrom, String attribute7, String attribute8) {
		throw new UnsupportedOperationException("IGroupJob.insertDiscrepancyInLoop has no caller");
	}

	public void removeUnitsFromGroupJob(String groupJobNo, String orderNo, String partNo, String serialNo) {
		throw new UnsupportedOperationException("IGroupJob.removeUnitsFromGroupJob has no caller");
	}

	/**
	 * The method throws before any lookup, so a caller never receives true or false.
	 */
	public boolean isUnitIncludedInGroupJob(String groupJobNo, Number unitNo, String orderNo, String partNo) {
		throw new UnsupportedOperationException("IGroupJob.isUnitIncludedInGroupJob has no caller");
	}
}
