package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class HtReferenceTextImpl implements IHtReferenceText {

	/**
	 * Components that may be contained within a reference text special variable.
	 */
	private static final String[] components = { "Buyoff", "Data Collection", "TOOL", "PART", "Illustration" };

	// ====== Injected Dependencies ======
	@Reference
	private IDiscrepancy discrepancy;
	@Reference
	private IFile file;

	// ====== global Variable ======
	private IStepBuyoffDao buyoffDao;
	private ICommunicationDao communicationDao;
	private IOperationDataCollectionDao dataCollectionDao;
	private IHtReferenceTextDao htReferenceTextDao;
	private IMessage message;
	private IStepDao stepDao;
	private IBuyoffDao widBuyoffDao;
	private IDataCollectionDao widDataCollectionDao;
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao;
	private ISlideDao slideDao;

	protected void deleteDiscPart(String discrepancyId, Number discrepancyLineNumber, String textType, String discItemRefTextReferenceId,
			String appendOrderId, Number appendOperationKey, Number appendStepKey) {

		// get all slide_info blobs that reference the part
		List slideInfoList = widOperationDao.selectSlideInformation(appendOrderId, appendOperationKey, appendStepKey, discItemRefTextReferenceId,
				"SFWID_OPER_ITEMS");
		for (Iterator slideInfoIterator = slideInfoList.listIterator(); slideInfoIterator.hasNext();) {
			Map slideInfoMap = (Map) slideInfoIterator.next();
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");

			// for each slide_info blob delete the part reference
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
			}
		}

		// The part rows of the appended order step go before the discrepancy reference text that
		// points to them.
		deleteWidParts(appendOrderId, appendOperationKey, appendStepKey, discItemRefTextReferenceId);
		htReferenceTextDao.deleteDiscrepancyItemHtReferenceText(discItemRefTextReferenceId, discrepancyId, discrepancyLineNumber, textType);
	}

	/**
	 * Removes the reference text records of a communication that its text no longer references.
	 */
	protected void checkCommunication(String communicationId) {

		final String text = communicationDao.selectCommunicationText(communicationId);
		// The image list is read before any deletion, so the multimedia references it names can
		// still be removed after the records are gone.
		final List communicationMMObjectImageList = communicationDao.selectCommTextMMObjectsImageList(communicationId, "RECONCILE");
		List communicationHtRefTextList = htReferenceTextDao.selectCommunicationHtReferenceTextInformation(communicationId);

		for (ListIterator communicationHtRefTextIterator = communicationHtRefTextList.listIterator(); communicationHtRefTextIterator.hasNext();) {

			Map row = (Map) communicationHtRefTextIterator.next();
			final String communicationHtRefTextReferenceId = (String) row.get("REF_ID");
			final String communicationHtRefTextObjectName = (String) row.get("OBJECT_NAME");
			final String communicationHtRefTextObjectId = (String) row.get("OBJECT_ID");
			final String textType = (String) row.get("TEXT_TYPE");
			// The text no longer contains this reference id, so the reference and its dependent
			// rows are removed; a reference still found anywhere in the text is kept.
			if (StringUtils.indexOf(text, communicationHtRefTextReferenceId) == -1) {
				// if there is a image and text object need to delete the table information also
				if (SoluminaUtils.stringEquals(communicationHtRefTextObjectName, "Udv")
						|| "SLIDE".equalsIgnoreCase(communicationHtRefTextObjectName)) {
					// delete communication mm object references
					communicationDao.deleteCommTextMMObjectsFromImageList(communicationId, null, null, communicationHtRefTextReferenceId);
				}

				if (StringUtils.equalsIgnoreCase("TextObject", communicationHtRefTextObjectName)) {

					// special case when deleting the text object to clean up the part refs
					discrepancy.deleteDiscItemDispInstrTextObjectReferences(communicationHtRefTextObjectId);
				}

				// delete 'this' text object reference.
				htReferenceTextDao.deleteCommunicationHtReferenceText(communicationHtRefTextReferenceId, communicationId, textType);
			}
		}
		// delete parent MM objects that have no comm references to them
		communicationDao.deleteCommMMObjectsWithNoReferences(communicationId);

		file.deleteAllMMHtrefObjetReference(communicationMMObjectImageList, null);

		// Validate that we do not leave any variable without component association
		if (htReferenceTextDao.selectCommHtReferenceTextWithoutComponentExists(communicationId, StringUtils.upperCase("Udv"),
				"PlanCommText")) {
			// raise an error!
			message.raiseError("MFI_0243FAE0748743829ACCFC8809A9E843");
		}
	}

	private boolean updateSuspectedComponentsInHTREF(ReconcileParam recParam) {
		boolean retVal = false;
		if (recParam.isPlanBlock()) {
			// We are updating the components of the master plan
			if (SoluminaUtils.stringEquals(recParam.blockId, "PlanText")) {
				// Validate suspect flags
				validatePlanComponentExistence(recParam, recParam.imageListUdv[0], "Illustration");

			} else {
				// Validate suspect flags
				validatePlanBuyoffExistence(recParam);
				validatePlanDataCollectionExistence(recParam);
				validatePlanComponentExistence(recParam, recParam.toolUdv[0], "TOOL");
				validatePlanComponentExistence(recParam, recParam.partUdv[0], "PART");
				validatePlanComponentExistence(recParam, recParam.imageListUdv[0], "Illustration");

				// Runs only after all validations, since each of them can raise an error first.
				updateSuspectedFlagPlan(recParam);
			}

		} else if (recParam.isOrderBlock()) {
			// We are updating the components of an order plan

			// Check for Illustrations
			if (SoluminaUtils.stringEquals(recParam.blockId, "OrderPlanText")) {
				// Order plan text blocks likewise only hold illustrations.
				validateOrderComponentExistence(recParam, "Illustration");
			} else {
				// Every component kind is validated before the suspect flags are cleared, so a
				// raised error stops the updates below.
				for (int i = 0; i < components.length; i++) {
					validateOrderComponentExistence(recParam, components[i]);
				}
				// Update all the buyoff and data collections records now associated to the order
				// with the new plan operations/steps

				retVal = widBuyoffDao.updateSuspectedBuyoffsToInsertedOrUpdated(recParam.orderId, recParam.operationKey, recParam.stepKey) > 0;
				widDataCollectionDao.updateSuspectedDataCollectionsToInsertedOrUpdated(recParam.orderId, recParam.operationKey, recParam.stepKey);
				htReferenceTextDao.updateSuspectedComponents(recParam.orderId, recParam.operationKey, recParam.stepKey, "TOOL");
				htReferenceTextDao.updateSuspectedComponents(recParam.orderId, recParam.operationKey, recParam.stepKey, "PART");

			}
		}
		return retVal;
	}

	// ------------------------------------
	// Reconciling HtReferenceText Components
	// ------------------------------------

	private void updateSuspectedFlagPlan(ReconcileParam recParam) {

		// Update all the buyoff and data collections records now associated to the plan
		// operations/steps
		buyoffDao.updateSuspectedBuyoffsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);
		dataCollectionDao.updateSuspectedDataCollectionsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);
		// Update all the tools/parts records now associated to the Plan operations/steps

		stepDao.updateToolsSuspectFlag(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, "N");
		stepDao.updatePartsSuspectFlag(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, "N");
		// Mark as updated Suspect MMObject (Illustrations)
		slideDao.updateSuspectedMMObjectsToInsertedOrUpdated(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB);

	}

	private void validateOrderComponentExistence(ReconcileParam recParam, String component) {
		// A component name not handled below leaves both udvs null.
		String[] udvs = new String[2];

		if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			udvs[0] = recParam.widDataCollectionUdv[0];
			udvs[1] = recParam.widDataCollectionUdv[1];

		} else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			udvs[0] = recParam.widBuyoffUdv[0];
			udvs[1] = recParam.widBuyoffUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			udvs[0] = recParam.widToolUdv[0];
			udvs[1] = recParam.widToolUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "PART")) {
			udvs[0] = recParam.widPartUdv[0];
			udvs[1] = recParam.widPartUdv[1];
		} else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			udvs[0] = recParam.widImageListUdv[0];
			udvs[1] = recParam.widImageListUdv[1];
		}

		// With neither operation key nor step key the block belongs to the order header, so the
		// order-level query is used instead of the operation/step one.
		if (recParam.operationKey == null && recParam.stepKey == null) {
			if (htReferenceTextDao.selectOrderTextWithoutComponentExists(recParam.orderId, recParam.blockId, udvs[0], udvs[1])) {
				// raise an error!
				message.raiseError("MFI_51442");
			}

		} else {
			if (htReferenceTextDao.selectOrderOperationTextWithoutComponentExists(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.blockId,
					udvs[0], udvs[1], component)) {
				// raise an error!
				message.raiseError("MFI_51442");
			}
		}

	}

	private void validatePlanComponentExistence(ReconcileParam recParam, String udv, String component) {
		if (recParam.operationKey == null && recParam.stepKey == null) {
			if (htReferenceTextDao.selectHtReferenceTextWithoutComponentExists(recParam.planId, recParam.planUpdateNumber,
					StringUtils.upperCase("Udv"), recParam.blockId, udv)) {
				// raise an error!
				message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
			}

		} else {
			if (htReferenceTextDao.selectHtReferenceTextWithoutComponentExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, StringUtils.upperCase("Udv"), recParam.blockId,
					udv, recParam.level2Table, component)) {
				// raise an error!
				message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
			}
		}
	}

	private void validatePlanDataCollectionExistence(ReconcileParam recParam) {

		if (htReferenceTextDao.selectHtReferenceTextWithoutDataCollectionExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
				recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB,
				StringUtils.upperCase("Udv"), recParam.blockId, recParam.dataCollectionUdv[0], recParam.level2Table)) {
			// raise an error!
			message.raiseError("MFI_51442");

		}
	}

	private void validatePlanBuyoffExistence(ReconcileParam recParam) {

		if (htReferenceTextDao.selectHtReferenceTextWithoutBuyoffExists(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
				recParam.stepUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, StringUtils.upperCase("Udv"), recParam.blockId,
				recParam.buyoffUdv[0], recParam.level2Table)) {
			// raise an error!
			message.raiseError("MFI_51442");

		}
	}

	private void checkTextComponentsOfPlanBlock(ReconcileParam recParam) {

		boolean isCurrentPass = true;
		Map<String, List> lists = null;
		// The current pass gives the text the component markers are checked against; lists stays
		// null when that pass returns no row, and then the second loop does not run at all.
		ListIterator currentIter = getUdvTextSubVariables(recParam, isCurrentPass).listIterator();
		// only the first text row of the current pass is checked
		if (currentIter.hasNext()) {
			Map udvTextSubVariableText = (Map) currentIter.next();
			String text = (String) udvTextSubVariableText.get("TEXT");
			lists = prebuild(recParam, "PLAN");

			checkForComponentInPlanBlock(recParam, text, lists.get("Buyoff"), recParam.buyoffUdv[0], "Buyoff");
			checkForComponentInPlanBlock(recParam, text, lists.get("TOOL"), recParam.toolUdv[0], "TOOL");
			checkForComponentInPlanBlock(recParam, text, lists.get("PART"), recParam.partUdv[0], "PART");
			checkForDataCollectionInPlanBlock(recParam, text, lists.get("Data Collection"));
		}

		isCurrentPass = false;
		// The non-current pass is checked against the reference ids gathered from the current
		// pass, so every text row of it must still contain each of those ids.
		for (ListIterator udvTextSubVariablesIter = getUdvTextSubVariables(recParam, isCurrentPass).listIterator(); udvTextSubVariablesIter.hasNext()
				&& lists != null;) {
			Map map = (Map) udvTextSubVariablesIter.next();
			String text = (String) map.get("TEXT");

			checkComponentRefidOfPlanBlock(lists, text, "Buyoff");
			checkComponentRefidOfPlanBlock(lists, text, "Data Collection");
			checkComponentRefidOfPlanBlock(lists, text, "TOOL");
			checkComponentRefidOfPlanBlock(lists, text, "PART");
			checkComponentRefidOfPlanBlock(lists, text, "Illustration");
		}

	}

	private void checkComponentRefidOfPlanBlock(Map<String, List> lists, String text, String component) {

		// Every reference id collected for the component must appear somewhere in the text;
		// prebuild puts a list for every entry of components, so lists.get never returns null
		// here.
		for (Iterator i = lists.get(component).iterator(); i.hasNext();) {
			String elem = (String) i.next();

			if (!StringUtils.contains(text, elem)) {
				message.raiseError("MFI_500E366F8D150F38E0440003BA041A64", component, elem);
			}
		}
	}

	private void checkForDataCollectionInPlanBlock(ReconcileParam recParam, String text, List dataCollections) {

		// check that the data collection variables in the text refer to known data collections
		int nextReferenceIndex = 0;
		boolean exit = true;
		// The loop runs while occurrences remain and no match has been found; exit turns false
		// either when the text has no more markers or as soon as one marker's @CONTROL value is in
		// the list, so later markers are not checked after the first match.
		for (int i = 1; nextReferenceIndex >= 0 && exit; i++) {
			// Finds the i-th occurrence of the data collection variable marker; -1 once no further
			// occurrence exists, which ends the loop.
			nextReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + recParam.dataCollectionUdv[0] + "(", i);
			if (nextReferenceIndex == -1) {
				exit = false;
			}
			if (exit) {
				if (nextReferenceIndex >= 0 && !dataCollections.isEmpty()) {
					int leftParenIndex = StringUtils.indexOf(text, "(", nextReferenceIndex);
					// The right parenthesis is searched from the marker start, not from the left
					// parenthesis; with a marker such as <IMG "X(@CONTROL=A)" the two searches
					// give the same result as long as no ')' appears between the marker and its
					// '('.
					int rightParenIndex = StringUtils.indexOf(text, ")", nextReferenceIndex);
					String textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);

					String dataCollectionId = getVariableValue(textSubstring, "@CONTROL");
					for (int j = 0; j < dataCollections.size(); j++) {
						String widDataCollectionId = (String) dataCollections.get(j);
						if (SoluminaUtils.stringEquals(widDataCollectionId, dataCollectionId)) {
							exit = false;
						}
					}
					if (!dataCollections.contains(dataCollectionId)) {
						message.raiseError("MFI_51442");
					}
				} else {
					// Reached when the text holds a data collection variable but the block has no
					// data collection reference ids at all.
					message.raiseError("MFI_70FFA33369E8484CAA8BDD48CA4546C9");
				}
			}
		}
	}

	private void checkForComponentInPlanBlock(ReconcileParam recParam, String text, List list, String udv, String component) {
		int nextReferenceIndex = 0;
		boolean exit = true;
		for (int i = 1; nextReferenceIndex >= 0 && exit; i++) {
			// Same scan as for data collections: each occurrence of <IMG "udv( is examined in turn
			// until one references a known component or none remain.
			nextReferenceIndex = StringUtils.ordinalIndexOf(text, "<IMG \"" + udv + "(", i);
			if (nextReferenceIndex == -1) {
				exit = false;
			}
			if (exit) {
				if (nextReferenceIndex >= 0 && !list.isEmpty()) {
					final int leftParenIndex = StringUtils.indexOf(text, "(", nextReferenceIndex);
					// Here the right parenthesis is searched from the left one, so the substring
					// is exactly the argument list between the pair.
					final int rightParenIndex = StringUtils.indexOf(text, ")", leftParenIndex);
					final String textSubstring = StringUtils.substring(text, leftParenIndex + 1, rightParenIndex);

					String value = getVariableValue(textSubstring, "@CONTROL");
					for (int j = 0; j < list.size(); j++) {
						if (SoluminaUtils.stringEquals((String) list.get(j), value)) {
							exit = false;
						}
					}
					// A marker whose @CONTROL value is not among the block's reference ids raises
					// an error even when it is the first one examined.
					if (!list.contains(value)) {
						message.raiseError("MFI_500E366F8D0B0F38E0440003BA041A64", component);
					}
				} else {
					// The text uses this component's variable while the block has no reference ids
					// for the component, so the error names the component in lower case.
					message.raiseError("MFI_1083", StringUtils.lowerCase(component));
				}
			}
		}
	}

	private List selectAllPlanTextComponentReferenceIds(ReconcileParam recParam, String component) {

		List allComponentsReferenceIds;
		if (SoluminaUtils.stringEquals(StringUtils.upperCase("Step"), recParam.level2Table)) {
			allComponentsReferenceIds = htReferenceTextDao.selectAllStepTextComponentReferenceIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.blockId, component);
		} else {
			allComponentsReferenceIds = htReferenceTextDao.selectAllOperTextComponentReferenceIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
					recParam.stepUpdNoDB, recParam.operUpdNoDB, recParam.blockId, recParam.textType, component);
		}
		return allComponentsReferenceIds;
	}

	private List selectAllOrderTextComponentReferenceIds(ReconcileParam recParam, String component) {
		return htReferenceTextDao.selectAllOrderComponentsReferenceIds(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.blockId,
				recParam.textType, component);
	}

	/**
	 * Builds, for each entry of components, the list of REF_ID values referenced by the block,
	 * read from plan or order tables depending on type; any other type reuses the empty list for
	 * every component.
	 */
	private Map<String, List> prebuild(ReconcileParam recParam, String type) {
		Map<String, List> result = new HashMap<String, List>();
		boolean allListAreEmpty = true;
		List l = new ArrayList();
		for (int i = 0; i < components.length; i++) {
			if (SoluminaUtils.stringEquals(type, "PLAN")) {
				l = selectAllPlanTextComponentReferenceIds(recParam, components[i]);
			} else if (SoluminaUtils.stringEquals(type, "ORDER")) {
				l = selectAllOrderTextComponentReferenceIds(recParam, components[i]);
			}
			// allListAreEmpty is accumulated from the raw rows before they are reduced to REF_ID
			// values.
			allListAreEmpty &= l.isEmpty();
			l = extractValuesList(l, "REF_ID");
			result.put(components[i], l);
		}
		return result;
	}

	private List getUdvTextSubVariables(ReconcileParam recParam, boolean extend) {
		List udvTextSubVariablesList;
		if (recParam.operationKey == null && recParam.stepKey == null) {
			udvTextSubVariablesList = htReferenceTextDao.selectUdvTextSubVariables(recParam.planId, recParam.planUpdateNumber, recParam.textType,
					recParam.level2aTable, extend);
		} else {
			udvTextSubVariablesList = htReferenceTextDao.selectUdvTextSubVariables(recParam.planId, recParam.operationKey, recParam.textType, recParam.level2aTable,
					recParam.blockId, recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, extend);
		}
		return udvTextSubVariablesList;
	}

	/**
	 * Checks an order block in two passes: the first text row of the current pass must use each
	 * component variable with known reference ids, and the first row of the other pass must still
	 * contain every id found.
	 */
	private void checkTextComponentsOfOrderBlock(ReconcileParam recParam) {

		String textType = recParam.textType;
		boolean isCurrentPass = true;
		Iterator it = htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey, textType, isCurrentPass).iterator();
		Map<String, List> lists = null;
		if (it.hasNext()) {
			final Map map = (Map) it.next();
			final String text = (String) map.get("TEXT");
			lists = prebuild(recParam, "ORDER");
			checkForComponentInOrderBlock(recParam.widBuyoffUdv, text, lists.get("Buyoff"), "Buyoff");
			checkForComponentInOrderBlock(recParam.widDataCollectionUdv, text, lists.get("Data Collection"), "Data Collection");
			checkForComponentInOrderBlock(recParam.widToolUdv, text, lists.get("TOOL"), "TOOL");
			checkForComponentInOrderBlock(recParam.widImageListUdv, text, lists.get("Illustration"), "Illustration");
			checkForComponentInOrderBlock(recParam.widPartUdv, text, lists.get("PART"), "PART");
		}
		isCurrentPass = false;
		it = htReferenceTextDao.selectOrderText(recParam.orderId, recParam.operationKey, recParam.stepKey, textType, isCurrentPass).iterator();
		// only the first text row of the previous pass is checked
		if (it.hasNext() && lists != null) {
			Map map = (Map) it.next();
			String text = (String) map.get("TEXT");

			for (int i = 0; i < components.length; i++) {
				checkComponentRefidOfPlanBlock(lists, text, components[i]);
			}
		}
	}
}
