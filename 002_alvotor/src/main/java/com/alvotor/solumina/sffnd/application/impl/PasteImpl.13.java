package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PasteImpl implements IPaste {
	private IStepHelper stepHelper = null;
	private IPasteDao pasteDao = null;
	private IStepDao stepDao = null;

	/**
	 * Copies the data collections of a source order step into a new step update of the destination plan.
	 */
	protected void widDataCollectionToPlan(final String sourceReferenceId, final String sourceOrderId, final Number sourceOperationKey, final Number sourceStepKey, final String destinationReferenceId, final String destinationPlanId, final Number destinationPlanVersion, final Number destinationPlanRevision, final Number destinationPlanAlterations, final String destinationOperationNumber, String destinationStepNumber, final String destinationBlockId) {
		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];

		String userName = ContextUtil.getUsername();

		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		final Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber, null, newStepKey, newStepUpdateNumber);
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG"); // taken from the destination plan operation
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG"); // taken from the destination plan operation

		List operationDataCollectionDescriptionList = pasteDao.selectOperationDataCollectionDescription(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);

		boolean variableExists = false;

		for (ListIterator operationDataCollectionDescriptionIterator = operationDataCollectionDescriptionList.listIterator(); operationDataCollectionDescriptionIterator.hasNext(); ) {
			final Map serialOperationDescriptionMap = (Map) operationDataCollectionDescriptionIterator.next();
			final String dataCollectionId = (String) serialOperationDescriptionMap.get("DAT_COL_ID");
			final String stdDataCollectionId = (String) serialOperationDescriptionMap.get("STD_DATCOL_ID");
			final String dataCollectionCertificate = (String) serialOperationDescriptionMap.get("DAT_COL_CERT");
			final String dataCollectionTitle = (String) serialOperationDescriptionMap.get("DAT_COL_TITLE");
			final String dataCollectionUnitOfMeasurement = (String) serialOperationDescriptionMap.get("DAT_COL_UOM");
			final String upperLimit = (String) serialOperationDescriptionMap.get("UPPER_LIMIT");
			final String lowerLimit = (String) serialOperationDescriptionMap.get("LOWER_LIMIT");
			final String targetValue = (String) serialOperationDescriptionMap.get("TARGET_VALUE");
			final Number displayLineNumber = (Number) serialOperationDescriptionMap.get("DISPLAY_LINE_NO");
			String optionalFlag = (String) serialOperationDescriptionMap.get("OPTIONAL_FLAG");
			final String variableName = (String) serialOperationDescriptionMap.get("VARIABLE_NAME");
			final String visibility = (String) serialOperationDescriptionMap.get("VISIBILITY");
			final Number numberDecimalDigits = (Number) serialOperationDescriptionMap.get("NUM_DECIMAL_DIGITS");
			final String calculatedDataColletionFlag = (String) serialOperationDescriptionMap.get("CALC_DC_FLAG");
			final String ucfOperDcVch1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH1");
			final String ucfOperDcVch2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH2");
			final String ucfOperDcVch3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH3");
			final String ucfOperDcVch4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH4");
			final String ucfOperDcVch5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH5");
			final String ucfOperDcVch6 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH6");
			final String ucfOperDcVch7 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH7");
			final String ucfOperDcVch8 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH8");
			final String ucfOperDcVch9 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH9");
			final String ucfOperDcVch10 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH10");
			final String ucfOperDcVch11 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH11");
			final String ucfOperDcVch12 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH12");
			final String ucfOperDcVch13 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH13");
			final String ucfOperDcVch14 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH14");
			final String ucfOperDcVch15 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH15");
			final Number ucfOperDcNum1 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM1");
			final Number ucfOperDcNum2 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM2");
			final Number ucfOperDcNum3 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM3");
			final Number ucfOperDcNum4 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM4");
			final Number ucfOperDcNum5 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM5");
			final Date ucfOperDcDate1 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE1");
			final Date ucfOperDcDate2 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE2");
			final Date ucfOperDcDate3 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE3");
			final Date ucfOperDcDate4 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE4");
			final Date ucfOperDcDate5 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE5");
			final String ucfOperDcFlag1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG1");
			final String ucfOperDcFlag2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG2");
			final String ucfOperDcFlag3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG3");
			final String ucfOperDcFlag4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG4");
			final String ucfOperDcFlag5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG5");
			final String ucfOperDcVch2551 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_1");
			final String ucfOperDcVch2552 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_2");
			final String ucfOperDcVch2553 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_3");
			final String ucfOperDcVch40001 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH4000_1");
			final String ucfOperDcVch40002 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH4000_2");
			final String resultId = (String) serialOperationDescriptionMap.get("RESULT_ID");
			final String templateFileId = (String) serialOperationDescriptionMap.get("TEMPLATE_FILE_ID");

			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

			final String destinationDataCollectionId = pasteDao.selectNextPasteSequence();

			pasteDao.insertStepDataCollection(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, destinationReferenceId, stdDataCollectionId, dataCollectionCertificate, dataCollectionTitle, dataCollectionUnitOfMeasurement, displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, userName, destinationBlockId, variableName, visibility, numberDecimalDigits,
					calculatedDataColletionFlag, ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, resultId, templateFileId);

			pasteDao.insertStepDataCollectionLimit(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, "0", userName, upperLimit, lowerLimit, targetValue);

			pasteDao.copyOperationDataCollectionFormulaDescriptionToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, sourceOrderId, sourceOperationKey, sourceStepKey, dataCollectionId);

			pasteDao.copyOperationDataCollectionFormulaVariableToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, sourceOrderId, sourceOperationKey, sourceStepKey, dataCollectionId);

		}
	}

}
