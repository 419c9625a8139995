/*
 * Creates the product accountability information (PAI) inspection step for an inspection order and
 * checks its collected data. createPAIInspectionStep acts only for the PPV-FULL and PPV-PARTIAL
 * order types. It inserts the step, then the order item, then one inspection item per entry of the
 * static paiStepInspectionItems list, in list order. Each item's frequency and sample size come
 * from a global configuration value and the order quantity. verifyPAIInspItemDataCollection, for
 * the same two order types, sets a user message when the material or process name item has no
 * value for a unit and occurrence.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfsqa.application.IPAIInspectionItems;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.ISamplingDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class PAIInspectionItems implements IPAIInspectionItems {

	/**
	 * These four collaborators are injected through the setters at the bottom and stay null until
	 * set, so every public method needs them wired before it is called.
	 */
	private IInspectionOrderDao inspectionOrderDao = null;
	private ISamplingDao samplingDao = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	private IMessage message = null;
	
	@Reference
	private IOperationDataCollectionDao operationDataCollectionDao = null;
		
	@Reference	
	private IGlobalConfigurationDao globalConfigurationDao = null;	

	/**
	 * Built once when the class loads and shared by every instance; insertPaiInspectionItems walks
	 * it in insertion order, so the order of the add calls below is the order in which items are
	 * created.
	 */
	protected static final List<Map<String, Object>> paiStepInspectionItems = new ArrayList<Map<String, Object>>();
	/**
	 * One step identifier is passed both to the step insert and to every item insert, which ties
	 * the items to that step.
	 */
	private static String inspectionStepId = "PRODUCT_ACCOUNTABILITY_INFORMATION";
	
    /**
     * Static configured list of inspection items for the PAI inspection step
     */
    static 
    {
    	// Each map holds four keys that insertPaiInspectionItems reads: NAME, INSP_ITEM_SEQ_NO, DC
    	// (the data collection type, also used to look up the unit of measure), and
    	// DEFAULT_FREQUENCY ("Y" takes the configured frequency, anything else takes 1).
    	Map<String, Object> baselinePartNo01 = new HashMap<String, Object>();
    	Map<String, Object> materialOrProcessName02 = new HashMap<String, Object>();
    	Map<String, Object> specificationNo03 = new HashMap<String, Object>();
    	Map<String, Object> code04 = new HashMap<String, Object>();
    	Map<String, Object> specialProcessSupplierCode05 = new HashMap<String, Object>();
    	Map<String, Object> customerApprovalVerification06 = new HashMap<String, Object>();
    	Map<String, Object> certificateOfConformanceNo07 = new HashMap<String, Object>();
    	Map<String, Object> functionTestProcedureNo08 = new HashMap<String, Object>();
    	Map<String, Object> acceptanceReportNo09 = new HashMap<String, Object>();
    	Map<String, Object> comments10 = new HashMap<String, Object>();
    	
    	baselinePartNo01.put("NAME", "PAI_BASELINE_PART_NO");
    	baselinePartNo01.put("INSP_ITEM_SEQ_NO", 1);
    	baselinePartNo01.put("DC", "Text Entry");
    	baselinePartNo01.put("DEFAULT_FREQUENCY", "N");  
    	
    	materialOrProcessName02.put("NAME", "PAI_MATERIAL_OR_PROCESS_NAME");
    	materialOrProcessName02.put("INSP_ITEM_SEQ_NO", 1);
    	materialOrProcessName02.put("DC", "Text Entry");
    	materialOrProcessName02.put("DEFAULT_FREQUENCY", "Y");  
    	
    	specificationNo03.put("NAME", "PAI_SPECIFICATION_NUMBER");
    	specificationNo03.put("INSP_ITEM_SEQ_NO", 2);
    	specificationNo03.put("DC", "Text Entry");
    	specificationNo03.put("DEFAULT_FREQUENCY", "Y");  
    	
    	code04.put("NAME", "PAI_CODE");
    	code04.put("INSP_ITEM_SEQ_NO", 2);
    	code04.put("DC", "Text Entry");
    	code04.put("DEFAULT_FREQUENCY", "Y");  
    	
    	specialProcessSupplierCode05.put("NAME", "PAI_SPECIAL_PROCESS_SUPPLIER_CODE");
    	specialProcessSupplierCode05.put("INSP_ITEM_SEQ_NO", 2);
    	specialProcessSupplierCode05.put("DC", "Text Entry");
    	specialProcessSupplierCode05.put("DEFAULT_FREQUENCY", "Y");  
    	
    	customerApprovalVerification06.put("NAME", "PAI_CUSTOMER_APPROVAL_VERIFICATION");
    	customerApprovalVerification06.put("INSP_ITEM_SEQ_NO", 2);
    	// This is the only entry whose data collection type is not "Text Entry", so its unit of
    	// measure lookup uses a different key.
    	customerApprovalVerification06.put("DC", "Customer Approval");
    	customerApprovalVerification06.put("DEFAULT_FREQUENCY", "Y");  
    	
    	certificateOfConformanceNo07.put("NAME", "PAI_CERTIFICATE_OF_CONFORMANCE_NUMBER");
    	certificateOfConformanceNo07.put("INSP_ITEM_SEQ_NO", 2);
    	certificateOfConformanceNo07.put("DC", "Text Entry");
    	certificateOfConformanceNo07.put("DEFAULT_FREQUENCY", "Y"); 
    	
    	functionTestProcedureNo08.put("NAME", "PAI_FUNCITON_TEST_PROCEDURE_NUMBER");
    	functionTestProcedureNo08.put("INSP_ITEM_SEQ_NO", 2);
    	functionTestProcedureNo08.put("DC", "Text Entry");
    	functionTestProcedureNo08.put("DEFAULT_FREQUENCY", "N"); 
    	
    	acceptanceReportNo09.put("NAME", "PAI_ACCEPTANCE_REPORT_NUMBER");
    	acceptanceReportNo09.put("INSP_ITEM_SEQ_NO", 2);
    	acceptanceReportNo09.put("DC", "Text Entry");
    	acceptanceReportNo09.put("DEFAULT_FREQUENCY", "N"); 
    	
    	comments10.put("NAME", "PAI_COMMENTS");
    	comments10.put("INSP_ITEM_SEQ_NO", 2);
    	comments10.put("DC", "Text Entry");
    	comments10.put("DEFAULT_FREQUENCY", "N");
        	
        paiStepInspectionItems.add(baselinePartNo01);
        paiStepInspectionItems.add(materialOrProcessName02);
        paiStepInspectionItems.add(specificationNo03);
        paiStepInspectionItems.add(code04);
        paiStepInspectionItems.add(specialProcessSupplierCode05);
        paiStepInspectionItems.add(customerApprovalVerification06);
        paiStepInspectionItems.add(certificateOfConformanceNo07);
        paiStepInspectionItems.add(functionTestProcedureNo08);
        paiStepInspectionItems.add(acceptanceReportNo09);
        paiStepInspectionItems.add(comments10);
    }
    
	@Override
	public void createPAIInspectionStep(String inspectionOrderId, String inspectionOrderType, String itemId, Number inspectionOrderQuantity, String userName)
	{				
		// The check ignores case, so "ppv-full" also qualifies; any other type, including null,
		// returns without writing anything.
		if(StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-FULL") || StringUtils.equalsIgnoreCase(inspectionOrderType, "PPV-PARTIAL"))
		{
			// The step row has to exist before the order item and the inspection items that refer
			// to the same step identifier are inserted.
			inspectionOrderDao.insertInspectionOrderSteps(inspectionOrderId, inspectionStepId, "PAI", "PENDING", getStepExecutionOrder(inspectionOrderId), "N", "Y", "Y", "Y", userName);
			
			inspectionOrderDao.insertInspectionOrderItem(inspectionOrderId, inspectionStepId, itemId, "PENDING", inspectionOrderQuantity, userName);
			
			insertPaiInspectionItems(inspectionOrderId, itemId, inspectionOrderQuantity, userName, inspectionStepId);
		}
	}
	
	protected Number getStepExecutionOrder(String inspectionOrderId)
	{
		// Query to get the new step execution order; defaults when none is found
		List<Map<String, Number>> paiStepExecutionOrder = inspectionOrderDao.selectPaiStepExeOrder(inspectionOrderId);
		
		// An empty result gives 0.0001; otherwise NEW_EXE_ORDER is taken from the first row only.
		return CollectionUtils.isEmpty(paiStepExecutionOrder) ? new Double(0.0001) : paiStepExecutionOrder.get(0).get("NEW_EXE_ORDER");
	}	
	
	protected void insertPaiInspectionItems(String inspectionOrderId, String itemId, Number inspectionOrderQuantity, String userName, String inspectionStepId)
	{
		// The sampling plan details are read once per call, and the same AQL and sample rule id
		// are stored on every item.
		Map samplingDetails = samplingDao.selectSamplingPlanDetails("NO SAMPLING - ALL");
		Number aqlNoSamplingPlanAll = (Number) samplingDetails.get("AQL");
		String samplingRuleId = (String) samplingDetails.get("SAMPLE_RULE_ID");

	    // The configured frequency is read once as a string and parsed only for items flagged "Y".
	    // A missing or non-numeric value throws NumberFormatException at the second list entry,
	    // after the first entry ("N") has already been inserted.
	    String globalFrequencyValue = globalConfigurationDao.selectParameterValue("FOUNDATION", "PAI_INSPECTION_ITEM_FREQUENCY");

		for (Map<String, Object> inspItems : paiStepInspectionItems)
		{
			String inspectionItemNameId = (String) inspItems.get("NAME");
			Number inspItemSeqNo = (Number) inspItems.get("INSP_ITEM_SEQ_NO");
			String dataCollectionType = (String) inspItems.get("DC");
			String defaultFrequencyFlag = (String) inspItems.get("DEFAULT_FREQUENCY");
						
	    	// Each item gets its own identifier from the DAO sequence, taken inside the loop.
	    	String inspectionItemId = inspectionOrderDao.selectNextInspectionOrderSequence();
					
			Map unitOfMeasure = operationDataCollectionDao.selectStdDatColUom(dataCollectionType);
			
			// Example: if the global value is "3", items flagged "Y" get frequency 3 and items
			// flagged "N" get 1.
			Number frequency = SoluminaUtils.stringEquals(defaultFrequencyFlag, "Y") ? Integer.parseInt(globalFrequencyValue) : NumberUtils.INTEGER_ONE.intValue();
			// Both factors are truncated to int. With an order quantity of 5 and frequency 3 the
			// sample size is 15; a quantity of 2.7 counts as 2.
			Number sampleSize = inspectionOrderQuantity.intValue() * frequency.intValue();
			
			inspectionOrderDao.insertPaiInspectionItems(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemNameId, "N/A", "Y", samplingRuleId, userName, (String)unitOfMeasure.get("UOM"), 
					dataCollectionType, aqlNoSamplingPlanAll, inspectionOrderQuantity, sampleSize, NumberUtils.INTEGER_ZERO, inspItemSeqNo, frequency);
		}
	}
	
	@Override
	public void verifyPAIInspItemDataCollection(String inspectionOrderId, String inspectionOrderType, String inspectionItemId, String unitId, Number occurrence) {
	
		// Unlike createPAIInspectionStep, this check uses SoluminaUtils.stringEquals rather than a
		// case-insensitive comparison.
		if(SoluminaUtils.stringEquals(inspectionOrderType, "PPV-FULL") 
				|| SoluminaUtils.stringEquals(inspectionOrderType, "PPV-PARTIAL")) {
	    	boolean dcValueNotExistsForMaterialOrProcessName = inspectionOrderDao.isDCValueNotExistsForProcessNameWithSameOccurrence(inspectionOrderId, "PAI_MATERIAL_OR_PROCESS_NAME", unitId, occurrence, inspectionItemId);
			if(dcValueNotExistsForMaterialOrProcessName) {
				// The method sets a user message rather than raising an error, so the caller's
				// flow carries on after the message.
				message.setUserMessage("MFI_D68866033424495C99FDB34463C31753");
			}
		}	
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	// Setters
	///////////////////////////////////////////////////////////////////////////////////////

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao)
	{
		this.inspectionOrderDao = inspectionOrderDao;
	}	
	
	public void setSamplingDao(ISamplingDao samplingDao)
	{
		this.samplingDao = samplingDao;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence)
	{
		this.soluminaSequence = soluminaSequence;
	}
	
	public void setOperationDataCollectionDao(IOperationDataCollectionDao operationDataCollectionDao)
	{
		this.operationDataCollectionDao = operationDataCollectionDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) 
	{
		this.globalConfigurationDao = globalConfigurationDao;
	}
}
