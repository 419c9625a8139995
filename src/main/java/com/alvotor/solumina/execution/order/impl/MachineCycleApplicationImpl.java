/*
 * Records a machine cycle report. It parses the UTC timestamp and the odometer reading from the
 * application-area map, checks that the machine exists, and looks up its eligible operation. If an
 * earlier odometer reading is stored for that order and operation, it inserts an order-cycle row
 * for the difference. Once the machine lookup has started, a finally block writes a cycle request
 * row marked COMPLETED or REJECTED, then stamps the logger params with a new BOD id and that
 * request id. Every collaborator is injected through a setter and must be set before
 * insertOrderCycle is called.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.execution.order.integration.MachineCycleApplication;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICycle;
import com.alvotor.solumina.sffnd.dao.ICycleDao;
import com.alvotor.solumina.sffnd.dao.IToolDao;
import com.alvotor.solumina.sfwid.application.IOrderCycle;
import com.alvotor.solumina.sfwid.dao.IOrderCycleDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class MachineCycleApplicationImpl implements MachineCycleApplication {

    /**
     * These package-private collaborators are filled only by the setters below and are null until
     * then.
     */
    ICycleDao cycleDao = null;
    ICycle cycle = null;
    IOrderCycleDao orderCycleDao = null;
    IOrderCycle orderCycle = null;
    IToolDao toolDao = null;

    private IMessage message = null;
    private IOAGIUtils oagiUtils;
    
    /**
     * This method inserts the cycle details in to order cycle table. 
     * 
     * @param messageLoggerParams
     * @param applicationAreaElementsValue
     */
    public void insertOrderCycle(MessageLoggerParams messageLoggerParams, Map applicationAreaElementsValue) {

        // These locals are declared outside the try blocks so the finally block can still log
        // whatever values were gathered before a failure.
        boolean invalidArgs = false;
        String errorMessage = "";
        String ipAddress = (String) applicationAreaElementsValue.get("Source");
        String machineId = (String) applicationAreaElementsValue.get("Identity");
        Date timeStamp = null;
        Number odometer = null;
        Number noOfCycle = null;
        Number currentQty = null;
        String machineNo = "";
        String orderId = "";
        String operNo = "";

        try {
            // The 'Z' is matched as a literal character, not as a zone. Setting the formatter to
            // UTC is what makes the parsed time UTC. A new formatter is built on each call.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            timeStamp = formatter.parse((String) applicationAreaElementsValue.get("Timestamp"));

            // Get the odometer reading
            odometer = Integer.parseInt((String) applicationAreaElementsValue.get("Value"));

            // A negative reading is treated as invalid. A missing or unparsable Timestamp or Value
            // throws inside this try, and that also sets invalidArgs.
            if (odometer != null && odometer.intValue() < 0) {
                invalidArgs = true;
            }
            
        } catch (Exception e) {
            invalidArgs = true;
        }
        
        if (invalidArgs) {
            // The raw Value string is passed as the message argument, so the error shows the text
            // as it was received.
            message.raiseBISError("MFI_D0CAE838CE434A94ACB9C38090D779B3", (String) applicationAreaElementsValue.get("Value"));
        }

        if (StringUtils.isEmpty(ipAddress)) {
            message.raiseBISError("MFI_C3782ACDF19845AAB54BC5BD43EECF45");
        }
        
        try {

            // Check if the machine exists
            if (!(toolDao.existsMachine(ipAddress, machineId))) {
                message.raiseBISError("MFI_B96A7E7ECD63409CA0AC970A9C0F187E");
            }

            // Fetch the operation details associated with this machine
            List operation = orderCycleDao.selectOperationDetailsForMachine(ipAddress, machineId);

            // A null or empty result goes to the else branch, which raises the "no eligible
            // operation" error.
            if (operation != null && operation.size() > 0) {
                
                // More than one matching operation is an error. If the raise returns normally, the
                // first row is used below.
                if (operation.size() > 1) {
                    message.raiseBISError("MFI_35517EE3E3204C47AD7AEC15513CCC7E");
                }

                Map operationDetails = (Map) operation.get(0);
                
                // Check ORDER ID
                if (operationDetails.get("ORDER_ID") == null) {
                    message.raiseBISError("MFI_AC805C52ACDA47BA841A96B1E6294B91");
                }

                machineNo = (String) operationDetails.get("MACHINE_NO");
                // The incoming Identity is replaced by the MACHINE_ID from the operation row, so
                // the later cycle lookup and the log row use the stored value.
                machineId = (String) operationDetails.get("MACHINE_ID");
                orderId = (String) operationDetails.get("ORDER_ID");
                operNo = (String) operationDetails.get("OPER_NO");
                currentQty = (Number)operationDetails.get("UNITS_PER_CYCLE_ACTUAL");
				

				Map lastCycleRequest = null;
				
				// Get the last cycle entry for within order number - operation number.
				try {
					// When no earlier cycle exists, the exception is replaced by an empty map.
					// That skips the insert, so the first reading only sets the baseline.
					lastCycleRequest = cycleDao.getLastCycleRequest(machineId,
							ipAddress, orderId, operNo);
				} catch (EmptyResultDataAccessException e) {
					lastCycleRequest = new HashMap();
				}
				
                // Only record cycles when a previous odometer reading exists
                if (lastCycleRequest.size() > 0 && lastCycleRequest.get("ODOMETER") != null) {
	                //NO Of Cycles
	                noOfCycle = odometer.longValue() - ((Number)lastCycleRequest.get("ODOMETER")).longValue();
	                
	                // The cycle count is the current reading minus the last one. For example, a
	                // last ODOMETER of 1200 and a Value of 1250 give noOfCycle 50, and 1250 is
	                // passed on as the new odometer.
	                orderCycle.insertOrderCycleThruRequest(
	                		(String) operationDetails.get("PART_NO"), (String) operationDetails.get("PART_CHG"),
	                        (String) operationDetails.get("ORDER_NO"), operNo, "Cycle Complete",
	                        (String) operationDetails.get("ASGND_WORK_LOC"), (String) operationDetails.get("ASGND_WORK_DEPT"),
	                        (String) operationDetails.get("ASGND_WORK_CENTER"), currentQty, orderId, 
	                        (Number) operationDetails.get("OPER_KEY"), noOfCycle, odometer.longValue(), lastCycleRequest);
                }
                
            } else {
                // errorMessage is set before raising so the log row is marked rejected. If the
                // raise throws, the catch below replaces this text with the exception's message.
                errorMessage = "No elligible operation associated with this machine. Check operation status and auto cycle flag";
                message.raiseBISError("MFI_0610C352627F4E38A9AD20B6C30BE6A6");
            }
        } catch (Exception e) {
            // Every exception in this block, including errors raised above, is recorded for the
            // log and then rethrown as a SoluminaException that carries only the message.
            errorMessage = e.getMessage() != null ? e.getMessage() : e.toString();
            throw new SoluminaException(e.getMessage());
        } finally {
            // Log the cycle completion... also logs error message in case of rollback 
            if (errorMessage.length() > 255) {
                // Text longer than 255 characters is cut to its first 254. For example, a
                // 300-character message keeps characters 0 through 253.
                errorMessage = errorMessage.substring(0, 254);
            }
            
            // A new sequence id is drawn for every logged request. It becomes the cycle request's
            // key and is also set as Ref1 on the logger params.
            String requestId = cycleDao.selectNextSequenceId();
            // The status depends only on whether errorMessage is empty: "COMPLETED" if it is,
            // "REJECTED" otherwise.
            cycle.insertCycleRequest(requestId, ipAddress, machineNo, machineId, odometer, orderId, operNo,
                    StringUtils.isEmpty(errorMessage) ? "Completed".toUpperCase() : "Rejected".toUpperCase(),
                    errorMessage, timeStamp);
            
            // A new BOD id is generated for each call and set as the logged message ID.
            messageLoggerParams.setMessageID(oagiUtils.generateBODId());
            messageLoggerParams.setRef1(requestId);
        }
    }

    public void setOrderCycleDao(IOrderCycleDao orderCycleDao) {
        this.orderCycleDao = orderCycleDao;
    }

    public void setCycleDao(ICycleDao cycleDao) {
        this.cycleDao = cycleDao;
    }

    public void setOrderCycle(IOrderCycle orderCycle) {
        this.orderCycle = orderCycle;
    }

    public void setCycle(ICycle cycle) {
        this.cycle = cycle;
    }

    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setOagiUtils(IOAGIUtils oagiUtils) {
        this.oagiUtils = oagiUtils;
    }

}
