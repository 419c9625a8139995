package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import org.apache.commons.lang.StringUtils;

/**
 * Copies illustrations, data collections, tools, parts and buyoffs from a source
 * reference into a destination discrepancy, work order or plan.
 */
public class PasteImpl implements IPaste {

	private IStepDao stepDao = null;
	private IOrderDao orderDao = null;



	/**
	 * Processes a Paste for an Illustration into a Discrepancy/Discrepancy Item/Disposition Record
	 * @param  sourceReferenceId            Source reference id
	 * @param  destinationReferenceId       Destination reference id
	 * @param  destinationBlockId           Destination block id
     * @param  destinationOrderId           Destination order Id
     * @param  destinationOperationKey      Destination operation key
     * @param  destinationStepKey           Destination step key
	 * @param  destinationDiscId			Destination discrepancy id
	 * @param  destinationDiscLineNumber	Destination discrepancy line number
	 * @param  sourceDiscId					Source discrepancy id
	 */
	protected void copyDiscIllustration(String sourceReferenceId, String destinationReferenceId, String destinationBlockId,
			String destinationOrderId, Number destinationOperationKey, Number destinationStepKey, String destinationDiscId,
			Number destinationDiscLineNumber, String sourceDiscId) {

		if (StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMQATEXT")
		 || StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMSQATEXT")
		 || StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMDISPSQATEXT")) {
			discImageListToDiscItem(sourceDiscId, sourceReferenceId, destinationDiscId, destinationDiscLineNumber, destinationReferenceId, destinationBlockId);
		} else if (StringUtils.equalsIgnoreCase(destinationBlockId,"DiscQAText")) {
			discImageListToDisc(sourceDiscId,sourceReferenceId,destinationDiscId,destinationReferenceId, destinationBlockId);
		} else if (StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText")) {
			discRecordImageListToDiscLineDispBlock(sourceDiscId,sourceReferenceId,destinationOrderId,destinationOperationKey,destinationStepKey,destinationReferenceId, destinationBlockId);
		} // else if
	} // copyDiscIllustration
	
	
	
	/**
	 * Processes a Paste for a Data Collection into a Disposition Record
	 * @param  destinationOperationNumber   Destination operation number
     * @param  destinationOperationKey      Destination operation key
	 * @param  destinationStepNumber		Destination step number
     * @param  destinationStepKey           Destination step key
     * @param  destinationOrderId           Destination order Id
     * @param  destinationPlanId            Destination plan Id
     * @param  destinationPlanVersion       Destination plan version
     * @param  destinationPlanRevision      Destination plan revision
     * @param  destinationPlanAlterations   Destination plan alterations
     * @param  destinationConfiguration     Destination configuration
     * @param  sourceOrderId                Source order Id
     * @param  sourceOperationKey   		Source operation key
     * @param  sourceStepKey        		Source step key
	 */
	protected void copyDiscItemDataCollection(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {

		if ( (StringUtils.equalsIgnoreCase(destinationConfiguration,"Discrepancies.DiscrepancyItem") && StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText"))
		 ||   (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Mfginstructions"))) {
			widDataCollectionToWid(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
					               destinationReferenceId,destinationOrderId,destinationOperationKey,destinationStepKey, destinationBlockId);
		} else if (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Prplginstructions")
		 		|| StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Stdoper")) {
			widDataCollectionToPlan(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
				                    destinationReferenceId,destinationPlanId,destinationPlanVersion,
				                    destinationPlanRevision,destinationPlanAlterations,destinationOperationNumber,
				                    destinationStepNumber, destinationBlockId);
		} // else if
	} // copyDiscItemDataCollection


	/**
	 * Processes a Paste for a Tool into a Disposition Record
	 * @param  destinationOperationNumber   Destination operation number
     * @param  destinationOperationKey      Destination operation key
	 * @param  destinationStepNumber		Destination step number
     * @param  destinationStepKey           Destination step key
     * @param  destinationOrderId           Destination order Id
     * @param  destinationPlanId            Destination plan Id
     * @param  destinationPlanVersion       Destination plan version
     * @param  destinationPlanRevision      Destination plan revision
     * @param  destinationPlanAlterations   Destination plan alterations
     * @param  destinationConfiguration     Destination configuration
     * @param  sourceOrderId                Source order Id
     * @param  sourceOperationKey   		Source operation key
     * @param  sourceStepKey        		Source step key
	 */
	protected void copyDiscItemTool(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {
		
		if ( (StringUtils.equalsIgnoreCase(destinationConfiguration,"Discrepancies.DiscrepancyItem") && StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText"))
		 ||   (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Mfginstructions"))) {
			widToolToWid(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
					     destinationReferenceId,destinationOrderId,destinationOperationKey, destinationStepKey,destinationBlockId);
		} else if (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Prplginstructions")
				|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Stdoper"))) {
			widToolToPlan(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
				          destinationReferenceId,destinationPlanId,destinationPlanVersion,destinationPlanRevision,
				          destinationPlanAlterations,destinationOperationNumber,destinationStepNumber,destinationBlockId);
		} // else if
	} // copyDiscItemTool

	/**
	 * Processes a Paste for a Part into a Disposition Record
	 * @param  destinationOperationNumber   Destination operation number
     * @param  destinationOperationKey      Destination operation key
	 * @param  destinationStepNumber		Destination step number
     * @param  destinationStepKey           Destination step key
     * @param  destinationOrderId           Destination order Id
     * @param  destinationPlanId            Destination plan Id
     * @param  destinationPlanVersion       Destination plan version
     * @param  destinationPlanRevision      Destination plan revision
     * @param  destinationPlanAlterations   Destination plan alterations
     * @param  destinationConfiguration     Destination configuration
     * @param  sourceOrderId                Source order Id
     * @param  sourceOperationKey   		Source operation key
     * @param  sourceStepKey        		Source step key
	 */
	protected void copyDiscItemPart(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {
		
		if ((StringUtils.equalsIgnoreCase(destinationConfiguration,"Discrepancies.DiscrepancyItem") && StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText"))
		|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))) {
			widPartToWid(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
				             destinationReferenceId,destinationOrderId,destinationOperationKey, destinationStepKey,destinationBlockId);
		} else if (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Prplginstructions")
				|| StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Stdoper")) {
			widPartToPlan(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
    	                  destinationReferenceId,destinationPlanId,destinationPlanVersion,destinationPlanRevision,
	                  	  destinationPlanAlterations,destinationOperationNumber,destinationStepNumber,destinationBlockId);
		} // else if
	} // copyDiscItemPart

	/**
	 * Processes a Paste for a Buyoff into a Disposition Record
	 * @param  destinationOperationNumber   Destination operation number
     * @param  destinationOperationKey      Destination operation key
	 * @param  destinationStepNumber		Destination step number
     * @param  destinationStepKey           Destination step key
     * @param  destinationOrderId           Destination order Id
     * @param  destinationPlanId            Destination plan Id
     * @param  destinationPlanVersion       Destination plan version
     * @param  destinationPlanRevision      Destination plan revision
     * @param  destinationPlanAlterations   Destination plan alterations
     * @param  destinationConfiguration     Destination configuration
     * @param  sourceOrderId                Source order Id
     * @param  sourceOperationKey   		Source operation key
     * @param  sourceStepKey        		Source step key
	 */
	protected void copyDiscItemBuyoff(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {

		if ((StringUtils.equalsIgnoreCase(destinationConfiguration,"Discrepancies.DiscrepancyItem") && StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText"))
			|| (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Mfginstructions"))) {
	         widBuyoffToWid(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
		                    destinationReferenceId,destinationBlockId, destinationOrderId,destinationOperationKey,destinationStepKey);
		} else if (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Prplginstructions")
			|| StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Stdoper")) {
			widBuyoffToPlan(sourceReferenceId,sourceOrderId,sourceOperationKey,sourceStepKey,
					          destinationReferenceId,destinationPlanId,destinationPlanVersion,
					          destinationPlanRevision,destinationPlanAlterations,destinationOperationNumber,
					          destinationStepNumber,destinationBlockId);
		} // else if
	} // copyDiscItemBuyoff




	/**
	 * Processes a Paste for a Illustration into a Disposition Record/Discrepancy Item
	 * @param  sourceReferenceId    ID of reference copied from (imageId from disc item)
	 * @param  destinationReferenceId ID of reference being pasted (imageId from disc item)
	 * @param  destinationConfiguration Destination configuration
	 * @param  destinationBlockId The block id of the text block being pasted into
	 * @param  destinationTextType Destination text type
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination work order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  destinationDiscId        	Destination discrepancy id
	 * @param  destinationDiscLineNumber     Destination discrepancy line number
	 * @param  sourceOrderId         Source work order id
	 * @param  sourceOperationKey    Source operation key
	 * @param  sourceStepKey         Source step key
	 * @param  sourceDiscId         Source discrepancy id
	 * @param  sourceDiscLineNo      Source discrepancy line number
	 * @param  sourceBlockId      	Source block id (a disc item could be copied from a disposition block)
	 * @param  destinationPlanUpdateNumber Destination plan update number
	 */
	protected void copyDiscItemIllustration(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationTextType, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String destinationDiscId, Number destinationDiscLineNumber,
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String sourceDiscId, Number sourceDiscLineNo, String sourceBlockId, Number destinationPlanUpdateNumber) {

		if (StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMQATEXT") 
	    	|| StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMSQATEXT")
	    	|| StringUtils.equalsIgnoreCase(destinationBlockId,"DISCITEMDISPSQATEXT")) {
			if(StringUtils.equalsIgnoreCase(sourceBlockId,"DiscItemDispInstrQAText")){
				discItemDispBlockImageListToDiscItem(sourceReferenceId,destinationDiscId,destinationDiscLineNumber,destinationReferenceId, destinationBlockId, sourceOrderId, sourceOperationKey, sourceStepKey);
			} else {
				discItemImageListToDiscItem(sourceDiscId, sourceDiscLineNo, sourceReferenceId, destinationDiscId, destinationDiscLineNumber, destinationReferenceId, destinationBlockId);
			} // else 
		} else if (StringUtils.equalsIgnoreCase(destinationBlockId,"DiscQAText")) {
			if(StringUtils.equalsIgnoreCase(sourceBlockId,"DiscItemDispInstrQAText")){
				discItemDispBlockImageListToDiscDesc(sourceOrderId,sourceOperationKey,sourceStepKey, sourceReferenceId,destinationDiscId,destinationReferenceId, destinationBlockId);
			} else {
				discItemImageListToDisc(sourceDiscId,sourceDiscLineNo,sourceReferenceId,destinationDiscId,destinationReferenceId, destinationBlockId);
			} // else
		} else if (StringUtils.equalsIgnoreCase(destinationBlockId,"DiscItemDispInstrQAText")) {
		    if (StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMQATEXT")
	    		|| StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMSQATEXT")
				|| StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMDISPSQATEXT")) {
					discItemImageListToDiscItemDispBlock(sourceDiscId,sourceDiscLineNo,sourceReferenceId,destinationOrderId,destinationOperationKey,destinationStepKey, destinationReferenceId, destinationBlockId);
			} else { 
				boolean isSameMBomExists = orderDao.selectSameMBomExists(sourceOrderId, destinationOrderId);
				widImageListToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId,isSameMBomExists);
			} // else
        } else if (StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Stdoper")
			|| StringUtils.equalsIgnoreCase(destinationConfiguration,"Instructions.Prplginstructions")) {
	        if(destinationPlanUpdateNumber == null){
    			destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion,destinationPlanRevision,
                		destinationPlanAlterations,  destinationPlanUpdateNumber);
            } // looked up only when not passed in
	        
	        if(StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMQATEXT")
	    		|| StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMSQATEXT")
				|| StringUtils.equalsIgnoreCase(sourceBlockId,"DISCITEMDISPSQATEXT")) {
                if (SoluminaUtils.stringEquals(destinationBlockId, "PlanText")){
					discItemImageListToPlanText(sourceReferenceId, sourceDiscId, sourceDiscLineNo,
							destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
							destinationPlanAlterations, destinationBlockId, destinationTextType);
                } else {
					discItemImageListToPlan(sourceReferenceId, sourceDiscId, sourceDiscLineNo, destinationReferenceId,
							destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
							destinationOperationNumber, destinationStepNumber, destinationBlockId);
                } // else
      	    } else if(StringUtils.equalsIgnoreCase(sourceBlockId,"DiscItemDispInstrQAText")) {
	            if (SoluminaUtils.stringEquals(destinationBlockId,"PlanText")) {
		            widTextImageListToPlanText(sourceReferenceId, sourceOrderId,destinationReferenceId,destinationPlanId,destinationPlanVersion,
			        		destinationPlanRevision,destinationPlanAlterations,destinationBlockId, sourceOperationKey,sourceStepKey, destinationTextType, false);
                } else {
					widImageListToPlan(sourceReferenceId, sourceOrderId,sourceOperationKey, sourceStepKey, destinationReferenceId,destinationPlanId,destinationPlanVersion,
						    destinationPlanRevision,destinationPlanAlterations,destinationOperationNumber, destinationStepNumber, destinationBlockId, false);
                } // else
			} // else if
		} // else if
	} // copyDiscItemIllustration




	// Work Order Copy Handlers

	/**
	 * Processes a Paste for a Illustration into a Work Order/Plan
	 * @param  sourceReferenceId    ID of reference copied from
	 * @param  destinationReferenceId ID of reference being pasted
	 * @param  destinationConfiguration Destination configuration
	 * @param  destinationBlockId The block id of the text block being pasted into
	 * @param  destinationTextType Destination text type
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination work order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  sourceOrderId         Source work order id
	 * @param  sourceOperationKey    Source operation key
	 * @param  sourceStepKey         Source step key
	 * @param  destinationPlanUpdateNumber Destination plan update number
	 */
	protected void copyWidIllustration(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationTextType, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, 
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, Number destinationPlanUpdateNumber) {

		if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Prplginstructions"))) {
			if(destinationPlanUpdateNumber == null){
   				destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion,destinationPlanRevision,
   						  destinationPlanAlterations,   destinationPlanUpdateNumber);
            } // looked up only when not passed in
				boolean isSameMBomExists = stepDao.selectSameMBomChgBomNoExists(sourceOrderId,
																				destinationPlanId, destinationPlanVersion,
																				destinationPlanRevision, destinationPlanAlterations);
				if(SoluminaUtils.stringEquals(destinationBlockId, "PlanText")) {
					widTextImageListToPlanText(sourceReferenceId,sourceOrderId,destinationReferenceId,destinationPlanId,
							                   destinationPlanVersion,destinationPlanRevision,destinationPlanAlterations,
							                   destinationBlockId,sourceOperationKey,sourceStepKey,
							                   destinationTextType, isSameMBomExists);
				} else {
					widImageListToPlan(sourceReferenceId, sourceOrderId,sourceOperationKey,sourceStepKey, destinationReferenceId,
							           destinationPlanId,destinationPlanVersion,destinationPlanRevision,
							           destinationPlanAlterations,destinationOperationNumber,destinationStepNumber,
							           destinationBlockId,isSameMBomExists);
				} // else
		} else if  (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))) {
   					boolean isSameMBomExists = orderDao.selectSameMBomExists(sourceOrderId, destinationOrderId);
					if(SoluminaUtils.stringEquals(destinationBlockId, "OrderPlanText")){
   				          widTextImageListToWidText(sourceReferenceId,sourceOrderId, destinationReferenceId,destinationOrderId,destinationBlockId,
			                                        sourceOperationKey,sourceStepKey, destinationTextType, isSameMBomExists);
					} else { 
				          widImageListToWid(sourceReferenceId, sourceOrderId,sourceOperationKey,sourceStepKey, destinationReferenceId,destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId, isSameMBomExists);
					} // else
		} // else if
	} // copyWidIllustration

	/**
	 * Processes a Copy and Paste for a Tool into a Work Order/Plan
	 * @param  sourceReferenceId         Source reference id being copied from (tool id)
	 * @param  destinationReferenceId    Destination reference id being pasted into
	 * @param  destinationConfiguration  Destination configuration
	 * @param  destinationBlockId        Destination block id
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  sourceOrderId             Source order id
	 * @param  sourceOperationKey        Source operation key
	 * @param  sourceStepKey             Source step key
	 */
	protected void copyWidTool(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, 
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey) {
		
		if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Prplginstructions"))) {
			widToolToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey,
						  destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
						  destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
						  destinationBlockId);
		} else if  (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))
				|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Discrepancies.DiscrepancyItem"))) {
			widToolToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey,
				             destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId);
		} // else if
	} // copyWidTool

	/**
	 * Processes a Copy and Paste for a Buyoff into a Work Order/Plan
	 * @param  sourceReferenceId         Source reference id being copied from (buyoff id)
	 * @param  destinationReferenceId    Destination reference id being pasted into
	 * @param  destinationConfiguration  Destination configuration
	 * @param  destinationBlockId        Destination block id
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  sourceOrderId             Source order id
	 * @param  sourceOperationKey        Source operation key
	 * @param  sourceStepKey             Source step key
	 */
	protected void copyWidBuyoff(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber,
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey) {
		
			if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Prplginstructions"))) {
				widBuyoffToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, 
						  destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, 
						  destinationPlanAlterations, destinationOperationNumber, destinationStepNumber, 
						  destinationBlockId);
			} else if  (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))
					|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Discrepancies.DiscrepancyItem"))) {
	         		widBuyoffToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, 
				                   destinationReferenceId, destinationBlockId, destinationOrderId, destinationOperationKey, destinationStepKey);
            } // else if
	} // copyWidBuyoff

	/**
	 * Processes a Copy and Paste for a Data Collection into a Work Order/Plan
	 * @param  sourceReferenceId         Source reference id being copied from (data collection id)
	 * @param  destinationReferenceId    Destination reference id being pasted into
	 * @param  destinationConfiguration  Destination configuration
	 * @param  destinationBlockId        Destination block id
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  sourceOrderId             Source order id
	 * @param  sourceOperationKey        Source operation key
	 * @param  sourceStepKey             Source step key
	 */
	protected void copyWidDataCollection(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {

		if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Prplginstructions"))) {
					widDataCollectionToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey,
											destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
											destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
											destinationBlockId);
		} else if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))
				|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Discrepancies.DiscrepancyItem"))) {
					widDataCollectionToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey,
										   destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId);
		} // else if
	} // copyWidDataCollection

	/**
	 * Processes a Copy and Paste for a Part into a Work Order/Plan
	 * @param  sourceReferenceId         Source reference id being copied from (part id)
	 * @param  destinationReferenceId    Destination reference id being pasted into
	 * @param  destinationConfiguration  Destination configuration
	 * @param  destinationBlockId        Destination block id
	 * @param  destinationPlanId         Destination plan id
     * @param  destinationPlanVersion    Destination plan version
     * @param  destinationPlanRevision   Destination plan revision
     * @param  destinationPlanAlterations Destination plan alterations
     * @param  destinationOrderId        Destination order id
     * @param  destinationOperationKey   Destination operation key
     * @param  destinationOperationNumber Destination operation number
     * @param  destinationStepKey        Destination step key
     * @param  destinationStepNumber     Destination step number
	 * @param  sourceOrderId             Source order id
	 * @param  sourceOperationKey        Source operation key
	 * @param  sourceStepKey             Source step key
	 */
	protected void copyWidPart(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration, String destinationBlockId, 
			String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber, 
			Number destinationStepKey, String destinationStepNumber, String sourceOrderId, 
			Number sourceOperationKey, Number sourceStepKey) {

		if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Prplginstructions"))) {
				widPartToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, 
						  	  destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
						  	  destinationOperationNumber, destinationStepNumber, destinationBlockId);
		} else if (SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Instructions.Mfginstructions"))
				|| SoluminaUtils.stringEquals(destinationConfiguration,StringUtils.upperCase("Discrepancies.DiscrepancyItem"))) {
				widPartToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, 
					             destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId);
		} // else if
	} // copyWidPart


} // class PasteImpl
