package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICDCVariable;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class PasteImpl implements IPaste {

	/** Error Logger. */
	// Logger for this class.
	private Log logger = LogFactory.getLog(PasteImpl.class);

	// Interface objects
	private IPasteDao pasteDao = null;

    private IStepHelper stepHelper = null;
    private IMessage message = null;
    private IBuyoffRollup buyoffRollup = null;
    private IStepDao stepDao = null;
    private ICDCVariable sfwidCdcVariable = null;
    private IPlanDao planDao = null;	
    private IHtReferenceText htReferenceText = null;

	/** Operation dao. */
	private IOperationDao operationDao = null;

	/** Order dao. */
	private IOrderDao orderDao=null;
    private IOrderDetails orderDetails = null;
    private IPlanOfd planOfd = null;
    private IStep step = null;
    private IBomDao bomDao = null;
    private ISlideDao slideDao = null;
    private IStepBuyoffDao stepBuyoffDao = null;
    private com.alvotor.solumina.sfpl.dao.IOperationDao planOperationDao = null;
    private IStandardTextDao standardTextDao = null;
    
    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    public static final String ORDER_TOOL_DISC_EMBED = "MFI_5203A09C5BBE48ECE0440003BA041A64";                                                       
    public static final String ORDER_OPER_DISC_PART_EMBED = "MFI_5204EA26C66E24D0E0440003BA041A64";                                      
    public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";                                               
    public static final String PLAN_STEP_DATA_COLLECTION_UDV ="MF1_1000058";                                      
    public static final String PLAN_OPERATION_DATA_COLLECTION_UDV ="MF1_1000540";                                 
    public static final String PLAN_OPERATION_BUYOFF_UDV ="MF1_1000529";                                           
    public static final String PLAN_TOOL_UDV="OB1_100084";                                                             
    public static final String PLAN_PART_UDV="OB1_100085";                                                                            
    public static final String PLAN_OPER_STD_TEXT_UDV="MFI_7762";                                                                                                   
    public static final String PLAN_STEP_STD_TEXT_UDV="MFI_7772";                                                             
    public static final String ORDER_STD_TEXT_UDV="MFI_2010713";                                                              
    public static final String PLAN_TEXT_UDV="MFI_7775";    
    public static final String ORDER_TEXT_UDV="MFI_2010710";
    public static final String DISC_ITEM_STD_TEXT_UDV="MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C";
    
    
    @Override
    public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId,
                        String destinationConfiguration, String destinationBlockId, String destinationPlanId,
                        Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                        String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                        Number destinationStepKey, String destinationStepNumber) {
        control(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration, destinationBlockId, null, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber);
    }

    @Override
    public void control(String sourceReferenceId, String sourceAllParameters, String destinationReferenceId,
                        String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                        Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                        String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                        Number destinationStepKey, String destinationStepNumber) {
        
        
    }

    @Override
    public List pasteControl(String sourceReferenceId, String sourceAllParameters,
                             String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                             Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                             String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                             Number destinationStepKey, String destinationStepNumber) {
        return pasteControl(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration, destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber, null, null);
    }

    @Override
    public List pasteControl(String sourceReferenceId, String sourceAllParameters,
                             String destinationReferenceId, String destinationConfiguration, String destinationBlockId, String destinationTextType, String destinationPlanId,
                             Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
                             String destinationOrderId, Number destinationOperationKey, String destinationOperationNumber,
                             Number destinationStepKey, String destinationStepNumber, String destinationDiscId, Number destinationDiscLineNumber) {
        String sourcePlanId = null;
        Number sourcePlanVersion = null;
        Number sourcePlanRevision = null;
        Number sourcePlanAlterations = null;
        String sourceOrderId = null;
        Number sourceOperationKey = null;
        Number sourceStepKey = null;
        String sourceDiscId = null;
        Number sourceDiscLineNo = null;
        String sourceDispBlockId = null;
        String sourceObjectId = null;
        
        String columnName;
        String columnValue;
        
        List returnControlParam = new ArrayList();
        Map returnControlParamMap = new ListOrderedMap();
        // To parse the source_all parameters into the relevant source values.
        if (StringUtils.isNotEmpty(sourceAllParameters)) {
            List sourceAllParametersList = parseSourceAllParameters(sourceAllParameters, ",");
            ListIterator sourceAllParametersIterator = sourceAllParametersList.listIterator();
            while (sourceAllParametersIterator.hasNext()) {
                Map sourceAllParametersMap = (Map) sourceAllParametersIterator.next();
                columnName = StringUtils.upperCase((String) sourceAllParametersMap.get("COLUMN_NAME"));
                columnValue = (String) sourceAllParametersMap.get("COLUMN_VAL");
                if (SoluminaUtils.stringEquals(columnName, "PLAN_ID")) {
                    sourcePlanId = columnValue;
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_VERSION")) {
                    sourcePlanVersion = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_REVISION")) {
                    sourcePlanRevision = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "PLAN_ALTERATIONS")) {
                    sourcePlanAlterations = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "ORDER_ID")) {
                    sourceOrderId = columnValue;
                } else if (SoluminaUtils.stringEquals(columnName, "OPER_KEY")) {
                    sourceOperationKey = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "STEP_KEY")) {
                    sourceStepKey = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "DISC_ID")) {
                    sourceDiscId = (!StringUtils.isEmpty(columnValue) ? columnValue : null);
                } else if (SoluminaUtils.stringEquals(columnName, "DISC_LINE_NO")) {
                    sourceDiscLineNo = createNumberFromColumnValue(columnValue);
                } else if (SoluminaUtils.stringEquals(columnName, "DISP_BLOCK_ID")) {
                    sourceDispBlockId = (!StringUtils.isEmpty(columnValue) ? columnValue : null);
                }
            }
        }
        if (StringUtils.isNotEmpty(sourceReferenceId)) {
            String sourceObjectType = null;
            String urlPrefix = null;
            String sourceControlType = null;
            
            Number sourceStepUpdateNumber = null;
            Number sourceOperationUpdateNumber = null;
            Number sourcePlanUpdateNumber = null;
            String sourceBlockId = null;
            Number destinationPlanUpdateNumber = null;
                
                if ((StringUtils.isNotEmpty(sourceOrderId) && StringUtils.isEmpty(sourceDiscId)) || (StringUtils.isNotEmpty(sourceOrderId) && StringUtils.isNotEmpty(sourceDiscId) && SoluminaUtils.stringEquals(sourceDispBlockId, "OrderOperDispText"))) {
                    // this check will be entered only if the context is workorder.
                    if (sourceOperationKey != null) {
                        try {
                            Map htReferenceOperationTextDescription = pasteDao.selectHtReferenceOperationTextDescription(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
                            sourceObjectType = (String)htReferenceOperationTextDescription.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceOperationTextDescription.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceOperationTextDescription.get("OBJECT_ID");
                            sourceControlType = getSourceControlTypeForWorkOrder(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else {
                        try {
                            Map htReferenceOperationTextDescription = pasteDao.selectHtReferenceOperationTextDescription(sourceReferenceId, sourceOrderId);
                            sourceObjectType = (String)htReferenceOperationTextDescription.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceOperationTextDescription.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceOperationTextDescription.get("OBJECT_ID");
                            sourceControlType = getSourceControlTypeForWorkOrderIllustrationAndSlide(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    }
                } else if (StringUtils.isNotEmpty(sourcePlanId)) {
                    if (sourceStepKey != null) {
                        try {
                            Map htReferenceStepTextAndStepRevisionInformation = pasteDao.selectHtReferenceStepTextAndStepRevisionInformation(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey, sourceStepKey);
                            sourceStepUpdateNumber = (Number)htReferenceStepTextAndStepRevisionInformation.get("STEP_UPDT_NO");
                            sourceObjectType = (String)htReferenceStepTextAndStepRevisionInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)htReferenceStepTextAndStepRevisionInformation.get("URL_PREFIX");
                            sourceObjectId = (String)htReferenceStepTextAndStepRevisionInformation.get("OBJECT_ID");
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                            } 
                            sourceControlType = getSourceControlTypeForPlan(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else if (sourceOperationKey != null) {
                        try {
                            Map stepDescriptionAndHtReferenceOperationTextInformation = pasteDao.selectStepDescriptionAndHtReferenceOperationTextInformation(sourceReferenceId, "...", sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey);
                            sourceStepKey = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("STEP_KEY");
                            sourceStepUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("STEP_UPDT_NO");
                            sourceObjectType = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("URL_PREFIX");
                            sourceObjectId = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_ID");
                            sourceOperationUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("OPER_UPDT_NO");
                            
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                                sourcePlanUpdateNumber = selectPlanUpdateNumber(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourcePlanUpdateNumber);
                            }
                            sourceControlType = getSourceControlTypeForPlan(sourceObjectType, urlPrefix, sourceControlType);
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }
                    } else {
                        try {
                            Map stepDescriptionAndHtReferenceOperationTextInformation = pasteDao.selectHtReferencePlanTextInformation(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations);
                            sourceObjectType = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_TYPE");
                            urlPrefix = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("URL_PREFIX");
                            sourceObjectId = (String)stepDescriptionAndHtReferenceOperationTextInformation.get("OBJECT_ID");
                            sourcePlanUpdateNumber = (Number)stepDescriptionAndHtReferenceOperationTextInformation.get("PLAN_UPDT_NO");
                            sourceControlType = getSourceControlTypeForPlanIllustrationAndSlide(sourceObjectType, urlPrefix, sourceControlType);
                            if (destinationOperationKey == null) {
                                destinationPlanUpdateNumber = selectPlanUpdateNumber(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationPlanUpdateNumber);
                            }
                        } catch(EmptyResultDataAccessException erdae) {
                            logger.debug(erdae.getMessage(), erdae);
                            message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                        } catch (IncorrectResultSizeDataAccessException irdae) {
                            logger.debug(irdae.getMessage(), irdae);
                            message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                        }    
                    }
                } else if (StringUtils.isNotEmpty(sourceDiscId)) {
                    try {
                        if (sourceDiscLineNo != null) {
                            Map discrepancyItemHtrefTextInfo = pasteDao.selectHtreferenceDiscItemTextDescription(sourceDiscId, sourceDiscLineNo, sourceReferenceId);
                            sourceObjectType = (String)discrepancyItemHtrefTextInfo.get("OBJECT_TYPE");
                            sourceObjectId = (String)discrepancyItemHtrefTextInfo.get("OBJECT_ID");
                            urlPrefix = (String)discrepancyItemHtrefTextInfo.get("URL_PREFIX");
                            sourceBlockId = (String)discrepancyItemHtrefTextInfo.get("BLOCK_ID");
                            sourceControlType = getSourceControlTypeForDiscrepancyItem(sourceObjectType, urlPrefix, sourceControlType);
                            sourceObjectType = getSourceObjectType(sourceObjectType, urlPrefix);
                        } else {
                            Map discrepancyHtrefTextInfo = pasteDao.selectHtreferenceDiscTextDescription(sourceDiscId, sourceReferenceId);
                            sourceObjectType = (String)discrepancyHtrefTextInfo.get("OBJECT_TYPE");
                            sourceObjectId = (String)discrepancyHtrefTextInfo.get("OBJECT_ID");
                            urlPrefix = (String)discrepancyHtrefTextInfo.get("URL_PREFIX");
                            sourceControlType = getSourceControlTypeForDiscrepancy(sourceObjectType, urlPrefix, sourceControlType);
                        }
                    } catch(EmptyResultDataAccessException erdae) {
                        logger.debug(erdae.getMessage(), erdae);
                        message.raiseError("MFI_22B0C1AD16C95C6BE0440003BA041A64");
                    } catch (IncorrectResultSizeDataAccessException irdae) {
                        logger.debug(irdae.getMessage(), irdae);
                        message.raiseError("MFI_20A4D96E451565C6E0440003BA041A64", sourceReferenceId);                               
                    }
                }
            
            copyObject(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationDiscId, destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOrderId, sourceOperationKey, sourceStepKey, sourceDiscId, sourceDiscLineNo, returnControlParamMap, sourceObjectType, sourceControlType, sourceStepUpdateNumber, sourceOperationUpdateNumber, sourcePlanUpdateNumber, sourceBlockId, destinationPlanUpdateNumber);

        } 
        raiseErrorForEmptyGrids(returnControlParamMap, sourceObjectId, sourceReferenceId);
        returnControlParamMap.put("SECURITY_GROUP", "");
        returnControlParam.add(returnControlParamMap);
        return returnControlParam;
    }

    protected String getSourceControlTypeForDiscrepancy(String sourceObjectType, String urlPrefix, 
                                                        String sourceControlType) {
        if (SoluminaUtils.stringEquals(urlPrefix, "MFI_797B552D43FC45AFBD3F1E74341A378A")) {
            sourceControlType = StringUtils.upperCase("Disc_Illustration");
        } else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") || 
                   SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
            sourceControlType = StringUtils.upperCase("Disc_Slide");
        }
        
        return sourceControlType;
    }
    
    
    
    protected Number createNumberFromColumnValue(String columnValue) {
        return (!StringUtils.isEmpty(columnValue) ? (NumberUtils.createNumber(columnValue)) : null);
    }

    protected void raiseErrorForEmptyGrids(Map returnControlParamMap, String sourceObjectId, 
                                           String sourceReferenceId) {
        if (returnControlParamMap.isEmpty()) {
            if (sourceObjectId != null) {
                returnControlParamMap.put("OBJECT_ID", sourceObjectId);
            }
            // No source object found for the reference, show message
            else if (StringUtils.isNotEmpty(sourceReferenceId)){
                message.raiseError("MFI_0EE82003FF7A40418448CFF8C336CF31");
            }
        }
    }

	/**
	 * This method helps to get source control type from source object type and plugin type for
	 * plan
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	
	protected String getSourceControlTypeForPlan(String sourceObjectType,String urlPrefix,String sourceControlType){
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000039")) {
			// set source control type as Plg_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Plg_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000058")) {
			// set source control type as Plg_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Plg_Datcol");
		}
		// material type paragraph items
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000529")) {
			// set source control type as Plg_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Plg_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000540")) {
			// set source control type as Plg_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Plg_Datcol");
		}
		else if (SoluminaUtils.stringEquals(urlPrefix, "OB1_100084")) {
			// set source control type as Plg_Tool for Tool UDV
			sourceControlType = StringUtils.upperCase("Plg_Tool");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "OB1_100085")) {
			// set source control type as Plg_Part for Part UDV
			sourceControlType = StringUtils.upperCase("Plg_Part");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7772")) {
			// set source control type Plg_Step_Standard_Text for step standard text
			sourceControlType = StringUtils.upperCase("Plg_Step_Standard_Text");
		}

		else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7762")) {
			// set source control type Plg_Oper_Standard_Text for standard text
			// paragraph
			sourceControlType = StringUtils.upperCase("Plg_Oper_Standard_Text");

		}

		/*
		 * Illustrations, plan standard text and slides
		 */
		else {
			sourceControlType = getSourceControlTypeForPlanIllustrationAndSlide(sourceObjectType, urlPrefix,
					sourceControlType);
		}

		return sourceControlType;
	}

	/**
	 * This method supports the getSourceControlTypeForPlan and will get source control type from source
	 * object type and plugin type for plan for illustration and slide
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForPlanIllustrationAndSlide(String sourceObjectType, String urlPrefix,
			String sourceControlType) {
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B5AADED3AC164051B5A40B9249045E42")) {
			sourceControlType = StringUtils.upperCase("Plg_Illustration");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7775")) {
			sourceControlType = StringUtils.upperCase("Plg_Plan_Standard_Text");
		} else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
			sourceControlType = StringUtils.upperCase("Plg_Slide");
		}
		return sourceControlType;
	}

	/**
	 * This method helps to get source object type from source object type and plugin type
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @return sourceObjectType
	 */
	protected String getSourceObjectType(String sourceObjectType, String urlPrefix) {
		// Tool and part UDVs are both treated as UDV objects
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")
				|| SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
			sourceObjectType = "Udv";
		}
		return sourceObjectType;
	}

	/**
	 * This method helps to get source control type from source object type and plugin type for
	 * discrepancy items
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForDiscrepancyItem(String sourceObjectType, String urlPrefix,
			String sourceControlType) {

		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1086")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1184")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Datcol");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")) {
			sourceControlType = StringUtils
					.upperCase("Disc_Item_Tool");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
			sourceControlType = StringUtils
					.upperCase("Disc_Item_Part");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C")) {
			sourceControlType = StringUtils.upperCase("Disc_item_Standard_Text");
		}
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B79BA871B0DF4D4CB71FC8510C48D563")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Illustration");
		} else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {

			sourceControlType = StringUtils.upperCase("Disc_item_Slide");
		}

		return sourceControlType;
	}

	/**
	 * This method helps to get source control type from source object type and plugin type for work
	 * order
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForWorkOrder(String sourceObjectType, String urlPrefix,
			String sourceControlType) {

		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1002728")) {
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		}
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000039")) {
			// set source control type as Wid_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1002729")) {
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000058")) {
			// set source control type as Wid_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		}
		// material type paragraph items
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000529")) {
			// set source control type as Wid_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000540")) {
			// set source control type as Wid_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		} else if (isImageListUDV(urlPrefix)) {
			sourceControlType = StringUtils.upperCase("Wid_Illustration");
		}
		else if (isToolUDV(urlPrefix)) {

			sourceControlType = StringUtils.upperCase("Wid_Tool");

		} else if (isPartUDV(urlPrefix)) {

			sourceControlType = StringUtils.upperCase("Wid_Part");

		}
		else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {

			sourceControlType = StringUtils.upperCase("Wid_Slide");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_2010713")) {
			sourceControlType = StringUtils.upperCase("Wid_Standard_Text");
		}

		return sourceControlType;
	}

	/**
	 * This method supports the getSourceControlTypeForWorkOrder and will get source control type from
	 * source object type and plugin type for work order
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForWorkOrderIllustrationAndSlide(String sourceObjectType, String urlPrefix,
			String sourceControlType) {
		if (isImageListUDV(urlPrefix)) {
			sourceControlType = StringUtils.upperCase("Wid_Illustration");
		} else if (!SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				&& !SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
			if (SoluminaUtils.stringEquals(urlPrefix, "MFI_2010710")) {
				sourceControlType = StringUtils.upperCase("Wid_Plan_Standard_Text");
			}
		} else {
			sourceControlType = StringUtils.upperCase("Wid_Slide");
		}
		return sourceControlType;
	}

    /****************************************************************************************
     * Copies an SFF object from a source item to a destination item.                       *
     ***************************************************************************************/
    protected void copyObject(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration,
                              String destinationBlockId, String destinationTextType, String destinationPlanId,
                              Number destinationPlanVersion, Number destinationPlanRevision,
                              Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey,
                              String destinationOperationNumber, Number destinationStepKey, String destinationStepNumber,
                              String destinationDiscId, Number destinationDiscLineNumber, String sourcePlanId,
                              Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
                              String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String sourceDiscId,
                              Number sourceDiscLineNo, Map returnControlParamMap, String sourceObjectType,
                              String sourceControlType, Number sourceStepUpdateNumber, Number sourceOperationUpdateNumber,
                              Number sourcePlanUpdateNumber, String sourceBlockId, Number destinationPlanUpdateNumber) {

        destinationConfiguration = StringUtils.upperCase(destinationConfiguration);

        if (StringUtils.equalsIgnoreCase(sourceObjectType, StringUtils.upperCase("Udv"))
                || (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") &&
                (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Slide")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Slide"))))) {

            if (StringUtils.isNotEmpty(sourceControlType)) {
                if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Datcol"))) {
                    copyPlanDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, sourcePlanId,
                            sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Buyoff"))) {
                    copyPlanBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Illustration"))
                        || SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide"))) {
                    copyPlanIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                            destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationDiscId,
                            destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
                            sourcePlanUpdateNumber, destinationPlanUpdateNumber);

                    if ("Plg_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourcePlanTextSlideControlInfo(sourceReferenceId, sourcePlanId, sourcePlanUpdateNumber,
                                sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Tool"))) {
                    copyPlanTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Part"))) {
                    copyPlanPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Step_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Plan_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Oper_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Standard_Text")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Plan_Standard_Text"))) {

                    copyStandardText(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOperationKey, destinationReferenceId, destinationTextType,
                            destinationDiscId, destinationDiscLineNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceReferenceId, sourceDiscId, sourceDiscLineNo,
                            destinationOrderId, destinationConfiguration, destinationBlockId, destinationStepKey,
                            sourceControlType, sourceStepKey, sourceOrderId);

                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Datcol"))) {
                    copyWidDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Buyoff"))) {
                    copyWidBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Tool"))) {
                    copyWidTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {
                    copyWidIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationTextType, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
                            destinationPlanAlterations, destinationOrderId, destinationOperationKey, destinationOperationNumber,
                            destinationStepKey, destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey,
                            destinationPlanUpdateNumber);

                    if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {
                        Map sourceObjectIDMap = pasteDao.getSourceOrderTextSlideControlInfo(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Part"))) {
                    copyWidPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_item_Slide"))) {
                    copyDiscItemIllustration(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                            destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                            destinationPlanRevision, destinationPlanAlterations, destinationOrderId,
                            destinationOperationKey, destinationOperationNumber, destinationStepKey, destinationStepNumber,
                            destinationDiscId, destinationDiscLineNumber, sourceOrderId, sourceOperationKey,
                            sourceStepKey, sourceDiscId, sourceDiscLineNo, sourceBlockId, destinationPlanUpdateNumber);

                    if ("Disc_item_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(sourceReferenceId, sourceDiscId,
                                sourceDiscLineNo, sourceOrderId, sourceOperationKey, sourceStepKey, sourceBlockId, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Buyoff"))) {
                    copyDiscItemBuyoff(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Part"))) {
                    copyDiscItemPart(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Tool"))) {
                    copyDiscItemTool(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Item_Datcol"))) {
                    copyDiscItemDataCollection(sourceReferenceId, destinationReferenceId, destinationConfiguration, destinationBlockId,
                            destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
                            destinationOrderId, destinationOperationKey, destinationOperationNumber, destinationStepKey,
                            destinationStepNumber, sourceOrderId, sourceOperationKey, sourceStepKey);
                } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Illustration")) ||
                        SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Disc_Slide"))) {
                    copyDiscIllustration(sourceReferenceId, destinationReferenceId, destinationBlockId,
                            destinationOrderId, destinationOperationKey, destinationStepKey, destinationDiscId,
                            destinationDiscLineNumber, sourceDiscId);

                    if ("Disc_Slide".equalsIgnoreCase(sourceControlType)) {
                        Map sourceObjectIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(sourceReferenceId, sourceDiscId, null, null,
                                null, null, null, null);
                        returnControlParamMap.put("OBJECT_ID", (String) sourceObjectIDMap.get("OBJECT_ID"));
                    }

                }
            }
        } else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE") ||
                SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) { /* CAD Drawing */
            copySlideOrCadDrawing(sourceReferenceId, destinationReferenceId, destinationConfiguration,
                    destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
                    destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
                    destinationOperationNumber, destinationStepKey, destinationStepNumber, sourcePlanId,
                    sourceOrderId, sourceOperationKey, sourceStepKey, returnControlParamMap, sourceControlType,
                    sourceStepUpdateNumber, sourceOperationUpdateNumber, sourcePlanUpdateNumber);
        }

    }

    protected void pasteStandardTextToOrder(Number destinationOperationKey, String destinationReferenceId, String destinationTextType,
                                            String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision,
                                            Number sourcePlanAlterations, Number sourceOperationKey, String sourceDiscId,
                                            Number sourceDiscLineNo, String sourceReferenceId, String destinationOrderId,
                                            String destinationBlockId, Number destinationStepKey, String sourceControlType,
                                            Number sourceStepKey, String sourceOrderId) {
        if (SoluminaUtils.stringEquals(destinationBlockId, "OrderOperText") ||
                SoluminaUtils.stringEquals(destinationBlockId, "OrderOperQAText") ||
                SoluminaUtils.stringEquals(destinationBlockId, "OrderOperDispText")) {
            operationDao.insertOperationTextSubVariable(destinationOrderId, destinationOperationKey, destinationStepKey, destinationTextType, destinationReferenceId,
                    getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
                            sourceOperationKey, sourceDiscId, sourceDiscLineNo,
                            sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId), destinationReferenceId,
                    destinationReferenceId, ContextUtil.getUsername(), "COPIED");
        } else if (SoluminaUtils.stringEquals(destinationBlockId, "OrderPlanText")) {
            planDao.insertOrderTextSubVariable(destinationOrderId, destinationTextType, destinationReferenceId, destinationReferenceId,
                    destinationReferenceId, getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision,
                            sourcePlanAlterations, sourceOperationKey, sourceDiscId, sourceDiscLineNo,
                            sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId),
                    ContextUtil.getUsername(), "COPIED");
        }
    }

    protected void pasteStandardTextToDisc(String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId,
                                           String destinationTextType, String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision,
                                           Number sourcePlanAlterations, Number sourceOperationKey, String sourceDiscId,
                                           Number sourceDiscLineNo, String sourceReferenceId, Number destinationStepKey,
                                           String sourceControlType, Number sourceStepKey, String sourceOrderId) {
        discrepancyDao.insertDiscItemOperTextSubVariable(destinationDiscId, destinationDiscLineNo, destinationTextType, destinationReferenceId,
                getSourceTextValue(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationKey,
                        sourceDiscId, sourceDiscLineNo, sourceReferenceId, sourceControlType, sourceStepKey, sourceOrderId), destinationReferenceId,
                destinationReferenceId, ContextUtil.getUsername(), "COPIED");
    }

    protected void copySlideOrCadDrawing(String sourceReferenceId, String destinationReferenceId, String destinationConfiguration,
                                         String destinationBlockId, String destinationTextType, String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
                                         Number destinationPlanAlterations, String destinationOrderId, Number destinationOperationKey,
                                         String destinationOperationNumber, Number destinationStepKey, String destinationStepNumber,
                                         String sourcePlanId, String sourceOrderId, Number sourceOperationKey,
                                         Number sourceStepKey, Map returnControlParamMap, String sourceControlType,
                                         Number sourceStepUpdateNumber, Number sourceOperationUpdateNumber, Number sourcePlanUpdateNumber) {
        if (StringUtils.isNotEmpty(sourceControlType)) {
            if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Plg_Slide"))) {
                //Plan Slide to Plan
                if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) || (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Stdoper")))) {
                    planSlideToPlan(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceOperationUpdateNumber,
                            destinationReferenceId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOperationKey,
                            destinationOperationNumber, destinationStepKey, destinationStepNumber, destinationBlockId, destinationTextType, returnControlParamMap, sourcePlanUpdateNumber);
                    //Plan Slide to WID
                } else if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))) {
                    planSlideToWid(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceOperationUpdateNumber, sourceStepKey, sourceStepUpdateNumber,
                            destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey, destinationBlockId, destinationTextType,
                            returnControlParamMap, sourcePlanUpdateNumber);
                }
            } else if (SoluminaUtils.stringEquals(sourceControlType, StringUtils.upperCase("Wid_Slide"))) {

                // WID Slide to Plan
                if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Prplginstructions"))) {
                    widSlideToPlan(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationReferenceId, destinationPlanId,
                            destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations, destinationOperationKey, destinationOperationNumber,
                            destinationStepKey, destinationStepNumber, destinationBlockId, destinationTextType, returnControlParamMap);

                    // WID Slide to WID
                } else if (SoluminaUtils.stringEquals(destinationConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))) {
                    widSlideToWid(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey, destinationReferenceId, destinationOrderId, destinationOperationKey,
                            destinationStepKey, destinationBlockId, destinationTextType, returnControlParamMap);
                }
            }
        }
    }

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

	protected void copyPlanPart(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {
		
		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper")))
		{
			planPartToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Discrepancies.DiscrepancyItem")) 
						&& SoluminaUtils.stringEquals(destBlockId, "DiscItemDispInstrQAText")) )
			{
				planPartToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
						destOrderId, destOperationKey, destStepKey);
			}
	}

	protected void copyStandardText(String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, Number destOperationKey, String destReferenceId, String destTextType, 
			String destDispInsDatId, Number destDispInsDatLnNo, String srcObjectId, Number srcPlanVersion,
			Number srcPlanRevision, Number srcPlanAlterations,
			Number srcOperationKey, String srcReferenceId,String srcDispInsDatId, Number srcDispInsDatLnNo,
			String destOrderId, String destConfiguration,String destBlockId, Number destStepKey,
			String srcControlType, Number srcStepKey, String srcOrderId)
	{
		
		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")))
		{
			//destination is plan text
			pasteStandardTextToPlan(destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationKey, destReferenceId, 
					destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, destBlockId, destStepKey, srcControlType, 
					srcStepKey, srcOrderId);
		}else if (SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions"))){
			//destination is order text
			pasteStandardTextToOrder(destOperationKey, destReferenceId, destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations,
					 srcOperationKey,srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId,destOrderId, destBlockId, destStepKey,
						srcControlType, srcStepKey, srcOrderId);
		}else if (SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Discrepancies.DiscrepancyItem"))){
			//destination is disc item
			pasteStandardTextToDisc(destDispInsDatId, destDispInsDatLnNo, destReferenceId, destTextType, srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations,
					 srcOperationKey,srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId, destStepKey,
						srcControlType, srcStepKey, srcOrderId);
		}
		
		
	}

	protected void pasteStandardTextToPlan(String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, Number destOperationKey, String destReferenceId, String destTextType, 
			String srcObjectId, Number srcPlanVersion, Number srcPlanRevision, Number srcPlanAlterations, Number srcOperationKey, String srcDispInsDatId, 
			Number srcDispInsDatLnNo, String srcReferenceId, String destBlockId, Number destStepKey,
			String srcControlType, Number srcStepKey, String srcOrderId){
		if(SoluminaUtils.stringEquals(destBlockId, "PlanOperText") ||
				SoluminaUtils.stringEquals(destBlockId, "PlanOperQAText") ){
			planOperationDao.insertOperationTextSubVariable(destPlanId, destOperationKey, stepBuyoffDao.selectOperationUpdateNo(destPlanId, destPlanVersion, 
					destPlanRevision, destPlanAlterations, destOperationKey), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), "COPIED", ContextUtil.getUsername());
		}else if(SoluminaUtils.stringEquals(destBlockId, "PlanStepText") ||
				SoluminaUtils.stringEquals(destBlockId, "PlanStepQAText") ){
			stepDao.insertStepTextSubVariable(destPlanId, destOperationKey, destStepKey, stepDao.selectStepUpdateNumber(destPlanId, 
					destPlanVersion, destPlanRevision, destOperationKey, destStepKey), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), "COPIED",
					ContextUtil.getUsername());
		}else if(SoluminaUtils.stringEquals(destBlockId, "PlanText")){
			planDao.insertPlanTextSubVariable(destPlanId, selectPlanUpdateNumber(destPlanId, 
					destPlanVersion, destPlanRevision, destPlanAlterations, null), destTextType, destReferenceId, destReferenceId, destReferenceId,
					getSourceTextValue(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, srcOperationKey, srcDispInsDatId, 
					srcDispInsDatLnNo, srcReferenceId, srcControlType, srcStepKey, srcOrderId), 
					ContextUtil.getUsername());
		}
	}

	protected String getSourceTextValue(String srcObjectId, Number srcPlanVersion, Number srcPlanRevision,
			Number srcPlanAlterations, Number srcOperationKey, String srcDispInsDatId, 
			Number srcDispInsDatLnNo, String srcReferenceId, String srcControlType, Number srcStepKey, String srcOrderId){
		String retVal = "";
		
		if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Oper_Standard_Text"))){
			retVal = (String) standardTextDao.selectOperationTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcOperationKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Step_Standard_Text"))){
			retVal = (String) standardTextDao.selectStepTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcOperationKey, srcStepKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Plg_Plan_Standard_Text"))){
			retVal = (String) standardTextDao.selectPlanTextSubVariable(srcObjectId, srcPlanVersion, 
					srcPlanRevision, srcPlanAlterations, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Wid_Standard_Text"))){
			retVal = (String) standardTextDao.selectOperationWidTextSubVariable(srcOrderId, srcOperationKey, srcStepKey, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Wid_Plan_Standard_Text"))){
			retVal = (String) standardTextDao.selectOrderTextSubVariable(srcOrderId, srcReferenceId).get("SVVALUE");
		}else if(SoluminaUtils.stringEquals(srcControlType, StringUtils.upperCase("Disc_item_Standard_Text"))){
			retVal = (String) standardTextDao.selectDiscItemTextSubVariable(srcDispInsDatId, srcDispInsDatLnNo, srcReferenceId).get("SVVALUE");
		}
		return retVal;
	}

	protected void copyPlanTool(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planToolToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(StringUtils.equalsIgnoreCase(destConfiguration, "Instructions.Mfginstructions")||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planToolToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
					destOrderId, destOperationKey, destStepKey);
		}
		
	}

	protected void copyPlanIllustration(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId, String destTextType,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber, String destDispInstrKey, Number destDispInstrItem,
			String srcObjectId, Number srcPlanVersion, Number srcPlanRevision, Number srcPlanAlterations, Number srcOperationKey, Number srcStepKey, 
			Number srcUpdateNumber, Number srcPlanUpdtNO, Number destPlanUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			if(SoluminaUtils.stringEquals(destBlockId, "PlanText")){
				boolean sameBomExists = stepDao.sameBOMExists(srcObjectId, srcPlanUpdtNO, destPlanId, destPlanUpdateNumber);
				planTextImageListToPlanText(srcReferenceId, srcObjectId, srcPlanUpdtNO, destReferenceId, 
						destPlanId, destBlockId, srcOperationKey, srcStepKey, srcUpdateNumber, destPlanUpdateNumber, sameBomExists);
			}else{
				boolean sameBomExists = stepDao.selectSameBOMExists(srcObjectId, srcPlanVersion, 
						srcPlanRevision, srcPlanAlterations, destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations);
				planImageListToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
						destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId, srcPlanUpdtNO, sameBomExists);
			}
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			if(SoluminaUtils.stringEquals(destBlockId, "OrderPlanText")){
				boolean sameBomExists = stepDao.sameBOMExists(destOrderId, srcObjectId, srcPlanUpdtNO);
				planTextImageListToWidText(srcReferenceId, srcObjectId, srcPlanUpdtNO, destReferenceId, destBlockId,
						destOrderId, srcOperationKey, srcStepKey, srcUpdateNumber, destTextType, sameBomExists);
			}else{
				boolean sameBomExists = stepDao.selectSameMBomChgBomNoExists(destOrderId, srcObjectId, srcPlanVersion, 
						srcPlanRevision, srcPlanAlterations);
				planImageListToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
						destOrderId, destOperationKey, destStepKey, sameBomExists);
			}
		}else if(StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMQATEXT")||StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMSQATEXT")
				||StringUtils.equalsIgnoreCase(destBlockId, "DISCITEMDISPSQATEXT")){
			planImageListToDiscItem(srcReferenceId, srcObjectId, srcStepKey, srcOperationKey, destReferenceId, destBlockId, destDispInstrKey, destDispInstrItem);
		}
	}

	protected void copyPlanBuyoff(String srcReferenceId, String destReferenceId,
			String destConfiguration, String destBlockId,
			String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber,
			String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planBuyoffToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Mfginstructions")) ||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planBuyoffToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destBlockId,
					destOrderId, destOperationKey, destStepKey);
		}
		
	}

	private void copyPlanDataCollection(String srcReferenceId, String destReferenceId, String destConfiguration,
			String destBlockId, String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations, String destOrderId, Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber, String srcObjectId, Number srcOperationKey, Number srcStepKey,
			Number srcUpdateNumber) {

		if(SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Prplginstructions")) ||
				SoluminaUtils.stringEquals(destConfiguration, StringUtils.upperCase("Instructions.Stdoper"))){
			planDataCollectionToPlan(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, 
					destPlanId, destPlanVersion, destPlanRevision, destPlanAlterations, destOperationNumber, destStepNumber, destBlockId);
		}else if(StringUtils.equalsIgnoreCase(destConfiguration, "Instructions.Mfginstructions")||
				(StringUtils.equalsIgnoreCase(destConfiguration, "Discrepancies.DiscrepancyItem") 
						&& StringUtils.equalsIgnoreCase(destBlockId, "DiscItemDispInstrQAText")) ){
			planDataCollectionToWid(srcReferenceId, srcObjectId, srcOperationKey, srcStepKey, srcUpdateNumber, destReferenceId, destOrderId,
					destOperationKey, destStepKey, destBlockId);
		}
		
	}

	protected Number selectPlanUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber) {
		List planUpdtNoList = planDao.selectPlanUpdateNumberAndState(planId, planVersion, planRevision,
				planAlterations);
		if (planUpdtNoList != null && !planUpdtNoList.isEmpty()) {
			Map planUpdtNoMap = ((Map) planUpdtNoList.get(0));
			planUpdateNumber = ((Number) planUpdtNoMap.get("PLAN_UPDT_NO"));
		}
		return planUpdateNumber;
	}

	private boolean isPartUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_1002608") ||
				SoluminaUtils.stringEquals(udvPrefix, "OB1_100085");
	}

	private boolean isImageListUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2") ||
				SoluminaUtils.stringEquals(udvPrefix, "MFI_B5AADED3AC164051B5A40B9249045E42");
	}

	private boolean isToolUDV(String udvPrefix){
		return SoluminaUtils.stringEquals(udvPrefix, "MFI_1002548") ||
				SoluminaUtils.stringEquals(udvPrefix, "OB1_100084");
	}

	public void control(String srcControl, String srcReferenceId, String srcAllParameters, String parentObjectId,
			String parentReferenceId, String destControl, String destReferenceId, String destConfiguration, String destBlockId,
			String destTextType, String destPlanId, Number destPlanVersion,
			Number destPlanRevision, Number destPlanAlterations,
			String destOrderId,Number destOperationKey, String destOperationNumber,
			Number destStepKey, String destStepNumber){
		
		// control types and parent ids are not needed; delegate to the shorter overload
		control(srcReferenceId, srcAllParameters, destReferenceId, destConfiguration, destBlockId, destTextType, destPlanId, destPlanVersion, destPlanRevision, 
				destPlanAlterations, destOrderId, destOperationKey, destOperationNumber, destStepKey, destStepNumber);
	}

	/**
	 * Pastes into the destination by delegating to the overload that takes no source control,
	 * parent or destination control arguments.
	 * 
	 * @param sourceControl
	 * @param sourceReferenceId
	 * @param sourceAllParameters
	 * @param parentObjectId
	 * @param parentReferenceId
	 * @param destinationControl
	 * @param destinationReferenceId
	 * @param destinationConfiguration
	 * @param destinationBlockId
	 * @param destinationTextType
	 * @param destinationPlanId
	 * @param destinationPlanVersion
	 * @param destinationPlanRevision
	 * @param destinationPlanAlterations
	 * @param destinationOrderId
	 * @param destinationOperationKey
	 * @param destinationOperationNumber
	 * @param destinationStepKey
	 * @param destinationStepNumber
	 * @return
	 */
	public List pasteControl(String sourceControl,
			String sourceReferenceId,
			String sourceAllParameters,
			String parentObjectId,
			String parentReferenceId,
			String destinationControl,
			String destinationReferenceId,
			String destinationConfiguration,
			String destinationBlockId,
			String destinationTextType,
			String destinationPlanId,
			Number destinationPlanVersion,
			Number destinationPlanRevision,
			Number destinationPlanAlterations,
			String destinationOrderId, 
			Number destinationOperationKey, 
			String destinationOperationNumber,
			Number destinationStepKey,
			String destinationStepNumber) {
	    return pasteControl(sourceReferenceId, sourceAllParameters, destinationReferenceId, destinationConfiguration,
	    		destinationBlockId, destinationTextType, destinationPlanId, destinationPlanVersion,
	    		destinationPlanRevision, destinationPlanAlterations, destinationOrderId, destinationOperationKey,
	    		destinationOperationNumber, destinationStepKey, destinationStepNumber);
	}

	/**
	 * Splits the string at each delimiter into "name=value" pieces and
	 * aggregates them in the result list, each piece as a map holding
	 * COLUMN_NAME and COLUMN_VAL
	 * 
	 * @param sourceAllParameters
	 * @param delimiter
	 * @return
	 */
	@Override
	public List parseSourceAllParameters(String sourceAllParameters, String delimiter) {
		String sourceString = sourceAllParameters;
		String parameters = null;
		List resultList = new ArrayList();
		if (StringUtils.isNotEmpty(sourceAllParameters) && 
				(StringUtils.isNotEmpty(delimiter))) {
			int i = 0;
			while (i != -1 && (StringUtils.isNotEmpty(sourceString))) {
				i = StringUtils.indexOf(sourceString, delimiter);
				if (i != -1) {
					parameters = StringUtils.substring(sourceString, 0, i);
				} else parameters = sourceString;
				int k  = StringUtils.indexOf(parameters, "=");
				Map resultMap = new ListOrderedMap(); // Preserve order
				String columnName = StringUtils.substring(parameters, 0, k);
				String columnvalue = StringUtils.substring(parameters, k+1);
				resultMap.put("COLUMN_NAME", columnName);
				resultMap.put("COLUMN_VAL", columnvalue);
				resultList.add(resultMap);
				if (i != -1) {
					sourceString = StringUtils.substring(sourceString, i+1);
				}
			}
		}
		return resultList;
	}

	/**
	 * Starts a step update in the destination plan and copies the source step's data collections,
	 * their limits, formula descriptions and formula variables into the new step.
	 * 
	 * @param sourceReferenceId
	 * @param sourcePlanId
	 * @param sourceOperationKey
	 * @param sourceStepKey
	 * @param sourceStepUpdateNumber
	 * @param destinationReferenceId
	 * @param destinationPlanId
	 * @param destinationPlanVersion
	 * @param destinationPlanRevision
	 * @param destinationPlanAlterations
	 * @param destinationOperationNumber
	 * @param destinationStepNumber
	 * @param destinationBlockId
	 */
	private void planDataCollectionToPlan (
			String sourceReferenceId,
			String sourcePlanId,
			Number sourceOperationKey,
			Number sourceStepKey,
			Number sourceStepUpdateNumber,
			String destinationReferenceId,
			String destinationPlanId,
			Number destinationPlanVersion,
			Number destinationPlanRevision,
			Number destinationPlanAlterations,
			String destinationOperationNumber,
			String destinationStepNumber,
			String destinationBlockId) {
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
        String userName = ContextUtil.getUsername();
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId,
				destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
				destinationOperationNumber, destinationStepNumber, null, newStepKey, newStepUpdateNumber);
		//Copy data collection to plan
		List stepDataCollectionDescriptionList = pasteDao.selectStepDataCollectionDescription(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		//Orientation and cross order flags come from the destination operation
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId, newOperationKey);
    	String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
    	String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		boolean variableExists = false;
		ListIterator stepDataCollectionIterator = stepDataCollectionDescriptionList.listIterator();
		while (stepDataCollectionIterator.hasNext()) {
			Map stepDataCollectionDescriptionMap = (Map) stepDataCollectionIterator.next();
			String dataCollectionId = (String) stepDataCollectionDescriptionMap.get("DAT_COL_ID");
			String stdDataCollectionId = (String) stepDataCollectionDescriptionMap.get("STD_DATCOL_ID");
			String dataCollectionCertificate = (String) stepDataCollectionDescriptionMap.get("DAT_COL_CERT");
			String dataCollectionTitle = (String) stepDataCollectionDescriptionMap.get("DAT_COL_TITLE");
			String dataCollectionUnitOfMeasurement = (String) stepDataCollectionDescriptionMap.get("DAT_COL_UOM");
			Number displayLineNumber = (Number) stepDataCollectionDescriptionMap.get("DISPLAY_LINE_NO");
			String optionalFlag = (String) stepDataCollectionDescriptionMap.get("OPTIONAL_FLAG");
			String variableName = (String) stepDataCollectionDescriptionMap.get("VARIABLE_NAME");
			String visibility = (String) stepDataCollectionDescriptionMap.get("VISIBILITY");
			Number decimalDigit = (Number) stepDataCollectionDescriptionMap.get("NUM_DECIMAL_DIGITS");
			String calcDCFlag = (String) stepDataCollectionDescriptionMap.get("CALC_DC_FLAG");
			String ucfStepDcVch1 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH1");
			String ucfStepDcVch2 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH2");
			String ucfStepDcVch3 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH3");
			String ucfStepDcVch4 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4");
			String ucfStepDcVch5 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH5");
			String ucfStepDcVch6 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH6");
			String ucfStepDcVch7 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH7");
			String ucfStepDcVch8 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH8");
			String ucfStepDcVch9 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH9");
			String ucfStepDcVch10 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH10");
			String ucfStepDcVch11 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH11");
			String ucfStepDcVch12 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH12");
			String ucfStepDcVch13 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH13");
			String ucfStepDcVch14 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH14");
			String ucfStepDcVch15 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH15");
			Number ucfStepDcNum1 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM1");
			Number ucfStepDcNum2 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM2");
			Number ucfStepDcNum3 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM3");
			Number ucfStepDcNum4 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM4");
			Number ucfStepDcNum5 = (Number) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_NUM5");
			Date ucfStepDcDate1 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE1");
			Date ucfStepDcDate2 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE2");
			Date ucfStepDcDate3 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE3");
			Date ucfStepDcDate4 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE4");
			Date ucfStepDcDate5 = (Date) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_DATE5");
			String ucfStepDcFlag1 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG1");
			String ucfStepDcFlag2 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG2");
			String ucfStepDcFlag3 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG3");
			String ucfStepDcFlag4 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG4");
			String ucfStepDcFlag5 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_FLAG5");
			String ucfStepDcVch2551 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_1");
			String ucfStepDcVch2552 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_2");
			String ucfStepDcVch2553 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH255_3");
			String ucfStepDcVch40001 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4000_1");
			String ucfStepDcVch40002 = (String) stepDataCollectionDescriptionMap.get("UCF_STEP_DC_VCH4000_2");
			String resultId = (String) stepDataCollectionDescriptionMap.get("RESULT_ID");
			String templateFileId = (String) stepDataCollectionDescriptionMap.get("TEMPLATE_FILE_ID");
			String destinationDataCollectionId = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			pasteDao.insertStepDataCollection(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, destinationReferenceId, 
					stdDataCollectionId, dataCollectionCertificate, dataCollectionTitle,dataCollectionUnitOfMeasurement, 
					displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, userName, destinationBlockId, variableName,
					visibility, decimalDigit, calcDCFlag,
					ucfStepDcVch1, ucfStepDcVch2, ucfStepDcVch3, ucfStepDcVch4, ucfStepDcVch5, 
					ucfStepDcVch6, ucfStepDcVch7, ucfStepDcVch8, ucfStepDcVch9, ucfStepDcVch10, 
					ucfStepDcVch11, ucfStepDcVch12, ucfStepDcVch13, ucfStepDcVch14, ucfStepDcVch15, 
					ucfStepDcNum1, ucfStepDcNum2, ucfStepDcNum3, ucfStepDcNum4, ucfStepDcNum5, 
					ucfStepDcDate1, ucfStepDcDate2, ucfStepDcDate3, ucfStepDcDate4, ucfStepDcDate5, 
					ucfStepDcFlag1, ucfStepDcFlag2, ucfStepDcFlag3, ucfStepDcFlag4, ucfStepDcFlag5, 
					ucfStepDcVch2551, ucfStepDcVch2552, ucfStepDcVch2553, 
					ucfStepDcVch40001, ucfStepDcVch40002, resultId, templateFileId);
			//Copy limit description to plan
			List stepDataCollectionLimitDescription = pasteDao.selectStepDataCollectionLimitDescription(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
			ListIterator stepDataCollectionLimitDescriptionIterator = stepDataCollectionLimitDescription.listIterator();
			while (stepDataCollectionLimitDescriptionIterator.hasNext()) {
				Map stepDataCollectionLimitMap = (Map) stepDataCollectionLimitDescriptionIterator.next();
				String dataCollectionLimitId = (String) stepDataCollectionLimitMap.get("DAT_COL_LIMIT_ID");
				String upperLimit = (String) stepDataCollectionLimitMap.get("UPPER_LIMIT");
				String lowerLimit = (String) stepDataCollectionLimitMap.get("LOWER_LIMIT");
				String targetValue = (String) stepDataCollectionLimitMap.get("TARGET_VALUE");	
				pasteDao.insertStepDataCollectionLimit(destinationPlanId, newOperationKey,
						newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId, dataCollectionLimitId, 
						userName, upperLimit, lowerLimit, targetValue);		
			}
			//Copy formula descriptions
			stepDao.copyStepDataCollectionFormulaDescription(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId,
					sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
			//Copy formula variables
			stepDao.copyStepDataCollectionFormulaVariable(destinationPlanId, newOperationKey,
					newStepKey[0], newStepUpdateNumber[0], destinationDataCollectionId,
					sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
		}
	}

	protected void planDataCollectionToWid( //
		String sourceReferenceID, // Plan Reference Header ID
		String sourcePlanID, // Plan ID
		Number sourceOperationKey, // Source Operation Key
		Number sourceStepKey, // Source Step Key (Single)
		Number sourceStepUpdateNumber, // Source Step Update Number (Single)
		String destinationReferenceID, // Destination Reference Header ID
		String destinationOrderID, // Order ID
		Number destinationOperationKey, // Destination Operation Key
		Number destinationStepKey, // Destination Step Key
		String destinationBlockID) // Destination Block ID
	{
		String userName = ContextUtil.getUsername();
		// Get the operation number, status and alterations for the destination order
		Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderID, destinationOperationKey,
				new Integer(-1));
		String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		String destinationAlterationID = htReferenceText.getAlteration(destinationOrderID, destinationOperationKey);
		String destinationStepNumber = operationDao.selectStepNumber(destinationOrderID, destinationOperationKey,
				destinationStepKey);
		// Get the cross order and orientation flags for the destination order operation
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderID, destinationOperationKey,
				NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		// Create a list of plan's step data collections and data collection limits for
		// the selected step
		List stepDataCollectionAndLimitDescription = pasteDao.selectStepDataCollectionAndLimitDescription(
				sourceReferenceID, sourcePlanID, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		ListIterator stepDataCollectionAndLimitIterator = stepDataCollectionAndLimitDescription.listIterator();
		List destinationDataCollectionList = new ArrayList();
		// Loop through the list of step data collections and data collection limits for
		// the selected step
		while (stepDataCollectionAndLimitIterator.hasNext()) {
			Map stepDataCollectionAndLimitMap = (Map) stepDataCollectionAndLimitIterator.next();
			String dataCollectionID = (String) stepDataCollectionAndLimitMap.get("DAT_COL_ID");
			String stdDatacollectionID = (String) stepDataCollectionAndLimitMap.get("STD_DATCOL_ID");
			String dataCollectionCertificate = (String) stepDataCollectionAndLimitMap.get("DAT_COL_CERT");
			String dataCollectionTitle = (String) stepDataCollectionAndLimitMap.get("DAT_COL_TITLE");
			String dataCollectionUnitOfMeasurement = (String) stepDataCollectionAndLimitMap.get("DAT_COL_UOM");
			Number displayLineNumber = (Number) stepDataCollectionAndLimitMap.get("DISPLAY_LINE_NO");
			String optionalFlag = (String) stepDataCollectionAndLimitMap.get("OPTIONAL_FLAG");
			String upperLimit = (String) stepDataCollectionAndLimitMap.get("UPPER_LIMIT");
			String lowerLimit = (String) stepDataCollectionAndLimitMap.get("LOWER_LIMIT");
			String targetValue = (String) stepDataCollectionAndLimitMap.get("TARGET_VALUE");
			String variableName = (String) stepDataCollectionAndLimitMap.get("VARIABLE_NAME");
			String visibility = (String) stepDataCollectionAndLimitMap.get("VISIBILITY");
			Number numberOfDecimalDigits = (Number) stepDataCollectionAndLimitMap.get("NUM_DECIMAL_DIGITS");
			String calculatedDataCollectionFlag = (String) stepDataCollectionAndLimitMap.get("CALC_DC_FLAG");
			String ucfOperDcVch1 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH1");
			String ucfOperDcVch2 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH2");
			String ucfOperDcVch3 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH3");
			String ucfOperDcVch4 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4");
			String ucfOperDcVch5 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH5");
			String ucfOperDcVch6 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH6");
			String ucfOperDcVch7 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH7");
			String ucfOperDcVch8 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH8");
			String ucfOperDcVch9 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH9");
			String ucfOperDcVch10 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH10");
			String ucfOperDcVch11 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH11");
			String ucfOperDcVch12 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH12");
			String ucfOperDcVch13 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH13");
			String ucfOperDcVch14 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH14");
			String ucfOperDcVch15 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH15");
			Number ucfOperDcNum1 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM1");
			Number ucfOperDcNum2 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM2");
			Number ucfOperDcNum3 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM3");
			Number ucfOperDcNum4 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM4");
			Number ucfOperDcNum5 = (Number) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_NUM5");
			Date ucfOperDcDate1 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE1");
			Date ucfOperDcDate2 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE2");
			Date ucfOperDcDate3 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE3");
			Date ucfOperDcDate4 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE4");
			Date ucfOperDcDate5 = (Date) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_DATE5");
			String ucfOperDcFlag1 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG1");
			String ucfOperDcFlag2 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG2");
			String ucfOperDcFlag3 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG3");
			String ucfOperDcFlag4 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG4");
			String ucfOperDcFlag5 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_FLAG5");
			String ucfOperDcVch2551 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_1");
			String ucfOperDcVch2552 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_2");
			String ucfOperDcVch2553 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH255_3");
			String ucfOperDcVch40001 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4000_1");
			String ucfOperDcVch40002 = (String) stepDataCollectionAndLimitMap.get("UCF_STEP_DC_VCH4000_2");
			String resultId = (String) stepDataCollectionAndLimitMap.get("RESULT_ID");
			String templateFileId = (String) stepDataCollectionAndLimitMap.get("TEMPLATE_FILE_ID");
			// Start to create destination data collection copy
			String destinationDataCollectionID = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			// Store the new destination data collection id and its template file id in a HashMap
			Map destinationDataCollectionMap = new HashMap();
			destinationDataCollectionMap.put("DAT_COL_ID", destinationDataCollectionID);
			destinationDataCollectionMap.put("TEMPLATE_FILE_ID", templateFileId);
			destinationDataCollectionList.add(destinationDataCollectionMap);
			// Check if the source data collection is using a variable already in the
			// destination package, and if so, ignore the variable name and visibility
			if (StringUtils.isNotEmpty(variableName) && StringUtils.isNotEmpty(visibility)) {
				boolean variableExists = sfwidCdcVariable.checkVariableAlreadyExistInPackage(destinationOrderID,
						variableName, visibility, stdDatacollectionID, true);
				if (variableExists) {
					variableName = null;
					visibility = null;
				}
			}
			// Insert the new data collection copy
			pasteDao.insertOperationDataCollection(destinationOrderID, destinationOperationNumber,
					destinationOperationKey, destinationStepNumber, destinationStepKey, destinationDataCollectionID,
					destinationReferenceID, userName, upperLimit, lowerLimit, targetValue,
					stdDatacollectionID, dataCollectionCertificate, dataCollectionTitle,
					dataCollectionUnitOfMeasurement, destinationAlterationID, new Integer(0),
					destinationBlockID, displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, variableName,
					visibility, numberOfDecimalDigits, calculatedDataCollectionFlag, ucfOperDcVch1, ucfOperDcVch2,
					ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8,
					ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5,
					ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1,
					ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
					ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, resultId,
					templateFileId);
			// Copy the step data collection's formula description
			pasteDao.copyPlanDataCollectionFormulaDescriptionToOrder( //
				destinationOrderID, destinationOperationKey, destinationStepKey, destinationDataCollectionID,
				destinationAlterationID, new Integer(0), sourcePlanID, sourceOperationKey, sourceStepKey,
				sourceStepUpdateNumber, dataCollectionID);
			// Copy the step data collection's formula variables
			pasteDao.copyPlanDataCollectionFormulaVariableToOrder( //
				destinationOrderID, destinationOperationKey, destinationStepKey, destinationDataCollectionID,
				destinationAlterationID, new Integer(0), sourcePlanID, sourceOperationKey, sourceStepKey,
				sourceStepUpdateNumber, dataCollectionID);
		}
		// Check whether the destination order operation status is PENDING, ACTIVE, or IN QUEUE
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE")) {
			// Create a list of all the serial numbers for the selected destination order operation
			List serialOperationDescriptionList = pasteDao.selectSerialOperationDescription(destinationOrderID,
					destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator = serialOperationDescriptionList.listIterator();
			// Loop through all the serial numbers for the selected destination order operation
			while (serialOperationDescriptionIterator.hasNext()) {
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				// Paste each data collection to the selected destination order operation by serial
				// number
				Iterator destinationDataCollectionIter = destinationDataCollectionList.iterator();
				while (destinationDataCollectionIter.hasNext()) {
					Map destinationDataCollectionMap = (Map) destinationDataCollectionIter.next();
					pasteDao.insertSerialOperationDataCollection( //
						destinationOrderID, destinationOperationKey, destinationStepKey, lotId, serialId,
						(String) destinationDataCollectionMap.get("DAT_COL_ID"), NumberUtils.INTEGER_ONE,
						NumberUtils.INTEGER_ONE, userName, "PENDING",
						(String) destinationDataCollectionMap.get("TEMPLATE_FILE_ID"));
				}
			}
		}
	}

	private void planBuyoffToPlan( //
		String sourceReferenceID, // Source Reference ID
		String sourcePlanID, // Source Plan ID
		Number sourceOperationKey, // Source Operation Key
		Number sourceStepKey, // Source Step Key
		Number sourceStepUpdateNumber, // Source Step Update Number
		String destinationReferenceID, // Destination Reference ID
		String destinationPlanID, // Destination Plan ID
		Number destinationPlanVersion, // Destination Plan Version
		Number destinationPlanRevision, // Destination Plan Revision
		Number destinationPlanAlterations, // Destination Plan Alterations
		String destinationOperationNumber, // Destination Operation Number
		String destinationStepNumber, // Destination Step Number
		String destinationBlockID) // Destination Block ID
	{
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		String userName = ContextUtil.getUsername();
		String destinationBuyoffID = null;
		destinationStepNumber = StringUtils.defaultIfEmpty(destinationStepNumber, "...");
		// Start to create the new destination step from the copy
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanID, destinationPlanVersion,
				destinationPlanRevision, destinationPlanAlterations, destinationOperationNumber, destinationStepNumber,
				null, newStepKey, newStepUpdateNumber);
		// Retrieve the crossOrderFlag from the destination step operation
		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanID, newOperationKey);
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		// Create a list of plan's step buy offs for the selected step
		List stepBuyoffDescriptionList = pasteDao.selectStepBuyoffDescription(sourceReferenceID, sourcePlanID,
				sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
		ListIterator stepBuyoffDescriptionIterator = stepBuyoffDescriptionList.listIterator();
		// Loop through the list of step buy offs for the selected step
		while (stepBuyoffDescriptionIterator.hasNext()) {
			Map stepBuyoffDescriptionMap = (Map) stepBuyoffDescriptionIterator.next();
			String buyoffType = (String) stepBuyoffDescriptionMap.get("BUYOFF_TYPE");
			String buyoffCertificate = (String) stepBuyoffDescriptionMap.get("BUYOFF_CERT");
			String optionalFlag = (String) stepBuyoffDescriptionMap.get("OPTIONAL_FLAG");
			String ucfStepBuyoffVch1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH1");
			String ucfStepBuyoffVch2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH2");
			String ucfStepBuyoffVch3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH3");
			String ucfStepBuyoffVch4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4");
			String ucfStepBuyoffVch5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH5");
			String ucfStepBuyoffVch6 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH6");
			String ucfStepBuyoffVch7 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH7");
			String ucfStepBuyoffVch8 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH8");
			String ucfStepBuyoffVch9 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH9");
			String ucfStepBuyoffVch10 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH10");
			String ucfStepBuyoffVch11 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH11");
			String ucfStepBuyoffVch12 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH12");
			String ucfStepBuyoffVch13 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH13");
			String ucfStepBuyoffVch14 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH14");
			String ucfStepBuyoffVch15 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH15");
			Number ucfStepBuyoffNum1 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM1");
			Number ucfStepBuyoffNum2 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM2");
			Number ucfStepBuyoffNum3 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM3");
			Number ucfStepBuyoffNum4 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM4");
			Number ucfStepBuyoffNum5 = (Number) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_NUM5");
			Date ucfStepBuyoffDate1 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE1");
			Date ucfStepBuyoffDate2 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE2");
			Date ucfStepBuyoffDate3 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE3");
			Date ucfStepBuyoffDate4 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE4");
			Date ucfStepBuyoffDate5 = (Date) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_DATE5");
			String ucfStepBuyoffFlag1 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG1");
			String ucfStepBuyoffFlag2 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG2");
			String ucfStepBuyoffFlag3 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG3");
			String ucfStepBuyoffFlag4 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG4");
			String ucfStepBuyoffFlag5 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_FLAG5");
			String ucfStepBuyoffVch2551 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_1");
			String ucfStepBuyoffVch2552 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_2");
			String ucfStepBuyoffVch2553 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH255_3");
			String ucfStepBuyoffVch40001 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_1");
			String ucfStepBuyoffVch40002 = (String) stepBuyoffDescriptionMap.get("UCF_STEP_BUYOFF_VCH4000_2");
			String buyoffTitle = (String) stepBuyoffDescriptionMap.get("BUYOFF_TITLE");
			Number displayLineNo = (Number) stepBuyoffDescriptionMap.get("DISPLAY_LINE_NO");
			// Start to create the new destination step buy off from the copy
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			destinationBuyoffID = pasteDao.selectNextPasteSequence();
			pasteDao.insertStepBuyoff(destinationPlanID, newOperationKey, newStepKey[0], newStepUpdateNumber[0],
					destinationBuyoffID, userName, buyoffType, "OPEN", buyoffCertificate, crossOrderFlag,
					destinationReferenceID, optionalFlag, destinationBlockID, ucfStepBuyoffVch1, ucfStepBuyoffVch2,
					ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7,
					ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12,
					ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
					ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2,
					ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2,
					ucfStepBuyoffFlag3, ucfStepBuyoffFlag4, ucfStepBuyoffFlag5, ucfStepBuyoffVch2551,
					ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001, ucfStepBuyoffVch40002,
					buyoffTitle, displayLineNo);
		}
	}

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

	/**
	 * 
	 * This method creates a new step and pastes the part information copied from
	 * the source order step into the destination plan.
	 */
	protected void widPartToPlan(String sourceReferenceId,
			String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String destinationReferenceId,
			String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOperationNumber, String destinationStepNumber,
			String destinationBlockId) {

		Number newStepKey[] = new Number[1];
		Number newStepUpdateNumber[] = new Number[1];

		destinationStepNumber = StringUtils.defaultIfEmpty(
				destinationStepNumber, "...");
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId,
				destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations, destinationOperationNumber,
				destinationStepNumber, null, newStepKey, newStepUpdateNumber);

		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId,
				newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

		List sourceItemList = pasteDao.selectPartsInfo(sourceReferenceId,
				sourceOrderId, sourceOperationKey, sourceStepKey);
		
		boolean sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(sourceOrderId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations);

		ListIterator sourceItemListIterator = sourceItemList.listIterator();

		// variables begins here
		String partDatColId = ""; // PART_DAT_COL_ID
		String plannedItemId = ""; // PLND_ITEM_ID
		String referenceDesignator = ""; // REF_DES

		String sourceSerialFlag = ""; // SERIAL_FLAG
		String sourceLotFlag = ""; // LOT_FLAG
		String sourceSpoolFlag = ""; // SPOOL_FLAG
		String sourceExpirationFlag = ""; // EXP_FLAG
		String optionalDataCollectionFlag1 = ""; // OPT_DC1_FLAG
		String optionalDataCollectionFlag2 = ""; // OPT_DC2_FLAG
		String optionalDataCollectionFlag3 = ""; // OPT_DC3_FLAG
		String optionalDataCollectionFlag4 = ""; // OPT_DC4_FLAG

		String findNumber = ""; // FIND_NO
		String partNumber = ""; // PART_NO
		String partChange = ""; // PART_CHG
		String operationNumber = ""; // OPER_NO
		String stepNumber = ""; // STEP_NO
		Number planItemQuantity = NumberUtils.INTEGER_ONE;
		String partAction = ""; // PART_ACTION
		Number referenceDesignatorPreferenceRank = null; // REF_DES_PREF_RANK
		String itemNotes = ""; // ITEM_NOTES

		String ucfPlanItemVch1 = ""; // UCF_PLAN_ITEM_VCH1
		String ucfPlanItemVch2 = ""; // UCF_PLAN_ITEM_VCH2
		String ucfPlanItemVch3 = ""; // UCF_PLAN_ITEM_VCH3
		String ucfPlanItemVch4 = ""; // UCF_PLAN_ITEM_VCH4
		String ucfPlanItemVch5 = ""; // UCF_PLAN_ITEM_VCH5
		String ucfPlanItemFlag1 = ""; // UCF_PLAN_ITEM_FLAG1
		String ucfPlanItemFlag2 = ""; // UCF_PLAN_ITEM_FLAG2
		Number ucfPlanItemNumber1 = null; // UCF_PLAN_ITEM_NUM1
		Number ucfPlanItemNumber2 = null; // UCF_PLAN_ITEM_NUM2
		String overConsumptionFlag = ""; // OVER_CONSUMPTION_FLAG
		String sourceOrientationFlag = ""; // ORIENTATION_FLAG
		String sourceCrossOrderFlag = ""; // CROSS_ORDER_FLAG
		String optionalFlag = ""; // OPTIONAL_FLAG
		String itemCategory = ""; // ITEM_CATEGORY
		String storeLocation = ""; // STORE_LOC
		String unloadingPoint = ""; // UNLOADING_POINT
		String ucfPlanItemVch6 = ""; // UCF_PLAN_ITEM_VCH6
		String ucfPlanItemVch7 = ""; // UCF_PLAN_ITEM_VCH7
		String ucfPlanItemVch8 = ""; // UCF_PLAN_ITEM_VCH8
		String ucfPlanItemVch9 = ""; // UCF_PLAN_ITEM_VCH9
		String ucfPlanItemVch10 = ""; // UCF_PLAN_ITEM_VCH10
		String ucfPlanItemVch11 = ""; // UCF_PLAN_ITEM_VCH11
		String ucfPlanItemVch12 = ""; // UCF_PLAN_ITEM_VCH12
		String ucfPlanItemVch13 = ""; // UCF_PLAN_ITEM_VCH13
		String ucfPlanItemVch14 = ""; // UCF_PLAN_ITEM_VCH14
		String ucfPlanItemVch15 = ""; // UCF_PLAN_ITEM_VCH15
		Number ucfPlanItemNumber3 = null; // UCF_PLAN_ITEM_NUM3
		Number ucfPlanItemNumber4 = null; // UCF_PLAN_ITEM_NUM4
		Number ucfPlanItemNumber5 = null; // UCF_PLAN_ITEM_NUM5
		Date ucfPlanItemDate1 = null; // UCF_PLAN_ITEM_DATE1
		Date ucfPlanItemDate2 = null; // UCF_PLAN_ITEM_DATE2
		Date ucfPlanItemDate3 = null; // UCF_PLAN_ITEM_DATE3
		Date ucfPlanItemDate4 = null; // UCF_PLAN_ITEM_DATE4
		Date ucfPlanItemDate5 = null; // UCF_PLAN_ITEM_DATE5
		String ucfPlanItemFlag3 = ""; // UCF_PLAN_ITEM_FLAG3
		String ucfPlanItemFlag4 = ""; // UCF_PLAN_ITEM_FLAG4
		String ucfPlanItemFlag5 = ""; // UCF_PLAN_ITEM_FLAG5
		String ucfPlanItemVch2551 = ""; // UCF_PLAN_ITEM_VCH255_1
		String ucfPlanItemVch2552 = ""; // UCF_PLAN_ITEM_VCH255_2
		String ucfPlanItemVch2553 = ""; // UCF_PLAN_ITEM_VCH255_3
		String ucfPlanItemVch40001 = ""; // UCF_PLAN_ITEM_VCH4000_1
		String ucfPlanItemVch40002 = ""; // UCF_PLAN_ITEM_VCH4000_2

		String uom = ""; // UOM
		String removeAction = ""; // REMOVE_ACTION
		String utilizationRule = ""; // UTILIZATION_RULE
		String isTrackable = ""; // TRACKABLE_FLAG
		String sourceUidEntryName = null;
		String sourceUidItemFlag = "N";
		String securityGroup = "";
		Number sourceDisplayLineNumber = null;
		String bomLineNumber = null;
		String phantomKitPartNo = null;
		String alterationId = null;
		String unitType = "";
		String effectivityFrom = "";
		String effectivityThru = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		Number alterationCount = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		String itemSubType = "";
		String partTitle = "";
		String standardPartFlag = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomComponentId = "";

		while (sourceItemListIterator.hasNext()) {
			Map partInformation = (Map) sourceItemListIterator.next();

			unitType = (String) partInformation.get("UNIT_TYPE");
			effectivityFrom = (String) partInformation.get("EFF_FROM");
			effectivityThru = (String) partInformation.get("EFF_THRU");
			effectivityFromDate = (Date) partInformation
					.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) partInformation
					.get("EFF_THRU_DATE");
			partNumber = (String) partInformation.get("PART_NO");
			sourceDisplayLineNumber = (Number) partInformation
					.get("DISPLAY_LINE_NO");
			partDatColId = (String) partInformation.get("PART_DAT_COL_ID");
			plannedItemId = (String) partInformation.get("PLND_ITEM_ID");
			referenceDesignator = (String) partInformation.get("REF_DES");

			sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
			sourceLotFlag = (String) partInformation.get("LOT_FLAG");
			sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
			sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
			optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
			optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
			optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
			optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");

			findNumber = (String) partInformation.get("FIND_NO");
			partNumber = (String) partInformation.get("PART_NO");
			partChange = (String) partInformation.get("PART_CHG");
			stepNumber = (String) partInformation.get("STEP_NO");
			operationNumber = (String) partInformation.get("OPER_NO");
			planItemQuantity = (Number) partInformation.get("PLND_ITEM_QTY");
			partAction = (String) partInformation.get("PART_ACTION");

			referenceDesignatorPreferenceRank = (Number) partInformation.get("REF_DES_PREF_RANK");
			itemNotes = (String) partInformation.get("ITEM_NOTES");

			ucfPlanItemVch1 = (String) partInformation.get("UCF_PLAN_ITEM_VCH1");
			ucfPlanItemVch2 = (String) partInformation.get("UCF_PLAN_ITEM_VCH2");
			ucfPlanItemVch3 = (String) partInformation.get("UCF_PLAN_ITEM_VCH3");
			ucfPlanItemVch4 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4");
			ucfPlanItemVch5 = (String) partInformation.get("UCF_PLAN_ITEM_VCH5");
			ucfPlanItemFlag1 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG1");
			ucfPlanItemFlag2 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG2");
			ucfPlanItemNumber1 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM1");
			ucfPlanItemNumber2 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM2");
			overConsumptionFlag = (String) partInformation.get("OVER_CONSUMPTION_FLAG");
			orientationFlag = (String) partInformation.get("ORIENTATION_FLAG");
			crossOrderFlag = (String) partInformation.get("CROSS_ORDER_FLAG");
			optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");
			itemCategory = (String) partInformation.get("ITEM_CATEGORY");
			storeLocation = (String) partInformation.get("STORE_LOC");
			unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
			ucfPlanItemVch6 = (String) partInformation.get("UCF_PLAN_ITEM_VCH6");
			ucfPlanItemVch7 = (String) partInformation.get("UCF_PLAN_ITEM_VCH7");
			ucfPlanItemVch8 = (String) partInformation.get("UCF_PLAN_ITEM_VCH8");
			ucfPlanItemVch9 = (String) partInformation.get("UCF_PLAN_ITEM_VCH9");
			ucfPlanItemVch10 = (String) partInformation.get("UCF_PLAN_ITEM_VCH10");
			ucfPlanItemVch11 = (String) partInformation.get("UCF_PLAN_ITEM_VCH11");
			ucfPlanItemVch12 = (String) partInformation.get("UCF_PLAN_ITEM_VCH12");
			ucfPlanItemVch13 = (String) partInformation.get("UCF_PLAN_ITEM_VCH13");
			ucfPlanItemVch14 = (String) partInformation.get("UCF_PLAN_ITEM_VCH14");
			ucfPlanItemVch15 = (String) partInformation.get("UCF_PLAN_ITEM_VCH15");
			ucfPlanItemNumber3 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM3");
			ucfPlanItemNumber4 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM4");
			ucfPlanItemNumber5 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM5");
			ucfPlanItemDate1 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE1");
			ucfPlanItemDate2 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE2");
			ucfPlanItemDate3 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE3");
			ucfPlanItemDate4 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE4");
			ucfPlanItemDate5 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE5");
			ucfPlanItemFlag3 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG3");
			ucfPlanItemFlag4 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG4");
			ucfPlanItemFlag5 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG5");
			ucfPlanItemVch2551 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_1");
			ucfPlanItemVch2552 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_2");
			ucfPlanItemVch2553 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_3");
			ucfPlanItemVch40001 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
			ucfPlanItemVch40002 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_2");

			uom = (String) partInformation.get("UOM");
			removeAction = (String) partInformation.get("REMOVE_ACTION");

			utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
			isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
			sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
			sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
			
			securityGroup = (String) partInformation.get("SECURITY_GROUP");
			bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
			
			String authoredFromFlag = "I";
			if (sameMBomChgBomNoexists) {
				phantomKitPartNo = (String) partInformation	.get("PHANTOM_KIT_PART_NO");
				bomComponentId = (String) partInformation.get("BOM_COMP_ID");
				// parts that come from a BOM component are marked as authored from the BOM
				if (StringUtils.isNotEmpty(bomComponentId)) {
					authoredFromFlag = "B";
				}
			}
			alterationId = (String) partInformation	.get("ALT_ID");
			alterationCount = (Number) partInformation	.get("ALT_COUNT");

			externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
			itemSubType = (String) partInformation.get("ITEM_SUBTYPE");
			partTitle = (String) partInformation.get("PART_TITLE");
			standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
			replacementPartNo = (String) partInformation.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");

			// begin to insert parts into plan
			boolean isCopiedPartBuildItem = pasteDao
					.isCopiedPartIsBuildPartOfPlan(destinationPlanId,
							destinationPlanVersion, destinationPlanRevision,
							destinationPlanAlterations, plannedItemId);
			if (isCopiedPartBuildItem) {
				message.raiseError("MFI_9");
			}

			try {
				pasteDao.insertPartsToPlan(destinationPlanId, newOperationKey,
						newStepKey[0], newStepUpdateNumber[0], plannedItemId,
						referenceDesignator, planItemQuantity,
						ContextUtil.getUsername(), sourceSerialFlag,
						sourceSpoolFlag, sourceLotFlag, sourceExpirationFlag,
						referenceDesignatorPreferenceRank, findNumber,
						partAction, itemNotes, optionalDataCollectionFlag1,
						optionalDataCollectionFlag2,
						optionalDataCollectionFlag3,
						optionalDataCollectionFlag4, uom, ucfPlanItemVch1,
						ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2,
						ucfPlanItemNumber1, ucfPlanItemNumber2,
						overConsumptionFlag, orientationFlag, crossOrderFlag,
						itemCategory, storeLocation, unloadingPoint,
						optionalFlag, destinationReferenceId,
						destinationBlockId, "Y",
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8,
						ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
						ucfPlanItemVch12, ucfPlanItemVch13,
						ucfPlanItemVch14, ucfPlanItemVch15,
						ucfPlanItemNumber3, ucfPlanItemNumber4,
						ucfPlanItemNumber5, ucfPlanItemDate1,
						ucfPlanItemDate2, ucfPlanItemDate3,
						ucfPlanItemDate4, ucfPlanItemDate5, 
						ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5,
						ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
						ucfPlanItemVch40001, ucfPlanItemVch40002, externalPLMNo, externalERPNo,
						removeAction, utilizationRule, isTrackable, sourceUidEntryName,
						sourceUidItemFlag, unitType, effectivityFrom, effectivityThru,
						effectivityFromDate, effectivityThruDate, partNumber, partChange,
						securityGroup, itemSubType, partTitle, standardPartFlag, sourceDisplayLineNumber,
						bomLineNumber, phantomKitPartNo, replacementPartNo, replacementPartChg, 
						bomComponentId, authoredFromFlag);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}

		}// end of while loop

		boolean updatedFlags = false;
		boolean updatedOrientationFlags = false;
		boolean orientationToUnit = false;

		List copiedPartsList = pasteDao.selectCopiedItems(destinationPlanId,
				newOperationKey, newStepKey[0], newStepUpdateNumber[0],
				destinationBlockId, destinationReferenceId);
		ListIterator copiedPartsIt = copiedPartsList.listIterator();
		String oldReferenceDesignation = null;
		while (copiedPartsIt.hasNext()) {
			Map row = (Map) copiedPartsIt.next();
			String referenceDesignation = (String) row.get("REF_DES");
			String serialFlag = (String) row.get("SERIAL_FLAG");
			String lotFlag = (String) row.get("LOT_FLAG");
			String expirationFlag = (String) row.get("EXP_FLAG");
			String spoolFlag = (String) row.get("SPOOL_FLAG");
			String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
			String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
			String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
			String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
			String uidEntryName = (String) row.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) row.get("UID_ITEM_FLAG");

			// rows with a reference designator take their flags from the other
			// operations of the destination plan
			if (StringUtils.isNotEmpty(referenceDesignation)
					&& !SoluminaUtils.stringEquals(referenceDesignation,
							"N/A")) {
				if (!SoluminaUtils.stringEquals(oldReferenceDesignation,
						referenceDesignation)) {

					try {
						Map otherPlanPartsFlagMap = stepDao.selectOtherOperationsInformation(
								destinationPlanId,
								destinationPlanVersion,
								destinationPlanRevision,
								destinationPlanAlterations,
								newOperationKey,
								newStepKey[0],
								referenceDesignation,
								serialFlag,
								lotFlag,
								expirationFlag,
								spoolFlag, 
								optionalDc1Flag,
								optionalDc2Flag,
								optionalDc3Flag,
								optionalDc4Flag);
						
						serialFlag =  (String) otherPlanPartsFlagMap.get("SERIAL_FLAG");
						lotFlag =  (String) otherPlanPartsFlagMap.get("LOT_FLAG");
						expirationFlag =  (String) otherPlanPartsFlagMap.get("EXP_FLAG");
						spoolFlag = (String) otherPlanPartsFlagMap.get("SPOOL_FLAG");
						optionalDc1Flag =  (String) otherPlanPartsFlagMap.get("OPT_DC1_FLAG");
						optionalDc2Flag = (String) otherPlanPartsFlagMap.get("OPT_DC2_FLAG");
						optionalDc3Flag = (String) otherPlanPartsFlagMap.get("OPT_DC3_FLAG");
						optionalDc4Flag = (String) otherPlanPartsFlagMap.get("OPT_DC4_FLAG");

						
						if (SoluminaUtils.stringEquals(serialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						stepDao.updateFlags(
								referenceDesignation, 
								serialFlag, 
								lotFlag, 
								expirationFlag,
								spoolFlag, 
								optionalDc1Flag, 
								optionalDc2Flag,
								optionalDc3Flag, 
								optionalDc4Flag, 
								destinationPlanId,
								newOperationKey, 
								newStepKey[0], 
								newStepUpdateNumber[0], 
								uidItemFlag, 
								uidEntryName);
						
						updatedFlags = true;
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}
					if (SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
						updatedOrientationFlags = true;
					}
				}
				oldReferenceDesignation = referenceDesignation;
				
			} else {
				// serialized rows with orientation D get their orientation switched to U
				if (SoluminaUtils.stringEquals(serialFlag,"Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
					orientationToUnit = true;				
				}
			}
		}

		if (updatedFlags) {
			if (updatedOrientationFlags) {
				stepDao.updateGridOrientationFlag(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], 
						destinationReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}
		if (orientationToUnit) {
			stepDao.updateGridOrientationFlag(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], 
					destinationReferenceId, "U", "D");
		}
	}// end of widPartToPlan()

	/**
	 * Copies the parts of a source plan step into a destination plan step, including BOM step lines
	 * when both plans share the same BOM, and aligns the item flags and grid orientation afterwards.
	 */
	private void planPartToPlan(String i_sourceReferenceId, String i_sourcePlanId, Number i_sourceOperationKey, Number i_sourceStepKey, Number i_sourceStepUpdateNumber,
			String i_destinationReferenceId, String i_destinationPlanId, Number i_destinationPlanVersion, Number i_destinationPlanRevision,
			Number i_destinationPlanAlterations, String i_destinationOperationNumber, String i_destinationStepNumber, String i_destinationBlockId) {
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		i_destinationStepNumber = StringUtils.defaultIfEmpty(i_destinationStepNumber, "...");
		Number newOperationKey = stepHelper.startStepUpdate(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations, i_destinationOperationNumber, i_destinationStepNumber,
				null, newStepKey, newStepUpdateNumber);

		Map operationFlagMap = stepDao.selectOperationFlags(i_destinationPlanId, newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		List planList = stepDao.selectPlanInfoFromPart(i_sourceReferenceId, i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber);
		Number sourcePlanVersion = null;
		Number sourcePlanRevision = null;
		Number sourcePlanAlterations = null;
		ListIterator sourcePlanListIterator = planList.listIterator();
		if (sourcePlanListIterator.hasNext()) {
			Map partInformation = (Map) sourcePlanListIterator.next();
			sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
			sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
			sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
		} else {
			// if the source plan extracted above does not have any part info
			List authoredLineList = stepDao.selectExistingLineForGrid(i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber, i_sourceReferenceId, "PART");
			ListIterator authoredLineListIterator = authoredLineList.listIterator();
			if (authoredLineListIterator.hasNext()) {
				Map authoredLineInformation = (Map) authoredLineListIterator.next();
				sourcePlanVersion = (Number) authoredLineInformation.get("PLAN_VERSION");
				sourcePlanRevision = (Number) authoredLineInformation.get("PLAN_REVISION");
				sourcePlanAlterations = (Number) authoredLineInformation.get("PLAN_ALTERATIONS");
			}
		}
		boolean sameBOMExists = stepDao.selectSameBOMExists(i_sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision,
				i_destinationPlanAlterations);

		// needs to perform only if source and destination plans share the same BOM
		if (sameBOMExists) {
			String bomId = "";
			List planInfoList = planDao.selectPlanHeaderInformation(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations);
			ListIterator planInfoListIterator = planInfoList.listIterator();
			if (planInfoListIterator.hasNext()) {
				Map row = (Map) planInfoListIterator.next();
				bomId = (String) row.get("BOM_ID");
			}
			List stepLines = stepDao.selectStepLines(i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber, i_sourceReferenceId);
			for (ListIterator stepLinesIter = stepLines.listIterator(); stepLinesIter.hasNext();) {
				Map stepLineRow = (Map) stepLinesIter.next();
				String bomLineNo = (String) stepLineRow.get("BOM_LINE_NO");
				String componentType = (String) stepLineRow.get("COMPONENT_TYPE");
				String stdItemId = (String) stepLineRow.get("STD_ITEM_ID");
				String partAction = (String) stepLineRow.get("PART_ACTION");
				String bomLineId = "";
				try {
					Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
					bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
				step.insertStepLine(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], componentType, bomLineNo, i_destinationReferenceId, i_destinationBlockId, stdItemId, partAction, bomLineId, bomId);
			}

		}

		List sourceItemList = pasteDao.selectPartsInfo(i_sourceReferenceId, i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber);
		String referenceDesignator = "";
		String sourceSerialFlag = "";
		String sourceLotFlag = "";
		String sourceSpoolFlag = "";
		String sourceExpirationFlag = "";
		String optionalDataCollectionFlag1 = "";
		String optionalDataCollectionFlag2 = "";
		String optionalDataCollectionFlag3 = "";
		String optionalDataCollectionFlag4 = "";
		String findNumber = "";
		String partNumber = "";
		String partChange = "";
		String itemId = "";
		String partAction = "";
		Number referenceDesignatorPreferenceRank = null;
		String itemNotes = "";
		String ucfPlanItemVch1 = "";
		String ucfPlanItemVch2 = "";
		String ucfPlanItemVch3 = "";
		String ucfPlanItemVch4 = "";
		String ucfPlanItemVch5 = "";
		String ucfPlanItemFlag1 = "";
		String ucfPlanItemFlag2 = "";
		Number ucfPlanItemNumber1 = null;
		Number ucfPlanItemNumber2 = null;
		String overConsumptionFlag = "";
		String optionalFlag = "";
		String itemCategory = "";
		String storeLocation = "";
		String unloadingPoint = "";
		String ucfPlanItemVch6 = "";
		String ucfPlanItemVch7 = "";
		String ucfPlanItemVch8 = "";
		String ucfPlanItemVch9 = "";
		String ucfPlanItemVch10 = "";
		String ucfPlanItemVch11 = "";
		String ucfPlanItemVch12 = "";
		String ucfPlanItemVch13 = "";
		String ucfPlanItemVch14 = "";
		String ucfPlanItemVch15 = "";
		Number ucfPlanItemNumber3 = null;
		Number ucfPlanItemNumber4 = null;
		Number ucfPlanItemNumber5 = null;
		Date ucfPlanItemDate1 = null;
		Date ucfPlanItemDate2 = null;
		Date ucfPlanItemDate3 = null;
		Date ucfPlanItemDate4 = null;
		Date ucfPlanItemDate5 = null;
		String ucfPlanItemFlag3 = "";
		String ucfPlanItemFlag4 = "";
		String ucfPlanItemFlag5 = "";
		String ucfPlanItemVch2551 = "";
		String ucfPlanItemVch2552 = "";
		String ucfPlanItemVch2553 = "";
		String ucfPlanItemVch40001 = "";
		String ucfPlanItemVch40002 = "";
		String uom = "";
		String removeAction = "";
		String utilizationRule = "";
		String isTrackable = "";
		String sourceUidEntryName = null;
		String sourceUidItemFlag = "N";
		String securityGroup = "";
		String bomLineNumber = null;
		String phantomKitPartNo = null;
        String unitType = "";
		String effectivityFrom = "";
		String effectivityThru = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		Number displayLineNumber = null;
		Number itemQuantity = null;
		String itemSubType = "";
		String partTitle = "";
		String standardPartFlag = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomComponentId = "";
		for (ListIterator sourceItemListIterator = sourceItemList.listIterator(); sourceItemListIterator.hasNext();) {
			Map partInformation = (Map) sourceItemListIterator.next();
            unitType = (String) partInformation.get("UNIT_TYPE");
			effectivityFrom = (String) partInformation.get("EFF_FROM");
			effectivityThru = (String) partInformation.get("EFF_THRU");
			effectivityFromDate = (Date) partInformation.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) partInformation.get("EFF_THRU_DATE");
			partNumber = (String) partInformation.get("PART_NO");
			partChange = (String) partInformation.get("PART_CHG");
			displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
			itemId = (String) partInformation.get("ITEM_ID");
			referenceDesignator = (String) partInformation.get("REF_DES");
			itemQuantity = (Number) partInformation.get("ITEM_QTY");
			sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
			sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
			sourceLotFlag = (String) partInformation.get("LOT_FLAG");
			sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
			referenceDesignatorPreferenceRank = (Number) partInformation.get("REF_DES_PREF_RANK");
			findNumber = (String) partInformation.get("FIND_NO");
			partAction = (String) partInformation.get("PART_ACTION");
			itemNotes = (String) partInformation.get("ITEM_NOTES");
			optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
			optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
			optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
			optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");
			uom = (String) partInformation.get("UOM");
			ucfPlanItemVch1 = (String) partInformation.get("UCF_PLAN_ITEM_VCH1");
			ucfPlanItemVch2 = (String) partInformation.get("UCF_PLAN_ITEM_VCH2");
			ucfPlanItemVch3 = (String) partInformation.get("UCF_PLAN_ITEM_VCH3");
			ucfPlanItemVch4 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4");
			ucfPlanItemVch5 = (String) partInformation.get("UCF_PLAN_ITEM_VCH5");
			ucfPlanItemFlag1 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG1");
			ucfPlanItemFlag2 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG2");
			ucfPlanItemNumber1 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM1");
			ucfPlanItemNumber2 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM2");
			overConsumptionFlag = (String) partInformation.get("OVER_CONSUMPTION_FLAG");
			itemCategory = (String) partInformation.get("ITEM_CATEGORY");
			storeLocation = (String) partInformation.get("STORE_LOC");
			unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
			optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");
			i_sourceReferenceId = (String) partInformation.get("REF_ID");
			ucfPlanItemVch6 = (String) partInformation.get("UCF_PLAN_ITEM_VCH6");
			ucfPlanItemVch7 = (String) partInformation.get("UCF_PLAN_ITEM_VCH7");
			ucfPlanItemVch8 = (String) partInformation.get("UCF_PLAN_ITEM_VCH8");
			ucfPlanItemVch9 = (String) partInformation.get("UCF_PLAN_ITEM_VCH9");
			ucfPlanItemVch10 = (String) partInformation.get("UCF_PLAN_ITEM_VCH10");
			ucfPlanItemVch11 = (String) partInformation.get("UCF_PLAN_ITEM_VCH11");
			ucfPlanItemVch12 = (String) partInformation.get("UCF_PLAN_ITEM_VCH12");
			ucfPlanItemVch13 = (String) partInformation.get("UCF_PLAN_ITEM_VCH13");
			ucfPlanItemVch14 = (String) partInformation.get("UCF_PLAN_ITEM_VCH14");
			ucfPlanItemVch15 = (String) partInformation.get("UCF_PLAN_ITEM_VCH15");
			ucfPlanItemNumber3 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM3");
			ucfPlanItemNumber4 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM4");
			ucfPlanItemNumber5 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM5");
			ucfPlanItemDate1 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE1");
			ucfPlanItemDate2 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE2");
			ucfPlanItemDate3 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE3");
			ucfPlanItemDate4 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE4");
			ucfPlanItemDate5 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE5");
			ucfPlanItemFlag3 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG3");
			ucfPlanItemFlag4 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG4");
			ucfPlanItemFlag5 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG5");
			ucfPlanItemVch2551 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_1");
			ucfPlanItemVch2552 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_2");
			ucfPlanItemVch2553 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_3");
			ucfPlanItemVch40001 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
			ucfPlanItemVch40002 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_2");
			externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
			removeAction = (String) partInformation.get("REMOVE_ACTION");
			utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
			isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
			sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
			sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
			unitType = (String) partInformation.get("UNIT_TYPE");
			securityGroup = (String) partInformation.get("SECURITY_GROUP");
			itemSubType = (String) partInformation.get("ITEM_SUBTYPE");
			partTitle = (String) partInformation.get("PART_TITLE");
			standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
			displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
			bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
			replacementPartNo = (String) partInformation.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");
			String authoredFromFlag = "I";

			if (sameBOMExists) {
				phantomKitPartNo = (String) partInformation.get("PHANTOM_KIT_PART_NO");
				bomComponentId = (String) partInformation.get("BOM_COMP_ID");
				authoredFromFlag = (String) partInformation.get("AUTHORED_FROM_FLAG");
			}

			// to check whether copied part is build part of the plan.
			boolean isCopiedPartBuildItem = pasteDao.isCopiedPartIsBuildPartOfPlan(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations, itemId);
			if (isCopiedPartBuildItem) {
				message.raiseError("MFI_9");
			}
			try {
				pasteDao.insertPartsToPlan(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], itemId, referenceDesignator,
						itemQuantity, ContextUtil.getUsername(), sourceSerialFlag, sourceSpoolFlag, sourceLotFlag, sourceExpirationFlag,
						referenceDesignatorPreferenceRank, findNumber, partAction, itemNotes, optionalDataCollectionFlag1, optionalDataCollectionFlag2,
						optionalDataCollectionFlag3, optionalDataCollectionFlag4, uom, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2, overConsumptionFlag, orientationFlag,
						crossOrderFlag, itemCategory, storeLocation, unloadingPoint, optionalFlag, i_destinationReferenceId, i_destinationBlockId, "Y",
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12,
						ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1,
						ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5,
						ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, externalPLMNo,
						externalERPNo, removeAction, utilizationRule, isTrackable, sourceUidEntryName, sourceUidItemFlag, unitType, effectivityFrom,
						effectivityThru, effectivityFromDate, effectivityThruDate, partNumber, partChange, securityGroup,itemSubType,partTitle,standardPartFlag,
						displayLineNumber, bomLineNumber, phantomKitPartNo, replacementPartNo, replacementPartChg, bomComponentId, authoredFromFlag);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}
		}// end for
		boolean updatedFlags = false;
		boolean updatedOrientationFlags = false;
		boolean orientationToUnit = false;
		List copiedPartsList = pasteDao.selectCopiedItems(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationBlockId, i_destinationReferenceId);
		String oldReferenceDesignation = null;
		for (ListIterator copiedPartsIt = copiedPartsList.listIterator(); copiedPartsIt.hasNext();) {
			Map row = (Map) copiedPartsIt.next();
			String referenceDesignation = (String) row.get("REF_DES");
			String serialFlag = (String) row.get("SERIAL_FLAG");
			String lotFlag = (String) row.get("LOT_FLAG");
			String expirationFlag = (String) row.get("EXP_FLAG");
			String spoolFlag = (String) row.get("SPOOL_FLAG");
			String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
			String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
			String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
			String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
			String uidEntryName = (String) row.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) row.get("UID_ITEM_FLAG");

			if (StringUtils.isNotEmpty(referenceDesignation) && !SoluminaUtils.stringEquals(referenceDesignation, "N/A")) {
				if (!SoluminaUtils.stringEquals(oldReferenceDesignation, referenceDesignation)) {
					try {
						Map otherPlanPartsFlagMap = pasteDao.selectOtherPlanItemsInformation(i_destinationPlanId, i_destinationPlanVersion,
								i_destinationPlanRevision, i_destinationPlanAlterations, i_destinationBlockId, i_destinationReferenceId,
								referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag,
								optionalDc3Flag, optionalDc4Flag);
						serialFlag = (String) otherPlanPartsFlagMap.get("SERIAL_FLAG");
						lotFlag = (String) otherPlanPartsFlagMap.get("LOT_FLAG");
						expirationFlag = (String) otherPlanPartsFlagMap.get("EXP_FLAG");
						spoolFlag = (String) otherPlanPartsFlagMap.get("SPOOL_FLAG");
						optionalDc1Flag = (String) otherPlanPartsFlagMap.get("OPT_DC1_FLAG");
						optionalDc2Flag = (String) otherPlanPartsFlagMap.get("OPT_DC2_FLAG");
						optionalDc3Flag = (String) otherPlanPartsFlagMap.get("OPT_DC3_FLAG");
						optionalDc4Flag = (String) otherPlanPartsFlagMap.get("OPT_DC4_FLAG");
						if (SoluminaUtils.stringEquals(serialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						pasteDao.updatePlanItemsFlags(referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag,
								optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, i_destinationPlanId, newOperationKey, newStepKey[0],
								newStepUpdateNumber[0], i_destinationBlockId, i_destinationReferenceId, uidItemFlag, uidEntryName);
						updatedFlags = true;
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}

					if (SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
						updatedOrientationFlags = true;
					}
				}
				oldReferenceDesignation = referenceDesignation;
			} else {
				if (SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
					orientationToUnit = true;
				}
			}
		}
		if (updatedFlags) {
			if (updatedOrientationFlags) {
				stepDao.updateGridOrientationFlag(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}
		if (orientationToUnit) {
			stepDao.updateGridOrientationFlag(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationReferenceId, "U", "D");
		}
	}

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

	/**
	 * Refuses to copy the images of a source reference while one of them is still being authored
	 * (not complete): the copy would carry an unfinished illustration into the destination.
	 */
	protected void checkForIncompleteImageReference(String sourceReferenceId, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber) {
		if (pasteDao.sourceHasIncompleteImage(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey,
				sourceStepUpdateNumber)) {
			message.raiseError("MFI_D00684570BEB439698C7387296A59B30");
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

    // Copies the planned parts of a plan step into the destination work order step and then
    // refreshes the related serial, lot and orientation flags.
    protected void planPartToWid(String sourceReferenceId,
                                      String sourcePlanId,
                                      Number sourceOperationKey,
                                      Number sourceStepKey,
                                      Number sourceStepUpdateNumber,
                                      String destinationReferenceId,
                                      String destinationBlockId,
                                      String newOrderId,
                                      Number newOrderOperationKey,
                                      Number newOrderStepKey)
    {
        // get user name
        String userName = ContextUtil.getUsername();

        // destination order operation - begin
        Map operationDescriptionMap = pasteDao.selectOperationDescription(newOrderId, newOrderOperationKey, new Integer(-1));
        String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
        String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
        String destinationAlterationId = htReferenceText.getAlteration(newOrderId, newOrderOperationKey);
        Number destinationAlterationCount = (Number) operationDescriptionMap.get("ALT_COUNT");
        String destinationStepNumber = operationDao.selectStepNumber(newOrderId, newOrderOperationKey,  newOrderStepKey);

        Map operationFlagMap = operationDao.selectOperationFlags(newOrderId, newOrderOperationKey, NumberUtils.INTEGER_MINUS_ONE);
        String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

        // destination order operation - end

        // source plan information - begin
        List planList = stepDao.selectPlanInfoFromPart(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
        Number sourcePlanVersion = null;
        Number sourcePlanRevision = null;
        Number sourcePlanAlterations = null;
        ListIterator sourcePlanListIterator = planList.listIterator();

        if (sourcePlanListIterator.hasNext())
        {
            Map partInformation = (Map) sourcePlanListIterator.next();
            sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
            sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
            sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
        }
        // whether the destination order's MBOM matches the change BOM of the source plan
        boolean sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(newOrderId,sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations);
        // source plan information - end

        // source parts information
        List sourceItemList = pasteDao.selectPartsInfo(sourceReferenceId, sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber);
        ListIterator sourceItemListIterator = sourceItemList.listIterator();

        // variable declaration for readability
        String partDatColId = "";
        String referenceDesignator = "";
        String sourceSerialFlag = "";
        String sourceLotFlag = "";
        String sourceSpoolFlag = "";
        String sourceExpirationFlag = "";
        String optionalDataCollectionFlag1 = "";
        String optionalDataCollectionFlag2 = "";
        String optionalDataCollectionFlag3 = "";
        String optionalDataCollectionFlag4 = "";
        String findNumber = "";
        String partNumber = "";
        String partChange = "";
        String itemId = "";
        String partAction = "";
        Number referenceDesignatorPreferenceRank = null;
        String itemNotes = "";
        String ucfPlanItemVch1 = "";
        String ucfPlanItemVch2 = "";
        String ucfPlanItemVch3 = "";
        String ucfPlanItemVch4 = "";
        String ucfPlanItemVch5 = "";
        String ucfPlanItemFlag1 = "";
        String ucfPlanItemFlag2 = "";
        Number ucfPlanItemNumber1 = null;
        Number ucfPlanItemNumber2 = null;
        String overConsumptionFlag = "";
        String optionalFlag = "";
        String itemCategory = "";
        String storeLocation = "";
        String unloadingPoint = "";
        String ucfPlanItemVch6 = "";
        String ucfPlanItemVch7 = "";
        String ucfPlanItemVch8 = "";
        String ucfPlanItemVch9 = "";
        String ucfPlanItemVch10 = "";
        String ucfPlanItemVch11 = "";
        String ucfPlanItemVch12 = "";
        String ucfPlanItemVch13 = "";
        String ucfPlanItemVch14 = "";
        String ucfPlanItemVch15 = "";
        Number ucfPlanItemNumber3 = null;
        Number ucfPlanItemNumber4 = null;
        Number ucfPlanItemNumber5 = null;
        Date ucfPlanItemDate1 = null;
        Date ucfPlanItemDate2 = null;
        Date ucfPlanItemDate3 = null;
        Date ucfPlanItemDate4 = null;
        Date ucfPlanItemDate5 = null;
        String ucfPlanItemFlag3 = "";
        String ucfPlanItemFlag4 = "";
        String ucfPlanItemFlag5 = "";
        String ucfPlanItemVch2551 = "";
        String ucfPlanItemVch2552 = "";
        String ucfPlanItemVch2553 = "";
        String ucfPlanItemVch40001 = "";
        String ucfPlanItemVch40002 = "";
        String uom = "";
        String removeAction = "";
        String utilizationRule = "";
        String isTrackable = "";
        String sourceUidEntryName = null;
        String sourceUidItemFlag = "N";
        String securityGroup = "";
        String bomLineNumber = null;
        String phantomKitPartNo = null;
        String unitType = "";
        String effectivityFrom = "";
        String effectivityThru = "";
        Date effectivityFromDate = null;
        Date effectivityThruDate = null;
        String externalPLMNo = "";
		String externalERPNo = "";
	    Number displayLineNumber = null;
	    Number itemQuantity = null;
	    String itemSubType = "";
	    String partTitle = "";
	    String standardPartFlag = "";
		String replacementPartNo = "";
        String replacementPartChg = "";
        String bomComponentId = "";
        
        while (sourceItemListIterator.hasNext())
        {
            Map partInformation = (Map) sourceItemListIterator.next();
            partDatColId = (String) partInformation.get("PART_DAT_COL_ID");
            unitType = (String) partInformation.get("UNIT_TYPE");
            effectivityFrom = (String) partInformation.get("EFF_FROM");
            effectivityThru = (String) partInformation.get("EFF_THRU");
            effectivityFromDate = (Date) partInformation.get("EFF_FROM_DATE");
            effectivityThruDate = (Date) partInformation.get("EFF_THRU_DATE");

            partNumber = (String) partInformation.get("PART_NO");
            partChange = (String) partInformation.get("PART_CHG");
            displayLineNumber =(Number)partInformation.get("DISPLAY_LINE_NO");
            itemId = (String) partInformation.get("ITEM_ID");
            referenceDesignator = (String) partInformation.get("REF_DES");
            itemQuantity = (Number) partInformation.get("ITEM_QTY");
            sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
            sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
            sourceLotFlag = (String) partInformation.get("LOT_FLAG");
            sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
            referenceDesignatorPreferenceRank =(Number) partInformation.get("REF_DES_PREF_RANK");
            findNumber = (String) partInformation.get("FIND_NO");

            partAction = (String) partInformation.get("PART_ACTION");
            itemNotes = (String) partInformation.get("ITEM_NOTES");

            optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
            optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
            optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
            optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");

            uom = (String) partInformation.get("UOM");
            ucfPlanItemVch1 = (String) partInformation.get("UCF_PLAN_ITEM_VCH1");
            ucfPlanItemVch2 = (String) partInformation.get("UCF_PLAN_ITEM_VCH2");
            ucfPlanItemVch3 = (String) partInformation.get("UCF_PLAN_ITEM_VCH3");
            ucfPlanItemVch4 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4");
            ucfPlanItemVch5 = (String) partInformation.get("UCF_PLAN_ITEM_VCH5");
            ucfPlanItemFlag1 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG1");
            ucfPlanItemFlag2 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG2");
            ucfPlanItemNumber1 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM1");
            ucfPlanItemNumber2 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM2");
            overConsumptionFlag = (String) partInformation.get("OVER_CONSUMPTION_FLAG");
            itemCategory = (String) partInformation.get("ITEM_CATEGORY");
            storeLocation = (String) partInformation.get("STORE_LOC");
            unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
            optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");

            sourceReferenceId = (String) partInformation.get("REF_ID");

            ucfPlanItemVch6 = (String) partInformation.get("UCF_PLAN_ITEM_VCH6");
            ucfPlanItemVch7 = (String) partInformation.get("UCF_PLAN_ITEM_VCH7");
            ucfPlanItemVch8 = (String) partInformation.get("UCF_PLAN_ITEM_VCH8");
            ucfPlanItemVch9 = (String) partInformation.get("UCF_PLAN_ITEM_VCH9");
            ucfPlanItemVch10 = (String) partInformation.get("UCF_PLAN_ITEM_VCH10");
            ucfPlanItemVch11 = (String) partInformation.get("UCF_PLAN_ITEM_VCH11");
            ucfPlanItemVch12 = (String) partInformation.get("UCF_PLAN_ITEM_VCH12");
            ucfPlanItemVch13 = (String) partInformation.get("UCF_PLAN_ITEM_VCH13");
            ucfPlanItemVch14 = (String) partInformation.get("UCF_PLAN_ITEM_VCH14");
            ucfPlanItemVch15 = (String) partInformation.get("UCF_PLAN_ITEM_VCH15");
            ucfPlanItemNumber3 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM3");
            ucfPlanItemNumber4 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM4");
            ucfPlanItemNumber5 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM5");
            ucfPlanItemDate1 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE1");
            ucfPlanItemDate2 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE2");
            ucfPlanItemDate3 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE3");
            ucfPlanItemDate4 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE4");
            ucfPlanItemDate5 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE5");

            ucfPlanItemFlag3 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG3");
            ucfPlanItemFlag4 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG4");
            ucfPlanItemFlag5 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG5");

            ucfPlanItemVch2551 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_1");
            ucfPlanItemVch2552 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_2");
            ucfPlanItemVch2553 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_3");

            ucfPlanItemVch40001 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
            ucfPlanItemVch40002 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_2");
            externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
            removeAction = (String) partInformation.get("REMOVE_ACTION");
            utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
            isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
            sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
            sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
            unitType = (String) partInformation.get("UNIT_TYPE");
            securityGroup = (String) partInformation.get("SECURITY_GROUP");
            itemSubType = (String)partInformation.get("ITEM_SUBTYPE");
            partTitle = (String) partInformation.get("PART_TITLE");
            standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
            displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
            bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
            replacementPartNo =  (String) partInformation.get("REPLACEMENT_PART_NO");
            replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");
            if(sameMBomChgBomNoexists){
                phantomKitPartNo = (String) partInformation.get("PHANTOM_KIT_PART_NO");
                bomComponentId =(String) partInformation.get("BOM_COMP_ID");
            }

            boolean isEffectivityValueValid = true;
            if (StringUtils.isNotEmpty(unitType))
            {
                isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, null, newOrderId, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
            }

            if (!isEffectivityValueValid)
            {
                message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", partNumber);
            }

            boolean isCopiedPartBuildItem = pasteDao.isCopiedPartIsBuildPartOfOrder(newOrderId, itemId);
            if (isCopiedPartBuildItem)
            {
                message.raiseError("MFI_9");
            }

            try
            {
                pasteDao.insertPartsToWid(newOrderId,
                                          destinationOperationNumber,
                                          newOrderOperationKey,
                                          destinationStepNumber,
                                          newOrderStepKey,
                                          partDatColId,
                                          referenceDesignator,
                                          itemId,
                                          userName,
                                          itemQuantity,
                                          partNumber,
                                          partChange,
                                          partAction,
                                          findNumber,
                                          referenceDesignatorPreferenceRank,
                                          itemNotes,
                                          sourceSerialFlag,
                                          sourceLotFlag,
                                          sourceExpirationFlag,
                                          sourceSpoolFlag,
                                          optionalDataCollectionFlag1,
                                          optionalDataCollectionFlag2,
                                          optionalDataCollectionFlag3,
                                          optionalDataCollectionFlag4,
                                          ucfPlanItemVch1,
                                          ucfPlanItemVch2,
                                          ucfPlanItemVch3,
                                          ucfPlanItemVch4,
                                          ucfPlanItemVch5,
                                          ucfPlanItemFlag1,
                                          ucfPlanItemFlag2,
                                          ucfPlanItemNumber1,
                                          ucfPlanItemNumber2,
                                          overConsumptionFlag,
                                          orientationFlag,
                                          crossOrderFlag,
                                          optionalFlag,
                                          itemCategory,
                                          storeLocation,
                                          unloadingPoint,
                                          ucfPlanItemVch6,
                                          ucfPlanItemVch7,
                                          ucfPlanItemVch8,
                                          ucfPlanItemVch9,
                                          ucfPlanItemVch10,
                                          ucfPlanItemVch11,
                                          ucfPlanItemVch12,
                                          ucfPlanItemVch13,
                                          ucfPlanItemVch14,
                                          ucfPlanItemVch15,
                                          ucfPlanItemNumber3,
                                          ucfPlanItemNumber4,
                                          ucfPlanItemNumber5,
                                          ucfPlanItemDate1,
                                          ucfPlanItemDate2,
                                          ucfPlanItemDate3,
                                          ucfPlanItemDate4,
                                          ucfPlanItemDate5,
                                          ucfPlanItemFlag3,
                                          ucfPlanItemFlag4,
                                          ucfPlanItemFlag5,
                                          ucfPlanItemVch2551,
                                          ucfPlanItemVch2552,
                                          ucfPlanItemVch2553,
                                          ucfPlanItemVch40001,
                                          ucfPlanItemVch40002,
                                          destinationBlockId,
                                          "Y",
                                          destinationAlterationId,
                                          uom,
                                          removeAction,
                                          utilizationRule,
                                          isTrackable,
                                          sourceUidEntryName,
                                          sourceUidItemFlag,
                                          unitType,
                                          effectivityFrom,
                                          effectivityThru,
                                          effectivityFromDate,
                                          effectivityThruDate,
                                          displayLineNumber,
                                          securityGroup,
                                          bomLineNumber,
                                          replacementPartNo,
                                          replacementPartChg,
                                          NumberUtils.INTEGER_ZERO,
                                          destinationReferenceId,
                                          externalPLMNo,
                                          externalERPNo,
                                          phantomKitPartNo,
                                          bomComponentId);

            }
            catch (DataIntegrityViolationException e)
            {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
            }
        }

        if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING") ||
                SoluminaUtils.stringEquals(destinationOperationStatus, "ACTIVE") ||
                SoluminaUtils.stringEquals(destinationOperationStatus, "IN QUEUE"))
        {
            List serialOperationDescription = pasteDao.selectSerialOperationDescription(newOrderId, newOrderOperationKey, new Integer(-1));
            ListIterator serialOperationDescriptionIterator = serialOperationDescription.listIterator();

            List PartsList = pasteDao.selectPartsInfo(destinationReferenceId, newOrderId, newOrderOperationKey, newOrderStepKey);

            while (serialOperationDescriptionIterator.hasNext())
            {
                Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
                Iterator parts = PartsList.iterator();
                String lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
                String serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
                while (parts.hasNext())
                {
                    Map part = (Map) parts.next();
                    pasteDao.insertSerialOperationPart(newOrderId, newOrderOperationKey, newOrderStepKey, lotId, serialId, (String) part.get("PART_DAT_COL_ID"),
                        (String) part.get("PLND_ITEM_ID"), (String) part.get("REF_DES"),
                        (String) part.get("PART_NO"), (String) part.get("PART_CHG"), userName, "PENDING", NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE);
                }
            }
        }

        // update order grid parts information - begin
        boolean updatedFlags = false;
        boolean updatedOrientationFlags = false;
        boolean orientationToUnit = false;

        List copiedPartsList = pasteDao.selectOrderCopiedItems(newOrderId, newOrderOperationKey, newOrderStepKey, destinationBlockId, destinationReferenceId);
        ListIterator copiedPartsIt = copiedPartsList.listIterator();
        String oldReferenceDesignation = null;
        while (copiedPartsIt.hasNext())
        {
            Map row = (Map) copiedPartsIt.next();

            // new order item information
            String referenceDesignation = (String) row.get("REF_DES");
            String serialFlag = (String) row.get("SERIAL_FLAG");
            String lotFlag = (String) row.get("LOT_FLAG");
            String expirationFlag = (String) row.get("EXP_FLAG");
            String spoolFlag = (String) row.get("SPOOL_FLAG");
            String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
            String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
            String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
            String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
            String uidEntryName = (String) row.get("UID_ENTRY_NAME");
            String uidItemFlag = (String) row.get("UID_ITEM_FLAG");
            displayLineNumber = (Number)row.get("DISPLAY_LINE_NO");
            if (StringUtils.isNotEmpty(referenceDesignation) && !SoluminaUtils.stringEquals(referenceDesignation, "N/A"))
            {
                if (!SoluminaUtils.stringEquals(oldReferenceDesignation, referenceDesignation))
                {
                    try
                    {
                        Map otherOrderPartsFlagMap = pasteDao.selectOtherOrderItemsInformation(newOrderId, destinationBlockId, destinationReferenceId, referenceDesignation, serialFlag, lotFlag, spoolFlag, expirationFlag,
                            optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
                        serialFlag = (String) otherOrderPartsFlagMap.get("SERIAL_FLAG");
                        lotFlag = (String) otherOrderPartsFlagMap.get("LOT_FLAG");
                        expirationFlag = (String) otherOrderPartsFlagMap.get("EXP_FLAG");
                        spoolFlag = (String) otherOrderPartsFlagMap.get("SPOOL_FLAG");
                        optionalDc1Flag = (String) otherOrderPartsFlagMap.get("OPT_DC1_FLAG");
                        optionalDc2Flag = (String) otherOrderPartsFlagMap.get("OPT_DC2_FLAG");
                        optionalDc3Flag = (String) otherOrderPartsFlagMap.get("OPT_DC3_FLAG");
                        optionalDc4Flag = (String) otherOrderPartsFlagMap.get("OPT_DC4_FLAG");
                        if (SoluminaUtils.stringEquals(serialFlag, "N"))
                        {
                            uidEntryName = null;
                            uidItemFlag = "N";
                        }
                        pasteDao.updateOrderItemsFlags(referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, newOrderId,
                            newOrderOperationKey, newOrderStepKey, destinationBlockId, destinationReferenceId, uidItemFlag, uidEntryName);
                        updatedFlags = true;
                    }
                    catch (EmptyResultDataAccessException e)
                    {
                        logger.debug(e.getMessage(), e);
                    }
                }
                if (SoluminaUtils.stringEquals(serialFlag, "Y") &&
                    SoluminaUtils.stringEquals(orientationFlag, "D"))
                {
                    updatedOrientationFlags = true;
                }
                oldReferenceDesignation = referenceDesignation;
            }
            else
            {
                if (SoluminaUtils.stringEquals(serialFlag, "Y") &&
                    SoluminaUtils.stringEquals(orientationFlag, "D"))
                {
                    orientationToUnit = true;
                }
            }
        }

        if (updatedFlags)
        {
            if (updatedOrientationFlags)
            {
                stepDao.updateOrderGridOrientationFlag(newOrderId, newOrderOperationKey, newOrderStepKey, destinationReferenceId,
                    "U",
                    "D");
                message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
            }
            else
            {
                message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
            }
        }
        if (orientationToUnit)
        {
            stepDao.updateOrderGridOrientationFlag(newOrderId, newOrderOperationKey, newOrderStepKey, destinationReferenceId,
                "U",
                "D");
        }
        // update order grid parts information - end
    }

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

	/**
	 * Method widDataCollectionToWid.
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 */
	protected void widDataCollectionToWid(
		   String sourceReferenceId,
		   String sourceOrderId,
		   Number sourceOperationKey,
		   Number sourceStepKey,
		   String destinationReferenceId,
		   String destinationOrderId,
		   Number destinationOperationKey,
		   Number destinationStepKey,
		   String destinationBlockId)
	{
		String optionalFlag;
		String serialId;
		String lotId;
		String destinationOperationStatus;
		String stdDataCollectionId;
		String dataCollectionCertificate;
		String dataCollectionTitle;
		String dataCollectionUnitOfMeasurement;
		String upperLimit;
		String lowerLimit;
		String targetValue;
		String variableName;
		String visibility;
		Number numberOfDecimalDigits;
		String calculatedDataCollectionFlag;
		String ucfOperDcVch1;
		String ucfOperDcVch2;
		String ucfOperDcVch3;
		String ucfOperDcVch4;
		String ucfOperDcVch5;
		String ucfOperDcVch6;
		String ucfOperDcVch7;
		String ucfOperDcVch8;
		String ucfOperDcVch9;
		String ucfOperDcVch10;
		String ucfOperDcVch11;
		String ucfOperDcVch12;
		String ucfOperDcVch13;
		String ucfOperDcVch14;
		String ucfOperDcVch15;
		Number ucfOperDcNum1;
		Number ucfOperDcNum2;
		Number ucfOperDcNum3;
		Number ucfOperDcNum4;
		Number ucfOperDcNum5;
		Date ucfOperDcDate1;
		Date ucfOperDcDate2;
		Date ucfOperDcDate3;
		Date ucfOperDcDate4;
		Date ucfOperDcDate5;
		String ucfOperDcFlag1;
		String ucfOperDcFlag2;
		String ucfOperDcFlag3;
		String ucfOperDcFlag4;
		String ucfOperDcFlag5;
		String ucfOperDcVch2551;
		String ucfOperDcVch2552;
		String ucfOperDcVch2553;
		String ucfOperDcVch40001;
		String ucfOperDcVch40002;
		String resultId;
		String templateFileId;
		String userName = ContextUtil.getUsername();
		
		Map operationDescriptionMap = pasteDao.selectOperationDescription(
				destinationOrderId,
				destinationOperationKey, new Integer(-1));
		String destinationOperationNumber= (String) operationDescriptionMap.get("OPER_NO");
		destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		String destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag= (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag= (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		List operationDataCollectionDescriptionList = pasteDao.selectOperationDataCollectionDescription(
				sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey);
		ListIterator operationDataCollectionIterator = operationDataCollectionDescriptionList.listIterator();
		List destinationDataCollectionList = new ArrayList();
		Map destinationDataCollectionMap;
		String dataCollectionId;
		String destinationDataCollectionId;
		while (operationDataCollectionIterator.hasNext()) {
			Map serialOperationDescriptionMap = (Map) operationDataCollectionIterator.next();
			dataCollectionId = (String) serialOperationDescriptionMap.get("DAT_COL_ID");
			stdDataCollectionId = (String) serialOperationDescriptionMap.get("STD_DATCOL_ID");
			dataCollectionCertificate = (String) serialOperationDescriptionMap.get("DAT_COL_CERT");
			dataCollectionTitle = (String) serialOperationDescriptionMap.get("DAT_COL_TITLE");
			dataCollectionUnitOfMeasurement = (String) serialOperationDescriptionMap.get("DAT_COL_UOM");
			upperLimit = (String) serialOperationDescriptionMap.get("UPPER_LIMIT");
			lowerLimit = (String) serialOperationDescriptionMap.get("LOWER_LIMIT");
			targetValue = (String) serialOperationDescriptionMap.get("TARGET_VALUE");
			Number displayLineNumber = (Number) serialOperationDescriptionMap.get("DISPLAY_LINE_NO");
			optionalFlag = (String) serialOperationDescriptionMap.get("OPTIONAL_FLAG");
			variableName= (String) serialOperationDescriptionMap.get("VARIABLE_NAME");
			visibility = (String) serialOperationDescriptionMap.get("VISIBILITY");
			numberOfDecimalDigits = (Number) serialOperationDescriptionMap.get("NUM_DECIMAL_DIGITS");
			calculatedDataCollectionFlag = (String) serialOperationDescriptionMap
					.get("CALC_DC_FLAG");
			ucfOperDcVch1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH1");
			ucfOperDcVch2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH2");
			ucfOperDcVch3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH3");
			ucfOperDcVch4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH4");
			ucfOperDcVch5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH5");
			ucfOperDcVch6 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH6");
			ucfOperDcVch7 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH7");
			ucfOperDcVch8 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH8");
			ucfOperDcVch9 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH9");
			ucfOperDcVch10 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH10");
			ucfOperDcVch11 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH11");
			ucfOperDcVch12 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH12");
			ucfOperDcVch13 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH13");
			ucfOperDcVch14 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH14");
			ucfOperDcVch15 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH15");
			ucfOperDcNum1 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM1");
			ucfOperDcNum2 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM2");
			ucfOperDcNum3 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM3");
			ucfOperDcNum4 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM4");
			ucfOperDcNum5 = (Number) serialOperationDescriptionMap.get("UCF_OPER_DC_NUM5");
			ucfOperDcDate1 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE1");
			ucfOperDcDate2 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE2");
			ucfOperDcDate3 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE3");
			ucfOperDcDate4 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE4");
			ucfOperDcDate5 = (Date) serialOperationDescriptionMap.get("UCF_OPER_DC_DATE5");
			ucfOperDcFlag1 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG1");
			ucfOperDcFlag2 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG2");
			ucfOperDcFlag3 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG3");
			ucfOperDcFlag4 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG4");
			ucfOperDcFlag5 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_FLAG5");
			ucfOperDcVch2551 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_1");
			ucfOperDcVch2552 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_2");
			ucfOperDcVch2553 = (String) serialOperationDescriptionMap.get("UCF_OPER_DC_VCH255_3");
			ucfOperDcVch40001 = (String) serialOperationDescriptionMap
					.get("UCF_OPER_DC_VCH4000_1");
			ucfOperDcVch40002 = (String) serialOperationDescriptionMap
					.get("UCF_OPER_DC_VCH4000_2");
			resultId = (String) serialOperationDescriptionMap.get("RESULT_ID");
			templateFileId = (String) serialOperationDescriptionMap
					.get("TEMPLATE_FILE_ID");
			destinationDataCollectionId = pasteDao.selectNextPasteSequence();
			optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");
			// result id and template file id are copied along with the data collection

			destinationDataCollectionMap = new HashMap();
			destinationDataCollectionMap.put("DAT_COL_ID", destinationDataCollectionId);
			destinationDataCollectionMap.put("TEMPLATE_FILE_ID", templateFileId);
			destinationDataCollectionList.add(destinationDataCollectionMap);
			// Drop the variable name and visibility when the variable already exists in the package
			if(StringUtils.isNotEmpty(variableName) && StringUtils.isNotEmpty(visibility)) {
				boolean variableExists = sfwidCdcVariable.checkVariableAlreadyExistInPackage(sourceOrderId, 
	    			variableName, visibility, stdDataCollectionId, true);
				if(variableExists) {
					variableName = null;
	    			visibility = null;
	    		}	
			}
			pasteDao.insertOperationDataCollection(
					destinationOrderId,
					destinationOperationNumber,
					destinationOperationKey,
					destinationStepNumber,
					destinationStepKey,
					destinationDataCollectionId,
					destinationReferenceId,
					userName,
					upperLimit,
					lowerLimit,
					targetValue,
					stdDataCollectionId,
					dataCollectionCertificate,
					dataCollectionTitle,
					dataCollectionUnitOfMeasurement,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					destinationBlockId,
					displayLineNumber,
					orientationFlag,
					crossOrderFlag,
					optionalFlag,
					variableName,
					visibility,
					numberOfDecimalDigits,
					calculatedDataCollectionFlag,
					ucfOperDcVch1,
					ucfOperDcVch2,
					ucfOperDcVch3,
					ucfOperDcVch4,
					ucfOperDcVch5,
					ucfOperDcVch6,
					ucfOperDcVch7,
					ucfOperDcVch8,
					ucfOperDcVch9,
					ucfOperDcVch10,
					ucfOperDcVch11,
					ucfOperDcVch12,
					ucfOperDcVch13,
					ucfOperDcVch14,
					ucfOperDcVch15,
					ucfOperDcNum1,
					ucfOperDcNum2,
					ucfOperDcNum3,
					ucfOperDcNum4,
					ucfOperDcNum5,
					ucfOperDcDate1,
					ucfOperDcDate2,
					ucfOperDcDate3,
					ucfOperDcDate4,
					ucfOperDcDate5,
					ucfOperDcFlag1,
					ucfOperDcFlag2,
					ucfOperDcFlag3,
					ucfOperDcFlag4,
					ucfOperDcFlag5,
					ucfOperDcVch2551,
					ucfOperDcVch2552,
					ucfOperDcVch2553,
					ucfOperDcVch40001,
					ucfOperDcVch40002,
					resultId,
					templateFileId
					);
					pasteDao.copyOrderDataCollectionFormulaDescriptionToOrder(
					destinationOrderId,
					destinationOperationKey,
					destinationStepKey,
					destinationDataCollectionId,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					sourceOrderId,
					sourceOperationKey,
					sourceStepKey,
					dataCollectionId);
					pasteDao.copyOrderDataCollectionFormulaVariableToOrder(
					destinationOrderId,
					destinationOperationKey,
					destinationStepKey,
					destinationDataCollectionId,
					destinationAlterationId,
					NumberUtils.INTEGER_ZERO,
					sourceOrderId,
					sourceOperationKey,
					sourceStepKey,
					dataCollectionId);
		}
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"IN QUEUE")) {
			List serialOperationDescriptionList = pasteDao.selectSerialOperationDescription(
					destinationOrderId, destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator =
				serialOperationDescriptionList.listIterator();
			while (serialOperationDescriptionIterator.hasNext()) {
				Map serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				Iterator destinationDataCollectionIter =
					destinationDataCollectionList.iterator();
				while (destinationDataCollectionIter.hasNext()) {
					destinationDataCollectionMap = (Map) destinationDataCollectionIter.next();
					pasteDao.insertSerialOperationDataCollection(
							destinationOrderId, destinationOperationKey, destinationStepKey, lotId,
							serialId, (String) destinationDataCollectionMap.get("DAT_COL_ID"),
							NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE,
							userName, "PENDING",
							(String)destinationDataCollectionMap.get("TEMPLATE_FILE_ID"));
				}
			}
		}
	}

	/**
	 * Method widToolToWid.
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 */
	protected void widToolToWid(
		String sourceReferenceId,
		String sourceOrderId,
		Number sourceOperationKey,
		Number sourceStepKey,
		String destinationReferenceId,
		String destinationOrderId,
		Number destinationOperationKey,
		Number destinationStepKey,
		String destinationBlockId)
	{
		String destinationAlterationId;
		String destinationStepNumber;
		String userName = ContextUtil.getUsername();
		Map operationDescriptionMap = pasteDao.selectOperationDescription(destinationOrderId, destinationOperationKey, new Integer(-1));
		String destinationOperationNumber = (String) operationDescriptionMap.get("OPER_NO");
		String destinationOperationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
		destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		destinationStepNumber = operationDao.selectStepNumber(destinationOrderId, destinationOperationKey, destinationStepKey);
		Map operationFlagMap = operationDao.selectOperationFlags(destinationOrderId, destinationOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		String orientationFlag= (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag= (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		boolean sameMBomChgBomNoexists=orderDao.selectSameMBomExists(sourceOrderId,destinationOrderId);
		try{
			pasteDao.copyToolsWidToWid(
				destinationOrderId,
				destinationOperationKey,
				destinationStepKey,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				userName,
				destinationOperationNumber,
				destinationStepNumber,
				destinationReferenceId,
				destinationBlockId,
				"Y",
				sourceReferenceId,
				sourceOrderId,
				sourceOperationKey,
				sourceStepKey,
				orientationFlag,
				crossOrderFlag,
				sameMBomChgBomNoexists);
		}catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_64C1FE11D4A34D818A15E6E3B9D6332D");		}
	
		Map orderInfoMap = orderDao.selectOrderDetails(destinationOrderId);
		String destinationBuildItemNo = (String) orderInfoMap.get("PART_NO");
		String destinationBuildItemChg = (String) orderInfoMap.get("PART_CHG");
		String destinationBuildItemId = (String) orderInfoMap.get("ITEM_ID");
		boolean isCopiedPartBuildItem=operationDao.isToolExistInOrdersParticularGrid(
				destinationOrderId,
				destinationBuildItemNo,
				destinationBuildItemChg,
				destinationOperationKey,
				destinationStepKey,
				destinationReferenceId);
		if(isCopiedPartBuildItem){
			message.raiseError("MFI_4178BA5D84EA408BB3A63D2F0B66286D");
		}
		
		if (SoluminaUtils.stringEquals(destinationOperationStatus, "PENDING")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"ACTIVE")
				|| SoluminaUtils.stringEquals(destinationOperationStatus,
						"IN QUEUE")) {
			List selectSerialOperationList = pasteDao.selectSerialOperationDescription(
					destinationOrderId, destinationOperationKey, new Integer(-1));
			ListIterator serialOperationDescriptionIterator =
				selectSerialOperationList.listIterator();
			Map serialOperationDescriptionMap;
			List selectToolsList = pasteDao.selectToolsInfo(
					destinationReferenceId, destinationOrderId,
					destinationOperationKey, destinationStepKey);
			Iterator tools;
			Map tool;
			String lotId;
			String serialId;
			while (serialOperationDescriptionIterator.hasNext()) {
				serialOperationDescriptionMap = (Map) serialOperationDescriptionIterator.next();
				tools = selectToolsList.iterator();
				lotId = (String) serialOperationDescriptionMap.get("LOT_ID");
				serialId = (String) serialOperationDescriptionMap.get("SERIAL_ID");
				while (tools.hasNext()) {
					tool = (Map) tools.next();
					pasteDao.insertSerialOperationTool(destinationOrderId,
							destinationOperationKey, destinationStepKey, lotId, serialId,
							(String) tool.get("TOOL_NO"), (String) tool.get("TOOL_CHG"),
							userName, (Number) tool.get("QTY"), "PENDING",
							NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE,
							(String) tool.get("TOOL_ID"));
				}
			}
		}
	}

	/**
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param Number sourceOperationKey
	 * @param Number sourceStepKey
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param Number destinationOperationKey
	 * @param Number destinationStepKey
	 * @param String destinationBlockId
	 * @param boolean isSameMBomExists
	 */
	protected void widImageListToWid(
		String sourceReferenceId,
		String sourceOrderId,
		Number sourceOperationKey,
		Number sourceStepKey,
		String destinationReferenceId,
		String destinationOrderId,
		Number destinationOperationKey,
		Number destinationStepKey,
		String destinationBlockId,boolean isSameMBomExists)
	{
		String destinationAlterationId;
		destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, destinationOperationKey);
		try
		{
			
			pasteDao.copyImageListWidToWid(
				destinationOrderId,
				destinationOperationKey,
				destinationStepKey,
				ContextUtil.getUsername(),
				destinationReferenceId,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				destinationBlockId,
				sourceReferenceId,
				sourceOrderId,
				sourceOperationKey,
				sourceStepKey,
				isSameMBomExists);
		}
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(),e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}
	}

	/**
	 * @param String sourceReferenceId
	 * @param String sourceOrderId
	 * @param String destinationReferenceId
	 * @param String destinationOrderId
	 * @param String destinationBlockId
	 * @param Number srcOperationKey
	 * @param Number srcStepKey
	 * @param String destinationTextType
	 * @param boolean isSameMBomExists
	 */
	private void widTextImageListToWidText(
		String sourceReferenceId,
		String sourceOrderId,
		String destinationReferenceId,
		String destinationOrderId,
		String destinationBlockId,
		Number srcOperationKey,
		Number srcStepKey,
		String destinationTextType,
		boolean isSameMBomExists)
	{
		String destinationAlterationId = htReferenceText.getAlteration(destinationOrderId, null);
		try {
			pasteDao.copyImageListWidTextToWidText(
				destinationOrderId,
				ContextUtil.getUsername(),
				destinationReferenceId,
				destinationAlterationId,
				NumberUtils.INTEGER_ZERO,
				destinationBlockId,
				sourceReferenceId,
				sourceOrderId,
				srcOperationKey,
				srcStepKey,
				destinationTextType,
				isSameMBomExists);
		}
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_6FCDD02CD7B84E3692B2970DF22B0409");
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Copies the parts of a source operation step into a destination work order step,
	 * then refreshes the flags and orientation state of the copied items.
	 */
	@SuppressWarnings("unchecked")
	protected void widPartToWid(String copyItemReferenceId, String copyItemOrderId, Number copyItemOperationKey, Number copyItemStepKey, String widReferenceId, String widOrderId, Number widOperationKey, Number widStepKey, String copyItemBlock) {
		
		String userName = ContextUtil.getUsername();
		

		/* Get destination operation description */
		Map selectedOperationDetailsMap = pasteDao.selectOperationDescription(widOrderId, widOperationKey, new Integer(-1));
		String widOperationNo = (String) selectedOperationDetailsMap.get("OPER_NO");
		String operationStatus= (String) selectedOperationDetailsMap.get("OPER_STATUS");
		String alterationId = htReferenceText.getAlteration(widOrderId, widOperationKey);
		Number altCount = (Number)selectedOperationDetailsMap.get("ALT_COUNT");
		
		String widStepNo = operationDao.selectStepNumber(widOrderId,widOperationKey,widStepKey);

		Map operationFlagsResultMap = operationDao.selectOperationFlags(widOrderId,widOperationKey,NumberUtils.INTEGER_MINUS_ONE);
		String operationOrientationFlag = (String) operationFlagsResultMap.get("ORIENTATION_FLAG");
		String operationCrossOrderFlag = (String) operationFlagsResultMap.get("CROSS_ORDER_FLAG");
	
		boolean sameMBomChgBomNoexists = false;
		sameMBomChgBomNoexists = orderDao.selectSameMBomExists(copyItemOrderId, widOrderId);
		
		List copiedPartsInformationList = pasteDao.selectPartsInfo(copyItemReferenceId,copyItemOrderId,copyItemOperationKey,copyItemStepKey);
		ListIterator copiedPartsInformationIterator = copiedPartsInformationList.listIterator();
		
		/* Part information holders */
		String partDatColId = "";
		String plannedItemId = "";
		String referenceDesignator = "";
		String serialFlag = "";
		String lotFlag = "";
		String spoolFlag = "";
		String expirationFlag = "";
		String optDc1Flag = ""; 
		String optDc2Flag = "";
		String optDc3Flag = "";
		String optDc4Flag = "";
		String findNo = "";
		String partNo = "";
		String partChg = "";
		String stepNo = "";
		String operNo = "";
		Number stepKey = null;
		Number operKey = null;
		Number plndItemQty = NumberUtils.INTEGER_ONE;
		String partAction = "";
		Number refDesPrefRank = null;
		String itemNotes = "";
		String ucfPlanItemVch1 = "";
		String ucfPlanItemVch2 = "";
		String ucfPlanItemVch3 = "";
		String ucfPlanItemVch4 = "";
		String ucfPlanItemVch5 = "";
		String ucfPlanItemFlag1 = "";
		String ucfPlanItemFlag2 = "";
		Number ucfPlanItemNum1 = null;
		Number ucfPlanItemNum2 = null;
		String overConsumptionFlag = "";
		String orientationFlag = "";
		String crossOrderFlag = "";
		String optionalFlag = ""; 
		String itemCategory = "";
		String storeLocation = "";
		String unloadingPoint = "";
		String ucfPlanItemVch6 = "";
		String ucfPlanItemVch7 = "";
		String ucfPlanItemVch8 = "";
		String ucfPlanItemVch9 = "";
		String ucfPlanItemVch10 = "";
		String ucfPlanItemVch11 = "";
		String ucfPlanItemVch12 = "";
		String ucfPlanItemVch13 = "";
		String ucfPlanItemVch14 = "";
		String ucfPlanItemVch15 = "";
		Number ucfPlanItemNum3 = null;
		Number ucfPlanItemNum4 = null;
		Number ucfPlanItemNum5 = null;
		Date ucfPlanItemDate1 = null;
		Date ucfPlanItemDate2 = null; 
		Date ucfPlanItemDate3 = null;
		Date ucfPlanItemDate4 = null;
		Date ucfPlanItemDate5 = null;
		String ucfPlanItemFlag3 = "";
		String ucfPlanItemFlag4 = "";
		String ucfPlanItemFlag5 = "";
		String ucfPlanItemVch2551 = "";
		String ucfPlanItemVch2552 = "";
		String ucfPlanItemVch2553 = "";
		String ucfPlanItemVch40001 = "";
		String ucfPlanItemVch40002 = "";
		String itemRefId = "";
		String blockId = "";
		String suspectFlag = "";
		String slideId = "";
		String slideEmbeddedRefId = "";
		String uom = "";
		String removeAction = "";
		String utilizationRule = "";
		String trackable = "";
		String uidEntryName = null;
		String uidItemFlag = "N";
		String securityGroup = "";
		Number displayLineNo = null;
		String bomLineNo = null;
		String phantomKitPartNo = null;
		
		String copiedPlndItemAlterationId = null;
		String unitType = "";
		String effFrom = "";
		String effThru = "";
		Date effFromDate = null;
		Date effThruDate = null;
		Number copiedItemAlternationCount = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomCompId = "";
		
		
		while (copiedPartsInformationIterator.hasNext()) {	
			
			Map partInformationResultMap = (Map) copiedPartsInformationIterator.next();

			unitType = (String) partInformationResultMap.get("UNIT_TYPE");
			effFrom = (String) partInformationResultMap.get("EFF_FROM");
			effThru = (String) partInformationResultMap.get("EFF_THRU");
			effFromDate = (Date)partInformationResultMap.get("EFF_FROM_DATE");
			effThruDate = (Date)partInformationResultMap.get("EFF_THRU_DATE");
			partNo = (String) partInformationResultMap.get("PART_NO");
			displayLineNo = (Number) partInformationResultMap.get("DISPLAY_LINE_NO");
			
			partDatColId = (String) partInformationResultMap.get("PART_DAT_COL_ID");
			plannedItemId = (String) partInformationResultMap.get("PLND_ITEM_ID");
			referenceDesignator = (String) partInformationResultMap.get("REF_DES");
			serialFlag = (String) partInformationResultMap.get("SERIAL_FLAG");
			lotFlag = (String) partInformationResultMap.get("LOT_FLAG");
			spoolFlag = (String) partInformationResultMap.get("SPOOL_FLAG");
			expirationFlag = (String) partInformationResultMap.get("EXP_FLAG");
			optDc1Flag = (String) partInformationResultMap.get("OPT_DC1_FLAG");
			optDc2Flag = (String) partInformationResultMap.get("OPT_DC2_FLAG");
			optDc3Flag = (String) partInformationResultMap.get("OPT_DC3_FLAG");
			optDc4Flag = (String) partInformationResultMap.get("OPT_DC4_FLAG");
			findNo = (String) partInformationResultMap.get("FIND_NO");
			
			partNo = (String) partInformationResultMap.get("PART_NO");
			partChg = (String) partInformationResultMap.get("PART_CHG");
			stepNo = (String) partInformationResultMap.get("STEP_NO");
			operNo = (String) partInformationResultMap.get("OPER_NO");
			stepKey = (Number) partInformationResultMap.get("STEP_KEY"); 
			operKey = (Number) partInformationResultMap.get("OPER_KEY");
			plndItemQty = (Number) partInformationResultMap.get("PLND_ITEM_QTY");
			partAction = (String) partInformationResultMap.get("PART_ACTION");
			refDesPrefRank = (Number) partInformationResultMap.get("REF_DES_PREF_RANK");
			itemNotes = (String) partInformationResultMap.get("ITEM_NOTES");
			ucfPlanItemVch1 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH1");
			ucfPlanItemVch2 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH2");
			ucfPlanItemVch3 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH3");
			ucfPlanItemVch4 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4");
			ucfPlanItemVch5 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH5");
			ucfPlanItemFlag1 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG1");
			ucfPlanItemFlag2 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG2");
			ucfPlanItemNum1 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM1");
			ucfPlanItemNum2 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM2");
			overConsumptionFlag = (String) partInformationResultMap.get("OVER_CONSUMPTION_FLAG");
			operationOrientationFlag = (String) partInformationResultMap.get("ORIENTATION_FLAG");
			operationCrossOrderFlag = (String) partInformationResultMap.get("CROSS_ORDER_FLAG");
			optionalFlag = (String) partInformationResultMap.get("OPTIONAL_FLAG"); 
			itemCategory = (String) partInformationResultMap.get("ITEM_CATEGORY");
			storeLocation = (String) partInformationResultMap.get("STORE_LOC");
			unloadingPoint = (String) partInformationResultMap.get("UNLOADING_POINT");
			ucfPlanItemVch6 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH6");
			ucfPlanItemVch7 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH7");
			ucfPlanItemVch8 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH8");
			ucfPlanItemVch9 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH9");
			ucfPlanItemVch10 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH10");
			ucfPlanItemVch11 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH11");
			ucfPlanItemVch12 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH12");
			ucfPlanItemVch13 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH13");
			ucfPlanItemVch14 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH14");
			ucfPlanItemVch15 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH15");
			ucfPlanItemNum3 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM3");
			ucfPlanItemNum4 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM4");
			ucfPlanItemNum5 = (Number) partInformationResultMap.get("UCF_PLAN_ITEM_NUM5");
			ucfPlanItemDate1 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE1");
			ucfPlanItemDate2 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE2"); 
			ucfPlanItemDate3 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE3");
			ucfPlanItemDate4 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE4");
			ucfPlanItemDate5 = (Date) partInformationResultMap.get("UCF_PLAN_ITEM_DATE5");
			ucfPlanItemFlag3 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG3");
			ucfPlanItemFlag4 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG4");
			ucfPlanItemFlag5 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_FLAG5");
			ucfPlanItemVch2551 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_1");
			ucfPlanItemVch2552 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_2");
			ucfPlanItemVch2553 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH255_3");
			ucfPlanItemVch40001 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4000_1");
			ucfPlanItemVch40002 = (String) partInformationResultMap.get("UCF_PLAN_ITEM_VCH4000_2");
			itemRefId = (String) partInformationResultMap.get("REF_ID");
			blockId = (String) partInformationResultMap.get("BLOCK_ID"); 
			suspectFlag = (String) partInformationResultMap.get("SUSPECT_FLAG");
			slideId = (String) partInformationResultMap.get("SLIDE_ID");
			slideEmbeddedRefId = (String) partInformationResultMap.get("SLIDE_EMBEDDED_REF_ID");
			uom = (String) partInformationResultMap.get("UOM");
			removeAction = (String) partInformationResultMap.get("REMOVE_ACTION");
			utilizationRule = (String) partInformationResultMap.get("UTILIZATION_RULE");
			trackable = (String) partInformationResultMap.get("TRACKABLE_FLAG");		
			uidEntryName = (String) partInformationResultMap.get("UID_ENTRY_NAME");		
			uidItemFlag = (String) partInformationResultMap.get("UID_ITEM_FLAG");
			securityGroup = (String) partInformationResultMap.get("SECURITY_GROUP");
			bomLineNo = (String) partInformationResultMap.get("BOM_LINE_NO");
			phantomKitPartNo = (String) partInformationResultMap.get("PHANTOM_KIT_PART_NO");
			
			copiedPlndItemAlterationId = (String) partInformationResultMap.get("ALT_ID");
			copiedItemAlternationCount = (Number) partInformationResultMap.get("ALT_COUNT");
			externalPLMNo = (String) partInformationResultMap.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformationResultMap.get("EXTERNAL_ERP_NO");
			replacementPartNo = (String) partInformationResultMap.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformationResultMap.get("REPLACEMENT_PART_CHG");
			      
			if(sameMBomChgBomNoexists) {
				bomCompId = (String)partInformationResultMap.get("BOM_COMP_ID");
			}
			
			boolean isEffectivityValueValid = true;
			if(StringUtils.isNotEmpty(unitType)) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, null, widOrderId, unitType, effFrom, effThru, effFromDate, effThruDate);
			}
			
			if (!isEffectivityValueValid) {
				message.raiseError("MFI_0514F01E7ED7433DB53ADF95F6BD2D20", partNo);
			}		

			boolean isCopiedPartBuildItem =  pasteDao.isCopiedPartIsBuildPartOfOrder(widOrderId, plannedItemId); 

			if(isCopiedPartBuildItem)
				message.raiseError("MFI_9");

			try {
				pasteDao.insertPartsToWid(widOrderId, widOperationNo, widOperationKey, widStepNo, widStepKey, partDatColId, referenceDesignator, plannedItemId, userName, 
					plndItemQty, partNo, partChg, partAction, findNo, refDesPrefRank, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag, optDc1Flag, optDc2Flag, 
					optDc3Flag, optDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1, 
					ucfPlanItemNum2, overConsumptionFlag, operationOrientationFlag, operationCrossOrderFlag, optionalFlag,
					itemCategory, storeLocation, unloadingPoint, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
					ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1,
					ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551,
					ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, copyItemBlock, "Y", alterationId, uom, removeAction, utilizationRule, 
					trackable, uidEntryName, uidItemFlag, unitType, effFrom, effThru, effFromDate, effThruDate, displayLineNo, securityGroup, bomLineNo, 
					replacementPartNo, replacementPartChg, copiedItemAlternationCount, widReferenceId, externalPLMNo, externalERPNo, phantomKitPartNo, bomCompId);
			}
			catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(),e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}
		} // end of while loop

		/* replicate dcp for serial operations - begin */

		if (SoluminaUtils.stringEquals(operationStatus, "PENDING") ||
			SoluminaUtils.stringEquals(operationStatus, "ACTIVE") ||
			SoluminaUtils.stringEquals(operationStatus, "IN QUEUE")) {

			List operationDescriptionList = null;
			operationDescriptionList = pasteDao.selectSerialOperationDescription(widOrderId,widOperationKey,new Integer(-1));

			ListIterator copiedOperationDescriptionIterator;
			copiedOperationDescriptionIterator = operationDescriptionList.listIterator();

			copiedPartsInformationList = pasteDao.selectPartsInfo(widReferenceId,widOrderId,widOperationKey,widStepKey);
			
			while (copiedOperationDescriptionIterator.hasNext()) {

				Map operationDescriptionResultMap = (Map) copiedOperationDescriptionIterator.next();
				String lotId = (String) operationDescriptionResultMap.get("LOT_ID");
				String serialId = (String) operationDescriptionResultMap.get("SERIAL_ID");

				Iterator partsInformationIterator;
				partsInformationIterator = copiedPartsInformationList.iterator();
				while ( partsInformationIterator.hasNext() ) {
					Map thisResultMap = (Map) partsInformationIterator.next();

					partDatColId = (String) thisResultMap.get("PART_DAT_COL_ID");
					plannedItemId = (String) thisResultMap.get("PLND_ITEM_ID");
					referenceDesignator = (String) thisResultMap.get("REF_DES");

					partNo = (String) thisResultMap.get("PART_NO");
					partChg = (String) thisResultMap.get("PART_CHG");
															
					pasteDao.insertSerialOperationPart(widOrderId, widOperationKey, widStepKey, lotId, serialId, partDatColId, plannedItemId, 
						referenceDesignator, partNo, partChg, userName, "PENDING", NumberUtils.INTEGER_ONE, NumberUtils.INTEGER_ONE);
				} // end of partsInfoList loop
			} // end of operationDescriptionList loop
		} // end of serial operations check

		/* replicate dcp for serial operations - end */
		// Need to update REF_DESIG flag of order items which have same refdes already
		boolean hasUpdatedFlags = false; 
		boolean hasUpdatedOrientation = false; 
		boolean shouldBeUpdatedOrientationToUnit = false;
		List partsInfoList = pasteDao.selectOrderCopiedItems(widOrderId,widOperationKey,widStepKey, copyItemBlock,widReferenceId);
		ListIterator partsInfoIterator;
		partsInfoIterator = partsInfoList.listIterator();
		String REF_DES_1 = null;
		
        while (partsInfoIterator.hasNext()) {
				Map thisResultMap = (Map) partsInfoIterator.next();
				String REF_DES = (String)thisResultMap.get("REF_DES");
				String SERIAL_FLAG_COPIED = 	(String)thisResultMap.get("SERIAL_FLAG");
				String LOT_FLAG_COPIED = 	(String)thisResultMap.get("LOT_FLAG");
				String EXP_FLAG_COPIED=  	(String)thisResultMap.get("EXP_FLAG");
				String SPOOL_FLAG_COPIED = 	(String)thisResultMap.get("SPOOL_FLAG");
				String OPT_DC1_FLAG_COPIED = (String)thisResultMap.get("OPT_DC1_FLAG");
				String OPT_DC2_FLAG_COPIED = (String)thisResultMap.get("OPT_DC2_FLAG");
				String OPT_DC3_FLAG_COPIED = (String)thisResultMap.get("OPT_DC3_FLAG");
				String OPT_DC4_FLAG_COPIED = (String)thisResultMap.get("OPT_DC4_FLAG");
				String UID_ENTRY_NAME_COPIED_TO = (String)thisResultMap.get("UID_ENTRY_NAME");
				String UID_ITEM_FLAG_COPIED_TO = (String)thisResultMap.get("UID_ITEM_FLAG");

				Number DISPLAY_LINE_NO = (Number)thisResultMap.get("DISPLAY_LINE_NO");
				
				
				if (!StringUtils.isNotEmpty(REF_DES) || SoluminaUtils.stringEquals(REF_DES, "N/A")) { // items without a reference designator only decide the unit orientation
					if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "Y") && SoluminaUtils.stringEquals(operationOrientationFlag, "D")) {
						shouldBeUpdatedOrientationToUnit = true;
					}
					continue;
				}
				
				if (!SoluminaUtils.stringEquals(REF_DES_1, REF_DES)) { // update the flags once per reference designator
					try {
						Map serialAndLotFlagResultMap = pasteDao.selectOtherOrderItemsInformation ( widOrderId,
							copyItemBlock,widReferenceId,REF_DES,SERIAL_FLAG_COPIED,LOT_FLAG_COPIED,
							SPOOL_FLAG_COPIED,EXP_FLAG_COPIED,OPT_DC1_FLAG_COPIED,OPT_DC2_FLAG_COPIED,OPT_DC3_FLAG_COPIED,
							OPT_DC4_FLAG_COPIED); 
                    	
						SERIAL_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("SERIAL_FLAG"); 
						LOT_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("LOT_FLAG");
						EXP_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("EXP_FLAG");
						SPOOL_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("SPOOL_FLAG");
						OPT_DC1_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC1_FLAG");
						OPT_DC2_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC2_FLAG");
						OPT_DC3_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC3_FLAG");
						OPT_DC4_FLAG_COPIED = (String)serialAndLotFlagResultMap.get("OPT_DC4_FLAG");
						if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "N")) {
							UID_ENTRY_NAME_COPIED_TO = null;
							UID_ITEM_FLAG_COPIED_TO = "N";
						}
						pasteDao.updateOrderItemsFlags(REF_DES,SERIAL_FLAG_COPIED,LOT_FLAG_COPIED,
							EXP_FLAG_COPIED,SPOOL_FLAG_COPIED,OPT_DC1_FLAG_COPIED,OPT_DC2_FLAG_COPIED, 
							OPT_DC3_FLAG_COPIED,OPT_DC4_FLAG_COPIED,widOrderId,widOperationKey,widStepKey,
							copyItemBlock, widReferenceId, UID_ITEM_FLAG_COPIED_TO, UID_ENTRY_NAME_COPIED_TO);
						hasUpdatedFlags = true;
						
				
					}
					catch (EmptyResultDataAccessException ee) {
						logger.debug(ee.getMessage(),ee);
					}
                    	
				} 
				
				if (SoluminaUtils.stringEquals(SERIAL_FLAG_COPIED, "Y") && SoluminaUtils.stringEquals(operationOrientationFlag, "D") ) {
					hasUpdatedOrientation = true;
				}
				REF_DES_1 = REF_DES;
        }
		
		if 	(hasUpdatedFlags) {
			if (hasUpdatedOrientation) {
				stepDao.updateOrderGridOrientationFlag(widOrderId, widOperationKey, widStepKey, widReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			} 
        }
		
		if (shouldBeUpdatedOrientationToUnit) {
			stepDao.updateOrderGridOrientationFlag(widOrderId, widOperationKey, widStepKey, widReferenceId, "U", "D");
		}
		
	}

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
