/*
 * Links a multimedia object, either a file or an illustration, to a machine given by a machine
 * number and change, for direct numeric control. insertDirectNumericControl takes the machine
 * either from its arguments or from an original object's DNC classification, and on the copy path
 * it also passes both object ids to the plan or order image-list updates. It then stores the
 * classification, attaches file objects to the machine item's related documents and copies the
 * machine's security groups onto the object. updateDirectNumericControl reads the old
 * classification before overwriting it, so it can move the file attachment and swap security
 * groups from the old machine to the new one.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDirectNumericControl;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ISecurityGroup;
import com.alvotor.solumina.sffnd.dao.IDirectNumericControlDao;
import com.alvotor.solumina.sffnd.dao.IDrawingDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAlteration;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Both public entry points check the SLIDE_EDIT privilege. They then look the object up with
 * selectMultiMediaObject and raise MANDATORY_FIELD for Object Id when that lookup is empty. The
 * protected helpers are called only from the insert path in this class.
 */
public class DirectNumericControlImpl implements IDirectNumericControl
{
    private Log                      logger               = LogFactory.getLog(DirectNumericControlImpl.class);
    @Reference
    private IDirectNumericControlDao DNCDao               = null;
    @Reference
    private IValidator                validator                 = null;
    @Reference
    private IDrawingDao               drawingDao                = null;
    @Reference
    private IMessage                  message                   = null;
    @Reference
    protected IParse                  parse                     = null;
    @Reference
    protected IFileDao                fileDao                   = null;
    @Reference
    private IStepDao                  stepDao                   = null;
    @Reference
    private IAlteration               alteration                = null;
    @Reference
    protected IItemDao                itemDao                   = null;
    @Reference
    protected ISecurityGroup          securityGroup             = null;
    @Reference
    private IEvent                    event                     = null;
    @Reference
    private IFile 					  file                      = null;
    @Reference
    private IPlanDao                 planDao                    = null;

    public void insertDirectNumericControl(String objectId, String machineNumber, String machineChg, String originalObjectId, String testParam1,
            String testParam2)

    {
        // upperCase turns the literal into SLIDE_EDIT, which is the privilege name actually
        // checked.
        validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));
        try
        {
            // The lookup result is not kept; only its EmptyResultDataAccessException matters here.
            this.drawingDao.selectMultiMediaObject(objectId);
        }
        catch (EmptyResultDataAccessException exception)
        {
            this.logger.debug(exception.getMessage(), exception);
            this.message.raiseError("MANDATORY_FIELD", "Object Id");
        }
        String machineNumberTemp = null;
        String machineChgTemp = null;
        // With no original object, the caller's machine values are used. A machine number without
        // a change raises an error, while leaving both empty is accepted and leaves the object
        // with no machine.
        if (StringUtils.isEmpty(originalObjectId))
        {
            if (!StringUtils.isEmpty(machineNumber) && StringUtils.isEmpty(machineChg))
            {
                this.message.raiseError("MFI_BD6AA0A755244B82828C0C7771780305");
            }
            else
            {
                machineNumberTemp = machineNumber;
                machineChgTemp = machineChg;
            }
        }
        else
        {
            try
            {
                // On the copy path the original object's DNC classification supplies the machine,
                // VCH1 as number and VCH2 as change, and the machineNumber and machineChg
                // arguments are not used.
                Map dncMap = this.DNCDao.selectObjectClassificationInfo(originalObjectId, "DNC");
                machineNumberTemp = (String) dncMap.get("FCF_OBJCLASS_VCH1");
                machineChgTemp = (String) dncMap.get("FCF_OBJCLASS_VCH2");
                // Runs only when the classification lookup above returned a row, because an empty
                // result jumps straight to the catch.
                updateMMObjectAutheredAtInstructionWindow(objectId, originalObjectId, testParam1, testParam2);
            }
            catch (EmptyResultDataAccessException exception)
            {
                // An original object with no DNC classification is not an error. The machine
                // values stay null, so the file and security-group steps below do nothing.
                this.logger.debug(exception.getMessage(), exception);
            }
        }
        // The classification is written before the related-document and security-group steps,
        // which use the resolved values rather than re-reading the stored row.
        this.DNCDao.updateDirectNumericControlObjects(machineNumberTemp, machineChgTemp, objectId);
        // Add the DNC file assigned to the machine to its Related Documents
        addDNCFileToRelatedDocumentForMachine(objectId, machineNumberTemp, machineChgTemp);
        insertMultiMediaSecurityGroup(objectId, machineNumberTemp, machineChgTemp);
        // Embedded views are refreshed only when the object id differs from the original, e.g.
        // objectId OBJ2 with originalObjectId OBJ1. Saving under the same id skips the refresh.
        if (!SoluminaUtils.stringEquals(objectId, originalObjectId))
        {
            this.event.refresh_alias("DcAuthoringEmbed");
            this.event.refresh_alias("CAAndCommunicationEmbed");
        }
    }

    /**
     * Method to copy the machine's security groups to the multimedia object.
     */
    protected void insertMultiMediaSecurityGroup(String objectId, String machineNumberTemp, String machineChgTemp)
    {
        // Both the machine number and the change are needed to look up the machine item; without
        // both, no groups are copied.
        if (StringUtils.isNotEmpty(machineNumberTemp) && StringUtils.isNotEmpty(machineChgTemp))
        {
            Map machineInformationMap = this.itemDao.selectPartInformation(machineNumberTemp, machineChgTemp);
            String securityGroupValue = (String) machineInformationMap.get("SECURITY_GROUP");
            if (StringUtils.isNotEmpty(securityGroupValue))
            {
                // The source tag passed on becomes FileDNC when the object is a file and
                // IllustrationDNC otherwise.
                String calledFrom = this.fileDao.selectFileExists(objectId) ? "File" : "Illustration";
                // SECURITY_GROUP holds a comma-separated list, and each piece is inserted as
                // split. For example, G1,G2 leads to two insert calls.
                String[] securityGroupArray = securityGroupValue.split(",");
                for (int i = 0; i < securityGroupArray.length; i++)
                {
                    this.securityGroup.insertMultiMediaSecurityGroup(objectId, securityGroupArray[i], calledFrom + "DNC");
                }
            }
        }
    }
    
    /**
	 * Method to add DNC file to related documents for machine.
	 */
    protected void addDNCFileToRelatedDocumentForMachine(String objectId, String machineNumber, String machineChg)
    {
        // Only file objects with a non-null machine number are attached. Illustrations, and copies
        // whose original had no classification, skip this step.
        if (this.fileDao.selectFileExists(objectId) && machineNumber != null)
        {
            String itemId = this.fileDao.selectItemId(machineNumber, machineChg);
            try
            {
                // The first related document of an item becomes its default. An item with no
                // related rows gets flag Y, while an item already holding two documents gets N.
                List defaultDocList = this.fileDao.selectRelatedDocuments(itemId);
                String defaultFlag = "Y";
                if (!defaultDocList.isEmpty())
                {
                    defaultFlag = "N";
                }
                this.fileDao.insertItemFile(itemId, objectId, defaultFlag);
            }
            catch (DataIntegrityViolationException e)
            {
                // A database constraint violation on the insert is logged and reported to the user
                // as an error message instead of propagating.
                this.logger.debug(e.getMessage(), e);
                this.message.raiseError("MFI_73340E53C1270555E04400144FA7B7D2");
            }
        }
    }
    
    /**
     * Nothing happens unless both test parameters are non-empty. Each is handed to parse with a
     * plus sign as delimiter. The testParam2 pieces give the data-collection id, the original
     * reference id and an optional RTF link id, which stays an empty string when only two pieces
     * come back. The first testParam1 piece selects PLAN or ORDER, and any other value updates
     * nothing.
     */
    protected void updateMMObjectAutheredAtInstructionWindow(String objectId, String originalObjectId, String testParam1, String testParam2)
    {
        String objectDatColId = null;
        String originalRefId = null;
        String calledFrom = null;
        if (!StringUtils.isEmpty(testParam1) && !StringUtils.isEmpty(testParam2))
        {
            String[] param2 = this.parse.parse(testParam2, "+", false);
            objectDatColId = param2[0];
            originalRefId = param2[1];
            String rtfLinkId = "";
            if (param2.length > 2)
            {
                rtfLinkId = param2[2];
            }
            String[] param1 = this.parse.parseWithNull(testParam1, "+", false);
            calledFrom = param1[0];
            if (SoluminaUtils.stringEquals(calledFrom, "PLAN"))
            {
                updatePlanObjectId(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);
            }
            else if (SoluminaUtils.stringEquals(calledFrom, "ORDER"))
            {
                updateOrderObjectId(objectId, originalObjectId, objectDatColId, originalRefId, param1, rtfLinkId);
            }
        }
    }
    
    /**
     * The order pieces are ORDER, orderId, then optionally operKey and stepKey. ORDER, W1 updates
     * the order-level image list, while ORDER, W1, 10, 2 updates operation 10, step 2.
     */
    protected void updateOrderObjectId(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId)
    {
        String orderId = param1[1];
        if (param1.length > 2)
        {
            Number operKey = NumberUtils.createNumber(param1[2]);
            Number stepKey = NumberUtils.createNumber(param1[3]);
            // The alteration id comes from the alteration service for the order and operation key;
            // the order-level branch asks with a null operation key.
            String altId = this.alteration.getAlteration(orderId, operKey);
            this.drawingDao.updateNewObjectIdToImageList(objectId, orderId, operKey, stepKey, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
        }
        else
        {
            String altId = this.alteration.getAlteration(orderId, null);
            this.drawingDao.updateNewObjectIdToOrderImageList(objectId, orderId, originalObjectId, objectDatColId, originalRefId, altId, rtfLinkId);
        }
    }
    
    /**
     * Piece 1 is the plan id. When piece 2 (operKey) is non-empty, the call targets a step:
     * stepKey comes from piece 3, and version, revision and alterations from pieces 6 to 8.
     * Otherwise those three come from pieces 4 to 6 and the plan-level image list is updated.
     * Empty version fields stay null.
     */
    protected void updatePlanObjectId(String objectId, String originalObjectId, String objectDatColId, String originalRefId, String[] param1, String rtfLinkId)
    {
        String planId = param1[1];
        Number planVersion = null;
        Number planRevision= null;
        Number planAlterations = null;
        if (StringUtils.isNotEmpty(param1[2]))
        {
            Number operKey = NumberUtils.createNumber(param1[2]);
            Number stepKey = NumberUtils.createNumber(param1[3]);
            if(StringUtils.isNotEmpty(param1[6]))
               planVersion = NumberUtils.createNumber(param1[6]);
            if(StringUtils.isNotEmpty(param1[7]))
               planRevision = NumberUtils.createNumber(param1[7]);
            if(StringUtils.isNotEmpty(param1[8]))
               planAlterations = NumberUtils.createNumber(param1[8]);
            // The step-level update needs the step's current STEP_UPDT_NO, looked up for the exact
            // plan version, revision, alterations, operation and step.
            Number stepUpdateNumber = (Number) this.stepDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operKey, stepKey, true).get("STEP_UPDT_NO");
            this.drawingDao.updateNewObjectIdToImageList(objectId, planId, operKey, stepKey, stepUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
        }
        else
        {
            if(StringUtils.isNotEmpty(param1[4]))
               planVersion = NumberUtils.createNumber(param1[4]);
            if(StringUtils.isNotEmpty(param1[5]))
               planRevision = NumberUtils.createNumber(param1[5]);
            if(StringUtils.isNotEmpty(param1[6]))
               planAlterations = NumberUtils.createNumber(param1[6]);
            // At plan level the plan's update number is looked up instead and passed along with
            // the new and original object ids.
            Number planUpdateNumber = this.planDao.selectPlanUpdateNumberFromPlan(planId, planVersion, planRevision, planAlterations);
            this.drawingDao.updateNewObjectIdToPlanImageList(objectId, planId, planUpdateNumber, originalObjectId, objectDatColId, originalRefId, rtfLinkId);
        }
    }
    
    public void updateDirectNumericControl(String objectId, String machineNumber, String machineChg, String originalObjectId, String testParam1, String testParam2)
    {
        String status = null;
        validator.checkUserPrivilege(StringUtils.upperCase("Slide_Edit"));
        try
        {
            Map multiMediaObject = this.drawingDao.selectMultiMediaObject(objectId);
            status = (String) multiMediaObject.get("STATUS");
        }
        catch (EmptyResultDataAccessException exception)
        {
            this.logger.debug(exception.getMessage(), exception);
            this.message.raiseError("MANDATORY_FIELD", "Object Id");
        }
        // An object whose STATUS is COMPLETE raises an error. status stays null when the lookup
        // above was empty.
        if (SoluminaUtils.stringEquals(status, StringUtils.upperCase("Complete")))
        {
            this.message.raiseError("MFI_13723D18042D16BDE0440003BA560E35", status);
        }
        // This is the same rule as on insert: a machine number needs a change, while clearing both
        // is accepted.
        if (!StringUtils.isEmpty(machineNumber) && StringUtils.isEmpty(machineChg))
        {
            this.message.raiseError("MFI_BD6AA0A755244B82828C0C7771780305");
        }
        // The old classification must be read before updateDirectNumericControlObjects below
        // overwrites it. Both the attachment move and the security-group swap need the previous
        // machine.
        Map DNCObjectDetailMap = this.DNCDao.selectObjectClassificationInfo(objectId, "DNC");
        String oldMachineNo = (String) DNCObjectDetailMap.get("FCF_OBJCLASS_VCH1");
        String oldMachineChange = (String) DNCObjectDetailMap.get("FCF_OBJCLASS_VCH2");
        // Move the file object from the old machine's related documents to the new one's
        String calledFrom = this.fileDao.selectFileExists(objectId) ? "File" : "Illustration";
        // Only files are attached to machine items; for illustrations both the detach and the
        // re-attach are skipped.
        if (SoluminaUtils.stringEquals(calledFrom, "File"))
        {
            // Here the item id comes from itemDao, whereas insert uses fileDao.selectItemId. An
            // empty id means the old machine has no item, and nothing is detached.
            String oldItemId = this.itemDao.selectItemId(oldMachineNo, oldMachineChange);
            if (StringUtils.isNotEmpty(oldItemId))
            {
                file.deleteItemAttachment(oldItemId, objectId);
            }
        }
        this.DNCDao.updateDirectNumericControlObjects(machineNumber, machineChg, objectId);
        if (SoluminaUtils.stringEquals(calledFrom, "File"))
        {
            String itemId = this.itemDao.selectItemId(machineNumber, machineChg);
            if (StringUtils.isNotEmpty(itemId))
            {
                file.insertItemAttachment(itemId, objectId);
            }
        }
       String oldSecurityGroupValue = null;
       String newSecurityGroupValue = null;
      
        // Security groups are swapped only when the number or the change differs. For example, old
        // M100/1 to new M100/2 triggers the swap. Re-saving M100/1 still runs the detach and
        // re-attach above but leaves the groups untouched.
        if (!SoluminaUtils.stringEquals(oldMachineNo, machineNumber) || !SoluminaUtils.stringEquals(oldMachineChange, machineChg))
        {
           
            if (StringUtils.isNotEmpty(oldMachineNo) && StringUtils.isNotEmpty(oldMachineChange))
            {
                Map securityGroupsForOldObject = this.itemDao.selectPartInformation(oldMachineNo, oldMachineChange);
                oldSecurityGroupValue = (String) securityGroupsForOldObject.get("SECURITY_GROUP");
                if (StringUtils.isNotEmpty(oldSecurityGroupValue))
                {
                    String[] oldSecurityGroupArray = oldSecurityGroupValue.split(",");
                    for (int i = 0; i < oldSecurityGroupArray.length; i++)
                    {
                        // The old machine's groups are removed one comma-separated entry at a
                        // time, with flag Y and source DNC, before the new machine's groups are
                        // added.
                        this.securityGroup.deleteMultiMediaSecurityGroup(objectId, "Y", oldSecurityGroupArray[i], "DNC");
                    }
                }
            }
           
            if (StringUtils.isNotEmpty(machineNumber) && StringUtils.isNotEmpty(machineChg))
            {
                Map machineInformationMap = this.itemDao.selectPartInformation(machineNumber, machineChg);
                newSecurityGroupValue = (String) machineInformationMap.get("SECURITY_GROUP");
               
                if (StringUtils.isNotEmpty(newSecurityGroupValue))
                {
                    String[] securityGroupArray = newSecurityGroupValue.split(",");
                    for (int i = 0; i < securityGroupArray.length; i++)
                    {
                        // New groups get the same FileDNC or IllustrationDNC source tag as on
                        // insert.
                        this.securityGroup.insertMultiMediaSecurityGroup(objectId, securityGroupArray[i], calledFrom + "DNC");
                    }
                }
            }
           
           // Inform the user when security groups changed along with the machine
           Map objectDetailsMap= this.fileDao.selectObjectDetail(objectId);
           String objectTag = (String) objectDetailsMap.get("OBJECT_TAG");
           String objectRev = (String) objectDetailsMap.get("OBJECT_REV");
           
           // The notice is shown only if either machine had security groups. It names the object
           // as tag/revision, e.g. DRW1/A, and the new machine as number/change.
           if (StringUtils.isNotEmpty(oldSecurityGroupValue) || StringUtils.isNotEmpty(newSecurityGroupValue))
           {
               message.showMessage("MFI_10DD5CF822394A25B0CD5E21ECFC206E", objectTag+"/"+objectRev,machineNumber+"/"+machineChg);
           }
        }
       
      
    }
    
    /**
     * The file, validator, drawingDao, DNCDao, fileDao and itemDao collaborators can also be set
     * here; the others have no setter in this class.
     */
    public void setFile(IFile file)
    {
        this.file = file;
    }
    
    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }
    
    public void setDrawingDao(IDrawingDao drawingDao)
    {
        this.drawingDao = drawingDao;
    }
    
    public void setDNCDao(IDirectNumericControlDao dNCDao)
    {
        this.DNCDao = dNCDao;
    }
    /**
	* Method to set file DAO.
	* 
	* @param fileDao
	*            the fileDao to set
	*/
    public void setFileDao(IFileDao fileDao)
    {
        this.fileDao = fileDao;
    }
    public void setItemDao(IItemDao itemDao)
    {
        this.itemDao = itemDao;
    }
}
