package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PasteImpl implements IPaste
{
    private Log logger = LogFactory.getLog (PasteImpl.class);
	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IMessage message = null;
	private IBuyoffRollup buyoffRollup = null;
	private IStepDao stepDao = null;
	private ICDCVariable sfwidCdcVariable = null;
	private IPlanDao planDao = null;
	private IHtReferenceText htReferenceText = null;
	private IOperationDao operationDao = null;;
	private IOrderDao orderDao = null;
	private IOrderDetails orderDetails = null;
	private IPlanOfd planOfd = null;
	private IStep step = null;
	private IBomDao bomDao = null;
	private ISlideDao slideDao = null;
	private IStepBuyoffDao stepBuyoffDao = null;
	private com.alvotor.solumina.sfpl.dao.IOperationDao planOperationDao = null;

	@SuppressWarnings("unchecked")
	private void planSlideToPlan (String sourceReferenceId, String sourcePlanId,
	    Number sourceOperationKey, Number sourceStepKey,
	    Number sourceStepUpdateNumber, Number sourceOperationUpdateNumber,
	    String destinationReferenceId,
	    String destinationPlanId, Number destinationPlanVersion,
	    Number destinationPlanRevision, Number destinationPlanAlterations,
	    Number destinationOperationKey, String destinationOperationNumber,
	    Number destinationStepKey, String destinationStepNumber,
	    String destinationBlockId, String destinationTextType,
	    Map returnControlParamMap, Number sourcePlanUpdateNumber)
	{
		Map dbMap;
		String objectId;
		String objectType;
		String objectName;
		String urlString;
		String paramString;
		
		destinationStepNumber = StringUtils.defaultIfEmpty(
		    destinationStepNumber, "...");
		ContextUtil.getUsername();
		dbMap =  new ListOrderedMap ();
		
		if (sourceOperationUpdateNumber == null && sourceStepUpdateNumber!=null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
		        sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
		        sourceReferenceId);
		} else if (sourceOperationUpdateNumber != null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
		        sourceOperationKey, sourceOperationUpdateNumber, sourceReferenceId);
		} else if (sourcePlanUpdateNumber != null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
	            sourcePlanUpdateNumber, sourceReferenceId);
		}
		
		objectId = (String) dbMap.get ("OBJECT_ID");
		objectType = (String) dbMap.get ("OBJECT_TYPE");
		objectName = (String) dbMap.get ("OBJECT_NAME");
		urlString = (String) dbMap.get ("URL_PREFIX");
		paramString = (String) dbMap.get ("URL_PARAMS");
		
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		
		// check if object id is being used in another reference text
	    String newObjectId = objectId;
	    boolean isIGO = orderDao.selectHtReferenceExists(objectId, "Udv".toUpperCase());
		
		if(duplicateMMObject || isIGO){
			newObjectId = stepDao.copySlide(objectId, "N");
			paramString = StringUtils.replace(paramString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
			urlString = StringUtils.replace(urlString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
		}
		returnControlParamMap.put("OBJECT_ID", newObjectId);
	}

	@SuppressWarnings("unchecked")
	private void widSlideToPlan (String sourceReferenceId, String sourceOrderId,  
			Number sourceOperationKey, Number sourceStepKey, 
			String destinationReferenceId,
			String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations,
			Number destinationOperationKey, String destinationOperationNumber,
			Number destinationStepKey, String destinationStepNumber,
			String destinationBlockId, String destinationTextType,
			Map returnControlParamMap)
	{
		Map dbMap;
		String objectId;
		String objectType;
		String objectName;
		String urlString;
		String paramString;
		
		ContextUtil.getUsername();
		dbMap =  new ListOrderedMap ();
		
        destinationStepNumber = StringUtils.defaultIfEmpty(
                destinationStepNumber, "...");
		
		if (sourceOperationKey != null) {
		    dbMap = pasteDao.selectOrderReferenceText (sourceOrderId,
		        sourceOperationKey, sourceStepKey, sourceReferenceId);
		} else {
		    dbMap = pasteDao.selectHtReferenceOperationTextDescription(
		    		sourceReferenceId, sourceOrderId);
		}

		objectId = (String) dbMap.get ("OBJECT_ID");
		objectType = (String) dbMap.get ("OBJECT_TYPE");
		objectName = (String) dbMap.get ("OBJECT_NAME");
		urlString = (String) dbMap.get ("URL_PREFIX");
		paramString = (String) dbMap.get ("URL_PARAMS");
		
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		
		// check if object id is being used in another reference text
	    String newObjectId = objectId;
	    boolean isIGO = orderDao.selectHtReferenceExists(objectId, "Udv".toUpperCase());

		if(duplicateMMObject || isIGO){
			newObjectId = stepDao.copySlide(objectId, "N");
			paramString = StringUtils.replace(paramString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
			urlString = StringUtils.replace(urlString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
		}
		returnControlParamMap.put("OBJECT_ID", newObjectId);
	}
	
	@SuppressWarnings("unchecked")
	private void planSlideToWid (String sourceReferenceId, String sourcePlanId,
		Number sourceOperationKey, Number sourceOperationUpdateNumber,
		Number sourceStepKey, Number sourceStepUpdateNumber,
		String destinationReferenceId,
		String destinationOrderId, Number destinationOperationKey,
		Number destinationStepKey, String destinationBlockId,
		String destinationTextType, Map returnControlParamMap,
		Number sourcePlanUpdateNumber)
	{
		Map dbMap;
		String objectId;
		String objectType;
		String objectName;
		String urlString;
		String paramString;
		
		ContextUtil.getUsername();
		dbMap =  new ListOrderedMap ();
		
		if (sourceOperationUpdateNumber == null && sourceStepUpdateNumber!=null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
		        sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
		        sourceReferenceId);
		} else if (sourceOperationUpdateNumber != null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
		        sourceOperationKey, sourceOperationUpdateNumber, sourceReferenceId);
		} else if (sourcePlanUpdateNumber != null) {
		    dbMap = pasteDao.selectStepReferenceText (sourcePlanId,
	            sourcePlanUpdateNumber, sourceReferenceId);
		}
		
		objectId = (String) dbMap.get ("OBJECT_ID");
		objectType = (String) dbMap.get ("OBJECT_TYPE");
		objectName = (String) dbMap.get ("OBJECT_NAME");
		urlString = (String) dbMap.get ("URL_PREFIX");
		paramString = (String) dbMap.get ("URL_PARAMS");
		
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		
		// check if object id is being used in another reference text
	    String newObjectId = objectId;
	    boolean isIGO = orderDao.selectHtReferenceExists(objectId, "Udv".toUpperCase());

		if(duplicateMMObject || isIGO){
			newObjectId = stepDao.copySlide(objectId, "N");
			paramString = StringUtils.replace(paramString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
			urlString = StringUtils.replace(urlString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);				
		}
		returnControlParamMap.put("OBJECT_ID", newObjectId);
	}
	
	private void widSlideToWid (String sourceReferenceId, String sourceOrderId, 
	    Number sourceOperationKey, Number sourceStepKey,
	    String destinationReferenceId, String destinationOrderId,
	    Number destinationOperationKey, Number destinationStepKey,
	    String destinationBlockId, String destinationTextType,
	    Map returnControlParamMap)
	{
		Map dbMap;
		String objectId;
		String objectType;
		String objectName;
		String urlString;
		String paramString;
		String destinationAlterationId = null;
		
		if (destinationOperationKey!=null) {
		    destinationAlterationId = htReferenceText.getAlteration(destinationOrderId,
		        destinationOperationKey);    
		} else {
		    destinationAlterationId = htReferenceText.getAlteration(destinationOrderId);
		}
		
		ContextUtil.getUsername();
		dbMap =  new ListOrderedMap ();
		
		if (sourceOperationKey != null) {
		    dbMap = pasteDao.selectOrderReferenceText (sourceOrderId,
		        sourceOperationKey, sourceStepKey, sourceReferenceId);
		} else {
		    dbMap = pasteDao.selectHtReferenceOperationTextDescription(sourceReferenceId, sourceOrderId);
		}

		objectId = (String) dbMap.get ("OBJECT_ID");
		objectType = (String) dbMap.get ("OBJECT_TYPE");
		objectName = (String) dbMap.get ("OBJECT_NAME");
		urlString = (String) dbMap.get ("URL_PREFIX");
		paramString = (String) dbMap.get ("URL_PARAMS");
		
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		
		// check if object id is being used in another reference text
	    String newObjectId = objectId;
	    boolean isIGO = orderDao.selectHtReferenceExists(objectId, "Udv".toUpperCase());

		if(duplicateMMObject || isIGO){
			newObjectId = stepDao.copySlide(objectId, "N");
			paramString = StringUtils.replace(paramString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);
			urlString = StringUtils.replace(urlString,"OBJECT_ID"+"="+objectId , "OBJECT_ID"+"="+newObjectId);				
		}
		returnControlParamMap.put("OBJECT_ID", newObjectId);
	}

	private void discItemImageListToDiscItem( String sourceDiscId,
			                  Number sourceDiscLineNo,
			                  String sourceRefId,
			                  String destDiscId,
			                  Number destDiscLineNo,
			                  String destRefId,
			                  String destBlockId)
	{
		try {
			String userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscItemToDiscItem(sourceDiscId, sourceDiscLineNo, sourceRefId, userId, destDiscId, destDiscLineNo, destRefId, destBlockId);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} catch (org.springframework.dao.EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

    /**
     * Copy the disposition block image list to a discrepancy item image list.
     */
    public void discItemDispBlockImageListToDiscItem( String sourceRefId,
                              String destDiscId,
                              Number destDiscLineNo,
                              String destRefId,
                              String destBlockId,
                              String sourceOrderId,
                              Number sourceOperationKey,
                              Number sourceStepKey)
    {
        try {
            String userId = ContextUtil.getUsername();
            
            pasteDao.copyImageListDiscItemDispBlockToDiscItem(sourceRefId, userId, destDiscId, destDiscLineNo, destRefId, destBlockId, sourceOrderId, sourceOperationKey, sourceStepKey);
        } catch (org.springframework.dao.DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
        } catch (org.springframework.dao.EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
    }

	/**
	 * Copy the disposition block image list to a discrepancy image.
	 */
	public void discItemDispBlockImageListToDiscDesc( String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey,
	        String sourceRefId,
	        String destDiscId,
	        String destRefId,
	        String destBlockId)
	{
		try {
			String userId = ContextUtil.getUsername();

			pasteDao.copyImageListDiscItemDispBlockToDiscDesc(sourceOrderId, sourceOperationKey, sourceStepKey, sourceRefId, userId, destDiscId, destRefId, destBlockId);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} catch (org.springframework.dao.EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

    /**
     * Copy a discrepancy item image list to a disposition block image list.
     */
    public void discItemImageListToDiscItemDispBlock( String sourceDiscId,
                              Number sourceDiscLineNo,
                              String sourceReferenceId,
			                  String destinationOrderId,
			                  Number destinationOperationKey,
			                  Number destinationStepKey,
			                  String destinationReferenceId,
			                  String destinationBlockId)
    {
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);

        try {
            String userId = ContextUtil.getUsername();

            pasteDao.copyImageListDiscItemToDiscItemDispBlock(sourceDiscId, sourceDiscLineNo, sourceReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationReferenceId, destinationBlockId, destinationAlterationId, userId);
        } catch (org.springframework.dao.DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
        } catch (org.springframework.dao.EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
    }

	private void discImageListToDisc( String sourceDiscId,
				      String sourceRefId,
				      String destDiscId,
				      String destRefId,
				      String destBlockId)
	{
		try {
			String userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscToDisc(sourceDiscId, sourceRefId, userId, destDiscId, destRefId, destBlockId);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} catch (org.springframework.dao.EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	protected void discImageListToDiscItem( String sourceDiscId, 
			                    String sourceRefId,
			                    String destDiscId,
			                    Number destDiscLineNo,
			                    String destRefId, 
			                    String destBlockId)
	{
		try {
			String userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscToDiscItem(sourceDiscId, sourceRefId, userId, destDiscId, destDiscLineNo, destRefId, destBlockId);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} catch (org.springframework.dao.EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}
	
	private void discItemImageListToDisc( String sourceDiscId, 
			                  Number sourceDiscLineNo,
			                  String sourceRefId,
			                  String destDiscId,
			                  String destRefId,
			                  String destBlockId)
	{
		try {
			String userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscItemToDisc(sourceDiscId, sourceDiscLineNo, sourceRefId, userId, destDiscId, destRefId, destBlockId);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} catch (org.springframework.dao.EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}
	
    /**
     * Copy a discrepancy record image list to a disposition block image list.
     */
    public void discRecordImageListToDiscLineDispBlock( String sourceDiscId,
                              String sourceRefId,
			                  String destinationOrderId,
			                  Number destinationOperationKey,
			                  Number destinationStepKey,
			                  String destinationReferenceId,
			                  String destinationBlockId)
    {
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);

        try {
            String userId = ContextUtil.getUsername();

            pasteDao.copyImageListDiscRecordToDiscLineDispBlock(sourceDiscId, sourceRefId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationReferenceId, destinationBlockId, destinationAlterationId, userId);
        } catch (org.springframework.dao.DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
        } catch (org.springframework.dao.EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
    }

	protected void discItemImageListToPlan( String sourceReferenceId, String sourceDiscId,
                                            Number sourceDiscLineNo, 
								            String destinationReferenceId, String destinationPlanId, 
								            Number destinationPlanVersion, Number destinationPlanRevision, 
								            Number destinationPlanAlterations, String destinationOperationNumber, 
								            String destinationStepNumber, String destinationBlockId)
	{
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		String userId = null;
		Number newOperationKey;
		
		destinationStepNumber = StringUtils.defaultIfEmpty (destinationStepNumber, "...");

		newOperationKey = stepHelper.startStepUpdate (
	        destinationPlanId, destinationPlanVersion, destinationPlanRevision, 
	        destinationPlanAlterations, destinationOperationNumber, 
	        destinationStepNumber, null, 
	        newStepKey, newStepUpdateNumber);
		
		try {
			userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscItemToPlan(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], 
											userId, destinationReferenceId, destinationBlockId, sourceReferenceId, 
											sourceDiscId, sourceDiscLineNo);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} 
	}
	
	protected void planImageListToDiscItem( String sourceReferenceId, String sourcePlanId,
			Number sourceStepKey, Number sourceOperationKey,
			String destinationReferenceId,
			String destinationBlockId, 
			String destinationDiscId, Number destinationDiscLineNo)
	{
		String userId;
		
		try {
			userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListPlanToDiscItem (sourcePlanId, sourceOperationKey,
                sourceStepKey, userId, sourceReferenceId, destinationBlockId,
                destinationReferenceId, destinationDiscId, destinationDiscLineNo); 
		} catch (Exception e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}

	}
	
	protected void discItemImageListToPlanText( String sourceReferenceId, 
			String sourceDiscId, Number sourceDiscLineNo, 
			String destinationReferenceId, String destinationPlanId, 
			Number destinationPlanVersion, Number destinationPlanRevision, 
			Number destinationPlanAlterations, String destinationBlockId,
			String destinationTextType)
	{
		Number planUpdateNo;
		String itemType;
		String userId = null;
		Number destinationPlanUpdtNo;
		
		planUpdateNo = pasteDao.selectPlanUpdtNo (destinationPlanId, 
		    destinationPlanVersion, destinationPlanRevision, 
		    destinationPlanAlterations);
		itemType = planDao.getPlanItemType (destinationPlanId, planUpdateNo);
		destinationPlanUpdtNo = planOfd.startPlanUpdate (
	        destinationPlanId, "0", itemType, "0", "0", "0",
	        destinationPlanVersion, destinationPlanRevision, 
	        destinationPlanAlterations, null, null, null, null, null);
		
		try {
			userId = ContextUtil.getUsername();
			
			pasteDao.copyImageListDiscItemToPlanText(destinationPlanId, destinationPlanUpdtNo, 
											userId, destinationReferenceId, destinationBlockId, 
											destinationTextType, sourceReferenceId, 
											sourceDiscId, sourceDiscLineNo);
		} catch (org.springframework.dao.DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		} 
	}
	

    public void setPasteDao(IPasteDao inPasteDao) {
        this.pasteDao = inPasteDao;
    }
    
    public void setMessage(IMessage message) {
        this.message = message;
    }
    
    
    public void setStepHelper(IStepHelper stepHelper) {
        this.stepHelper = stepHelper;
    }
    
    
    public void setBuyoffRollup(IBuyoffRollup buyoffRollup) {
        this.buyoffRollup = buyoffRollup;
    }
    
    
    public void setStepDao(IStepDao stepDao) {
        this.stepDao = stepDao;
    }
    
    public void setSfwidCdcVariable(ICDCVariable sfwidCdcVariable) {
        this.sfwidCdcVariable = sfwidCdcVariable;
    }
    
    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setOrderDetails(IOrderDetails orderDetails) {
		this.orderDetails = orderDetails;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setStep(IStep step) {
		this.step = step;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}
	
	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	public IStepBuyoffDao getStepBuyoffDao() {
		return stepBuyoffDao;
	}

	public void setStepBuyoffDao(IStepBuyoffDao stepBuyoffDao) {
		this.stepBuyoffDao = stepBuyoffDao;
	}

	public com.alvotor.solumina.sfpl.dao.IOperationDao getPlanOperationDao() {
		return planOperationDao;
	}

	public void setPlanOperationDao(com.alvotor.solumina.sfpl.dao.IOperationDao planOperationDao) {
		this.planOperationDao = planOperationDao;
	}

}
