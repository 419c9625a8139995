package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for work orders and the plan data they are built from. Callers depend only on these
 * signatures, so any change must be made in every implementation too.
 */
public interface IOrderDao {
	
	/**
	 * Returns how many lots at the site carry this description, so zero means the description is
	 * not yet used.
	 */
	public int selectLotDescriptionCount(String lotDescription, String site);
	
	/**
	 * API for Select Plan Information for Plan Effectivity
	 * 
	 * @param site, partNumber and effectivityDate
	 */
	public Map selectPlanEffectivityInformation(String site, String partNumber,
			Date effectivityDate);
	
	/**
	 * API for Select Plan Units for Plan Effectivity
	 * 
	 * @param site, partNumber and planId
	 */
	public Map selectPlanEffectivityUnits(String site, String partNumber,
			String planId);

	/**
	 * API for Select Plan Units Numbers for Plan Effectivity
	 * 
	 * @param site, partNumber, planId
	 * 
	 */
	public Map selectPlanEffectivityUnitsNumbers(String site, String partNumber,
			String planId);
	
	/**
	 * Counts serial records for the part at the site. A count above zero lets callers treat the
	 * part as having serials without loading them.
	 */
	public int selectSerialCount(String siteId, String partNumber);
	
	/**
	 * gets the Order Count with order number
	 * @param orderNumber
	 * @param site
	 * @return
	 */
	public int selectOrderCount( String orderNumber, String site);
	/**
	 * Counts lot records for the part at the site, the lot counterpart of selectSerialCount.
	 */
	public int selectLotCount(String siteId, String partNumber);
	
	
	/**
	 * gets the plan information
	 * @param planId, planVersion, planRevision, planAlterations
	 * @return Map<String, Object>
	 */
	public Map<String, Object> selectPlanInformation(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	/**
	 * gets true if effectivity type is numeric
	 * @param planId
	 * @return boolean
	 */
	public boolean selectEffectivityIsNumber(String planId);
	
	/**
	 * gets the plan information
	 * @param planId, planVersion, planRevision, planAlterations
	 * @return Map
	 */
	public Map selectPlan(String planId, Number planVersion, Number planRevision, Number planAlterations);
	/**
	 * gets true if the part is a standard part
	 * @param partNumber, site
	 * @return boolean
	 */
	public boolean selectIsStandardPart(String partNumber, String site);
	/**
	 * Gets Instructions Type From Plan
	 * @param planId
	 * @return String
	 */
	public String selectInstructionsTypeFromPlan( String planId);
	/*** Insert new order for Order tool
	 * @param site
	 * @param partNumber
	 * @param revision
	 * @param planNumber
	 * @param lineNumber
	 */
	public void insertOrder(String site, String partNumber, String orderNumber, 
		Number revision, Number planNumber, Number sequence, Number lineNumber, String orderType, String orderStatus,
		String flowType, String description, Number Final_Quantity, String safety_critical, String safetySignature, 
		Date start_date, Date complete_date, String workCenter, String alias_sysid, String Mass, String Notes, 
		String Batch, String Cost_Center, String Organization, String Project, 
		String OE_Number, String Target_Task, 
		String Source_Task, String WBS_Element_Number, String POD_ID, String Estimated_Actual_Work, 
		String Estimated_Actual_Minutes, String Execution_Mass_Balance, String Disposition, 
		String Material_Disposition, String Mass_Balance_Loss_Quantity_or_Percent, String Parent_Part, 
		String Parent_Part_Operation, String Labor_Transfer_Successful, String Job_Step, String Comments, String Floor_Label,
		String Footprint, String Published, String Phase, String Alternates_Revision, String Learning_Type, 
		Number Target_Project_ID, Number Source_Project_ID, String PMO, String PMO_Category, 
		String Site_Code, String Site_Origin, String Density_Units, Number Process_Yield, Number Business_Entity_id, String MasterDataVersion,
		String OrderDescription, String OrderType, String LastAction, String POD, String UnitType, String CusomerName, String Orientation, String CustomerSite, 
		String StatusText, String OrderText, String OrderClass, String OrderModel, Number Final_Quantity_prev, Number Final_Quantity_next,
		Number PlannerId, Date Manufacturing_Date, Date Mfg_Date_of_Next_Operation, Date Mfg_Date_of_Final_Operation,
		Date Snapshot_Date, Date DateTime, String Test,String TestFormat,String TestFormatVersion,   
    	String TestResultID, String TestResult, String sub_partnum, String sub_revision, String partnum_description, String RTWFlag, 
    	String Plant, String Application, String Customer, String ErrorExport, String StatusExport, String ORUser,
	    String ALTReffernce, String GridCommitFail, String Notes_2, Number Parent_Part_Rev, 
		Number Parent_Part_Alt_Rev, Number Parent_Part_Plan_Number, Date ReportingDate, Date ORSubmitDate,
	    Date SumbitDate_C, Date S95PublishDate, Date S95LastupdateDate, 
	    String Predecessor, String Successor, String MaterialRelease, String ResultingQualityMesage,
	    String ImpactedQualityMessage, String PReleaseRule, String NowSpiRemHeader, String NowSpiRemFooter, String NowSpi, 
	    boolean iSAdoc, 
	    String RemhaderField1, String RemhaderField2, String RemhaderField3, String RemhaderField4, String RemFooterField1, 
	    String RemFooterField2, String RemFooterField3, String RemFooterField4, String RemFooterField5, String RemFooterField6, 
	    String RemFooterField7, String RemFooterField8, String RemFooterField9, String RemFooterField10,
	    String RemFooterField11, String RemFooterField12, String RemFooterField13, String RemFooterField14);

	/**
	 * Links a text entry to the plan at the given site. The three identifiers are passed
	 * unchanged.
	 */
	public void insertPlanText( String site, String planID, String TextId);
	
	/**
	 * Copies standard text from one plan to another under the new link id, so the caller must
	 * supply an id that is not already used on the target plan.
	 */
	public void insertCopyStandardText(String toPlanID, String fromPlanID, Number newLinkID);

	/**
	 * Copies an order node from one line number to another within the order. The overload with an
	 * alias list narrows the copy, so the two forms are not interchangeable.
	 */
	public void insertCopyOrderNode(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo, Number toOrderSeq);
	
	/**
	 * Same copy as the form without a list, but restricted by the given alias identifiers.
	 */
	public void insertCopyOrderNode(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo, Number toOrderSeq, List alias_sysid);
	
	/**
	 * Copies the links of an order node. It takes the same arguments as insertCopyOrderNode, so
	 * call it after that method so the target node already exists.
	 */
	public void insertCopyOrderLinks(String site, String toOrderID, Number fromOrderLineNo, Number toOrderLineNo, Number toOrderSeq);
	
	/**
	 * Inserts the order operation to the work order text.
	 * 
	 * @param orderID
	 * @param link_id
	 */

	public void insertWorkOrderOperationText(String orderID, Number link_id);

	/**
	 * Inserts the order operation/step to the work order text.
	 * @param orderID
	 * @param link_id
	 * @param linkseq
	 */
	
	public void insertWorkOrderStepText(String orderID, Number link_id, Number linkseq);
	
	/**
	 * Returns hold records for a lot of a part at a site. An empty list means no hold was found.
	 */
	public List selectItemHoldInformation(String site, String partNumber, String lotNumber);
	
	/**
	 * Inserts into order validation
	 * 
	 * @param orderID
	 */
	
	public void createOrderValidationCheck(String orderID);
	
	
	/**
	 * gets slides for the plan
	 * 
	 * @param planId, planUpdateNumber
	 * @return slide list
	 */
	public List selectSlides( String planId, Number planUpdateNumber);
	
	/**
	 * gets true if there is any media attached
	 * 
	 * @param planId, planUpdateNumber
	 */
	public boolean selectPlanTextMMObjects( String planId, Number planUpdateNumber);
	
	/**
	 * inserts into widText table from imageList
	 * 
	 * @param planID, site, textId, revision, planNumber, sequence, linkID, objectId
	 */
	public void insertImageListPlanTextToWidText( String planID,String site, String TextId,
			Number revision, Number planNumber, Number sequence, Number linkID, String objectId);
	
	/** 
	 * Updates the order last action and changed by.
	 * 
	 * @param orderId
	 * @param action
	 * @param changedBy
	 */
	public int updateorderLastAction( String orderId, String action, String changedBy);
	
	/**
	 * Returns the newest plan version and revision for the site as a single row map.
	 */
	public Map selectLatestPlanVersionRevision( String site);
	
	/**
	 * The effectivityNull argument picks how plans with no effectivity are handled. The
	 * four-argument overload leaves that argument out.
	 */
	public List selectPlansPartWithEffectivity(String partnum, Number revision, Number PlanNumber, Number plansequenceint, String effectivityNull);
	
	/**
	 * Same lookup as the five-argument form, without the effectivity filter argument.
	 */
	public List selectPlansPartWithEffectivity(String partnum, Number revision, Number PlanNumber, Number plansequenceint);
	
	/**
	 * Records that an inspection order relates to a work order number at the site.
	 */
	public void insertRelatedOrderInformation(String inspectionOrderId, String orderNumber, String siteCode);
	
	/**
	 * Reads one named parameter value for the site, returned as a string whatever the stored type.
	 */
	public String selectParameterValue(String moduleName, String parameterName);
	
	/**
	 * Stores the inspection order id on an order. The returned row count is zero when no order
	 * matches.
	 */
	public int updateOrderInspectionOrderId(String orderId, String inspectionOrderId);
	
	/**
	 * select plan information for the inspection order
	 */
	public Map selectPlanInformationForMfgInspectionOrder(String orderId);
	 
	/**
	 * get TextId from Imported order/operation/step 
	 */
	public List selectObjectIdFromTextData(String textData);
	
	/**
	 * get HTRef From PlanText 
	 */
	public List selectPlanHTReferenceText(String planId, Number planUpdateNumber);
	
	/**
	 * Reports whether a task group that is not obsolete still refers to an obsolete standard
	 * operation in the order.
	 */
	public boolean isNonObsoleteTaskGroupHasObsoleteStdOper(String orderId, Number lotNumber, Number orderNumber, Number orderType);

}
