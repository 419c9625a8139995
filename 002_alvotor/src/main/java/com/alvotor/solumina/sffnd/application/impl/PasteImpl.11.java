package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class PasteImpl implements IPaste {

	/** Error Logger. */
	private Log logger = LogFactory.getLog(PasteImpl.class);

	private IPasteDao pasteDao = null;
	private IMessage message = null;
	private IBuyoffRollup buyoffRollup = null;
	private IStepDao stepDao = null;

	private IHtReferenceText htReferenceText = null;

	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;

	protected void planBuyoffToWid(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String destinationReferenceId, String destinationBlockId,
			String destinationOrderId, Number destinationOperationKey, Number destinationStepKey) {
		
		final String userName = ContextUtil.getUsername();
		String destinationBuyoffId = null;
		
		final Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderId, destinationOperationKey,
				new Integer(-1));
		final String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");		
		final String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");		
			
		// get the alteration
		final String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);

		final String destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);

		final Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		final String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		
		final List stepBuyoffDescriptionList = pasteDao.selectStepBuyoffDescription(sourceReferenceId, sourcePlanId,
				sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);

		final ListIterator stepBuyoffDescriptionIterator = stepBuyoffDescriptionList.listIterator();
		
		final List destinationBuyoffList = new ArrayList();
		while (stepBuyoffDescriptionIterator.hasNext()) {
			final Map stepBuyoffDescriptionMap = ((Map) stepBuyoffDescriptionIterator.next());
			final String buyoffType = (String) stepBuyoffDescriptionMap.get("BUYOFF_TYPE");
			final String buyoffCertificate = (String) stepBuyoffDescriptionMap.get("BUYOFF_CERT");
			String optionalFlag = (String) stepBuyoffDescriptionMap.get("OPTIONAL_FLAG");
			
			final String ucfOperBuyoffVch1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH1");
			final String ucfOperBuyoffVch2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH2");
			final String ucfOperBuyoffVch3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH3");
			final String ucfOperBuyoffVch4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4");
			final String ucfOperBuyoffVch5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH5");
			final String ucfOperBuyoffVch6 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH6");
			final String ucfOperBuyoffVch7 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH7");
			final String ucfOperBuyoffVch8 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH8");
			final String ucfOperBuyoffVch9 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH9");
			final String ucfOperBuyoffVch10 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH10");
			final String ucfOperBuyoffVch11 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH11");
			final String ucfOperBuyoffVch12 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH12");
			final String ucfOperBuyoffVch13 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH13");
			final String ucfOperBuyoffVch14 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH14");
			final String ucfOperBuyoffVch15 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH15");
			final Number ucfOperBuyoffNum1 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM1");
			final Number ucfOperBuyoffNum2 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM2");
			final Number ucfOperBuyoffNum3 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM3");
			final Number ucfOperBuyoffNum4 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM4");
			final Number ucfOperBuyoffNum5 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM5");
			final Date ucfOperBuyoffDate1 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE1");
			final Date ucfOperBuyoffDate2 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE2");
			final Date ucfOperBuyoffDate3 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE3");
			final Date ucfOperBuyoffDate4 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE4");
			final Date ucfOperBuyoffDate5 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE5");
			final String ucfOperBuyoffFlag1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG1");
			final String ucfOperBuyoffFlag2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG2");
			final String ucfOperBuyoffFlag3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG3");
			final String ucfOperBuyoffFlag4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG4");
			final String ucfOperBuyoffFlag5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG5");
			final String ucfOperBuyoffVch2551 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_1");
			final String ucfOperBuyoffVch2552 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_2");
			final String ucfOperBuyoffVch2553 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_3");
			final String ucfOperBuyoffVch40001 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_1");
			final String ucfOperBuyoffVch40002 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_2");
			final String buyoffTitle = (String) stepBuyoffDescriptionMap.get("BUYOFF_TITLE");
			final Number displayLineNo = (Number) stepBuyoffDescriptionMap.get("DISPLAY_LINE_NO");
			
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			
				destinationBuyoffId = pasteDao.selectNextPasteSequence();
				destinationBuyoffList.add(destinationBuyoffId);

				pasteDao.insertOperationBuyoff(destinationOrderId,
					destinationOperationKey, destinationStepKey, destinationBuyoffId, userName,
					destinationOperationNumber, destinationStepNumber, buyoffType, buyoffCertificate,
					destinationAlterationId, NumberUtils.INTEGER_ZERO, destinationBlockId,
					crossOrderFlag, destinationReferenceId, optionalFlag, ucfOperBuyoffVch1, ucfOperBuyoffVch2,
					ucfOperBuyoffVch3, ucfOperBuyoffVch4, ucfOperBuyoffVch5, ucfOperBuyoffVch6, ucfOperBuyoffVch7,
					ucfOperBuyoffVch8, ucfOperBuyoffVch9, ucfOperBuyoffVch10, ucfOperBuyoffVch11, ucfOperBuyoffVch12,
					ucfOperBuyoffVch13, ucfOperBuyoffVch14, ucfOperBuyoffVch15, ucfOperBuyoffNum1, ucfOperBuyoffNum2,
					ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5, ucfOperBuyoffDate1, ucfOperBuyoffDate2, 
					ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5, ucfOperBuyoffFlag1, ucfOperBuyoffFlag2,
					ucfOperBuyoffFlag3, ucfOperBuyoffFlag4, ucfOperBuyoffFlag5, ucfOperBuyoffVch2551, ucfOperBuyoffVch2552,
					ucfOperBuyoffVch2553, ucfOperBuyoffVch40001, ucfOperBuyoffVch40002, buyoffTitle, displayLineNo);
		}
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
		|| SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE")
		|| SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE")) {
		
		final List serialOperationDescription = pasteDao.selectSerialOperationDescription(
				destinationOrderId, destinationOperationKey, new Integer(-1));
			
		final ListIterator serialOperationDescriptionIterator = 
			serialOperationDescription.listIterator();
		
		while (serialOperationDescriptionIterator.hasNext()) {
			final Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator
					.next();
			final String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
			final String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");

				for (int i = 0; i < destinationBuyoffList.size(); i++) {
					pasteDao.insertSerialOperationBuyoff(destinationOrderId,
							destinationOperationKey, destinationStepKey, lotId, serialId,
							(String) destinationBuyoffList.get(i),
							NumberUtils.INTEGER_ONE,
							NumberUtils.INTEGER_ONE, userName,
							"PENDING");
				}
						
			buyoffRollup.rollUpBuyoff(destinationOrderId, 
					destinationOperationKey, lotId, serialId, "START");
			}
		}
	}

	protected void planToolToWid(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String destinationReferenceId, 
			String destinationBlockId, String destinationOrderId,
			Number destinationOperationKey, Number destinationStepKey) {
		
		final String userName = ContextUtil.getUsername();

		final Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderId,
				destinationOperationKey,
				new Integer(-1));
		
		final String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		final String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
				
		// get the alteration
		final String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId,destinationOperationKey);
	
		final String destinationStepNumber = operationDao.selectStepNumber(destinationOrderId,
			destinationOperationKey, destinationStepKey);				

		final Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId,
			destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);	
		final String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		final String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
				
		Number sourcePlanVersion = null;
		Number sourcePlanRevision = null;
		Number sourcePlanAlterations = null;

				
		final List planList = stepDao.selectPlanInfoFromTool(sourceReferenceId,
				sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, null);
				
		final ListIterator sourcePlanListIterator = planList.listIterator();
        
		if (sourcePlanListIterator.hasNext()) {
			Map partInformation = (Map) sourcePlanListIterator.next();
					
			sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
			sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
			sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
		}
			
		final boolean sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(destinationOrderId,
				sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations);
			
		try {

			pasteDao.copyToolsPlanToWid(destinationOrderId, destinationOperationKey,
					destinationStepKey, destinationOperationNumber, destinationStepNumber,
					destinationAlterationId, NumberUtils.INTEGER_ZERO,
					destinationBlockId, destinationReferenceId, userName,
					sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey,
					sourceStepUpdateNumber, orientationFlag, crossOrderFlag, sameMBomChgBomNoexists);
		
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_64C1FE11D4A34D818A15E6E3B9D6332D");
		}
		
		final Map orderInfoMap = orderDao.selectOrderDetails(destinationOrderId);
		final String destinationBuildItemNo = (String) orderInfoMap.get("PART_NO");
		final String destinationBuildItemChg = (String) orderInfoMap.get("PART_CHG");
		final String destinationBuildItemId = (String) orderInfoMap.get("ITEM_ID");

		final boolean isCopiedPartBuildItem = operationDao.isToolExistInOrdersParticularGrid(destinationOrderId,
				destinationBuildItemNo, destinationBuildItemChg, destinationOperationKey, destinationStepKey, 
				destinationReferenceId);

		// raise an error if the order's own build item was copied in as a tool
		if (isCopiedPartBuildItem) {
			message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
		}
		
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
		|| SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE")
		|| SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE")) {
			
			final List serialOperationDescription = pasteDao.selectSerialOperationDescription(
				destinationOrderId, destinationOperationKey, new Integer(-1));
		
			final ListIterator serialOperationDescriptionIterator = 
					serialOperationDescription.listIterator();
			
			final List toolsList = pasteDao.selectToolsInfo(destinationReferenceId,
					destinationOrderId, destinationOperationKey, destinationStepKey);
			
			while (serialOperationDescriptionIterator.hasNext()) {
				final Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				final Iterator tools = toolsList.iterator();

				final String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				final String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				while(tools.hasNext())
				{
					final Map tool = (Map) tools.next();
					pasteDao.insertSerialOperationTool(destinationOrderId, destinationOperationKey,
							destinationStepKey, lotId, serialId, (String) tool.get("TOOL_NO"), (String) tool.get("TOOL_CHG"), userName,
								(Number) tool.get("QTY"),"PENDING",
								NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE,
								(String) tool.get("TOOL_ID"));
				}
			}

		}
		
	}

	protected void planImageListToWid(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String destinationReferenceId, 
			String destinationBlockId, 	String destinationOrderId, Number destinationOperationKey, 
			Number destinationStepKey, Boolean sameBOMExists) {
		// Get the work in dispatch alteration
		final String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId,
				destinationOperationKey);

		try {
		 
			checkForIncompleteImageReference(sourceReferenceId, sourcePlanId, sourceOperationKey,
					 sourceStepKey, sourceStepUpdateNumber);

			pasteDao.copyImageListPlanToWid(destinationOrderId, destinationOperationKey,
					destinationStepKey, destinationReferenceId, destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					destinationBlockId, ContextUtil.getUsername(), sourceReferenceId,
					sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sameBOMExists);
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}

	}

	private void planTextImageListToWidText(String sourceReferenceId, String sourcePlanId, Number sourcePlanUpdtNo,
			String destinationReferenceId, String destinationBlockId, String destinationOrderId, Number sourceOperKey,
			Number sourceStepKey, Number sourceStepUpdtNo, String destinationTextType, Boolean sameBOMExists) {
		// Get the work in dispatch alteration
		final String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, null);

		try {

			checkForIncompleteImageReference(sourceReferenceId, sourcePlanId, sourceOperKey, sourceStepKey,
					sourceStepUpdtNo);

			pasteDao.copyImageListPlanTextToWidText(destinationOrderId, destinationReferenceId,
					destinationAlterationId, NumberUtils.INTEGER_ZERO, destinationBlockId,
					ContextUtil.getUsername(), sourceReferenceId, sourcePlanId, sourcePlanUpdtNo,
					sourceOperKey, sourceStepKey, sourceStepUpdtNo, destinationTextType, sameBOMExists);
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
	}
}
