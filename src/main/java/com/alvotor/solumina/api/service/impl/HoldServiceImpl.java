/*
 * Answers hold queries for one work order operation. It first checks that the operation exists
 * and, where needed, resolves a serial number to its serial and lot ids. Then it loads holds
 * through the hold DAO and either sums them up as a count plus an execution-on-hold flag, or
 * rebuilds each hold as a response model. Each rebuilt hold gets a reference built from its hold
 * type and ref fields, and a list of its attached serial numbers. Depending on the type, building
 * the reference may call the order, CA, alteration or text-assembly collaborators.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IHoldDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.HoldModel;
import com.alvotor.solumina.api.model.HoldReferenceMetadata;
import com.alvotor.solumina.api.service.IHoldService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.SerialDesc;
import com.alvotor.solumina.sfwid.domain.SerialHolds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level transaction covers each public method called through the Spring proxy, so the
 * several DAO reads made by one request run in one transaction on the bean named
 * transactionManager.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class HoldServiceImpl implements IHoldService {

    @Autowired
    private IHoldDao holdDao;

    @Autowired
    private IOrderDao orderDao = null;

    @Autowired
    private IOrderAssembleText orderAssembleText = null;

    @Autowired
    private ICaDao caDao = null;

    @Autowired
    private IAlterationDao alterationDao = null;

    @Autowired
    private IWorkOrderCommonDao workOrderCommonDao;
    
    @Autowired
    private IMessage message;

    /**
     * /sfwid/operations/holds/count to fetch the hold count along with execution on hold flag for
     * given operation.
     * Returns a map with the keys holdCount and executionOnHold.
     * 
     * @param orderId - work order ID
     * @param operKey - operation key
     * @param serialNo - serial number
     * @param lotNo - lot number
     * @return map holding the hold count and the execution on hold flag
     *
     */
    @Override
    @MonitoredWithSpring
    public Map<String, Object> getOperationHoldCount(String orderId, Number operKey, String serialNo, String lotNo) {

    	// The operation is checked before the serial, so an unknown operation raises MFI_53265
    	// even when the serial is also unknown.
    	if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
            message.raiseError("MFI_53265");
        }
    	 // The serial is resolved here even when serialNo is empty, unlike in getOperationHolds,
    	 // because this count always uses the unit-level query keyed by this record's serial and
    	 // lot ids.
    	 SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNo);
         
    	 if(null == serialDesc) {
    		 message.raiseError("MFI_1007");
    	 }
        List<HoldModel> holdsList = holdDao.selectUnitOperationHolds(orderId, operKey, serialDesc.getId().getSerialId(),
                serialDesc.getId().getLotId());
        boolean isExecutionOnHold = false;
        if (!holdsList.isEmpty()) {
        	// A set is enough because only the presence of each stop type matters, not how many
        	// holds share it.
        	Set<String> stopTypesList = holdsList.stream().map(entry -> entry.getStopType()).collect(Collectors.toSet());
        	// Stop types are checked in order of precedence. Any hard stop or OPER HOLD wins
        	// outright, OPER COMPLETION comes next, and ORDER COMPLETION is checked last. For
        	// example, the set {OPER COMPLETION, ORDER COMPLETION} only takes the OPER COMPLETION
        	// branch.
        	if(stopTypesList.contains("ORDER STOP") || stopTypesList.contains("OPER STOP")
        			|| stopTypesList.contains("OPER HOLD")) {
        		isExecutionOnHold = true;
        	}
        	else if (stopTypesList.contains("OPER COMPLETION")) {
        		isExecutionOnHold = isExecutionOnHoldBasedOnPriorityTaskList(orderId, operKey, serialDesc);
        	}
        	else if (stopTypesList.contains("ORDER COMPLETION")) {
        		// For ORDER COMPLETION, open priority tasks are consulted only when the operation
        		// has no open serial. If one does exist, the flag stays false.
        		boolean operSerialExists = holdDao.selectOpenSerialExists(orderId,operKey);
            	if(!operSerialExists){
            		isExecutionOnHold = isExecutionOnHoldBasedOnPriorityTaskList(orderId, operKey, serialDesc);
            	}
        	}
        }
        
        // Example: three holds with an OPER HOLD among them give {holdCount=3,
        // executionOnHold=true}. No holds give {holdCount=0, executionOnHold=false}.
        Map<String,Object> response = new HashMap<>();
        response.put("holdCount", holdsList.size());
        response.put("executionOnHold", isExecutionOnHold);
        return response;
    }

    // Private method to identify OPER_COMPLETION with priority task.
    private boolean isExecutionOnHoldBasedOnPriorityTaskList(String orderId, Number operKey, SerialDesc serialDesc) {
		boolean isExecutionOnHold = false;
		// Open controls are read for this unit's serial and lot ids, and only their number and the
		// TAG_TYPE of a single entry matter.
		List<Map<String, Object>> prioritylist = holdDao.selectOpenControls(orderId, operKey, serialDesc.getId().getSerialId(),serialDesc.getId().getLotId());
		// Execution counts as on hold when nothing is open, or when exactly one control is open
		// and it is a buyoff (compared ignoring case). One non-buyoff control, or two or more of
		// any kind, leaves it false.
		if(prioritylist.isEmpty()){
			isExecutionOnHold = true;
		}
		else if(prioritylist.size() == 1){
			Map<String, Object> priorityMap = prioritylist.get(0);
			String tagType = (String)priorityMap.get("TAG_TYPE");
			if(StringUtils.equalsIgnoreCase(tagType, "Buyoff")){
				isExecutionOnHold = true;
			}
		}
    	return isExecutionOnHold;
	}


    /**
     * /sfwid/operations/holds to fetch the holds of the given operation,
     * limited to the given serial when a serial number is passed.
     * 
     * @param orderId
     * @param operKey
     * @param serialNo
     * @param lotNo
     * @return
     */
    @Override
    @MonitoredWithSpring
    public List<HoldModel>getOperationHolds(String orderId, Number operKey, String serialNo, String lotNo){

        if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
            message.raiseError("MFI_53265");
        }
        List<HoldModel> holdsList;
        // A null or empty serialNo returns every hold of the operation. A non-empty one limits the
        // result to that unit's holds.
        if(StringUtils.isNotEmpty(serialNo)) {
        	SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNo);
        	if(null == serialDesc) {
        		message.raiseError("MFI_1007");
        	} 
        	holdsList = holdDao.selectUnitOperationHolds(orderId, operKey, serialDesc.getId().getSerialId(),
        			serialDesc.getId().getLotId());
        } else {
        	holdsList = holdDao.selectOperationHolds(orderId, operKey);
        }

        // Each hold is rebuilt through prepareHoldResponse, which costs one getHoldSerials call
        // per hold plus any lookups its reference type needs.
        return holdsList.stream()
        		.map(holdMap -> prepareHoldResponse(orderId, operKey, holdMap))
        		.collect(Collectors.toList());
    }

    /**
     * Prepares hold model response to be sent back, including the hold reference
     * and the serial numbers attached to the hold.
     *
     * @return
     */
    public HoldModel prepareHoldResponse(String orderId, Number operKey, HoldModel holdModel) {

        String holdType = holdModel.getHoldType();
		String holdId = holdModel.getHoldId();
		// The key is plain concatenation, for example order "WO1" and hold "H7" give "WO1H7". A
		// null holdId would add the text "null".
		String uniqueKey = orderId + holdId;
		HoldModel.Builder holdBuilder = buildHoldModel(holdModel, holdType, holdId, uniqueKey);
		holdBuilder.holdReference(prepareHoldReference(holdModel, operKey, orderId));
		// Attached serials are reduced to their serial numbers, in the order the DAO returns them.
		List<SerialHolds> holdSerialList = holdDao.getHoldSerials(orderId, holdId);
		holdBuilder.holdSerial(holdSerialList.stream().map(holdSerial -> holdSerial.getSerialDesc().getSerialNo()).collect(Collectors.toList()));
        return holdBuilder.build();
    }

	/**
	 * Copies the hold's fields into a fresh builder. The raw holdRef values are not copied; they
	 * reach the response only through the holdReference set afterwards.
	 */
	private HoldModel.Builder buildHoldModel(HoldModel holdModel, String holdType, String holdId, String uniqueKey) {
		return new HoldModel.Builder()
        .holdId(holdId)
        .holdType(holdType)
        .stopType(holdModel.getStopType())
        .notes(holdModel.getNotes())
        .actualStartDate(holdModel.getActualStartDate())
        .scheduledEndDate(holdModel.getScheduledEndDate())
        .uniqueKey(uniqueKey)
        .scheduledStartDate(holdModel.getScheduledStartDate())
        .holdStatus(holdModel.getHoldStatus())
        .actualEndDate(holdModel.getActualEndDate())
        .qtyShort(holdModel.getQtyShort())
        .userId(holdModel.getUserId())
        .timestamp(holdModel.getTimestamp())
        .lastAction(holdModel.getLastAction())
        .ucfHoldVch1(holdModel.getUcfHoldVch1())
        .ucfHoldVch2(holdModel.getUcfHoldVch2())
        .ucfHoldVch3(holdModel.getUcfHoldVch3())
        .ucfHoldVch4(holdModel.getUcfHoldVch4())
        .ucfHoldVch5(holdModel.getUcfHoldVch5())
        .ucfHoldVch6(holdModel.getUcfHoldVch6())
        .ucfHoldVch7(holdModel.getUcfHoldVch7())
        .ucfHoldVch8(holdModel.getUcfHoldVch8())
        .ucfHoldVch9(holdModel.getUcfHoldVch9())
        .ucfHoldVch10(holdModel.getUcfHoldVch10())
        .ucfHoldVch11(holdModel.getUcfHoldVch11())
        .ucfHoldVch12(holdModel.getUcfHoldVch12())
        .ucfHoldVch13(holdModel.getUcfHoldVch13())
        .ucfHoldVch14(holdModel.getUcfHoldVch14())
        .ucfHoldVch15(holdModel.getUcfHoldVch15())
        .ucfHoldNum1(holdModel.getUcfHoldNum1())
        .ucfHoldNum2(holdModel.getUcfHoldNum2())
        .ucfHoldNum3(holdModel.getUcfHoldNum3())
        .ucfHoldNum4(holdModel.getUcfHoldNum4())
        .ucfHoldNum5(holdModel.getUcfHoldNum5())
        .ucfHoldDate1(holdModel.getUcfHoldDate1())
        .ucfHoldDate2(holdModel.getUcfHoldDate2())
        .ucfHoldDate3(holdModel.getUcfHoldDate3())
        .ucfHoldDate4(holdModel.getUcfHoldDate4())
        .ucfHoldDate5(holdModel.getUcfHoldDate5())
        .ucfHoldFlag1(holdModel.getUcfHoldFlag1())
        .ucfHoldFlag2(holdModel.getUcfHoldFlag2())
        .ucfHoldFlag3(holdModel.getUcfHoldFlag3())
        .ucfHoldFlag4(holdModel.getUcfHoldFlag4())
        .ucfHoldFlag5(holdModel.getUcfHoldFlag5())
        .ucfHoldVch2551(holdModel.getUcfHoldVch2551())
        .ucfHoldVch2552(holdModel.getUcfHoldVch2552())
        .ucfHoldVch2553(holdModel.getUcfHoldVch2553())
        .ucfHoldVch40001(holdModel.getUcfHoldVch40001())
        .ucfHoldVch40002(holdModel.getUcfHoldVch40002());
	}

    /**
     * Preparing hold reference data based on holdType
     * @param holdModel
     * @param operKey
     * @param orderId
     * @return
     */
    @Override
    public HoldReferenceMetadata prepareHoldReference(HoldModel holdModel, Number operKey, String orderId) {

    	String refType = holdModel.getHoldType();
    	// Null refs become empty strings, so the branches below can pass them along as is and the
    	// final filter can call isEmpty on every value.
    	String holdRef1 = holdModel.getHoldRef1() != null ? holdModel.getHoldRef1() : "";
    	String holdRef2 = holdModel.getHoldRef2() != null ? holdModel.getHoldRef2() : "";
    	String holdRef3 = holdModel.getHoldRef3() != null ? holdModel.getHoldRef3() : "";
    	String holdRef4 = holdModel.getHoldRef4() != null ? holdModel.getHoldRef4() : "";
    	String holdRef5 = holdModel.getHoldRef5() != null ? holdModel.getHoldRef5() : "";

    	List<String> refLabels = null;
    	List<String> refValues = null;
    	// holdType must be non-null, since a switch on a null String throws NullPointerException.
    	switch (refType) {
    	case "ORDER HOLD":
    		// "Y" when ref1 (alteration) is non-blank, otherwise "N" when ref2 (order) is
    		// non-blank, otherwise empty. For example, ref1 "" and ref2 "O12" give "N".
    		String orderHoldType = StringUtils.isNotBlank(holdRef1) ? "Y" : StringUtils.isNotBlank(holdRef2) ? "N" : "";
    		refValues = new ArrayList<>(Arrays.asList(orderHoldType, getOrderHoldData(holdRef1, holdRef2)));
    		break;
    	case "SPLIT HOLD":
    		refValues = new ArrayList<>();
    		break;
    	case "ALTERATION":
    		// An empty ref2 falls back to "BASELINE".
    		refValues = new ArrayList<>(Arrays.asList(StringUtils.defaultIfEmpty(holdRef2, "Baseline".toUpperCase())));
    		break;
		// Refs 2 to 5 are kept in that order, and ref1 is left out.
		case "SUPERCEDE HOLD":
			refValues = new ArrayList<>(Arrays.asList(holdRef2, holdRef3, holdRef4, holdRef5));
			break;
		case "REUSED SERIAL":
			refValues = new ArrayList<>(Arrays.asList(holdRef1, holdRef2, holdRef3));
			break;
		case "OOC":
			refValues = new ArrayList<>();
			break;
		case "ECO":
			refValues = new ArrayList<>();
			break;
		case "PART DELAY":
		case "TOOL DELAY":
			refValues = new ArrayList<>(Arrays.asList(holdRef1, holdRef2));
			break;
		case "DISCREPANCY LIEN":
		case "INHERITED DISCREPANCY LIEN":
			refValues = new ArrayList<>(Arrays.asList(holdRef2, holdRef3));
			break;
		case "WORK ORDER LIEN":
		case "WORK ORDER INHERITED LIEN":
			// The order number lookup is skipped for an empty ref2, and the empty result is then
			// dropped by the final filter.
			String ordno  = StringUtils.isEmpty(holdRef2) ? "" : orderDao.selectOrderNumberByOrderId(holdRef2);
			refValues = new ArrayList<>(Arrays.asList(ordno));
			break;
		case "INSP ORDER INHERITED LIEN":
			String inheritedInspectionOrderNumber = StringUtils.isEmpty(holdRef2) ? "" : caDao.selectCAInvestigationOrderNumber(holdRef2);
			refValues = new ArrayList<>(Arrays.asList(inheritedInspectionOrderNumber));
			break;
		case "INCOMPLETE INSPECTION ORDER":
			String inspectionOrderNumber = StringUtils.isEmpty(holdRef1) ? "" : caDao.selectCAInvestigationOrderNumber(holdRef1);
			refValues = new ArrayList<>(Arrays.asList(inspectionOrderNumber));
			break;
		case "OVER INSPECTION HOLD":
			// Unlike the other types, this reference is built from the order, hold and operation
			// keys rather than from the ref fields.
			String startDC = orderAssembleText.createHyperLinkForOverInspHold(orderId, holdModel.getHoldId(), operKey);
			refValues = new ArrayList<>(Arrays.asList(startDC));
			break;
		case "OPER HOLD":
			refValues = new ArrayList<>();
			break;
		case "PROPAGATION HOLD":
			refValues = new ArrayList<>(Arrays.asList(holdRef1));
			break;
		case "EXCEEDED PART LIMITS":
			refValues = new ArrayList<>(Arrays.asList(holdRef1, holdRef2, holdRef3));
			break;
		case "WORK SCOPE HOLD":
			refValues = new ArrayList<>(Arrays.asList(holdRef2));
			break;
		case "PRODUCTION":
			// The item info lookup and both part fields are used only when ref1 is non-empty.
			// Otherwise the value list stays empty.
			Map<String, Object> partInformationMap = StringUtils.isEmpty(holdRef1) ? null : orderDao.selectItemInfo(holdRef1);
			refValues =  StringUtils.isEmpty(holdRef1) ? new ArrayList<>()
					: new ArrayList<>(Arrays.asList(partInformationMap.get("PART_NO").toString(), partInformationMap.get("PART_CHG").toString()));
			break;
    	// Any type not listed above keeps ref1 and ref2.
    	default:
    		refValues = new ArrayList<>(Arrays.asList(holdRef1, holdRef2));
    	}
    	// Empty values are removed, so positions shift. For example, PART DELAY with ref1 "" and
    	// ref2 "P9" yields ["P9"], not ["", "P9"].
    	refValues = refValues.stream().filter(string -> !string.isEmpty()).collect(Collectors.toList());
    	return new HoldReferenceMetadata.Builder().refLabels(refLabels).refValues(refValues).refType(refType).build();
    }

    /**
     *
     * Method is to fetch the reference information for Order Hold Type.
     * If an alteration id is given, the alteration number is selected; when the
     * alteration number equals the alteration id, "BASELINE" is returned, else the
     * alteration number.
     * Otherwise, if an order id is given, the order number is fetched by the order id.
     *
     * @param alterationId
     * @param orderId
     * @return
     */
    protected String getOrderHoldData(String alterationId, String orderId) {
        String reference = "";
        // An alteration id takes precedence, so the order id is only looked up when no alteration
        // id is given.
        if (StringUtils.isNotEmpty(alterationId)) {
            Map alterationInfo = alterationDao.selectAlterationNo(alterationId);
            String alterationNo = (String) alterationInfo.get("ALT_NO");
            // A match ignores case. For example, id "A1" with ALT_NO "a1" gives "BASELINE", while
            // ALT_NO "2" gives "2".
            reference = StringUtils.equalsIgnoreCase(alterationNo, alterationId) ?
                    "Baseline".toUpperCase() :
                    alterationNo;
        }
        else if (StringUtils.isNotEmpty(orderId)) {
            String orderNoRef = orderDao.selectOrderNumberByOrderId(orderId);
            reference = orderNoRef;
        }

        return reference;
    }


}
