package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class HtReferenceTextImpl implements IHtReferenceText {
	private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);
	
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IMessage message = null;
	private IOrderDao orderDao = null;
	private ICDCVariableDao sfwidCdcVariableDao = null;
	private IStepDao stepDao = null;
	private IBuyoffDao widBuyoffDao = null;
	private IDataCollectionDao widDataCollectionDao = null;
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
	private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;
	
	@Reference
	private com.alvotor.solumina.sfwid.dao.IStepDao sfwidStepDao = null;
	
	@Reference
	private com.alvotor.solumina.sfpl.application.IFile file = null;
	
	private boolean isToolUrlPrefix(String urlPrefix) {
		return ("MFI_1002548".equals(urlPrefix) || "OB1_100084".equals(urlPrefix));
	}
	private boolean isPartUrlPrefix(String urlPrefix) {
		return ("MFI_1002608".equals(urlPrefix) || "OB1_100085".equals(urlPrefix)
			|| "MFI_5204EA26C66E24D0E0440003BA041A64".equals(urlPrefix));
	}
	private boolean isIllustrationUrlPrefix(String urlPrefix) {
		return ("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2".equals(urlPrefix) || "MFI_B5AADED3AC164051B5A40B9249045E42".equals(urlPrefix));
	}
	
	/**
	 * Reconciles an order operation/step text block after edits: removes every control whose
	 * reference text row is marked DELETED, then the reference rows themselves. Returns true only
	 * when at least one buyoff was removed, so the caller knows a buyoff rollup is needed.
	 */
	protected boolean checkOrderRefrences(ReconcileParam recParam) {
		//These are all of the deleted order operation reference text records in the database
		List widReferenceTextInformation = widOperationDao.selectWidOperationReferenceTextWithBuyoffsAndDataCollections(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), recParam.getTextType(), "DELETED");	
		// Captured before deleteOrderHtRefRecords removes the DELETED rows, since this query
		// filters on the same DELETED status and would find nothing afterwards.
		List orderOperStepMMObjectImageList = sfwidStepDao.selectHtReferenceOperationTextObjects(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), "DELETED");
		// Must run first: every delete step below reads only the id lists this call fills in
		// recParam.
		addControlRefIdToReconcileParams(recParam, widReferenceTextInformation);//sorts the reference ids into the lists of recParam
		// Buyoffs go first; an accepted buyoff raises MFI_56620 before any data collection, tool
		// or part has been touched.
		boolean rollupBuyoff = deleteWidBuyoffs(recParam);
		deleteWidDataCollection(recParam);
		deleteWidTools(recParam);
		deleteWidParts(recParam);
		deleteWidImageListAndSlide(recParam);
		deleteStandardText(recParam);

		// Reference text rows are removed only after the controls that point at them, so a raised
		// error in any earlier step leaves the DELETED rows in place to be reconciled again.
		deleteOrderHtRefRecords(recParam);
		removeSlideReferencesFromOrderOperControls(recParam);
		updateOrderStdTextVariables(recParam);
		
		// Uses the list captured at the start; re-querying here would return nothing because the
		// DELETED rows are already gone.
		file.deleteAllMMHtrefObjetReference(orderOperStepMMObjectImageList, null);
		
		return rollupBuyoff;
	}
	
	/**
	 * Skipped when there is no order id or no level-2 table. The table name has "ORDER TEXT"
	 * turned into "ORDER" before it is passed to the DAO, so both spellings reach the same delete.
	 */
	protected void deleteStandardText(ReconcileParam recParam) {
		if (!StringUtils.isEmpty(recParam.orderId) && !StringUtils.isEmpty(recParam.level2Table)) {
			htReferenceTextDao.deleteOrderStandardTextWithNoReference(recParam.orderId, recParam.operationKey, 
					recParam.level2Table.replace("ORDER TEXT", "ORDER"));
		}
	}
	
	/**
	 * Runs after the DELETED rows are removed, so only surviving Udv references that have no
	 * sub-variable are found. An empty default value stops the reconcile with MFI_67146 instead of
	 * inserting a blank.
	 */
	protected void updateOrderStdTextVariables(ReconcileParam recParam) {
		//Inserts default values for the sub variables that are missing from
		//standard text pasted into the text block.
		String refObjectType = "Udv";
		// Any reference text carrying one of these URL prefixes is treated as standard text by the
		// query below.
		String oldUrlPrefixes[] = {"MFI_7772", "MFI_7762", "MFI_2010713", "MFI_7579"};
		String stdTextRefId;
		List widRefTextSubVariables =  htReferenceTextDao.selectWidOperationReferenceTextWithNoSubVariables(recParam.orderId, recParam.operationKey, recParam.stepKey, StringUtils.upperCase(refObjectType), oldUrlPrefixes, recParam.blockId, recParam.textType);
		
		ListIterator widRefTextSubVariablesIterator = widRefTextSubVariables.listIterator();
		while(widRefTextSubVariablesIterator.hasNext()) {
			Map widRefTextSubVariablesRow = (Map) widRefTextSubVariablesIterator.next();
			String stdTextUDVRefId = (String) widRefTextSubVariablesRow.get("REF_ID");
			String stdTextObjectId = (String) widRefTextSubVariablesRow.get("OBJECT_ID");
			String stdTextTextType = (String) widRefTextSubVariablesRow.get("TEXT_TYPE");
			String stdTextSourceReferenceId = getTextSourceReferenceId(stdTextObjectId);
			// Called only for its checks on the pasted standard text; its return value is not
			// used.
			checkIsPastedStandardTextWithVariables(stdTextSourceReferenceId, stdTextUDVRefId);
			stdTextRefId = getTextSourceObjectId(stdTextObjectId);
			// Finds the STDTEXT reference in the same block and text type whose object id matches
			// the Udv's source, and takes the default value from that standard text.
			String sourceObjectIdPlus = htReferenceTextDao.selectWidOperationReferenceTextObjectId(recParam.orderId, recParam.operationKey, recParam.stepKey, "STDTEXT", recParam.blockId, stdTextTextType, stdTextRefId);
			String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
			String defaultValue = getDefaultValueForStandardText(stdTextSourceReferenceId, sourceObjectId);
			if (StringUtils.isEmpty(defaultValue)) {
				message.raiseError("MFI_67146");
			} else {
				widOperationDao.insertOperationTextSubVariable(recParam.orderId, recParam.operationKey, recParam.stepKey, stdTextTextType, stdTextUDVRefId, defaultValue, stdTextUDVRefId, stdTextUDVRefId, ContextUtil.getUsername(), "INSERTED");
			}
		}
	}
	
	/**
	 * Deletes, in order: multimedia hyperlink references that nothing points at any more, the
	 * standard text rows gathered in recParam, and finally the reference text rows marked DELETED
	 * in this block.
	 */
	protected void deleteOrderHtRefRecords(ReconcileParam recParam) {
		// find the slide_id & slide_emb_ref_id of the multimedia references that are no longer referenced
		// and delete them
		List mmHtrefList = htReferenceTextDao.selectMultimediaHtReferenceWithNoReference(recParam.orderId, recParam.operationKey, recParam.stepKey);
		Iterator mmHtrefIterator = mmHtrefList.listIterator(); 
		while(mmHtrefIterator.hasNext()) {
			Map mmtHtrefMap = (Map) mmHtrefIterator.next();
			//get the slide_id and slide_emb_ref_id and delete 
			String slideId = (String) mmtHtrefMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) mmtHtrefMap.get("SLIDE_EMBEDDED_REF_ID");
			stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
		}
		
		Iterator standardTextIterator = recParam.widStandardText.listIterator(); //get rid of the std text rows.
		while(standardTextIterator.hasNext()) {
			String standardTextReferenceId = (String) standardTextIterator.next();
			widStandardTextDao.deleteStandardText(recParam.orderId, recParam.operationKey, recParam.stepKey, standardTextReferenceId);
		}

		//This removes the reference text rows marked as DELETED
		widOperationDao.deleteWidOperationReferenceText(recParam.orderId, recParam.operationKey, recParam.stepKey, recParam.getBlockId(), "DELETED");
	}
	
	/**
	 * Sorts each DELETED reference row into one of the recParam id lists by object type and URL
	 * prefix. A row that matches no branch is left out of every list, so no control is deleted for
	 * it.
	 */
	protected void addControlRefIdToReconcileParams(ReconcileParam recParam, List widReferenceTextInformation) {
		ListIterator widReferenceTextIterator = widReferenceTextInformation.listIterator();
		while(widReferenceTextIterator.hasNext()) {
			Map widReferenceTextRow = (Map) widReferenceTextIterator.next();
			String tableType = (String) widReferenceTextRow.get("TABLE_TYPE");
			String widUrlPrefix = (String) widReferenceTextRow.get("URL_PREFIX");
			String widRefId = (String) widReferenceTextRow.get("REF_ID");
			String widObjectId = (String) widReferenceTextRow.get("OBJECT_ID");
			String widObjectType = (String) widReferenceTextRow.get("OBJECT_TYPE");
			
			// For rows from the TEXT table the stored object type is replaced by
			// getHTReferenceObjectType before any of the checks below.
			if(StringUtils.equalsIgnoreCase(tableType, "TEXT")){
				widObjectType = this.getHTReferenceObjectType(widObjectId, widObjectType);
			}
			
			// In the reinstall part case a part reference is handled like a Udv reference
			if(recParam.isReinstallPartCase() && SoluminaUtils.stringEquals(widObjectType, "PART")) {
				// Because the type becomes Udv, the row is then sorted by URL prefix, so a part
				// prefix puts it in widParts.
				widObjectType = "Udv";
			}
			
			// The first matching prefix decides the list, so a prefix that also passed a later
			// check would still be put in only one list.
			if (StringUtils.equalsIgnoreCase(widObjectType, StringUtils.upperCase("Udv"))) {
				if (isBuyoffUrlPrefix(widUrlPrefix)) {
					recParam.widBuyoffs.add(widRefId);
				} else if (isDataCollectionUrlPrefix(widUrlPrefix)) {
					recParam.widDataCollections.add(widRefId);
				} else if (isToolUrlPrefix(widUrlPrefix)) {
					recParam.widTools.add(widRefId);
				} else if (isPartUrlPrefix(widUrlPrefix)) {
					recParam.widParts.add(widRefId);
				} else if (isIllustrationUrlPrefix(widUrlPrefix)) {
					// This is for the MMOBJECT table.
					recParam.widImageList.add(widRefId);
				} else if (SoluminaUtils.stringEquals(widUrlPrefix, "MFI_7772") || 
						   SoluminaUtils.stringEquals(widUrlPrefix, "MFI_7762") || 
						   SoluminaUtils.stringEquals(widUrlPrefix, "MFI_2010713")) { 
					recParam.widStandardText.add(widRefId);
				}
			} else if (StringUtils.equalsIgnoreCase(widObjectType, "CADDRAWING")) {
				// widDrawings and widDrawingObjects are filled together, one entry each per row,
				// so the same index in both refers to the same reference.
				recParam.widDrawings.add(widRefId);
				recParam.widDrawingObjects.add(widObjectId);
			} else if (StringUtils.equalsIgnoreCase(widObjectType, "SLIDE")) {
				recParam.widSlideList.add(widRefId);
			}
		}
	}
	
	/**
	 * Clears slide links on the operation's buyoffs, data collections, tools and parts where no
	 * reference is left. It runs after the reference rows are deleted so those rows no longer
	 * count as references.
	 */
	protected void removeSlideReferencesFromOrderOperControls(ReconcileParam recParam) {
		//remove the slide information from the Operation's controls( Buyoffs, dat-cols, tools and parts)
		String alterationId = this.getAlteration(recParam.orderId, recParam.operationKey);
		htReferenceTextDao.updateOrderOperBuyoffWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperDatColWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperToolWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
		htReferenceTextDao.updateOrderOperPartWithNoReferenceToSlide(recParam.orderId, recParam.operationKey, recParam.stepKey, alterationId);
	}
	
	/**
	 * For each data collection reference: raise MFI_57876 if it is done, delete the serial data,
	 * formula rows and slide link of each DAT_COL_ID, then delete the data collection itself.
	 */
	protected void deleteWidDataCollection(ReconcileParam recParam) {
		
		Iterator dataCollectionsIterator = recParam.widDataCollections.listIterator();
		while(dataCollectionsIterator.hasNext()) {
			String dataCollectionReferenceId = (String) dataCollectionsIterator.next();
			
			boolean dataCollectionIsDone = widDataCollectionDao.selectIsDataCollectionDone(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
			if(dataCollectionIsDone) {
				message.raiseError("MFI_57876");
			}
			
			List dataCollectionIds = widDataCollectionDao.selectDataCollectionIds(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
			ListIterator dataCollectionIdIterator = dataCollectionIds.listIterator();
			while(dataCollectionIdIterator.hasNext()) {
				Map dataCollectionIdRow = (Map) dataCollectionIdIterator.next();
				String serialDataCollectionId = (String) dataCollectionIdRow.get("DAT_COL_ID");
				
				orderDao.deleteSerialVariables(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				// Serial variables are deleted first, as the trailing comment says, before the
				// serial data collection row.
				widDataCollectionDao.deleteSerialDataCollection(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);//delete serial dc after variables
				//deleting FORMULA related entries if exist
				sfwidCdcVariableDao.deleteOperationDataCollectionFormulaVariable(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				sfwidCdcVariableDao.deleteOperationDataCollectionFormulaDescription(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId);
				
				// An EmptyResultDataAccessException here only means no slide is linked, so the
				// loop goes on to the next id.
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, serialDataCollectionId, null, null, null, null, "DC", "SFWID_OPER_DAT_COL");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			try {
				// Template file ids are read before the data collection rows are deleted, because
				// the rows are gone once deleteDataCollectionInformation runs.
				List operationDataCollection = sfwidStepDao.selectOperationDataCollection(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId, null);
				widDataCollectionDao.deleteDataCollectionInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, dataCollectionReferenceId);
				
				for(Object obj : operationDataCollection) {
					Map m = (Map)obj;
					String templateFileId = (String)m.get("TEMPLATE_FILE_ID");
					boolean isExists = widDataCollectionDao.isExistsTemplateFile(templateFileId);
					// A template file's slide is removed only when isExistsTemplateFile reports
					// the file is no longer used after the delete.
					if (!isExists){
						htReferenceTextDao.deleteSlide(templateFileId);
					}
				}
			} catch(DataIntegrityViolationException e) {
				//the data collection is still referenced and cannot be deleted
				logger.debug(e.getMessage(), e);
				// A foreign key violation means something still refers to the data collection; it
				// is raised as MFI_55293.
				message.raiseError("MFI_55293");
			}
		}
    }
	
	/**
	 * Slide links of each planned item are removed first, then the overload below deletes the
	 * part's serial data and definition.
	 */
	protected void deleteWidParts(ReconcileParam recParam) {
		Iterator i = recParam.widParts.listIterator(); 
		while(i.hasNext()) {
			String refId = (String) i.next();
	
			//get the PLND_ITEM_ID for all of the parts being deleted.
			List partList = widOperationDao.selectPartInfo(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
			Iterator partIterator = partList.listIterator();
			while(partIterator.hasNext()) {
				Map partMap = (Map) partIterator.next();
				String itemId = (String) partMap.get("PLND_ITEM_ID");
				String referenceDesignator = (String) partMap.get("REF_DES");
				String partDataCollectionId = (String) partMap.get("PART_DAT_COL_ID");
				
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null, null, null, partDataCollectionId, referenceDesignator, "PART", "SFWID_OPER_ITEMS");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			deleteWidParts(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
		}
    }

	/**
	 * Raises an error if the part is done or if inaccessible parts remain. The second check comes
	 * after the serial rows are deleted, so those rows are already removed by then.
	 */
	private void deleteWidParts(String orderId, Number operationKey,
			Number stepKey, String refId) {
        boolean isPartDone = widOperationDao.selectIsPartDone(orderId, operationKey, stepKey, refId);
		if (isPartDone) {
			message.raiseError("MFI_519E7A09F8784EE8E0440003BA041A64");
		}
        
        ListIterator partIds = htReferenceTextDao.selectParts(orderId, operationKey, stepKey, refId).listIterator();
		while (partIds.hasNext()) {
			Map part = (Map) partIds.next();					
			
			//Deleting Part Description + other Part details from Ref Des
			widOperationDao.deleteSerialPartInformation(orderId, operationKey, stepKey, (String)part.get("PART_DAT_COL_ID"));			
		}
        
        //Check for inaccessible and deletable Parts
        boolean toolsExist = htReferenceTextDao.selectOrderUnaccessibleParts(orderId, operationKey, stepKey, refId);
        if (toolsExist) {
        	message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
		
		//Deleting Reference Designator & Description
		widOperationDao.deletePartInformation(orderId, operationKey, stepKey, refId);
	}
	
	/**
	 * Illustrations and slides are removed through the same MMObject delete; only the id list they
	 * come from differs.
	 */
	protected void deleteWidImageListAndSlide(ReconcileParam recParam) {

		//Delete the illustrations
		Iterator i = recParam.widImageList.listIterator();
		while(i.hasNext()) {
			String refId = (String) i.next();
			widOperationDao.deleteMMObjectInformation(recParam.orderId, recParam.operationKey, recParam.stepKey , refId);
		}
		//Delete the slides
		Iterator widSlideListIterator = recParam.widSlideList.iterator();
		while(widSlideListIterator.hasNext()) {
			String refId = (String) widSlideListIterator.next();
			widOperationDao.deleteMMObjectInformation(recParam.orderId, recParam.operationKey, recParam.stepKey , refId);
		}
	}
	
	/**
	 * Mirrors deleteWidParts: slide links for each TOOL_ID are removed first, then the overload
	 * deletes the tool data.
	 */
	protected void deleteWidTools(ReconcileParam recParam) {
		Iterator i = recParam.widTools.listIterator();
		while (i.hasNext()) {
			String refId = (String) i.next();
			
			//get the TOOL_IDs for the tools to be deleted.
			List toolList = widOperationDao.selectToolInfo(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
			Iterator toolIterator = toolList.listIterator();
			while(toolIterator.hasNext()) {
				Map toolMap = (Map) toolIterator.next();
				String toolId = (String) toolMap.get("TOOL_ID");
				
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null, null, toolId, null, null, "TOOL", "SFWID_OPER_TOOL");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			deleteWidTools(recParam.orderId, recParam.operationKey, recParam.stepKey, refId);
		}
	}
	
	/**
	 * Raises an error if the tool is done or if inaccessible tools remain; the same message id is
	 * used as for parts.
	 */
	private void deleteWidTools(String orderId, Number operationKey,
			Number stepKey, String refId) {
		
		boolean isToolDone = widOperationDao.selectIsToolDone(orderId, operationKey, stepKey, refId);
        if (isToolDone) {
        	message.raiseError("MFI_51757B5D8CCB003CE0440003BA041A64");
		}
		
		ListIterator toolIds = htReferenceTextDao.selectTools(orderId, operationKey, stepKey, refId).listIterator();
		while (toolIds.hasNext()) {
			Map tool = (Map) toolIds.next();					
			
			//Deleting Tool Description + other Tool details from Ref Des
			widOperationDao.deleteSerialToolInformation(orderId, operationKey, stepKey, (String)tool.get("TOOL_ID"));			
		}
		
		//Check for inaccessible and deletable tools
		boolean toolsExist = htReferenceTextDao.selectOrderUnaccessibleTools(orderId, operationKey, stepKey, refId);
		if (toolsExist) {
			message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
		}
		
		//Deleting Reference Designator & Description
		widOperationDao.deleteToolInformation(orderId, operationKey, stepKey, refId);
	}
	
	/**
	 * The accepted check runs per reference, so earlier references in the list may already be
	 * deleted when MFI_56620 is raised for a later one.
	 */
	protected boolean deleteWidBuyoffs(ReconcileParam recParam) {
		boolean rollupBuyoff = false;
		Iterator buyoffsIterator = recParam.widBuyoffs.listIterator();
		while(buyoffsIterator.hasNext()) {
			String buyoffReferenceId = (String) buyoffsIterator.next();
			boolean buyoffAccepted = widBuyoffDao.selectIsBuyoffAccepted(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			if(buyoffAccepted) {
				message.raiseError("MFI_56620");
			}
			
			List buyoffIdList = htReferenceTextDao.selectBuyoffId(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			ListIterator buyoffIdIterator = buyoffIdList.listIterator();
			while(buyoffIdIterator.hasNext()) {
				Map buyoffIdMap = (Map) buyoffIdIterator.next();
				String buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
				
				//Delete serial support information such as accepted_by, stamps, buyoff data and other.
				widBuyoffDao.deleteSerialBuyoffInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffId);
				// an EmptyResultDataAccessException is thrown when there is no slide
				// associated to the buyoff
				try {
					Map slideInfoMap = widOperationDao.selectSlideInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, null,buyoffId,null,null,null,"Buyoff","SFWID_OPER_BUYOFF");
					String slideId = (String) slideInfoMap.get("SLIDE_ID");
					String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
					if(StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
						stepDao.deleteMMHtRef(slideId,slideEmbeddedRefId);
					}
				} catch (EmptyResultDataAccessException e) {
					//there is no slide associated to this, thus no slide to be deleted
					logger.debug(e.getMessage(), e);
				}
			}
			
			//Deleting all Buyoff details from Ref Des
			widBuyoffDao.deleteBuyoffInformation(recParam.orderId, recParam.operationKey, recParam.stepKey, buyoffReferenceId);
			// Set only after a buyoff is actually deleted; an empty list leaves the method
			// returning false.
			rollupBuyoff = true;
		}
		return rollupBuyoff;
	}
}
