package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IRiskDetectRatDao;
import com.alvotor.solumina.sffnd.dao.IRiskLikelihoodRatDao;
import com.alvotor.solumina.sffnd.dao.IRiskSeverityRatDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaRequest;
import com.alvotor.solumina.sfqa.application.ICaRequestTextObject;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Abstract, so a subclass is what gets instantiated. The protected methods, several tagged as
 * virtual handles, are the points where a subclass can change validation, list synchronisation or
 * text assembly.
 */
public abstract class CaRequestImpl implements ICaRequest {
	
	/**
	 * Created with getClass(), so a subclass logs under its own class name. It is used only at
	 * debug level, to record exceptions that are turned into user messages.
	 */
	private final Log logger = LogFactory.getLog(getClass());	
	/**
	 * Main DAO for the request header, its text, team members, affected-entity tables, multimedia
	 * objects, filter context and type lookups. Nearly every method goes through it.
	 */
	private ICaRequestDao caRequestDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	/**
	 * Protected so subclasses can raise and build the same message ids. Every validation failure
	 * in this class goes through raiseError on it.
	 */
	protected IMessage message = null;
	private IAutoNumberGenerator autoNumberGenerator = null;
	private ICaDao caDao = null;
	private IParse parse = null;
	private IRiskLikelihoodRatDao riskLikelihoodRatDao = null;
	private IRiskSeverityRatDao riskSeverityRatDao = null;
	private IRiskDetectRatDao riskDetectRatDao = null;
	private IItemDao itemDao = null;
	/**
	 * Line separator used between the tagged blocks that generateAssembleText and its append
	 * helpers write into the assembled view text.
	 */
	private static final String lf = "\n";
	private IOrderDao orderDao = null;
	@SuppressWarnings("unused")
	private IHtReferenceText htReferenceText = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	@SuppressWarnings("unused")
	private IMultiMediaObject multiMediaObject = null;
	private IPlanDao planDao = null;
	@Reference
	private IAssemble assembleText = null;
	@Reference
	private ISlideDao slideDao=null;
	@Reference
	private ICa ca=null;
	@Reference
	private IFile file=null;
	@Reference
	private IWrapUtils wrapUtils = null;
	@Reference
	private IDiscrepancyDao discrepancyDao = null;
	@Reference
	private ICaRequestTextObject caRequestTextObject = null;

	/** 
	@razor-name CancelRequest
	*/
	public void cancelRequest(String caRequestId, String statusChangeNotes) {
		// get current user name
		String userName = ContextUtil.getUsername();
		// The privilege check comes before the request is read, so a user without the cancel
		// privilege fails before any lookup or update.
		validator.checkUserPrivilege("CA_REQUEST_CANCEL");
		
		// validate caRequestId
		if (StringUtils.isNotEmpty(caRequestId)) {
			
			// get requestStatus from CA_REQUEST
			Map caRequest = caRequestDao.selectCaRequest(caRequestId); 
			// selectCaRequest returns the request row as a map. Only its REQUEST_STATUS is used
			// here, to allow cancelling only a queued request.
			String caRequestStatus = (String)caRequest.get("REQUEST_STATUS");
			
			// invalidate if status is something other than "IN QUEUE".
			if (!StringUtils.equalsIgnoreCase(caRequestStatus, "IN QUEUE")) {
				// The current status is passed as the message argument. For example, a request
				// already in "ACCEPT" raises this error with "ACCEPT".
				message.raiseError("MFI_45EBC970C0644F16B5BC8E8B1F403F7C", caRequestStatus );
			}
		}
		
		// The status is set to "CANCEL" together with the notes and the user. The status check
		// above runs only for a non-empty id, so an empty id goes straight to this update.
		int updatedRecords = caRequestDao.updateCaRequest(userName, "CANCEL", statusChangeNotes, caRequestId);
		// Zero updated rows means no request matched the id, for example an empty or unknown id.
		// That case raises MFI_52925 instead of passing silently.
		if (updatedRecords == 0) {
			message.raiseError("MFI_52925");
		}
		// Refreshes the client tool so the cancelled status shows up.
		event.refreshTool();
		
	}
	
	/** 
	@razor-name DeleteRequest
	*/
	public void deleteRequest(String caRequestId) {
		
		// Deleting is guarded by the create privilege, not by a separate delete privilege.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// check for any corrective action description reference
		boolean caRequestDescriptionReferenceExists = caRequestDao.selectCaRequestDescriptionReferenceExists(caRequestId);
		// Three guards run before any row is removed. The request must not be referenced by a
		// corrective action, must have no linked discrepancy item and must have no subject.
		if (caRequestDescriptionReferenceExists) {
			message.raiseError("MFI_53065");
		}
		
		// check for any linked discrepancy
		boolean caRequestLinkedDIExists = caRequestDao.selectCaRequestLinkedDIExists(caRequestId);
		// A linked discrepancy item blocks deletion. Unlink it first through
		// unlinkDiscrepancyItem.
		if (caRequestLinkedDIExists) {
			message.raiseError("MFI_765B7C8C550042E7A672E656CE7D27F3");
		}
		
		// check for any subject
		boolean caRequestSubjectExists = caRequestDao.selectCaRequestSubjectExists(caRequestId);
		// After the guards, dependent rows are removed in order: text objects, reference text,
		// request text, team members, each affected-entity table, multimedia objects and filter
		// context. The request row itself is deleted last, so children go before their parent.
		if (caRequestSubjectExists) {			
			message.raiseError("MFI_53948");
		}
		
		// delete text objects
		deleteCaRequestTextObjectReferences(caRequestId,false);
		
		// delete ht reference text
		caRequestDao.deleteCaRequestHtReferenceText(caRequestId);
		
		// delete CA Request text
		caRequestDao.deleteCaRequestText(caRequestId);
			
		// delete CA Request Team Members.
		caRequestDao.deleteCorrectiveActionRequestTeamMembers(caRequestId);
		
		// delete CA Request Affected Items
		caRequestDao.deleteCARequestAffectedItemDetailsAll(caRequestId);
		
		// delete CA Request Affected Tools
		caRequestDao.deleteCARequestAffectedToolsDetailsAll(caRequestId);
		
		// delete CA Request Affected Work Location
		caRequestDao.deleteCARequestAffectedWLDDetailsAll(caRequestId);
		
		// delete CA Request Affected Customers
		caRequestDao.deleteCARequestAffectedCustomersAll(caRequestId);
		
		// delete CA Request Affected Machines
		caRequestDao.deleteCARequestAffectedMachinesAll(caRequestId);
		
		// delete CA Request Affected Suppliers
		caRequestDao.deleteCARequestAffectedSuppliersAll(caRequestId);
		
		// delete CA Request associated multimedia objects
		// null filters select all
		List caReqImageList = caRequestDao.selectCaRequestMMObjects(caRequestId, null,null);
		// null filters delete all
		caRequestDao.deleteCaRequestMMObjects(caRequestId, null, null, null);
		
		// delete the multimedia ht reference objects of the selected objects
		if(caReqImageList !=null && caReqImageList.size()>0){
			// caReqImageList was read before the multimedia rows were deleted. That is why the
			// file service can still be given the removed objects to drop their reference entries.
			file.deleteAllMMHtrefObjetReference(caReqImageList,null);
		}
		
		// delete CA Request Filter Context
		caRequestDao.deleteCaRequestFilterContext(caRequestId);
		
		// delete CA Request
		caRequestDao.deleteCaRequest(caRequestId);
		
	}
	
	/** 
	@razor-name InitCARequest
	*/
	public void initCARequest(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String firstCustomerId, String sourceContact,
			String discId, Number discLineNo, String caRequestId, String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, 
			String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, Number ucfCaRequestNum2, Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, 
			Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, String ucfCaRequestFlag1, String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553, 
			String ucfCaRequestVch40001, String ucfCaRequestVch40002) {
		
		// get current user name
		@SuppressWarnings("unused")
		String userName = ContextUtil.getUsername();
		
		// Initialising needs the same create privilege as inserting. Nothing is written here; the
		// values are only passed to a UDV.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// validate null for requestType and sourceGroup
		raiseErrorForNullValue(requestType, sourceGroup);
		
		// check for program existence
		validateProgramExistance(program);
		
		// select default item type on init ca request
		Map defaultInfo = new HashMap();
		// The item type defaults to "PART". It is replaced only when a discrepancy id is given, by
		// the type stored for that discrepancy line.
		String ItemType = "PART";
		// With a discrepancy id, the default item type comes from the DAO for that id and line.
		// Without one, no lookup is made.
		if (StringUtils.isNotEmpty(discId)) {
			defaultInfo = caRequestDao.selectDefaultItemTypeOnInitCaRequest(discId, discLineNo);
			// The value is taken from the ITEM_TYPE key of the returned map and is used as is,
			// even when that key is absent.
			ItemType = (String)defaultInfo.get("ITEM_TYPE");
		}
		// reset ca request id value to null
		caRequestId = null;
		
		// Builds one comma-separated KEY=value string. For example, type "T1" and group "G1" start
		// it as "REQUEST_TYPE=T1,SOURCE_GROUP=G1". A null argument is written as the text "null".
		StringBuffer parameters = new StringBuffer();
		parameters.append("REQUEST_TYPE="+requestType);
		parameters.append(",SOURCE_GROUP="+sourceGroup);
		parameters.append(",SOURCE_DOC_TYPE="+doucmentType);
		parameters.append(",SOURCE_DOC_NO="+documentNumber);
		parameters.append(",REQUEST_TITLE="+requestTitle);		
		parameters.append(",TEXT="+description);
		parameters.append(",AFFECTED_PROGRAM="+program);
		parameters.append(",SCHED_PRIORITY="+priority);
		parameters.append(",ITEM_TYPE="+ItemType);	
		// CUST_ID is the one field turned from null into an empty value, so an absent customer
		// gives "CUST_ID=" rather than "CUST_ID=null".
		parameters.append(",CUST_ID="+StringUtils.defaultIfEmpty(firstCustomerId, ""));
		parameters.append(",SOURCE_CONTACT="+sourceContact);
		// The discrepancy id and line number go through wrapUtils.wrapValue, unlike most other
		// fields, which are concatenated directly.
		parameters.append(",DISC_ID="+wrapUtils.wrapValue(discId));
		parameters.append(",DISC_LINE_NO="+wrapUtils.wrapValue(discLineNo));		
		// caRequestId was set to null just above, so this always appends "CA_REQUEST_ID=null"
		// whatever the caller passed.
		parameters.append(",CA_REQUEST_ID="+caRequestId);
	 
		// The user-configurable fields follow in fixed order: 15 VCH, 5 NUM, 5 DATE, 5 FLAG, 3
		// VCH255 and 2 VCH4000. Dates are written with Date.toString() and nulls as "null".
		parameters.append(",UCF_CA_REQUEST_VCH1="+ucfCaRequestVch1);
		parameters.append(",UCF_CA_REQUEST_VCH2="+ucfCaRequestVch2);
		parameters.append(",UCF_CA_REQUEST_VCH3="+ucfCaRequestVch3);
		parameters.append(",UCF_CA_REQUEST_VCH4="+ucfCaRequestVch4);
		parameters.append(",UCF_CA_REQUEST_VCH5="+ucfCaRequestVch5);
		parameters.append(",UCF_CA_REQUEST_VCH6="+ucfCaRequestVch6);
		parameters.append(",UCF_CA_REQUEST_VCH7="+ucfCaRequestVch7);
		parameters.append(",UCF_CA_REQUEST_VCH8="+ucfCaRequestVch8);
		parameters.append(",UCF_CA_REQUEST_VCH9="+ucfCaRequestVch9);
		parameters.append(",UCF_CA_REQUEST_VCH10="+ucfCaRequestVch10);
		parameters.append(",UCF_CA_REQUEST_VCH11="+ucfCaRequestVch11);
		parameters.append(",UCF_CA_REQUEST_VCH12="+ucfCaRequestVch12);
		parameters.append(",UCF_CA_REQUEST_VCH13="+ucfCaRequestVch13);
		parameters.append(",UCF_CA_REQUEST_VCH14="+ucfCaRequestVch14);
		parameters.append(",UCF_CA_REQUEST_VCH15="+ucfCaRequestVch15);
		parameters.append(",UCF_CA_REQUEST_NUM1="+ucfCaRequestNum1);
		parameters.append(",UCF_CA_REQUEST_NUM2="+ucfCaRequestNum2);
		parameters.append(",UCF_CA_REQUEST_NUM3="+ucfCaRequestNum3);
		parameters.append(",UCF_CA_REQUEST_NUM4="+ucfCaRequestNum4);
		parameters.append(",UCF_CA_REQUEST_NUM5="+ucfCaRequestNum5);
		parameters.append(",UCF_CA_REQUEST_DATE1="+ucfCaRequestDate1);
		parameters.append(",UCF_CA_REQUEST_DATE2="+ucfCaRequestDate2);
		parameters.append(",UCF_CA_REQUEST_DATE3="+ucfCaRequestDate3);
		parameters.append(",UCF_CA_REQUEST_DATE4="+ucfCaRequestDate4);
		parameters.append(",UCF_CA_REQUEST_DATE5="+ucfCaRequestDate5);
		parameters.append(",UCF_CA_REQUEST_FLAG1="+ucfCaRequestFlag1);
		parameters.append(",UCF_CA_REQUEST_FLAG2="+ucfCaRequestFlag2);
		parameters.append(",UCF_CA_REQUEST_FLAG3="+ucfCaRequestFlag3);
		parameters.append(",UCF_CA_REQUEST_FLAG4="+ucfCaRequestFlag4);
		parameters.append(",UCF_CA_REQUEST_FLAG5="+ucfCaRequestFlag5);
		parameters.append(",UCF_CA_REQUEST_VCH255_1="+ucfCaRequestVch2551);
		parameters.append(",UCF_CA_REQUEST_VCH255_2="+ucfCaRequestVch2552);
		parameters.append(",UCF_CA_REQUEST_VCH255_3="+ucfCaRequestVch2553);		 
		parameters.append(",UCF_CA_REQUEST_VCH4000_1="+ucfCaRequestVch40001);
		parameters.append(",UCF_CA_REQUEST_VCH4000_2="+ucfCaRequestVch40002);

	
		// Opens the UDV in "Update" mode with the assembled parameter string as its only data. The
		// request row itself is created later through insertRequest.
		event.showUdv("MFI_F1A283F03F0D451BA8FA818CD606479B", "Update", null, null, parameters.toString());
		
	}
	
	/** 
	@razor-name UpdateCARequestIssueDescription
	*/
	public void updateCARequestIssueDescription(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String firstCustomerId, String sourceContact,
			String discId, Number discLineNo, String partNumberList, String toolNumberList, String machineIdList, String supplierCodeList, String workLocationList, String problemPhysicalEvidence, String problemFirstObserved, String problemOccuringTrend,
			String problemOccuringPlaces, String problemOccuringBefore, String problemImpact, String affectedByProblem, String caIssueDescription, String processNumberList,String riskLikelihoodRatingDesc, 
			String riskSeverityRatingDesc, String riskDetectRatingDesc, String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7,
			String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, 
			Number ucfCaRequestNum2, Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5,
			String ucfCaRequestFlag1, String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553,
			String ucfCaRequestVch40001, String ucfCaRequestVch40002) {
		
		
		// A non-empty process list replaces the part list before validation. For example, process
		// "PR1,A" and part "P1,B" validate only "PR1,A".
		if(StringUtils.isNotEmpty(processNumberList))
		{
			// Both the DISP_PART_NO and the DISP_AUDIT_PROCESS parameters below see this replaced
			// list when a process list was given.
			partNumberList=processNumberList;
		}
		// The part/process, tool, machine and work-location lists are each checked entry by entry
		// before the UDV is shown. Supplier codes and customers are not validated here.
		validatePartOrProcessNumberList(partNumberList);
		validateToolNumberList(toolNumberList);
		validateMachineNumberList(machineIdList);
		validateLocDeptCenterList(workLocationList);
		
		// Same KEY=value format as initCARequest. In addition it carries the issue-description
		// fields, the display lists and the three risk rating descriptions.
		StringBuffer parameters = new StringBuffer();
		parameters.append("REQUEST_TYPE="+requestType);
		parameters.append(",SOURCE_GROUP="+sourceGroup);
		parameters.append(",SOURCE_DOC_TYPE="+doucmentType);
		parameters.append(",SOURCE_DOC_NO="+documentNumber);
		parameters.append(",REQUEST_TITLE="+requestTitle);		
		parameters.append(",TEXT="+description);
		parameters.append(",AFFECTED_PROGRAM="+program);
		parameters.append(",SCHED_PRIORITY="+priority);
		// Here the customer id goes through wrapValue, while initCARequest substitutes an empty
		// string. The two UDVs therefore receive this key differently.
		parameters.append(",CUST_ID="+wrapUtils.wrapValue(firstCustomerId));
		parameters.append(",SOURCE_CONTACT="+sourceContact);
		// DISC_ID and DISC_LINE_NO are concatenated directly in this method, so a null becomes
		// "null" instead of a wrapped value.
		parameters.append(",DISC_ID="+discId);
		parameters.append(",DISC_LINE_NO="+discLineNo);		
		// Each list value is wrapped as a whole by wrapValue. That keeps the ';' and ','
		// separators inside the value, apart from the top-level commas between parameters.
		parameters.append(",DISP_PART_NO="+wrapUtils.wrapValue(partNumberList));
		parameters.append(",DISP_TOOL_NO="+wrapUtils.wrapValue(toolNumberList));
		parameters.append(",DISP_MACHINE_ID="+ wrapUtils.wrapValue(machineIdList));
	    parameters.append(",SUPPLIER_CODE="+wrapUtils.wrapValue(supplierCodeList));
		parameters.append(",DISP_WORK_LDC="+wrapUtils.wrapValue(workLocationList));
		parameters.append(",PROB_PHYSICAL_EVIDENCE="+problemPhysicalEvidence);
		parameters.append(",PROB_FIRST_OBSERVED="+problemFirstObserved);
		parameters.append(",PROB_OCCURRING_TREND="+problemOccuringTrend);
		parameters.append(",PROB_OCCURRING_PLACES="+problemOccuringPlaces);
		parameters.append(",PROB_OCCURED_BEFORE="+problemOccuringBefore);
		parameters.append(",PROB_IMPACT="+problemImpact);
		parameters.append(",AFFECTED_BY_PROBLEM="+affectedByProblem);
		parameters.append(",ISSUE_DESC="+caIssueDescription);
		// DISP_AUDIT_PROCESS takes the raw process list. DISP_PART_NO above takes the part list,
		// which is the process list when one was given.
		parameters.append(",DISP_AUDIT_PROCESS="+processNumberList);
		// An empty rating description becomes an empty value, not "null".
		parameters.append(",RISK_LIKELIHOOD_RAT_DESC="+StringUtils.defaultIfEmpty(riskLikelihoodRatingDesc, ""));
		parameters.append(",RISK_SEVERITY_RAT_DESC="+StringUtils.defaultIfEmpty(riskSeverityRatingDesc, ""));
		parameters.append(",RISK_DETECTABILITY_RAT_DESC="+StringUtils.defaultIfEmpty(riskDetectRatingDesc, ""));
			
		parameters.append(",UCF_CA_REQUEST_VCH1="+ucfCaRequestVch1);
		parameters.append(",UCF_CA_REQUEST_VCH2="+ucfCaRequestVch2);
		parameters.append(",UCF_CA_REQUEST_VCH3="+ucfCaRequestVch3);
		parameters.append(",UCF_CA_REQUEST_VCH4="+ucfCaRequestVch4);
		parameters.append(",UCF_CA_REQUEST_VCH5="+ucfCaRequestVch5);
		parameters.append(",UCF_CA_REQUEST_VCH6="+ucfCaRequestVch6);
		parameters.append(",UCF_CA_REQUEST_VCH7="+ucfCaRequestVch7);
		parameters.append(",UCF_CA_REQUEST_VCH8="+ucfCaRequestVch8);
		parameters.append(",UCF_CA_REQUEST_VCH9="+ucfCaRequestVch9);
		parameters.append(",UCF_CA_REQUEST_VCH10="+ucfCaRequestVch10);
		parameters.append(",UCF_CA_REQUEST_VCH11="+ucfCaRequestVch11);
		parameters.append(",UCF_CA_REQUEST_VCH12="+ucfCaRequestVch12);
		parameters.append(",UCF_CA_REQUEST_VCH13="+ucfCaRequestVch13);
		parameters.append(",UCF_CA_REQUEST_VCH14="+ucfCaRequestVch14);
		parameters.append(",UCF_CA_REQUEST_VCH15="+ucfCaRequestVch15);
		parameters.append(",UCF_CA_REQUEST_NUM1="+ucfCaRequestNum1);
		parameters.append(",UCF_CA_REQUEST_NUM2="+ucfCaRequestNum2);
		parameters.append(",UCF_CA_REQUEST_NUM3="+ucfCaRequestNum3);
		parameters.append(",UCF_CA_REQUEST_NUM4="+ucfCaRequestNum4);
		parameters.append(",UCF_CA_REQUEST_NUM5="+ucfCaRequestNum5);
		parameters.append(",UCF_CA_REQUEST_DATE1="+ucfCaRequestDate1);
		parameters.append(",UCF_CA_REQUEST_DATE2="+ucfCaRequestDate2);
		parameters.append(",UCF_CA_REQUEST_DATE3="+ucfCaRequestDate3);
		parameters.append(",UCF_CA_REQUEST_DATE4="+ucfCaRequestDate4);
		parameters.append(",UCF_CA_REQUEST_DATE5="+ucfCaRequestDate5);
		parameters.append(",UCF_CA_REQUEST_FLAG1="+ucfCaRequestFlag1);
		parameters.append(",UCF_CA_REQUEST_FLAG2="+ucfCaRequestFlag2);
		parameters.append(",UCF_CA_REQUEST_FLAG3="+ucfCaRequestFlag3);
		parameters.append(",UCF_CA_REQUEST_FLAG4="+ucfCaRequestFlag4);
		parameters.append(",UCF_CA_REQUEST_FLAG5="+ucfCaRequestFlag5);
		parameters.append(",UCF_CA_REQUEST_VCH255_1="+ucfCaRequestVch2551);
		parameters.append(",UCF_CA_REQUEST_VCH255_2="+ucfCaRequestVch2552);
		parameters.append(",UCF_CA_REQUEST_VCH255_3="+ucfCaRequestVch2553);
		parameters.append(",UCF_CA_REQUEST_VCH4000_1="+ucfCaRequestVch40001);
		parameters.append(",UCF_CA_REQUEST_VCH4000_2="+ucfCaRequestVch40002);
			
		// Shows the issue-description UDV in "Update" mode. Storing the edited values happens
		// through the separate updateCARequestIssueDescription overload that takes the request id.
		event.showUdv("MFI_132CB3310DCA4DB6844F0487B052B30F", "Update", null, null, parameters.toString());
		
	}
	
	/** 
	@razor-name MFI_B6CD014721CF4E83BB69C2323821143F
	@razor-param-map PART_NO={MFI_0B74834B10CC4E7EBC7A1D3E598199EF}
	@razor-param-map PART_CHG={MFI_0B74834B10CC4E7EBC7A1D3E598199EF}
	@razor-param-map {MFI_549C820971914ADCA8E877383A1C295B}={MFI_549C820971914ADCA8E877383A1C295B}
	@razor-param-map {MFI_0B74834B10CC4E7EBC7A1D3E598199EF}={MFI_0B74834B10CC4E7EBC7A1D3E598199EF}
	 */
	protected void validatePartOrProcessNumberList(String partNumberList){
		// The last parsed pair stays in these variables between entries, and each error message
		// shows them as "number / change".
		String partNumber = null;
		String partChange = null;
		String fieldLabel;
		// The top-level list is parsed with ';' as the separator, giving one entry per part and
		// change pair.
		String[] partNumberChange = parse.parse(partNumberList, ";", false);
		for(int i=0;i<partNumberChange.length;i++){
			// Commas inside an entry are turned into ';' so the same parser splits the pair. For
			// example, "P100,A" becomes "P100;A" and then {"P100","A"}.
			String tempPartNumberChange = partNumberChange[i].replace(",", ";");
			String[] tempPartNumChange = parse.parse(tempPartNumberChange, ";", false);
			// The field label is built from the same message id for every entry and is the first
			// argument of both errors below.
			fieldLabel=message.buildMessage("","MFI_0B74834B10CC4E7EBC7A1D3E598199EF");
			// An entry without a change part, such as "P100", has no index 1. The
			// ArrayIndexOutOfBoundsException is caught and reported as the not-found error.
			try{
				partNumber = tempPartNumChange[0];
				partChange = tempPartNumChange[1];
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(partNumber+" / "+partChange));
			}
			try{
				//empty check necessary
				Map map = caDao.selectItemIdWithObsFlag(partNumber, partChange);
				String obsoleteRecordFlag  = (String) map.get("OBSOLETE_RECORD_FLAG");
				// The flag is compared case-insensitively, so "y" also counts as obsolete. Any
				// other value, including null, passes.
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,(partNumber+" / "+partChange));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(partNumber+" / "+partChange));
			}
		}
	}
	
	/** 
	@razor-name MFI_B8F83F73C06840DB8433E77627524F33
	@razor-param-map TOOL_NO={MFI_F18DF89A9C6E434E8F2C7010CC6B428D}
	@razor-param-map TOOL_CHG={MFI_F18DF89A9C6E434E8F2C7010CC6B428D}
	@razor-param-map {MFI_549C820971914ADCA8E877383A1C295B}={MFI_549C820971914ADCA8E877383A1C295B}
	@razor-param-map {MFI_F18DF89A9C6E434E8F2C7010CC6B428D}={MFI_F18DF89A9C6E434E8F2C7010CC6B428D}
	 */
	protected void validateToolNumberList(String toolNumberList){
		String toolNumber = null;
		String toolChange = null;
		String fieldLabel;
		// Same two-step parsing as for parts. The top-level ';' split gives entries, and each
		// entry's ',' split gives tool number and change.
		String[] toolNumberChange = parse.parse(toolNumberList, ";", false);
		for(int i=0;i<toolNumberChange.length;i++){
			String tempToolNumberChange = toolNumberChange[i].replace(",", ";");
			String[] tempToolNumChange = parse.parse(tempToolNumberChange, ";", false);
			fieldLabel=message.buildMessage("","MFI_F18DF89A9C6E434E8F2C7010CC6B428D");
			try{
				toolNumber = tempToolNumChange[0];
				// A tool entry with only a number, such as "T7", fails at index 1 and is reported
				// with the not-found error.
				toolChange = tempToolNumChange[1];
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(toolNumber+" / "+toolChange));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectToolNoRevObsFlag(toolNumber, toolChange);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,(toolNumber+" / "+toolChange));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(toolNumber+" / "+toolChange));
			}
		}
		
	}
	
	/** 
	@razor-name MFI_6EA02D32110342F6B4115C1D151B7107
	@razor-param-map MACHINE_NO={MFI_4BB997807BBB4D95B499A90C61F0CBC1}
	@razor-param-map MACHINE_CHG={MFI_4BB997807BBB4D95B499A90C61F0CBC1}
	@razor-param-map MACHINE_ID={MFI_4BB997807BBB4D95B499A90C61F0CBC1}
	@razor-param-map {MFI_549C820971914ADCA8E877383A1C295B}={MFI_549C820971914ADCA8E877383A1C295B}
	@razor-param-map {MFI_4BB997807BBB4D95B499A90C61F0CBC1}={MFI_4BB997807BBB4D95B499A90C61F0CBC1}
	 */
	protected void validateMachineNumberList(String machineIdList){
		String machineNo = null;
		String machineChange = null;
		String fieldLabel;
		String machineId =null;
		// Machine entries need three fields: number, change and id. For example, "M1,A,ID9" is
		// parsed into {"M1","A","ID9"}.
		String[] machines = parse.parse(machineIdList, ";", false);
		for(int i=0;i<machines.length;i++){
			String tempMachineNumberChange = machines[i].replace(",", ";");
			String[] tempMachineNumChange = parse.parse(tempMachineNumberChange, ";", false);
			fieldLabel=message.buildMessage("","MFI_4BB997807BBB4D95B499A90C61F0CBC1");
			try{
				machineNo = tempMachineNumChange[0];
				machineChange = tempMachineNumChange[1];
				// An entry with only two fields fails here at index 2 and is reported with the
				// not-found error.
				machineId = tempMachineNumChange[2];
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectMachineObsFlag(machineNo, machineChange,machineId);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
			}
		}
	}
	
	/** 
	@razor-name MFI_ED858A22957A47A977280500CB8B7C49
	@razor-param-map MFG_LOC_CODE={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map MFG_DEPT_CODE={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map WORK_CENTER_CODE={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map LOCATION_ID={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map DEPARTMENT_ID={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map CENTER_ID={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	@razor-param-map {MFI_549C820971914ADCA8E877383A1C295B}={MFI_549C820971914ADCA8E877383A1C295B}
	@razor-param-map {MFI_ADCA0FE4D96C4A42A1A26F673EE99952}={MFI_ADCA0FE4D96C4A42A1A26F673EE99952}
	 */
	protected void validateLocDeptCenterList(String workLocationList){
		String workLocation = null;
		String workDept = null;
		String workCenter = null;
		String fieldLabel;
		String locationId = null;
		String departmentId = null;
		String centerId = null;
		// Work-location entries have three fields: location, department and center codes. For
		// example, "L1,D1,C1".
		String[] workLocationDeptCenter = parse.parse(workLocationList, ";", false);
		for(int i=0;i<workLocationDeptCenter.length;i++){
			String tempWorkLocDeptCenter=workLocationDeptCenter[i].replace(",", ";");
			String[] tempWorkLocationDeptCenter=parse.parse(tempWorkLocDeptCenter, ";", false);
			fieldLabel=message.buildMessage("","MFI_ADCA0FE4D96C4A42A1A26F673EE99952");
			try{
				workLocation = tempWorkLocationDeptCenter[0];
				workDept = tempWorkLocationDeptCenter[1];
				workCenter =tempWorkLocationDeptCenter[2];
			    // The codes are resolved to ids in a chain. The location id is needed for the
			    // department lookup, and both ids are needed for the center lookup.
			    locationId = orderDao.selectLocationId(tempWorkLocationDeptCenter[0]);
				departmentId = orderDao.selectDepartmentId(locationId, tempWorkLocationDeptCenter[1]);
				centerId = orderDao.selectCenterId(locationId, departmentId, tempWorkLocationDeptCenter[2]);
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(workLocation+" , "+workDept+" , "+workCenter));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectWorkLocDeptCenterObsFlag(locationId, departmentId,centerId);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,(workLocation+" , "+workDept+" , "+workCenter));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(workLocation+" , "+workDept+" , "+workCenter));
			}
		}
		
	}
	
	/**
	@razor-name InsertRequest
	@razor-param customerId {CUST_ID} 
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param program {AFFECTED_PROGRAM} 
	@razor-param requestTitle {REQUEST_TITLE} 
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceContact {SOURCE_CONTACT} 
	@razor-param description {}
	@razor-param priority {SCHED_PRIORITY} 
	@razor-param sourceGroup {SOURCE_GROUP}
	@razor-return null
	*/
	public void insertRequest(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String customerId, String sourceContact) {
		// Delegates with no discrepancy id and line, so no discrepancy item is linked.
		insertRequest(requestType, sourceGroup, doucmentType, documentNumber, requestTitle, description, program, priority, customerId, sourceContact,null,null);
	}
	
	/**
	@razor-name InsertRequest
	@razor-param customerId {CUST_ID} 
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param discLineNo {DISC_LINE_NO} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param program {AFFECTED_PROGRAM} 
	@razor-param requestTitle {REQUEST_TITLE} 
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceContact {SOURCE_CONTACT} 
	@razor-param description {}
	@razor-param priority {SCHED_PRIORITY} 
	@razor-param discId {DISC_ID} 
	@razor-param sourceGroup {SOURCE_GROUP}
	@razor-return null
	*/
	public void insertRequest(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String customerId, String sourceContact, String discId, Number discLineNo) {
		
		// get current user name
		String userName = ContextUtil.getUsername();
		
		// Creating a request needs CA_REQUEST_CREATE. The two required values and the program are
		// checked before an id is generated, so a failed check uses up no number.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// validate null for requestType and sourceGroup
		raiseErrorForNullValue(requestType, sourceGroup);
		
		// check for program existence
		validateProgramExistance(program);
		
		// auto generate new ca request id
		String tempCaRequestId = autoNumberGenerator.generateNumberUsingAutoNumber("CA_REQUEST_NO_GEN");
		
		// insert the entry in CA_REQUEST table
		caRequestDao.insertCaRequest(tempCaRequestId, userName, requestType, "IN QUEUE", program, sourceGroup, sourceContact, doucmentType, documentNumber, priority, requestTitle, customerId, null);
		
		// The request row is inserted first, with status "IN QUEUE" and an id from the
		// "CA_REQUEST_NO_GEN" generator. The description is then stored as request text under that
		// id.
		insertCaRequestText(description, userName, tempCaRequestId);

		// inserting link to existing discrepancy item
		if (StringUtils.isNotEmpty(discId)) {
			// An optional discrepancy item is pointed at the new request. It is skipped when
			// discId is empty, whatever the line number.
			caRequestDao.updateDiscrepancyItemForCaRequest(discId, discLineNo, tempCaRequestId);
		}
		
		// refreshTool
		event.refreshTool();
		
		// invoke method to launch sqa tool.
		String command = new StringBuilder().append(
				"Extinvoke(CaRequestInstructions(" + "CA_REQUEST_ID="
						+ StringUtils.defaultIfEmpty(tempCaRequestId,"")).
				append(",@InvokeToolmode="+ "EditModes.EDIT")
			 .append("))")
			.toString();
		
		// The command opens the request instructions for the new id in edit mode. For example, id
		// X gives
		// "Extinvoke(CaRequestInstructions(CA_REQUEST_ID=X,@InvokeToolmode=EditModes.EDIT))".
		event.launchSqaTool(command ,"EVENT13");
		
	}
	
	
	/**
	@razor-name InsertRequest
	@razor-param firstCustomerId {CUST_ID} 
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param discLineNo {DISC_LINE_NO} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param program {AFFECTED_PROGRAM} 
	@razor-param requestTitle {REQUEST_TITLE} 
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceContact {SOURCE_CONTACT} 
	@razor-param description {} 
	@razor-param priority {SCHED_PRIORITY} 
	@razor-param discId {DISC_ID} 
	@razor-param sourceGroup {SOURCE_GROUP} 
	@razor-return null
	*/
	public void insertRequest(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String firstCustomerId, String sourceContact,
			String discId, Number discLineNo, String partNumberList, String toolNumberList, String machineIdList, String supplierCodeList, String customerIdList, String workLocationList, String problemPhysicalEvidence, String problemFirstObserved, String problemOccuringTrend,
			String problemOccuringPlaces, String problemOccuringBefore, String problemImpact, String affectedByProblem, String caIssueDescription, String processNumberList, String riskLikelihoodRatingDesc, 
			String riskSeverityRatingDesc, String riskDetectRatingDesc) {
		
		// Delegates with 35 nulls for the user-configurable fields: 15 VCH, 5 NUM, 5 DATE, 5 FLAG,
		// 3 VCH255 and 2 VCH4000. The generated id returned by the full overload is dropped
		// because this overload is void.
		insertRequest(requestType, sourceGroup, doucmentType, documentNumber, requestTitle, description, program,
		priority, firstCustomerId, sourceContact,
		discId, discLineNo, partNumberList, toolNumberList, machineIdList, supplierCodeList, customerIdList, workLocationList, problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend,
		problemOccuringPlaces, problemOccuringBefore, problemImpact, affectedByProblem, caIssueDescription, processNumberList, riskLikelihoodRatingDesc, 
		riskSeverityRatingDesc, riskDetectRatingDesc, null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null, null, null, null, null, null,
		null, null, null, null, null);
	}
	

	/**
	@razor-name InsertRequest
	@razor-param firstCustomerId {CUST_ID} 
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param discLineNo {DISC_LINE_NO} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param program {AFFECTED_PROGRAM} 
	@razor-param requestTitle {REQUEST_TITLE} 
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceContact {SOURCE_CONTACT} 
	@razor-param description {} 
	@razor-param priority {SCHED_PRIORITY} 
	@razor-param discId {DISC_ID} 
	@razor-param sourceGroup {SOURCE_GROUP} 
	@razor-return null
	*/
	public String insertRequest(String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String description, String program, String priority, String firstCustomerId, String sourceContact,
			String discId, Number discLineNo, String partNumberList, String toolNumberList, String machineIdList, String supplierCodeList, String customerIdList, String workLocationList, String problemPhysicalEvidence, String problemFirstObserved, String problemOccuringTrend,
			String problemOccuringPlaces, String problemOccuringBefore, String problemImpact, String affectedByProblem, String caIssueDescription, String processNumberList, String riskLikelihoodRatingDesc, 
			String riskSeverityRatingDesc, String riskDetectRatingDesc, String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7,
			String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, 
			Number ucfCaRequestNum2, Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5,
			String ucfCaRequestFlag1, String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553,
			String ucfCaRequestVch40001, String ucfCaRequestVch40002) {
		
		// get current user name
		String userName = ContextUtil.getUsername();
		
		// Same entry checks as the short insert: privilege, then the two required values, then
		// program existence.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// validate null for requestType and sourceGroup
		raiseErrorForNullValue(requestType, sourceGroup);
		
		// check for program existence
		validateProgramExistance(program);
		
		// auto generate new ca request id
		String caRequestId = autoNumberGenerator.generateNumberUsingAutoNumber("CA_REQUEST_NO_GEN");
		
		// The header row with the issue description, risk rating ids and user-configurable fields
		// must exist before the affected-entity rows and the text are stored against caRequestId.
		insertCaRequest(requestType, sourceGroup, doucmentType, documentNumber, requestTitle, program, priority, firstCustomerId,
				sourceContact, problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend,
				problemOccuringPlaces, problemOccuringBefore, problemImpact, affectedByProblem, caIssueDescription,
				riskLikelihoodRatingDesc, riskSeverityRatingDesc, riskDetectRatingDesc, ucfCaRequestVch1,
				ucfCaRequestVch2, ucfCaRequestVch3, ucfCaRequestVch4, ucfCaRequestVch5, ucfCaRequestVch6,
				ucfCaRequestVch7, ucfCaRequestVch8, ucfCaRequestVch9, ucfCaRequestVch10,
				ucfCaRequestVch11, ucfCaRequestVch12, ucfCaRequestVch13, ucfCaRequestVch14, ucfCaRequestVch15,
				ucfCaRequestNum1,ucfCaRequestNum2, ucfCaRequestNum3, ucfCaRequestNum4,ucfCaRequestNum5,
				ucfCaRequestDate1,ucfCaRequestDate2,ucfCaRequestDate3,ucfCaRequestDate4,ucfCaRequestDate5, 
				ucfCaRequestFlag1, ucfCaRequestFlag2,ucfCaRequestFlag3, ucfCaRequestFlag4, ucfCaRequestFlag5,
				ucfCaRequestVch2551, ucfCaRequestVch2552,ucfCaRequestVch2553, ucfCaRequestVch40001, ucfCaRequestVch40002,
				userName, caRequestId);
		
		// The affected-entity helpers reconcile the given lists with what is already stored. For a
		// freshly generated id nothing is stored yet, so each valid entry is simply inserted.
		insertCaRequestAffectedItems(partNumberList, processNumberList, userName, caRequestId);
		
		insertCaRequestAffectedTools(toolNumberList, userName, caRequestId);
		
		insertCaRequestAffectedWorkLDC(workLocationList, userName, caRequestId);
		
		// Customer ids come from customerIdList. firstCustomerId only goes into the header row.
		insertCaRequestAffectedCustomers(customerIdList, userName, caRequestId);
		
		insertCaRequestAffectedMachine(machineIdList, userName, caRequestId);
		
		insertCaRequestAffectedSuppliers(supplierCodeList, userName, caRequestId);
		
		// The text is stored after the affected entities, through the text-object service that
		// converts the description.
		insertCaRequestText(description, userName, caRequestId);
		
		// As in the short insert, only a non-empty discId links the discrepancy line to the new
		// request.
		if(StringUtils.isNotEmpty(discId)){
			caRequestDao.updateDiscrepancyItemForCaRequest(discId, discLineNo, caRequestId);
		}
		
		// The tool is refreshed before the edit tool is launched, so the new request already shows
		// up in the tool when the instructions open.
		event.refreshTool();
		
		generateCommandAndLaunchSqaTool(caRequestId);
		
		// Returns the generated id, the only insert overload that gives it back to the caller.
		return caRequestId;
		
	}

	/**
	 * caRequestTextObject turns the plain description into the rich text that is stored. The
	 * request row must already exist for the id passed in.
	 */
	protected void insertCaRequestText(String description, String userName, String caRequestId) {
		String descriptionRtfText = caRequestTextObject.insertCaRequestTextAndGetDescriptionRtfText(description);
		caRequestDao.insertCaRequestText(caRequestId, userName, descriptionRtfText);
	}

	/**
	 * Builds the same command string as the short insert. A null or empty id yields
	 * "CA_REQUEST_ID=" instead of "null".
	 */
	protected void generateCommandAndLaunchSqaTool(String caRequestId) {
		// invoke method to launch sqa tool.
		String command = new StringBuilder().
				 append("Extinvoke(CaRequestInstructions(" + "CA_REQUEST_ID=" + StringUtils.defaultIfEmpty(caRequestId,"")+ 
				 ",@InvokeToolmode=" + "EditModes.EDIT" + "))").
				 toString();
		
		event.launchSqaTool(command ,"EVENT13");
	}

	/**
	 * @razor-name MFI_71FBD8F0BBF9472290C5033CF8558323
	 */
	protected void validateProgramExistance(String program) {
		// An empty program is accepted without a lookup. Only a non-empty program must exist.
		if (StringUtils.isNotEmpty(program)) {
			boolean programExists = caRequestDao.selectProgramExists(program);
			if (!programExists) {
				message.raiseError("MFI_50212");
			}
		}
	}
	
	/**
	 * @razor-name MFI_92512E513FA3495883319905765BB0CC
	 */
	protected void insertCaRequestAffectedSuppliers(String supplierCodeList, String userName, String caRequestId) {
		
		// Stored supplier rows for the request are read first, so they can be compared with the
		// new list after it is built.
		List supplierList = caRequestDao.selectCARequestAffectedSuppliers(caRequestId);
		
		String supplierCode = null;
		String supplierId = null;
		
		// Supplier codes are single values per ';' entry, with no ',' splitting.
		String[] suppliers = parse.parse(supplierCodeList, ";", false);
		
		List newSupplierList = new ArrayList();
		
		for (int i=0;i<suppliers.length;i++) {
			
			supplierCode = suppliers[i];
			
			// The supplier id is looked up through orderDao.selectLocationId with the supplier
			// code. That id is the one stored and compared below.
			supplierId = orderDao.selectLocationId(supplierCode);
			
			// The label is rebuilt for each entry from the same message id.
			String fieldLabel = message.buildMessage("", "MFI_25C8A128FF064071B2FA75B129F894BB");
			
			try {
				
				
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectSupplierCodeObsFlag(supplierCode);
				
				
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,supplierCode);
				}
				
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,supplierCode);
			}
			
			// Each new row holds exactly SUPPLIER_CODE and SUPPLIER_ID, in that order. Rows are
			// compared as whole maps below.
			Map newSupplierRow = new ListOrderedMap();
			
			newSupplierRow.put("SUPPLIER_CODE", supplierCode);
			
			newSupplierRow.put("SUPPLIER_ID", supplierId);
			
			newSupplierList.add(newSupplierRow);
			
		}
		
		// Deletes stored suppliers that are not in the new list. A stored row matches only when it
		// equals a new row as a map, that is, when it has the same keys with the same values.
		for (Iterator supplierItr = supplierList.iterator(); supplierItr.hasNext();) {
			
			Map supplierRow = (Map) supplierItr.next();
			
			supplierCode = (String) supplierRow.get("SUPPLIER_CODE");
			
			supplierId = (String) supplierRow.get("SUPPLIER_ID");
			
			// The empty check and its else branch give the same result as contains on an empty
			// list: every stored supplier is deleted when the input list is empty.
			if (!newSupplierList.isEmpty()) {
				if (!newSupplierList.contains(supplierRow)) {
					caRequestDao.deleteCARequestAffectedSuppliers(caRequestId, supplierId);
				}
			} else {
				caRequestDao.deleteCARequestAffectedSuppliers(caRequestId, supplierId);
			}
		}
		
		// Each new supplier is inserted only if the DAO reports no existing row for the request
		// and supplier id. This keeps reruns and duplicate codes in the list from inserting twice.
		for (Iterator newSupplierItr = newSupplierList.iterator(); newSupplierItr.hasNext();) {
			
			Map newSupplierRow = (Map) newSupplierItr.next();
			
			supplierCode = (String) newSupplierRow.get("SUPPLIER_CODE");
			
			supplierId = (String) newSupplierRow.get("SUPPLIER_ID");
				
			boolean supplierExists = caRequestDao.selectSupplierExists(
					caRequestId, supplierId);
			
			if (!supplierExists) {
				caRequestDao.insertCARequestAffectedSuppliers(caRequestId, supplierId, userName);
			}
		}
		
	}
	
	/**
	 * @razor-name MFI_DC95CF05D07C454EAE2904C096ADEEBF
	 */
	protected void insertCaRequestAffectedMachine(String machineIdList, String userName, String caRequestId) {
		
		String machineNo = null;
		String machineChange = null;
		String fieldLabel;
		String machineId = null;
		
		// Machine entries are parsed and validated the same way as in validateMachineNumberList,
		// needing number, change and id per entry.
		String[] machines = parse.parse(machineIdList, ";", false);
		
		// This helper only adds rows. Stored machines that are missing from the list are left as
		// they are; the issue-description update runs its own loop that also deletes them.
		List newMachineList = new ArrayList();
		
		for (int i = 0; i < machines.length; i++) {
			String tempMachineNumberChange = machines[i].replace(",", ";");

			String[] tempMachineNumChange = parse.parse(tempMachineNumberChange, ";", false);

			fieldLabel = message.buildMessage("" ,
					"MFI_4BB997807BBB4D95B499A90C61F0CBC1");
			try {
				machineNo = tempMachineNumChange[0];
				machineChange = tempMachineNumChange[1];
				machineId = tempMachineNumChange[2];
				
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",
						fieldLabel, (machineNo + " , "+machineChange+" , "+machineId));
			}
			
			try
			{
				// empty check necessary
				String obsoleteRecordFlag = caDao.selectMachineObsFlag(machineNo,
						machineChange,machineId);
				
				if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
					message.raiseError(
							"MFI_71DF82211D3B40C49282D6CA37E052D4", fieldLabel,
							(machineNo + " , "+machineChange+" , "+machineId));
				}
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",
						fieldLabel, (machineNo + " , "+machineChange+" , "+machineId));
			}
			
			// The row holds MACHINE_NO, MACHINE_CHG and MACHINE_ID, the three values passed to the
			// existence check and the insert.
			Map newMachineRow = new ListOrderedMap();
			
			newMachineRow.put("MACHINE_NO", machineNo);
			
			newMachineRow.put("MACHINE_CHG", machineChange);
			
			newMachineRow.put("MACHINE_ID", machineId);
			
			newMachineList.add(newMachineRow);
		}
		
		for (Iterator newMachineItr = newMachineList.iterator(); newMachineItr.hasNext(); ) {
			
			Map newMachineRow = (Map) newMachineItr.next();
			
			machineNo = (String) newMachineRow.get("MACHINE_NO");
			
			machineChange = (String) newMachineRow.get("MACHINE_CHG");
			
			machineId = (String) newMachineRow.get("MACHINE_ID");
				
			boolean machineExists = caRequestDao.selectMachineExists(
					caRequestId, machineNo, machineChange, machineId);
			
			// A machine already stored for the request with the same number, change and id is
			// skipped, so repeated calls and duplicate entries insert once.
			if (!machineExists) {
				caRequestDao.insertCARequestAffectedMachine(caRequestId, machineNo, machineChange, machineId, userName);
			}
		}
	}

	/**
	 * @razor-name MFI_FB81E58677D84D3C8CEF4A51814A5786
	 */
	protected void insertCaRequestAffectedCustomers(String customerIdList, String userName, String caRequestId) {
		
		// Reads the current customer rows so that customers missing from the new list can be
		// removed.
		List customerList = caRequestDao.selectCARequestAffectedCustomers(caRequestId);
		
		String customerId = null;
		
		String[] customers = parse.parse(customerIdList, ";", false);
		
		// Unlike the other helpers, the customer label is built once, before the loop.
		String fieldLabel = message.buildMessage("", "MFI_42EC7C0DA6E8439EBF32E41AED635783");
		
		List newCustomerList = new ArrayList();
		
		for (int i=0;i<customers.length;i++) {
			
			customerId = customers[i];
			
			try {
				
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectCustomerObsFlag(customerId);
				
				if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4", fieldLabel, customerId);
				}
				
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,customerId);
			}
			
			// The new row has only CUST_ID, so a stored row is kept only when it equals this
			// single-key map.
			Map newCustomerRow = new ListOrderedMap();
			
			newCustomerRow.put("CUST_ID", customerId);
			
			newCustomerList.add(newCustomerRow);
		}
		
		for (Iterator customerItr = customerList.iterator(); customerItr.hasNext(); ) {
			
			Map customerRow = (Map) customerItr.next();
			
			customerId = (String) customerRow.get("CUST_ID");
			
			// An empty input list removes every stored customer for the request.
			if (!newCustomerList.isEmpty()) {
				if (!newCustomerList.contains(customerRow)) {
					caRequestDao.deleteCARequestAffectedCustomers(caRequestId, customerId);
				}
			} else {
				caRequestDao.deleteCARequestAffectedCustomers(caRequestId, customerId);
			}
			
		}
		
		for (Iterator newCustomerItr = newCustomerList.iterator(); newCustomerItr.hasNext(); ) {
			
			Map newCustomerRow = (Map) newCustomerItr.next();
			
			customerId = (String) newCustomerRow.get("CUST_ID");
			
			// An insert happens only when the customer is not already stored for the request.
			boolean customerExists = caRequestDao.selectCustomerExists(
					caRequestId, customerId);
			
			if (!customerExists) {
				caRequestDao.insertCARequestAffectedCustomers(caRequestId, customerId, userName);
			}
		}
	}

	/**
	 * @razor-name MFI_2E10DBF2935642D78C59BCCEE43BBF58
	 */
	protected void insertCaRequestAffectedWorkLDC(String workLocationList, String userName, String caRequestId) {
		
		// Stored location, department and center rows are compared against rows built from the
		// resolved ids, not from the codes.
		List workLDCList = caRequestDao.selectCARequestAffectedWorkLDC(caRequestId);
		
		String workLocation = null;
		String workDept = null;
		String workCenter = null;
		String fieldLabel;
		String locationId = null;
		String departmentId = null;
		String centerId = null;
		
		List newWorkLDCList = new ArrayList();
		
		String[] workLocationDeptCenter = parse.parse(workLocationList, ";", false);
		for (int i=0;i<workLocationDeptCenter.length;i++) {
			String tempWorkLocDeptCenter=workLocationDeptCenter[i].replace(",", ";");
			String[] tempWorkLocationDeptCenter = parse.parse(tempWorkLocDeptCenter, ";", false);
			fieldLabel=message.buildMessage("" , "MFI_ADCA0FE4D96C4A42A1A26F673EE99952");
			try{
				workLocation = tempWorkLocationDeptCenter[0];
				workDept = tempWorkLocationDeptCenter[1];
				workCenter =tempWorkLocationDeptCenter[2];
				//fetches provided locations departments and centre ids
				locationId = orderDao.selectLocationId(tempWorkLocationDeptCenter[0]);
				departmentId = orderDao.selectDepartmentId(locationId, tempWorkLocationDeptCenter[1]);
				centerId = orderDao.selectCenterId(locationId, departmentId, tempWorkLocationDeptCenter[2]);
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(workLocation+" , "+workDept+" , "+workCenter));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectWorkLocDeptCenterObsFlag(locationId, departmentId,centerId);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4", fieldLabel, (workLocation+" , "+workDept+" , "+workCenter));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(workLocation+" , "+workDept+" , "+workCenter));
			}
			
			// The new row keeps LOCATION_ID, DEPARTMENT_ID and CENTER_ID, the ids used for
			// comparison, deletion and insertion.
			Map newWorkLDCrow = new ListOrderedMap();
			
			newWorkLDCrow.put("LOCATION_ID", locationId);
			
			newWorkLDCrow.put("DEPARTMENT_ID", departmentId);
			
			newWorkLDCrow.put("CENTER_ID", centerId);
			
			newWorkLDCList.add(newWorkLDCrow);
			
		}
		
		for (Iterator workLDCItr = workLDCList.iterator(); workLDCItr.hasNext(); ) {
			
			Map workLDCrow = (Map) workLDCItr.next();
			
			locationId = (String) workLDCrow.get("LOCATION_ID");
			
			departmentId = (String) workLDCrow.get("DEPARTMENT_ID");
			
			centerId = (String) workLDCrow.get("CENTER_ID");
			
			// A stored combination absent from the new list is deleted by its three ids. With an
			// empty list, all stored combinations are deleted.
			if (!newWorkLDCList.isEmpty()) {
				if (!newWorkLDCList.contains(workLDCrow)) {
					caRequestDao.deleteCARequestAffectedWLDDetails(caRequestId, locationId, departmentId, centerId);
				}
			} else {
				caRequestDao.deleteCARequestAffectedWLDDetails(caRequestId, locationId, departmentId, centerId);
			}
			
		}
		
		for (Iterator newWorkLDCItr = newWorkLDCList.iterator(); newWorkLDCItr.hasNext(); ) {
			
			Map newWorkLDCrow = (Map) newWorkLDCItr.next();
			
			locationId = (String) newWorkLDCrow.get("LOCATION_ID");
			
			departmentId = (String) newWorkLDCrow.get("DEPARTMENT_ID");
			
			centerId = (String) newWorkLDCrow.get("CENTER_ID");
			
			boolean workLDCExists = caRequestDao.selectWorkLDCExists(
					caRequestId, locationId, departmentId, centerId);
			
			// Only combinations not yet stored for the request are inserted.
			if (!workLDCExists) {
				caRequestDao.insertCARequestAffectedWorkLDC(caRequestId, locationId, departmentId, centerId, userName);
			}
		}
	}

	/**
	 * @razor-name MFI_EC7E0705945D4B9095E0A773AF04D451
	 */
	protected void insertCaRequestAffectedTools(String toolNumberList, String userName, String caRequestId) {
		
		List toolNoList = caRequestDao.selectCARequestAffectedToolsDetails(caRequestId);
		
		String toolNumber = null;
		String toolChange = null;
		String fieldLabel;
		
		List newToolNoList = new ArrayList();
		
		// Tool entries are "number,change" pairs separated by ';', parsed as in
		// validateToolNumberList.
		String[] toolNumberChange = parse.parse(toolNumberList, ";", false);
		for (int i=0;i<toolNumberChange.length;i++) {
			String tempToolNumberChange=toolNumberChange[i].replace(",", ";");
			String[] tempToolNumChange = parse.parse(tempToolNumberChange, ";", false);
			fieldLabel=message.buildMessage("" , "MFI_F18DF89A9C6E434E8F2C7010CC6B428D");
			try{
				toolNumber = tempToolNumChange[0];
				toolChange = tempToolNumChange[1];
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(toolNumber+" / "+toolChange));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectToolNoRevObsFlag(toolNumber, toolChange);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4", fieldLabel, (toolNumber+" / "+toolChange));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(toolNumber+" / "+toolChange));
			}
			
			// Rows hold TOOL_NO and TOOL_CHG. A stored tool is kept only when its row equals one
			// of these maps.
			Map newToolNoRow = new ListOrderedMap();
			
			newToolNoRow.put("TOOL_NO", toolNumber);
			
			newToolNoRow.put("TOOL_CHG", toolChange);
			
			newToolNoList.add(newToolNoRow);
		}
		
		for (Iterator toolNoItr = toolNoList.iterator(); toolNoItr.hasNext(); ) {
			
			Map toolNorow = (Map) toolNoItr.next();
			
			toolNumber = (String) toolNorow.get("TOOL_NO");
			
			toolChange = (String) toolNorow.get("TOOL_CHG");
			
			// A stored tool not in the new list is deleted by number and change. An empty list
			// deletes them all.
			if (!newToolNoList.isEmpty()) {
				if (!newToolNoList.contains(toolNorow)) {
					caRequestDao.deleteCARequestAffectedToolsDetails(caRequestId, toolNumber, toolChange);
				}
			} else {
				caRequestDao.deleteCARequestAffectedToolsDetails(caRequestId, toolNumber, toolChange);
			}
			
		}
		
		for (Iterator newToolItr = newToolNoList.iterator(); newToolItr.hasNext(); ) {
			
			Map newToolNoRow = (Map) newToolItr.next();
			
			toolNumber = (String) newToolNoRow.get("TOOL_NO");
			
			toolChange = (String) newToolNoRow.get("TOOL_CHG");
			
			boolean toolNoExists = caRequestDao.selectCaRequestAffectedToolExists(
					caRequestId, toolNumber, toolChange);
			
			// Tools already stored for the request are not inserted again.
			if (!toolNoExists) {
				caRequestDao.insertCARrequestAffectedTools(caRequestId, toolNumber, toolChange, userName);
			}
		}
	}

	/**
	 * @razor-name MFI_000D00C1A7DB4405BF93A6166B136B0A
	 */
	protected void insertCaRequestAffectedItems(String partNumberList, String processNumberList, String userName, String caRequestId) {
		
		// Stored affected items are read by item id for the comparison further down.
		List itemIdList = caRequestDao.selectCARequestAffectedItemsDetails(caRequestId);
		
		String partNumber = null;
		String partChange = null;
		String itemId =null;
		String fieldLabel;
		
		// The process list replaces the part list only when the request qualifies under
		// isAuditDiscrepancyOrCA. Otherwise the part list is used even when a process list is
		// given.
		if(StringUtils.isNotEmpty(processNumberList)&&caRequestDao.isAuditDiscrepancyOrCA(caRequestId,null,null))
		{
			partNumberList=processNumberList;
		}
		
		// Entries are "number,change" pairs. Each is resolved to an item id, and the item id is
		// what gets stored.
		String[] partNumberChange = parse.parse(partNumberList, ";", false);
		
		List newItemIdList = new ArrayList();
		
		for (int i = 0; i < partNumberChange.length; i++) {
			String tempPartNumberChange = partNumberChange[i].replace(",", ";");

			String[] tempPartNumChange = parse.parse(tempPartNumberChange, ";", false);

			fieldLabel = message.buildMessage("", "MFI_0B74834B10CC4E7EBC7A1D3E598199EF");
			try {
				partNumber = tempPartNumChange[0];
				partChange = tempPartNumChange[1];
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",
						fieldLabel, (partNumber + " / " + partChange));
			}
			try {

				// empty check necessary
				
				Map map = caDao.selectItemIdWithObsFlag(partNumber, partChange);
				
				// ITEM_ID and the obsolete flag come from the same lookup. For example, "P100,A"
				// stores the id of that part and change.
				itemId = (String) map.get("ITEM_ID");
				
				String obsoleteRecordFlag  = (String) map.get("OBSOLETE_RECORD_FLAG");
				
				if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4", fieldLabel, (partNumber + " / " + partChange));
				}
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",
						fieldLabel, (partNumber + " / " + partChange));
			}
			
			// Each new row holds only ITEM_ID, so the stored rows are compared by item id alone.
			Map newItemIdrow = new ListOrderedMap();
			
			newItemIdrow.put("ITEM_ID", itemId);
			
			newItemIdList.add(newItemIdrow);
			
		}
		
		for (Iterator itemIdItr = itemIdList.iterator(); itemIdItr.hasNext(); ) {
			
			Map itemIdrow = (Map) itemIdItr.next();
			
			String deleteOrAsIsItemId = (String) itemIdrow.get("ITEM_ID");
			
			// A stored item absent from the new list is removed. An empty list removes all
			// affected items of the request.
			if (!newItemIdList.isEmpty()) {
				if (!newItemIdList.contains(itemIdrow)) {
					caRequestDao.deleteCARequestAffectedItemDetails(caRequestId, deleteOrAsIsItemId);
				}
			} else {
				caRequestDao.deleteCARequestAffectedItemDetails(caRequestId, deleteOrAsIsItemId);
			}
			
		}
		
		for (Iterator newItemIdItr = newItemIdList.iterator(); newItemIdItr.hasNext(); ) {
			
			Map newItemIdrow = (Map) newItemIdItr.next();
			
			String insertOrAsIsItemId = (String) newItemIdrow.get("ITEM_ID");
			
			boolean itemIdExists = caRequestDao.selectCaRequestAffectedItemExists(
					caRequestId, insertOrAsIsItemId);
			
			// New item ids are inserted only when not already linked to the request.
			if (!itemIdExists) {
				caRequestDao.insertCARequestAffectedItems(caRequestId, insertOrAsIsItemId, userName);
			}
		}
		
	}

	/**
	 * @razor-name MFI_592130DC476048A6BE17E094BDD3711D
	 */
	@SuppressWarnings("unused")
	protected void insertCaRequest(String requestType, String sourceGroup,
			String doucmentType, String documentNumber, String requestTitle,
			String program, String priority, String firstCustomerId,
			String sourceContact, String problemPhysicalEvidence,
			String problemFirstObserved, String problemOccuringTrend,
			String problemOccuringPlaces, String problemOccuringBefore,
			String problemImpact, String affectedByProblem,
			String caIssueDescription, String riskLikelihoodRatingDesc,
			String riskSeverityRatingDesc, String riskDetectRatingDesc,
			String ucfCaRequestVch1, String ucfCaRequestVch2,
			String ucfCaRequestVch3, String ucfCaRequestVch4,
			String ucfCaRequestVch5, String ucfCaRequestVch6,
			String ucfCaRequestVch7, String ucfCaRequestVch8,
			String ucfCaRequestVch9, String ucfCaRequestVch10,
			String ucfCaRequestVch11, String ucfCaRequestVch12,
			String ucfCaRequestVch13, String ucfCaRequestVch14,
			String ucfCaRequestVch15, Number ucfCaRequestNum1,
			Number ucfCaRequestNum2, Number ucfCaRequestNum3,
			Number ucfCaRequestNum4, Number ucfCaRequestNum5,
			Date ucfCaRequestDate1, Date ucfCaRequestDate2,
			Date ucfCaRequestDate3, Date ucfCaRequestDate4,
			Date ucfCaRequestDate5, String ucfCaRequestFlag1,
			String ucfCaRequestFlag2, String ucfCaRequestFlag3,
			String ucfCaRequestFlag4, String ucfCaRequestFlag5,
			String ucfCaRequestVch2551, String ucfCaRequestVch2552,
			String ucfCaRequestVch2553, String ucfCaRequestVch40001,
			String ucfCaRequestVch40002, String userName, String caRequestId) {
		
		// Each rating description that is given is turned into its id. An empty description leaves
		// the id null, so the header stores no rating of that kind.
		String riskLikelihoodRatId = null;
		String riskSeverityRatId = null;
		String riskDetectRatId = null;
		
		if (StringUtils.isNotEmpty(riskLikelihoodRatingDesc)) {
			riskLikelihoodRatId = riskLikelihoodRatDao.selectRiskLikeliHoodRatId(riskLikelihoodRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskSeverityRatingDesc)) {
			riskSeverityRatId = riskSeverityRatDao.selectRiskSeverityRatId(riskSeverityRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskDetectRatingDesc)) {
			riskDetectRatId = riskDetectRatDao.selectRiskDetectRatId(riskDetectRatingDesc);
		}
		
		
		// The header row is inserted with status "IN QUEUE". The three rating ids are stored, not
		// their descriptions.
		caRequestDao.insertCaRequest(caRequestId, userName, requestType,
				"IN QUEUE", program, sourceGroup, sourceContact, doucmentType,
				documentNumber, priority, requestTitle, firstCustomerId, null, caIssueDescription, 
				problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend, problemOccuringPlaces, problemOccuringBefore,
				problemImpact, affectedByProblem, riskLikelihoodRatId, riskSeverityRatId, riskDetectRatId,ucfCaRequestVch1,
				ucfCaRequestVch2,ucfCaRequestVch3,ucfCaRequestVch4,ucfCaRequestVch5,ucfCaRequestVch6,ucfCaRequestVch7,
				ucfCaRequestVch8,ucfCaRequestVch9,ucfCaRequestVch10,ucfCaRequestVch11,ucfCaRequestVch12,
				ucfCaRequestVch13,ucfCaRequestVch14,ucfCaRequestVch15,ucfCaRequestNum1,ucfCaRequestNum2,
				ucfCaRequestNum3,ucfCaRequestNum4,ucfCaRequestNum5, 
				ucfCaRequestDate1,ucfCaRequestDate2,ucfCaRequestDate3, 
				ucfCaRequestDate4,ucfCaRequestDate5,ucfCaRequestFlag1,ucfCaRequestFlag2,
				ucfCaRequestFlag3,ucfCaRequestFlag4,ucfCaRequestFlag5,
				ucfCaRequestVch2551,ucfCaRequestVch2552,ucfCaRequestVch2553,
				ucfCaRequestVch40001,ucfCaRequestVch40002);
		
	}

	/**
	@razor-name LinkRequest
	@razor-param caId {}
	@razor-param caRequestId {}
	*/
	@Override
	public void linkRequest(String caId, String caRequestId) {
		// Passing an empty calledFrom means the request details are copied into the corrective
		// action.
		linkRequest(caId, caRequestId, "");
		
	}
	
	/**
	@razor-name LinkRequest
	@razor-param caId {}
	@razor-param caRequestId {}
	@razor-param calledFrom {}
	*/
	public void linkRequest(String caId, String caRequestId, String calledFrom) {
		
		// All checks run before any write: CA queue privilege, both ids present, create privilege,
		// status "IN QUEUE", and not already linked to this CA.
		validateCaRequestForCaLink(caId, caRequestId);
		
		// The writes happen in this order: description reference, discrepancy item CA link, block
		// status of the linked items, request status set to "ACCEPT", and finally the copy into
		// the CA.
		String userName = ContextUtil.getUsername();
		
		// insert CA_REQUEST_DESCRIPTION_REFERNCE
		caRequestDao.insertCaRequestDescriptionReference(caId, caRequestId, userName);
		
		// update DISC_ITEM with the CA link
		caRequestDao.updateDiscItemCaLink(caId, caRequestId);
		
		// update the block status of the linked discrepancy items.
		updateDiscItemBlockStatusForCorrectiveAction(caRequestId);
		
		// update the CA_REQUEST table
		caRequestDao.updateCaRequest("ACCEPT",caRequestId);
		
        // copy issue description
		copyCaRequest(caId, caRequestId, calledFrom);
		
		// Refreshes the tool once all link changes are done.
		event.refreshTool();
		
	}

	protected void copyCaRequest(String caId, String caRequestId, String calledFrom) {
		// A non-empty calledFrom skips copying the request's description, affected entities and
		// team into the CA. The link rows and the status change above still happen.
		if (StringUtils.isEmpty(calledFrom)) {
			copyCaRequest(caId, caRequestId);
		}
	}

	/**
	 * @razor-name MFI_5C596CF60F124A4AB717B4AF4D77055C,MFI_EF9E2B64E831442B87AB6E34100A17FC
	 */
	protected void validateCaRequestForCaLink(String caId, String caRequestId) {
		// The queue privilege is checked against the given CA before the ids are even checked for
		// emptiness.
		this.ca.checkCaQueuePrivilege(caId);
		raiseErrorForNullValue(caId, caRequestId);
		this.validator.checkUserPrivilege("CA_REQUEST_CREATE");
		// Only a request still "IN QUEUE" can be linked. For example, a request already in
		// "ACCEPT" raises the status error.
		raiseErrorIfCaRequestStatusIsNotInQueue(caRequestId);
		// validate if Ca Request is already linked to the CA
		boolean caRequestLinkedToCa = this.caRequestDao.isCaRequestLinkedtoCa(caRequestId, caId);
		// A request already linked to this same CA raises an error with both ids as arguments.
		if (caRequestLinkedToCa) {
			this.message.raiseError("MFI_5C596CF60F124A4AB717B4AF4D77055C",caRequestId,caId);
		}
	}

	/**
	@virtual Handle
	*/
	protected void raiseErrorIfCaRequestStatusIsNotInQueue(String caRequestId) {
		// An empty id skips the lookup. Emptiness is handled by raiseErrorForNullValue, which runs
		// before this in the link validation.
		if (StringUtils.isNotEmpty(caRequestId)) {
			Map caRequest = caRequestDao.selectCaRequest(caRequestId);
			String caRequestStatus = (String)caRequest.get("REQUEST_STATUS");
			//if status is something other than IN QUEUE.
			if (!StringUtils.equalsIgnoreCase(caRequestStatus, "IN QUEUE")) {
				// The current status is passed as the message argument.
				message.raiseError("MFI_EF9E2B64E831442B87AB6E34100A17FC", caRequestStatus );
			}
		}
	}

	/**
	@virtual Handle
	*/
	protected void raiseErrorForNullValue(String caId, String caRequestId) {
		// Callers pass any two required values. For example, insert and update pass requestType
		// and sourceGroup here, so either being null or empty raises ORA-01400.
		if (StringUtils.isEmpty(caId) || StringUtils.isEmpty(caRequestId)) {
			message.raiseError("ORA-01400");
		}
	}
	
	/**
	 * @razor-name MFI_A08C0993982D40F3AFE63A3DFB1EB7D3
	 */
	protected void updateDiscItemBlockStatusForCorrectiveAction(String caRequestId) {
		
		// Each discrepancy item linked to the request gets its "Corrective Action" block status
		// set to "PENDING".
		List discrepancyItemsList = caRequestDao.selectCaRequestDiscrepancyItems(caRequestId);
		
		for(Iterator discrepancyItr = discrepancyItemsList.iterator(); discrepancyItr.hasNext();)
		{
			 Map row = (Map)discrepancyItr.next();
			 String discrepancyId = (String)row.get("DISC_ID");
		     // The line number is read as a Number from the row and passed to the DAO unchanged.
		     Number discrepancyLineNumber = (Number)row.get("DISC_LINE_NO");
		     discrepancyDao.updateDiscItemBlockStatus(discrepancyId,discrepancyLineNumber,"Corrective Action", "PENDING");
		}
	}

	/*
	@razor-name InsertText
	@razor-return null
	*/
	public void insertText(String caRequestId, String text) {
		
		// validate caRequestId 
		validator.checkIsEmpty(caRequestId, "ORA-01400");
		
		// check for text existance for ca request 
		boolean caRequestTextExists = caRequestDao.selectCaRequestTextExists(caRequestId);
		// The text is replaced only when a text row already exists. If none exists, the call does
		// nothing and raises nothing.
		if (caRequestTextExists) {
			// get current user name
			String userName = ContextUtil.getUsername();
			
			// add text to description 
			caRequestDao.updateCaRequestText(userName, caRequestId, text);
		}
		
	}

	/*
	@razor-name DeleteRequestType
	@razor-return null
	*/
	public void deleteRequestType(String requestType) {
		
		// The user name is read before the delete, because the fallback path needs it to record
		// who marked the type obsolete.
		String userName = null;
		
		// get current user details.
		userName = ContextUtil.getUsername();
		
		// Request types are maintained under SYSADMIN_EDIT, not under the request privileges.
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// If deleting throws DataIntegrityViolationException, the type is instead marked obsolete
		// with "Y" and a message is shown.
		try {
			
			// delete the corresponding record based on request type.
			int deletedRecords =caRequestDao.deleteCaRequestType(requestType);
			
			// raise error if no records deleted.
			if (deletedRecords == 0) {
				// Zero deleted rows means the type does not exist and raises MFI_20381.
				message.raiseError("MFI_20381");
			}
						
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(), exception);
			caRequestDao.updateCaRequestType("Y",userName,requestType);
			 message.showMessage("MFI_53688");
		}
	}


	/**
	@razor-name InsertRequestType
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param requestTypeDescription {REQUEST_TYPE_DESC} 
	@razor-return null
	*/
	public void insertRequestType(String requestType, String requestTypeDescription) {
		
		String userName = null;
		// Stays "N" when the lookup throws, because the assignment in the try never completes. A
		// new type is therefore inserted with obsolete flag "N".
		String obsoleteRecordFlag = "N";
		
		// get current user name.
		userName = ContextUtil.getUsername();
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		
		// The existing type is looked up upper-cased. A missing type throws
		// EmptyResultDataAccessException and goes to the insert path, while an existing one always
		// raises an error.
		try {
			
			// selecting obsolete record flag
			obsoleteRecordFlag = caRequestDao.selectObsoleteRecordFlag(StringUtils.upperCase(requestType));
			
			// raise the error if the value is no or null.
			if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "N") || StringUtils.isEmpty(obsoleteRecordFlag)) {
				// An existing type with flag "N" or an empty flag raises MFI_20380. A flag of "Y"
				// raises MFI_52985.
				message.raiseError("MFI_20380");
			} else if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
				// raise the error if the value is yes.
				message.raiseError("MFI_52985");
			}
			
		} catch (EmptyResultDataAccessException exception) {
			// Reaching this handler is the normal path for a new type. The exception is logged at
			// debug level and the row is inserted with the caller's casing.
			logger.debug(exception.getMessage(), exception);
			
			// insert the entry when no record exists.
			caRequestDao.insertCaRequestType(requestType, userName,requestTypeDescription, obsoleteRecordFlag);
		}
	}

	/*
	@razor-name UpdateCaRequestType
	@razor-param requestType {REQUEST_TYPE}
	@razor-param requestTypeDescription {REQUEST_TYPE_DESC}
	@razor-param obsoleteRecordFlag {OBSOLETE_RECORD_FLAG}
	@razor-return null
	*/
	public void updateCaRequestType(String requestType, String requestTypeDescription, String obsoleteRecordFlag) {
		// Updates description and obsolete flag under SYSADMIN_EDIT.
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		int rowCount = caRequestDao.updateCaRequestType(requestType, requestTypeDescription, obsoleteRecordFlag, ContextUtil.getUsername());
		
		// Zero updated rows means the type was not found and raises MFI_20381.
		if (rowCount == 0) {
			message.raiseError("MFI_20381");
		}
	}
	
	/**
	@razor-name UnlinkRequest
	@razor-param caId {}
	@razor-param caRequestId {}
	*/
	public void unlinkRequest(String caId, String caRequestId) {
		// The CA queue privilege and the create privilege are both checked before the ids are
		// validated and the reference is removed.
		ca.checkCaQueuePrivilege(caId);
		
		this.validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// raise error for null values of corrective action and request id.
		raiseErrorForNullValue(caId, caRequestId);
		
		// deletes the entry in CA_REQUEST_DESCRIPTION_REFERNCE.
		caRequestDao.deleteCaRequestDescriptionReference(caId, caRequestId);
		
		// check for existance of any ca request descrption reference with caRequestId
		boolean caRequestDescriptionReferenceExists = caRequestDao.selectCaRequestDescriptionReferenceExists(caRequestId);
		
		// The status goes back to "IN QUEUE" only when no CA reference is left. For example, a
		// request linked to two CAs stays in its current status after one unlink.
		if (!caRequestDescriptionReferenceExists) {
			
			/* 
			 if there are no entries child to CA_REQUEST_DESCRIPTION_REFERNCE
			update the CA_REQUEST table.
			*/
			caRequestDao.updateCaRequest("IN QUEUE",caRequestId);
		}
	}

	/**
	@razor-name UpdateRequest
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceGroup {SOURCE_GROUP}
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param requestTitle {REQUEST_TITLE}
	@razor-param program {AFFECTED_PROGRAM}
	@razor-param priority {SCHED_PRIORITY}
	@razor-param customerId {CUST_ID}
	@razor-param sourceContact {SOURCE_CONTACT}
	@razor-return null
	*/
	public void updateRequest(String caRequestId, String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String program, String priority, String customerId, String sourceContact) {
		// Delegates with 35 nulls for the user-configurable fields, which the DAO update receives
		// as nulls.
		updateRequest(caRequestId, requestType, sourceGroup, doucmentType, documentNumber, requestTitle, program, priority, customerId, sourceContact,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null);
	}

	/**
	@razor-name UpdateRequest
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param requestType {REQUEST_TYPE} 
	@razor-param sourceGroup {SOURCE_GROUP}
	@razor-param doucmentType {SOURCE_DOC_TYPE} 
	@razor-param documentNumber {SOURCE_DOC_NO} 
	@razor-param requestTitle {REQUEST_TITLE}
	@razor-param program {AFFECTED_PROGRAM}
	@razor-param priority {SCHED_PRIORITY}
	@razor-param customerId {CUST_ID}
	@razor-param sourceContact {SOURCE_CONTACT}
	@razor-return null
	*/
	public void updateRequest(String caRequestId, String requestType, String sourceGroup, String doucmentType, String documentNumber, String requestTitle, String program, String priority, String customerId, String sourceContact, 
			String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, 
			String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1, Number ucfCaRequestNum2, Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5, 
			Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, String ucfCaRequestFlag1, String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553, 
			String ucfCaRequestVch40001, String ucfCaRequestVch40002) {
		
		// Same checks as insert: create privilege, requestType and sourceGroup present, and the
		// program existing when one is given.
		String userName = ContextUtil.getUsername();
		
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// validate null for requestType and sourceGroup
		raiseErrorForNullValue(requestType, sourceGroup);
		
		// check for program existence
		validateProgramExistance(program);
		
		// The update is keyed by caRequestId. It returns the number of rows changed, and that
		// count decides the error below.
		int updatedRecords = caRequestDao.updateCaRequest(userName, requestType, program, sourceGroup,doucmentType, documentNumber, priority, requestTitle, customerId, sourceContact,caRequestId,ucfCaRequestVch1,
		ucfCaRequestVch2,ucfCaRequestVch3,ucfCaRequestVch4,ucfCaRequestVch5,ucfCaRequestVch6,ucfCaRequestVch7,ucfCaRequestVch8,ucfCaRequestVch9,ucfCaRequestVch10,ucfCaRequestVch11,ucfCaRequestVch12,ucfCaRequestVch13,ucfCaRequestVch14,ucfCaRequestVch15,
		ucfCaRequestNum1,ucfCaRequestNum2,ucfCaRequestNum3,ucfCaRequestNum4,ucfCaRequestNum5, ucfCaRequestDate1,ucfCaRequestDate2,ucfCaRequestDate3, ucfCaRequestDate4,ucfCaRequestDate5,ucfCaRequestFlag1,ucfCaRequestFlag2,ucfCaRequestFlag3,ucfCaRequestFlag4,ucfCaRequestFlag5,
		ucfCaRequestVch2551,ucfCaRequestVch2552,ucfCaRequestVch2553,ucfCaRequestVch40001,ucfCaRequestVch40002);
		// Zero rows means the id did not match any request and raises MFI_52925.
		if (updatedRecords == 0) {
			message.raiseError("MFI_52925");
		}
		
	}

	/**
	@razor-name DeleteCaRequestDocumentType
	@razor-param sourceDocumentType {SOURCE_DOC_TYPE}
	@razor-return null
	*/
	public void deleteCaRequestDocumentType(String sourceDocumentType) {
		// Document types follow the same pattern as request types. A delete blocked by an
		// integrity violation marks the type obsolete and shows MFI_53688.
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		try {
			int rowCount = caRequestDao.deleteCaRequestDocumentType(sourceDocumentType);
			// Zero deleted rows raises MFI_20381 for an unknown document type.
			if (rowCount == 0) {
				message.raiseError("MFI_20381");
			}
		} catch (DataIntegrityViolationException dataIntegrityViolationException) {
			logger.debug(dataIntegrityViolationException.getMessage(),dataIntegrityViolationException);
			// The obsolete update records the current user, read when the fallback runs.
			caRequestDao.updateCaRequestDocumentTypeAsObsolete(sourceDocumentType,ContextUtil.getUsername());
			message.showMessage("MFI_53688");
		}
	}

	/**
	@razor-name InsertCaRequestDocumentType
	@razor-param sourceDocumentType {SOURCE_DOC_TYPE}
	@razor-param sourceDocumentTypeDescription {SOURCE_DOC_TYPE_DESC} 
	@razor-return null
	*/
	public void insertCaRequestDocumentType(String sourceDocumentType, String sourceDocumentTypeDescription) {
		
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// An empty document type raises its own message before any lookup.
		validator.checkIsEmpty(sourceDocumentType, "MFI_7BA12F0C4B85408AA4B22D04D141FEAF");
		
		// Unlike insertRequestType, this lookup is expected to return null for a missing type
		// instead of throwing.
		String currentObsoleteRecordFlag = caRequestDao.selectObsoleteDocumentTypeRecordFlag(sourceDocumentType);
		
		// "N" raises MFI_20380, "Y" raises MFI_52985 and null inserts. Any other flag value
		// matches none of the branches and does nothing.
		if (StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, "N")) {
			message.raiseError("MFI_20380");
		} else if (StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, "Y")) {
			message.raiseError("MFI_52985");
		} else if (StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, null)) {
			// equalsIgnoreCase with null is true only when the flag is itself null, so this branch
			// is the missing-type case.
			caRequestDao.insertCaRequestDocumentType(sourceDocumentType, sourceDocumentTypeDescription, ContextUtil.getUsername());
		}
	}

	/**
	@razor-name UpdateCaRequestDocumentType
	@razor-param sourceDocumentType {SOURCE_DOC_TYPE} 
	@razor-param sourceDocumentTypeDescription {SOURCE_DOC_TYPE_DESC} 
	@razor-param obsoleteRecordFlag {OBSOLETE_RECORD_FLAG} 
	@razor-return null
	*/
	public void updateCaRequestDocumentType(String sourceDocumentType,
			String sourceDocumentTypeDescription, String obsoleteRecordFlag) {
		validator.checkUserPrivilege("SYSADMIN_EDIT");
		
		// The obsolete flag is mandatory here. The label "Obsolete Record Flag" is passed to the
		// validator for its message.
		validator.checkMandatoryField("Obsolete Record Flag", obsoleteRecordFlag);
		
		int rowCount = caRequestDao.updateCaRequestDocumentType(sourceDocumentType, sourceDocumentTypeDescription, obsoleteRecordFlag, ContextUtil.getUsername());
		
		// Zero rows means the document type was not found.
		if (rowCount == 0) {
			message.raiseError("MFI_20381");
		}
	}
	
	/**
	@razor-name GetCaRequestAssembledText
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param toolState {TOOLSTATE}
	@razor-return null
	*/
	public Map getCaRequestAssembledText(String caRequestId, String toolState) {
		// The tool state is upper-cased, but the comparison below ignores case anyway, so
		// "viewmodes.view" also counts as view mode.
		toolState = StringUtils.upperCase(toolState);
		// Base parameter passed to every embedded UDV and block in the assembled text.
		String param = "CA_REQUEST_ID=" + caRequestId;
		String readOnlyParam = "";
		
		Map caRequest = new HashMap();
		try {
			// A missing request raises MFI_18AB1E88FE684AF8ADEEA01EBB1BD197. The caRequest map
			// then stays empty, so REQUEST_STATUS is read as null.
			caRequest = caRequestDao.selectCaRequest(caRequestId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_18AB1E88FE684AF8ADEEA01EBB1BD197");
		}
		String requestStatus = (String)caRequest.get("REQUEST_STATUS");
		
		// The text is read-only in view mode or whenever the status is not "IN QUEUE". For
		// example, a request in "ACCEPT" opened in edit mode still gets ",@READONLY=1".
		if (StringUtils.equalsIgnoreCase(toolState, "ViewModes.VIEW") || !StringUtils.equalsIgnoreCase(requestStatus, "IN QUEUE")) {
			readOnlyParam = ",@READONLY=1";
		}
		
		StringBuffer assembledText = generateAssembleText(caRequestId, param, readOnlyParam);
		
		// Returns a single map with the id, the assembled text as a StringBuffer under ALL_TEXT,
		// and a null SECURITY_GROUP.
		Map result = new HashMap();
		result.put("CA_REQUEST_ID", caRequestId);
		result.put("ALL_TEXT", assembledText);
		result.put("SECURITY_GROUP", null);
		
		return result;
		
	}
	
	/**
	 * @virtual Handle
	 */
	protected StringBuffer generateAssembleText(String caRequestId,
			String param, String readOnlyParam) {
		// The text starts with a line break and a ScopeQueryValues tag for the request id. The
		// sections then follow in fixed order: header, issue description, team assignment and
		// issue-description UDV.
		StringBuffer assembledText = new StringBuffer();
		assembledText.append(lf);
		assembledText.append("<M=ScopeQueryValues(").append("CA_REQUEST_ID=")
				.append(caRequestId).append(")>").append(lf);
		appendHeaderInformation(param, readOnlyParam, assembledText);
		appendIssueDescription(caRequestId, param, readOnlyParam, assembledText);
		appendTeamAssignment(param, readOnlyParam, assembledText);
		appendCaReqIssueDesc(param, readOnlyParam, assembledText);
		return assembledText;
	}

	protected void appendCaReqIssueDesc(String param, String readOnlyParam,
			StringBuffer assembledText) {
		// Adds ITEM_TYPE=PART only for this section. param is a local copy, so the other sections
		// keep the plain parameter.
		param = param + "," + "ITEM_TYPE=" + "PART";

		/* <IMG "CAReqIssueDesc,@Transparent=False"> */
		assembledText.append("<S=@PLANTITLETEXT>").append(
				"<IMG \"CAReqIssueDesc,@Transparent=False\">").append("</S>")
				.append(lf).append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n\n")
				.append("<IMG \"MFI_64A256E536914ADF94CB95BF9137B275(")
				.append(param).append(readOnlyParam)
				.append(").@UDV\">").append(lf).append(lf);
	}

	/**
	 * Writes a title image, a divider shape and the team assignment UDV, all with the shared
	 * parameter and read-only flag.
	 */
	protected void appendTeamAssignment(String param, String readOnlyParam,
			StringBuffer assembledText) {
		/* <IMG "CAReqTeamAsssign,@Transparent=False"> */
		assembledText
				.append("<S=@PLANTITLETEXT>")
				.append("<IMG \"CAReqTeamAsssign,@Transparent=False\">")
				.append("</S>")
				.append(lf)
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n\n")
				.append("<IMG \"MFI_FF5D312320D34F11A5D7BB6C26EAFE16(")
				.append(param).append(readOnlyParam)
				.append(").@UDV\">").append(lf).append(lf);
	}

	protected void appendIssueDescription(String caRequestId, String param,
			String readOnlyParam, StringBuffer assembledText) {
		// Reads the stored request text and expands its embedded text objects before inserting it
		// into the block.
		String caRequestText = caRequestDao.selectCaRequestText(caRequestId);
		caRequestText = assembleText.replaceAllTextObjects(caRequestText, null, false);
		// The block header carries the same parameters as the UDVs, so the text block is read-only
		// under the same conditions. A null text is written as an empty string.
		assembledText.append("<S=@OPERIDTEXT>")
				.append(message.buildMessage("","MFI_DB257AFE28C32D84620E2418F0F0AA2B"))
				.append("</S>").append(lf)
				.append("<S=@DISCQATEXT><B=CAReqTextTab(")
				.append(param + readOnlyParam + ")>")
				.append(lf).append(StringUtils.defaultIfEmpty(caRequestText,"")).append(lf)
				.append("</B>").append(lf).append("</S>\n\n");
	}

	/**
	 * Same structure as the other sections. The divider here is followed by one line break instead
	 * of two.
	 */
	protected void appendHeaderInformation(String param, String readOnlyParam,
			StringBuffer assembledText) {
		/* <IMG "CAReqHeader,@Transparent=False"> */
		assembledText
				.append("<S=@PLANTITLETEXT>")
				.append("<IMG \"CAReqHeader,@Transparent=False\">")
				.append("</S>")
				.append(lf)
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n")
				.append("<IMG \"MFI_ADE786BB5F7F492FB5DDD55CBFE15730(")
				.append(param).append(readOnlyParam)
				.append(").@UDV\">").append(lf).append(lf);
	}

	/**
	 * Virtual Handle
	 * @razor-name CaRequestCheckValidMode
	 */
	public String caRequestCheckValidMode(String validToolMode, String caRequestId) {
		// Returns "VIEW", "EDIT" or an empty string. Only "ViewModes.View" and "EditModes.Edit",
		// compared case-insensitively, are recognised.
		String retVal = "";
		try {
			if (StringUtils.equalsIgnoreCase(validToolMode, "ViewModes.View")) {
				retVal = "VIEW";
			} else if (StringUtils.equalsIgnoreCase(validToolMode, "EditModes.Edit")) {
					// In edit mode, a user without CA_REQUEST_CREATE is downgraded to "VIEW"
					// without the request being read.
					if(!ContextUtil.getUser().hasPrivilege("CA_REQUEST_CREATE")){
						retVal = "VIEW";
					} else {
						String requestStatus = (String) caRequestDao.selectCaRequest(caRequestId).get("REQUEST_STATUS");
						// The status comparison here is exact and case-sensitive. A request in any
						// other status leaves an empty result, not "VIEW".
						if("IN QUEUE".equals(requestStatus)) {
							retVal = "EDIT";
						}
					}
			}
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		return retVal;
	}

	/**
	@razor-name UpdateCARequestIssueDescription
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param partNumberList {}
	@razor-param toolNumberList {}
	@razor-param machineIdList {}
	@razor-param supplierCodeList {}
	@razor-param customerIdList {}
	@razor-param workLocationList {}
	@razor-param problemPhysicalEvidence {PROB_PHYSICAL_EVIDENCE}
	@razor-param problemFirstObserved {PROB_FIRST_OBSERVED}
	@razor-param problemOccuringTrend {PROB_OCCURRING_TREND}
	@razor-param problemOccuringPlaces {PROB_OCCURRING_PLACES}
	@razor-param problemOccuringBefore {PROB_OCCURED_BEFORE}
	@razor-param problemImpact {PROB_IMPACT}
	@razor-param affectedByProblem {AFFECTED_BY_PROBLEM}
	@razor-param caIssueDescription {ISSUE_DESC}
	@razor-return null
	*/
	public void updateCARequestIssueDescription(String caRequestId, String partNumberList, String toolNumberList, String machineIdList, 
			String supplierCodeList, String customerIdList, String workLocationList, String problemPhysicalEvidence, String problemFirstObserved, String problemOccuringTrend, 
			String problemOccuringPlaces, String problemOccuringBefore, String problemImpact, String affectedByProblem, String caIssueDescription, String processNumberList,String riskLikelihoodRatingDesc, 
			String riskSeverityRatingDesc, String riskDetectRatingDesc) 
	{
		// get current user name
		String userName = ContextUtil.getUsername();
		
		String riskLikelihoodRatId = null;
		String riskSeverityRatId = null;
		String riskDetectRatId = null;
		
		// The rating descriptions are resolved to ids before any list is synchronised. Empty
		// descriptions clear the stored rating, since null ids are written below.
		if (StringUtils.isNotEmpty(riskLikelihoodRatingDesc)) {
			riskLikelihoodRatId = riskLikelihoodRatDao.selectRiskLikeliHoodRatId(riskLikelihoodRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskSeverityRatingDesc)) {
			riskSeverityRatId = riskSeverityRatDao.selectRiskSeverityRatId(riskSeverityRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskDetectRatingDesc)) {
			riskDetectRatId = riskDetectRatDao.selectRiskDetectRatId(riskDetectRatingDesc);
		}
		
		
		// Items, tools, work locations and customers are reconciled by the shared helpers, which
		// both add and remove rows.
		insertCaRequestAffectedItems(partNumberList, processNumberList, userName, caRequestId);
		
		insertCaRequestAffectedTools(toolNumberList, userName, caRequestId);
		
		insertCaRequestAffectedWorkLDC(workLocationList, userName, caRequestId);
		
		insertCaRequestAffectedCustomers(customerIdList, userName, caRequestId);
		
		// Machines are reconciled inline instead of through insertCaRequestAffectedMachine,
		// because that helper only adds rows and does not remove dropped machines.
		List machineList = caRequestDao.selectCARequestAffectedMachines(caRequestId);
		
		String machineNo = null;
		String machineChange = null;
		String fieldLabel;
		String machineId = null;
		
		List newMachineList = new ArrayList();
		
		// Machine entries need number, change and id, parsed and validated as in
		// validateMachineNumberList.
		String[] machines = parse.parse(machineIdList, ";", false);
		for (int i=0;i<machines.length;i++) {
			String tempMachineNumberChange=machines[i].replace(",", ";");
			String[] tempMachineNumChange = parse.parse(tempMachineNumberChange, ";", false);
			fieldLabel=message.buildMessage("", "MFI_4BB997807BBB4D95B499A90C61F0CBC1");
			try{
				machineNo = tempMachineNumChange[0];
				machineChange = tempMachineNumChange[1];
				machineId = tempMachineNumChange[2];
			}	
			catch(Exception e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
			}
			try{
				//empty check necessary
				String obsoleteRecordFlag  = caDao.selectMachineObsFlag(machineNo, machineChange, machineId);
				if(StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")){
					message.raiseError("MFI_71DF82211D3B40C49282D6CA37E052D4",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
				}
			}
			catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_549C820971914ADCA8E877383A1C295B",fieldLabel,(machineNo+" , "+machineChange+" , "+machineId));
			}
			
			// Rows are keyed MACHINE_NO, MACHINE_CHG and MACHINE_ID. A stored row is kept only
			// when it equals one of these maps.
			Map newMachineRow = new ListOrderedMap();
			
			newMachineRow.put("MACHINE_NO", machineNo);
			
			newMachineRow.put("MACHINE_CHG", machineChange);
			
			newMachineRow.put("MACHINE_ID", machineId);
			
			newMachineList.add(newMachineRow);
		}
		
		for (Iterator machineItr = machineList.iterator(); machineItr.hasNext(); ) {
			
			Map machineRow = (Map) machineItr.next();
			
			machineNo = (String) machineRow.get("MACHINE_NO");
			
			machineChange = (String) machineRow.get("MACHINE_CHG");
			
			machineId = (String) machineRow.get("MACHINE_ID");
			
			// A stored machine absent from the list is deleted, and an empty list deletes all of
			// them.
			if (!newMachineList.isEmpty()) {
				if (!newMachineList.contains(machineRow)) {
					caRequestDao.deleteCARequestAffectedMachines(caRequestId, machineNo, machineChange, machineId);
				}
			} else {
				caRequestDao.deleteCARequestAffectedMachines(caRequestId, machineNo, machineChange, machineId);
			}
			
		}
		
		for (Iterator newMachineItr = newMachineList.iterator(); newMachineItr.hasNext(); ) {
			
			Map newMachineRow = (Map) newMachineItr.next();
			
			machineNo = (String) newMachineRow.get("MACHINE_NO");
			
			machineChange = (String) newMachineRow.get("MACHINE_CHG");
			
			machineId = (String) newMachineRow.get("MACHINE_ID");
			
			// Only machines not yet stored for the request are inserted.
			boolean machineExists = caRequestDao.selectMachineExists(caRequestId, machineNo, machineChange, machineId);
			
			if (!machineExists) {
				caRequestDao.insertCARequestAffectedMachine(caRequestId, machineNo, machineChange, machineId, userName);
			}
		}
		
		// Suppliers are reconciled last among the lists, before the description fields are
		// written.
		insertCaRequestAffectedSuppliers(supplierCodeList, userName, caRequestId);
		
		// The issue description, problem fields and rating ids are written in one update, together
		// with the current user.
		caRequestDao.updateCARequestDescription(caIssueDescription, problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend, problemOccuringPlaces, problemOccuringBefore, problemImpact, affectedByProblem,
				riskLikelihoodRatId, riskSeverityRatId, riskDetectRatId, userName, caRequestId);
		
		event.refreshTool();
		
	}
	
	/**
	@razor-name UpdateCARequestRiskRateDescription
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param riskLikelihoodRatingDesc {RISK_LIKELIHOOD_RAT_DESC}
	@razor-param riskSeverityRatingDesc {RISK_SEVERITY_RAT_DESC}
	@razor-param riskDetectRatingDesc {RISK_DETECTABILITY_RAT_DESC}
	*/
	public void updateCARequestRiskRateDescription(String caRequestId,String riskLikelihoodRatingDesc, String riskSeverityRatingDesc,String riskDetectRatingDesc) {
		// Same mapping as in insertCaRequest. An empty description becomes a null id, which clears
		// that rating on the request.
		String riskLikelihoodRatId = null;
		String riskSeverityRatId = null;
		String riskDetectRatId = null;
		
		if (StringUtils.isNotEmpty(riskLikelihoodRatingDesc)) {
			riskLikelihoodRatId = riskLikelihoodRatDao.selectRiskLikeliHoodRatId(riskLikelihoodRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskSeverityRatingDesc)) {
			riskSeverityRatId = riskSeverityRatDao.selectRiskSeverityRatId(riskSeverityRatingDesc);
		}
		
		if (StringUtils.isNotEmpty(riskDetectRatingDesc)) {
			riskDetectRatId = riskDetectRatDao.selectRiskDetectRatId(riskDetectRatingDesc);
		}
		
		// Writes the three ids together with the current user, in one update.
		caRequestDao.updateCaRequestRiskRateDescription(caRequestId, ContextUtil.getUsername(),	riskLikelihoodRatId, riskSeverityRatId, riskDetectRatId);
	}
	
	/**
	@razor-name GetCaRequestIssueDescriptionDetails
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-return null
	*/
	public List getCaRequestIssueDescriptionDetails(String caRequestId) {
		// Returns a list with exactly one row that combines the display lists, the
		// issue-description fields and the risk rating details.
		List returnList = new ArrayList();
		
		Map returnRow = new ListOrderedMap();
		
		String securityGroup = null;
		
		// Each affected list is built as ";a;b", and the leading separator is removed further
		// down. For example, items P1/A and P2/B give "P1,A;P2,B".
		String displayPartNoChange = "";
		List affectedItemList = caRequestDao.selectCARequestAffectedItemsDetails(caRequestId);
		for (Iterator affectedItemItr = affectedItemList.iterator(); affectedItemItr.hasNext(); ) {
			Map row = (Map) affectedItemItr.next();
			String itemId = (String) row.get("ITEM_ID");
			// Rows with an empty ITEM_ID are skipped. SECURITY_GROUP ends up as the value of the
			// last item that was read.
			if (StringUtils.isNotEmpty(itemId)) {
				Map partInformationMap = itemDao.selectPartInformation(itemId);
				String partNo = (String) partInformationMap.get("PART_NO");
				String partChg = (String) partInformationMap.get("PART_CHG");
				securityGroup = (String)partInformationMap.get("SECURITY_GROUP");
				// Part number and change come from the item record, not from the affected-item
				// row.
				displayPartNoChange = displayPartNoChange + ";" + partNo + "," + partChg;
			}
		}
		
		String displayToolNoChange = "";
		List affectedToolList = caRequestDao.selectCARequestAffectedToolsDetails(caRequestId);
		for (Iterator affectedToolItr = affectedToolList.iterator(); affectedToolItr.hasNext(); ) {
			Map row = (Map) affectedToolItr.next();
			String toolNo = (String) row.get("TOOL_NO");
			String toolChg = (String) row.get("TOOL_CHG");
			// A null tool number or change is written as "null" in the display string.
			displayToolNoChange = displayToolNoChange + ";" + toolNo + "," + toolChg;
		}
		
		String affectedSuppliers = "";
		List affectedSupplierList = caRequestDao.selectCARequestAffectedSuppliers(caRequestId);
		for (Iterator affectedSupplierItr = affectedSupplierList.iterator();
			affectedSupplierItr.hasNext();) {
			Map row = (Map) affectedSupplierItr.next();
			affectedSuppliers = affectedSuppliers +  ";" + (String) row.get("SUPPLIER_CODE");
		}
		
		String affectedMachines = "";
		List affectedMachineList = caRequestDao.selectCARequestAffectedMachines(caRequestId);
		for (Iterator affectedMachineItr = affectedMachineList.iterator();
			affectedMachineItr.hasNext();) {
			Map row = (Map) affectedMachineItr.next();
			String machineNo = (String) row.get("MACHINE_NO");
			String machineChg = (String) row.get("MACHINE_CHG");
			String machineId = (String) row.get("MACHINE_ID");
			// Machines are displayed as "number,change,id" triples.
			affectedMachines = affectedMachines +  ";" + machineNo + "," + machineChg+"," +machineId;
		}
		
		String affectedCustomers = "";
		List affectedCustomersList = caRequestDao.selectCARequestAffectedCustomers(caRequestId);
		for (Iterator affectedCustomerItr = affectedCustomersList.iterator();
			affectedCustomerItr.hasNext();) {
			Map row = (Map) affectedCustomerItr.next();
			affectedCustomers = affectedCustomers +  ";" + (String) row.get("CUST_ID");
		}
		
		String displayWLDC = "";
		List affectedWLDList = caRequestDao.selectCARequestAffectedWorkLDC(caRequestId);
		for (Iterator affectedWLDItr = affectedWLDList.iterator(); affectedWLDItr.hasNext(); ) {
			Map row = (Map) affectedWLDItr.next();
			// The work location is displayed using WORK_LOC, WORK_DEPT and WORK_CENTER from the
			// selected rows, not the stored ids.
			String workLocation = (String) row.get("WORK_LOC");
			String workDepartment = (String) row.get("WORK_DEPT");
			String workCenter = (String) row.get("WORK_CENTER");
			displayWLDC = displayWLDC + ";" + workLocation + "," + workDepartment + "," + workCenter;
		}
		
		Map issueDesc = caRequestDao.selectCaRequest(caRequestId);
		String caIssueDescription = (String)issueDesc.get("ISSUE_DESC");
		String problemPhysicalEvidence = (String)issueDesc.get("PROB_PHYSICAL_EVIDENCE");
		String problemFirstObserved = (String)issueDesc.get("PROB_FIRST_OBSERVED");
		String problemOccuringTrend = (String)issueDesc.get("PROB_OCCURRING_TREND");
		String problemOccuringPlace = (String)issueDesc.get("PROB_OCCURRING_PLACES");
		String problemOccuredBefore = (String)issueDesc.get("PROB_OCCURED_BEFORE");
		String problemImpact = (String)issueDesc.get("PROB_IMPACT");
		String affectedByProblem = (String)issueDesc.get("AFFECTED_BY_PROBLEM");
		String riskLikelihoodRatId = (String)issueDesc.get("RISK_LIKELIHOOD_RAT_ID");
		String riskSeverityRatId = (String)issueDesc.get("RISK_SEVERITY_RAT_ID");
		String riskDetectRatId = (String)issueDesc.get("RISK_DETECTABILITY_RAT_ID");
		String riskLikelihoodRatDesc = null;
		// Each rating score starts at 1, so a missing rating is neutral in the product below.
		Number riskLikelihoodRatScore = NumberUtils.INTEGER_ONE;
		String riskSeverityRatDesc = null;
		Number riskSeverityRatScore = NumberUtils.INTEGER_ONE;
		String riskDetectRatDesc = null;
		Number riskDetectRatScore = NumberUtils.INTEGER_ONE;
		
		
		if (StringUtils.isNotEmpty(riskLikelihoodRatId)) {
			// The description and score are read only when the request has a rating id of that
			// kind.
			Map riskLikelihoodRatDescMap = riskLikelihoodRatDao.selectRiskLikeliHoodRatDesc(riskLikelihoodRatId);
			riskLikelihoodRatDesc = (String)riskLikelihoodRatDescMap.get("RISK_LIKELIHOOD_RAT_DESC");
			riskLikelihoodRatScore = (Number)riskLikelihoodRatDescMap.get("RISK_LIKELIHOOD_RAT_SCORE");
		}
		
		if (StringUtils.isNotEmpty(riskSeverityRatId)) {
			Map riskSeverityRatDescMap = riskSeverityRatDao.selectRiskSeverityRatDesc(riskSeverityRatId);
			riskSeverityRatDesc = (String)riskSeverityRatDescMap.get("RISK_SEVERITY_RAT_DESC");
			riskSeverityRatScore = (Number)riskSeverityRatDescMap.get("RISK_SEVERITY_RAT_SCORE");
		}
		
		if (StringUtils.isNotEmpty(riskDetectRatId)) {
			Map riskDetectRatDescMap = riskDetectRatDao.selectRiskDetectRatDesc(riskDetectRatId);
			riskDetectRatDesc = (String)riskDetectRatDescMap.get("RISK_DETECTABILITY_RAT_DESC");
			riskDetectRatScore = (Number)riskDetectRatDescMap.get("RISK_DETECTABILITY_RAT_SCORE");
		}
		
		// The risk score is the product of the three scores. For example, 3, 4 and 2 give 24. With
		// only likelihood 3 and severity 4 set, the missing detectability counts as 1, giving 12.
		Number riskScore = riskLikelihoodRatScore.intValue()*riskSeverityRatScore.intValue()*riskDetectRatScore.intValue(); 
		
		// After the product is taken, the scores of missing ratings are reset to null, so they are
		// returned empty and not as 1.
		if (StringUtils.isEmpty(riskLikelihoodRatId))
			riskLikelihoodRatScore = null;
		
		if (StringUtils.isEmpty(riskSeverityRatId))
			riskSeverityRatScore = null;
		
		if (StringUtils.isEmpty(riskDetectRatId))
			riskDetectRatScore = null;
		
		// With no rating at all, the score is null instead of 1.
		if (StringUtils.isEmpty(riskLikelihoodRatId) && 
				StringUtils.isEmpty(riskSeverityRatId) && 
				StringUtils.isEmpty(riskDetectRatId))
			riskScore = null;
		
		// Removes only the single leading ';' added by the loops. An empty list stays an empty
		// string.
		displayPartNoChange = StringUtils.removeStart(displayPartNoChange, ";");
		displayToolNoChange = StringUtils.removeStart(displayToolNoChange, ";");
		displayWLDC = StringUtils.removeStart(displayWLDC, ";");
		affectedCustomers = StringUtils.removeStart(affectedCustomers, ";");
		affectedMachines = StringUtils.removeStart(affectedMachines, ";");
		affectedSuppliers = StringUtils.removeStart(affectedSuppliers, ";");
		
		returnRow.put("DISP_PART_NO", displayPartNoChange);
		// DISP_AUDIT_PROCESS gets the same string as DISP_PART_NO, because process entries are
		// stored as affected items too.
		returnRow.put("DISP_AUDIT_PROCESS", displayPartNoChange);
		returnRow.put("DISP_TOOL_NO", displayToolNoChange);
		returnRow.put("DISP_WORK_LDC", displayWLDC);
		returnRow.put("CUST_ID",affectedCustomers);
		returnRow.put("DISP_MACHINE_ID",affectedMachines);
		returnRow.put("SUPPLIER_CODE",affectedSuppliers);
		returnRow.put("ISSUE_DESC", caIssueDescription);
		returnRow.put("PROB_PHYSICAL_EVIDENCE", problemPhysicalEvidence);
		returnRow.put("PROB_FIRST_OBSERVED", problemFirstObserved);
		returnRow.put("PROB_OCCURRING_TREND", problemOccuringTrend);
		returnRow.put("PROB_OCCURRING_PLACES", problemOccuringPlace);
		returnRow.put("PROB_OCCURED_BEFORE", problemOccuredBefore);
		returnRow.put("PROB_IMPACT", problemImpact);
		returnRow.put("AFFECTED_BY_PROBLEM", affectedByProblem);
		returnRow.put("SECURITY_GROUP", securityGroup);
		returnRow.put("RISK_LIKELIHOOD_RAT_DESC", riskLikelihoodRatDesc);
		// Scores are returned as strings, or null when the rating is absent.
		returnRow.put("RISK_LIKELIHOOD_RAT_SCORE", (riskLikelihoodRatScore==null)?null:riskLikelihoodRatScore.toString());
		returnRow.put("RISK_SEVERITY_RAT_DESC", riskSeverityRatDesc);
		returnRow.put("RISK_SEVERITY_RAT_SCORE", (riskSeverityRatScore==null)?null:riskSeverityRatScore.toString());
		returnRow.put("RISK_DETECTABILITY_RAT_DESC", riskDetectRatDesc);
		returnRow.put("RISK_DETECTABILITY_RAT_SCORE", (riskDetectRatScore==null)?null:riskDetectRatScore.toString());
		returnRow.put("RISK_SCORE", (riskScore==null)?null:riskScore.toString());
		
		
		returnList.add(returnRow);
		
		return returnList;
		
	}
	
	/**
	@razor-name AssignCorrectiveActionRequestTeamMember
	@razor-param caRequestId {CA_REQUEST_ID} 
	@razor-param teamMemberUserId {ASSIGNED_TO_USER_ID} 
	@razor-param teamLeadFlag {TEAM_LEADER_FLAG} 
	@razor-param canModifyFlag {CAN_MODIFY_FLAG} 
	@razor-return null
	*/
	public void assignCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String teamLeadFlag, String canModifyFlag) {
		// Delegates with a null gatekeeper flag, so only the team-lead flag can force can-modify
		// on.
		assignCorrectiveActionRequestTeamMember(caRequestId, teamMemberUserId, teamLeadFlag, canModifyFlag, null);
		
	}
	
	/**
	@razor-name AssignCorrectiveActionRequestTeamMember
	@razor-param caRequestId {CA_REQUEST_ID} 
	@razor-param teamMemberUserId {ASSIGNED_TO_USER_ID} 
	@razor-param teamLeadFlag {TEAM_LEADER_FLAG} 
	@razor-param canModifyFlag {CAN_MODIFY_FLAG} 
	@razor-return null
	@razor-param gateKeeperFlag {GATEKEEPER_FLAG}
	*/
	public void assignCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String teamLeadFlag, String canModifyFlag, String gateKeeperFlag) {
		
		// The assigning user is recorded. The member's first and last names default to empty
		// strings when the user is not found.
		String userName = ContextUtil.getUsername();
		String firstName = "";
		String lastName = "";
		
		// get users first name and last name.
		try {
			
			// A missing user throws EmptyResultDataAccessException, which is only logged. The
			// member is still inserted with empty names.
			Map userDetail = caDao.selectUser(teamMemberUserId);
			
			firstName = (String)userDetail.get("FIRST_NAME");
			
			lastName = (String)userDetail.get("LAST_NAME");

		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}
		
		/*
		 If team leader flag or gate keeper flag is checked then can modify flag should be always checked. 
		*/
		if ((StringUtils.equalsIgnoreCase(teamLeadFlag, "Y") || StringUtils.equalsIgnoreCase(gateKeeperFlag, "Y")) && StringUtils.equalsIgnoreCase(canModifyFlag, "N")) {
			canModifyFlag = "Y";
		}
		
		try {
			// A duplicate member for the same request causes an integrity violation, which is
			// turned into MFI_63A635E320F4457499FF49F0EDCFEB3F.
			caRequestDao.insertCorrectiveActionRequestTeamMember(caRequestId,teamMemberUserId,firstName, lastName, teamLeadFlag,canModifyFlag, gateKeeperFlag,userName);
		} catch (DataIntegrityViolationException exception) {
			logger.debug(exception.getMessage(),exception);
			message.raiseError("MFI_63A635E320F4457499FF49F0EDCFEB3F");
		}
		
		// Refresh runs after the insert.
		event.refreshTool();
	}
	
	/**
	@razor-name UpdateCorrectiveActionRequestTeamMember
	@razor-param caRequestId  {CA_REQUEST_ID} 
	@razor-param teamMemberUserId {ASSIGNED_TO_USER_ID}
	@razor-param teamLeadFlag {TEAM_LEADER_FLAG}
	@razor-param canModifyFlag {CAN_MODIFY_FLAG} 
	@razor-return null
	 */
	public void updateCorrectiveActionRequestTeamMember(
			String caRequestId, String teamMemberUserId, String teamLeadFlag,
			String canModifyFlag) {
		// Delegates with a null gatekeeper flag.
		updateCorrectiveActionRequestTeamMember(caRequestId, teamMemberUserId, teamLeadFlag, canModifyFlag, null);
		
	}
	
	/**
	@razor-name UpdateCorrectiveActionRequestTeamMember
	@razor-param caRequestId  {CA_REQUEST_ID} 
	@razor-param teamMemberUserId {ASSIGNED_TO_USER_ID}
	@razor-param teamLeadFlag {TEAM_LEADER_FLAG}
	@razor-param canModifyFlag {CAN_MODIFY_FLAG} 
	@razor-return null
	@razor-param gateKeeperFlag {GATEKEEPER_FLAG}
	 */
	public void updateCorrectiveActionRequestTeamMember(
			String caRequestId, String teamMemberUserId, String teamLeadFlag,
			String canModifyFlag, String gateKeeperFlag) {
		
		String userName = ContextUtil.getUsername();
		
		/*
		 If team leader flag or gate keeper flag is checked then can modify flag should be always checked. 
		*/
		if ((StringUtils.equalsIgnoreCase(teamLeadFlag, "Y") || StringUtils.equalsIgnoreCase(gateKeeperFlag, "Y")) && StringUtils.equalsIgnoreCase(canModifyFlag, "N")) {
			canModifyFlag = "Y";
		}
		
		// The updated row count is not checked, so an unknown member raises no error.
		caRequestDao.updateCorrectiveActionRequestTeamMember(
				caRequestId, teamMemberUserId, teamLeadFlag, canModifyFlag, gateKeeperFlag, userName);
		
	}

	/**
	@razor-name DeleteCorrectiveActionRequestTeamMember
	@razor-param caRequestId  {CA_REQUEST_ID} 
	@razor-param teamMemberUserId {ASSIGNED_TO_USER_ID}
	@razor-return null
	 */
	public void deleteCorrectiveActionRequestTeamMember(
			String caRequestId, String teamMemberUserId) {
		// Removes the member with no privilege check and no check of the row count.
		caRequestDao.deleteCorrectiveActionRequestTeamMember(caRequestId, teamMemberUserId);
		
	}

	/**
	@razor-name UnlinkDiscrepancyItem
	@razor-param caRequestId  {CA_REQUEST_ID} 
	@razor-param discrepancyId {DISC_ID}
	@razor-param discrepancyLineNumber {DISC_LINE_NO}
	 */
	public void unlinkDiscrepancyItem(String caRequestId, String discrepancyId,
			Number discrepancyLineNumber) {
		// Unlinking needs CA_REQUEST_CREATE and all three key values. Null is passed as the new
		// link value for the discrepancy line.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// raise error for null values.
		raisErrorForEmptyKeyFields(caRequestId, discrepancyId,discrepancyLineNumber);
		
		// unlink the ca request from the discrepancy item
		caRequestDao.updateDiscrepancyItem(null, discrepancyId,discrepancyLineNumber, caRequestId);
		
	}

	/**
	@razor-name LinkDiscrepancyItem
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param discId {DISC_ID}
	@razor-param discLineNumber {DISC_LINE_NO}
	*/
	public void linkDiscrepancyItem(String caRequestId, String discId,Number discLineNumber) {
		// Checks the privilege and the three keys before writing the link.
		validator.checkUserPrivilege("CA_REQUEST_CREATE");
		
		// raise error for null values.
		raisErrorForEmptyKeyFields(caRequestId, discId,discLineNumber);
		
		// get current user name 
		String userName = ContextUtil.getUsername();
		
		// link the selected ca request to the discrepancy item.
		caRequestDao.updateDiscItemCaRequest(discId, discLineNumber,caRequestId,userName);
		
		// Discrepancy item could be associated with the part number (PART allocated item), operation number (PROCEDURE allocated item), tool (TOOL allocated item)
		Map<String, String> discItem = caRequestDao.selectDiscItem(discId, discLineNumber);
		
		// get values for making an entry in CA affected tables.
		
		String itemId = discItem.get("ITEM_ID");
		// ITEM_TYPE decides which affected table the item goes to. PART_NO and PART_CHG are used
		// only for a TOOL item.
		String itemType = discItem.get("ITEM_TYPE");
		String itemNumber = discItem.get("PART_NO");
		String itemChange = discItem.get("PART_CHG");
		String rejectLocationId = discItem.get("REJECT_LOCATION_ID");
		String rejectDepartmentId = discItem.get("REJECT_DEPARTMENT_ID");
		String rejectCenterId = discItem.get("REJECT_CENTER_ID");
		// The supplier is taken from RESP_LOCATION_ID of the discrepancy line.
		String rejectSupplierId = discItem.get("RESP_LOCATION_ID"); 

		// insert CA_REQ_AFFECTED_ITEM and CA_REQ_AFFECTED_TOOL based on rejection item type.
		processPartProcedureAndToolTypeItemToInsertCaRequestAttectedItems(caRequestId,
				userName, itemId, itemType, itemNumber, itemChange);

		// insert into CA_REQ_AFFECTED_WRK_LDC by getting rejection locationId, departmentId and centerId.
		processRejectWorkLDCToInsertCAAffectedLDC(caRequestId, userName,
				rejectLocationId, rejectDepartmentId, rejectCenterId);

		// insert into CA_REQ_AFFECTED_SUPPLIER by getting rejection supplierId.
		processRejectSupplierToInsertCAAffectedSupplier(caRequestId, userName,
				rejectSupplierId);

		// Refreshes the tool after the link and all affected-entity inserts.
		event.refreshTool();
	}

	/**
	 * An empty supplier id adds nothing. An existing supplier is not added twice.
	 */
	protected void processRejectSupplierToInsertCAAffectedSupplier(
			String caRequestId, String userName, String rejectSupplierId) {
		if (StringUtils.isNotEmpty(rejectSupplierId)) {
			boolean supplierExists = caRequestDao.selectSupplierExists(caRequestId, rejectSupplierId);
			if (!supplierExists) {
				caRequestDao.insertCARequestAffectedSuppliers(caRequestId, rejectSupplierId, userName);
			}
		}
	}

	protected void processRejectWorkLDCToInsertCAAffectedLDC(String caRequestId,
			String userName, String rejectLocationId,
			String rejectDepartmentId, String rejectCenterId) {
		// All three reject ids must be non-empty. A line with only a location, for example, adds
		// no work-location row.
		if (!StringUtils.isEmpty(rejectLocationId)
				&& !StringUtils.isEmpty(rejectDepartmentId)
				&& !StringUtils.isEmpty(rejectCenterId)) {
			boolean workLDCExists = caRequestDao.selectWorkLDCExists(caRequestId,rejectLocationId,rejectDepartmentId,rejectCenterId);
			if (!workLDCExists) {
				caRequestDao.insertCARequestAffectedWorkLDC(caRequestId, rejectLocationId, rejectDepartmentId, rejectCenterId, userName);
			}
		}
	}

	protected void processPartProcedureAndToolTypeItemToInsertCaRequestAttectedItems(
			String caRequestId, String userName, String itemId,
			String itemType, String itemNumber, String itemChange) {
		// "PART" and "Procedure" items go to the affected items by item id, and "TOOL" items go to
		// the affected tools by number and change. Any other type adds nothing.
		if (StringUtils.equalsIgnoreCase(itemType, "PART")
				|| StringUtils.equalsIgnoreCase(itemType, "Procedure")) {
			boolean itemExists = caRequestDao.selectCaRequestAffectedItemExists(caRequestId, itemId);
			if (!itemExists) {
				caRequestDao.insertCARequestAffectedItems(caRequestId, itemId, userName);
			}
		} else if (StringUtils.equalsIgnoreCase(itemType, "TOOL")) {
			boolean toolExists = caRequestDao.selectCaRequestAffectedToolExists(caRequestId, itemNumber, itemChange);
			if (!toolExists) {
				caRequestDao.insertCARrequestAffectedTools(caRequestId, itemNumber, itemChange, userName);
			}
		}
	}

	/**
	@razor-name RaisErrorForEmptyKeyFields
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-param discId {DISC_ID}
	@razor-param discLineNumber {DISC_LINE_NO}
	*/
	protected void raisErrorForEmptyKeyFields(String caRequestId,
			String discId, Number discLineNumber) {
		// A null line number counts as missing, as does an empty request or discrepancy id.
		if (StringUtils.isEmpty(caRequestId) || StringUtils.isEmpty(discId)
				|| (discLineNumber == null)) {
			message.raiseError("ORA-01400");
		}
	}


	/**@razor-name CopyCaRequest
	 */				
	private void copyCaRequest(String caId, String caRequestId) {
		
		// Copies the request into the CA. The description fields and rating ids are written onto
		// the CA, and then each affected list and the team are copied by the CA DAO using the
		// request id.
		String userName = ContextUtil.getUsername();
		
		// The description is read through the CA DAO, not through caRequestDao.selectCaRequest.
		Map issueDesc = caDao.selectCARequestDescription(caRequestId);
		
		String issueDescription = (String) issueDesc.get("ISSUE_DESC");
		String problemPhysicalEvidence = (String) issueDesc.get("PROB_PHYSICAL_EVIDENCE");
		String problemFirstObserved = (String) issueDesc.get("PROB_FIRST_OBSERVED");
		String problemOccuringTrend = (String) issueDesc.get("PROB_OCCURRING_TREND");
		String problemOccuringPlace = (String) issueDesc.get("PROB_OCCURRING_PLACES");
		String problemOccuredBefore = (String) issueDesc.get("PROB_OCCURED_BEFORE");
		String problemImpact = (String) issueDesc.get("PROB_IMPACT");
		String affectedByProblem = (String) issueDesc.get("AFFECTED_BY_PROBLEM");
		String riskLikelihoodRatId = (String) issueDesc.get("RISK_LIKELIHOOD_RAT_ID");
		String riskSeverityRatId = (String) issueDesc.get("RISK_SEVERITY_RAT_ID");
		String riskDetectRatId = (String) issueDesc.get("RISK_DETECTABILITY_RAT_ID");
		
		// The rating ids are copied as ids, so the CA refers to the same rating records.
		caDao.updateCaDescription(caId, problemPhysicalEvidence, problemFirstObserved, problemOccuringTrend, 
				problemOccuringPlace, problemOccuredBefore, problemImpact, affectedByProblem, riskLikelihoodRatId, 
				riskSeverityRatId, riskDetectRatId, issueDescription, userName);
		
		// Each insert copies from the request's rows. The order of these calls does not depend on
		// the description update above.
		caDao.insertCaAffectedCustomers(caId, userName, caRequestId);
		
		caDao.insertCaAffectedItems(caId, userName, caRequestId);
		
		caDao.insertCaAffectedTools(caId, userName, caRequestId);
		
		caDao.insertCaAffectedMachines(caId, userName, caRequestId);
		
		caDao.insertCaAffectedSuppliers(caId, userName, caRequestId);
		
		caDao.insertCaAffectedWorkLocation(caId, userName, caRequestId);
		
		caDao.insertCaTeamAssignment(caId, userName, caRequestId);
		
	}

	/**
	@razor-name ReopenCARequest
	@razor-param caRequestId {CA_REQUEST_ID} 
	@razor-return null
	*/
	public void reopenCARequest(String caRequestId) {
		
		// Reopening needs CA_REQUEST_REOPEN and puts the status back to "IN QUEUE" with null
		// notes. There is no check of the current status.
		String userName = ContextUtil.getUsername();
		
		// check user privilege for CA_REQUEST_REOPEN
		validator.checkUserPrivilege("CA_REQUEST_REOPEN");
		
		
		int updatedRecords = caRequestDao.updateCaRequest(userName, "IN QUEUE", null, caRequestId);
		// Zero rows means the request was not found.
		if (updatedRecords == 0) {
			message.raiseError("MFI_52925");
		}
		// Refresh follows the status change.
		event.refreshTool();
		
	}

	
	/**
	 * @razor-name SelectCaRequestMMObjects
	 */
	public List selectCaRequestMMObjects(String caRequestId, String refId, String udvSizeFlag) {
		
		List objects = new ArrayList();
		// An empty size flag defaults to "NORMAL" before the DAO query.
		if(StringUtils.isEmpty(udvSizeFlag)) {
			udvSizeFlag = "NORMAL";
		}
		objects = caRequestDao.selectCaRequestMMObjects(caRequestId, refId, udvSizeFlag);
		Map rec = new HashMap();
		String securityGroup = null;
		String alterationId = null;
		String objectTitle = "";
		String objectDatColId ="";
		// Each row is enriched in place with title, classification, launch method and extension
		// before the list is returned.
		for (int i=0; i<objects.size(); i++) {
			rec = (Map)objects.get(i);
			String objectId = (String) rec.get("OBJECT_ID");
			securityGroup = (String) rec.get("SECURITY_GROUP");
			String objectTag = (String) rec.get("OBJECT_TAG");
			
			// NumberUtils.createNumber returns null for a null string, so a row without OBJECT_REV
			// builds no new title.
			Number objectRevision = NumberUtils.createNumber((String) rec.get("OBJECT_REV"));
			// build the object title
			
			if(objectRevision!=null){
			// The title has the form "Tag : <tag>,Rev : <rev>". For example, tag "T1" and revision
			// 2 give "Tag : T1,Rev : 2".
			objectTitle = "Tag : "+objectTag +","+"Rev : "+objectRevision.toString();}
			objectDatColId = (String)rec.get("OBJECT_DAT_COL_ID");
			String fileName = (String) rec.get("OBJECT_REFERENCE");
			
			String acquireExpress = (String) rec.get("ACQUIRE_EXPRESS");
			// tag, revision and title are kept only for objects that are not express acquired
			// and whose tag differs from the object id
			if (!StringUtils.equalsIgnoreCase(acquireExpress, "Y")&& !StringUtils.equalsIgnoreCase(objectId, objectTag)) {
				rec.put("OBJECT_TAG", objectTag);
				// OBJECT_REV is replaced by the parsed Number, not the original string.
				rec.put("OBJECT_REV", objectRevision);
				rec.put("OBJECT_TITLE", objectTitle);
			} else {
				rec.put("OBJECT_TAG", null);
				rec.put("OBJECT_REV", null);
				rec.put("OBJECT_TITLE", null);
			}

			// REF_ID is overwritten with the caller's refId, which may be null when the query was
			// not filtered by it.
			rec.put("OBJECT_ID", objectId);
			rec.put("REF_ID", refId);
			rec.put("SECURITY_GROUP", securityGroup);
			rec.put("OBJECT_DAT_COL_ID", objectDatColId);
			
			// set the classification of DNC objects
			if (StringUtils.isNotEmpty(objectId)) {
				// The object's classification is looked up only for rows that carry an object id.
				Map objectClassificationMap = slideDao.selectObjectType(objectId);
				String internalFlag = (String) objectClassificationMap.get("INTERNAL_FLAG");
				String objectClassification = (String) objectClassificationMap.get("CLASSIFICATION");
				
				// Only "DNC" objects are reclassified. Internal ones become "Other" and external
				// ones stay "DNC", while other classifications keep what the row already had.
				if (StringUtils.equalsIgnoreCase(internalFlag, "Y") && StringUtils.equalsIgnoreCase(objectClassification, "DNC")) {
					rec.put("CLASSIFICATION", "Other");
				} else if (StringUtils.equalsIgnoreCase(internalFlag, "N") && StringUtils.equalsIgnoreCase(objectClassification, "DNC")) {
					rec.put("CLASSIFICATION", "DNC");
				}
			}
			
			// set the launchMethod to SaveToFile if the object is DNC
			
			if(StringUtils.equalsIgnoreCase((String)rec.get("CLASSIFICATION"), "DNC")) {
				rec.put("LAUNCH_METHOD", "SaveToFile");
			} else {
				rec.put("LAUNCH_METHOD", "");
			}

			if (StringUtils.isNotEmpty(fileName)) {
				// The extension is the text after the last '.'. "report.pdf" gives "pdf". A name
				// without a dot, for example "README", makes lastIndexOf return -1, so the whole
				// name is returned.
				int lastIndex = StringUtils.lastIndexOf(fileName,".");
				String extension = StringUtils.substring(fileName, lastIndex+1);
				rec.put("EXTENSION", extension);
			} else {
				rec.put("EXTENSION", null);
			}

		} 

		// An empty result returns one placeholder row with every column null except CA_REQUEST_ID
		// and REF_ID.
		if (objects.isEmpty()) {
			Map map = new HashMap();

			map.put("CA_REQUEST_ID", caRequestId);
			map.put("OBJECT_TYPE", null);
			map.put("OBJECT_ID", null);
			map.put("OBJECT_DAT_COL_ID", null);
			map.put("REF_ID", refId);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("OBJECT_NAME", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("LAST_ACTION", null);
			map.put("URL_PREFIX", null);
			map.put("URL_PARAMS", null);
			map.put("URL_SUFFIX", null);
			map.put("TEXT_DATA", null);
			map.put("BINARY_DATA", null);
			map.put("IMAGE", null);
			map.put("THUMBNAIL", null);
			map.put("SECURITY_GROUP", null);
			map.put("OBJECT_TITLE", null);
			map.put("EXTENSION", null);
			map.put("LAUNCH_METHOD", null);

			// The placeholder is added to the list returned by the DAO.
			objects.add(map);
		}
		return objects;
	}

	/**
	 * @razor-name InsertCaRequestMMObjects
	 * @razor-param caRequestId {}
	 * @razor-param refId {}
	 * @razor-param objectId {}
	 */
	public void insertCaRequestMMObjects(String caRequestId, String refId, String objectId, String blockId) {
		boolean caRequestTextExists = false;
		String userName = ContextUtil.getUsername();
		// The text check is skipped for an empty id, so a text row is inserted for whatever id was
		// passed.
		if (StringUtils.isNotEmpty(caRequestId)) {
			caRequestTextExists = caRequestDao.selectCaRequestTextExists(caRequestId);
		}
		// A text row with null text is created first when none exists, so the multimedia object is
		// attached to a request that has a text row.
		if (!caRequestTextExists) {
			caRequestDao.insertCaRequestText(caRequestId, userName, null);
		}

		// Generate sequence id to update OBJECT_DAT_COL_ID
		String objectDatColId = caRequestDao.selectCaRequestSequenceId();
		// Only the id, reference, object, block and sequence values are given. The revision-like
		// argument is fixed at 1 and the rest are null.
		caRequestDao.insertCaRequestMMObjects(caRequestId,refId,objectId,blockId,objectDatColId,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,NumberUtils.INTEGER_ONE,null);
	}

	/**
	 * @razor-name DeleteCaRequestMMObjects
	 */
	public void deleteCaRequestMMObjects(String caRequestId, String objectDatColId, String objectId, String refId) {
		// The DAO takes refId, objectId and objectDatColId in a different order from this method's
		// parameters.
		caRequestDao.deleteCaRequestMMObjects(caRequestId, refId,objectId,objectDatColId);

		// check for existence of reference to the object.
		boolean objectExists = caRequestDao.selectCaRequestMMObjectExists(caRequestId, refId);

		// raise error if no records exists
		if (!objectExists) {
			message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64");
		}
	}

	/**
	@razor-name InsertCaRequestTextObject
	@razor-param objectId {}
	@razor-return null
	*/
	public void insertCaRequestTextObject(String objectId, String language, String text) {

		// Passes null as the fourth argument to the text-object service.
		caRequestTextObject.insertCaRequestTextObject(objectId, language, text,null);        
	}

	/**
	@razor-name UpdateCaRequestTextObject
	@razor-param objectId {OBJECT_ID}
	@razor-param text {TEXT}
	@razor-return null
	*/
	public List updateCaRequestTextObject(String objectId, String language, String text) {

		// Returns the list from the text-object service unchanged.
		return caRequestTextObject.updateCaRequestTextObject(objectId, language, text, null);

	}


	/**
	@razor-name DeleteCaRequestTextObjectReferences
	@razor-param caRequestId {CA_REQUEST_ID}
	@razor-return null
	*/
	@Override
	public void deleteCaRequestTextObjectReferences(String caRequestId, boolean isCalledFromReconcile) {
		List referenceTextObjects = new ArrayList();

		// The reconcile flag is passed to the DAO to choose which referenced text objects are
		// returned.
		referenceTextObjects = caRequestDao.selectHtReferenceCaRequestTextObjects(caRequestId, isCalledFromReconcile);
		if (referenceTextObjects != null && !referenceTextObjects.isEmpty()) {
			// Text objects that the plan DAO reports as existing are removed from the list, and
			// only the remaining ones are deleted.
			List objectId = planDao.selectTextObjectExists(referenceTextObjects);   
			// removeAll compares elements with equals, so the plan DAO must return elements of the
			// same form as the DAO list.
			referenceTextObjects.removeAll(objectId); 
			if (referenceTextObjects.size() > 0) {
				htReferenceTextDao.deleteTextObject(referenceTextObjects);
			}
		}
	}

	/**
	@razor-name InsertCaRequestFilterContext
	@razor-param contextId {CONTEXT_ID}
	@razor-param userId {USER_ID}
	@razor-param caRequestId {CA_REQUEST_ID} 
	@razor-param lastFilter {LAST_FILTER}
	@razor-return null
	*/
	public void insertCaRequestFilterContext(String contextId, String userId, String caRequestId, String lastFilter) {

		// if userId is empty, set it to context user
		if (StringUtils.isEmpty(userId)) {
			// An empty userId falls back to the current user, so each filter context belongs to a
			// user.
			userId = ContextUtil.getUsername();
		}

		// checking existance of context info in CA_REQUEST_FILTER_CONTEXT
		boolean contextExists = caRequestDao.caRequestFilterContextExists(contextId,userId, caRequestId);
		if (contextExists) {

			// update the last filter,
			caRequestDao.updateCaRequestFilterContext(contextId, lastFilter, userId, caRequestId);
		} else {
			caRequestDao.insertCaRequestFilterContext(contextId,lastFilter, userId, caRequestId);
		}
	}

	/** MFI version of the SelectCaRequestMMObjects which returns details
	@razor-name SelectCaRequestIllusObjects
	@razor-param caRequestId {CA_REQUEST_ID} 
	@razor-param refId {REF_ID}
	@razor-param objectDatColId {OBJECT_DAT_COL_ID} 
	@razor-return null
	*/
	public List selectCaRequestIllusObjects(String caRequestId, String refId, String objectDatColId) {

		List objects = new ArrayList();

		// The illustration rows are read for the request, refId and OBJECT_DAT_COL_ID given.
		objects = caRequestDao.selectCaRequestIllusObjects(caRequestId, refId, objectDatColId);
		Map rec = new HashMap();
		String securityGroup = null;
		String alterationId = null;
		String objectTitle = "";

		// Only the first row is enriched. Any further rows are returned exactly as the DAO gave
		// them.
		if (CollectionUtils.isNotEmpty(objects)) {
			rec = (Map)objects.get(0);
			securityGroup = (String) rec.get("SECURITY_GROUP");
			String objectTag = (String) rec.get("OBJECT_TAG");
			Number objectRevision = NumberUtils.createNumber((String) rec.get("OBJECT_REV"));
			// The title is built from the revision, so it is built only when OBJECT_REV is
			// present on the first row.
			if(objectRevision!=null){
			objectTitle = "Tag : "+objectTag +","+"Rev : "+objectRevision.toString();}
			String acquireExpress = (String) rec.get("ACQUIRE_EXPRESS");
			String objectId = (String) rec.get("OBJECT_ID");
			String status = (String) rec.get("STATUS");
			// Tag, revision, title and status are kept only when the object is not
			// express-acquired and its id differs from its tag; otherwise all four are set to
			// null.
			if (!StringUtils.equalsIgnoreCase(acquireExpress, "Y")&& !StringUtils.equalsIgnoreCase(objectId, objectTag)) {
				rec.put("OBJECT_TAG", objectTag);
				rec.put("OBJECT_REV", objectRevision);
				rec.put("OBJECT_TITLE", objectTitle);
				rec.put("STATUS", status);
			} else {
				rec.put("OBJECT_TAG", null);
				rec.put("OBJECT_REV", null);
				rec.put("OBJECT_TITLE", null);
				rec.put("STATUS", null);
			}
			rec.put("SECURITY_GROUP", securityGroup);
		} else {
			// An empty result returns a single placeholder row with null tag, revision, security
			// group, title and status.
			Map map = new HashMap();
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("SECURITY_GROUP", null);
			map.put("OBJECT_TITLE", null);
			map.put("STATUS", null);

			objects.add(map);
		}
		return objects;
	}


	/**
	 * Setter injection for the event service used to refresh the tool, show UDVs and launch tools.
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * Setter for the main request DAO, which nearly every method depends on.
	 */
	public void setCaRequestDao(ICaRequestDao caRequestDao) {
		this.caRequestDao = caRequestDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * Setter for the message service that raises errors and builds field labels.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Setter for the generator behind the "CA_REQUEST_NO_GEN" request ids.
	 */
	public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
		this.autoNumberGenerator = autoNumberGenerator;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	/**
	 * Setter for the parser that splits the ';'-separated list inputs.
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setRiskLikelihoodRatDao(
			IRiskLikelihoodRatDao riskLikelihoodRatDao) {
		this.riskLikelihoodRatDao = riskLikelihoodRatDao;
	}

	public void setRiskSeverityRatDao(IRiskSeverityRatDao riskSeverityRatDao) {
		this.riskSeverityRatDao = riskSeverityRatDao;
	}

	public void setRiskDetectRatDao(IRiskDetectRatDao riskDetectRatDao) {
		this.riskDetectRatDao = riskDetectRatDao;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	/**
	 * Setter for the DAO that resolves location, department and center ids, and supplier ids by
	 * code.
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
		this.multiMediaObject = multiMediaObject;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setCaRequestTextObject(ICaRequestTextObject caRequestTextObject) {
		this.caRequestTextObject = caRequestTextObject;
	}

	/**
	 * Setter for the CA service that checks CA queue privileges before link and unlink.
	 */
	public void setCa(ICa ca) {
		this.ca = ca;
	}
}
