package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class PasteImpl implements IPaste {
	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IBuyoffRollup buyoffRollup = null;
	private IStepDao stepDao = null;
	private IHtReferenceText htReferenceText = null;
	private IOperationDao operationDao = null;
	
	/**
	 * Pastes the buyoffs from a work order operation to a plan operation.
     *
     * @param sourceReferenceId the source of the buyoff as a concatenated primary key.
     * @param sourceOrderId
     *   the source order id.
     * @param sourceOperationKey
     *   the source operation key. 
     * @param sourceStepKey
     *   the source step key.
     * @param destinationReferenceId
     *   the reference id of the buyoff destination.
     * @param destinationPlanId
     *   the destination plan id.
     * @param destinationPlanVersion
     *   the destination plan version.
     * @param destinationPlanRevision
     *   the destination plan revision. 
     * @param destinationPlanAlterations
     *   the destination plan alterations.
     * @param destinationOperationNumber
     *   the destination operation number.
     * @param destinationStepNumber
     *   the destination step number.
     * @param destinationBlockId
     *   the destination block id.
     *
     */
	protected void widBuyoffToPlan(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String destinationReferenceId, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOperationNumber, String destinationStepNumber, String destinationBlockId) {
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		String userName = ContextUtil.getUsername();
		String destinationBuyoffId = null;
		/**
		 * If there is a source step then there will be a destination step to be found or created.
		 */
		
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
	                destinationOperationNumber, destinationStepNumber, null, newStepKey, newStepUpdateNumber);
		
		//we also need the CROSS_ORDER_FLAG value from the operation table
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		
		/**
		 * If there are buyoff type records then we need to poll for the descriptions and we must insert those in the order they were found.
		 */
		List operationBuyoffDescriptionList = pasteDao.selectOperationBuyoffDescription(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
		ListIterator operationBuyoffDescriptionIterator = operationBuyoffDescriptionList.listIterator();
		while (operationBuyoffDescriptionIterator.hasNext()) {
			Map operationBuyoffDescriptionMap = (Map) operationBuyoffDescriptionIterator.next();
			String buyoffType = (String) operationBuyoffDescriptionMap.get("BUYOFF_TYPE");
			String buyoffCertificate = (String) operationBuyoffDescriptionMap.get("BUYOFF_CERT");
			String optionalFlag = (String) operationBuyoffDescriptionMap.get("OPTIONAL_FLAG");
			String ucfOperBuyoffVch1 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH1");
			String ucfOperBuyoffVch2 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH2");
			String ucfOperBuyoffVch3 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH3");
			String ucfOperBuyoffVch4 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4");
			String ucfOperBuyoffVch5 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH5");
			String ucfOperBuyoffVch6 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH6");
			String ucfOperBuyoffVch7 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH7");
			String ucfOperBuyoffVch8 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH8");
			String ucfOperBuyoffVch9 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH9");
			String ucfOperBuyoffVch10 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH10");
			String ucfOperBuyoffVch11 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH11");
			String ucfOperBuyoffVch12 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH12");
			String ucfOperBuyoffVch13 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH13");
			String ucfOperBuyoffVch14 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH14");
			String ucfOperBuyoffVch15 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH15");
			Number ucfOperBuyoffNum1 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM1");
			Number ucfOperBuyoffNum2 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM2");
			Number ucfOperBuyoffNum3 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM3");
			Number ucfOperBuyoffNum4 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM4");
			Number ucfOperBuyoffNum5 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM5");
			Date ucfOperBuyoffDate1 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE1");
			Date ucfOperBuyoffDate2 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE2");
			Date ucfOperBuyoffDate3 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE3");
			Date ucfOperBuyoffDate4 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE4");
			Date ucfOperBuyoffDate5 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE5");
			String ucfOperBuyoffFlag1 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG1");
			String ucfOperBuyoffFlag2 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG2");
			String ucfOperBuyoffFlag3 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG3");
			String ucfOperBuyoffFlag4 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG4");
			String ucfOperBuyoffFlag5 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG5");
			String ucfOperBuyoffVch2551 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_1");
			String ucfOperBuyoffVch2552 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_2");
			String ucfOperBuyoffVch2553 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_3");
			String ucfOperBuyoffVch40001 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4000_1");
			String ucfOperBuyoffVch40002 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4000_2");
			String buyoffTitle = (String)operationBuyoffDescriptionMap.get("BUYOFF_TITLE");
			Number displayLineNo= (Number)operationBuyoffDescriptionMap.get("DISPLAY_LINE_NO");
			
			//if optional flag is null or empty we'll set the default value of "N"
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			
			destinationBuyoffId = pasteDao.selectNextPasteSequence();
		
			pasteDao.insertStepBuyoff(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], destinationBuyoffId, userName,
				buyoffType, "OPEN", buyoffCertificate, crossOrderFlag, destinationReferenceId, optionalFlag, destinationBlockId,
				ucfOperBuyoffVch1, ucfOperBuyoffVch2, ucfOperBuyoffVch3, ucfOperBuyoffVch4, ucfOperBuyoffVch5, ucfOperBuyoffVch6, ucfOperBuyoffVch7,
                ucfOperBuyoffVch8, ucfOperBuyoffVch9, ucfOperBuyoffVch10, ucfOperBuyoffVch11, ucfOperBuyoffVch12, ucfOperBuyoffVch13, ucfOperBuyoffVch14,
                ucfOperBuyoffVch15, ucfOperBuyoffNum1, ucfOperBuyoffNum2, ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5, ucfOperBuyoffDate1,
                ucfOperBuyoffDate2, ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5, ucfOperBuyoffFlag1, ucfOperBuyoffFlag2, ucfOperBuyoffFlag3,
                ucfOperBuyoffFlag4, ucfOperBuyoffFlag5, ucfOperBuyoffVch2551, ucfOperBuyoffVch2552, ucfOperBuyoffVch2553,
                ucfOperBuyoffVch40001, ucfOperBuyoffVch40002, buyoffTitle, displayLineNo);
		}
	}
	
	/**
     * Pastes the buyoffs from a work order operation to a work order operation.
     *
     * @param sourceReferenceId the reference id of the buyoff source.
     * @param sourceOrderId
     *   the source order id.
     * @param sourceOperationKey
     *   the source operation key. 
     * @param sourceStepKey
     *   the source step key.
     * @param destinationReferenceId
     *   the reference id of the buyoff destination.
     * @param destinationBlockId
     *   the destination block id.
     * @param destinationOrderId
     *   the destination order id.
     * @param destinationOperationKey
     *   the destination operation key.
     * @param destinationStepKey
     *   the destination step key.
     *
     */
	protected void widBuyoffToWid(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, 
			String destinationReferenceId, String destinationBlockId, String destinationOrderId, Number destinationOperationKey, Number destinationStepKey) {
        //poll for information from the operation in the destination so we can create the new record
		Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderId, destinationOperationKey, new Integer(-1));
		String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		String destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);
		
		//we also need the CROSS_ORDER_FLAG value from the operation table
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		
		List operationBuyoffDescriptionList = pasteDao.selectOperationBuyoffDescription(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
		ListIterator operationBuyoffDescriptionIterator = operationBuyoffDescriptionList.listIterator();
		String destinationBuyoffId = null;
		List destinationBuyoffList = new ArrayList();
		String userName = ContextUtil.getUsername();
		while (operationBuyoffDescriptionIterator.hasNext()) {
			Map operationBuyoffDescriptionMap = (Map) operationBuyoffDescriptionIterator.next();
			String buyoffType = (String) operationBuyoffDescriptionMap.get("BUYOFF_TYPE");
			String buyoffCertificate = (String) operationBuyoffDescriptionMap.get("BUYOFF_CERT");
			String optionalFlag = (String) operationBuyoffDescriptionMap.get("OPTIONAL_FLAG");
			String ucfOperBuyoffVch1 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH1");
			String ucfOperBuyoffVch2 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH2");
			String ucfOperBuyoffVch3 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH3");
			String ucfOperBuyoffVch4 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4");
			String ucfOperBuyoffVch5 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH5");
			String ucfOperBuyoffVch6 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH6");
			String ucfOperBuyoffVch7 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH7");
			String ucfOperBuyoffVch8 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH8");
			String ucfOperBuyoffVch9 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH9");
			String ucfOperBuyoffVch10 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH10");
			String ucfOperBuyoffVch11 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH11");
			String ucfOperBuyoffVch12 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH12");
			String ucfOperBuyoffVch13 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH13");
			String ucfOperBuyoffVch14 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH14");
			String ucfOperBuyoffVch15 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH15");
			Number ucfOperBuyoffNum1 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM1");
			Number ucfOperBuyoffNum2 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM2");
			Number ucfOperBuyoffNum3 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM3");
			Number ucfOperBuyoffNum4 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM4");
			Number ucfOperBuyoffNum5 = (Number) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_NUM5");
			Date ucfOperBuyoffDate1 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE1");
			Date ucfOperBuyoffDate2 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE2");
			Date ucfOperBuyoffDate3 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE3");
			Date ucfOperBuyoffDate4 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE4");
			Date ucfOperBuyoffDate5 = (Date) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_DATE5");
			String ucfOperBuyoffFlag1 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG1");
			String ucfOperBuyoffFlag2 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG2");
			String ucfOperBuyoffFlag3 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG3");
			String ucfOperBuyoffFlag4 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG4");
			String ucfOperBuyoffFlag5 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_FLAG5");
			String ucfOperBuyoffVch2551 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_1");
			String ucfOperBuyoffVch2552 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_2");
			String ucfOperBuyoffVch2553 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH255_3");
			String ucfOperBuyoffVch40001 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4000_1");
			String ucfOperBuyoffVch40002 = (String) operationBuyoffDescriptionMap.get("UCF_OPER_BUYOFF_VCH4000_2");
			String buyoffTitle = (String)operationBuyoffDescriptionMap.get("BUYOFF_TITLE");
			Number displayLineNo= (Number)operationBuyoffDescriptionMap.get("DISPLAY_LINE_NO");
			//get the next sequence in the paste_sequence
			destinationBuyoffId = pasteDao.selectNextPasteSequence();
		
			//We put a default of "N" in the case of a null or empty flag
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			
			//we are keeping track of these buyoffs id's so we can create a serial record for them
			destinationBuyoffList.add(destinationBuyoffId);
			
			pasteDao.insertOperationBuyoff(destinationOrderId, destinationOperationKey, destinationStepKey, destinationBuyoffId, userName, 
	            	destinationOperationNumber, destinationStepNumber, buyoffType, 
	            	buyoffCertificate, destinationAlterationId, NumberUtils.INTEGER_ZERO, destinationBlockId, crossOrderFlag, destinationReferenceId, optionalFlag,
	            	ucfOperBuyoffVch1, ucfOperBuyoffVch2, ucfOperBuyoffVch3, ucfOperBuyoffVch4, ucfOperBuyoffVch5, ucfOperBuyoffVch6, ucfOperBuyoffVch7,
                    ucfOperBuyoffVch8, ucfOperBuyoffVch9, ucfOperBuyoffVch10, ucfOperBuyoffVch11, ucfOperBuyoffVch12, ucfOperBuyoffVch13, ucfOperBuyoffVch14,
                    ucfOperBuyoffVch15, ucfOperBuyoffNum1, ucfOperBuyoffNum2, ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5, ucfOperBuyoffDate1,
                    ucfOperBuyoffDate2, ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5, ucfOperBuyoffFlag1, ucfOperBuyoffFlag2, ucfOperBuyoffFlag3,
                    ucfOperBuyoffFlag4, ucfOperBuyoffFlag5, ucfOperBuyoffVch2551, ucfOperBuyoffVch2552, ucfOperBuyoffVch2553,
                    ucfOperBuyoffVch40001, ucfOperBuyoffVch40002, buyoffTitle, displayLineNo);
			
		}
		
		//we only want to actually paste the serial buyoffs if the operation status equals PENDING, ACTIVE or IN QUEUE
		if(SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING") || SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE") || (SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE")))
			{
			//we need to create all these serial level buyoffs in the destination
			//first, get all the serials for the destination so we can insert buyoffs for each of them
			List serialOperationDescriptionList = pasteDao.selectSerialOperationDescription(destinationOrderId, destinationOperationKey, new Integer (-1));
			ListIterator serialOperationDescriptionIterator = serialOperationDescriptionList.listIterator();
			while (serialOperationDescriptionIterator.hasNext()) 
				{
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
			
				String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				
				//for each of these serials we will insert a record for each of the buyoffs that are being pasted
				for (int i = 0; i < destinationBuyoffList.size(); i++)
					{
					pasteDao.insertSerialOperationBuyoff(destinationOrderId, destinationOperationKey, destinationStepKey, lotId, serialId, (String) destinationBuyoffList.get(i), 
							NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE, userName, "PENDING");
					}
			
				//a new record has been inserted that the rollup should catch.  This will change that serial status to START
				buyoffRollup.rollUpBuyoff(destinationOrderId, destinationOperationKey, lotId, serialId, "START");
				}
		
			
			}
		
	}
    	
}
