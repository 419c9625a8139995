/*
 * Records and processes cycle signals for order operations whose unit processing is "Cycle",
 * starting, completing or partially completing their serials and lots and keeping tool serial use
 * counters in step. Signal rows read from the order cycle DAO are validated, enriched in the same
 * map with order and operation data, then routed by SIGNAL_TYPE to start or complete handling, and
 * finally stamped COMPLETE or with an error status and text. insertOrderCycle creates a PENDING
 * cycle row and, for non-serialized operations, either starts the next cycle at once or runs the
 * new row through processWorkOrderCycle. deleteOrderCycle removes a row and, for cycle
 * completions, replays completion in delete mode. Both adjust machine use counts and may move a
 * tool serial between ACTIVE and CALIBRATE.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.ICycleDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOperationQuantity;
import com.alvotor.solumina.sfwid.application.IOrderCycle;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IReport;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialOperStart;
import com.alvotor.solumina.sfwid.dao.IMatrixDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderCycleDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OrderCycleImpl implements IOrderCycle {

	/** Log for this. */     
    private Log logger = LogFactory.getLog(getClass()); 
    
	/**
	 * Collaborators filled through the setters at the end of the class; each stays null until its
	 * setter runs, and the processing methods dereference them without checks.
	 */
	private IOrderCycleDao orderCycleDao = null;  
	private ISerial serial = null;	  
	private IMessage message = null;
	private IParse parse = null;
	private IOrderDao orderDao = null;
	private IMatrixDao matrixDao = null;
	private IEvent event = null;
	private IOperationDao operationDao = null; 
	private ICycleDao cycleDao = null;	
	private IValidator validator = null;
	private IToolDao widTooDao = null;
	
	@Reference
	private IReport report = null;
	
	@Reference 
	private IOperationComplete operationComplete;
	
	@Reference 
	private ISerialOperStart serialOperStart;	

	@Reference 
	private IAlterationGet alterationGet;
	
	@Reference 
	private IOperationQuantity operationQuantity;

	@Reference 
	private IOrderDetails orderDetails;
	
	/**
	 * This method will read and process the order cycle signal information.
	 **/
	public void processWorkOrderCycle() {
		// Delegates with a null id, which the overload turns into an unfiltered
		// selectCycleInformation call.
		processWorkOrderCycle(null);
	}


	
	/**
	 * This method will read and process the order cycle signal information, limited to the given cycle id when one is passed.
	 **/
	public void processWorkOrderCycle( String cycleId ) {
		List listOfOrderSignals = null;

		// Both null and the empty string lead to the null, unfiltered query; only a non-empty id
		// narrows the read.
		if (StringUtils.isEmpty(cycleId))
			listOfOrderSignals = orderCycleDao.selectCycleInformation(null);
		else
			listOfOrderSignals = orderCycleDao.selectCycleInformation(cycleId);

		// Each signal is handled on its own: a failure is written to that signal's row and the
		// loop moves on, unless raiseError below throws.
		for (int i = 0; i < listOfOrderSignals.size(); i++) {
			Map signal = (Map) listOfOrderSignals.get(i);

			// The parameter is reused per signal so that each status update below targets the row
			// being handled, not the id that was passed in.
			cycleId = (String) signal.get("CYCLE_ID");
			String errorMessage = validateAndAddSignalInfo(signal);
			// Processing only runs when validation returned no text; a processing failure forces
			// HOLD over whatever status validation left.
			if (StringUtils.isEmpty(errorMessage)) {
				errorMessage = processSignal(signal);
				if (StringUtils.isNotEmpty(errorMessage)) {
					signal.put("SIGNAL_STATUS", "HOLD");
				}
			}

			if (StringUtils.isNotEmpty(errorMessage)) {
				// The status was put into the map by validateAndAddSignalInfo or the
				// start/complete handlers, for example INVALID, IN QUEUE or HOLD.
				String signalStatus = (String) signal.get("SIGNAL_STATUS");
				String signalType = (String) signal.get("SIGNAL_TYPE");

				// The error text is trimmed of the SQL exception prefix and the ">>" markers, then
				// cut to at most 254 characters before it is stored.
				errorMessage = StringUtils.replace(errorMessage, "java.sql.SQLException: ", "");
				errorMessage = StringUtils.replace(errorMessage, ">>", "");
				errorMessage = StringUtils.substring(errorMessage, 0, 254);

				// Errors mentioning "Units" or either of the two listed message codes go to
				// raiseError before the row is updated; if raiseError throws, this signal's row is
				// not written and later signals in the list are not reached.
				if (StringUtils.contains(errorMessage, "Units")|| StringUtils.contains(errorMessage, "MFI_D9AE87EA6B1E4091B4E8C18C060481B9")
						|| StringUtils.contains(errorMessage, "MFI_87453")) {
					message.raiseError("MFI_50400", errorMessage);
				}

				// A failed signal is written with the status set during validation or processing,
				// with the error text alongside it.
				orderCycleDao.updateSingalInfo(errorMessage, signalStatus, signalType, cycleId);

				// Only a single-signal run, such as the one from insertOrderCycle, shows the error
				// to the user; batch runs just record it on the row.
				if (listOfOrderSignals.size() == 1) {
					message.showMessage("MFI_50400", errorMessage);
				}
			} else {
				String signalType = (String) signal.get("SIGNAL_TYPE");
				// A successful signal of any type is stamped COMPLETE with no error text.
				if (StringUtils.equals(signalType, "Start Cycle") || StringUtils.equals(signalType, "Cycle Start")) {
					orderCycleDao.updateSingalInfo(null, "COMPLETE", signalType, cycleId);
				} else {
					orderCycleDao.updateSingalInfo(null, "COMPLETE", signalType, cycleId);
				}
				// The tool refresh happens only after a signal succeeds.
				event.refreshTool();
			}		
		}
	}


	/**
	 * This method is used to validate the Order Cycle Signal. 
	 * The signal will be processed only if Part No, Part Rev, Order No and Operation No are valid and other validations.  
	 **/
	public String validateAndAddSignalInfo(Map signal) {
		// Every later check overwrites this text and the SIGNAL_STATUS, so the last failing check
		// decides both: an order that is not active and also has an open hold ends with the hold
		// message and status HOLD.
		String errorMessage = "";
		String cycleId = (String) signal.get("CYCLE_ID");
		String partNumber = (String) signal.get("PART_NO");		
		String partChange = (String) signal.get("PART_CHG");
		String orderNumber = (String) signal.get("ORDER_NO");
		String operationNumber = (String) signal.get("OPER_NO");
		String signalType = (String) signal.get("SIGNAL_TYPE");
		String signalStatus = (String) signal.get("SIGNAL_STATUS");
		String locationId =(String) signal.get("LOCATION_ID");
		String departmentId =(String) signal.get("DEPARTMENT_ID");
		String centerId =(String) signal.get("CENTER_ID");		
		Number unitsPerCycle = (Number) signal.get("UNIT_PER_CYCLE");
		String signalError = (String) signal.get("SIGNAL_ERROR");
		String serialsIdentified = (String) signal.get("SERIALS");
		
		// A signal already COMPLETE is rejected outright instead of being processed twice.
		if (StringUtils.equals(signalStatus, "COMPLETE"))
			message.raiseError("MFI_5182C69D391C45B9BEDDFD3458FBDCA8");
	
		Map orderAndOperationInfo = null;
		try {
			// The minus-one value is the step key used throughout this class to address the
			// operation itself rather than a step.
			orderAndOperationInfo = orderCycleDao.selectOrderAndOperationInformation(partNumber, partChange, orderNumber, operationNumber, NumberUtils.INTEGER_MINUS_ONE);
		} catch (EmptyResultDataAccessException e) {
			// With no matching part, order and operation the signal becomes INVALID and returns
			// early, so the map is not enriched and processSignal never sees it.
			errorMessage = message.buildMessage("", "MFI_54C63D3A1EF343DE8CF37D7A7046595D");
			signal.put("SIGNAL_STATUS", "INVALID");
			return errorMessage;
		}
	

		String orderId = (String) orderAndOperationInfo.get("ORDER_ID");
		String itemId = (String) orderAndOperationInfo.get("ITEM_ID");
		String serialFlag = (String) orderAndOperationInfo.get("SERIAL_FLAG");
		String lotFlag = (String) orderAndOperationInfo.get("LOT_FLAG");
		String orderStatus = (String) orderAndOperationInfo.get("ORDER_STATUS");
		String operationStatus = (String) orderAndOperationInfo.get("OPER_STATUS");
		String unitProcessing = (String) orderAndOperationInfo.get("UNIT_PROCESSING");
		Number unitsPerCycleOperation = (Number) orderAndOperationInfo.get("UNITS_PER_CYCLE_ACTUAL");
		Number operationKey = (Number) orderAndOperationInfo.get("OPER_KEY");

		Number orderQuantity = (Number) orderAndOperationInfo.get("ORDER_QTY");
		Number completeQuantity = (Number) orderAndOperationInfo.get("COMPLETE_QTY");
		Number completeCycleQuantity = (Number) orderAndOperationInfo.get("COMPLETE_CYCLE_QTY");
		Number operAvailableQty = (Number) orderAndOperationInfo.get("OPER_AVAILABLE_QTY");

		// Only operations processed by "Cycle" units accept cycle signals.
		if (!StringUtils.equals(unitProcessing, "Cycle")) {
			errorMessage = message.buildMessage("", "MFI_DE0941F0E1604EEDA31C7F6A5C192F43", operationNumber, "Cycle");
			signal.put("SIGNAL_STATUS", "INVALID");
		}

		// The order must be IN QUEUE or ACTIVE; otherwise the signal's status is set to "IN
		// QUEUE".
		if (!StringUtils.equals(orderStatus, "IN QUEUE") && !StringUtils.equals(orderStatus, "ACTIVE")) {
			errorMessage = message.buildMessage("", "MFI_05601DCC95E04F00BEA905722E806EBE", orderNumber);
			signal.put("SIGNAL_STATUS", "IN QUEUE");
		}

		// The same two statuses are required of the operation, with the same status written on
		// failure.
		if (!StringUtils.equals(operationStatus, "IN QUEUE") && !StringUtils.equals(operationStatus, "ACTIVE")) {
			errorMessage = message.buildMessage("", "MFI_0E94508D8D854C5791DDD6245F26EE6A", operationNumber);
			signal.put("SIGNAL_STATUS", "IN QUEUE");
		}

		// A non-empty alteration for the order and operation blocks the signal.
		if (StringUtils.isNotEmpty(alterationGet.getAlteration(orderId, operationKey))) {
			errorMessage = message.buildMessage("", "MFI_FA8F80C2C2AA4C1782775EC5DE080B5B", orderNumber);
			signal.put("SIGNAL_STATUS", "IN QUEUE");
		}

		// An open hold on the order sets the signal to HOLD.
		boolean holdExists = orderDao.selectHoldExists(orderId, "OPEN");
		if (holdExists) {
			errorMessage = message.buildMessage("", "MFI_13AD443E1B1B474484E9B0D1B9356017", orderNumber);
			signal.put("SIGNAL_STATUS", "HOLD");
		}

		// Serialized operations need the signal to name its serials, one per unit in the cycle.
		if (StringUtils.equals(serialFlag, "Y")) {
			boolean areSerialsIdentified = StringUtils.isEmpty(serialsIdentified);
			// The branch is taken when SERIALS is null or empty.
			if (areSerialsIdentified) {
				//No Serials identified to complete/start operation
				errorMessage = message.buildMessage("", "MFI_859B2733C9D34002A4BCB03827A03ACF", operationNumber);
				signal.put("SIGNAL_STATUS", "INVALID");
			}
			
			// The SERIALS text is split on ';' through the parse service.
			String [] serials = parse.parse(serialsIdentified, ";", true);
				
			// The number of serials must equal the operation's actual units per cycle, compared as
			// doubles: "S1;S2;S3" against 4 units per cycle makes the signal INVALID.
			if( serials.length != unitsPerCycleOperation.doubleValue() )
			{
				errorMessage = message.buildMessage("", "MFI_0B690350420040A9B29E7C6D1502B296", operationNumber, unitsPerCycleOperation.toString());
				signal.put("SIGNAL_STATUS", "INVALID");
			}			
		} 
		else if(unitsPerCycleOperation.doubleValue() > orderQuantity.doubleValue())
		{
			errorMessage = message.buildMessage("", "MFI_CD3A6DEBAE644D3D821C652A6EFCC74D", unitsPerCycleOperation.toString(), orderQuantity.toString());			
			signal.put("SIGNAL_STATUS", "INVALID");
		}

		// Only when every check passed and the signal's units per cycle differ from the
		// operation's actual value is the signal's value written for this cycle id.
		if( StringUtils.isEmpty(errorMessage) && (unitsPerCycleOperation.doubleValue() != unitsPerCycle.doubleValue()) )
		{
			orderCycleDao.updateUnitsPerCycle(unitsPerCycle, cycleId);
		}

		// The order and operation values are copied into the signal map, even on failure, so the
		// start and complete handlers and fetchSerialLotInformation read them from the map instead
		// of querying again.
		signal.put("SERIAL_FLAG", serialFlag);
		signal.put("LOT_FLAG", lotFlag);
	
		signal.put("ITEM_ID", itemId);	
		signal.put("ORDER_ID", orderId);
		signal.put("OPER_KEY", operationKey);
		signal.put("UNIT_PROCESSING", unitProcessing);
		signal.put("ORDER_QTY", orderQuantity);
		signal.put("OPER_AVAILABLE_QTY", operAvailableQty);
		signal.put("COMPLETE_QTY", completeQuantity);
		signal.put("COMPLETE_CYCLE_QTY", completeCycleQuantity);
		
		return errorMessage;
	}

	public String processSignal(Map signal) {
		String errorMessage = "";
		String signalType = (String) signal.get("SIGNAL_TYPE");

		// Both spellings of the start type go to start handling; every other type, including null,
		// is treated as a completion.
		if (StringUtils.equals(signalType, "Start Cycle") || StringUtils.equals(signalType, "Cycle Start"))
			errorMessage = processStartCycleSignal(signal);
		else
			errorMessage = processCompleteCycleSignal(signal);

		return errorMessage;
	}

	public String processStartCycleSignal(Map signal) {
		String errorMessage = "";
		String orderId = (String) signal.get("ORDER_ID");
		Number operationKey = (Number) signal.get("OPER_KEY");
		String operationNumber = (String) signal.get("OPER_NO");
		
		// Fetch Serial/Lot Information
		List serialLotInfo = null;
		// A failure while reading serial or lot rows is only logged at debug level and then
		// handled like an empty result.
		try {
			serialLotInfo = fetchSerialLotInformation(signal);
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
		}
		
		// With no serial or lot rows the signal is put on HOLD with the no-serials message.
		if (serialLotInfo == null || serialLotInfo.size() == 0) {
			errorMessage = message.buildMessage("", "MFI_859B2733C9D34002A4BCB03827A03ACF", operationNumber);
			signal.put("SIGNAL_STATUS", "HOLD");
		} else {
			// Every serial or lot row is started even after one fails; only the message of the
			// last failure is returned.
			for (int i = 0; i < serialLotInfo.size(); i++){
				Map serialLot = (Map) serialLotInfo.get(i);
				String lotId = (String) serialLot.get("LOT_ID");
				String serialId = (String) serialLot.get("SERIAL_ID");

				try {
					serialOperStart.startOperation(orderId, operationKey, lotId, serialId, "N", true, true, true, "Y", null);

				} catch (Exception e) {
					errorMessage = e.getMessage();
				}
			}
		}

		return errorMessage;
	}

	public String processCompleteCycleSignal(Map signal) {
		String errorMessage = "";
		String orderId = (String) signal.get("ORDER_ID");
		Number operationKey = (Number) signal.get("OPER_KEY");
		String serialsIdentified = (String) signal.get("SERIALS");		
		
		//Complete Serialized Component Operation
		String serialFlag = (String) signal.get("SERIAL_FLAG");	
		String operationNumber = (String) signal.get("OPER_NO");
		
		// Serialized operations complete all serials named in SERIALS with one call, passing the
		// raw ';'-separated text.
		if (StringUtils.equals(serialFlag, "Y")) {
			try {
				this.serial.completeMultipleOperation(orderId, operationKey, null, serialsIdentified, "N", "Y", orderId, "Y");
			} catch (Exception e) {
				errorMessage = e.getMessage();
			} 									
		} 
		else{
				//Fetch Serial/Lot Information for non serialized components
				List serialLotInfo = null;
				try {
					serialLotInfo = fetchSerialLotInformation(signal);
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}

				if (serialLotInfo == null || serialLotInfo.size() == 0) {
					errorMessage = message.buildMessage("", "MFI_859B2733C9D34002A4BCB03827A03ACF", operationNumber);
					signal.put("SIGNAL_STATUS", "HOLD");
				} 
				else {

					// These values were put into the map by validateAndAddSignalInfo, or by
					// deleteOrderCycle when a cycle is removed.
					String unitProcessing = (String) signal.get("UNIT_PROCESSING");
					Number orderQuantity = (Number) signal.get("ORDER_QTY");
					Number operAvailableQty = (Number) signal.get("OPER_AVAILABLE_QTY");
					Number completeQuantity = (Number) signal.get("COMPLETE_QTY");
					Number completeCycleQuantity = (Number) signal.get("COMPLETE_CYCLE_QTY");

					//Unit Processing is Cycle - To start next cycle - need to know min unit complete quantity or order quantity
					Map inputOutputParams = new HashMap();
					// The minimum operation complete quantity decides below whether the operation
					// starts its next cycle or records a partial completion.
					Number minimumOperationCompleteQty = operationQuantity.getMinimumOperationCompleteQty(orderId,operationKey,unitProcessing, orderQuantity, null, operAvailableQty, completeQuantity, completeCycleQuantity, inputOutputParams);

					//If Operation Complete Quantity has reached the minimum and Complete Cycle Quantity is not greater than Operation Complete, Start Serial Operation
					if (!(!(completeQuantity.doubleValue() == minimumOperationCompleteQty.doubleValue()) || 
							(completeQuantity.doubleValue() == minimumOperationCompleteQty.doubleValue()) && (completeCycleQuantity.doubleValue() > completeQuantity.doubleValue()))) {
						for (int i = 0; i < serialLotInfo.size(); i++) {
							Map serialLot = (Map) serialLotInfo.get(i);
							String lotId = (String) serialLot.get("LOT_ID");
							String serialId = (String) serialLot.get("SERIAL_ID");
							
							try {
								serialOperStart.startOperation(orderId, operationKey, lotId, serialId, "N", true, true, true, "Y", null);

							} catch (Exception e) {
								errorMessage = e.getMessage();
							}
						}
					}
					else
					{
						// Each serial or lot row is partially completed with the complete cycle
						// quantity; as above, only the last failure's message survives.
						for (int i = 0; i < serialLotInfo.size(); i++) {
							Map serialLot = (Map) serialLotInfo.get(i);
							String lotNumber = (String) serialLot.get("LOT_NO");
							String serialNumber = (String) serialLot.get("SERIAL_NO");
							String lotId = (String) serialLot.get("LOT_ID");
							String serialId = (String) serialLot.get("SERIAL_ID");
							String cycleIsDeleted = (String) signal.get("CYCLE_IS_DELETED");
							
							try {
								// A replay from deleteOrderCycle sets CYCLE_IS_DELETED to "Y",
								// which switches the mode passed here from "Cycle" to "DELETE".
								operationComplete.completeOperationPartial(orderId, operationKey, serialId, lotId, serialNumber , lotNumber, completeCycleQuantity, StringUtils.equals(cycleIsDeleted, "Y")? "DELETE" : "Cycle");

							} catch (Exception e) {
								errorMessage = e.getMessage();
							}
						}
					}
				}
			
		}
		
		return errorMessage;
	}

	/**
	 * Builds the identifiers to look up from the enriched signal map and returns the matrix DAO's
	 * rows; the callers read LOT_ID, SERIAL_ID, LOT_NO and SERIAL_NO from each row. Exceptions are
	 * not caught here but by the callers.
	 */
	public List fetchSerialLotInformation(Map signal) {
		List serialLotInfo = new ArrayList();
		String orderId = (String) signal.get("ORDER_ID");	
		String itemId = (String) signal.get("ITEM_ID");		
		Number operationKey = (Number) signal.get("OPER_KEY");
		String serialFlag = (String) signal.get("SERIAL_FLAG");
		String lotFlag = (String) signal.get("LOT_FLAG");
		String serialsIdentified = (String) signal.get("SERIALS");
		String orderControl = orderDetails.orderControl(orderId);
		List serialLotNumberList = new ArrayList();
		
		// Serialized operations look up the serials named in the signal; otherwise the list holds
		// just the order's lot number.
		if (StringUtils.equals(serialFlag, "Y")) {
			serialLotNumberList = parse.parseFcn(serialsIdentified, ";");
		} else {
			serialLotNumberList.add(orderDao.selectLotNumber(orderId));
		}

		serialLotInfo = matrixDao.selectDescriptionInformation(itemId, orderId, orderControl, serialLotNumberList);
		return serialLotInfo;
	}

	/**
	 * Overrides the actual units per cycle of a non-serialized operation after checking it against
	 * the operation's quantities; serialized operations are left unchanged and only trigger the
	 * tool refresh.
	 */
	public void overrideUnitsPerCycle(Number unitsPerCycle, String orderId, Number operationKey) {
		validator.checkMandatoryField("Unit Per Cycle", unitsPerCycle);
		// Values below 1 are rejected, so 0.5 fails while 1 passes.
		if (unitsPerCycle.doubleValue() < 1) {
			message.raiseError("MFI_23A9D5B968A140A087885392112E9E10");
		}

		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		Map operationMap = operationDao.selectOperationDescriptionInformation(orderId, operationKey, stepKey);
		String serialFlag = (String) operationMap.get("SERIAL_FLAG");
		Number orderQuantity = (Number) operationMap.get("ORDER_QTY");
		Number operAvailableQty = (Number) operationMap.get("OPER_AVAILABLE_QTY");
		String operationOverlapFlag = (String) operationMap.get("OPERATION_OVERLAP_FLAG");

		// Overlapping operations are bounded by the quantity available to the operation, others by
		// the order quantity; the bound is shown with intValue, so 7.9 appears as "7".
		if (!StringUtils.equals(serialFlag, "Y")) {
			if (StringUtils.equals(operationOverlapFlag, "Y")) {
				if (unitsPerCycle.doubleValue() > operAvailableQty.doubleValue()) {
					message.raiseError("MFI_A601DB8B9F5B48379E96859137E361DF", operAvailableQty.intValue() + "");
				}
			} else {
				if (unitsPerCycle.doubleValue() > orderQuantity.doubleValue()) {
					message.raiseError("MFI_7502F52F370E3DDBE04400144FA7B7D2", orderQuantity.intValue() + "");
				}
			}

			orderCycleDao.updateUnitsPerCycleActual(unitsPerCycle, orderId, operationKey, stepKey);
		}

		event.refreshTool();
	}

	
	public void insertOrderCycle(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter,
			Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle) {
	
		// Delegates with no odometer and no last cycle request, so this overload must be called
		// with at least one cycle.
		insertOrderCycle(partNumber,  partChange,  orderNumber,  operationNumber,  signalType,  workLocation,   workDepartment,  workCenter , unitPerCycle, orderId,  operationKey,  numberOfCycle, null  ,null);
		
	}
	
	public void insertOrderCycleThruRequest(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter,
			Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle , Number odometer,Map lastCycleRequest) {
	
		// Passes the odometer and last cycle request through, which lets a cycle count below 1 be
		// reported against the previous odometer reading.
		insertOrderCycle(partNumber,  partChange,  orderNumber,  operationNumber,  signalType,  workLocation,   workDepartment,  workCenter , unitPerCycle, orderId,  operationKey,  numberOfCycle, odometer  ,lastCycleRequest);
		
	}
	
	
	public void insertOrderCycle(String partNumber, String partChange, String orderNumber, String operationNumber, String signalType, String workLocation, String workDepartment, String workCenter,
			Number unitPerCycle, String orderId, Number operationKey, Number numberOfCycle, Number odometer,Map lastCycleRequest) {

		// Validates, inserts the cycle as PENDING and then processes it. The order and operation
		// checks run after the row is inserted, so a rejection there depends on the raised error
		// undoing the insert.
		validator.checkMandatoryField("Number of Cycles*", numberOfCycle);

		if (unitPerCycle.doubleValue() < 1) {
			message.raiseError("MFI_23A9D5B968A140A087885392112E9E10");
		}
		// A cycle count below 1 reads ODOMETER from the last cycle request and reports both
		// readings; lastCycleRequest and odometer must be present in that case.
		if (numberOfCycle.doubleValue() < 1) {
		
			Number lastOdometervalue=((Number) lastCycleRequest.get("ODOMETER")).longValue();
			
			message.raiseError("MFI_B5AE7C39C7884195BE771915EAC9BCC2",odometer.toString(),lastOdometervalue.toString());
		}

		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;

		// The location, department and center names are resolved in that order because each lookup
		// needs the ids found before it.
		String cycleId = cycleDao.selectNextSequenceId();
		String locationId = orderDao.selectLocationId(workLocation);
		String departmentId = orderDao.selectDepartmentId(locationId, workDepartment);
		String centerId = orderDao.selectCenterId(locationId, departmentId, workCenter);
		cycleDao.insertCycle(cycleId, partNumber, partChange, orderNumber, operationNumber, signalType, "PENDING", locationId, departmentId, centerId, unitPerCycle, ContextUtil.getUsername(),
				odometer, numberOfCycle);

		// Add all the Unit per Cycles of the Operation for different Signal Types
		Number totalUnitsPerCycle = orderCycleDao.selectTotalUnitsPerCycle(partNumber, partChange, orderNumber, operationNumber, signalType);

		Map orderAndOperationInfo = orderCycleDao.selectOrderAndOperationInformation(partNumber, partChange, orderNumber, operationNumber, NumberUtils.INTEGER_MINUS_ONE);
		String operationStatus = (String) orderAndOperationInfo.get("OPER_STATUS");
		String orderStatus = (String) orderAndOperationInfo.get("ORDER_STATUS");
		String operationOverlapFlag = (String) orderAndOperationInfo.get("OPERATION_OVERLAP_FLAG");
		String unitProcessing = (String) orderAndOperationInfo.get("UNIT_PROCESSING");
		Number orderQuantity = (Number) orderAndOperationInfo.get("ORDER_QTY");
		String serialFlag = (String) orderAndOperationInfo.get("SERIAL_FLAG");
		String lotFlag = (String) orderAndOperationInfo.get("LOT_FLAG");
		String itemId = (String) orderAndOperationInfo.get("ITEM_ID");
		Number completeQuantity = (Number) orderAndOperationInfo.get("COMPLETE_QTY");
		Number orderScrapQuantity = (Number) orderAndOperationInfo.get("ORDER_SCRAP_QTY");
		String printLabel = (String) orderAndOperationInfo.get("PRINT_LABEL");
		String reportId = (String) orderAndOperationInfo.get("REPORT_ID");
		Number operAvailableQty = (Number) orderAndOperationInfo.get("OPER_AVAILABLE_QTY");

		

		// Cycles are only accepted for "Cycle" unit processing and are refused on a closed
		// operation or order.
		if (!StringUtils.equals(unitProcessing, "Cycle")) {
			message.raiseError("MFI_329E7B4FA26244E09487946D6D68CB8F");
		}

		if (StringUtils.equals(operationStatus, "CLOSE")) {
			message.raiseError("MFI_56429", operationNumber);
		}

		if (StringUtils.equals(orderStatus, "CLOSE")) {
			message.raiseError("MFI_50160");
		}

		// Serialized operations skip the quantity bookkeeping and the signal processing here,
		// leaving the new cycle in the status it was inserted with.
		if (!StringUtils.equals(serialFlag, "Y")) {
			Number operRemainingQty = new Double(orderQuantity.doubleValue() - completeQuantity.doubleValue() - orderScrapQuantity.doubleValue());
			// Remaining order quantity is order minus scrap: 100 ordered with 5 scrapped leaves
			// 95.
			Number orderRemainingQty = new Double(orderQuantity.doubleValue() - orderScrapQuantity.doubleValue());

			if (operRemainingQty.doubleValue() <= 0) {
				operRemainingQty = new Integer(0);
			}

			// The actual units per cycle is stored first, then the complete cycle quantity is set
			// to the summed units per cycle of the operation's cycles.
			orderCycleDao.updateUnitsPerCycleActual(unitPerCycle, orderId, operationKey, stepKey);

			orderCycleDao.updateCompleteCycleQty(totalUnitsPerCycle.doubleValue(),orderId,operationKey,stepKey);
			
			//Overlapping is allowed, or not allowed and Units per cycle is greater than or equal to Order Remaining Quantity - process the cycle signal; otherwise start the next cycle
			boolean isUnitsPerCycleGreaterThanOrderQty = totalUnitsPerCycle.doubleValue() >= orderRemainingQty.doubleValue();
			// With overlap flag "N", an order remaining quantity of 95 and a total of 60, the next
			// cycle is started; a total of 95 or more, or flag "Y", runs the new row through
			// processWorkOrderCycle instead.
			if (!StringUtils.equals(operationOverlapFlag, "Y") && (!StringUtils.equals(operationOverlapFlag, "N") || !isUnitsPerCycleGreaterThanOrderQty)) {
				// The new cycle is marked COMPLETE before the next cycle starts, so later reads do
				// not process it again. A failed start is raised, which undoes the cycle.
				orderCycleDao.updateSingalInfo(null, "COMPLETE", signalType, cycleId);
				// A minimal signal with just what processStartCycleSignal and
				// fetchSerialLotInformation read.
				Map signal = new HashMap();
				signal.put("ORDER_ID", orderId);
				signal.put("OPER_KEY", operationKey);
				signal.put("SERIAL_FLAG", serialFlag);
				signal.put("LOT_FLAG", lotFlag);
				signal.put("ITEM_ID", itemId);
				signal.put("SIGNAL_TYPE", "Cycle Start");
				String errorMessage = processStartCycleSignal(signal);
				if (StringUtils.isNotEmpty(errorMessage)) {
					message.raiseError("MFI_50400", errorMessage);
				}
			} else {
				// Runs validation and processing for this cycle alone, which stamps it COMPLETE or
				// with an error status and shows any error, as it is the only signal.
				processWorkOrderCycle(cycleId);
			}
		}

		// The label is printed only when the operation prints on cycle completion, has a report,
		// and the cycle actually ended COMPLETE.
		String cycleStatus = orderCycleDao.selectCycleStatus(cycleId);
		if (StringUtils.equals(printLabel, "Cycle Complete") && StringUtils.isNotEmpty(reportId) && StringUtils.equals(cycleStatus, "COMPLETE")) {
			report.launchLabelReport(orderId, operationKey);
		}

		//Refresh the tool
		event.refreshTool();
		
		// An operation with no machine row throws EmptyResultDataAccessException, which is only
		// logged, so the use counting is skipped.
		try{
			// Retrieve required tool serial information - only if tool serial Calibrate Uses is checked
			Map machineInformation = orderCycleDao.selectMachineInformation(orderId, operationKey, stepKey);
			String machineNumber = (String) machineInformation.get("MACHINE_NO");
			String machineRevision = (String) machineInformation.get("MACHINE_REV");
			String machineId = (String) machineInformation.get("MACHINE_ID");
			Number currentCycles = (Number) machineInformation.get("CUMLATV_USE_CTR");
			Number maximumNumberOfUses = (Number) machineInformation.get("MAX_NUMBER_OF_USES");
			String toolSerialCalibrateUses = (String) machineInformation.get("TOOL_SERIAL_CALIBRATE_USES");
			String machineIdStatus = (String) machineInformation.get("STATUS");
			
			//Do the following steps only if Calibration is set at Tool Serial level
			if (StringUtils.equals(toolSerialCalibrateUses, "Y")) {
				//Record the machine uses
				orderCycleDao.updateMachineUses(numberOfCycle, ContextUtil.getUsername(), machineNumber, machineRevision, machineId, "Insert", null, null);
	
				// A null counter starts from this cycle count; otherwise the counts are summed,
				// for example 95 + 10 = 105.
				if (currentCycles == null) {
					currentCycles = numberOfCycle;
				} else {
					currentCycles = currentCycles.doubleValue() + numberOfCycle.doubleValue();
				}
				//If the below conditions applies then need to change the status of the Tool Serial to "Calibrate"
				//1. maximumNumberOfUses and currentCycles is not null
				//2. If Current Number Uses is greater than or equal to maximum number of uses
				if (currentCycles != null && maximumNumberOfUses != null && currentCycles.intValue() >= maximumNumberOfUses.intValue()) {
					// Change status of the tool serial to "Calibrate" 
					if (StringUtils.equals(machineIdStatus, "ACTIVE"))
						widTooDao.updateToolSerialDefinition(StringUtils.upperCase("Calibrate"), ContextUtil.getUsername(), machineNumber, machineRevision, machineId);
					// The message appears only when the maximum is exceeded, so 100 uses changes
					// the status silently while 105 also shows the message.
					if (currentCycles.intValue() > maximumNumberOfUses.intValue()) {
						message.showMessage("MFI_8DF06B99382C4217B614014E03A00F2B", machineNumber + "-" + machineRevision + "[" + machineId + "]", StringUtils.upperCase("Calibrate"));
					}
				}
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
	}
	
	/**
	 * Deletes a cycle row, replays completion for deleted "Cycle Complete" cycles of
	 * non-serialized operations, and rolls back the machine use count.
	 */
	public void deleteOrderCycle(String cycleId, String orderId, Number operationKey) {
		// Retrieve the details of the cycle before deleting it
		Map orderCycleInfoMap = cycleDao.selectOrderCycleInfo(cycleId);
		String partNumber = (String) orderCycleInfoMap.get("PART_NO");
		String partChange = (String) orderCycleInfoMap.get("PART_CHG");
		String orderNumber = (String) orderCycleInfoMap.get("ORDER_NO");
		String operationNumber = (String) orderCycleInfoMap.get("OPER_NO");
		String signalType = (String) orderCycleInfoMap.get("SIGNAL_TYPE");
		String serials = (String) orderCycleInfoMap.get("SERIALS");
		
		Number noOfCycles = (Number) orderCycleInfoMap.get("NO_OF_CYCLES");

		cycleDao.deleteCycle(cycleId);
		// Only cycle completion rows change completed quantities, so only they trigger the
		// recalculation.
		if (StringUtils.equals(signalType,"Cycle Complete")) {
			// Summed after the delete, so the total no longer includes the removed cycle.
			Number totalUnitsPerCycle = orderCycleDao.selectTotalUnitsPerCycle(partNumber, partChange, orderNumber, operationNumber, signalType);
			Map map = operationDao.selectOperationDescriptionAndOrderNodeInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			String nodeId = (String) map.get("NODE_ID");
			Map orderAndOperationInfo = orderCycleDao.selectOrderAndOperationInformation(partNumber, partChange, orderNumber, operationNumber, NumberUtils.INTEGER_MINUS_ONE);
			String operationStatus = (String) orderAndOperationInfo.get("OPER_STATUS");
			String orderStatus = (String) orderAndOperationInfo.get("ORDER_STATUS");
			Number operAvailableQty = (Number) orderAndOperationInfo.get("OPER_AVAILABLE_QTY");

			String operationOverlapFlag = (String) orderAndOperationInfo.get("OPERATION_OVERLAP_FLAG");
			String unitProcessing = (String) orderAndOperationInfo.get("UNIT_PROCESSING");
			Number orderQuantity = (Number) orderAndOperationInfo.get("ORDER_QTY");
			String serialFlag = (String) orderAndOperationInfo.get("SERIAL_FLAG");
			String lotFlag = (String) orderAndOperationInfo.get("LOT_FLAG");
			Number completeQuantity = (Number) orderAndOperationInfo.get("COMPLETE_QTY");
			String itemId = (String) orderAndOperationInfo.get("ITEM_ID");
			Number orderScrapQuantity = (Number) orderAndOperationInfo.get("ORDER_SCRAP_QTY");
						
			// The closed-operation and closed-order checks run after the row was already deleted.
			if (StringUtils.equals(operationStatus, "CLOSE")) {
				message.raiseError("MFI_02F4F009F72A449AAFF5A384E87F4B62", operationNumber);
			}

			if (StringUtils.equals(orderStatus, "CLOSE")) {
				message.raiseError("MFI_50160");
			}
			
			if (!StringUtils.equals(serialFlag, "Y")) {
				
				// With overlap the highest completed quantity of succeeding operations is capped
				// at order minus scrap: 98 completed with 100 ordered and 5 scrapped becomes 95.
				if (StringUtils.equals(operationOverlapFlag, "Y")) {
					Number maxCompleteSuccessorQuantity = null;
					try {
						maxCompleteSuccessorQuantity = this.operationDao.selectCompleteQuantity(orderId, nodeId, "MAX", "Succ");
						if( maxCompleteSuccessorQuantity != null && maxCompleteSuccessorQuantity.doubleValue() >= (orderQuantity.doubleValue() - orderScrapQuantity.doubleValue()) )
							maxCompleteSuccessorQuantity = new Double(orderQuantity.doubleValue() - orderScrapQuantity.doubleValue());
					} catch( EmptyResultDataAccessException ex )
					{
						logger.debug(ex.getMessage(), ex );
					}
					// A remaining total below what successors have completed is refused: 80 units
					// left against 95 completed downstream raises the error.
					if( maxCompleteSuccessorQuantity != null && maxCompleteSuccessorQuantity.doubleValue() > 0 && totalUnitsPerCycle.doubleValue() < maxCompleteSuccessorQuantity.doubleValue())
						message.raiseError("MFI_0EB1E3933D814D1CA4B9D13512C4063C");
				}
				// The stored complete cycle quantity is lowered to the new total before completion
				// is replayed.
				orderCycleDao.updateCompleteCycleQty(totalUnitsPerCycle.doubleValue(),orderId,operationKey,NumberUtils.INTEGER_MINUS_ONE);
								
				// The map mirrors what validateAndAddSignalInfo would add, with the new total as
				// complete cycle quantity and CYCLE_IS_DELETED set so partial completion runs in
				// DELETE mode.
				Map signal = new HashMap();
				signal.put("OPER_NO", operationNumber);
				signal.put("SERIALS", serials);
				signal.put("SERIAL_FLAG", serialFlag);
				signal.put("LOT_FLAG", lotFlag);
				signal.put("ORDER_ID", orderId);
				signal.put("OPER_KEY", operationKey);
				signal.put("UNIT_PROCESSING", unitProcessing);
				signal.put("ORDER_QTY", orderQuantity);
				signal.put("OPER_AVAILABLE_QTY", operAvailableQty);
				signal.put("COMPLETE_QTY", completeQuantity);
				signal.put("COMPLETE_CYCLE_QTY", totalUnitsPerCycle);
				signal.put("CYCLE_IS_DELETED", "Y");
				signal.put("ITEM_ID", itemId);
				
				processCompleteCycleSignal(signal);
			}
			
			event.refreshTool();
		}
		
		// Machine counts are rolled back for every deleted cycle, not just completions.
		try{
			// Retrieve required tool serial information - only if tool serial Calibrate Uses is checked
			Map machineInformation = orderCycleDao.selectMachineInformation(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			String machineNumber = (String) machineInformation.get("MACHINE_NO");
			String machineRevision = (String) machineInformation.get("MACHINE_REV");
			String machineId = (String) machineInformation.get("MACHINE_ID");
			Number currentCycles = (Number) machineInformation.get("CUMLATV_USE_CTR");
			Number maximumNumberOfUses = (Number) machineInformation.get("MAX_NUMBER_OF_USES");
			String toolSerialCalibrateUses = (String) machineInformation.get("TOOL_SERIAL_CALIBRATE_USES");
			String machineIdStatus = (String) machineInformation.get("STATUS");
			Number totalCycles = (Number)machineInformation.get("TOTAL_USES");
			
			//Do the following steps only if Calibration is set at Tool Serial level and current or total cycles are greater than zero
			if (StringUtils.equals(toolSerialCalibrateUses, "Y") && (currentCycles != null && currentCycles.doubleValue() > 0 || totalCycles != null && totalCycles.doubleValue() > 0)) {
				//Record the machine uses
				orderCycleDao.updateMachineUses(noOfCycles, ContextUtil.getUsername(), machineNumber, machineRevision, machineId, "DELETE", currentCycles, totalCycles);
				// The test uses the counter read before updateMachineUses: with a maximum of 100,
				// a counter of 100 gives 99 < 100 and returns a CALIBRATE tool serial to ACTIVE,
				// while 101 leaves it unchanged.
				if (currentCycles != null && maximumNumberOfUses != null && (currentCycles.intValue()-1) < maximumNumberOfUses.intValue() 
						&& StringUtils.equals(machineIdStatus, "Calibrate".toUpperCase() )) {
					widTooDao.updateToolSerialDefinition("ACTIVE", ContextUtil.getUsername(), machineNumber, machineRevision, machineId );
				}
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
	}

	/**
	 * Returns a one-element list holding the operation's description map with UNITS_COMPLETE_QTY
	 * added, which is null unless the operation is non-serialized and overlapping.
	 */
	@Override
	public List getPartialCompleteUnitsInfo(String orderId, Number operationKey)
	{
		List returnList = new ArrayList();
		Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
		Map returnMap=operationDao.selectOperationDescriptionInformation(orderId, operationKey, stepKey);
		String autoBatchFlag=(String)returnMap.get("AUTO_CYCLE_FLAG");
		Number operAvailableQty=(Number)returnMap.get("OPER_AVAILABLE_QTY");
		Number operCompleteQuantity=(Number)returnMap.get("COMPLETE_QTY");
		String unitProcessing=(String)returnMap.get("UNIT_PROCESSING");
		Number completeCycleQuantity=(Number)returnMap.get("COMPLETE_CYCLE_QTY");
		String operationOverlapFlag=(String)returnMap.get("OPERATION_OVERLAP_FLAG");
		Number orderQuantity=(Number)returnMap.get("ORDER_QTY");
		String serialFlag = (String) returnMap.get("SERIAL_FLAG");
		
		Number unitsCompleteQuantity = null;
		
		if( ! SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(operationOverlapFlag,"Y"))
		{
			// Without auto cycling and with "Cycle" processing, the complete cycle quantity is the
			// starting candidate.
			if(!SoluminaUtils.stringEquals(autoBatchFlag,"Y")&& SoluminaUtils.stringEquals(unitProcessing, "Cycle"))
			{
				unitsCompleteQuantity = completeCycleQuantity;
			}
			
			Number minimumOperationCompleteQty = operationQuantity.getMinimumOperationCompleteQty(orderId,operationKey,unitProcessing, orderQuantity, null, operAvailableQty, operCompleteQuantity, completeCycleQuantity, null);
			
			// The minimum operation complete quantity replaces the candidate when it is lower or
			// the candidate is unset, so the lower value wins: cycle 40 with minimum 30 gives 30,
			// cycle 20 with minimum 30 gives 20.
			if( (unitsCompleteQuantity != null && (minimumOperationCompleteQty.doubleValue() < unitsCompleteQuantity.doubleValue()) )	//Minimum Operation QTY Less Partial Complete Qty
					|| (unitsCompleteQuantity == null) )		// If Units are not set.
			{
				unitsCompleteQuantity = minimumOperationCompleteQty;
			}
		}
		
		returnMap.put("UNITS_COMPLETE_QTY", unitsCompleteQuantity);
		returnList.add(returnMap);
		
		return returnList;
	}
	
	public void setOrderCycleDao(IOrderCycleDao orderCycleDao) {
		this.orderCycleDao = orderCycleDao;
	}

	public void setSerial(ISerial serial) {
		this.serial = serial;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setMatrixDao(IMatrixDao matrixDao) {
		this.matrixDao = matrixDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setCycleDao(ICycleDao cycleDao) {
		this.cycleDao = cycleDao;
	}

	public void setValidator(IValidator validator){
		this.validator = validator;
	}
	
	/**
	 * The setter property is widToolDao while the field it fills is widTooDao.
	 */
	public void setWidToolDao(IToolDao widToolDao) {
		this.widTooDao = widToolDao;
	}
}
