package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomApplicationImpl implements BomApplication {


    protected Log logger = LogFactory.getLog(BomApplicationImpl.class);

    /**
     * SimpleDateFormat is not thread-safe, so sharing this instance across concurrent calls can
     * give wrong output.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    protected BomApplicationDao bomApplicationDao;
    protected IBom fndBom;

    protected BomValidator bomValidator;
    protected BomItemValidator bomItemValidator;
    protected BomItemRefDesValidator bomItemRefDesValidator;

    protected static final String BOM_ITEM = "BomItem";
    protected static final String BOM = "Bom";
    protected IQueue fndQueue;
    protected IBomDao fndBomDao;
    private IBomToBomCompareDao bomToBomCompareDao = null;
    @Reference
    protected IBomLevelEffectivity bomEff = null;

    ApplicationMessageSource applicationMessageSource;

    protected ItemApplication partApplication;
    private ItemApplicationDao partApplicationDao;
    protected DataFieldMaxValueIncrementer soluminaSequence = null;
    protected WorkLocationApplication workLocationApplication;
    private IMessage message = null;
    protected IDateUtils dateUtils;
    private IPlanDao planDao = null;


    private IQueue queue = null;
    private ITask task = null;
    private DAO dao = null;
    private ITaskDao taskDao = null;
    private IAutoNumberGenerator bomNumberGenerator = null;
    private IOrderDao orderDao = null;
    private IDocumentTypeDao documentTypeDao = null;
    private MultimediaObjectApplication multimediaObjectApplication = null;
    private IReleasePackageDao releasePackageDao = null;
    @Reference
    private DataLengthValidator dataLengthValidator = null;
    @Reference
    private IOperationDataCollection operationDataCollection = null;
    @Reference
    private IDataCollection dataCollection = null;
    @Reference
    private IBomDao bomDao = null;
    @Reference
    private IGlobalConfiguration globalConfiguration = null;
    protected ProgramApplication programApplication;
    protected ProjectApplication projectApplication;

    public MultimediaObjectApplication getMultimediaObjectApplication() {
        return multimediaObjectApplication;
    }

    public void setMultimediaObjectApplication(
            MultimediaObjectApplication multimediaObjectApplication) {
        this.multimediaObjectApplication = multimediaObjectApplication;
    }

    public IDateUtils getDateUtils() {
        return dateUtils;
    }

    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    public void setWorkLocationApplication(
            WorkLocationApplication workLocationApplication) {
        this.workLocationApplication = workLocationApplication;
    }

    public void setProgramApplication(ProgramApplication programApplication) {
        this.programApplication = programApplication;
    }

    public void setProjectApplication(ProjectApplication projectApplication) {
        this.projectApplication = projectApplication;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    @Override
    public Bom createEmptyMBom(BomId bomId) {
        Bom bom = new BomImpl(bomId);
        return bom;
    }

    @Override
    public void removeMBoms(Bom[] mboms) throws Exception {
        for (int i = 0; i < mboms.length; i++) {
            // An EBOM that has MBOMs created from it is obsoleted rather than deleted, so those
            // MBOMs keep their source.
            if (StringUtils.equalsIgnoreCase(mboms[i].getBomId().getBomType(),
                    "EBOM") && isMbomCreatedFromEbom(mboms[i])) {
                fndBom.obsoleteBomRevision(mboms[i].getBomId().getBomId(),
                        ContextUtil.getUsername(), "Y");
            } else {
                deleteMBom(mboms[i]);
            }
        }
    }

    public boolean isMbomCreatedFromEbom(Bom mboms) {
        return bomDao.isMbomCreatedByEbom(mboms.getBomId().getBomId());
    }

    @Override
    public Bom[] findMBoms(BomId[] bomIdentifiers) throws Exception {
        Bom[] boms = bomApplicationDao.loadMBoms(bomIdentifiers);
        return boms;
    }

    @Override
    public List saveMBoms(Bom[] mboms) throws ValidationException, SoluminaApplicationException {
        List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
        // execute validate method
        messageList = validateBoms(mboms, true);
        for (Bom bom : mboms) {
            String incomingStatus = (String) bom.getUserField("INCOMING_STATUS");
            // Downgrading COMPLETE EBOMs to IN PROCESS here lets selectIncomingStatus later run
            // completeBomAlteration for them, which moves the task and marks the revision
            // COMPLETE.
            if (StringUtils.equalsIgnoreCase(incomingStatus,"COMPLETE") && SoluminaUtils.stringEquals(bom.getBomType(),
                    "EBOM")) {
                bom.setUserField("INCOMING_STATUS", "IN PROCESS");
            }
        }
        // Insert missing external parts on the relevant MBOMs
        insertMissingMbomParts(mboms);

        for (int i = 0; i < mboms.length; i++) {
            // A referenced, completed BOM being replaced is not saved again; only its obsolete
            // flag is adjusted and its links are reset. The IS_BOM_REFERENCED cast throws if that
            // user field is unset.
            if (StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("ACTION_CODE"),"Replace") && SoluminaUtils.stringEquals(mboms[i].getManufacturingBomStatus(),
                    "COMPLETE")
                    && fndBom
                    .isBomReferenced(mboms[i].getBomId().getBomNo(),
                            mboms[i].getItemId(),
                            mboms[i].getBomId().getMfgBomChg(),
                            mboms[i].getBomId().getBomType(),
                            mboms[i].getBomId().getBomId(),
                            false)
                    && (Boolean)mboms[i].getUserField("IS_BOM_REFERENCED")) {
                if (StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("INCOMING_STATUS"),"Obsolete")) {
                    fndBomDao.updateMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId(),  ContextUtil.getUsername(), "Y");
                }else {
                    // The flag is cleared only when it is currently Y, so unflagged BOMs get no
                    // update.
                    if (fndBomDao.selectMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId()).equalsIgnoreCase("Y")){
                        fndBomDao.updateMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId(),  ContextUtil.getUsername(), "N");
                    }
                }
                resetBOMLink(mboms[i]);
            }  else {
                messageList = saveMBom(mboms[i]);
            }
            // Runs for every BOM, including those handled by the replace branch.
            processEBom(mboms, i);
        }
        return messageList;
    }
    protected void processEBom(Bom[] mboms, int i) {
        String actionCode = (String) mboms[i].getUserField("ACTION_CODE");
        // Only EBOMs that are being added produce MBOM revisions.
        if (SoluminaUtils.stringEquals(mboms[i].getBomType(),"EBOM") && StringUtils.equalsIgnoreCase(actionCode,"Add")){
            processEBOM(mboms[i]);
        }
    }
    public void processEBOM(Bom eBom) {
        String incomingStatus = selectIncomingStatus(eBom);
        if (StringUtils.equalsIgnoreCase(incomingStatus, "COMPLETE")) {
            String ebomId = eBom.getBomId().getBomId();
            String itemId = eBom.getItemId();

            // Preparing MBOM Info from EBOM
            Map currentEBomInfo = fndBomDao.selectBomInfo(ebomId);
            // Null when the EBOM was not created from another BOM.
            String priorEbomId = (String) currentEBomInfo.get("CREATED_FROM_BOM_ID");
            // Revisions must exist before updateMBomFromEbom reads them back by EBOM id.
            fndBom.createMbomRevisionsFromEbom(priorEbomId , ebomId, itemId);
            updateMBomFromEbom(eBom, ebomId);
        }
    }
    protected String selectIncomingStatus(Bom eBom) {
        String incomingStatus = (String) eBom.getUserField("INCOMING_STATUS");

        // Any status other than COMPLETE completes the alteration first; the status is then
        // reported as COMPLETE unless it was Obsolete, so an obsolete EBOM never produces MBOM
        // revisions.
        if (!StringUtils.equalsIgnoreCase(incomingStatus, "COMPLETE")) {
            // Incoming status is not complete yet, hence complete the BOM alteration
            completeBomAlteration(eBom);
            if (!StringUtils.equalsIgnoreCase(incomingStatus, "Obsolete")) {
                incomingStatus = "COMPLETE";
            }
        }
        return incomingStatus;
    }

    protected void updateMBomFromEbom(Bom eBom, String ebomId) {
        // Copy the EBOM data onto each MBOM revision created from it
        List<Map> mbomRevList = fndBomDao.selectMbomRevisionFromEbom(ebomId);
        for(Map map : mbomRevList) {
            String newMbomId = (String)map.get("BOM_ID");
            String newMbomRevision = (String)map.get("MFG_BOM_CHG");
            String newMbomNo = (String)map.get("BOM_NO");
            String newMbomWorkLoc = (String)map.get("WORK_LOC");
            Date newMbomRevDate = (Date)map.get("MBOM_REV_DATE");
            String newMbomType = (String)map.get("BOM_TYPE");
            String newMbomSubType = (String)map.get("BOM_SUBTYPE");
            String newMbomCreatedFromBomId = (String)map.get("CREATED_FROM_BOM_ID");
            String newMbomProgram = (String)map.get("PROGRAM");
            updateExternalPlmNumberOfBisMbomFromEbom(ebomId, newMbomId, newMbomCreatedFromBomId);
            // build the new MBOM object
            Bom convertedMBom = selectNewlyCreatedMbomObject(eBom, newMbomId, newMbomRevision, newMbomNo, newMbomWorkLoc, newMbomRevDate, newMbomType, newMbomSubType, newMbomProgram);
            copyImportedBomOrig(convertedMBom, eBom);

        }
    }
    protected void updateExternalPlmNumberOfBisMbomFromEbom(String ebomId, String newMbomId, String newMbomCreatedFromBomId) {
        String externalPlmNoOfCreatedFromBom = "";
        // The PLM number is taken from the BOM the MBOM was created from when known, otherwise
        // from the EBOM itself; the update runs only when that number is non-empty.
        if(StringUtils.isNotEmpty(newMbomCreatedFromBomId)) {
            Map createdFromBomInfo = fndBomDao.selectBomInfo(newMbomCreatedFromBomId);
            externalPlmNoOfCreatedFromBom = (String) createdFromBomInfo.get("EXTERNAL_PLM_NO");
        } else if(StringUtils.isNotEmpty(ebomId)) {
            Map createdFromEbomInfo = fndBomDao.selectBomInfo(ebomId);
            externalPlmNoOfCreatedFromBom = (String) createdFromEbomInfo.get("EXTERNAL_PLM_NO");
        }
        if (StringUtils.isNotEmpty(externalPlmNoOfCreatedFromBom)) {
            bomApplicationDao.updateExternalPlmNumberFromEbom(ebomId, newMbomId);
        }
    }

    protected Bom selectNewlyCreatedMbomObject(Bom eBom, String newMbomId,
                                               String newMbomRevision,
                                               String newMbomNo,
                                               String newMbomWorkLoc,
                                               Date newMbomMbomRevDate,
                                               String newMbomType,
                                               String newMbomSubType,
                                               String newMbomProgram) {
        BomId convertedBomId = new BomId(newMbomNo,
                newMbomRevision,
                eBom.getBomId().getPartId().getItemNumber(),
                eBom.getBomId().getPartId().getItemRevision(),
                newMbomType,
                newMbomSubType,
                newMbomWorkLoc,
                newMbomId,
                newMbomMbomRevDate,
                newMbomProgram);
        Bom convertedMBom = new BomImpl(convertedBomId);
        return convertedMBom;
    }
    protected void copyImportedBomOrig(Bom mBom, Bom eBom) {
        // The MBOM receives a copy of every original-data table of the EBOM: header, revision
        // lines, components with their alternates, reference designators, configuration, tools and
        // multimedia.
        MfgBomRevOrig mfgBomRevOrig = bomApplicationDao.selectMBomRevOrigByBomId(eBom.getBomId());

        // Header
        bomApplicationDao.copyMfgBomRevOrig(mBom.getBomId(), mfgBomRevOrig);

        // Revision Line
        copyMfgBomRevLinoNoOrig(mBom, eBom);

        // Line Item
        copyMfgBomCompAndAltXref(mBom, eBom);


        // Ref Des Data
        copyMfgBomCompRefDes(mBom, eBom);

        // select and copy Config
        copyMfgBomCompConfig(mBom, eBom);
        // Must follow the reference designator copy, because quantities are raised from the
        // designator totals.
        updateMfgBomCompQty(mBom, eBom);

        // Select and Copy Tools
        copyMfgBomTool(mBom, eBom);

        //Select and Copy MM Data
        copyMfgBomMmObject(mBom, eBom);
    }

    protected void copyMfgBomMmObject(Bom mBom, Bom eBom) {
        MfgBomMmObjectOrig [] mfgBomMMObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(eBom);
        for(MfgBomMmObjectOrig mfgBoMMObjectOrig : mfgBomMMObjectOrigs) {
            bomApplicationDao.copyMfgBomMmObjectOrig(mBom.getBomId(), mfgBoMMObjectOrig);
        }
    }

    protected void copyMfgBomTool(Bom mBom, Bom eBom) {
        MfgBomToolOrig[] mfgBomToolOrigs = bomApplicationDao.selectMBomToolOrig(eBom);
        for(MfgBomToolOrig mfgBomToolOrig : mfgBomToolOrigs) {
            bomApplicationDao.copyMfgBomToolOrig(mBom.getBomId(), mfgBomToolOrig);
        }
    }

    protected void copyMfgBomCompRefDes(Bom mBom, Bom eBom) {
        MfgBomCompRefDesOrig[] mfgBomCompRefDesOrigs = bomApplicationDao.selectMBomCompRefDesOrig(eBom);
        for(MfgBomCompRefDesOrig mfgBomCompRefDesOrig : mfgBomCompRefDesOrigs) {
            bomApplicationDao.copyMfgBomCompRefDesOrig(mBom.getBomId(), mfgBomCompRefDesOrig);
        }
    }

    protected void copyMfgBomCompConfig(Bom mBom, Bom eBom) {
        MfgBomCompConfigOrig[] mfgBomCompConfigOrigs = bomApplicationDao.selectMBomCompConfigOrig(eBom);
        for(MfgBomCompConfigOrig mfgBomCompConfigOrig : mfgBomCompConfigOrigs) {
            bomApplicationDao.copyMfgBomCompConfigOrig(mBom.getBomId(), mfgBomCompConfigOrig);
        }
    }

    protected void copyMfgBomRevLinoNoOrig(Bom mBom, Bom eBom) {
        MfgBomRevLineNoOrig[] mfgBomRevLineNoOrigs = bomApplicationDao.selectMBomRevLineNoOrig(eBom);
        for(MfgBomRevLineNoOrig mfgBomRevLineNoOrig : mfgBomRevLineNoOrigs) {
            bomApplicationDao.copyMfgBomRevLineNoOrig(mBom.getBomId(), mfgBomRevLineNoOrig);
        }
    }

    protected void copyMfgBomCompAndAltXref(Bom mBom, Bom eBom) {
        MfgBomCompOrig[] mfgBomCompOrigs = bomApplicationDao.selectMBomCompOrig(eBom);
        for(MfgBomCompOrig mfgBomCompOrig : mfgBomCompOrigs) {
            bomApplicationDao.copyMfgBomCompOrig(mBom.getBomId(), mfgBomCompOrig);
            // Alternates are copied right after their component so each refers to a component row
            // that already exists on the MBOM.
            Iterator it = mfgBomCompOrig.getMfgBomCompAltXrefOrigs().iterator();
            while(it.hasNext()) {
                MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig)it.next();
                bomApplicationDao.copyMfgBomCompAltXrefOrig(mfgBomCompAltXrefOrig, mBom.getBomId());
            }
        }
    }

    protected void updateMfgBomCompQty(Bom mBom, Bom eBom) {
        MfgBomComp[] mfgBomComps = bomApplicationDao.selectMBomComp(eBom);
        for(MfgBomComp mfgBomComp : mfgBomComps) {
            // Designators with a null quantity count as zero.
            BigDecimal totalQty = BigDecimal.ZERO;
            for (MfgBomCompRefDes refDes : mfgBomComp.getMfgBomCompRefDeses()) {
                if (refDes.getRefDesQty() != null)
                    totalQty = totalQty.add(refDes.getRefDesQty());
            }
            // The component quantity is only ever raised, never lowered: with designator
            // quantities 2 and 3 and a component quantity of 4, it becomes 5, while a quantity of
            // 6 stays 6.
            if (totalQty.compareTo(mfgBomComp.getQty()) > 0) {
                mfgBomComp.setQty(totalQty);
                bomApplicationDao.updateMfgBomComp(mfgBomComp);
            }
        }
    }

    @Override
    public void completeBomAlteration(Bom bom) {
        try{
            String taskId = bomApplicationDao.selectTaskId(bom.getBomId().getBomId());

            Map taskInformationRow = new HashMap();

            // No row found is treated like an empty result, so the check below raises the message
            // instead of throwing a data access error.
            try {
                taskInformationRow = taskDao.selectTaskInformation(taskId);
            }
            catch (EmptyResultDataAccessException e) {
            }

            // raiseError is expected to stop execution here; otherwise the task type below would
            // be read from an empty map.
            if(taskInformationRow == null || taskInformationRow.isEmpty()) {
                message.raiseError("MFI_0EF8B7C4EF644758B2EB43B0222F7CF6");
            }
            // Get the task type
            String fromTaskType = (String)taskInformationRow.get("TASK_TYPE");

            String newToQueueType = null;
            String newToStatus = null;

            List lastQueueList =taskDao.selectLastQueue(fromTaskType);
            // Move the task to the first last-queue transition found for its task type
            if(!lastQueueList.isEmpty()) {
                ListIterator listItr = lastQueueList.listIterator();
                if (listItr.hasNext()) {
                    Map map = (Map) listItr.next();
                    newToQueueType = (String) map.get("TO_QUEUE_TYPE");
                    newToStatus = (String) map.get("TO_STATUS");
                    bomApplicationDao.updateMBomTask(taskId, newToStatus, ContextUtil.getUsername(),newToQueueType);
                }
            }
            // update revision status
            fndBomDao.updateMBomRevision("COMPLETE", ContextUtil.getUsername(),bom.getBomId().getBomId());
        }catch(EmptyResultDataAccessException e){
            logger.error("Invalid Task Status Change (COMPLETE)");
        }

    }

    /**
     * Creates the build, component and tool parts of the given BOMs that do not exist yet
     * and records the newly created items on each BOM.
     *
     * @param mboms BOMs imported from an external source
     */
    protected void insertMissingMbomParts(Bom[] mboms) {
        // Shared across all BOMs in the call, so a part created or confirmed for an earlier BOM is
        // not checked against the database again for a later one.
        List<ItemId> checkedParts = new ArrayList<ItemId>();
        List<Item> newPartsList = new ArrayList<Item>();
        for (int i = 0; i < mboms.length; i++) {
            // start from the new-part list the BOM already holds and append to it
            newPartsList = checkMBomContainsNewPartsList(mboms, i);
            // No missing parts are inserted for a referenced, completed BOM that is being replaced
            // with an obsolete or complete incoming status
            if (!StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("INCOMING_STATUS"),
                    "Obsolete") && !StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("INCOMING_STATUS"),
                    "Complete") || !StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("ACTION_CODE"),"Replace")
                    || !SoluminaUtils.stringEquals(mboms[i].getManufacturingBomStatus(), "COMPLETE")
                    || !fndBom.isBomReferenced(mboms[i].getBomId().getBomNo(),
                    mboms[i].getItemId(),
                    mboms[i].getBomId().getMfgBomChg(),
                    mboms[i].getBomId().getBomType(),
                    mboms[i].getBomId().getBomId(),
                    false)
                    || !(Boolean) mboms[i].getUserField("IS_BOM_REFERENCED")) {
                Bom bom = mboms[i];
                List<Item> partList = new ArrayList<Item>();

                /* first check to see if the new part is in the list of "already checked parts"
                 * if it is, then don't add it to the list of parts to be checked against the database
                 */
                if ( !checkedParts.contains( bom.getBomId().getPartId() ) ) {
                    Item buildPart = getPartInstance(bom, null, null);
                    partList.add(buildPart);
                }
                selectComponentPartsOrToolFromBom(checkedParts, bom, partList);

                Iterator iter = partList.iterator();
                while (iter.hasNext()){
                    Item item = (Item) iter.next();
                    item.setUserField("SERVICE_NAME", (String)bom.getUserField("SERVICE_NAME"));
                    item.setUserField("ACTION_CODE", bom.getUserField("ACTION_CODE"));
                    // Creates the item when it does not exist; the returned id replaces the id on
                    // the item, so later lookups use the stored id.
                    String itemId = partApplication.checkExistanceAndCreateItem(item);
                    item.changeItemId(itemId);
                    addNewlyCreatedItemsToList(newPartsList, item);
                    checkedParts.add(item.getItemID());
                }
            }
            // Set even for skipped BOMs, in which case it holds only what the BOM already carried.
            mboms[i].setUserField("NEW_PART_LIST", newPartsList);
        }
    }

}
