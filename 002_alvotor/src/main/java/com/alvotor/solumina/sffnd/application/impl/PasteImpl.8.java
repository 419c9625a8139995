package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class PasteImpl implements IPaste {

    private Log logger = LogFactory.getLog(PasteImpl.class);
    private IPasteDao pasteDao = null;
    private IStepHelper stepHelper = null;
    private IMessage message = null;
    private IStepDao stepDao = null;
    private IPlanDao planDao = null;
    private IPlanOfd planOfd = null;
    private IStep step = null;
    private IBomDao bomDao = null;
    private ISlideDao slideDao = null;
    
    private void planToolToPlan(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
            Number sourceStepKey, Number sourceStepUpdateNumber, String destinationReferenceId,
            String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
            Number destinationPlanAlterations, String destinationOperationNumber, String destinationStepNumber,
            String destinationBlockId) {

        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];
        destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
        // start a step update on the destination plan
        Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion,
                destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
                null, newStepKey, newStepUpdateNumber);

        // get the cross order flag and the orientation flag for the destination
        // plan
        Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
        String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

        // get the source plan information from the tool grid
        List planList = stepDao.selectPlanInfoFromTool(sourceReferenceId, sourcePlanId, sourceOperationKey,
                sourceStepKey, sourceStepUpdateNumber, null);

        Number sourcePlanVersion = null;
        Number sourcePlanRevision = null;
        Number sourcePlanAlterations = null;

        ListIterator sourcePlanListIterator = planList.listIterator();
        if (sourcePlanListIterator.hasNext()) { // there is a row in the tool
                                                // grid
            // initialize the planversion, planrevision, planalterations
            Map partInformation = (Map) sourcePlanListIterator.next();
            sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
            sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
            sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
        } else {
            // there is no row in the tool grid, look for an authored line
            List authoredLineList = stepDao.selectExistingLineForGrid(sourcePlanId,
                    sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId, "TOOL");
            ListIterator authoredLineListIterator = authoredLineList.listIterator();
            if (authoredLineListIterator.hasNext()) { // there is an authored
                                                      // line
                // initialize the planversion, planrevision, planalterations
                Map authoredLineInformation = (Map) authoredLineListIterator.next();
                sourcePlanVersion = (Number) authoredLineInformation.get("PLAN_VERSION");
                sourcePlanRevision = (Number) authoredLineInformation.get("PLAN_REVISION");
                sourcePlanAlterations = (Number) authoredLineInformation.get("PLAN_ALTERATIONS");
            }

        }
        // check if the destination is based on the same bom as the source
        boolean sameBOMExists = stepDao.selectSameBOMExists(sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                sourcePlanAlterations, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                destinationPlanAlterations);

        // add step lines to the destination plan based on the step lines in
        // source plan if
        // sameBOMExists = true

        if (sameBOMExists) {
            String bomId = "";
            // get the Bom ID for the destination part number
            List planInfoList = planDao.selectPlanHeaderInformation(destinationPlanId,
                    destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations);

            ListIterator planInfoListIterator = planInfoList.listIterator();
            if (planInfoListIterator.hasNext()) {// plan exists
                Map row = (Map) planInfoListIterator.next(); // set row from
                                                             // the cursor
                bomId = (String) row.get("BOM_ID"); // change the value of bom id
            }

            // get the step lines for the source plan
            List stepLines = stepDao.selectStepLines(sourcePlanId, sourceOperationKey,
                    sourceStepKey, sourceStepUpdateNumber, sourceReferenceId);

            ListIterator stepLinesIter = stepLines.listIterator();

            while (stepLinesIter.hasNext()) {
                Map stepLineRow = (Map) stepLinesIter.next();
                // set the variables for the stepline here
                String bomLineNo = (String) stepLineRow.get("BOM_LINE_NO");
                String componentType = (String) stepLineRow.get("COMPONENT_TYPE");
                String stdItemId = (String) stepLineRow.get("STD_ITEM_ID");
                String partAction = (String) stepLineRow.get("PART_ACTION");

                // get the bom line for the bom id based on the bomLineNo
                String bomLineId = "";
                try {
                    Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
                    bomLineId = (String) bomLineMap.get("BOM_LINE_ID"); // set
                                                                        // the
                                                                        // bomLineId
                                                                        // variable
                                                                        // to
                                                                        // the
                                                                        // bomLineId
                                                                        // returned
                } catch (Exception e) {
                    // no bom line found, keep the empty bom line id
                    logger.debug(e.getMessage(), e);
                }

                // insert the step line in the destination plan
                step.insertStepLine(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
                        componentType, bomLineNo, destinationReferenceId, destinationBlockId, stdItemId, partAction,
                        bomLineId, bomId);
            }
        }
        try {
            pasteDao.copyToolsPlanToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
                    ContextUtil.getUsername(), destinationOperationNumber, destinationStepNumber,
                    destinationReferenceId, destinationBlockId, "Y", sourceReferenceId, sourcePlanId,
                    sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, orientationFlag, crossOrderFlag,
                    sameBOMExists);

        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_64C1FE11D4A34D818A15E6E3B9D6332D");
        }

        // raise an error if the destination build item already exists as a
        // tool in the step
        // get the part number, part change and item id for the destination
        // plan
        List planInfoList = planDao.selectPlanHeaderInformation(destinationPlanId, destinationPlanVersion,
                destinationPlanRevision, destinationPlanAlterations);

        Map planInfoMap = (Map) planInfoList.get(0);
        String destinationBuildItemNo = (String) planInfoMap.get("PART_NO");
        String destinationBuildItemChg = (String) planInfoMap.get("PART_CHG");
        String destinationBuildItemId = (String) planInfoMap.get("ITEM_ID");

        boolean isCopiedPartBuildItem = planDao.isToolExistInPlansParticularGrid(destinationPlanId,
                destinationBuildItemNo, destinationBuildItemChg, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
                destinationReferenceId);

        if (isCopiedPartBuildItem) {
            message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
        }

    }
    
    private void planImageListToPlan(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
            Number sourceStepKey, Number sourceStepUpdateNumber, String destinationReferenceId, String destinationPlanId,
            Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
            String destinationOperationNumber, String destinationStepNumber, String destinationBlockId,
            Number sourcePlanUpdateNumber, Boolean sameBOMExists) {

        Number[] newStepKey = new Number[1];
        Number[] newStepUpdateNumber = new Number[1];
        destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
        // start a step update on the destination plan
        Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion,
                destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
                null, newStepKey, newStepUpdateNumber); // begin update and get
                                                        // a new oper and step

        if (sameBOMExists) {
            String bomId = "";

            // get the Bom ID for the destination part number
            List planInfoList = planDao.selectPlanHeaderInformation(destinationPlanId,
                    destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations);

            ListIterator planInfoListIterator = planInfoList.listIterator();
            if (planInfoListIterator.hasNext()) {// plan exists
                Map row = (Map) planInfoListIterator.next(); // set row from
                                                             // the cursor
                bomId = (String) row.get("BOM_ID"); // change the value of bom id
            }

            // get the step lines for the source plan
            List stepLines = new ArrayList();
            if (sourceOperationKey != null && sourceStepKey != null) {
                stepLines = stepDao.selectStepLines(sourcePlanId, sourceOperationKey,
                        sourceStepKey, sourceStepUpdateNumber, sourceReferenceId);
            }
            else {
                stepLines = slideDao.selectPlanLines(sourcePlanId, sourcePlanUpdateNumber,
                        sourceReferenceId);
            }

            ListIterator stepLinesIter = stepLines.listIterator();

            while (stepLinesIter.hasNext()) {
                Map stepLineRow = (Map) stepLinesIter.next();
                // set the variables for the stepline here
                String bomLineNo = (String) stepLineRow.get("BOM_LINE_NO");
                String lineBlockId = (String) stepLineRow.get("BLOCK_ID");
                String stdItemId = (String) stepLineRow.get("STD_ITEM_ID");
                String partAction = (String) stepLineRow.get("PART_ACTION");

                // get the bom line for the bom id based on the bomLineNo
                String bomLineId = "";
                try {
                    Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
                    bomLineId = (String) bomLineMap.get("BOM_LINE_ID"); // set
                                                                        // the
                                                                        // bomLineId
                                                                        // variable
                                                                        // to
                                                                        // the
                                                                        // bomLineId
                                                                        // returned
                } catch (Exception e) {// no bom line found, keep the empty
                                       // bom line id
                    logger.debug(e.getMessage(), e);
                }

                // insert the step line in the destination plan
                step.insertStepLine(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
                        "ILLUSTRATION", bomLineNo, destinationReferenceId, lineBlockId, stdItemId,
                        StringUtils.defaultIfEmpty(partAction, "USE"), bomLineId, bomId);
            }
        }
        try {
            pasteDao.copyImageListPlanToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
                    ContextUtil.getUsername(), destinationReferenceId, destinationBlockId, sourceReferenceId,
                    sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
                    sourcePlanUpdateNumber, sameBOMExists);
        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
        }
    }
    
    private void planTextImageListToPlanText(String sourceReferenceId,
            String sourcePlanId, Number sourcePlanUpdateNumber,
            String destinationReferenceId, String destinationPlanId,
            String destinationBlockId, Number sourceOperKey,
            Number sourceStepKey, Number sourceStepUpdtNo,
            Number destinationPlanUpdtNo, Boolean sameBOMExists) {
        List planVersionRevisionAlterations = planDao
                .selectPlanVersionRevisionAlterations(destinationPlanId,
                        destinationPlanUpdtNo);
        Number destinationPlanVersion = NumberUtils.INTEGER_ZERO;
        Number destinationPlanRevision = NumberUtils.INTEGER_ZERO;
        Number destinationPlanAlterations = NumberUtils.INTEGER_ZERO;
        ListIterator planVersionRevisionAlterationsIterator = planVersionRevisionAlterations
                .listIterator();
        if (planVersionRevisionAlterationsIterator.hasNext()) {
            Map row = (Map) planVersionRevisionAlterationsIterator.next();
            destinationPlanVersion = (Number) row.get("PLAN_VERSION");
            destinationPlanRevision = (Number) row.get("PLAN_REVISION");
            destinationPlanAlterations = (Number) row.get("PLAN_ALTERATIONS");
        }

        Map planInfo = stepDao.selectItemInformation(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations);
        String partNumber = (String) planInfo.get("PART_NO");
        String partChange = (String) planInfo.get("PART_CHG");
        String itemType = (String) planInfo.get("ITEM_TYPE");
        String itemSubtype = (String) planInfo.get("ITEM_SUBTYPE");
        String program = (String) planInfo.get("PROGRAM");
        String bomId = (String) planInfo.get("BOM_ID");
        Number newPlanUpdateNumber;
        newPlanUpdateNumber = planOfd.startPlanUpdate(destinationPlanId,
                partNumber, itemType, itemSubtype, partChange, program,
                destinationPlanVersion, destinationPlanRevision,
                destinationPlanAlterations, "Step", null, null, null,
                null);

        if (sameBOMExists) {
            List planLines = new ArrayList();
            if (sourceOperKey != null && sourceStepKey != null) {
                planLines = stepDao.selectStepLines(sourcePlanId, sourceOperKey,
                        sourceStepKey, sourceStepUpdtNo, sourceReferenceId);
            }
            else {
                planLines = slideDao.selectPlanLines(sourcePlanId,
                        sourcePlanUpdateNumber, sourceReferenceId);
            }
            ListIterator planLinesItr = planLines.listIterator();
            while (planLinesItr.hasNext()) {
                Map planLineMap = (Map) planLinesItr.next();
                String bomLineNo = (String) planLineMap.get("BOM_LINE_NO");
                String lineBlockId = (String) planLineMap.get("BLOCK_ID");
                String stdItemId = (String) planLineMap.get("STD_ITEM_ID");
                String bomLineId = "";
                try {
                    Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
                    bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
                } catch (Exception e) {
                    // no bom line found, keep the empty bom line id
                    logger.debug(e.getMessage(), e);
                }

                slideDao.insertPlanLines(destinationPlanId,
                        newPlanUpdateNumber, destinationReferenceId,
                        lineBlockId, bomLineNo, stdItemId, bomLineId, bomId);
            }
        }
        try {
            pasteDao.copyImageListPlanTextToPlanText(destinationPlanId,
                    ContextUtil.getUsername(), destinationReferenceId,
                    destinationBlockId, sourceReferenceId, sourcePlanId,
                    sourcePlanUpdateNumber, sourceOperKey, sourceStepKey,
                    sourceStepUpdtNo, newPlanUpdateNumber, sameBOMExists);

        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
        }
    }

    
	
	protected void widToolToPlan(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
		    String destinationReferenceId, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
		    Number destinationPlanAlterations, String destinationOperationNumber, String destinationStepNumber,
		    String destinationBlockId) {
		
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		
		// start a step update on the destination plan
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion,
				destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
				null, newStepKey, newStepUpdateNumber); // begin update and get
														// a
														// new oper and step
		
		// get the cross order flag and the orientation flag for the destination
		// plan
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		boolean sameMBomChgBomNoexists;

		sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(sourceOrderId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations);
		
		try {
			pasteDao.copyToolsWidToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
					ContextUtil.getUsername(), destinationOperationNumber, destinationStepNumber, destinationReferenceId,
					destinationBlockId, "Y", sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey,
					orientationFlag, crossOrderFlag, sameMBomChgBomNoexists);

		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_64C1FE11D4A34D818A15E6E3B9D6332D");
		}
		
		// raise an error if the destination build item already exists as a
		// tool in the step
		// get the part number, part change and item id for the destination
		// plan
		List planInfoList = planDao.selectPlanHeaderInformation(destinationPlanId, destinationPlanVersion,
				destinationPlanRevision, destinationPlanAlterations);
		
		Map planInfoMap = (Map) planInfoList.get(0);
		String destinationBuildItemNo = (String) planInfoMap.get("PART_NO");
		String destinationBuildItemChg = (String) planInfoMap.get("PART_CHG");
		String destinationBuildItemId = (String) planInfoMap.get("ITEM_ID");
		
		boolean isCopiedPartBuildItem = planDao.isToolExistInPlansParticularGrid(destinationPlanId,
				destinationBuildItemNo, destinationBuildItemChg, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
				destinationReferenceId);
		
		if (isCopiedPartBuildItem) {
			message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
		}
	}
	
	
	
	protected void widImageListToPlan(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String destinationReferenceId, String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations, String destinationOperationNumber, String destinationStepNumber,
			String destinationBlockId, boolean isSameMBomExists) {
		
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		
		// start a step update on the destination plan
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion,
				destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
				null, newStepKey, newStepUpdateNumber); // begin update and get
														// a
														// new oper and step
		
		try {
			pasteDao.copyImageListWidToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
					ContextUtil.getUsername(), destinationReferenceId, destinationBlockId, sourceReferenceId,
					sourceOrderId, sourceOperationKey, sourceStepKey, isSameMBomExists);

		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
	}



	protected void widTextImageListToPlanText(String sourceReferenceId, String sourceOrderId, String destinationReferenceId,
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
			Number destinationPlanAlterations, String destinationBlockId, Number sourceOperationKey,
			Number sourceStepKey, String destinationTextType, boolean isSameMBomExists) {
		
		Number planUpdateNo;

		planUpdateNo = pasteDao.selectPlanUpdtNo(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations);

		String itemType = planDao.getPlanItemType(destinationPlanId, planUpdateNo);
		Number destPlanUpdateNumber = planOfd.startPlanUpdate(destinationPlanId, "0", itemType, "0", "0", "0",
				destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, null, null, null, null,
				null);
		try {
			pasteDao.copyImageListWidTextToPlanText(destinationPlanId, destPlanUpdateNumber,
					ContextUtil.getUsername(), destinationReferenceId, destinationBlockId, 
					sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationTextType, isSameMBomExists);

		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
	}


}
