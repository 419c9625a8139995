/*
 * Saves batches of incoming BOMs of MBOM and EBOM types into revision, line, component, tool and
 * document tables, driven by an ACTION_CODE on each BOM and on each item. saveMBoms first
 * validates every BOM and creates any missing build, component, tool and alternate parts. It then,
 * per BOM, inserts, changes or replaces the BOM through saveMBom; when a COMPLETE, referenced BOM
 * is replaced, it only toggles the obsolete flag and resets links. EBOMs added this way are then
 * turned into MBOM revisions whose Orig rows are copied from the EBOM. Inserts run a fixed chain:
 * header, lines, documents, security groups, items, task, effectivity, completion, Orig copy,
 * transformations and link reset. The header step assigns the BOM id that later steps stamp on
 * their rows, completion sets the status that transformations read, and steps share state through
 * BOM user fields such as INCOMING_STATUS, IS_BOM_REFERENCED, NEW_PART_LIST and BOM_EXISTS.
 */
package com.alvotor.solumina.planning.bom.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.multimedia.MultimediaObject;
import com.alvotor.solumina.multimedia.MultimediaObjectApplication;
import com.alvotor.solumina.planning.bom.Bom;
import com.alvotor.solumina.planning.bom.BomApplication;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.BomEff;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.BomItem;
import com.alvotor.solumina.planning.bom.BomItemAlternate;
import com.alvotor.solumina.planning.bom.BomItemReferenceDesignator;
import com.alvotor.solumina.planning.bom.BomLine;
import com.alvotor.solumina.planning.bom.BomSecurityGroup;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.planning.item.ItemApplication;
import com.alvotor.solumina.planning.item.ItemApplicationDao;
import com.alvotor.solumina.planning.item.ItemId;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.UomDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IBomLevelEffectivity;
import com.alvotor.solumina.sfpl.application.IOperationDataCollection;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IBomToBomCompareDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;
import com.alvotor.solumina.sfpl.domain.MfgBomCompAltXrfOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompConfigOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDes;
import com.alvotor.solumina.sfpl.domain.MfgBomCompRefDesOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectId;
import com.alvotor.solumina.sfpl.domain.MfgBomMmObjectOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRev;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoId;
import com.alvotor.solumina.sfpl.domain.MfgBomRevLineNoOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevOrig;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrp;
import com.alvotor.solumina.sfpl.domain.MfgBomRevSecGrpId;
import com.alvotor.solumina.sfpl.domain.MfgBomToolConfig;
import com.alvotor.solumina.sfpl.domain.MfgBomToolOrig;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramId;
import com.alvotor.solumina.systemadmin.project.ProjectApplication;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class BomApplicationImpl implements BomApplication {


    protected Log logger = LogFactory.getLog(BomApplicationImpl.class);

    /**
     * Month/day/year with 24-hour time; used to show revision dates in error messages and to
     * rewrite an item's effectivity from and thru strings when a DATE range collapses to a single
     * day.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	/**
	 * Stores the BomApplicationDao instance
	 */
	protected BomApplicationDao bomApplicationDao;
    /**
     * Revision-level BOM service: obsoleting, reference checks, copying from prior revisions,
     * cancelling prior revisions, link resets, transformations and header updates all go through
     * it.
     */
    protected IBom fndBom;

	/**
	 * Stores the bomValidator instance
	 */
	protected BomValidator bomValidator;

	/**
	 * Stores the bomItemValidator instance
	 */
	protected BomItemValidator bomItemValidator;

	/**
	 * Stores the bomItemRefDesValidator instance
	 */
	protected BomItemRefDesValidator bomItemRefDesValidator;

    protected static final String BOM_ITEM = "BomItem";
    protected static final String BOM = "Bom";
    protected IQueue fndQueue;
    /**
     * DAO for revision rows: status and obsolete-flag updates, BOM info and latest-revision
     * lookups, matching-BOM queries, effectivity deletes and document-link deletes.
     */
    protected IBomDao fndBomDao;
    /**
     * Used only when a BOM is deleted, to drop its compare records once as SOURCE and once as
     * TARGET.
     */
    private IBomToBomCompareDao bomToBomCompareDao = null;
    /**
     * Validates and inserts each header effectivity of an inserted or rebuilt BOM.
     */
    @Reference
    protected IBomLevelEffectivity bomEff = null;

	/**
	 * Stores the application message source.
	 */
	ApplicationMessageSource applicationMessageSource;

    /**
     * Builds, looks up and creates items; the missing-part step creates parts through it and the
     * header step reads the build part through findItems.
     */
    protected ItemApplication partApplication;
    /**
     * Finds UOM definitions and existing item info; insertMBomItem needs findUom to return a UOM
     * for every item it writes.
     */
    private ItemApplicationDao partApplicationDao;
    /**
     * Source of new string ids for BOM ids, comp ids and revision line ids; each nextStringValue
     * call consumes one value.
     */
    protected DataFieldMaxValueIncrementer soluminaSequence = null;
    /**
     * Creates a work location when a BOM names one that does not exist yet.
     */
    protected WorkLocationApplication workLocationApplication;
    /**
     * Raises the keyed errors used throughout this class and builds message text for warnings and
     * validation errors.
     */
    private IMessage message = null;
    protected IDateUtils dateUtils;
    /**
     * Reads plan type rows, which give the task type for a BOM type, subtype and workflow, and
     * clears plan references to BOM lines on replace.
     */
    private IPlanDao planDao = null;


    private IQueue queue = null;
    private ITask task = null;
    /**
     * Generic DAO used for single-entity get, insert, update and delete of Orig lines, multimedia
     * rows and item masters.
     */
    private DAO dao = null;
    private ITaskDao taskDao = null;
    /**
     * Generates BOM numbers from the BOM_NO_GEN auto-number when a BOM arrives without one.
     */
    private IAutoNumberGenerator bomNumberGenerator = null;
    /**
     * Used only to delete a BOM's tasks when the BOM itself is deleted.
     */
    private IOrderDao orderDao = null;
    /**
     * Checks that a BOM type and subtype pair exists and supplies that pair's default workflow.
     */
    private IDocumentTypeDao documentTypeDao = null;
    private MultimediaObjectApplication multimediaObjectApplication = null;
    /**
     * Finds change-package rows that reference a BOM; any such row blocks deletion.
     */
    private IReleasePackageDao releasePackageDao = null;
    /**
     * Checks the alternate's string fields against their column lengths.
     */
    @Reference
    private DataLengthValidator dataLengthValidator = null;
    /**
     * Checks a component quantity against its UOM's decimal places and format.
     */
    @Reference
    private IOperationDataCollection operationDataCollection = null;
    /**
     * Pads a quantity string to its UOM's precision before that format check.
     */
    @Reference
    private IDataCollection dataCollection = null;
    /**
     * A second IBomDao field, separate from fndBomDao, used by the EBOM-origin check and by the
     * order and child-BOM reference checks.
     */
    @Reference
    private IBomDao bomDao = null;
    /**
     * Supplies the location and program MBOM link parameters passed to revision and matching-BOM
     * lookups.
     */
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

    /**
     * Wraps the id in a new BomImpl; nothing is read or written.
     */
    @Override
    public Bom createEmptyMBom(BomId bomId) {
        return new BomImpl(bomId);
    }

    /**
     * Removes each BOM in array order. An EBOM from which an MBOM was created is only flagged
     * obsolete through fndBom; every other BOM goes through deleteMBom, which refuses missing,
     * referenced or change-listed BOMs. An exception from one BOM stops the loop before the BOMs
     * after it.
     */
    @Override
    public void removeMBoms(Bom[] mboms) throws Exception {
        for (int i = 0; i < mboms.length; i++) {
            if (StringUtils.equalsIgnoreCase(mboms[i].getBomId().getBomType(),
                    "EBOM") && isMbomCreatedFromEbom(mboms[i])) {
                fndBom.obsoleteBomRevision(mboms[i].getBomId().getBomId(),
                        ContextUtil.getUsername(), "Y");
            } else {
                deleteMBom(mboms[i]);
            }
        }
    }

    /**
     * True when the DAO finds an MBOM created from this BOM's id.
     */
    public boolean isMbomCreatedFromEbom(Bom mboms) {
        return bomDao.isMbomCreatedByEbom(mboms.getBomId().getBomId());
    }

    /**
     * Loads the BOMs for all the given ids in one DAO call.
     */
    @Override
    public Bom[] findMBoms(BomId[] bomIdentifiers) throws Exception {
        return bomApplicationDao.loadMBoms(bomIdentifiers);
    }

    /**
     * Validation runs over the whole batch first with stopAtFirstError set, so the first invalid
     * BOM throws before any part or row is written. The list returned comes from the most recent
     * saveMBom call, or is the empty validation list when none ran; BOMs taking the
     * referenced-replace branch add no messages.
     */
    @Override
    public List saveMBoms(Bom[] mboms) throws ValidationException, SoluminaApplicationException {
        List<ProcessingMessage> messageList = new ArrayList<ProcessingMessage>();
        // execute validate method
        messageList = validateBoms(mboms, true);
        // A COMPLETE EBOM is set to IN PROCESS before saving, so the save chain does not complete
        // it; processEBom later completes its alteration task and treats it as COMPLETE again.
        for (Bom bom : mboms) {
            String incomingStatus = (String) bom.getUserField("INCOMING_STATUS");
            if (StringUtils.equalsIgnoreCase(incomingStatus,"COMPLETE") && SoluminaUtils.stringEquals(bom.getBomType(),
                    "EBOM")) {
                bom.setUserField("INCOMING_STATUS", "IN PROCESS");
            }
        }
        // Insert missing external parts on the relevant MBOMs
        insertMissingMbomParts(mboms);

        // The referenced-replace branch needs all four: action Replace, stored status COMPLETE,
        // fndBom reporting the BOM referenced, and IS_BOM_REFERENCED true. The Boolean unboxing is
        // reached only after the first three hold, and validateBom sets that field for every
        // Replace of a COMPLETE BOM, so it is set by then.
        for (int i = 0; i < mboms.length; i++) {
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
                // In this branch no items or lines are rewritten: an Obsolete incoming status
                // flags the revision obsolete, any other status clears a Y flag back to N, and
                // links are reset.
                if (StringUtils.equalsIgnoreCase((String) mboms[i].getUserField("INCOMING_STATUS"),"Obsolete")) {
                    fndBomDao.updateMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId(),  ContextUtil.getUsername(), "Y");
                }else {
                    if (fndBomDao.selectMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId()).equalsIgnoreCase("Y")){
                        fndBomDao.updateMBomObsoleteRecordFlag(mboms[i].getBomId().getBomId(),  ContextUtil.getUsername(), "N");
                    }
                }
                resetBOMLink(mboms[i]);
            }  else {
                messageList = saveMBom(mboms[i]);
            }
            // Runs for every BOM, whichever branch saved it.
            processEBom(mboms, i);
        }
        return messageList;
    }
    /**
     * Only an EBOM (exact type match) with action Add (any case) is converted; every other BOM
     * passes through untouched.
     */
    protected void processEBom(Bom[] mboms, int i) {
        String actionCode = (String) mboms[i].getUserField("ACTION_CODE");
        if (SoluminaUtils.stringEquals(mboms[i].getBomType(),"EBOM") && StringUtils.equalsIgnoreCase(actionCode,"Add")){
            processEBOM(mboms[i]);
        }
    }
    /**
     * Completes the EBOM's alteration unless it is already COMPLETE. Then, unless the incoming
     * status is Obsolete, has fndBom create MBOM revisions from it and copies its Orig data onto
     * each new revision.
     */
    public void processEBOM(Bom eBom) {
        String incomingStatus = selectIncomingStatus(eBom);
        if (StringUtils.equalsIgnoreCase(incomingStatus, "COMPLETE")) {
            String ebomId = eBom.getBomId().getBomId();
            String itemId = eBom.getItemId();

            // Preparing MBOM Info from EBOM
            Map currentEBomInfo = fndBomDao.selectBomInfo(ebomId);
            // Null when this EBOM was not created from an earlier one; fndBom receives it as the
            // prior EBOM id either way.
            String priorEbomId = (String) currentEBomInfo.get("CREATED_FROM_BOM_ID");
            fndBom.createMbomRevisionsFromEbom(priorEbomId , ebomId, itemId);
            updateMBomFromEbom(eBom, ebomId);
        }
    }
    /**
     * Returns COMPLETE for every status except Obsolete. Any status other than COMPLETE first
     * completes the alteration task and revision, Obsolete included. Examples: IN PROCESS is
     * completed and returns COMPLETE; Obsolete is completed and returns Obsolete; COMPLETE does
     * nothing and is returned as given.
     */
    protected String selectIncomingStatus(Bom eBom) {
        String incomingStatus = (String) eBom.getUserField("INCOMING_STATUS");

        if (!StringUtils.equalsIgnoreCase(incomingStatus, "COMPLETE")) {
            // Incoming status is not complete yet, hence complete the BOM alteration
            completeBomAlteration(eBom);
            if (!StringUtils.equalsIgnoreCase(incomingStatus, "Obsolete")) {
                incomingStatus = "COMPLETE";
            }
        }
        return incomingStatus;
    }

    /**
     * Each row from selectMbomRevisionFromEbom is one MBOM revision created from this EBOM; its
     * columns become the new BomId, and the PLM number is carried over before the Orig data is
     * copied.
     */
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
    /**
     * Looks up EXTERNAL_PLM_NO of the created-from BOM, or of the EBOM when no created-from id is
     * given. Only when that value is non-empty does the DAO update the new MBOM from the EBOM; the
     * lookup decides whether the update runs, and its source is ebomId in both cases. Example:
     * created-from id empty and the EBOM has a number, so the update runs; both ids empty leaves
     * the value empty and the update is skipped.
     */
    protected void updateExternalPlmNumberOfBisMbomFromEbom(String ebomId, String newMbomId, String newMbomCreatedFromBomId) {
        String externalPlmNoOfCreatedFromBom = "";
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

    /**
     * Builds an in-memory BomImpl for a new MBOM revision: part number and revision come from the
     * EBOM, every other key from the query row; nothing is read or written.
     */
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
        return new BomImpl(convertedBomId);
    }
    /**
     * Each step selects rows belonging to eBom and writes copies keyed to mBom's BomId, header
     * first; the quantity step reads and updates the components selected for eBom.
     */
    protected void copyImportedBomOrig(Bom mBom, Bom eBom) {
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
        updateMfgBomCompQty(mBom, eBom);

        // Select and Copy Tools
        copyMfgBomTool(mBom, eBom);

        //Select and Copy MM Data
        copyMfgBomMmObject(mBom, eBom);
    }

    /**
     * Copies each multimedia Orig row of eBom under mBom's id; an empty array copies nothing.
     */
    protected void copyMfgBomMmObject(Bom mBom, Bom eBom) {
        MfgBomMmObjectOrig [] mfgBomMMObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(eBom);
        for(MfgBomMmObjectOrig mfgBoMMObjectOrig : mfgBomMMObjectOrigs) {
            bomApplicationDao.copyMfgBomMmObjectOrig(mBom.getBomId(), mfgBoMMObjectOrig);
        }
    }

    /**
     * Copies each tool Orig row of eBom under mBom's id.
     */
    protected void copyMfgBomTool(Bom mBom, Bom eBom) {
        MfgBomToolOrig[] mfgBomToolOrigs = bomApplicationDao.selectMBomToolOrig(eBom);
        for(MfgBomToolOrig mfgBomToolOrig : mfgBomToolOrigs) {
            bomApplicationDao.copyMfgBomToolOrig(mBom.getBomId(), mfgBomToolOrig);
        }
    }

    /**
     * Copies each reference designator Orig row of eBom under mBom's id.
     */
    protected void copyMfgBomCompRefDes(Bom mBom, Bom eBom) {
        MfgBomCompRefDesOrig[] mfgBomCompRefDesOrigs = bomApplicationDao.selectMBomCompRefDesOrig(eBom);
        for(MfgBomCompRefDesOrig mfgBomCompRefDesOrig : mfgBomCompRefDesOrigs) {
            bomApplicationDao.copyMfgBomCompRefDesOrig(mBom.getBomId(), mfgBomCompRefDesOrig);
        }
    }

    /**
     * Copies each component configuration Orig row of eBom under mBom's id.
     */
    protected void copyMfgBomCompConfig(Bom mBom, Bom eBom) {
        MfgBomCompConfigOrig[] mfgBomCompConfigOrigs = bomApplicationDao.selectMBomCompConfigOrig(eBom);
        for(MfgBomCompConfigOrig mfgBomCompConfigOrig : mfgBomCompConfigOrigs) {
            bomApplicationDao.copyMfgBomCompConfigOrig(mBom.getBomId(), mfgBomCompConfigOrig);
        }
    }

    /**
     * Copies each revision line number Orig row of eBom under mBom's id.
     */
    protected void copyMfgBomRevLinoNoOrig(Bom mBom, Bom eBom) {
        MfgBomRevLineNoOrig[] mfgBomRevLineNoOrigs = bomApplicationDao.selectMBomRevLineNoOrig(eBom);
        for(MfgBomRevLineNoOrig mfgBomRevLineNoOrig : mfgBomRevLineNoOrigs) {
            bomApplicationDao.copyMfgBomRevLineNoOrig(mBom.getBomId(), mfgBomRevLineNoOrig);
        }
    }

    /**
     * Each component is copied with its alternates right after it, and the alternate copy is given
     * mBom's id as well.
     */
    protected void copyMfgBomCompAndAltXref(Bom mBom, Bom eBom) {
        MfgBomCompOrig[] mfgBomCompOrigs = bomApplicationDao.selectMBomCompOrig(eBom);
        for(MfgBomCompOrig mfgBomCompOrig : mfgBomCompOrigs) {
            bomApplicationDao.copyMfgBomCompOrig(mBom.getBomId(), mfgBomCompOrig);
            Iterator it = mfgBomCompOrig.getMfgBomCompAltXrefOrigs().iterator();
            while(it.hasNext()) {
                MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig)it.next();
                bomApplicationDao.copyMfgBomCompAltXrefOrig(mfgBomCompAltXrefOrig, mBom.getBomId());
            }
        }
    }

    /**
     * Sums the non-null ref des quantities of each component and raises the component quantity to
     * that sum when the sum is larger; quantities are never lowered. Example: qty 2 with ref des
     * 1, 1.5 and null gives 2.5, so qty becomes 2.5 and the row is updated; qty 4 with the same
     * designators stays 4.
     */
    protected void updateMfgBomCompQty(Bom mBom, Bom eBom) {
        MfgBomComp[] mfgBomComps = bomApplicationDao.selectMBomComp(eBom);
        for(MfgBomComp mfgBomComp : mfgBomComps) {
            BigDecimal totalQty = BigDecimal.ZERO;
            for (MfgBomCompRefDes refDes : mfgBomComp.getMfgBomCompRefDeses()) {
                if (refDes.getRefDesQty() != null)
                    totalQty = totalQty.add(refDes.getRefDesQty());
            }
            if (totalQty.compareTo(mfgBomComp.getQty()) > 0) {
                mfgBomComp.setQty(totalQty);
                bomApplicationDao.updateMfgBomComp(mfgBomComp);
            }
        }
    }

    /**
     * Moves the BOM's task along the first last-queue transition of its task type, then marks the
     * revision COMPLETE under the current user. An EmptyResultDataAccessException from the task id
     * lookup, or from a later step, is logged and leaves the revision status unchanged.
     */
    @Override
    public void completeBomAlteration(Bom bom) {
        try{
            String taskId = bomApplicationDao.selectTaskId(bom.getBomId().getBomId());

            Map taskInformationRow = new HashMap();

            // A missing task row leaves the empty map created above, which the check below
            // reports.
            try {
                taskInformationRow = taskDao.selectTaskInformation(taskId);
            }
            catch (EmptyResultDataAccessException e) {
            }

            if(taskInformationRow == null || taskInformationRow.isEmpty()) {
                message.raiseError("MFI_0EF8B7C4EF644758B2EB43B0222F7CF6");
            }
            // Get the task type
            String fromTaskType = (String)taskInformationRow.get("TASK_TYPE");

            String newToQueueType = null;
            String newToStatus = null;

            // Only the first transition row is used; with no rows the task stays where it is, but
            // the revision is still set COMPLETE.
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
        // Part ids already checked in this batch, shared across BOMs so a part used by several
        // BOMs is looked up or created only once.
        List<ItemId> checkedParts = new ArrayList<ItemId>();
        // Reassigned per BOM to that BOM's own NEW_PART_LIST, so each BOM's list holds only the
        // parts first created while processing that BOM.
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
                    // No BomItem means the build part itself.
                    Item buildPart = getPartInstance(bom, null, null);
                    partList.add(buildPart);
                }
                // Adds components and tools not yet checked, together with their unchecked
                // alternates.
                selectComponentPartsOrToolFromBom(checkedParts, bom, partList);

                Iterator iter = partList.iterator();
                // Duplicates inside one BOM are not filtered before this loop, because
                // checkedParts only grows here; each entry is still sent to the item service.
                while (iter.hasNext()){
                    Item item = (Item) iter.next();
                    // Each item carries the BOM's SERVICE_NAME and ACTION_CODE into
                    // checkExistanceAndCreateItem.
                    item.setUserField("SERVICE_NAME", (String)bom.getUserField("SERVICE_NAME"));
                    item.setUserField("ACTION_CODE", bom.getUserField("ACTION_CODE"));
                    String itemId = partApplication.checkExistanceAndCreateItem(item);
                    // The id returned by the service replaces the built item's id, so later steps
                    // see the stored item.
                    item.changeItemId(itemId);
                    // Only items the service marked Existing=N and of type PART enter the new-part
                    // list.
                    addNewlyCreatedItemsToList(newPartsList, item);
                    checkedParts.add(item.getItemID());
                }
            }
            // Set on every BOM, skipped ones included; for a skipped BOM it stays whatever that
            // BOM already held.
            mboms[i].setUserField("NEW_PART_LIST", newPartsList);
        }
    }

    /*
     * common method used to collect the parts of the bom's components and their alternates
     * that are not yet in the checked parts list.
     */
    protected void selectComponentPartsOrToolFromBom(List<ItemId> checkedParts,
        Bom bom,List<Item> partList) {
        // A component already checked is skipped together with all its alternates; the alternates
        // of an unchecked component are added unless their own item id is already checked.
        BomItem[] bomItems = bom.getBomItems();
        if (bomItems != null && bomItems.length > 0) {
            for (int j = 0; j < bomItems.length; j++) {
                if (!checkedParts.contains(bomItems[j].getBomItemId().getPartId())) {
                    Item componentOrToolComponent = getPartInstance(bom, bomItems[j], null);
                    partList.add(componentOrToolComponent);
                    Iterator it = bomItems[j].getBomItemAlternates().iterator();
                    while (it.hasNext()) {
                        MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig)it.next();
                        if (!checkedParts.contains(mfgBomCompAltXrefOrig.getId().getAltItemId())) {
                            Item mfgBomCompAltItem = getPartInstance(bom,bomItems[j], mfgBomCompAltXrefOrig);
                            partList.add(mfgBomCompAltItem);
                        }
                    }
                }
            }
        }
    }

    /*
     * common method used to check if bom variable already contains part list, if not it would create a new list object.
     */
    protected List<Item> checkMBomContainsNewPartsList(Bom[] mboms, int i) {
        // Returns the BOM's existing NEW_PART_LIST so this run appends to it, or a fresh list when
        // none is set; the caller stores the result back on the BOM.
        return mboms[i].getUserField("NEW_PART_LIST") == null ? new ArrayList<Item>()
            : (List)mboms[i].getUserField("NEW_PART_LIST");
    }

    /*
     * common method used to add created items to the list provided as an argument for further processing.
     */
    protected void addNewlyCreatedItemsToList(List<Item> newPartsList, Item item) {
        // Adds an item only when its Existing user field is exactly N, its type is exactly PART,
        // and no listed item has the same part number and change (case ignored).
        String existingPart = (String)item.getUserField("Existing");
        if (StringUtils.isNotEmpty(
            existingPart)
            && SoluminaUtils.stringEquals(
                existingPart, "N")) {
            if (!isInItemList(
                newPartsList, item.getItemID()) && SoluminaUtils.stringEquals(
                    item.getItemType(), "PART")) {
                newPartsList.add(
                    item);
            }
        }
    }

    /**
     * Check if a newly created item is in list to avoid duplication.
     */
    private boolean isInItemList(final List<Item> partsList, final ItemId partId) {
        // Every listed item must be an ItemDescMasterAll, since each one is cast to read its part
        // number and change. Example: a list holding P1/A, asked for p1/a, returns true.
        boolean isInList = false;
        if (!partsList.isEmpty()) {
            for (Item item : partsList) {
                ItemDescMasterAll part = (ItemDescMasterAll)item;
                if (StringUtils.equalsIgnoreCase(
                    part.getPartNo(), partId.getItemNumber())
                    && StringUtils.equalsIgnoreCase(
                        part.getPartChg(), partId.getItemRevision())) {
                    isInList = true;
                    break;
                }
            }
        }
        return isInList;
    }

    /**
     * Builds the item to check or create. Without bomItem it describes the BOM's build part, typed
     * by the ITEM_TYPE user field or PART; with bomItem it describes the component or, when
     * bomCompAlt is given, that alternate's item without a title. Both component cases take
     * subtype, UOM and item type from the component. Serial and lot flags are filled only for PART
     * components; for the build part and for tools they stay null.
     */
    public Item getPartInstance(final Bom bom, final BomItem bomItem, final BomItemAlternate bomCompAlt) {
        ItemId partId;
        String partUOM;
        String partType;
        String partTitle;
        String soluminaItemType;
        String isSerialFlag;
        String isLotFlag;
        String serialflag = null;
        String lotflag = null;
        if (bomItem == null) {
            partId = bom.getBomId().getPartId();
            partType = bom.getItemSubtype();
            partUOM = bom.getItemUom();
            partTitle = bom.getItemTitle();
            soluminaItemType = StringUtils.defaultIfEmpty((String)bom.getUserField("ITEM_TYPE"), "PART");
        } else {
            if (bomCompAlt == null) {
                partId = bomItem.getBomItemId().getPartId();
                partTitle = bomItem.getItemTitle();
            } else {
                partId = bomCompAlt.getAlternateItem().getItemID();
                partTitle = null;
            }
            partType = bomItem.getItemSubtype();
            partUOM = bomItem.getItemUom();
            soluminaItemType = bomItem.getItemType();
            isSerialFlag = (String)bomItem.getUserField("SerialFlag");
            isLotFlag = (String)bomItem.getUserField("LotFlag");
            if(StringUtils.equalsIgnoreCase(soluminaItemType, "PART")){
                if(isSerialFlag =="NOT_PROVIDED"){
                serialflag="N";
                }
                else {
                serialflag= Character.toString(bomItem.getSerialFlag());
                }
                if(isLotFlag =="NOT_PROVIDED"){
                    lotflag="N";
                }
                else {
                lotflag= Character.toString(bomItem.getLotFlag());
                }
            }

        }
        // The title is applied after creation; alternates get a null title.
        Item part = partApplication.createItem(partId, soluminaItemType, partType, partUOM,null,serialflag,lotflag);
        part.changeTitle(partTitle);
        return part;
    }

    /**
     * An EBOM (exact type match) may not be saved with action Replace (any case); that combination
     * raises a BIS error.
     */
    protected void raiseErrorForEBomWithReplaceActionCode(final String bomType, final String actionCode) {
        if (SoluminaUtils.stringEquals(
            bomType, "EBOM") && StringUtils.equalsIgnoreCase(
                actionCode, "Replace")) {
            message.raiseBISError("MFI_063F94F1489C4C059926E70CAF18D4E0");
        }
    }

    /**
     * Prepares items, works out whether the BOM exists, then dispatches on ACTION_CODE. Empty
     * writes items only, Change updates an existing revision, Replace rebuilds an existing
     * revision or inserts a new one, and Add inserts and requires absence. Any other code writes
     * nothing and returns an empty list.
     */
    protected List<ProcessingMessage> saveMBom(Bom bom) throws SoluminaApplicationException {
        List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
        String bomAction = (String)bom.getUserField("ACTION_CODE");
        BomId bomId = bom.getBomId();
        // The action code is copied onto the BomId as well, because the mismatch check below reads
        // it from there.
        bomId.setUserField("ACTION_CODE",bomAction);
        ((BomImpl)bom).setBomId(bomId);
        raiseErrorForEBomWithReplaceActionCode(
            bom.getBomType(), bomAction);
        // Items get comp ids, flags and UOMs here, before any existence check or write.
        if (bom.getBomItems() != null) {
            setBomItemProperty(
                bom);
        }
        boolean bomExists = bomApplicationDao.selectMBomRevisionExists(
            bom);
        boolean allowLocationChange = false;
        bomId = bom.getBomId();

        // A stored revision with the same BOM number, type and subtype, a different work location
        // and the same revision date counts as this BOM: its id is adopted and a location change
        // is allowed. Example: stored at L1, incoming at L2, same date, gives bomExists true with
        // the stored id.
        MfgBomRev mfgBomRevBomNo = bomApplicationDao.selectMBomByBomNo(
            bomId);
        if (mfgBomRevBomNo != null) {
            if (isBomTypeMatch(
                bomId, mfgBomRevBomNo) && isBomSubTypeMatch(
                    bomId, mfgBomRevBomNo) && !isBomWorkLocMatch(
                        bomId, mfgBomRevBomNo)
                && mfgBomRevBomNo.getMbomRevDate().compareTo(
                    bomId.getMbomRevDate()) == 0) {
                bomExists = true;
                allowLocationChange = true;
                bomId.setBomId(mfgBomRevBomNo.getBomId());
            }
            // A mismatch in type, subtype, location or program then raises an error if the BOM is
            // new or being replaced. After an adoption above the location still differs, so a
            // Replace with a changed location fails here, while Change and an empty action pass.
            raiseErrorForBomTypeSubtypeLocationProgramNotMatch(
                bomId, bomExists, mfgBomRevBomNo);
        }
        // Any non-null result from checkBomItemChanged, given allowLocationChange and the location
        // link parameter, raises an error.
        if (bomApplicationDao.checkBomItemChanged(
            bomId, allowLocationChange, globalConfiguration.getLocationMBomLinkParamValue()) != null) {
            message.raiseBISError("MFI_7E74D93CD2634A1E8F81A17E7DC56DA0");
        }
        // No header work at all: each item is handled by its own action code.
        if (StringUtils.isEmpty(
            bomAction)) {
            insertMBomItems(
                bom);
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Change")) {
            // Change requires an existing revision.
            if (!bomExists) {
                message.raiseBISError("MFI_3F35C8FD4EFF477BA0A8E3E9C42069D1");
            }
            messages = updateMBom(bom);
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Replace")) {
            if (!bomExists) {
                messages = insertMBom(bom);
            } else {
                // Replacing an existing revision clears it child-first: Orig and live components,
                // Orig and live tools, documents, plan references to its lines, Orig and live
                // lines, transformations and effectivity. updateMBom then rebuilds them from the
                // incoming BOM.
                bomApplicationDao.deleteAllMBomItemsOrig(bom);
                bomApplicationDao.deleteAllMBomItems(bom);
                bomApplicationDao.deleteAllMBomTooltemsOrig(bom);
                bomApplicationDao.deleteAllMBomToolItems(bom);
                validateAndRemoveBomRelatedDocuments(bom);
                planDao.clearBOMLineAtPlan(bom.getBomId().getBomId(),null);
                bomApplicationDao.deleteAllMBomLinesOrig(bom.getBomId());
                bomApplicationDao.deleteAllMBomLines(bom.getBomId());
                bomApplicationDao.deleteAllMBomTransformations(bom.getBomId());
                fndBomDao.deleteBomEffectivity(bom.getBomId().getBomId());
                messages = updateMBom(bom);
            }
        } else if (StringUtils.equalsIgnoreCase(
            bomAction, "Add")) {
            // Add requires that no revision exists yet.
            if (bomExists) {
                message.raiseBISError("MFI_9100FFEDCCF543A7B8A7421DF21D5D0D");
            }
            messages = insertMBom(bom);
        }
        return messages;
    }

    /**
     * Raises an error when any of type, subtype, work location or program differs and the BOM
     * either does not exist or is being replaced. Example: same number, new program, action
     * Change, existing revision gives no error; the same case with Replace gives an error.
     */
    protected void raiseErrorForBomTypeSubtypeLocationProgramNotMatch(final BomId bomId, final boolean bomExists,
        final MfgBomRev mfgBomRevBomNo) {
        if (!isBomTypeSubtypeLocationProgramMatch(
            bomId, mfgBomRevBomNo) && (!bomExists || StringUtils
                .equalsIgnoreCase(
                    (String) bomId.getUserField("ACTION_CODE"),
                    "Replace"))) {
            message.raiseBISError("MFI_D6D9A3B3D019433EB098C53B635CB7FB");
        }
    }

    /**
     * All four checks must pass; each one ignores case.
     */
    protected boolean isBomTypeSubtypeLocationProgramMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return isBomTypeMatch(
            bomId, mfgBomRevBomNo) && isBomSubTypeMatch(
                bomId, mfgBomRevBomNo) && isBomWorkLocMatch(
                    bomId, mfgBomRevBomNo) && isBomProgramMatch(
                        bomId,
                        mfgBomRevBomNo);
    }

    /**
     * A null program def or empty program on either side counts as empty, so two BOMs without a
     * program match. Example: stored program null and incoming empty both become empty strings and
     * match.
     */
    protected boolean isBomProgramMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getProgramDef() != null
            ? StringUtils.isEmpty(
                mfgBomRevBomNo.getProgramDef().getProgram())
            ? ""
            : mfgBomRevBomNo.getProgramDef().getProgram() : "",
            StringUtils.isEmpty(
                bomId.getProgram()) ? "" : bomId.getProgram());
    }

    /**
     * Same rule as the program check, applied to work location names.
     */
    protected boolean isBomWorkLocMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getWorkLocDef() != null
            ? StringUtils.isEmpty(
                mfgBomRevBomNo.getWorkLocDef().getWorkLoc())
            ? ""
            : mfgBomRevBomNo.getWorkLocDef().getWorkLoc() : "",
            StringUtils.isEmpty(
                bomId.getWorkLoc()) ? "" : bomId.getWorkLoc());
    }

    /**
     * Case-insensitive; two nulls match.
     */
    private boolean isBomSubTypeMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getBomSubtype(), bomId.getBomSubtype());
    }

    /**
     * Case-insensitive; two nulls match.
     */
    private boolean isBomTypeMatch(final BomId bomId, final MfgBomRev mfgBomRevBomNo) {
        return StringUtils.equalsIgnoreCase(
            mfgBomRevBomNo.getBomType(), bomId.getBomType());
    }

    /**
     * Prepares every item before any write. Carries comp ids over from the previous revision's
     * components and tools, and draws a new id for any item still without one. Then picks the
     * item's flag row, resolves the UOM (creating it when missing), and sets serial, lot, EXP,
     * SPOOL, OPT_DC1 to OPT_DC4 and phantom kit flags.
     */
    protected void setBomItemProperty(Bom bom){
        // The matchers only fill empty ids and run before new ids are drawn, so a matched item
        // keeps its previous comp id.
        selectMatchingBomCompFromPrevRevision(bom);
        selectMatchingBomToolFromPrevRevision(bom);
        BomItem[] bomItems = bom.getBomItems();
        for(int i=0;i<bomItems.length;i++){
            // Items without a BomItemId are skipped entirely.
            if (bomItems[i].getBomItemId() != null) {
                if (bomItems[i].getBomItemId().getBomCompId() == null
                    || bomItems[i].getBomItemId().getBomCompId().isEmpty()) {
                    bomItems[i].getBomItemId().setBomCompId(
                        soluminaSequence.nextStringValue());
                }

                String itemNo = bomItems[i].getBomItemId().getPartId().getItemNumber();
                String itemRev = bomItems[i].getBomItemId().getPartId().getItemRevision();
                // Flag rows for the item's number and revision, each scoped by WORK_LOC and
                // PROGRAM.
                List flagValueList = bomApplicationDao.selectFlag(itemNo,itemRev);
                Map flagValue=Collections.EMPTY_MAP;
                boolean locProgSpeFlag = false;
                Iterator itr = flagValueList.listIterator();
                while (itr.hasNext()) {
                    Map map = (Map)itr.next();
                    String workLoc =(String) map.get("WORK_LOC");
                    String program =(String) map.get("PROGRAM");
                    // A row whose WORK_LOC matches the BOM's location or whose PROGRAM matches its
                    // program wins, and the first such row is kept. Until one is found, the last
                    // row with both values ANY is used; if neither kind exists, the empty map
                    // leaves every flag null. Example: rows (ANY, ANY) then (L2, P1) pick the
                    // second for a BOM at L2, and the first for a BOM at L9 with program P9.
                    if(!locProgSpeFlag && (SoluminaUtils.stringEquals(workLoc, bom.getWorkLoc()) || SoluminaUtils.stringEquals(program, bom.getProgram()))){
                        flagValue = map;
                        locProgSpeFlag = true;
                        continue;
                    }
                    if(!locProgSpeFlag && SoluminaUtils.stringEquals(workLoc,"ANY") && SoluminaUtils.stringEquals(program, "ANY")){
                        flagValue = map;
                    }
                }
                // Each flag is read from the chosen row; an absent key gives null.
                String expFlag = (String)flagValue.get("EXP_FLAG");
                String spoolFlag = (String)flagValue.get("SPOOL_FLAG");
                String optDc1Flag = (String)flagValue.get("OPT_DC1_FLAG");
                String optDc2Flag = (String)flagValue.get("OPT_DC2_FLAG");
                String optDc3Flag = (String)flagValue.get("OPT_DC3_FLAG");
                String optDc4Flag = (String)flagValue.get("OPT_DC4_FLAG");
                String phantomKitFlag = (String)flagValue.get("PHANTOM_KIT_FLAG");
                String compUom = (String)flagValue.get("STOCK_UOM");
                BomItem[] bomItem = bom.getBomItems();
                String isSerialFlag;
                String isLotFlag;
                String compSerialFlag="";
                String compLotFlag="";
                isSerialFlag = (String)bomItem[i].getUserField("SerialFlag");
                isLotFlag = (String)bomItem[i].getUserField("LotFlag");
                if(isSerialFlag =="NOT_PROVIDED"){
                    compSerialFlag=(String)flagValue.get("COMP_SERIAL_FLAG");
                }
                else{
                    compSerialFlag = bomItem[i].getSerialFlag().toString();
                }
                if(isLotFlag =="NOT_PROVIDED"){
                    compLotFlag=(String)flagValue.get("COMP_LOT_FLAG");
                }
                else{
                    compLotFlag = bomItem[i].getLotFlag().toString();
                }
                // The item's own UOM wins, then the row's STOCK_UOM, then EA. Example: item UOM
                // empty and STOCK_UOM KG gives KG; both empty gives EA.
                String bomItemUom =
                        StringUtils.defaultIfEmpty(bomItems[i].getItemUom(),
                            StringUtils.isNotEmpty(compUom) ? compUom : "EA");
                Boolean integerFlag = false;
                // A UOM code longer than 10 characters is rejected before any UOM is created; the
                // message reports the limit 10 and the actual length, for example 11.
                if(bomItemUom.length() > 10){
                    Errors ie = new BindException(bomItems[i],
                            "BomItem[partId=" + bomItems[i].getBomItemId().getPartId() + "]");
                        String errorMessage = message.buildMessage("", "MFI_D9374942D03B48DAA6F4324D4F772A68",bomItemUom,
                            "no", "10",
                            Integer.toString(bomItemUom.length()));
                        ie.rejectValue("", "",
                            new String[]{errorMessage},
                            errorMessage);
                    throw new ValidationException(ie);
                }
                // A Y serial flag (any case) asks for an integer-format UOM in case one has to be
                // created.
                if(StringUtils.isNotEmpty(compSerialFlag) && StringUtils.equalsIgnoreCase(compSerialFlag, "Y")){
                    integerFlag = true;
                }
                // An existing UOM is returned as stored, so the item's integer flag below follows
                // the stored format, not the request.
                UomDef uomDef = checkExistanceAndCreateUom(bomItemUom,integerFlag);
                bomItems[i].changeItemUom(uomDef.getUom());
                Boolean bomItemUomIntegerFlag = false;
                // Only the exact format Integer counts as integer.
                if(SoluminaUtils.stringEquals(uomDef.getFormat(), "Integer")){
                    bomItemUomIntegerFlag = true;
                }
                bomItems[i].changeItemUomIntegerFlag(bomItemUomIntegerFlag);
                // An empty serial flag becomes N. A Y serial flag on a UOM whose format is not
                // Integer raises a validation error naming the part and parent BOM; any other
                // value is stored by its first character.
                if (StringUtils.isEmpty(compSerialFlag)) {
                    compSerialFlag = "N";
                    bomItems[i].setSerialFlag(compSerialFlag.charAt(0));
                }else {
                    if(!bomItems[i].getItemUomIntegerFlag()
                        && StringUtils.equalsIgnoreCase(compSerialFlag, "Y") ){
                        Errors ie = new BindException(bomItems[i],
                            "BomItem[partId=" + bomItems[i].getBomItemId().getPartId() +",parentBomId="+
                                    bomItems[i].getBomItemId().getParentBomId()+ "]");
                        ie.reject("MFI_51901",
                            message.buildMessage("", "MFI_51901"));
                        throw new ValidationException(ie);
                    }
                    bomItems[i].setSerialFlag(compSerialFlag.charAt(0));
                }
                // An empty lot flag becomes N; otherwise its first character is stored.
                if (StringUtils.isEmpty(compLotFlag)) {
                    compLotFlag = "N";
                    bomItems[i].setLotFlag(compLotFlag.charAt(0));
                }else {
                    bomItems[i].setLotFlag(compLotFlag.charAt(0));
                }
                // Unlike serial and lot, an empty EXP, SPOOL or OPT_DC flag leaves the item's own
                // value untouched; only a non-empty row value is copied, by its first character.
                if (StringUtils.isEmpty(expFlag)) {
                    expFlag = "N";
                }else {
                    bomItems[i].setExpFlag(expFlag.charAt(0));
                }
                if (StringUtils.isEmpty(spoolFlag)) {
                    spoolFlag = "N";
                }else {
                    bomItems[i].setSpoolFlag(spoolFlag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc1Flag)) {
                    optDc1Flag = "N";
                }else {
                    bomItems[i].setOptDc1Flag(optDc1Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc2Flag)) {
                    optDc2Flag = "N";
                }else {
                    bomItems[i].setOptDc2Flag(optDc2Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc3Flag)) {
                    optDc3Flag = "N";
                }else {
                    bomItems[i].setOptDc3Flag(optDc3Flag.charAt(0));
                }
                if (StringUtils.isEmpty(optDc4Flag)) {
                    optDc4Flag = "N";
                }else {
                    bomItems[i].setOptDc4Flag(optDc4Flag.charAt(0));
                }
                // The phantom kit flag is always set: TRUE only for Y, FALSE for anything else or
                // for empty.
                setPhantomKitFlagValue(bomItems[i], phantomKitFlag);
            }
        }

    }

    /**
     * This method will try to determine the most likely component from the previous BOM revision
     * This works by matching as many component details as possible to a previous revision's
     * components until it identifies a definite match or finds that it has gone through all the
     * details which result in no match. For multiple components found, it uses priority match to
     * identify the one.
     *
     * @param bom the bom whose components get their comp ids from the previous revision
     */
    protected void selectMatchingBomCompFromPrevRevision(Bom bom) {
        // The previous revision is found under the location link parameter; without one, no comp
        // ids are carried over.
        MfgBomRev mfgBomRev =
            bomApplicationDao.selectMBomRevision(bom.getBomId(),globalConfiguration.getLocationMBomLinkParamValue());
        String latestBomId = null;

        if (mfgBomRev != null) {
            // Candidates come from the latest revision in that revision's chain, or from that
            // revision itself when no later one is found.
            latestBomId = getLatestBomId(
                mfgBomRev);

            // For any new component, there can be multiple components from a
            // previous bom
            // rev are matching current rev comps.
            // This list will hold [for each new comp] the "closeness" to
            // existing previous comps.
            List<int[][]> priorityArrayList = new ArrayList<int[][]>();

            //Previous bom comps list
            MfgBomCompOrig[] prevBomComps = bomApplicationDao.selectMBomCompOrig(
                latestBomId);

            //New bom comps list
            BomItem[] newBomComps = bom.getBomItems();

            // Loop for each previous bom comp
            for (int prevBomCompCount = 0; prevBomCompCount < prevBomComps.length; prevBomCompCount++) {
                // For this previous component, every new item on the same line number with the
                // same part number and revision becomes a candidate. Each is scored in a six-int
                // row: previous index, new index, matching ref des count, UOM match, quantity
                // match, unit type match.
                List<int[]> sameCompList = getSameCompListFromPrevAndNewBomRevComponents(
                    prevBomComps, newBomComps,
                    prevBomCompCount);
                // Previous components without candidates add no array, so positions in
                // priorityArrayList need not equal previous-component indices.
                prioritizeSameCompList(priorityArrayList, sameCompList);
            }

            // Assignment runs after all arrays are built, since each array is compared with the
            // arrays after it.
            setBomCompIdFromPrevBomRevComponent(priorityArrayList,prevBomComps,newBomComps);
        }
    }

    // null comp id of new component is populated from previous revision's one
    private void setBomCompIdFromPrevBomRevComponent(List<int[][]> priorityArrayList,
        MfgBomCompOrig[] prevBomComps, BomItem[] newBomComps) {

        // Walks the arrays in order; within each it tries candidates best first and gives the
        // previous comp id to the first eligible new item, at most one per array. A candidate is
        // passed over when a later array's best candidate is the same new item with equal or
        // higher scores in every score column, or when the new item already holds an id. Example:
        // previous A and B both rank new item 0 first with equal scores, so A defers to B and
        // tries its next candidate.
        for (int currentPriorityArrayCount = 0; currentPriorityArrayCount < priorityArrayList
            .size(); currentPriorityArrayCount++) {
            int[][] priorityArray = priorityArrayList.get(
                currentPriorityArrayCount);
            boolean isBomCompIdAssigned = false;

            for (int sameCompCount = 0; !isBomCompIdAssigned && sameCompCount < priorityArray.length; sameCompCount++) {
                boolean isOtherPriorityCompFound = false;
                // Six columns: two indices followed by four scores.
                final int compirisonFactorCount = 6;
                int compComparisionInfo[] = new int[compirisonFactorCount];
                for (int compAttributeCount = 0; compAttributeCount < compirisonFactorCount; compAttributeCount++) {
                    compComparisionInfo[compAttributeCount] =
                        priorityArray[sameCompCount][compAttributeCount];
                }

                isOtherPriorityCompFound = checkIsOtherPriorityCompFound(priorityArrayList,
                    currentPriorityArrayCount, isOtherPriorityCompFound,compComparisionInfo);

                // Column 1 indexes the new item, column 0 the previous component.
                if (!isOtherPriorityCompFound
                    && (newBomComps[priorityArray[sameCompCount][1]].getBomItemId().getBomCompId() == null
                        || newBomComps[priorityArray[sameCompCount][1]].getBomItemId().getBomCompId()
                            .isEmpty())
                    ) {
                    newBomComps[priorityArray[sameCompCount][1]].getBomItemId()
                        .setBomCompId(
                            prevBomComps[priorityArray[sameCompCount][0]].getId().getBomCompId());
                    isBomCompIdAssigned = true;
                }
            }
        }
    }

  /**
     * This method will check whether a later priority array has, as its top entry, a match for the same new
     * component with scores at least as good as the given comparison info
     * @param priorityArrayList
     * @param currentPriorityArrayCount
     * @param isOtherPriorityCompFound
     * @param compComparisionInfo
     * @return boolean
     */
    private boolean checkIsOtherPriorityCompFound(List<int[][]> priorityArrayList, int currentPriorityArrayCount,
            boolean isOtherPriorityCompFound, int[] compComparisionInfo) {
        // Only each later array's first row is compared: column 1 must name the same new item and
        // columns 2 to 5 must each be equal or higher, so ties go to the later array. The loop
        // stops at the first hit; callers pass false as the starting flag.
        for (int nextPriorityArrayCount = currentPriorityArrayCount + 1; !isOtherPriorityCompFound
                && nextPriorityArrayCount < priorityArrayList.size(); nextPriorityArrayCount++) {
            int[] nextCompComparisionInfo = new int[6];
            for (int compAttributeCount = 0; compAttributeCount < 6; compAttributeCount++) {
                int[][] nextPriorityArray = priorityArrayList.get(nextPriorityArrayCount);
                nextCompComparisionInfo[compAttributeCount] = nextPriorityArray[0][compAttributeCount];
            }

            if ((compComparisionInfo[1] == nextCompComparisionInfo[1])
                    && (compComparisionInfo[2] <= nextCompComparisionInfo[2])
                    && (compComparisionInfo[3] <= nextCompComparisionInfo[3])
                    && (compComparisionInfo[4] <= nextCompComparisionInfo[4])
                    && (compComparisionInfo[5] <= nextCompComparisionInfo[5])) {
                isOtherPriorityCompFound = true;
            }
        }
        return isOtherPriorityCompFound;
    }

    /**
     * This method will set as 2D Array type for sorting based on matching reference designator, matching uom,
     * matching quantity and matching unit type criteria
     * @param priorityArrayList
     * @param sameCompList
     */
    private void prioritizeSameCompList(List<int[][]> priorityArrayList, List<int[]> sameCompList) {
        if (sameCompList.size() > 0) {
            // Rows are copied into a fixed six-column array so they can be sorted together.
            int[][] priorityArray = new int[sameCompList.size()][6];
            Iterator itr = sameCompList.iterator();
            for (int sameCompCount = 0; sameCompCount < sameCompList.size(); sameCompCount++) {
                int[] compComparisionInfo = (int[]) itr.next();
                for (int compAttributeCount = 0; compAttributeCount < compComparisionInfo.length; compAttributeCount++) {
                    priorityArray[sameCompCount][compAttributeCount] = compComparisionInfo[compAttributeCount];
                }
            }
            // Arrays.sort on objects is stable, so sorting descending by column 2, then 3, 4 and 5
            // makes unit type the primary key, followed by quantity, UOM and ref des count.
            // Example: rows scoring (ref des 3, UOM 0, qty 1, unit 0) and (0, 1, 1, 1) put the
            // second first because its unit type matches.
            sortCompList(priorityArray, 2);
            sortCompList(priorityArray, 3);
            sortCompList(priorityArray, 4);
            sortCompList(priorityArray, 5);
            priorityArrayList.add(priorityArray);
        }
    }

    /**
     * A candidate needs the same line number (empty on both sides counts as N/A and matches), the
     * same part number and the same revision.
     */
    private List<int[]> getSameCompListFromPrevAndNewBomRevComponents(MfgBomCompOrig[] prevBomComps,
            BomItem[] newBomComps, int prevBomCompCount) {
        List<int[]> sameCompList = new ArrayList<>();
        for (int newBomCompCount = 0; newBomCompCount < newBomComps.length; newBomCompCount++) {

            String prevBomCompLineNo = StringUtils.defaultIfEmpty(
                    prevBomComps[prevBomCompCount].getMfgBomRevLineNo().getLineNo(), "N/A");
            String currentBomCompLineNo = StringUtils
                    .defaultIfEmpty(newBomComps[newBomCompCount].getBomLineNumber(), "N/A");
            if (SoluminaUtils.stringEquals(prevBomCompLineNo, currentBomCompLineNo)
                    && SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getItem().getItemNumber(),
                    newBomComps[newBomCompCount].getBomItemId().getPartId().getItemNumber())
                    && SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getItem().getItemRevision(),
                    newBomComps[newBomCompCount].getBomItemId().getPartId().getItemRevision())) {
                int[] compComparisionInfo = new int[6];
                compComparisionInfo[0] = prevBomCompCount;
                compComparisionInfo[1] = newBomCompCount;

                //Matching Ref des
                int matchedRefDesCount = 0;
                // Every equal pair counts, so a designator repeated on either side counts more
                // than once. Example: previous R1, R2 and new R2, R3 give 1.
                for (MfgBomCompRefDesOrig prevRefDes : prevBomComps[prevBomCompCount].getMfgBomCompRefDeses()) {
                    for (BomItemReferenceDesignator newRefDes : newBomComps[newBomCompCount].getBomItemRefDes()) {
                        if (SoluminaUtils.stringEquals(prevRefDes.getId().getRefDes(),
                                newRefDes.getBomItemRefDesId().getRefDes())) {
                            matchedRefDesCount++;
                        }
                    }
                }
                compComparisionInfo[2] = matchedRefDesCount;

                //UOM Defination
                String newBomCompUom = StringUtils.defaultIfEmpty(newBomComps[newBomCompCount].getItemUom(), "EA");
                if (SoluminaUtils.stringEquals(prevBomComps[prevBomCompCount].getUomDef().getUom(), newBomCompUom)) {
                    compComparisionInfo[3] = 1;
                } else {
                    compComparisionInfo[3] = 0;
                }

                //Quantity Check
                //quantity matches when the previous quantity equals the new quantity, or when the new quantity is
                //less than the sum of the ref des quantities and that sum equals the previous quantity
                BigDecimal refDesQtySum = new BigDecimal(0);
                for (BomItemReferenceDesignator newRefDes : newBomComps[newBomCompCount].getBomItemRefDes()) {
                    refDesQtySum = refDesQtySum.add(newRefDes.getReferenceDesignatorQuantity());
                }
                // Example: previous 4 and new 2 with ref des 2 and 2: new is below the sum 4 and
                // the sum equals previous 4, so it matches. Previous 4 and new 4 match directly.
                if ((newBomComps[newBomCompCount].getQuantity().compareTo(refDesQtySum) < 0
                        && refDesQtySum.compareTo(prevBomComps[prevBomCompCount].getQty()) == 0)
                        || prevBomComps[prevBomCompCount].getQty().compareTo(newBomComps[newBomCompCount].getQuantity())
                        == 0) {
                    compComparisionInfo[4] = 1;
                } else {
                    compComparisionInfo[4] = 0;
                }

                //UnitType
                String prevBomCompUnitType = "N/A";
                String newBomCompUnitType = StringUtils.defaultIfEmpty(newBomComps[newBomCompCount].getUnitType(),
                        "N/A");
                // A missing unit type definition, or any exception while reading it, leaves N/A,
                // which matches a new item with no unit type.
                try {
                    prevBomCompUnitType = prevBomComps[prevBomCompCount].getUnitTypeDef().getUnitType();
                } catch (Exception e) {
                    // Do Nothing
                }
                if (SoluminaUtils.stringEquals(prevBomCompUnitType, newBomCompUnitType)) {
                    compComparisionInfo[5] = 1;
                } else {
                    compComparisionInfo[5] = 0;
                }
                sameCompList.add(compComparisionInfo);
            }
        }
        return sameCompList;
    }

    /**
     * Same matching as for components, run over the previous revision's tools with four columns:
     * previous index, new index, quantity match, unit type match. Candidates are drawn from all
     * the BOM's items, and a match writes the tool's comp tool id into an item's comp id only if
     * the component pass left it empty.
     */
    protected void selectMatchingBomToolFromPrevRevision(Bom bom) {
        MfgBomRev mfgBomRev = bomApplicationDao
                .selectMBomRevision(bom.getBomId(), globalConfiguration.getLocationMBomLinkParamValue());
        String latestBomId = null;
        if (mfgBomRev != null) {
            latestBomId = getLatestBomId(mfgBomRev);
            List<int[][]> priorityArrayList = new ArrayList<>();

            MfgBomToolOrig[] prevBomTools = bomApplicationDao.selectMBomToolOrig(latestBomId);
            BomItem[] newBomTools = bom.getBomItems();

            for (int prevBomToolCount = 0; prevBomToolCount < prevBomTools.length; prevBomToolCount++) {

                List<int[]> sameToolList = getSameToolListFromPrevAndNewBomRevTools(prevBomTools, newBomTools,
                        prevBomToolCount);
                prioritizeSameToolList(priorityArrayList, sameToolList);
            }
            setBomCompIdForToolFromPrevBomRevTool(priorityArrayList, prevBomTools, newBomTools);
        }
    }

    /**
     * Same walk as the component version, comparing two score columns instead of four.
     */
    private void setBomCompIdForToolFromPrevBomRevTool(List<int[][]> priorityArrayList,
            MfgBomToolOrig[] prevBomTools, BomItem[] newBomTools) {
        for (int currentPriorityArrayCount = 0; currentPriorityArrayCount
                < priorityArrayList.size(); currentPriorityArrayCount++) {
            int[][] priorityArray = priorityArrayList.get(currentPriorityArrayCount);

            boolean isBomToolIdAssigned = false;
            for (int sameToolCount = 0; !isBomToolIdAssigned && sameToolCount < priorityArray.length;
                    sameToolCount++) {
                boolean isOtherPriorityToolFound = false;
                int[] toolComparisionInfo = new int[4];
                for (int toolAttributeCount = 0; toolAttributeCount < 4; toolAttributeCount++) {
                    toolComparisionInfo[toolAttributeCount] = priorityArray[sameToolCount][toolAttributeCount];
                }

                isOtherPriorityToolFound = checkIsOtherPriorityToolFound(priorityArrayList,
                        currentPriorityArrayCount, isOtherPriorityToolFound, toolComparisionInfo);

                //If no better match is found elsewhere and the new tool has no BOM comp id yet
                if (!isOtherPriorityToolFound && (newBomTools[priorityArray[sameToolCount][1]].getBomItemId()
                        .getBomCompId() == null
                        || newBomTools[priorityArray[sameToolCount][1]].getBomItemId().getBomCompId().isEmpty())) {
                    newBomTools[priorityArray[sameToolCount][1]].getBomItemId()
                            .setBomCompId(prevBomTools[priorityArray[sameToolCount][0]].getId().getBomCompToolId());
                    isBomToolIdAssigned = true;
                }
            }
        }
    }

    /**
     * Same rule as checkIsOtherPriorityCompFound, over the quantity and unit type columns.
     */
    private boolean checkIsOtherPriorityToolFound(List<int[][]> priorityArrayList, int currentPriorityArrayCount,
            boolean isOtherPriorityToolFound, int[] toolComparisionInfo) {
        for (int nextPriorityArrayCount = currentPriorityArrayCount + 1; !isOtherPriorityToolFound
                && nextPriorityArrayCount < priorityArrayList
                .size(); nextPriorityArrayCount++) {
            int[] nextToolComparisionInfo = new int[4];
            for (int toolAttributeCount = 0; toolAttributeCount < 4; toolAttributeCount++) {
                int[][] nextPriorityArray = priorityArrayList
                        .get(nextPriorityArrayCount);
                nextToolComparisionInfo[toolAttributeCount] = nextPriorityArray[0][toolAttributeCount];
            }

            if ((toolComparisionInfo[1] == nextToolComparisionInfo[1])
                    && (toolComparisionInfo[2] <= nextToolComparisionInfo[2])
                    && (toolComparisionInfo[3] <= nextToolComparisionInfo[3])) {
                isOtherPriorityToolFound = true;
            }
        }
        return isOtherPriorityToolFound;
    }

    /**
     * Stable descending sorts by quantity and then unit type make unit type the primary key and
     * quantity the tie-breaker.
     */
    private void prioritizeSameToolList(List<int[][]> priorityArrayList, List<int[]> sameToolList) {
        if (sameToolList.size() > 0) {
            int[][] priorityArray = new int[sameToolList.size()][4];
            Iterator itr = sameToolList.iterator();
            for (int sameToolCount = 0; sameToolCount < sameToolList.size(); sameToolCount++) {
                int[] toolComparisionInfo = (int[]) itr.next();
                for (int toolAttributeCount = 0; toolAttributeCount < toolComparisionInfo.length;
                        toolAttributeCount++) {
                    priorityArray[sameToolCount][toolAttributeCount] = toolComparisionInfo[toolAttributeCount];
                }
            }
            sortCompList(priorityArray, 2);
            sortCompList(priorityArray, 3);
            priorityArrayList.add(priorityArray);
        }
    }

    /**
     * Same candidate rule and the same quantity and unit type scores as for components; tools are
     * scored on neither ref des nor UOM.
     */
    private List<int[]> getSameToolListFromPrevAndNewBomRevTools(MfgBomToolOrig[] prevBomTools,
            BomItem[] newBomTools, int prevBomToolCount) {
        List<int[]> sameToolList = new ArrayList<>();
        for (int newBomToolCount = 0; newBomToolCount < newBomTools.length; newBomToolCount++) {
            String prevBomToolLineNo = StringUtils.defaultIfEmpty(
                    prevBomTools[prevBomToolCount].getMfgBomRevLineNo().getLineNo(), "N/A");
            String currentBomToolLineNo = StringUtils
                    .defaultIfEmpty(newBomTools[newBomToolCount].getBomLineNumber(), "N/A");

            if (SoluminaUtils.stringEquals(prevBomToolLineNo, currentBomToolLineNo)
                    && SoluminaUtils.stringEquals(prevBomTools[prevBomToolCount].getItem().getItemNumber(),
                    newBomTools[newBomToolCount].getBomItemId().getPartId().getItemNumber())
                    && SoluminaUtils.stringEquals(prevBomTools[prevBomToolCount].getItem().getItemRevision(),
                    newBomTools[newBomToolCount].getBomItemId().getPartId().getItemRevision())) {
                int[] toolComparisionInfo = new int[4];
                toolComparisionInfo[0] = prevBomToolCount;
                toolComparisionInfo[1] = newBomToolCount;

                //Quantity Check
                //quantity matches when the previous quantity equals the new quantity, or when the new quantity is
                //less than the sum of the ref des quantities and that sum equals the previous quantity
                BigDecimal refDesQtySum = new BigDecimal(0);
                for (BomItemReferenceDesignator newRefDes : newBomTools[newBomToolCount].getBomItemRefDes()) {
                    refDesQtySum = refDesQtySum.add(newRefDes.getReferenceDesignatorQuantity());
                }
                if ((newBomTools[newBomToolCount].getQuantity().compareTo(refDesQtySum) < 0
                        && refDesQtySum.compareTo(prevBomTools[prevBomToolCount].getQty()) == 0) || prevBomTools[
                        prevBomToolCount].getQty()
                        .compareTo(newBomTools[newBomToolCount].getQuantity()) == 0) {
                    toolComparisionInfo[2] = 1;
                } else {
                    toolComparisionInfo[2] = 0;
                }

                //UnitType
                String prevBomToolUnitType = "N/A";
                String newBomToolUnitType = StringUtils
                        .defaultIfEmpty(newBomTools[newBomToolCount].getUnitType(), "N/A");
                try {
                    prevBomToolUnitType = prevBomTools[prevBomToolCount].getUnitTypeDef().getUnitType();
                } catch (Exception e) {
                    // Do Nothing
                }
                if (SoluminaUtils.stringEquals(prevBomToolUnitType, newBomToolUnitType)) {
                    toolComparisionInfo[3] = 1;
                } else {
                    toolComparisionInfo[3] = 0;
                }
                sameToolList.add(toolComparisionInfo);
            }
        }
        return sameToolList;
    }

    /**
     * Asks for the latest revision in the chain of the given BOM; on any exception, no row
     * included, it falls back to that BOM's own id.
     */
    private String getLatestBomId(MfgBomRev mfgBomRev) {
        String latestBomId;
        try {
            Map latestBomRevInfo = fndBomDao.selectLatestBomRevInfo(mfgBomRev.getBomId());
            latestBomId = (String) latestBomRevInfo.get("BOM_ID");
        } catch (Exception e) {
            latestBomId = mfgBomRev.getBomId();
        }
        return latestBomId;
    }

    /**
     * Sorts rows in place, descending by one column; the chained calls in the prioritize methods
     * depend on this sort being stable.
     */
    protected void sortCompList(int[][] priorityArray, int sortByColumn) {
        Arrays.sort(priorityArray, new Comparator<int[]>() {
            @Override
            public int compare(final int[] entry1, final int[] entry2) {
                final int time1 = entry2[sortByColumn];
                final int time2 = entry1[sortByColumn];
                return Integer.compare(time1, time2);
            }
        });
    }

    /**
     * Calls {@link #insertMbomHeader(Bom)} for each sub-assembly BOM. Note that the sub-assembly BOMs must be nested inside the
     * parent BOM passed in.
     *
     * @param bom the parent BOM object with child BOMs nested within
     */
    protected void insertBomSubassembly(Bom bom) {
        // Children take the parent's BOM type before their header is inserted; only headers are
        // written for them, no lines or items.
        if (bom.getChildBoms() != null && bom.getChildBoms().length > 0) {
            Bom[] subassemblyBomArray = bom.getChildBoms();
            for (int i = 0; i < subassemblyBomArray.length; i++) {
                Bom subassemblyBom = subassemblyBomArray[i];
                subassemblyBom.changeBomType(bom.getBomType());
                insertMbomHeader(subassemblyBom);
            }
        }
    }

    /**
     * Requires an item id for the build part, checks item statuses, then rewrites the header. For
     * Change that is all. Every other action rebuilds lines, documents, child headers, security
     * groups and items, copies from a complete prior revision, adds effectivity, copies Orig data,
     * completes the BOM, adds transformations and resets links.
     */
    protected List<ProcessingMessage> updateMBom(Bom bom) throws SoluminaException, SoluminaApplicationException {

        List<ProcessingMessage> messages = new ArrayList<>();
        String parentItemId = selectItemId(bom.getBomId().getPartId(), "Bom");

        checkMBomItemStatus(bom);

        updateMbomHeader(bom, parentItemId);

        if (!SoluminaUtils.stringEquals((String) bom.getUserField("ACTION_CODE"), "Change")) {
            insertMBomLines(bom);
            insertMBomRelatedDocuments(bom);
            insertBomSubassembly(bom);
            insertMBomSecurityGroups(bom);
            insertMBomItems(bom);
            applyPriorTransformation(bom);
            insertBomEffectivityForExternalSystem(bom);

            String bomStatus = (String) bom.getUserField("INCOMING_STATUS");

            // Orig data is copied when the BOM was not created from another one, or when it was
            // and it arrives Complete.
            if (StringUtils.isEmpty(bom.getCreatedFromBomId()) || (StringUtils.isNotEmpty(bom.getCreatedFromBomId())
                    && StringUtils.equalsIgnoreCase(bomStatus, "Complete"))) {
                copyImportedBom(bom);
            }
            // Completion runs before transformations because it updates the BOM's status, which
            // insertMbomTransformations reads.
            messages = checkAndCompleteBom(bom);

            insertMbomTransformations(bom, bomStatus);

            resetBOMLink(bom);
        }

        return messages;
    }

    /**
     * For an EBOM or a BOM now COMPLETE, BIS_COMPLETE_TRANSFORMATIONS is set to Y in the user
     * context around the insert. The finally block clears it even when the insert throws, so it
     * never carries over to later calls on the same context.
     */
    protected void insertMbomTransformations(Bom bom, String bomStatus) {
        if ("EBOM".equalsIgnoreCase(bom.getBomType())
                || "COMPLETE".equalsIgnoreCase(bom.getManufacturingBomStatus())) {
            SoluminaContextHolder.getUserContext().set("BIS_COMPLETE_TRANSFORMATIONS", "Y");
        }
        try {
            fndBom.insertMBomTransformations(bom.getBomId().getBomId(), bomStatus, bom.getCreatedFromBomId());
        } finally {
            SoluminaContextHolder.getUserContext().set("BIS_COMPLETE_TRANSFORMATIONS", null);
        }
    }

    /**
     * Treats the BOM as complete when its incoming status is Complete or its type is EBOM.
     *
     * @param bom
     * @return true if the external BOM is complete
     */
    protected boolean isExternalBOMComplete(Bom bom) {
        boolean isBomComplete = false;
        String bomStatus = (String) bom.getUserField("INCOMING_STATUS");
        String bomType = bom.getBomType();
        // The status is compared ignoring case; the type must be exactly EBOM.
        if (StringUtils.equalsIgnoreCase(bomStatus, "Complete") ||
                (SoluminaUtils.stringEquals(bomType, "EBOM"))) {
            isBomComplete = true;
        }
        return isBomComplete;
    }

    /**
     * Copies components, tools and documents from the BOM this one was created from, when that BOM is complete
     * and the incoming BOM is neither complete nor obsolete.
     *
     * @param bom
     */
    protected void applyPriorTransformation(Bom bom) {
        String bomStatus = (String) bom.getUserField("INCOMING_STATUS");
        if (StringUtils.isNotEmpty(bom.getCreatedFromBomId()) && !isExternalBOMComplete(bom) && !StringUtils
                .equalsIgnoreCase(bomStatus, "Obsolete")) {
            String fromPartNumber = null;
            String fromPartChange = null;
            String fromBomNumber = null;
            String fromManufacturingBomChange = null;
            String fromBomType = null;
            String fromBomId = null;
            String fromBomStatus = null;
            // A missing created-from row leaves fromBomStatus null, so nothing is copied.
            try {
                Map bomInfo = fndBomDao.selectBomInfo(bom.getCreatedFromBomId());
                fromBomId = (String) bomInfo.get("BOM_ID");
                fromBomNumber = (String) bomInfo.get("BOM_NO");
                fromManufacturingBomChange = (String) bomInfo.get("MFG_BOM_CHG");
                fromBomType = (String) bomInfo.get("BOM_TYPE");
                fromPartNumber = (String) bomInfo.get("PART_NO");
                fromPartChange = (String) bomInfo.get("PART_CHG");
                fromBomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

            } catch (EmptyResultDataAccessException e) {
                //Lookup Failed
            }
            if (StringUtils.equalsIgnoreCase(fromBomStatus, "Complete")) {
                // Example: created from a COMPLETE revision and arriving IN PROCESS, the BOM gets
                // components, tools and documents copied from that revision.
                copyMBomCompToolDoc(bom, fromPartNumber, fromPartChange, fromBomNumber, fromManufacturingBomChange,
                        fromBomType, fromBomId);
            }
        }
    }

	protected void copyMBomCompToolDoc(Bom bom, String fromPartNumber, String fromPartChange, String fromBomNumber,
			String fromBomChange, String fromBomType, String fromBomId) {
		// Components are copied with the new revision's user-defined fields; flag fields are
		// passed as strings or null, and the two N arguments and the mode string are fixed.
		fndBom.copyMBom(bom.getItemId(), bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getMfgBomChg(),
				fromPartNumber, fromPartChange, fromBomNumber, fromBomChange,
				"N", "N", bom.getManufacturingBomStatus(),
				bom.getUcfMbomRevVch1(), bom.getUcfMbomRevVch2(), bom.getUcfMbomRevVch3(), bom.getUcfMbomRevVch4(),
				bom.getUcfMbomRevVch5(), bom.getUcfMbomRevVch6(), bom.getUcfMbomRevVch7(), bom.getUcfMbomRevVch8(),
				bom.getUcfMbomRevVch9(), bom.getUcfMbomRevVch10(), bom.getUcfMbomRevVch11(), bom.getUcfMbomRevVch12(),
				bom.getUcfMbomRevVch13(), bom.getUcfMbomRevVch14(), bom.getUcfMbomRevVch15(), bom.getUcfMbomRevVch2551(),
				bom.getUcfMbomRevVch2552(), bom.getUcfMbomRevVch2553(), bom.getUcfMbomRevVch40001(), bom.getUcfMbomRevVch40002(),
				bom.getUcfMbomRevNum1(), bom.getUcfMbomRevNum2(), bom.getUcfMbomRevNum3(), bom.getUcfMbomRevNum4(),
				bom.getUcfMbomRevNum5(),
				(bom.getUcfMbomRevFlag1() != null ? bom.getUcfMbomRevFlag1().toString() : null),
				(bom.getUcfMbomRevFlag2() != null ? bom.getUcfMbomRevFlag2().toString() : null),
				(bom.getUcfMbomRevFlag3() != null ? bom.getUcfMbomRevFlag3().toString() : null),
				(bom.getUcfMbomRevFlag4() != null ? bom.getUcfMbomRevFlag4().toString() : null),
				(bom.getUcfMbomRevFlag5() != null ? bom.getUcfMbomRevFlag5().toString() : null),
				bom.getUcfMbomRevDate1(), bom.getUcfMbomRevDate2(), bom.getUcfMbomRevDate3(), bom.getUcfMbomRevDate4(),
				bom.getUcfMbomRevDate5(),
				bom.getBomId().getBomNo(), fromBomType, bom.getBomId().getBomType(),
				bom.getBomId().getBomId(), fromBomId,"Create New Revision");
		// Tools and documents follow with the same mode.
		fndBom.copyMBOMTool(bom.getBomId().getBomId(), fromBomId, "Create New Revision");
		fndBom.copyMBOMDocument(bom.getBomId().getBomId(), fromBomId, "Create New Revision");
	}

	/**
	 * Runs only for a BOM whose status is exactly COMPLETE: the build part and each component
	 * whose item is found must also be COMPLETE, while a missing item or a null item status
	 * passes. Both errors name the build part's number and revision, the component error included.
	 */
	protected void checkMBomItemStatus(Bom bom){
		String mfgBomStatus = bom.getManufacturingBomStatus();
		if (StringUtils.isNotEmpty(mfgBomStatus)){
			if(SoluminaUtils.stringEquals(mfgBomStatus, "COMPLETE")){

				Item itemInfo = bomApplicationDao.queryItemMasterInfo(bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getPartId().getItemRevision());
				if(itemInfo != null){
					String itemStatus = itemInfo.getItemStatus();
					if(itemStatus != null && !SoluminaUtils.stringEquals(itemStatus,"COMPLETE")){
						message.raiseBISError("MFI_BD38B12A52D84EFFA7788DD5FA11C760", bom.getBomId().getPartId().getItemNumber(), 
								bom.getBomId().getPartId().getItemRevision());
					}
				}
				
				BomItem[] bomItems = bom.getBomItems();
				if(bomItems != null && bomItems.length > 0){
					for (int j = 0; j < bomItems.length; j++) {
						itemInfo = bomApplicationDao.queryItemMasterInfo(bomItems[j].getBomItemId().getPartId().getItemNumber(), 
								bomItems[j].getBomItemId().getPartId().getItemRevision());
						if(itemInfo != null){
							String itemStatus = itemInfo.getItemStatus();
							if(itemStatus != null && !SoluminaUtils.stringEquals(itemStatus, "COMPLETE")){
								message.raiseBISError("MFI_C775794F66A34BDBA1EF7266EA5E33FE", bom.getBomId().getPartId().getItemNumber(), 
										bom.getBomId().getPartId().getItemRevision());
							}
						}
					}
				}
			}
		}
	}

	protected List<ProcessingMessage> insertMBom(Bom bom) throws SoluminaException, SoluminaApplicationException{
		
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		// insertMBomItems reads this: with N, Replace items are inserted without first deleting
		// old rows.
		bom.setUserField("BOM_EXISTS", "N");
		checkMBomItemStatus(bom);
		// The header comes first: when the BOM has no id, a new one is drawn and stamped on lines,
		// items and security groups before they are written.
		insertMbomHeader(bom);
		insertMBomLines(bom);
		insertMBomRelatedDocuments(bom);
		insertMBomSecurityGroups(bom);
		insertMBomItems(bom);
		// Creates the ACTIVE task that checkAndCompleteBom later looks up by BOM id and moves.
		insertMBomTask(bom);
		insertBomEffectivityForExternalSystem(bom);
		// Completion runs before transformations, which read the status it sets.
		messages = checkAndCompleteBom(bom);
		copyImportedBomAndInsertMBomTransformations(bom);
		resetBOMLink(bom);
		return messages;		
	}

	protected void copyImportedBomAndInsertMBomTransformations(Bom bom) {
		String bomStatus = (String)bom.getUserField("INCOMING_STATUS");
		String fromBomStatus = "";
		// The created-from revision's status is read only when that id exists.
		if(StringUtils.isNotEmpty(bom.getCreatedFromBomId())){
			Map<String, Object> bomInfo = fndBomDao.selectBomInfo(bom.getCreatedFromBomId());
			fromBomStatus = (String)bomInfo.get("MFG_BOM_STATUS");
		} 
		if(!StringUtils.equalsIgnoreCase(bomStatus, "Obsolete")){
			//If the status is "Obsolete", nothing is copied.
			//Otherwise the imported BOM is copied when there is no "CreatedFromBomId", or when there is one
			//and the external BOM is complete or the previous revision of the BOM is not complete.
			if(StringUtils.isEmpty(bom.getCreatedFromBomId()) || (StringUtils.isNotEmpty(bom.getCreatedFromBomId()) && 
					(isExternalBOMComplete(bom) || !StringUtils.equalsIgnoreCase(fromBomStatus, "Complete")))){
				// Example: an MBOM created from a COMPLETE revision and arriving IN PROCESS is not
				// copied here, because applyPriorTransformation has already copied from that
				// revision when the header was inserted; arriving Complete, it is copied.
				copyImportedBom(bom);
			}	
			insertMbomTransformations(bom, bomStatus);
		}
	}

	/**
	 * Each header effectivity is validated and inserted with the external-system flag set and the
	 * date strings passed as null; its unit type is then marked not obsolete. An empty array
	 * inserts nothing.
	 */
	protected void insertBomEffectivityForExternalSystem(Bom bom) {
		boolean isCalledFromExternalSystem = true;
		BomEff[] effs = bom.getBomEffs();
		for (int i = 0; i < effs.length; i++) {
			
			BomEff eff = effs[i];
			String bomId = bom.getBomId().getBomId();
			String bomNumber = bom.getBomId().getBomNo();
			String bomChange = bom.getBomId().getMfgBomChg();
			String effectivityType = eff.getBomEffType();
			String effFrom = eff.getBomEffFrom();
			String effThru = eff.getBomEffThru();
			Date effFromDate =  eff.getBomEffFromDate();
			Date effThruDate = eff.getBomEffThruDate();
			String effFromDateString = null;
			String effThruDateString = null;
			
			bomEff.validateAndInsertBomEffectivities(isCalledFromExternalSystem, bomId, bomNumber, bomChange,
					effectivityType, effFrom, effThru, effFromDate, effThruDate, effFromDateString, effThruDateString);
			bomApplicationDao.updateUnitTypeAsUnobsolete(effectivityType);
		}
	}

	protected void resetBOMLink(Bom bom) {
		//Links are reset only when no BOM matches or this BOM is the matching one
		Map<String, Object> matchingBomInfoMap = fndBomDao.getMatchingBomDetail(bom.getItemId(), 
				bom.getBomId().getBomType(), bom.getBomId().getBomSubtype(), bom.getWorkLocId(), false, null, 
				bom.getProgram(), globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
		
		// Example: with no matching BOM, links are reset with a null BOM id; with this BOM
		// matching, they are reset with its own id; with another BOM matching, links are left
		// alone.
		String matchingBomId = "";
		if(matchingBomInfoMap.size() != 0){
			matchingBomId = (String)matchingBomInfoMap.get("BOM_ID");
		}
		if(StringUtils.isEmpty(matchingBomId) || 
				SoluminaUtils.stringEquals(bom.getBomId().getBomId(), matchingBomId)){
			fndBom.resetBOMLinks(bom.getItemId(), bom.getWorkLocId(), bom.getBomId().getBomSubtype(),
					(SoluminaUtils.stringEquals(bom.getBomId().getBomId(), matchingBomId) ?
							bom.getBomId().getBomId():
								null), null, bom.getBomId().getBomType(),
					bom.getManufacturingBomStatus(),bom.getProgram());

		}
	}

	/**
	 * The Complete check ignores case; Obsolete must match exactly and also needs a stored
	 * COMPLETE status.
	 */
	protected List<ProcessingMessage> checkAndCompleteBom(Bom bom){
		
		List<ProcessingMessage> messages = new ArrayList<ProcessingMessage>();
		String bomStatus = (String)bom.getUserField("INCOMING_STATUS");
		//If the incoming status is complete, the BOM is completed unless a component BOM is not complete
		//If the incoming status is obsolete, this applies only when the current BOM status is complete
		if (StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")
				|| (SoluminaUtils.stringEquals(bomStatus, "Obsolete")
				&& SoluminaUtils.stringEquals(bom.getManufacturingBomStatus(), "COMPLETE"))){
			
			String manufacturingBomStatus = "COMPLETE";
			BomItem[] bomItemIterArray = bom.getBomItems();
			// Each component whose item has an incomplete BOM adds one warning and lowers the
			// target status to MBOM_APPROVAL; the loop continues so every such component is
			// reported.
			for (int i = 0; i < bomItemIterArray.length; i++) {
				
				String itemId = selectItemId(bomItemIterArray[i].getBomItemId().getPartId(), bomItemIterArray[i].getBomItemId().getPartId().getItemRevision());
				boolean isComponentBomNotComplete = fndBomDao.checkBomOnItemNotComplete(itemId);
				if(isComponentBomNotComplete){
			
					String warningMessage = message.buildMessage("", 
							"MFI_D69510FFB9E64235BA2969585ABCDF6E",
							bom.getBomId().getBomNo(), bom.getBomId().getMfgBomChg(),
							bom.getBomId().getPartId().getItemNumber(), bom.getBomId().getPartId().getItemRevision());
					messages.add(new ProcessingMessage("", warningMessage));
					manufacturingBomStatus = "MBOM_APPROVAL";
				}
			}
			try{
				// An EmptyResultDataAccessException here or below skips both the task move and the
				// status update, leaving the BOM's status as it was.
				String taskId = bomApplicationDao.selectTaskId(bom.getBomId().getBomId());
				Map taskInformationRow = new HashMap();
				try{
					taskInformationRow = taskDao.selectTaskInformation(taskId);
				}catch(EmptyResultDataAccessException e){
				}
				if(taskInformationRow == null || taskInformationRow.isEmpty()){
					message.raiseError("MFI_0EF8B7C4EF644758B2EB43B0222F7CF6");
				}
				String fromTaskType = (String)taskInformationRow.get("TASK_TYPE");
				List lastQueueList = taskDao.selectLastQueue(fromTaskType);	     
				if(!lastQueueList.isEmpty()){
					ListIterator listItr = lastQueueList.listIterator();
					if(listItr.hasNext()){
						Map map = (Map)listItr.next();
						String newToQueueType = (String)map.get("TO_QUEUE_TYPE");
						String newToStatus = (String)map.get("TO_STATUS");
						// With MBOM_APPROVAL the task goes to the last queue type but stays IN
						// QUEUE instead of taking the transition's status.
						if(SoluminaUtils.stringEquals(manufacturingBomStatus, "MBOM_APPROVAL"))
							newToStatus = "IN QUEUE";
						bomApplicationDao.updateMBomTask(taskId, newToStatus, ContextUtil.getUsername(), newToQueueType);
					}  
				}
				// Stored and in-memory status are updated together; later steps read the in-memory
				// value.
				fndBomDao.updateMBomRevision(manufacturingBomStatus, ContextUtil.getUsername(), bom.getBomId().getBomId());
				bom.changeManufacturingBomStatus(manufacturingBomStatus);
			} catch(EmptyResultDataAccessException e){
				
			}
			
		}
		return messages;
	}

	/**
	 * Revision line numbers are always copied, even for Obsolete. Components, alternates, ref des,
	 * configurations, the quantity top-up, tools and multimedia are copied only otherwise. The
	 * top-up comes after the ref des copy because it sums the copied designator quantities.
	 */
	protected void copyImportedBom(Bom bom){
		
		String incomingStatus = (String)bom.getUserField("INCOMING_STATUS");
		insertBomRevisionLineNo(bom);
		if(!StringUtils.equalsIgnoreCase(incomingStatus, "Obsolete")){
			MfgBomCompOrig[] mfgBomCompOrig = bomApplicationDao.selectMBomCompOrig(bom);
			for (int i = 0; i < mfgBomCompOrig.length; i++) {
				insertBomComponents(bom, mfgBomCompOrig, i);			
				insertBomComponentAlternatesXref(mfgBomCompOrig, i);
			}
			insertBomComponentsReferenceDesignator(bom);
			insertBomComponentsConfigurations(bom);
			updateBomComponentsQuantity(bom);
			insertBomTools(bom);
			insertBomMmObjects(bom);
		}	
	}

	/**
	 * Copies one component Orig row under the BOM's id.
	 */
	protected void insertBomComponents(Bom bom, MfgBomCompOrig[] mfgBomCompOrig, int i) {
		bomApplicationDao.copyMfgBomComp(bom.getBomId(), mfgBomCompOrig[i]);
	}

	/**
	 * Copies each multimedia Orig row into the live table under the BOM's id.
	 */
	protected void insertBomMmObjects(Bom bom) {
		MfgBomMmObjectOrig[] mfgboMmObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(bom);
		for (int i = 0; i < mfgboMmObjectOrigs.length; i++) {
			bomApplicationDao.copyMfgBomMmObject(bom.getBomId(), mfgboMmObjectOrigs[i]);
		}
	}

	/**
	 * Copies each tool Orig row into the live table under the BOM's id.
	 */
	protected void insertBomTools(Bom bom) {
		MfgBomToolOrig[] mfgBomToolOrig = bomApplicationDao.selectMBomToolOrig(bom);
		for (int i = 0; i < mfgBomToolOrig.length; i++) {
			bomApplicationDao.copyMfgBomTool(bom.getBomId(), mfgBomToolOrig[i]);
		}
	}

	/**
	 * Raises each component's quantity to the sum of its non-null ref des quantities when that sum
	 * is larger, never lowering it. Example: qty 1 with designators 2 and 2 becomes 4.
	 */
	protected void updateBomComponentsQuantity(Bom bom) {
		MfgBomComp[] mfgBomComp = bomApplicationDao.selectMBomComp(bom);
		for (int i = 0; i < mfgBomComp.length; i++) {
			BigDecimal totalQty = BigDecimal.ZERO;
			for (MfgBomCompRefDes refDes : mfgBomComp[i].getMfgBomCompRefDeses()) {
				if (refDes.getRefDesQty()!=null)
					totalQty = totalQty.add (refDes.getRefDesQty());
			}
			if(totalQty.compareTo(mfgBomComp[i].getQty()) > 0){
				mfgBomComp[i].setQty(totalQty);
				bomApplicationDao.updateMfgBomComp(mfgBomComp[i]);
			}
						
		}
	}

	/**
	 * Copies each ref des Orig row into the live table under the BOM's id.
	 */
	protected void insertBomComponentsReferenceDesignator(Bom bom) {
		MfgBomCompRefDesOrig[] mfgBomCompRefDesOrig = bomApplicationDao.selectMBomCompRefDesOrig(bom);
		for (int k = 0; k < mfgBomCompRefDesOrig.length; k++) {
			bomApplicationDao.copyMfgBomCompRefDes(bom.getBomId(), mfgBomCompRefDesOrig[k]);
		}
	}

	/**
	 * Copies each configuration Orig row into the live table under the BOM's id.
	 */
	protected void insertBomComponentsConfigurations(Bom bom) {
		MfgBomCompConfigOrig[] mfgBomCompConfigurations = bomApplicationDao.selectMBomCompConfigOrig(bom);
		for (int k = 0; k < mfgBomCompConfigurations.length; k++) {
			bomApplicationDao.copyMfgBomCompConfigurations(bom.getBomId(), mfgBomCompConfigurations[k]);
		}
	}

	/**
	 * Copies each alternate of the given component through the one-argument DAO call, with no
	 * target BOM id.
	 */
	protected void insertBomComponentAlternatesXref(MfgBomCompOrig[] mfgBomCompOrig, int i) {
		Iterator it = mfgBomCompOrig[i].getMfgBomCompAltXrefOrigs().iterator();
		while (it.hasNext()) {
			MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();
			bomApplicationDao.copyMfgBomCompAltXrefOrig(mfgBomCompAltXrefOrig);
		}
	}

	/**
	 * Copies each revision line number Orig row under the BOM's id.
	 */
	protected void insertBomRevisionLineNo(Bom bom) {
		MfgBomRevLineNoOrig[] mfgBomRevLineNoOrig = bomApplicationDao.selectMBomRevLineNoOrig(bom);
		for (int j = 0; j < mfgBomRevLineNoOrig.length; j++) {
			bomApplicationDao.copyMfgBomRevLineNo(bom.getBomId(), mfgBomRevLineNoOrig[j]);
		}
	}

	/**
	 * The task type comes from the plan type row for the BOM's type, subtype and workflow, and the
	 * queue type from that task type. The task starts ACTIVE for the current user, tied to the BOM
	 * id and type.
	 */
	protected void insertMBomTask(Bom bom) throws SoluminaException{

		Map planTypeInformation = planDao.selectPlanTypeInformation(bom.getBomType(), bom.getBomId().getBomSubtype(), bom.getWorkFlow());
		String taskType = (String)planTypeInformation.get("TASK_TYPE");
		String queueType = queue.selectQueueType(taskType, taskType);
		task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), null, null, null, 
				bom.getBomId().getBomId(), null, null, null, bom.getBomType());
	}

	public void insertMBomRelatedDocuments(Bom bom) {
		
		// Skipped for Change. Saves each document's multimedia object, then links it to the BOM
		// through the revision line numbered N/A.
		if(!SoluminaUtils.stringEquals((String)bom.getUserField(
				"ACTION_CODE"),"Change")){
			
			saveBomRelatedDocuments(bom);
			// Get the BOM Related Document List
			List bomRelatedDocumentList = bom.getBomRelatedDocuments();
			// iterator
			Iterator bomRelatedDocumentItr = bomRelatedDocumentList.iterator();
			// Now iterating for each BOM Related Document
			while (bomRelatedDocumentItr.hasNext()) {

				MultimediaObject mo = (MultimediaObject) bomRelatedDocumentItr
				.next();
				try {

					// The N/A line is looked up per document, so the first document creates it and
					// later ones find it.
					String bomLineId = "";
					String lineNo = "N/A";
					// Any failure of the lookup, no row included, means the line has to be
					// created.
					try {
						Map bomLineInfoMap = fndBomDao.selectExternalBomLineId(lineNo, bom.getBomId().getBomId());
						bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
					} catch (Exception e) {
						// DO Nothing
					}
					MfgBomRevLineNoOrig mfgBomRevLineNo = null;
					if (StringUtils.isEmpty(bomLineId)) {
						// create a new line
						mfgBomRevLineNo = new MfgBomRevLineNoOrig();
						mfgBomRevLineNo.setId(new MfgBomRevLineNoId(
								bom.getBomId().getBomId(),
								soluminaSequence.nextStringValue()));
						mfgBomRevLineNo.setLineNo(lineNo);
						// The DAO returns the stored line, whose id goes into the link.
						mfgBomRevLineNo = bomApplicationDao.insertNewMfgBomRevLineNo(mfgBomRevLineNo);
						bomLineId = mfgBomRevLineNo.getId().getBomLineId();
					} else {
						// get the line
						mfgBomRevLineNo = (MfgBomRevLineNoOrig) dao.get(
								MfgBomRevLineNoOrig.class,
								new MfgBomRevLineNoId(
										bom.getBomId().getBomId(),
										bomLineId));
					}

					MfgBomMmObjectOrig mfgBomMmObjectOrig = new MfgBomMmObjectOrig();
					MfgBomMmObjectId mfgBomMmObjectId = new MfgBomMmObjectId(
							bom.getBomId().getBomId(), mo.getObjectId());
					mfgBomMmObjectOrig.setId(mfgBomMmObjectId);
					mfgBomMmObjectOrig.setBomLineId(bomLineId);
					mfgBomMmObjectOrig.setMfgBomRevLineNo(mfgBomRevLineNo);
					mfgBomMmObjectOrig.setObsoleteRecordFlag(false);

					// A second link for the same document on this BOM raises
					// DataIntegrityViolationException, which is caught for that document only.
					dao.insert(mfgBomMmObjectOrig);

				} catch (DataIntegrityViolationException e) {
					// will throw an unique constraint error if the bom rev line
					// has more than one document with same id
					// if so ignore
				}
			}
		}
	}

	/**
	 * Refuses a BOM that does not exist, is referenced or is listed in a change package. Then
	 * removes its rows child-first: Orig and live components and tools, documents, Orig and live
	 * lines, security groups, tasks, transformations, effectivity and compare records. The
	 * revision is obsoleted, and the Orig and live revision rows are deleted last.
	 */
	protected void deleteMBom(Bom bom)  throws Exception{
		
		if (!bomApplicationDao.selectMBomRevisionExists(bom)) {
			message.raiseBISError("MFI_3684AFDB047D49C1A1072F2650A316B5", bom.getBomId().toString());
		}
		
		if(fndBom.isBomReferenced(bom.getBomId().getBomNo(), bom.getItemId(), bom.getBomId().getMfgBomChg(), bom.getBomId().getBomType(), bom.getBomId().getBomId(), false))
		{
			message.raiseBISError("MFI_7FAE7EB7A8E34A8895C6CCA19602F153");			
		}
		
		checkAndRaiseErrorIfReferenceExistsInChange(bom);
		
		bomApplicationDao.deleteAllMBomItemsOrig(bom);
		bomApplicationDao.deleteAllMBomItems(bom);
		
		bomApplicationDao.deleteAllMBomTooltemsOrig(bom);
		bomApplicationDao.deleteAllMBomToolItems(bom);
		
		validateAndRemoveBomRelatedDocuments(bom);
		
		bomApplicationDao.deleteAllMBomLinesOrig(bom.getBomId());		
		//Delete all MBom Info
		bomApplicationDao.deleteAllMBomLines(bom.getBomId());		
		bomApplicationDao.deleteAllMBomSecurityGroupsForBomId(bom.getBomId().getBomId());
		
		deleteAllMBomTask(bom.getBomId());
		
		bomApplicationDao.deleteAllMBomTransformations(bom.getBomId());
		
		fndBomDao.deleteBomEffectivity(bom.getBomId().getBomId());
		
		bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bom.getBomId().getBomId(), "SOURCE");
		bomToBomCompareDao.deleteOriginAndTargetBomsByBomId(bom.getBomId().getBomId(), "TARGET");
		
				fndBom.obsoleteBomRevision(bom.getBomId().getBomId(),ContextUtil.getUsername(), "Y");
		
		bomApplicationDao.deleteMBomRevisionOrig(bom);
		
		bomApplicationDao.deleteMBomRevision(bom);
		return;
	}	

	protected void checkAndRaiseErrorIfReferenceExistsInChange(Bom bom)
	{
		// Queries change-package objects by this BOM id only; the first row's change number and
		// object type appear in the error.
		List affectedResultingOrImpactedObject=releasePackageDao.selectAffectedResultingOrImpactedObject(null,bom.getBomId().getBomId(),null,null,null,null,null,null,null,null,null,null,null,null);
		if(affectedResultingOrImpactedObject.size()>0)
		{
			Map affectedResultingOrImpactedMap=(Map)affectedResultingOrImpactedObject.get(0);
			String changeNo =(String)affectedResultingOrImpactedMap.get("CHANGE_NO");
			String changeObjectType=(String)affectedResultingOrImpactedMap.get("CHANGE_OBJECT_TYPE");
			message.raiseError("MFI_386E941687C24B15A2EAA42745275EDC",changeNo, changeObjectType);
		}

	}

	protected void deleteAllMBomTask(BomId bomId) {
		// The BOM's task rows are listed before the BOM-task rows are removed, and then each
		// listed task is deleted. A referencing row turns either integrity violation into a
		// REFERENCE_EXISTS error.
		List tasks = bomApplicationDao.selectBomTasks(bomId.getBomId());
		
		try {
			taskDao.deleteBomTask(bomId.getBomId());
		} catch (DataIntegrityViolationException exception) {
			message.raiseError("REFERENCE_EXISTS", "SFFND_BOM_TASK BOM_ID=", bomId.toString());
		};
		
		String taskId=null;
		for (Iterator alterationTasksIter = tasks.listIterator(); alterationTasksIter.hasNext();) {
			Map alterationTask = (Map) alterationTasksIter.next();
			taskId = (String) alterationTask.get("TASK_ID");
			try {
				orderDao.deleteTask(taskId);
			} catch (DataIntegrityViolationException exception) {
				message.raiseError("REFERENCE_EXISTS", "SFFND_TASK BOM_ID=", bomId.toString());
			};
		}
	}	

	protected void updateMbomHeader(Bom bom,String parentItemId) throws
		SoluminaException, SoluminaApplicationException {
		
		// A null status means there is no revision row, which raises an error naming part,
		// revision and change.
		String mfgBomStatus = bomApplicationDao.selectMBomStatus(bom);
		
		if (null == mfgBomStatus ) {
			message.raiseBISError("MFI_5C9B0D65F2634F2F8173E306274E65D3",
				bom.getBomId().getPartId().getItemNumber(),bom.getBomId().getPartId().getItemRevision(), bom.getBomId().getMfgBomChg(),"");
		}
		
		// The header object is rebuilt from the incoming BOM, so location, program and project are
		// created when missing, just as on insert.
		MfgBomRevOrig mfgBomRev = checkAndCreateMfgBomRevProperties(bom);
		
		checkBomPhantomSettings(bom);
		bomApplicationDao.updateMBomRevision(bom, mfgBomRev);
		
		// EXTERNAL_PLM_NO goes into the user context before updateRevision is called.
		ContextUtil.getUser().getContext().set("EXTERNAL_PLM_NO",
				mfgBomRev.getExternalPlmNo());
		
		
		// fndBom receives the rebuilt values, the names of location, program and project, and the
		// BIS_BOM marker.
		fndBom.updateRevision(
				bom.getBomId().getPartId().getItemNumber(), 
				bom.getBomId().getPartId().getItemRevision(),
				mfgBomRev.getMfgBomChg(), 
				mfgBomRev.getComments(),
				mfgBomRev.getPositionFlag() != null ? mfgBomRev.getPositionFlag().toString() : null,
						mfgBomRev.getBomNo(), 
						mfgBomRev.getBomType(), 
						mfgBomRev.getProjectDef() != null ? mfgBomRev.getProjectDef().getProject() : null, 
								mfgBomRev.getProgramDef() != null ? mfgBomRev.getProgramDef().getProgram() : null, 
										mfgBomRev.getWorkLocDef() != null ? mfgBomRev.getWorkLocDef().getWorkLoc() : null,
										mfgBomRev.getPlgGroupDef() != null ? mfgBomRev.getPlgGroupDef().getPlgGroup() : null,
												mfgBomRev.getEngGroupDef() != null ? mfgBomRev.getEngGroupDef().getEngGroup() : null,
														mfgBomRev.getMbomRevDate(),
														mfgBomRev.getUcfMbomRevVch1(),
														mfgBomRev.getUcfMbomRevVch2(),
														mfgBomRev.getUcfMbomRevVch3(),
														mfgBomRev.getUcfMbomRevVch4(),
														mfgBomRev.getUcfMbomRevVch5(),
														mfgBomRev.getUcfMbomRevVch6(),
														mfgBomRev.getUcfMbomRevVch7(),
														mfgBomRev.getUcfMbomRevVch8(),
														mfgBomRev.getUcfMbomRevVch9(),
														mfgBomRev.getUcfMbomRevVch10(),
														mfgBomRev.getUcfMbomRevVch11(),
														mfgBomRev.getUcfMbomRevVch12(),
														mfgBomRev.getUcfMbomRevVch13(),
														mfgBomRev.getUcfMbomRevVch14(),
														mfgBomRev.getUcfMbomRevVch15(),
														mfgBomRev.getUcfMbomRevVch2551(),
														mfgBomRev.getUcfMbomRevVch2552(),
														mfgBomRev.getUcfMbomRevVch2553(),
														mfgBomRev.getUcfMbomRevVch40001(),
														mfgBomRev.getUcfMbomRevVch40002(),
														mfgBomRev.getUcfMbomRevNum1(),
														mfgBomRev.getUcfMbomRevNum2(),
														mfgBomRev.getUcfMbomRevNum3(),
														mfgBomRev.getUcfMbomRevNum4(),
														mfgBomRev.getUcfMbomRevNum5(),
														mfgBomRev.getUcfMbomRevDate1(),
														mfgBomRev.getUcfMbomRevDate2(),
														mfgBomRev.getUcfMbomRevDate3(),
														mfgBomRev.getUcfMbomRevDate4(),
														mfgBomRev.getUcfMbomRevDate5(),
														
														mfgBomRev.getUcfMbomRevFlag1() != null ? mfgBomRev.getUcfMbomRevFlag1().toString() : null,
														mfgBomRev.getUcfMbomRevFlag2() != null ? mfgBomRev.getUcfMbomRevFlag2().toString() : null,
														mfgBomRev.getUcfMbomRevFlag3() != null ? mfgBomRev.getUcfMbomRevFlag3().toString() : null,
														mfgBomRev.getUcfMbomRevFlag4() != null ? mfgBomRev.getUcfMbomRevFlag4().toString() : null,
														mfgBomRev.getUcfMbomRevFlag5() != null ? mfgBomRev.getUcfMbomRevFlag5().toString() : null,

														mfgBomRev.getObsoleteRecordFlag() != null ? ((mfgBomRev.getObsoleteRecordFlag().booleanValue())?"Y":"N") : null,
														
														mfgBomRev.getPhantomKitFlag() != null ? mfgBomRev.getPhantomKitFlag().toString() : null,

														mfgBomRev.getBomId(),
														mfgBomRev.getBomSubtype(), 
														"BIS_BOM",
														bom.getWorkFlow(),
														mfgBomRev.getSource(),
														null,
														null,
														null
			);
	}

	/**
	 * Inserts only when no revision exists, so an existing header is left as it is. A missing item
	 * id is filled from the item master; then properties are built, phantom settings checked, the
	 * Orig header inserted and the live revision inserted.
	 */
	protected void insertMbomHeader(Bom bom)
	throws SoluminaException {
		bom.getManufacturingBomStatus();
		
		// Insert the BOM revision only if it does not exist yet
		if (!bomApplicationDao.selectMBomRevisionExists(bom)) {
			bom.getBomId().getBomNo();
			bom.getBomId().getMfgBomChg();
			bom.getBomId().getPartId().getItemNumber();
			bom.getBomId().getPartId().getItemRevision();
					if(bom.getItemId()==null ||bom.getItemId().isEmpty())
						changeItemIdForBOM(bom);												
					MfgBomRevOrig mfgBomRev = checkAndCreateMfgBomRevProperties(bom);
					checkBomPhantomSettings(bom);
					bomApplicationDao.insertMBomRevisionOrig(bom, mfgBomRev);
					insertMBomRevision(bom, mfgBomRev);
		}
	}

		/**
		 * Looks up the build part's item. When it has an id, clears its obsolete and
		 * external-incomplete flags if set, saves it and copies the id onto the BOM. An empty id
		 * leaves both the item and the BOM unchanged.
		 */
		private void changeItemIdForBOM(Bom bom) {
			
			String itemNumber = bom.getBomId().getPartId().getItemNumber();
			String itemRev = bom.getBomId().getPartId().getItemRevision();
			ItemDescMasterAll itemDescMasterAll = bomApplicationDao.selectItemIdFromItemDescMasterAll(itemNumber, itemRev);
			if(StringUtils.isNotEmpty(itemDescMasterAll.getItemId())) {				
				// The item exists: clear its obsolete and external incomplete flags
				if(SoluminaUtils.stringEquals(itemDescMasterAll.getObsoleteRecordFlag()?"Y":"N", "Y"))
					itemDescMasterAll.setObsoleteRecordFlag(false);
				if(SoluminaUtils.stringEquals(itemDescMasterAll.getExternalIncompleteFlag()?"Y":"N", "Y"))
					itemDescMasterAll.setExternalIncompleteFlag(false);
				dao.update(itemDescMasterAll);
				bom.changeItemId(itemDescMasterAll.getItemId());
			}
		}

		private void insertMBomRevision(Bom bom, MfgBomRevOrig mfgBomRevOrig) 
		{
			// Work location is passed by location id here, while updateRevision receives its name;
			// the phantom kit flag defaults to N and the obsolete flag comes from the BOM.
			fndBomDao.insertMBomRevision(
					mfgBomRevOrig.getItemId(),
					mfgBomRevOrig.getMfgBomChg(), 
					mfgBomRevOrig.getComments(),
					ContextUtil.getUsername(),
					bom.getManufacturingBomStatus(),
					mfgBomRevOrig.getBomNo(),
					mfgBomRevOrig.getProgramDef() != null ? mfgBomRevOrig.getProgramDef().getProgram() : null, 
							mfgBomRevOrig.getWorkLocDef() != null ? mfgBomRevOrig.getWorkLocDef().getLocationId() : null, 
									mfgBomRevOrig.getBomType(),
									mfgBomRevOrig.getProjectDef() != null ? mfgBomRevOrig.getProjectDef().getProject() : null,
											mfgBomRevOrig.getPlgGroupDef() != null ? mfgBomRevOrig.getPlgGroupDef().getPlgGroup() : null,
													mfgBomRevOrig.getEngGroupDef() != null ? mfgBomRevOrig.getEngGroupDef().getEngGroup() : null,
															mfgBomRevOrig.getMbomRevDate(),
															mfgBomRevOrig.getExternalPlmNo(),

															mfgBomRevOrig.getUcfMbomRevVch1(),
															mfgBomRevOrig.getUcfMbomRevVch2(),
															mfgBomRevOrig.getUcfMbomRevVch3(),
															mfgBomRevOrig.getUcfMbomRevVch4(),
															mfgBomRevOrig.getUcfMbomRevVch5(),
															mfgBomRevOrig.getUcfMbomRevVch6(),
															mfgBomRevOrig.getUcfMbomRevVch7(),
															mfgBomRevOrig.getUcfMbomRevVch8(),
															mfgBomRevOrig.getUcfMbomRevVch9(),
															mfgBomRevOrig.getUcfMbomRevVch10(),
															mfgBomRevOrig.getUcfMbomRevVch11(),
															mfgBomRevOrig.getUcfMbomRevVch12(),
															mfgBomRevOrig.getUcfMbomRevVch13(),
															mfgBomRevOrig.getUcfMbomRevVch14(),
															mfgBomRevOrig.getUcfMbomRevVch15(),
															mfgBomRevOrig.getUcfMbomRevVch2551(),
															mfgBomRevOrig.getUcfMbomRevVch2552(),
															mfgBomRevOrig.getUcfMbomRevVch2553(),
															mfgBomRevOrig.getUcfMbomRevVch40001(),
															mfgBomRevOrig.getUcfMbomRevVch40002(),
															mfgBomRevOrig.getUcfMbomRevNum1(),
															mfgBomRevOrig.getUcfMbomRevNum2(),
															mfgBomRevOrig.getUcfMbomRevNum3(),
															mfgBomRevOrig.getUcfMbomRevNum4(),
															mfgBomRevOrig.getUcfMbomRevNum5(),
															mfgBomRevOrig.getUcfMbomRevDate1(),
															mfgBomRevOrig.getUcfMbomRevDate2(),
															mfgBomRevOrig.getUcfMbomRevDate3(),
															mfgBomRevOrig.getUcfMbomRevDate4(),
															mfgBomRevOrig.getUcfMbomRevDate5(),
															
															mfgBomRevOrig.getUcfMbomRevFlag1() != null ? mfgBomRevOrig.getUcfMbomRevFlag1().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag2() != null ? mfgBomRevOrig.getUcfMbomRevFlag2().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag3() != null ? mfgBomRevOrig.getUcfMbomRevFlag3().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag4() != null ? mfgBomRevOrig.getUcfMbomRevFlag4().toString() : null,
															mfgBomRevOrig.getUcfMbomRevFlag5() != null ? mfgBomRevOrig.getUcfMbomRevFlag5().toString() : null,
															
															mfgBomRevOrig.getSecurityGroup(),
															
															mfgBomRevOrig.getPhantomKitFlag() != null ? mfgBomRevOrig.getPhantomKitFlag().toString() : "N",
															
															mfgBomRevOrig.getBomId(),mfgBomRevOrig.getBomSubtype(),bom.getWorkFlow(),
															mfgBomRevOrig.getCreatedFromBomId(), bom.getObsoleteRecordFlag() ? "Y" : "N",
															mfgBomRevOrig.getSource(),
															null,null,null);
			
			// Runs right after the insert, so a revision created from a COMPLETE one receives its
			// components, tools and documents before the caller writes the incoming items.
			applyPriorTransformation(bom);
		}

		/**
		 * Stamps the id on the BOM, its lines, each item's parent BOM id and each security group;
		 * this must run before any of them is saved.
		 */
		protected void propagateBomId(Bom bom, String bomId) {
			bom.getBomId().setBomId(bomId);
			BomLine[] lines = bom.getBomLines();
			
			for (int i = 0; i < lines.length; i++) {
				lines[i].getBomLineId().setBomId(bomId);
			}
			
			BomItem[] bomItems = bom.getBomItems();
			
			for (int j = 0; j < bomItems.length; j++) {
				bomItems[j].getBomItemId().getParentBomId().setBomId(bomId);
			}
			
			BomSecurityGroup[] bomSecurityGroup = bom.getBomSecurityGroups();
			
			for (int i = 0; i < bomSecurityGroup.length; i++) {
				bomSecurityGroup[i].changeBomId(bomId);
			}
		}

		/**
		 * Returns a new header object on each call. A BOM without an id gets a new one and may
		 * cancel its prior revision; otherwise its id and created-from id are kept and propagated
		 * again. A missing BOM number is generated, the first item found for the build part is
		 * attached, location, program and project are created when missing, and security groups
		 * are joined into one string.
		 */
		protected MfgBomRevOrig checkAndCreateMfgBomRevProperties(Bom bom){
			
			MfgBomRevOrig mfgBomRev = new MfgBomRevOrig();			
			if (StringUtils.isEmpty(bom.getBomId().getBomId())) {
				checkAndCancelPriorBOM(bom,mfgBomRev);
			} else{
				
				mfgBomRev.setBomId(bom.getBomId().getBomId());
				mfgBomRev.setCreatedFromBomId(bom.getCreatedFromBomId());
				propagateBomId(bom, bom.getBomId().getBomId());
			}
			mfgBomRev.setBomSubtype(bom.getBomId().getBomSubtype());
			/**
			 * check if a Manufacturing BOM Number exists.
			 * if not then generate a new one
			 */
			if(StringUtils.isEmpty(bom.getBomId().getBomNo())){
				bom.getBomId().setBomNo(bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN"));
			}
			
			mfgBomRev.setBomNo(bom.getBomId().getBomNo());
			
			
			mfgBomRev.setMfgBomChg(bom.getBomId().getMfgBomChg());
			
			Item[] parts = partApplication.findItems(new ItemId[]{bom.getBomId().getPartId()});
			
			if (parts.length > 0) {
				ItemDescMasterAll item = (ItemDescMasterAll)parts[0];
				
				mfgBomRev.setItemDescMasterAll(item);				
			}
			
			// Method checkAndSetLocation is going to check for a provided work location in the Bom.
			// If the work location doesn't exist it's going to create it.
			checkAndSetLocation(bom, mfgBomRev);
			
			// Method checkAndSetProgram is going to check for a provided program in the Bom.
			// If the program doesn't exist it's going to create it.
			checkAndSetProgram(bom, mfgBomRev);
			
			// Method checkAndSetProject is going to check for a provided project in the Bom.
			// If the project doesn't exist it's going to create it.
			checkAndSetProject(bom, mfgBomRev);
			
			checkAndSetSecurityGroups(bom, mfgBomRev);
			
			return mfgBomRev;
			
		}

		protected void checkAndSetSecurityGroups(Bom bom,
				MfgBomRevOrig mfgBomRev) {
			// Sets the joined group string only when at least one group has a non-empty string.
			if(bom.getBomSecurityGroups() != null && bom.getBomSecurityGroups().length > 0){
				String securityGroupString = getBomSecurityGroupString(bom.getBomSecurityGroups());
				if (StringUtils.isNotEmpty(securityGroupString)) {
					mfgBomRev.setSecurityGroup(securityGroupString);
				}
			}
		}

		/**
		 * Method checkAndSetProject is going to check for a provided project in the Bom.
		 * If the project doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined project.
		 * @param mfgBomRev - save the created project
		 */
		protected void checkAndSetProject(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check if project is set in Bom
			if (StringUtils.isNotEmpty(bom.getProject())) {
				// Check for project existence/Create project that doesn't exist
				ProjectDef projectDef = (ProjectDef) projectApplication.checkExistanceAndCreateProject(new ProjectDef(bom.getProject()));
				// Save the project to mfgBomRev
				mfgBomRev.setProjectDef(projectDef);
			}
		}

		/**
		 * Method checkAndSetProgram is going to check for a provided program in the Bom.
		 * If the program doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined program.
		 * @param mfgBomRev - save the created program
		 */
		protected void checkAndSetProgram(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check if program is set in Bom and is neither "not applicable" nor "any".
			if (StringUtils.isNotEmpty(bom.getProgram()) && !Arrays.asList(new String[]{ProgramId.NOT_APPLICABLE.getValue(), ProgramId.ANY.getValue()}).contains(bom.getProgram())) {
				// Check for program existence/Create program that doesn't exist.
				ProgramDef programDef = (ProgramDef) programApplication.checkExistanceAndCreateProgram(new ProgramDef(bom.getProgram()));
				// Save the program to mfgBomRev
				mfgBomRev.setProgramDef(programDef);
			}
		}

		/**
		 * Method checkAndSetLocation is going to check for a provided work location in the Bom.
		 * If the work location doesn't exist it's going to create it.
		 * 
		 * @param bom - used to retrieve the defined work location.
		 * @param mfgBomRev - save the created work location
		 */
		protected void checkAndSetLocation(Bom bom, MfgBomRevOrig mfgBomRev) {
			// Check is work location is defined in Bom.
			if (StringUtils.isNotEmpty(bom.getBomId().getWorkLoc())) {
				// Check for work location existence/Create work location that doesn't exist
				Location workLocDefinition = workLocationApplication.checkExistanceAndCreateLocation(new LocationImpl(bom.getBomId().getWorkLoc(), null, null));
				// Save the workLoc to mfgBomRev.
				mfgBomRev.setWorkLocDef((WorkLocDef) workLocDefinition.getWorkLocationObject());
				// The location id is kept on the BOM because link resets and matching-BOM lookups
				// use getWorkLocId.
				bom.setWorkLocId(mfgBomRev.getWorkLocDef().getLocationId());
			}
		}

	/**
	 * Gives a new BOM a fresh sequence id and propagates it. If an earlier revision exists, its
	 * latest chain revision, or the earlier revision itself when none is found, must have an
	 * earlier revision date. That revision is cancelled unless Complete or CANCEL and recorded as
	 * created-from, and plan build items are upgraded to the new item.
	 */
	protected void checkAndCancelPriorBOM(Bom bom, MfgBomRevOrig mfgBomRev) {
		
		mfgBomRev.setBomId(soluminaSequence.nextStringValue());
		propagateBomId(bom, mfgBomRev.getBomId());
		
		//Mapped Attributes Of PRIOR Mfg Bom Revision
		String createdFromBomId = null;
		String latestCreatedFromBomId = null;
		String createdFromBomStatus = null;
		String latestCreatedFromStatus = null;
		Date createdFromMbomRevDate = null;
		Date latestCreatedFromMbomRevDate = null;
		Date mbomRevDate = bom.getMbomRevDate();
		String createdFromItemId = null;
		String latestCreatedFromItemId = null;
		String createdFromBomType = null;
		String latestCreatedFromBomType = null;
		String createdFromBomSubype = null;
		String latestCreatedFromBomSubype = null;
		String createdFromLocationId = null;
		String latestCreatedFromLocationId = null;
		String createdFromProgram = null;
		String latestCreatedFromProgram = null;
		
		MfgBomRev mfgBomRev1 = bomApplicationDao.selectMBomRevision(bom.getBomId(), globalConfiguration.getLocationMBomLinkParamValue());
		if (mfgBomRev1 != null) {
			
			//Get Prior Bom Id Buildpart attributes.
			createdFromBomId = mfgBomRev1.getBomId();
			createdFromBomStatus = mfgBomRev1.getMfgBomStatus();
			createdFromMbomRevDate = mfgBomRev1.getMbomRevDate();
			createdFromItemId = mfgBomRev1.getItemId();
			createdFromBomType = mfgBomRev1.getBomType();
			createdFromBomSubype = mfgBomRev1.getBomSubtype();
			createdFromLocationId = (mfgBomRev1.getWorkLocDef() != null) ?
				mfgBomRev1.getWorkLocDef().getLocationId() : null;
			createdFromProgram = (mfgBomRev1.getProgramDef() != null) ?
				mfgBomRev1.getProgramDef().getProgram() : null;
			
			//Get Latest Bom Id Buildpart attributes.
			Map<String, Object> latestBomRevInfo = null;
			try {
				// An empty result is logged and handled by the fallback below.
				latestBomRevInfo = fndBomDao.selectLatestBomRevInfo(mfgBomRev1.getBomId());
				latestCreatedFromBomId =  (String)latestBomRevInfo.get("BOM_ID");
				latestCreatedFromStatus = (String)latestBomRevInfo.get("MFG_BOM_STATUS");
				latestCreatedFromMbomRevDate = (Date)latestBomRevInfo.get("MBOM_REV_DATE");
				latestCreatedFromItemId = (String)latestBomRevInfo.get("ITEM_ID");
				latestCreatedFromBomType = (String)latestBomRevInfo.get("BOM_TYPE");
				latestCreatedFromBomSubype = (String)latestBomRevInfo.get("BOM_SUBTYPE");
				latestCreatedFromLocationId = (String)latestBomRevInfo.get("LOCATION_ID");
				latestCreatedFromProgram = (String)latestBomRevInfo.get("PROGRAM");
		
			} catch (EmptyResultDataAccessException ex) {
				logger.error("Error message", ex);
			}
			
			//If no latest revision info was found,
			//then assign PRIOR BOM details in to LATEST BOM variables.
			if (latestBomRevInfo == null) {
				latestCreatedFromBomId = createdFromBomId;
				latestCreatedFromStatus = createdFromBomStatus;
				latestCreatedFromMbomRevDate = createdFromMbomRevDate;
				latestCreatedFromItemId = createdFromItemId;
				latestCreatedFromBomType = createdFromBomType;
				latestCreatedFromBomSubype = createdFromBomSubype;
				latestCreatedFromLocationId = createdFromLocationId;
				latestCreatedFromProgram = createdFromProgram;
			}
			
			//Compare MBOM Revision Date of Input Bom with Latest Bom.
			if (mbomRevDate.compareTo(latestCreatedFromMbomRevDate) <= 0) {
				message.raiseError("MFI_C644EECF17F14A1C9F5A9338919B203A");
			}

			//Cancel operations are applicable only when previous BOM
			//revision having a status other than Complete or CANCEL
			if (!StringUtils.equalsIgnoreCase(latestCreatedFromStatus,"Complete")
					&& !StringUtils.equalsIgnoreCase(latestCreatedFromStatus,"CANCEL")) {

				fndBom.cancelPriorBOM(latestCreatedFromBomId,
							latestCreatedFromItemId,
							latestCreatedFromBomType,
							latestCreatedFromBomSubype,
							latestCreatedFromLocationId,
							bom.getItemId(),
							latestCreatedFromProgram);
			}
			

			// Set on both the header object and the BOM, so later steps such as
			// applyPriorTransformation see it.
			mfgBomRev.setCreatedFromBomId(latestCreatedFromBomId);
			bom.changeCreatedFromBomId(mfgBomRev.getCreatedFromBomId());			
			fndBom.updateAllPlanBuildItemForBOMUpgrade(null, bom.getItemId(), latestCreatedFromBomId, latestCreatedFromItemId);
		}
	
	}

	/**
	 * Joins non-empty group strings with commas; returns null, not an empty string, when none is
	 * set. Example: A, empty, B gives A,B.
	 */
	public String getBomSecurityGroupString(BomSecurityGroup[] bomSecurityGroups){
		String partSecurityGroup = null;
		for (int i = 0; i < bomSecurityGroups.length; i++) {
			if (!StringUtils.isEmpty(bomSecurityGroups[i].getSecurityGroupString())) {
				if (partSecurityGroup == null)
					partSecurityGroup = bomSecurityGroups[i].getSecurityGroupString();
				else
					partSecurityGroup = partSecurityGroup + "," + bomSecurityGroups[i].getSecurityGroupString();
			}
		}
		return partSecurityGroup;
	}

	/**
	 * Saves each line; the line ids were stamped by propagateBomId.
	 */
	protected void insertMBomLines(Bom bom) throws SoluminaApplicationException {
		BomLine[] lines = bom.getBomLines();
		for (int i = 0; i < lines.length; i++) {
			bomApplicationDao.saveMBomLine(lines[i]);
		}
	}

	/**
	 * Loads the build part's groups first, since that may replace the BOM's group list. Then
	 * deletes stored groups, saves each current one, and writes a group string to the revision and
	 * its Orig row: the part's string when it has one, otherwise the joined BOM groups.
	 */
	protected void insertMBomSecurityGroups(Bom bom) throws SoluminaApplicationException {
		String bomSecurityGroups = loadBuildPartSecurityGroups(bom);
		bomApplicationDao.deleteAllMBomSecurityGroupsForBomId(bom.getBomId().getBomId());
		
		BomSecurityGroup[] securityGroups = bom.getBomSecurityGroups();
		String partSecurityGroup = getBomSecurityGroupString(securityGroups);
		
		for (int i = 0; i < securityGroups.length; i++) {
			bomApplicationDao.saveMBomSecurityGroup(securityGroups[i]);
		}
		
		if (bomSecurityGroups == null){
			 bomApplicationDao.updateMBomSecurityGroups(bom, partSecurityGroup);
			 bomApplicationDao.updateMBomSecurityGroupsOrig(bom,partSecurityGroup);
		}
		else {
			 bomApplicationDao.updateMBomSecurityGroups(bom, bomSecurityGroups);
			 bomApplicationDao.updateMBomSecurityGroupsOrig(bom, bomSecurityGroups);
		}		
	}

	/**
	 * When the BOM's SECURITY_GROUPS user field differs from the part's comma list, the BOM's
	 * groups are replaced by one group per part entry, keyed by the BOM id. When they differ and
	 * the part has no groups, the list becomes empty. Example: part G1,G2 and an empty field give
	 * two groups, G1 and G2.
	 */
	protected String loadBuildPartSecurityGroups(Bom bom) {
		String partSecurityGroups = bomApplicationDao.selectPartSecurityGroup(bom.getBomId().getPartId());
		if (!SoluminaUtils.stringEquals((String)bom.getUserField("SECURITY_GROUPS"), partSecurityGroups)) {
			MfgBomRevSecGrp bomSecurityGroup;
			bom.changeBomSecurityGroups(new ArrayList<BomSecurityGroup>());
			String[] securityGroup = StringUtils.split(partSecurityGroups,",");
			if (securityGroup != null && securityGroup.length >= 1) {
				for (int i = 0; i < securityGroup.length; i++) {
					bomSecurityGroup = new MfgBomRevSecGrp();
					MfgBomRevSecGrpId id = new MfgBomRevSecGrpId(bom.getBomId().getBomId(), securityGroup[i]);
					bomSecurityGroup.setId(id);
					
					bomSecurityGroup.changeBomId(bom.getBomId().getBomId());
					
					bom.addBomSecurityGroupToBom(bomSecurityGroup);
				}
			}
		}	
		return partSecurityGroups;
	}

	/**
	 * Two passes. The first deletes every item marked Delete: configs, then the row, in tool or
	 * component tables by item type. The second updates Change items, deletes and reinserts
	 * Replace items (no delete when BOM_EXISTS is N), inserts Add items, and for items without an
	 * action only resaves ref des of non-tools.
	 */
	protected void insertMBomItems(Bom bom) throws SoluminaApplicationException {
		BomItem[] itemDeleteIterArray = bom.getBomItems();
		for (int i = 0; i < itemDeleteIterArray.length; i++) {
			String itemAction = (String)itemDeleteIterArray[i].getUserField("ACTION_CODE");
			String itemType = itemDeleteIterArray[i].getItemType();
			if (StringUtils.isNotEmpty(itemAction) && StringUtils.equalsIgnoreCase(itemAction, "Delete")) {
				if (StringUtils.equalsIgnoreCase(itemType,"TOOL")) {
					bomApplicationDao.deleteMBomToolAllConfig(itemDeleteIterArray[i].getBomItemId());
					bomApplicationDao.deleteMBomToolItem(itemDeleteIterArray[i].getBomItemId());
				} else {
					bomApplicationDao.deleteMBomCompAllConfig(itemDeleteIterArray[i].getBomItemId());
					bomApplicationDao.deleteMBomItem(itemDeleteIterArray[i].getBomItemId());
				}
			}
		}
		
		
		for (int i = 0; i < itemDeleteIterArray.length; i++) {
			String itemAction = (String)itemDeleteIterArray[i].getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(itemAction)) {
				if (StringUtils.equalsIgnoreCase(itemAction, "Change")) {
					updateMBomItem(itemDeleteIterArray[i]);
				} else if (StringUtils.equalsIgnoreCase(itemAction, "Replace")){
					if (!SoluminaUtils.stringEquals((String)bom.getUserField("BOM_EXISTS"), "N")) {
						String itemType = itemDeleteIterArray[i].getItemType();
						if (StringUtils.equalsIgnoreCase(itemType,"TOOL")) {
							bomApplicationDao.deleteMBomToolAllConfig(itemDeleteIterArray[i].getBomItemId());
							bomApplicationDao.deleteMBomToolItem(itemDeleteIterArray[i].getBomItemId());
						} else {
							bomApplicationDao.deleteMBomCompAllConfig(itemDeleteIterArray[i].getBomItemId());
							bomApplicationDao.deleteMBomItem(itemDeleteIterArray[i].getBomItemId());
						}
					}
					insertMBomItem(itemDeleteIterArray[i], bom);
				} else if (StringUtils.equalsIgnoreCase(itemAction, "Add")){
					insertMBomItem(itemDeleteIterArray[i], bom);
				}
			} else {
				//No action code: only the reference designators of non-tool items are saved
				if (!StringUtils.equalsIgnoreCase(itemDeleteIterArray[i].getItemType(),"TOOL")) {
					saveMbomItemRefDesignators(itemDeleteIterArray[i]);
				}
			}
		}
	}

	/**
	 * Fills a missing comp id and parent item id, checks the quantity against its UOM, records the
	 * component's latest BOM, and clears a phantom kit flag that has no component BOM. Then writes
	 * a TOOL or PART row with its configurations, plus ref des for parts; any other item type
	 * writes nothing.
	 */
	protected void insertMBomItem(BomItem bomItem, Bom bom) throws SoluminaApplicationException {
		if (StringUtils.isEmpty(bomItem.getBomItemId().getBomCompId())) {
			bomItem.getBomItemId().setBomCompId(soluminaSequence.nextStringValue());
		}
		if (StringUtils.isEmpty(bomItem.getParentItemId())) {
			bomItem.changeParentItemId(selectItemId(bomItem.getBomItemId().getParentBomId().getPartId(), "BomItem"));
		}	
		
		String itemId = selectItemId(bomItem.getBomItemId().getPartId(), bomItem.getBomItemId().getPartId().getItemRevision());
		// Matching here passes Y for both link parameters instead of the global configuration
		// values.
		Map<String, Object> compBomMap =  fndBomDao.getMatchingBomDetail(itemId, 
				bom.getBomId().getBomType(), 
				bom.getBomId().getBomSubtype(), 
				bom.getWorkLocId(), 
				false, 
				null, 
				bom.getProgram(), 
				"Y","Y");
		String latestComponentBomId = "";
		Number quantity = bomItem.getQuantity();
		// Requires the item's UOM to exist; setBomItemProperty creates it earlier in saveMBom.
		UomDef uomDef = partApplicationDao.findUom(bomItem.getItemUom());
		Number decimalDigits = uomDef.getDecimalPlaces();
		String format = uomDef.getFormat();
		String tempQuantityStr = dataCollection.rightPadZeroAsPerUOMPrecision(quantity.toString(), decimalDigits);
		operationDataCollection.validateDCNumberDecimalFormat(decimalDigits, format, tempQuantityStr);	
		// An empty result leaves latestComponentBomId empty, which the phantom check below acts
		// on.
		if (!compBomMap.isEmpty()) {
			latestComponentBomId = (String)compBomMap.get("BOM_ID");
			bomItem.setLatestComponentBomId(latestComponentBomId);
		}
	
		changePhantomKitFlagValue(bomItem, latestComponentBomId);
		
		if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"TOOL")) {
			bomApplicationDao.insertMBomToolItem(bomItem);
			saveMbomToolConfigurations(bomItem);
		} else if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"PART")) {
			bomApplicationDao.insertMBomItem(bomItem);
			saveMbomItemRefDesignators(bomItem);
			saveMbomItemConfigurations(bomItem);
		}
	}

	/**
	 * A TRUE phantom kit flag is reset to FALSE when the component has no BOM of its own; FALSE
	 * and null are left alone.
	 */
	protected void changePhantomKitFlagValue(BomItem bomItem, String latestComponentBomId) {
		if (bomItem.getPhantomKitFlag() != null &&
				StringUtils.isEmpty(latestComponentBomId) &&
				bomItem.getPhantomKitFlag().equals(Boolean.TRUE)) {
			bomItem.setPhantomKitFlag(Boolean.FALSE);
		}
	}

	/**
	 * Tools update their row only; other items also have their ref des resaved.
	 */
	protected void updateMBomItem(BomItem bomItem) throws SoluminaApplicationException {
		if (StringUtils.equalsIgnoreCase(bomItem.getItemType(),"TOOL")) {
			bomApplicationDao.updateMBomToolItem(bomItem);
		} else {
			bomApplicationDao.updateMBomItem(bomItem);
			saveMbomItemRefDesignators(bomItem);
		}
	}

	/**
	 * Deletes all the item's ref des rows, then inserts those marked Add or Replace and sends
	 * Change rows to the update call; Delete or no action leaves them removed. A non-Delete
	 * designator on a phantom kit item raises an error. After each insert or update, the item
	 * quantity is raised to the stored sum if lower.
	 */
	protected void saveMbomItemRefDesignators(BomItem bomItem) throws SoluminaApplicationException {
		bomApplicationDao.deleteAllMbomItemRefDes(bomItem.getBomItemId());
		BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItem.getBomItemRefDes();
		for (int i = 0; i < bomItemReferenceDesignatorArray.length; i++) {
			String refDesAction = (String)bomItemReferenceDesignatorArray[i].getUserField("ACTION_CODE");
			if (refDesAction != null) {
				if (!StringUtils.equalsIgnoreCase(refDesAction, "Delete")){
					if (Boolean.TRUE.equals(bomItem.getPhantomKitFlag()))
						message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
				}
				if (StringUtils.equalsIgnoreCase(refDesAction,"Add")) {
					bomApplicationDao.insertReferenceDesignator(bomItem, bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Change")) {
					bomApplicationDao.updateBomItemReferenceDesignator(bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Replace")) {
					bomApplicationDao.insertReferenceDesignator(bomItem, bomItemReferenceDesignatorArray[i]);
					adjustItemQtyAfterRefDesInsertOrUpdate(bomItem);
				} else if (StringUtils.equalsIgnoreCase(refDesAction,"Delete")) {
					//Nothing to do: all reference designators were already deleted above
				}
			}
		}
	
	}

	protected void adjustItemQtyAfterRefDesInsertOrUpdate(BomItem bomItem) {
		// The stored sum goes through doubleValue, so it carries double precision. The quantity is
		// raised and saved when below it, never lowered. Example: qty 1 and a stored sum of 3 give
		// qty 3.
		BigDecimal refDesQtySum = BigDecimal.valueOf(bomApplicationDao.selectReferenceDesignatorQuantitySum(bomItem.getBomItemId().getParentBomId().getBomId(), bomItem.getBomItemId().getBomCompId()).doubleValue());

		//Only raise the item quantity when the reference designators need more than it holds
		if (refDesQtySum != null && bomItem.getQuantity().compareTo(refDesQtySum) < 0){
			bomItem.changeQuantity(refDesQtySum);
			bomApplicationDao.updateMBomItem(bomItem);
		}
	}

	/**
	 * A null id raises the BOM or BOM-item error according to objectType (case ignored); any other
	 * objectType returns null without an error.
	 */
	protected String selectItemId(ItemId partId, String objectType) throws SoluminaApplicationException {
		String itemId = bomApplicationDao.selectItemId(partId.getItemNumber(), partId.getItemRevision());
		if (itemId == null && "Bom".equalsIgnoreCase(objectType)) {
			message.raiseBISError("MFI_485BBC902E3A421BBD39B5A13DB58CE1",
					partId.getItemNumber(),
					partId.getItemRevision());
		} else if (itemId == null && "BomItem".equalsIgnoreCase(objectType)) {
			message.raiseBISError("MFI_F79FEDB893F74E679140967E32B5E466",
					partId.getItemNumber(),
					partId.getItemRevision());
		}
		return itemId;
	}

	/**
	 * Deletes the revision through fndBom by part number, revision, change and BOM id.
	 */
	public void deleteRevision(Bom bom) throws Exception {
		fndBom.deleteRevisionFromBIS(
				bom.getBomId().getPartId().getItemNumber(),
				bom.getBomId().getPartId().getItemRevision(), 
				bom.getBomId().getMfgBomChg(), 
				bom.getBomId().getBomId());
	}

	/**
	 * Inserts a revision for the build part with the BOM's change and comments and no BOM id.
	 */
	public void createBomRevision(Bom bom) throws SoluminaException {		
		fndBom.insertRevision(
				bom.getBomId().getPartId().getItemNumber(), 
				bom.getBomId().getPartId().getItemRevision(), 
				bom.getBomId().getMfgBomChg(), 
				null, 
				bom.getComments());
	}	

	/**
	 * Validates each BOM header, its documents, child BOMs and items. With stopAtFirstError the
	 * first failure throws; otherwise all collected Errors throw together after the loop. Returns
	 * an empty list when nothing throws.
	 */
	protected List validateBoms(Bom[] boms, boolean stopAtFirstError) throws ValidationException {
		List errorList = new ArrayList();
		List messageList = new ArrayList();
		for (int i = 0; i < boms.length; i++) {
			final Errors e = new BindException(boms[i], "Bom[" + boms[i].getBomId() + "]");
			validateBom(boms, stopAtFirstError, errorList, i, e);
			List bomRelatedDocuments = boms[i].getBomRelatedDocuments();
			if (bomRelatedDocuments != null && !bomRelatedDocuments.isEmpty()){
				multimediaObjectApplication.validateMultimediaObject((MultimediaObject[])bomRelatedDocuments.toArray(new MultimediaObject[bomRelatedDocuments.size()]), stopAtFirstError, errorList);
			}
			validateBomSubassembly(boms, stopAtFirstError, errorList, i, e);
			// Collects the designator names of all this BOM's items.
			Set allRefDesSet = new HashSet();
			BomItem[] bomItermArray = boms[i].getBomItems();
			String bomPartNo = boms[i].getBomId().getPartId().getItemNumber();
			String bomPartRev = boms[i].getBomId().getPartId().getItemRevision();
			for (int j = 0; j < bomItermArray.length; j++) {
				validateBomItems(stopAtFirstError, errorList, allRefDesSet,bomItermArray, bomPartNo, bomPartRev, j);
			}
		}
		if (errorList.size() > 0) {
			throw new ValidationException((Errors[])errorList.toArray(new Errors[errorList.size()]));
		} 
		return messageList;
	}

	/**
	 * Validates the BOM at the given index of the array
	 *
	 * @param boms
	 * @param stopAtFirstError
	 * @param errorList
	 * @param i
	 * @param e
	 */
	protected void validateBom(Bom[] boms, boolean stopAtFirstError, List errorList, int i, Errors e) {
		String actionCode = (String) boms[i].getUserField("ACTION_CODE");
		// Checks run in this order: EBOM replace, subtype existence, default workflow, referenced
		// replace, default status, effectivity, then the header validator.
		raiseErrorForEBomWithReplaceActionCode(boms[i].getBomType(), actionCode);
		BomId bomId = boms[i].getBomId();
		bomApplicationDao.selectItemId(bomId.getPartId().getItemNumber(), bomId.getPartId().getItemRevision());
		if (!documentTypeDao.selectDocumentSubTypeExists(boms[i].getBomType(), boms[i].getBomId().getBomSubtype())) {
			message.raiseBISError("MFI_18B20626E621488292208559E3189ADF", boms[i].getBomId().getBomSubtype());
		}
		// More or fewer than one workflow row raises an error. The workflow must be set first,
		// because the plan type lookup below is keyed on it.
		try {
			String defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow(boms[i].getBomType(), boms[i].getBomId().getBomSubtype());
			boms[i].changeWorkFlow(defaultWorkFlow);
		} catch (IncorrectResultSizeDataAccessException ex) {
			message.raiseBISError("MFI_7B9538E342D94E22895CCCAA86E1DC2E", boms[i].getBomType(), boms[i].getBomId().getBomSubtype());
		}
		// When replacing a COMPLETE BOM, an IN PROCESS incoming status is refused.
		// IS_BOM_REFERENCED is recorded for saveMBoms: true when a plan links the BOM explicitly,
		// an order or parent BOM uses it, or a plan authors its components.
		if (StringUtils.equalsIgnoreCase(actionCode, "Replace") && SoluminaUtils.stringEquals(boms[i].getManufacturingBomStatus(), "COMPLETE")) {
			if (StringUtils.equalsIgnoreCase((String) boms[i].getUserField("INCOMING_STATUS"), "IN PROCESS")) {
				message.raiseBISError("MFI_FF5B9BB05A8742728964E125F158C527");
			}
			boolean isExplicitBomLinked = fndBomDao.selectPlanUsingMbomExists(bomId.getBomId(), true);
			boolean isBomReferenced = false;
			if (isExplicitBomLinked || isBomReferencedOtherThenPlan(boms[i].getBomId().getBomNo(), boms[i].getItemId(), boms[i].getBomId()
					.getMfgBomChg(), boms[i].getBomId().getBomType(), boms[i].getBomId().getBomId()) || fndBomDao.isBomComponentsAuthoredInPlan(bomId.getBomId())) {
				isBomReferenced = true;
			}
			boms[i].setUserField("IS_BOM_REFERENCED", isBomReferenced);
			// A referenced BOM can be replaced only as Obsolete, or when its obsolete flag is
			// already something other than N.
			if (!StringUtils.equalsIgnoreCase((String) boms[i].getUserField("INCOMING_STATUS"), "Obsolete") && isBomReferenced
					&& fndBomDao.selectMBomObsoleteRecordFlag(boms[i].getBomId().getBomId()).equalsIgnoreCase("N")) {
				message.raiseBISError("MFI_E9CB8E0A3973403794C0ECC0D4C050AD");
			}
		}
		// Default the status from the plan type's queue when none is set
		try {
			// Example: an empty status takes the queue type of the plan type's task type, so the
			// BOM starts with that queue type as its status.
			if (StringUtils.isEmpty(boms[i].getManufacturingBomStatus())) {
				Map planTypeInformation = planDao.selectPlanTypeInformation(boms[i].getBomType(), boms[i].getBomId().getBomSubtype(), boms[i]
						.getWorkFlow());
				String taskType = (String) planTypeInformation.get("TASK_TYPE");
				String queueType = queue.selectQueueType(taskType, taskType);
				boms[i].changeManufacturingBomStatus(queueType);
			}
		} catch (EmptyResultDataAccessException ex) {
			/*
			 * No plan type information for the given bomType &
			 * subType; the status is left as it is
			 */
		}
		try {
			// Effectivity problems are added to the Errors instead of thrown, so they follow the
			// stopAtFirstError rule below.
			checkMBomRevEffectivities(boms[i].getBomEffs());
		} catch (Exception ex) {
			e.rejectValue("", "", ex.getMessage());
		}
		// The header validator runs unless an earlier error exists and the run stops at the first
		// error.
		if (!e.hasErrors() || !stopAtFirstError) {
			bomValidator.validate(boms[i], e);
		}
		if (e.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(e);
			}
			errorList.add(e);
		}
	}

	/**
	 * Referenced when a work order uses the BOM, another BOM has it as a child, or, for type PLIST
	 * only, an inspection order uses its number and change. A missing type is read from the stored
	 * revision first.
	 */
	public boolean isBomReferencedOtherThenPlan(String bomNumber, String itemId, String manufacturingBomChange, String bomType, String bomId) {
		boolean isBomReferenced = false;
		if (StringUtils.isEmpty(bomType)) {
			bomType = bomDao.selectMBomRevisionBomType(bomId);
		}
		boolean inspectionOrderExists = false;
		if (StringUtils.equalsIgnoreCase(bomType, "PLIST")) {
			inspectionOrderExists = bomDao.selectInspectionOrderUsingMbomExists(bomNumber, manufacturingBomChange);
		}
		boolean workOrderExists = bomDao.selectWorkOrderUsingMbomExists(bomId);
		boolean isBomAsComponentExists = bomDao.isReferredAsChildBom(bomId);
		if (inspectionOrderExists || workOrderExists || isBomAsComponentExists) {
			isBomReferenced = true;
		}
		return isBomReferenced;
	}

	/**
	 * Validate BomItems
	 *
	 * @param stopAtFirstError
	 * @param errorList
	 * @param allRefDesSet
	 * @param bomItermArray
	 * @param bomPartNo
	 * @param bomPartRev
	 * @param j
	 */
	protected void validateBomItems(boolean stopAtFirstError, List errorList, Set allRefDesSet, BomItem[] bomItermArray, String bomPartNo,
			String bomPartRev, int j) {
		// Errors from the same-part check and from the item validator share ie, which the
		// effectivity step then reports.
		String compPartNo = bomItermArray[j].getBomItemId().getPartId().getItemNumber();
		String compPartRev = bomItermArray[j].getBomItemId().getPartId().getItemRevision();
		Errors ie = new BindException(bomItermArray[j], "BomItem[partId=" + bomItermArray[j].getBomItemId().getPartId() + ",parentBomId="
				+ bomItermArray[j].getBomItemId().getParentBomId() + "]");
		String itemType = bomItermArray[j].getItemType();
		// The item type must be PART or TOOL, case ignored.
		raiseErrorForCompPartItemTypeOtherThanPartTool(itemType);
		checkCompPartIsSameAsBuildPart(bomPartNo, compPartNo, bomPartRev, compPartRev, ie, errorList, stopAtFirstError);
		bomItemValidator.validate(bomItermArray[j], ie);
		BomItem bomItem = bomItermArray[j];
		validateEffectivityAndAddOrThrowErrorIfExist(stopAtFirstError, errorList, ie, bomItem);
		BomItemReferenceDesignator[] bomItemReferenceDesignatorArray = bomItermArray[j].getBomItemRefDes();
		validateBomItemRefDesAndAddOrThrowErrorIfExist(stopAtFirstError, errorList, allRefDesSet, bomItemReferenceDesignatorArray);
		// Alternates are checked last and raise errors directly rather than through Errors.
		validateBomItemAlternates(bomItermArray, bomPartNo, j, compPartNo, compPartRev);
	}

	protected void validateBomItemRefDesAndAddOrThrowErrorIfExist(boolean stopAtFirstError, List errorList, Set allRefDesSet,
			BomItemReferenceDesignator[] bomItemReferenceDesignatorArray) {
		// Each designator gets its own Errors; its name is added to allRefDesSet whether or not it
		// passes.
		for (int h = 0; h < bomItemReferenceDesignatorArray.length; h++) {
			Errors rde = new BindException(bomItemReferenceDesignatorArray[h], "BomItemReferenceDesignator["
					+ bomItemReferenceDesignatorArray[h].getBomItemRefDesId() + "]");
			bomItemRefDesValidator.validate(bomItemReferenceDesignatorArray[h], rde);
			// Collect allRefDes
			allRefDesSet.add(bomItemReferenceDesignatorArray[h].getBomItemRefDesId().getRefDes());
			if (rde.hasErrors()) {
				if (stopAtFirstError) {
					throw new ValidationException(rde);
				}
				errorList.add(rde);
			}
		}
	}

	protected void validateEffectivityAndAddOrThrowErrorIfExist(boolean stopAtFirstError, List errorList, Errors ie, BomItem bomItem) {
		// Any exception from the effectivity check becomes a field error carrying its message.
		try {
			checkMBomItemEffectivity(bomItem);
		} catch (Exception ex) {
			ie.rejectValue("", "", ex.getMessage());
		}
		if (ie.hasErrors()) {
			if (stopAtFirstError) {
				throw new ValidationException(ie);
			}
			errorList.add(ie);
		}
	}

	/*
	 * Component parts must be of item type PART or TOOL
	 */
	protected void raiseErrorForCompPartItemTypeOtherThanPartTool(String itemType) {
		if (!StringUtils.equalsIgnoreCase(itemType, "PART") && !StringUtils.equalsIgnoreCase(itemType, "TOOL")) {
			message.raiseBISError("MFI_D8D125A2DF0944DB93C19C8356B8E25F");
		}
	}

	/**
	 * Each alternate must pass the length check, have both a number and a revision, and differ by
	 * number (case ignored) from the build part and the component. When its item already exists,
	 * it must have the same stored stock UOM and must not be a standard part.
	 */
	protected void validateBomItemAlternates(BomItem[] bomItermArray, String bomPartNo, int j, String compPartNo, String compPartRev) {
		for (Iterator it = bomItermArray[j].getBomItemAlternates().iterator(); it.hasNext();) {
			/*
			 * Additional Validation for alternate component parts
			 * With same Stock UOM and standard part flag not set
			 */
			MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig = (MfgBomCompAltXrfOrig) it.next();
			validateBomItemAlternateDataLengths(mfgBomCompAltXrefOrig);
			String compAltItemNo = mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemNumber();
			String compAltItemRev = mfgBomCompAltXrefOrig.getAlternateItem().getItemID().getItemRevision();
			if (StringUtils.isEmpty(compAltItemNo) || StringUtils.isEmpty(compAltItemRev)) {
				message.raiseBISError("MFI_58C45ECE0CD6408B8345442B6A3D07B9", compPartNo, compPartRev);
			}
			if (compAltItemNo.equalsIgnoreCase(bomPartNo) || compAltItemNo.equalsIgnoreCase(compPartNo)) {
				message.raiseBISError("MFI_1E90062A06864C33849E125974147829", compAltItemNo);
			}
			ItemDescMasterAll existingAlternatePart = (ItemDescMasterAll) partApplicationDao
					.selectItemInfo(mfgBomCompAltXrefOrig.getAlternateItem().getItemID());
			if (existingAlternatePart != null) {
				if (!SoluminaUtils.stringEquals(existingAlternatePart.getItemDetail().getStockUom(), mfgBomCompAltXrefOrig.getAlternateItem()
						.getItemDetail().getStockUom())) {
					message.raiseBISError("MFI_E5A0591CC14941C0B43BBE5C7630A27A", compPartNo, compPartRev, compAltItemNo, compAltItemRev);
				}
				if (existingAlternatePart.getStandardPartFlag()) {
					message.raiseBISError("MFI_584C140635F04572B643A7FE340AF93D", compAltItemNo, compAltItemRev);
				}
			}
		}
	}

	protected void validateBomItemAlternateDataLengths(MfgBomCompAltXrfOrig mfgBomCompAltXrefOrig) {
		// Throws at once on any length failure, whatever stopAtFirstError is.
		Errors errors = new BindException(mfgBomCompAltXrefOrig, "MfgBomCompAltXrfOrig[" + mfgBomCompAltXrefOrig.getId() + "]");
		List fields = new ArrayList<StringField>();
		fields.add(new StringField("unitType", "UNIT_TYPE", mfgBomCompAltXrefOrig.getUnitType()));
		fields.add(new StringField("effFrom", "EFF_FROM", mfgBomCompAltXrefOrig.getEffFrom()));
		fields.add(new StringField("effThru", "EFF_THRU", mfgBomCompAltXrefOrig.getEffThru()));
		fields.add(new StringField("ucfMbomCompAltVch1", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch1()));
		fields.add(new StringField("ucfMbomCompAltVch2", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2()));
		fields.add(new StringField("ucfMbomCompAltVch3", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch3()));
		fields.add(new StringField("ucfMbomCompAltVch4", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch4()));
		fields.add(new StringField("ucfMbomCompAltVch5", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch5()));
		fields.add(new StringField("ucfMbomCompAltVch6", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch6()));
		fields.add(new StringField("ucfMbomCompAltVch7", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch7()));
		fields.add(new StringField("ucfMbomCompAltVch8", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch8()));
		fields.add(new StringField("ucfMbomCompAltVch9", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch9()));
		fields.add(new StringField("ucfMbomCompAltVch10", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch10()));
		fields.add(new StringField("ucfMbomCompAltVch11", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch11()));
		fields.add(new StringField("ucfMbomCompAltVch12", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch12()));
		fields.add(new StringField("ucfMbomCompAltVch13", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch13()));
		fields.add(new StringField("ucfMbomCompAltVch14", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch14()));
		fields.add(new StringField("ucfMbomCompAltVch15", "UCF_MBOM_COMP_ALT_VCH1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch15()));
		fields.add(new StringField("ucfMbomCompAltVch2551", "UCF_MBOM_COMP_ALT_VCH255_1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2551()));
		fields.add(new StringField("ucfMbomCompAltVch2552", "UCF_MBOM_COMP_ALT_VCH255_2", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2552()));
		fields.add(new StringField("ucfMbomCompAltVch2553", "UCF_MBOM_COMP_ALT_VCH255_3", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch2553()));
		fields.add(new StringField("ucfMbomCompAltVch40001", "UCF_MBOM_COMP_ALT_VCH4000_1", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch40001()));
		fields.add(new StringField("ucfMbomCompAltVch40002", "UCF_MBOM_COMP_ALT_VCH4000_2", mfgBomCompAltXrefOrig.getUcfMbomCompAltVch40002()));

		dataLengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
		if (errors.hasErrors()) {
			throw new ValidationException(errors);
		}
	}

	protected void validateBomSubassembly(Bom[] boms, boolean stopAtFirstError, List errorList, int i, Errors e) {
		/*
		 * Start - Validation for Subassembly
		 */
		if (!e.hasErrors() || !stopAtFirstError) {
			// Runs unless the parent already has errors and the run stops at the first; each child
			// gets its own Errors and only the header validator.
			if (boms[i].getChildBoms() != null && boms[i].getChildBoms().length > 0) {
				Bom[] subassemblyBomArray = boms[i].getChildBoms();
				for (int k = 0; k < subassemblyBomArray.length; k++) {
					Bom subassemblyBom = subassemblyBomArray[k];
					Errors e2 = new BindException(subassemblyBom, "Bom[" + subassemblyBom.getBomId() + "]");
					bomValidator.validate(subassemblyBom, e2);
					if (e2.hasErrors()) {
						if (stopAtFirstError) {
							throw new ValidationException(e2);
						}
						errorList.add(e2);
					}
				}
			}
		}
		/*
		 * End - Validation for Subassembly
		 */
	}

	/*
	 * Validation for bomItem: the component part must differ from the parent part
	 */
	public void checkCompPartIsSameAsBuildPart(String bomPartNo, String compPartNo, String bomPartRev, String compPartRev, Errors ie, List errorList,
											   boolean stopAtFirstError) {
			// Only part numbers are compared, case ignored, so a component with the same number
			// but another revision is also rejected. Example: build P100 rev A and component p100
			// rev B give an error.
			if (bomPartNo.equalsIgnoreCase(compPartNo)) {
				ie.rejectValue("bomItemId.partId", "",
						" Component part " + compPartNo + " same as parent part");
				if (ie.hasErrors()) {
					if (stopAtFirstError) {
						throw new ValidationException(ie);
					}
					errorList.add(ie);
				}
			}
	}

	/**
	 * Collects ids for each build part, its components and its child BOMs' build parts, each
	 * tagged with a stock UOM, and looks them all up in one findItems call. Child BOM ids take the
	 * parent BOM's UOM. Repeated ids stay in the list.
	 */
	public Item[] findMbomPart(Bom[] boms) {

		List partIdList = new ArrayList();
		ItemId partId = null;
		for (int i = 0; i < boms.length; i++) {
			partId = new ItemId(boms[i].getBomId().getPartId().getItemNumber(), boms[i].getBomId().getPartId().getItemRevision());
			partId.setStockUom(boms[i].getItemUom());
			partIdList.add(partId);
			BomItem[] bomItems = boms[i].getBomItems();
			if (bomItems.length > 0) {
				for (int j = 0; j < bomItems.length; j++) {
					partId = new ItemId(bomItems[j].getBomItemId().getPartId().getItemNumber(), bomItems[j].getBomItemId().getPartId().getItemRevision());
					partId.setStockUom(bomItems[j].getItemUom());
					partIdList.add(partId);
				}
			}
			// Add Subassembly parts
			Bom[] subassemblyBomArray = boms[i].getChildBoms();
			for (int k = 0; k < subassemblyBomArray.length; k++) {
				Bom subassemblyBom = subassemblyBomArray[k];
				partId = new ItemId(subassemblyBom.getBomId().getPartId().getItemNumber(), subassemblyBom.getBomId().getPartId().getItemRevision());
				partId.setStockUom(boms[i].getItemUom());
				partIdList.add(partId);
			}
		}
		return partApplication.findItems((ItemId[]) partIdList.toArray(new ItemId[partIdList.size()]));
	}

	/**
	 * Returns the fndBom.
	 *
	 * @return Returns the fndBom.
	 */
	public IBom getFndBom() {
		return fndBom;
	}

	/**
	 * Sets the fndBom.
	 *
	 * @param fndBom
	 *            sets a value to fndBom.
	 */
	public void setFndBom(IBom fndBom) {
		this.fndBom = fndBom;
	}

	/**
	 * Set Method for Property bomApplicationDao
	 *
	 * @param bomApplicationDao
	 */
	public void setBomApplicationDao(BomApplicationDao bomApplicationDao) {
		this.bomApplicationDao = bomApplicationDao;
	}

	/**
	 * Get Method for Property bomApplicationDao
	 *
	 * @return bomApplicationDao
	 */
	public BomApplicationDao getBomApplicationDao() {
		return bomApplicationDao;
	}

	/**
	 * Get Method for Property bomValidator
	 *
	 * @return bomValidator instance
	 */
	public BomValidator getBomValidator() {
		return bomValidator;
	}

	/**
	 * Set Method for Property bomValidator
	 *
	 * @param bomValidator
	 */
	public void setBomValidator(BomValidator bomValidator) {
		this.bomValidator = bomValidator;
	}

	/**
	 * Get Method for Property bomItemValidator
	 *
	 * @return bomItemValidator
	 */
	public BomItemValidator getBomItemValidator() {
		return bomItemValidator;
	}

	/**
	 * Set Method for Property bomItemValidator
	 *
	 * @param bomItemValidator
	 */
	public void setBomItemValidator(BomItemValidator bomItemValidator) {
		this.bomItemValidator = bomItemValidator;
	}

	/**
	 * Get Method for Property bomItemRefDesValidator
	 *
	 * @return bomItemRefDesValidator
	 */
	public BomItemRefDesValidator getBomItemRefDesValidator() {
		return bomItemRefDesValidator;
	}

	/**
	 * Set Method for Property bomItemRefDesValidator
	 *
	 * @param bomItemRefDesValidator
	 */
	public void setBomItemRefDesValidator(BomItemRefDesValidator bomItemRefDesValidator) {
		this.bomItemRefDesValidator = bomItemRefDesValidator;
	}

	/**
	 * Set Method for Property applicationMessageSource
	 *
	 * @param applicationMessageSource
	 */
	public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
		this.applicationMessageSource = applicationMessageSource;
	}

	/**
	 * Get Method for Property fndQueue
	 *
	 * @return the fndQueue
	 */
	public IQueue getFndQueue() {
		return fndQueue;
	}

	/**
	 * Set Method for Property fndQueue
	 *
	 * @param fndQueue
	 *            the fndQueue to set
	 */
	public void setFndQueue(IQueue fndQueue) {
		this.fndQueue = fndQueue;
	}

	/**
	 * Get Method for Property fndBomDao
	 *
	 * @return the fndBomDao
	 */
	public IBomDao getFndBomDao() {
		return fndBomDao;
	}

	/**
	 * Set Method for Property fndBomDao
	 *
	 * @param fndBomDao
	 *            the fndBomDao to set
	 */
	public void setFndBomDao(IBomDao fndBomDao) {
		this.fndBomDao = fndBomDao;
	}

	/**
	 * Set Method for Property bomToBomCompareDao
	 *
	 * @param bomToBomCompareDao
	 *            the bomToBomCompareDao to set
	 */
	public void setBomToBomCompareDao(IBomToBomCompareDao bomToBomCompareDao) {
		this.bomToBomCompareDao = bomToBomCompareDao;
	}

	/**
	 * Set Method for Property bomEff
	 *
	 * @param bomEff
	 *            the bomEff to set
	 */
	public void setBomEff(IBomLevelEffectivity bomEff) {
		this.bomEff = bomEff;
	}

	/**
	 * Get partApplication
	 *
	 * @return partApplication
	 */
	public ItemApplication getPartApplication() {
		return partApplication;
	}

	/**
	 * Set Method for Property partApplication
	 *
	 * @param partApplication
	 */
	public void setPartApplication(ItemApplication partApplication) {
		this.partApplication = partApplication;
	}

	/**
	 * @return the soluminaSequence
	 */
	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	/**
	 * @param soluminaSequence
	 *            the soluminaSequence to set
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Looks up the Manufacturing BOM header for the given BOM id and copies
	 * its details into the id; raises an error when no header is found. The
	 * plan's BOM flags are then set from the BOM status.
	 * 
	 * @param bomId
	 *            The Manufacturing Bom Object
	 * @param plan
	 *            The Plan Object
	 * 
	 */
	@Override
	public void checkExistanceAndCreateMBomHeader(BomId bomId, Plan plan) {
		// Works on a BomImpl wrapping the same BomId, so number and revision updates made below
		// show on the caller's id.
		BomImpl bom = new BomImpl(bomId);
		MfgBomRev mfgBomRev = null;
		String bomStatus = "";

		// Generates a BOM number when missing and sets the external PLM number; see
		// updateExternalPlmNoFromBom.
		updateExternalPlmNoFromBom(bomId, bom);
		updateBomProgramFromBomId(bomId, bom);
		mfgBomRev = getMfgBomRev(bomId, mfgBomRev);

		if (null == mfgBomRev) {
			// An absent revision date shows as empty in the message.
			String mbomRevDate = bomId.getMbomRevDate() == null ? "" : formatter.format(bomId.getMbomRevDate());
			message.raiseBISError("MFI_C449B6412E734B94A228F9D2563DC9EC", bomId.getPartId().getItemNumber(),
					bomId.getPartId().getItemRevision(),
					StringUtils.isNotEmpty(bomId.getMfgBomChg()) ? bomId.getMfgBomChg() : "", mbomRevDate);
		} else {
			updateExistingMBomHeader(bomId, mfgBomRev);
			// The ERP BOM flag is set only when exactly one revision was found.
			plan.setErpBomFlag("Y");
			bomStatus = mfgBomRev.getMfgBomStatus();
		}
		// Runs in both branches; with no revision the empty status counts as not COMPLETE.
		setPlanInformationBasedOnBomStatus(plan, bomStatus);
	}

	/**
	 * The found revision must belong to the same part number and change, compared exactly; the
	 * BomId then takes its stored id, number, date and change.
	 */
	protected void updateExistingMBomHeader(BomId bomId, MfgBomRev mfgBomRev) {
		if (!SoluminaUtils.stringEquals(mfgBomRev.getItemDescMasterAll().getPartNo(), bomId.getPartId().getItemNumber())
				|| !SoluminaUtils.stringEquals(mfgBomRev.getItemDescMasterAll().getPartChg(),
						bomId.getPartId().getItemRevision())) {
			message.raiseBISError("MFI_6FC67BD1C80A4E818DDDC4B828B32DE6",
					bomId.getBomNo(), // bomNo
					bomId.getPartId().getItemNumber(), // Item
					bomId.getPartId().getItemRevision(), // Revision
					bomId.getMfgBomChg()); // ManufBomChg
		}

		updateBomIdFromMfgBomRev(bomId, mfgBomRev);
	}

	/**
	 * Any status other than COMPLETE, case ignored, clears the explicit link flag, and CANCEL also
	 * marks the plan to drop its BOM reference. Example: IN PROCESS gives flag N only; cancel
	 * gives N plus REMOVE_BOM_REFERENCE Y.
	 */
	protected void setPlanInformationBasedOnBomStatus(Plan plan, String bomStatus) {
		if (!StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
			plan.setExplicitBomLinkFlag("N");
			if ("CANCEL".equalsIgnoreCase(bomStatus))
				plan.setUserField("REMOVE_BOM_REFERENCE", "Y");
		}
	}

	/**
	 * Overwrites the caller's BomId with the stored key values.
	 */
	protected void updateBomIdFromMfgBomRev(BomId bomId, MfgBomRev mfgBomRev) {
		bomId.setBomId(mfgBomRev.getBomId());
		bomId.setBomNo(mfgBomRev.getBomNo());
		bomId.setMbomRevDate(mfgBomRev.getMbomRevDate());
		bomId.setMfgBomChg(mfgBomRev.getMfgBomChg());
	}

	protected MfgBomRev getMfgBomRev(BomId bomId, MfgBomRev mfgBomRev) {
		// Searches by revision, date or both. When nothing matches and a work location was given,
		// repeats the search without it and puts the location back afterwards. More than one match
		// raises an error, exactly one is returned, and none returns the value passed in.
		MfgBomRev[] bomRevs = bomApplicationDao.selectMBomByBomRevOrBomRevDateOrBoth(bomId);

		/*
		 * If no BOMs are selected for the given bom rev and bom rev date,
		 * search again without the work location, then restore it.
		 */
		if (bomRevs.length == 0 && StringUtils.isNotEmpty(bomId.getWorkLoc())) {
			String bomLocation = bomId.getWorkLoc();
			bomId.setWorkLoc(null);
			bomRevs = bomApplicationDao.selectMBomByBomRevOrBomRevDateOrBoth(bomId);
			bomId.setWorkLoc(bomLocation);
		}

		if (bomRevs.length > 1) {
			String mbomRevDate = bomId.getMbomRevDate() == null ? "" : formatter.format(bomId.getMbomRevDate());
			message.raiseBISError("MFI_8D41CC28480D48F2958C2C6B70582669",
					bomId.getPartId().getItemNumber(), // Item
					bomId.getPartId().getItemRevision(), // Revision
					bomId.getMfgBomChg(), // MFG BOM CHG
					mbomRevDate);
		} else if (bomRevs.length == 1) {
			mfgBomRev = bomRevs[0];
		}
		return mfgBomRev;
	}

	/**
	 * Copies the id's program onto the BOM only when it is non-empty.
	 */
	protected void updateBomProgramFromBomId(BomId bomId, BomImpl bom) {
		if (StringUtils.isNotEmpty(bomId.getProgram())) {
			bom.changeProgram(bomId.getProgram().toString());
		}
	}

	private void updateExternalPlmNoFromBom(BomId bomId, BomImpl bom) {
		// With a generated number the PLM number is part number plus revision; otherwise it is BOM
		// number plus change. Examples: part X1 rev A gives X1A; BOM B7 with change 02 gives B702.
		if (StringUtils.isEmpty(bomId.getBomNo())) {
			String bomNumber = bomNumberGenerator.generateNumberUsingAutoNumber("BOM_NO_GEN");
			bomId.setBomNo(bomNumber);

			bom.changeExternalPlmNo(
					bom.getBomId().getPartId().getItemNumber() + bom.getBomId().getPartId().getItemRevision());
		} else {
			bom.changeExternalPlmNo(bom.getBomId().getBomNo() + bom.getBomId().getMfgBomChg());
		}
	}

	/*
	 * Checks that all BOM effectivities that have a type share the same
	 * effectivity type.
	 */
	private void checkMBomRevEffectivities(BomEff[] effs) throws Exception {

		String effType = null;
		List sortedEffs = new ArrayList();

		// Entries without a type are skipped. The first typed entry fixes the type, and any later
		// typed entry with another type, compared case-sensitively, raises an error. Example: A,
		// empty, B raises at B.
		for (int i = 0; i < effs.length; i++) {
			BomEff eff = effs[i];

			// if there is not effectivity, ignore.
			if (eff.getBomEffType() == null || eff.getBomEffType().isEmpty())
				continue;

			if (effType == null)
				effType = eff.getBomEffType();

			if (!effType.equals(eff.getBomEffType())) {
				message.raiseBISError("MFI_94B6F3D09982410CA3B68358300B1CF9");
			}
			sortedEffs.add(eff);
		}
	}

	private void checkMBomItemEffectivity(BomItem bomItem) throws Exception {
		// Skipped when the unit type or the from value is empty.
		String effType = bomItem.getUnitType();
		String effFrom = bomItem.getEffFrom();
		String effThru = bomItem.getEffThru();

		Date effFromDate = bomItem.getEffFromDate();
		Date effThruDate = bomItem.getEffThruDate();

		// if from is empty, it is not valid, ignore.
		if (effType == null || effType.isEmpty() || effFrom == null || effFrom.isEmpty())
			return;

		// DATE: an empty thru date is compared as the maximum date. From after thru raises an
		// error; from equal to thru moves the thru date to 23:59:59 of its day and rewrites both
		// the from and thru strings with the shared formatter.
		if (effType.equals("DATE")) {
			Date tempEffThruDate = null;

			// An empty thru date is treated as open-ended.
			if (effThruDate == null) {
				tempEffThruDate = SoluminaConstants.MAXIMUM_DATE;
			}
			else
				tempEffThruDate = effThruDate;

			if (effFromDate.after(tempEffThruDate)) {
				message.raiseBISError("MFI_F867640D8A644F1FB3735F61F3683412");
			}

			else if (effFromDate.equals(tempEffThruDate)) {
				// Move the thru date to the end of the day.
				Date newThruDate = effThruDate == null ? new Date() : effThruDate;
				newThruDate.setHours(23);
				newThruDate.setMinutes(59);
				newThruDate.setSeconds(59);

				bomItem.changeEffThruDate(newThruDate);
				bomItem.changeEffThru(formatter.format(newThruDate));
				bomItem.changeEffFrom(formatter.format(effFromDate));
			}
		} else if (NumberUtils.isNumber(effFrom) && NumberUtils.isNumber(effThru)) {
			Integer effFromInt = NumberUtils.toInt(effFrom);
			Integer effThruInt = NumberUtils.toInt(effThru);

			if (effFromInt > effThruInt) {
				message.raiseBISError("MFI_BD46BB23D861402084A895D240AF1F6A",
						effFromInt.toString(), effThruInt.toString());
			}
		} else {
			// Other values are left-padded with spaces to 40 characters, so shorter values sort
			// first. Example: A9 and A10 are padded with 38 and 37 spaces, and A9 comes first. An
			// empty thru stays x unpadded, which sorts after any padded value shorter than 40
			// characters.
			String tempEffFrom = StringUtils.defaultIfEmpty(effFrom, "x");
			String tempEffThru = StringUtils.defaultIfEmpty(effThru, "x");

			// Left pad to the 40 character field width before comparing.
			tempEffFrom = StringUtils.leftPad(tempEffFrom, 40, " ");

			if (effThru != null && !effThru.isEmpty()) {
				tempEffThru = StringUtils.leftPad(tempEffThru, 40, " ");
			}

			if (tempEffFrom.compareTo(tempEffThru) > 0) {
				message.raiseBISError("MFI_BD46BB23D861402084A895D240AF1F6A",
						effFrom, effThru);
			}
		}
	}

	/**
	 * This method checks whether the new and the old effectivity date ranges
	 * overlap.
	 * 
	 * @param newEffectivityFromDate
	 *            The new effective from date
	 * @param oldEffectivityFromDate
	 *            The old effective from date
	 * @param oldEffectivityThruDate
	 *            The old effective thru date
	 * @param newEffectivityThruDate
	 *            The new effective thru date
	 * 
	 * @return true if the ranges overlap
	 */
	private boolean selectBetweenDate(Date newEffectivityFromDate, Date oldEffectivityFromDate,
			Date oldEffectivityThruDate, Date newEffectivityThruDate) {

		// Overlap when either new endpoint lies strictly inside the old range or touches an old
		// endpoint, or when the old start lies inside the new range. Example with old times 1 to
		// 10: new 5 to 20 overlaps through its start; new 11 to 20 does not.
		long newEffectivityFrom = newEffectivityFromDate.getTime();
		long oldEffectivityFrom = oldEffectivityFromDate.getTime();
		long oldEffectivityThru = oldEffectivityThruDate.getTime();
		long newEffectivityThru = newEffectivityThruDate.getTime();

		if ((newEffectivityFrom > oldEffectivityFrom && newEffectivityFrom < oldEffectivityThru)
				|| newEffectivityFromDate.equals(oldEffectivityFromDate)
				|| newEffectivityFromDate.equals(oldEffectivityThruDate)) {
			return true;
		} else if ((newEffectivityThru > oldEffectivityFrom && newEffectivityThru < oldEffectivityThru)
				|| newEffectivityThruDate.equals(oldEffectivityFromDate)
				|| newEffectivityThruDate.equals(oldEffectivityThruDate)) {
			return true;
		} else if ((oldEffectivityFrom > newEffectivityFrom && oldEffectivityFrom < newEffectivityThru)
				|| oldEffectivityFromDate.equals(newEffectivityFromDate)
				|| oldEffectivityFromDate.equals(newEffectivityThruDate)) {
			return true;
		}
		return false;

	}

	/**
	 * This method checks whether the new and the old non-date effectivity
	 * ranges overlap. An empty thru value means the range is open-ended.
	 * 
	 * @param newEffFrom
	 *            The new effective from value
	 * @param newEffThru
	 *            The new effective thru value
	 * @param oldEffFrom
	 *            The old effective from value
	 * @param oldEffThru
	 *            The old effective thru value
	 * 
	 * @return true if the ranges overlap
	 */
	private boolean selectBetweenNonDate(String newEffFrom, String newEffThru, String oldEffFrom, String oldEffThru) {
		// Strings compare lexicographically, so 9 sorts after 10. Ranges with both thru values
		// empty always overlap; with one thru empty, the open range overlaps when it starts at or
		// before the other's thru. Example: new A to empty and old 0 to Z overlap, since A is not
		// after Z.
		if (StringUtils.isNotEmpty(newEffThru) && StringUtils.isNotEmpty(oldEffThru)) {
			if ((newEffFrom.compareTo(oldEffFrom) >= 0) && (newEffFrom.compareTo(oldEffThru) <= 0)) {
				return true;
			} else if ((newEffThru.compareTo(oldEffFrom) >= 0) && (newEffThru.compareTo(oldEffThru) <= 0)) {
				return true;
			} else if ((oldEffFrom.compareTo(newEffFrom) >= 0) && (oldEffFrom.compareTo(newEffThru) <= 0)) {
				return true;
			}
		} else if (StringUtils.isEmpty(newEffThru) && StringUtils.isEmpty(oldEffThru)) {
			return true;
		} else if (StringUtils.isEmpty(newEffThru) && newEffFrom.compareTo(oldEffThru) <= 0) {
			return true;
		} else if (StringUtils.isEmpty(oldEffThru) && oldEffFrom.compareTo(newEffThru) <= 0) {
			return true;
		}
		return false;
	}

	private void checkBomPhantomSettings(Bom bom) {

		// Compares this BOM's phantom kit flag, null as N, with the first row returned for other
		// revisions of its BOM number, which counts as Y only for Y; no rows means no check. On a
		// difference, a referenced BOM raises an error. The change is otherwise accepted only when
		// no revision of the number is stored, or exactly one is and this BOM exists in the
		// database. Example: this Y, other row N, not referenced, two revisions stored gives an
		// error.
		String bomNo = bom.getBomId().getBomNo();
		String mfgBomChg = bom.getBomId().getMfgBomChg();
		String bomType = bom.getBomType();
		String localPhantomKitFlag = bom.getPhantomKitFlag() != null ? bom.getPhantomKitFlag().toString() : "N";
		List phantomList = bomApplicationDao.getPhantomKitFlagForOtherRevision(bomNo);

		String phantomKitFlag = "N";

		if (phantomList != null && phantomList.size() > 0) {
			Map map = (Map) phantomList.get(0);
			if ("Y".equalsIgnoreCase((String) map.get("PHANTOM_KIT_FLAG"))) {
				phantomKitFlag = "Y";
			}
			if (!StringUtils.equalsIgnoreCase(localPhantomKitFlag, phantomKitFlag)) {
				if (fndBom.isBomReferenced(bomNo, bom.getItemId(), mfgBomChg, bomType, bom.getBomId().getBomId(),
						true)) {
					message.raiseBISError("MFI_4E49B1F54DBA4E7E8A0C21BCC04188BD");
				}
				if (fndBomDao.selectMBomRevisionCount(bomNo, bomType) != 1 || !bom.existsInDataBase()) {
					if (fndBomDao.selectMBomRevisionCount(bomNo, bomType) > 0) {
						message.raiseBISError("MFI_4EB94A5A134E40E3AEB42BEA66A4DE5C");
					}
				}
			}
		}
	}

	/**
	 * This method is used to save the Mbom related documents.
	 * 
	 * @param  bom
	 */
	
	private void saveBomRelatedDocuments(Bom bom) {
		// Saves each multimedia object against this BOM, in list order.
		List bomRelatedDocumentsList = bom.getBomRelatedDocuments();
		MultimediaObject mo = null;

		Iterator bomRelatedDocumentsIterator = bomRelatedDocumentsList.iterator();
		while (bomRelatedDocumentsIterator.hasNext()) {
			mo = (MultimediaObject) bomRelatedDocumentsIterator.next();
			multimediaObjectApplication.saveMMObject(mo, bom);
		}
	}

	/**
	 * This method removes the document links and configurations and the
	 * original multimedia objects of an existing Manufacturing bom.
	 * 
	 * @param bom
	 *           
	 */

	public void validateAndRemoveBomRelatedDocuments(Bom bom) {
		// Acts only for a BOM with an id that exists in the database: removes each attached
		// document's configuration and link, then deletes the BOM's Orig multimedia rows.
		String attachedObjectTd = null;

		if (StringUtils.isNotEmpty(bom.getBomId().getBomId()) && bom.existsInDataBase()) {

			List attachedDocumentsList = bomApplicationDao.getBomAttachedDocumentsList(bom.getBomId().getBomId());
			Iterator attachedDocumentsItr = attachedDocumentsList.iterator();

			while (attachedDocumentsItr.hasNext()) {
				Map map = (Map) attachedDocumentsItr.next();
				attachedObjectTd = (String) map.get("OBJECT_ID");

				fndBomDao.deleteDocumentConfig(bom.getBomId().getBomId(), attachedObjectTd, null);
				fndBomDao.deleteBOMDocLink(bom.getBomId().getBomId(), attachedObjectTd, null);

			}
			MfgBomMmObjectOrig[] mfgboMmObjectOrigs = bomApplicationDao.selectMBomMmObjectOrig(bom);
			for (int i = 0; i < mfgboMmObjectOrigs.length; i++) {
				dao.delete(mfgboMmObjectOrigs[i]);
			}
		}
	}

	/**
	 * This method will do conversion of Plm Bom Type and Bom Sub Type To Solumna Bom Type and Bom Sub Type.
	 * 
	 * @param  bomId
	 */
	
	public void transformationOfPlmBomTypeSubtypeToSolumnaBomTypeSubType(BomId bomId) {

		String soluminaBomType = null;
		String soluminaBomSubType = null;
		Map solBomTypeMap = null;

		// Exactly one mapping row must exist for the incoming type and subtype: more than one
		// raises an error, none raises another, and one rewrites the BomId's type and subtype in
		// place.
		List solBomTypeList = bomApplicationDao.validatePlmBomTypeSubTypewithSoluminaBomTypeSubType(bomId);
		if (solBomTypeList.size() > 1) {
			message.raiseBISError("MFI_01227D60B4404D98AA67D56512931365",
					bomId.getBomType(), bomId.getBomSubtype());
		}
		Iterator solBomTypeItr = solBomTypeList.iterator();
		if (solBomTypeItr.hasNext()) {
			solBomTypeMap = (Map) solBomTypeItr.next();
		}
		if (null != solBomTypeMap) {
			soluminaBomType = (String) solBomTypeMap.get("SOLUMINA_BOM_TYPE");

			soluminaBomSubType = (String) solBomTypeMap.get("SOLUMINA_BOM_SUBTYPE");

			bomId.setBomType(soluminaBomType);
			bomId.setBomSubtype(soluminaBomSubType);
		} else {
			message.raiseBISError("MFI_F8C018FC39B44DF8BBA4E7DB4C394CF9",
					bomId.getBomType(), bomId.getBomSubtype());
		}
	}

	/**
	 * This method is used to create UOM(unit of measures) if it is not available in Solumina.
	 * 
	 * @param  uom,integerFlag
	 * @return UomDef
	 */
	@Override
	public UomDef checkExistanceAndCreateUom(String uom, Boolean integerFlag) {
		// Creates the UOM with the integer flag only when findUom returns null; an existing UOM
		// comes back unchanged, whatever its format.
		UomDef uomDef = partApplicationDao.findUom(uom);
		if (uomDef == null) {
			uomDef = bomApplicationDao.insertNewUom(uom, integerFlag);
		}
		return uomDef;
	}

	/**
	 * This method set the solumna phatom kit true or false value.
	 * 
	 *@param  bomItem,phantomKitFlag      
	 */
	
	public void setPhantomKitFlagValue(BomItem bomItem, String phantomKitFlag) {
		// Empty, or anything other than Y with case ignored, gives FALSE.
		if (StringUtils.isEmpty(phantomKitFlag)) {
			bomItem.setPhantomKitFlag(Boolean.FALSE);
		} else {
			bomItem.setPhantomKitFlag(StringUtils.equalsIgnoreCase(phantomKitFlag, "Y") ? Boolean.TRUE : Boolean.FALSE);
		}
	}

	/**
	 * This method gets the saved manufacturing bom for the given bom id.
	 * 
	 * @param  bomId    
	 * @return Bom
	 */
	
	public Bom getBomObjectByBomId(String bomId) {
		// Returns an empty BomImpl, never null, when no revision is found; otherwise the BOM holds
		// the revision, its id and its number.
		MfgBomRev mfgBomRev = bomApplicationDao.selectMBomRevision(bomId);
		BomImpl bom = new BomImpl();
		if (mfgBomRev != null) {
			mfgBomRev.getMfgBomMmObjects();
			bom.setMfgBomRev(mfgBomRev);
			bom.setBomId(mfgBomRev.getBomID());
			bom.getBomId().setBomNo(mfgBomRev.getBomNo());
		}
		return bom;
	}  

	/**
	 * This method saves the Bom Component Part Configuration Objects.
	 * 
	 * @param bomItem
	 * 
	 */
	
	protected void saveMbomItemConfigurations(BomItem bomItem) throws SoluminaApplicationException {

		// The action code read is the item's, not the configuration's: Add and Replace insert
		// every configuration, while Delete and other codes insert nothing. An empty set does
		// nothing.
		Set<MfgBomCompConfig> mfgBomCompConfigList = bomItem.getBomItemConfigurations();
		for (MfgBomCompConfig bomItemConfiguration : mfgBomCompConfigList) {
			String configurationActionCode = (String) bomItem.getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(configurationActionCode)) {
				if (StringUtils.equalsIgnoreCase(configurationActionCode, "Add")
						|| StringUtils.equalsIgnoreCase(configurationActionCode, "Replace")) {
					bomApplicationDao.insertBomComponentPartConfiguration(bomItem, bomItemConfiguration);
				} else if (StringUtils.equalsIgnoreCase(configurationActionCode, "Delete")) {

				}
			}
		}

	}

	/**
	 * This method saves the Bom Component Tool Configuration Objects.
	 * 
	 * @param bomItem
	 * 
	 */
	
	protected void saveMbomToolConfigurations(BomItem bomItem) throws SoluminaApplicationException {

		// Same rule as for component configurations, applied to tool configurations.
		Set<MfgBomToolConfig> mfgBomToolConfigList = bomItem.getBomToolConfigurations();
		for (MfgBomToolConfig bomToolConfiguration : mfgBomToolConfigList) {
			String configurationActionCode = (String) bomItem.getUserField("ACTION_CODE");
			if (StringUtils.isNotEmpty(configurationActionCode)) {
				if (StringUtils.equalsIgnoreCase(configurationActionCode, "Add")
						|| StringUtils.equalsIgnoreCase(configurationActionCode, "Replace")) {
					bomApplicationDao.insertBomComponentToolConfiguration(bomItem, bomToolConfiguration);
				} else if (configurationActionCode.equalsIgnoreCase("Delete")) {

				}
			}
		}
	}

	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setBomNumberGenerator(IAutoNumberGenerator bomNumberGenerator) {
		this.bomNumberGenerator = bomNumberGenerator;
	}

	public void setPartApplicationDao(ItemApplicationDao partApplicationDao) {
		this.partApplicationDao = partApplicationDao;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}

	public void setOperationDataCollection(IOperationDataCollection operationDataCollection) {
		this.operationDataCollection = operationDataCollection;
	}

}
