/*
 * Serves work-order operation data: operation details, paged step lists, unit selection and text
 * search. fetchOperationDetails joins an OperDesc row with a view model from the work-order DAO,
 * then adds the sign-on status, assigned location names, the build part's default illustration and
 * the user-defined fields. The step listing replaces each STDTEXT step with one row per object its
 * standard text references, then folds runs of rows that share a step key into text and grid
 * references. Most public methods first check that the operation exists and raise an error message
 * if it does not. Search escapes LIKE wildcards and lowercases the term; the count method repeats
 * that escaping on the raw term.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IPartDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.dao.IWorkOrderDao;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.model.OperationSearchModel;
import com.alvotor.solumina.api.model.OperationUnitsResponseModel;
import com.alvotor.solumina.api.model.StepDescModel;
import com.alvotor.solumina.api.model.StepDescResponseModel;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.api.service.IStdTextService;
import com.alvotor.solumina.api.service.IWorkOrderService;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.model.MMObjectResponseModel;
import com.alvotor.solumina.sfwid.model.WorkOrderViewResponseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class WorkOrderServiceImpl implements IWorkOrderService {

	private static final Logger logger = LoggerFactory.getLogger(WorkOrderServiceImpl.class);

	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;

	/**
	 * Used only by saveCurrentUnit to record the chosen unit.
	 */
	@Autowired
	private IOperation operation;

	/**
	 * Resolves the standard-text object behind a STDTEXT step and lists the references inside it.
	 */
	@Autowired
	private IStdTextService stdTextService;

	/**
	 * Supplies the current user's selected units for fetchOperationUnitDetails.
	 */
	@Autowired
	private IOperationDao operationDao;

	/**
	 * Answers whether the current user must sign on to the operation.
	 */
	@Autowired
	private IUserActivity userActivity;

	/**
	 * Runs the detail, step, unit and search queries.
	 */
	@Autowired
	private IWorkOrderDao workOrderDao;

	/**
	 * Reports failures by message code through raiseError.
	 */
	@Autowired
	private IMessage message;

	/**
	 * Provides the operation existence check and the OperDesc row.
	 */
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	/**
	 * Looks up the default document of a build part.
	 */
	@Autowired
	private IPartDao partDao;
	
	/**
	 * Turns a document object id into illustration data.
	 */
	@Autowired
	private ISlideService slideService;

	/**
	 * This API will get details of operation. 
	 * @param orderId
	 * @param operKey
	 * @return Operation details for given orderId and operKey
	 */
	@Override
	@MonitoredWithSpring
	public WorkOrderViewResponseModel fetchOperationDetails(String orderId, Number operKey) {

		logger.info("Retrieving Operation Details: {}", orderId);

		// OperDesc supplies the assigned work location, department, center and user-defined
		// fields, which the view query does not fill in.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);

		// A missing operation is reported through the message service before the view query runs.
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}
		
		WorkOrderViewResponseModel responseModel = workOrderDao.selectOperationDetails(orderId, operKey);
		// Sign-on is checked for the current user in the "WORK_ORDER" context with this order and
		// operation key, and the remaining qualifiers passed as null.
		responseModel.setSignOn(
				userActivity.needsSignOn("WORK_ORDER", orderId, operKey, null, null, null, null, ContextUtil.getUsername()));	
		
		// Each assigned name falls back to null when its definition is absent, while the ids set
		// just below come straight from OperDesc columns and can be set even when a name is null.
		String asgndWorkLocation = operDesc.getWorkLocDef()==null? null:operDesc.getWorkLocDef().getWorkLoc();
        String asgndWorkDepartment = operDesc.getWorkDeptDef()==null? null:operDesc.getWorkDeptDef().getWorkDept();
        String asgndWorkCenter = operDesc.getWorkCenterDef()==null? null:operDesc.getWorkCenterDef().getWorkCenter();
        responseModel.setAsgndWorkLoc(asgndWorkLocation);
        responseModel.setAsgndWorkDept(asgndWorkDepartment);
        responseModel.setAsgndWorkCenter(asgndWorkCenter);
        
        responseModel.setAsgndWorkLocId(operDesc.getAsgndLocationId());
        responseModel.setAsgndWorkDeptId(operDesc.getAsgndDepartmentId());
        responseModel.setAsgndWorkCenterId(operDesc.getAsgndCenterId());		// Method to fetch default illustration object id
        // The default document is keyed by the build part id of the view model, so this call must
        // come after selectOperationDetails.
        String mmObjectId = partDao.getPartDefaultDocument(responseModel.getBuildPartId());
        
        // Method to fetch default illustration data
        IllustrationResponseModel illustrationResponseModel =  null != mmObjectId ? slideService.getIllustrationReponseModel(mmObjectId) : null;
        
        // Method to set mmObjectResponseModel in order view response model
        if (illustrationResponseModel != null) {
        	// Six illustration fields are copied into the builder; when the part has no default
        	// document or no illustration is found, buildPartDocumentData is left as the DAO set
        	// it.
        	MMObjectResponseModel mmObjectResponseModel =  new MMObjectResponseModel.Builder()
        													.objectTag(illustrationResponseModel.getObjectTag())
        													.objectRev(illustrationResponseModel.getObjectRev())
        													.status(illustrationResponseModel.getStatus())
        													.objectId(illustrationResponseModel.getObjectId())
        													.dataURL(illustrationResponseModel.getDataURL())
        													.thumbnailURL(illustrationResponseModel.getThumbnailURL()).build();
        	responseModel.setBuildPartDocumentData(mmObjectResponseModel);
        }
        // set the Ucf fields in the response model.
        setUcfFieldsInResponse(responseModel, operDesc);
        
		return responseModel;
	}
	
	/**
	 * Copies the plan-level and order-level user-defined fields from OperDesc into the response;
	 * flag values are turned into strings with null kept, and every other field is passed through
	 * unchanged.
	 */
	private void setUcfFieldsInResponse(WorkOrderViewResponseModel responseModel, OperDesc operDesc) {
		// Flags are stored as whatever toString returns, so a caller sees text rather than the
		// flag's original type.
		String ucfPlanOperFlag1 = operDesc.getPlanOperFlag1() == null ? null : operDesc.getPlanOperFlag1().toString();
		String ucfPlanOperFlag2 = operDesc.getPlanOperFlag2() == null ? null : operDesc.getPlanOperFlag2().toString();
		String ucfPlanOperFlag3 = operDesc.getPlanOperFlag3() == null ? null : operDesc.getPlanOperFlag3().toString();
		String ucfPlanOperFlag4 = operDesc.getPlanOperFlag4() == null ? null : operDesc.getPlanOperFlag4().toString();
		String ucfPlanOperFlag5 = operDesc.getPlanOperFlag5() == null ? null : operDesc.getPlanOperFlag5().toString();

		String ucfOrderOperFlag1 = operDesc.getOrderOperFlag1() == null ? null : operDesc.getOrderOperFlag1().toString();
		String ucfOrderOperFlag2 = operDesc.getOrderOperFlag2() == null ? null : operDesc.getOrderOperFlag2().toString();
		String ucfOrderOperFlag3 = operDesc.getOrderOperFlag3() == null ? null : operDesc.getOrderOperFlag3().toString();
		String ucfOrderOperFlag4 = operDesc.getOrderOperFlag4() == null ? null : operDesc.getOrderOperFlag4().toString();
		String ucfOrderOperFlag5 = operDesc.getOrderOperFlag5() == null ? null : operDesc.getOrderOperFlag5().toString();
		
		responseModel.setUcfPlanOperVch1(operDesc.getPlanOperVch1());
        responseModel.setUcfPlanOperVch2(operDesc.getPlanOperVch2());
        responseModel.setUcfPlanOperVch3(operDesc.getPlanOperVch3());
        responseModel.setUcfPlanOperVch4(operDesc.getPlanOperVch4());
        responseModel.setUcfPlanOperVch5(operDesc.getPlanOperVch5());
        responseModel.setUcfPlanOperVch6(operDesc.getPlanOperVch6());
        responseModel.setUcfPlanOperVch7(operDesc.getPlanOperVch7());
        responseModel.setUcfPlanOperVch8(operDesc.getPlanOperVch8());
        responseModel.setUcfPlanOperVch9(operDesc.getPlanOperVch9());
        responseModel.setUcfPlanOperVch10(operDesc.getPlanOperVch10());
        responseModel.setUcfPlanOperVch11(operDesc.getPlanOperVch11());
        responseModel.setUcfPlanOperVch12(operDesc.getPlanOperVch12());
        responseModel.setUcfPlanOperVch13(operDesc.getPlanOperVch13());
        responseModel.setUcfPlanOperVch14(operDesc.getPlanOperVch14());
        responseModel.setUcfPlanOperVch15(operDesc.getPlanOperVch15());	
        responseModel.setUcfPlanOperNum1(operDesc.getPlanOperNum1());
        responseModel.setUcfPlanOperNum2(operDesc.getPlanOperNum2());
        responseModel.setUcfPlanOperNum3(operDesc.getPlanOperNum3());
        responseModel.setUcfPlanOperNum4(operDesc.getPlanOperNum4());
        responseModel.setUcfPlanOperNum5(operDesc.getPlanOperNum5());
        responseModel.setUcfPlanOperDate1(operDesc.getPlanOperDate1());
        responseModel.setUcfPlanOperDate2(operDesc.getPlanOperDate2());
        responseModel.setUcfPlanOperDate3(operDesc.getPlanOperDate3());
        responseModel.setUcfPlanOperDate4(operDesc.getPlanOperDate4());
        responseModel.setUcfPlanOperDate5(operDesc.getPlanOperDate5());	
        responseModel.setUcfPlanOperFlag1(ucfPlanOperFlag1);
        responseModel.setUcfPlanOperFlag2(ucfPlanOperFlag2);
        responseModel.setUcfPlanOperFlag3(ucfPlanOperFlag3);
        responseModel.setUcfPlanOperFlag4(ucfPlanOperFlag4);
        responseModel.setUcfPlanOperFlag5(ucfPlanOperFlag5);	
        responseModel.setUcfPlanOperVch2551(operDesc.getPlanOperVch255_1());
        responseModel.setUcfPlanOperVch2552(operDesc.getPlanOperVch255_2());
        responseModel.setUcfPlanOperVch2553(operDesc.getPlanOperVch255_3());
        responseModel.setUcfPlanOperVch40001(operDesc.getPlanOperVch4000_1());
        responseModel.setUcfPlanOperVch40002(operDesc.getPlanOperVch4000_2());

        responseModel.setUcfOrderOperVch1(operDesc.getOrderOperVch1());
        responseModel.setUcfOrderOperVch2(operDesc.getOrderOperVch2());
        responseModel.setUcfOrderOperVch3(operDesc.getOrderOperVch3());
        responseModel.setUcfOrderOperVch4(operDesc.getOrderOperVch4());
        responseModel.setUcfOrderOperVch5(operDesc.getOrderOperVch5());
        responseModel.setUcfOrderOperVch6(operDesc.getOrderOperVch6());
        responseModel.setUcfOrderOperVch7(operDesc.getOrderOperVch7());
        responseModel.setUcfOrderOperVch8(operDesc.getOrderOperVch8());
        responseModel.setUcfOrderOperVch9(operDesc.getOrderOperVch9());
        responseModel.setUcfOrderOperVch10(operDesc.getOrderOperVch10());
        responseModel.setUcfOrderOperVch11(operDesc.getOrderOperVch11());
        responseModel.setUcfOrderOperVch12(operDesc.getOrderOperVch12());
        responseModel.setUcfOrderOperVch13(operDesc.getOrderOperVch13());
        responseModel.setUcfOrderOperVch14(operDesc.getOrderOperVch14());
        responseModel.setUcfOrderOperVch15(operDesc.getOrderOperVch15());
        responseModel.setUcfOrderOperNum1(operDesc.getOrderOperNum1());
        responseModel.setUcfOrderOperNum2(operDesc.getOrderOperNum2());
        responseModel.setUcfOrderOperNum3(operDesc.getOrderOperNum3());
        responseModel.setUcfOrderOperNum4(operDesc.getOrderOperNum4());
        responseModel.setUcfOrderOperNum5(operDesc.getOrderOperNum5());
        responseModel.setUcfOrderOperDate1(operDesc.getOrderOperDate1());
        responseModel.setUcfOrderOperDate2(operDesc.getOrderOperDate2());
        responseModel.setUcfOrderOperDate3(operDesc.getOrderOperDate3());
        responseModel.setUcfOrderOperDate4(operDesc.getOrderOperDate4());
        responseModel.setUcfOrderOperDate5(operDesc.getOrderOperDate5());	
        responseModel.setUcfOrderOperFlag1(ucfOrderOperFlag1);
        responseModel.setUcfOrderOperFlag2(ucfOrderOperFlag2);
        responseModel.setUcfOrderOperFlag3(ucfOrderOperFlag3);
        responseModel.setUcfOrderOperFlag4(ucfOrderOperFlag4);
        responseModel.setUcfOrderOperFlag5(ucfOrderOperFlag5);
        // The order-level long text fields come from getters named OrderOperationLongVarChar1 to
        // 5: the first three fill the Vch255 slots and the last two fill the Vch4000 slots.
        responseModel.setUcfOrderOperVch2551(operDesc.getOrderOperationLongVarChar1());
        responseModel.setUcfOrderOperVch2552(operDesc.getOrderOperationLongVarChar2());
        responseModel.setUcfOrderOperVch2553(operDesc.getOrderOperationLongVarChar3());
        responseModel.setUcfOrderOperVch40001(operDesc.getOrderOperationLongVarChar4());
        responseModel.setUcfOrderOperVch40002(operDesc.getOrderOperationLongVarChar5());
	}

	/**
	 * This API will get paginated list of operation steps
	 * @param orderId
	 * @param operKey
	 * @param index
	 * @param limit
	 * @return List of operation steps for given orderId and operKey
	 */
	@Override
	@MonitoredWithSpring
	public Map<String, Object> fetchOperationStepsDetails(String orderId, Number operKey, Integer index, Integer limit) {
		// The response carries the page under "operationSteps" and the total under "totalRecords".
		Map<String, Object> result = new HashMap<String, Object>();

		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}

		result.put("operationSteps", getOperationStepList(orderId, operKey, index, limit));
		// The total comes from its own count query on the stored steps, not from the size of the
		// expanded page, and that call repeats the existence check.
		result.put("totalRecords", fetchOperationStepsDetailsTotalRowCount(orderId, operKey));

		return result;
	}

	/**
	 * Reads one page of steps from the DAO, expands STDTEXT rows into their referenced objects and
	 * hands the flat list to prepareOperationStepList for grouping.
	 */
	private List<StepDescResponseModel> getOperationStepList(String orderId, Number operKey, Integer index, Integer limit) {
		List<StepDescResponseModel> stepDataList = workOrderDao.selectOperationSteps(orderId, operKey, index, limit);
		List<StepDescResponseModel> newStepDataList = new ArrayList<StepDescResponseModel>();

		for (int i = 0; i < stepDataList.size(); i++) {
			ArrayList<Map<String, String>> refIdsList;
			StepDescResponseModel tempStepData = stepDataList.get(i);
			if ("STDTEXT".equalsIgnoreCase(tempStepData.getTagType())) {
				// The standard-text object is found by order, operation, step key, text type and
				// the row's ref id.
				String stdTextObjectId = stdTextService.getOperStdTextObjectId(orderId, operKey, tempStepData.getStepKey(),
						tempStepData.getTextType(), tempStepData.getRefId());
				refIdsList = null;
				try {
					refIdsList = stdTextService.getListOfRefIdsFromStdTextData(stdTextObjectId);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Each reference map yields one derived row in list order, so a standard text with
				// three references replaces one row with three rows that keep the step key.
				for (Map<String, String> objectMap : refIdsList) {
					prepareStepDescModel(newStepDataList, tempStepData, objectMap, stdTextObjectId);
				}
			} else {
				// Rows of any other tag pass through as they are, keeping their position relative
				// to the expanded rows.
				newStepDataList.add(tempStepData);
			}
			tempStepData = null;
		}
		return prepareOperationStepList(newStepDataList);
	}

	/**
	 * Builds a row that keeps the parent step's identity fields but takes its refId and tagType
	 * from the map's "REF_ID" and "TYPE" entries. Marking it fromStdText and storing the object id
	 * lets grouping treat it like a native tagged row while callers can still trace its source.
	 */
	private void prepareStepDescModel(List<StepDescResponseModel> newStepDataList, StepDescResponseModel tempStepData,
			Map<String, String> objectMap, String stdTextObjectId) {
		StepDescResponseModel newStepData = new StepDescResponseModel();

		newStepData.setDiscId(tempStepData.getDiscId());
		newStepData.setStepNo(tempStepData.getStepNo());
		newStepData.setStepKey(tempStepData.getStepKey());
		newStepData.setStepTitle(tempStepData.getStepTitle());
		newStepData.setOperKey(tempStepData.getOperKey());
		newStepData.setTextType(tempStepData.getTextType());
		newStepData.setTextTypeControl(tempStepData.getTextTypeControl());
		newStepData.setRefId(objectMap.get("REF_ID"));
		newStepData.setTagType(objectMap.get("TYPE"));
		newStepData.setSeqNo(tempStepData.getSeqNo());
		newStepData.setFromStdText(true);
		newStepData.setStdTextObjectId(stdTextObjectId);

		newStepDataList.add(newStepData);
		newStepData = null;
	}

	/**
	 * Walks the flat list and emits one entry per plain row or per folded group. A row whose tag
	 * is not VARIABLE, TEXTOBJECT, ILLUSTRATION or SLIDE becomes its own entry, with dataRefIds
	 * holding a copy of itself. Example, all with step key 10: TEXTOBJECT, VARIABLE, ILLUSTRATION,
	 * PART. Index 0 yields refs [0,1] and grids [2], so one entry gets textRefIds from rows 0 and
	 * 1 and dataRefIds from row 2. i jumps to 2, and the PART row then becomes its own entry.
	 */
	private List<StepDescResponseModel> prepareOperationStepList(List<StepDescResponseModel> stepDataList) {
		List<StepDescResponseModel> stepDataReturnList = new ArrayList<StepDescResponseModel>();
		StepDescResponseModel stepData = null;
		Map<String, List<Integer>> stepDataMap;
		for (int i = 0; i < stepDataList.size(); i++) {
			StepDescResponseModel mainStepData = stepDataList.get(i);
			stepData = new StepDescResponseModel();
			stepData.setDiscId(mainStepData.getDiscId());
			stepData.setStepNo(mainStepData.getStepNo());
			stepData.setStepKey(mainStepData.getStepKey());
			stepData.setStepTitle(mainStepData.getStepTitle());
			stepData.setTextType(mainStepData.getTextType());
			stepData.setOperKey(mainStepData.getOperKey());
			stepData.setSeqNo(mainStepData.getSeqNo());
			stepData.setRefId(mainStepData.getRefId());

			// Only the four text and grid tags start a group.
			if (!("VARIABLE".equalsIgnoreCase(mainStepData.getTagType()) || "TEXTOBJECT".equalsIgnoreCase(mainStepData.getTagType()))
					&& !("ILLUSTRATION".equalsIgnoreCase(mainStepData.getTagType()) || "SLIDE".equalsIgnoreCase(mainStepData.getTagType()))) {

				stepData.setDataRefIds(generateStepDataFromStepLists(stepDataList, Arrays.asList(i)));
				stepDataReturnList.add(stepData);

			} else {
				// Refs from standard text get "#" plus a random UUID, so two entries built from
				// the same reference get different ids. The copies placed in textRefIds and
				// dataRefIds keep the plain refId.
				stepData.setRefId(
						mainStepData.getFromStdText() ? mainStepData.getRefId() + "#" + UUID.randomUUID().toString() : mainStepData.getRefId());

				// The group is collected from index i onward; see mapStepDataIntoRefsAndGrids for
				// how it stops.
				stepDataMap = mapStepDataIntoRefsAndGrids(i, stepDataList);
				List<Integer> refList = stepDataMap.get("refs");
				List<Integer> gridList = stepDataMap.get("grids");

				if (refList.size() == 0 && gridList.size() == 0) {
					stepDataReturnList.add(mainStepData);
				} else {
					// When the only grid member is a PART or TOOL row, the entry takes that row's
					// refId in place of the one set above.
					if (gridList.size() == 1 && ("PART".equalsIgnoreCase(stepDataList.get(gridList.get(0)).getTagType())
							|| "TOOL".equalsIgnoreCase(stepDataList.get(gridList.get(0)).getTagType()))) {
						stepData.setRefId(stepDataList.get(gridList.get(0)).getRefId());
					}

					if (refList.size() > 0) {
						stepData.setTextRefIds(generateStepDataFromStepLists(stepDataList, refList));
					}

					// dataRefIds is set even when gridList is empty, giving an empty list rather
					// than null.
					stepData.setDataRefIds(generateStepDataFromStepLists(stepDataList, gridList));
					stepDataReturnList.add(stepData);
					// i moves to the last row used by the group, the last grid if any, else the
					// last ref, so the loop's increment resumes just after it. Example: refs [0,1]
					// and grids [2] give i = 2, and the next pass reads index 3.
					i = gridList.size() != 0 ? gridList.get(gridList.size() - 1) : refList.get(refList.size() - 1);

				}
			}
			mainStepData = null;
			stepData = null;
		}
		return stepDataReturnList;
	}

	/**
	 * Copies refId, tagType, fromStdText and stdTextObjectId from each indexed row into a new
	 * StepDescModel, keeping the order of the index list; StepDescResponseModel rows can be read
	 * as StepDescModel because the assignment compiles.
	 */
	private List<StepDescModel> generateStepDataFromStepLists(List<StepDescResponseModel> stepDataList, List<Integer> innerStepLists) {
		StepDescModel refsOut = null;
		List<StepDescModel> steplist = new ArrayList<StepDescModel>();
		for (int j = 0; j < innerStepLists.size(); j++) {
			StepDescModel refs = stepDataList.get(innerStepLists.get(j));
			refsOut = new StepDescModel();
			refsOut.setRefId(refs.getRefId());
			refsOut.setTagType(refs.getTagType());
			refsOut.setFromStdText(refs.getFromStdText());
			refsOut.setStdTextObjectId(refs.getStdTextObjectId());
			steplist.add(refsOut);
			refsOut = null;
			refs = null;
		}
		return steplist;
	}

	/**
	 * Scans forward from startIndex while the step key matches, compared by intValue. refs takes
	 * the start row and the VARIABLE or TEXTOBJECT rows that follow it until a grid is seen, while
	 * grids takes ILLUSTRATION and SLIDE rows. The first row of any other tag ends the scan and
	 * joins grids only if grids is still empty. Example: VARIABLE, PART on one key gives refs [0]
	 * and grids [1].
	 */
	private Map<String, List<Integer>> mapStepDataIntoRefsAndGrids(int startIndex, List<StepDescResponseModel> mainList) {
		Map<String, List<Integer>> dataMap = new HashMap<String, List<Integer>>();
		List<Integer> refs = new ArrayList<Integer>();
		List<Integer> grids = new ArrayList<Integer>();

		// The start row's own tag decides which list it seeds.
		if ("VARIABLE".equalsIgnoreCase(mainList.get(startIndex).getTagType()) || "TEXTOBJECT".equalsIgnoreCase(mainList.get(startIndex).getTagType())) {
			refs.add(startIndex);
		} else if ("ILLUSTRATION".equalsIgnoreCase(mainList.get(startIndex).getTagType()) || "SLIDE".equalsIgnoreCase(mainList.get(startIndex).getTagType())) {
			grids.add(startIndex);
		}

		// The scan also ends at the list's end or at the first row with another step key, so a
		// group never spans two steps.
		for (int i = startIndex + 1; i < mainList.size()
				&& (mainList.get(startIndex).getStepKey().intValue() == mainList.get(i).getStepKey().intValue()); ++i) {
			StepDescResponseModel stepData = mainList.get(i);
			// Once a grid has been seen, a later VARIABLE or TEXTOBJECT row takes the else branch
			// and, not being a grid tag, ends the scan without being added.
			if (grids.size() == 0
					&& ("VARIABLE".equalsIgnoreCase(stepData.getTagType()) || "TEXTOBJECT".equalsIgnoreCase(stepData.getTagType()))) {
				// Refs must be contiguous; otherwise the scan stops.
				if (refs.get(refs.size() - 1) + 1 == i) {
					refs.add(i);
				} else {
					break;
				}
			} else {
				if ("ILLUSTRATION".equalsIgnoreCase(stepData.getTagType()) || "SLIDE".equalsIgnoreCase(stepData.getTagType())) {
					grids.add(i);
				} else {
					if (grids.size() == 0) {
						grids.add(i);
					}
					break;
				}
			}
		}
		dataMap.put("refs", refs);
		dataMap.put("grids", grids);
		return dataMap;
	}

	/**
	 * This API will get total row count of operation steps.
	 * @param orderId
	 * @param operKey
	 * @return total row count of operation steps
	 */
	@Override
	@MonitoredWithSpring
	public int fetchOperationStepsDetailsTotalRowCount(String orderId, Number operKey) {
		// The count is checked against the same existence rule as the listing.
		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}

		// The count is the first element of the list the DAO returns.
		List<Integer> rowCountList = workOrderDao.selectOperationStepsTotalRowCount(orderId, operKey);

		return ((Number) rowCountList.get(0)).intValue();
	}

	/**
	 * This API will get list of operation units.
	 * @param orderId
	 * @param operKey
	 * @return List of operation units
	 */
	@Override
	public List<OperationUnitsResponseModel> fetchOperationUnitDetails(String orderId, Number operKey) {

		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}

		// Every unit of the operation is listed with the minus-one argument that is also passed to
		// getCurrentUnits and chooseUnits.
		List<OperationUnitsResponseModel> availableUnitList = workOrderDao.selectOperationUnitDetails(orderId, operKey,
				NumberUtils.INTEGER_MINUS_ONE);

		String currentUnits = "";
		try {
			// The units the current user has chosen come back as one string; when no row exists
			// the exception is caught and currentUnits stays "".
			currentUnits = operationDao.getCurrentUnits(orderId, operKey, NumberUtils.INTEGER_MINUS_ONE, ContextUtil.getUsername());
		} catch (EmptyResultDataAccessException e) {
			// Needs to be handled.
		}
		String[] units = null;
		// Several units are separated by semicolons, so "S1;S2" gives ["S1", "S2"]; a single value
		// is wrapped as a one-element array. The empty default gives [""], which matches no unit
		// unless its serial number is empty.
		if (currentUnits.contains(";")) {
			units = currentUnits.split(";");
		} else {
			units = new String[] { currentUnits };
		}

		// Every unit is flagged true only when its serial number equals one of the current units,
		// and false otherwise.
		if (availableUnitList.size() > 0) {
			for (int i = 0; i < availableUnitList.size(); i++) {
				OperationUnitsResponseModel unitObject = availableUnitList.get(i);
				if (ArrayUtils.contains(units, unitObject.getSerialNo())) {
					unitObject.setIsCurrentUnit(true);
				} else {
					unitObject.setIsCurrentUnit(false);
				}
			}
		}

		return availableUnitList;
	}

	/**
	 * This API will save current unit
	 * @param orderId
	 * @param operKey
	 * @param unit
	 */
	@Override
	public void saveCurrentUnit(String orderId, Number operKey, String unit) {
		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		// The choice is recorded with the minus-one argument and "OPER_NO", the same minus-one
		// value used when the units were read.
		operation.chooseUnits(orderId, operKey, NumberUtils.INTEGER_MINUS_ONE, unit, "OPER_NO");

	}
	
	/**
	 * Validates the term, escapes it, then runs one category search or all of them, and pairs the
	 * page with a total from searchOperationsTotalRowCount.
	 */
	@Override
	public Map<String, Object> searchOperations(String term, String searchFor, int index, int limit) {
		List<OperationSearchModel> operations =  new ArrayList<OperationSearchModel>();
		Map<String, Object> result = new HashMap<String, Object>();
		// The count method escapes the term itself, so it gets the unescaped one
		String countTerm = term;
		
		// A null, empty or one- or two-character term such as "ab" raises the search error, and
		// the category queries are skipped.
		if (StringUtils.isEmpty(term) || term.length() < 3) {
			message.raiseError("MFI_9939AC495D6F430ABF11D395D548BFA3");
		} else {
			// A backslash goes before each underscore and percent sign, so LIKE reads them as
			// literal characters, and the term is lowercased: "A_b%" becomes "a\_b\%".
			term = term.replaceAll("_", "\\\\_").replaceAll("%", "\\\\%").toLowerCase();
			
			
			switch (searchFor) {
			case "order":
				operations.addAll(workOrderDao.searchOperationsForOrder(term, index, limit));	
				break;
			case "build_part":	
				operations.addAll(workOrderDao.searchOperationsForBuildPart(term, index, limit));
				break;
			case "component_part":	
				operations.addAll(workOrderDao.searchOperationsForComponentPart(term, index, limit));
				break;
			case "serial_number":	
				operations.addAll(workOrderDao.searchOperationsForSerialNumber(term, index, limit));
				break;
			case "component_serial_number":	
				operations.addAll(workOrderDao.searchOperationsForComponentSerialNumber(term, index, limit));
				break;
			case "lot_number":	
				operations.addAll(workOrderDao.searchOperationsForLotNumber(term, index, limit));
				break;
			case "component_lot_number":	
				operations.addAll(workOrderDao.searchOperationsForComponentLotNumber(term, index, limit));
				break;
			case "work_center":	
				operations.addAll(workOrderDao.searchOperationsForWorkCenter(term, index, limit));
				break;
			case "user":	
				operations.addAll(workOrderDao.searchOperationsForUser(term, index, limit));
				break;
			// An unrecognised searchFor runs all nine category queries, each paged on its own with
			// the same index and limit, and appends their results in this order.
			default:
				operations.addAll(workOrderDao.searchOperationsForOrder(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForBuildPart(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForComponentPart(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForSerialNumber(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForComponentSerialNumber(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForLotNumber(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForComponentLotNumber(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForWorkCenter(term, index, limit));
				operations.addAll(workOrderDao.searchOperationsForUser(term, index, limit));
			}
		}
		result.put("operations", operations);
		// The raw term is passed because the count method escapes it itself.
		result.put("totalRecords", searchOperationsTotalRowCount(countTerm, searchFor));
				
		return result;
	}

	/**
	 * Applies the same length check and escaping as searchOperations, then returns the count for
	 * the one category named.
	 */
	@Override
	public int searchOperationsTotalRowCount(String term, String searchFor) {
		if (StringUtils.isEmpty(term) || term.length() < 3) {
			message.raiseError("MFI_9939AC495D6F430ABF11D395D548BFA3");
		} else {
			term = term.replaceAll("_", "\\\\_").replaceAll("%", "\\\\%").toLowerCase();
			
			switch (searchFor) {
			case "order":
				return workOrderDao.searchOperationsForOrderTotalRowCount(term).intValue();
			case "build_part":	
				return workOrderDao.searchOperationsForBuildPartTotalRowCount(term).intValue();
			case "component_part":	
				return workOrderDao.searchOperationsForComponentPartTotalRowCount(term).intValue();
			case "serial_number":
				return workOrderDao.searchOperationsForSerialNumberTotalRowCount(term).intValue();
			case "component_serial_number":
				return workOrderDao.searchOperationsForComponentSerialNumberTotalRowCount(term).intValue();
			case "lot_number":	
				return workOrderDao.searchOperationsForLotNumberTotalRowCount(term).intValue();		
			case "component_lot_number":
				return workOrderDao.searchOperationsForComponentLotNumberTotalRowCount(term).intValue();
			case "work_center":	
				return workOrderDao.searchOperationsForWorkCenterTotalRowCount(term).intValue();	
			case "user":	
				return workOrderDao.searchOperationsForUserTotalRowCount(term).intValue();	
			// An unrecognised category returns 0 here, while searchOperations runs every category
			// for it.
			default:
				return 0;	
			}
		}
		// Reached only when the term was rejected and raiseError returned.
		return 0;
	}
}
