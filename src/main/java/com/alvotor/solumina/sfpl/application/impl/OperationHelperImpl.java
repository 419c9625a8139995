/*
 * Supports authoring of plan operations by combining plan, operation, step, BOM and hypertext
 * reference data access behind one helper. startOperationUpdate validates the plan key and edit
 * state, then either inserts a new operation at update number 1 or, for an operation in NO EDIT
 * state, copies its description, process types, side-panel data and text objects to the next
 * update number before opening a step update. The copy methods move header rows, skills,
 * precedence, text, hypertext references and substitution variables from a source operation to a
 * target one, rewriting reference and slide ids along the way. Other methods derive the
 * auto-complete flag, raise errors when PLM numbers already exist on step parts or tools, and
 * build enriched part grid rows. Every collaborator starts as null and is set through a setter, so
 * each must be injected before a method that uses it runs.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OperationHelperImpl implements IOperationHelper {

    // Injected Dependencies

    private IMessage message = null;

    /**
     * Writes the copied hypertext reference rows for operation text in copyOperationObjects.
     */
    private IHtReferenceTextDao htReferenceTextDao = null;

    /**
     * Answers plan-level questions: edit state, plan type, revision status and effectivity type.
     */
    private IPlanDao planDao = null;

    /**
     * Main store for operation master, description, text, revision, skill and precedence rows;
     * nearly every write in this class goes through it.
     */
    private IOperationDao operationDao = null;

    /**
     * Used for step-level existence checks (data collection, buyoffs, items, tools, PLM numbers),
     * BOM comparison and authored part lines.
     */
    private IStepDao stepDao = null;

    /**
     * Step helper used to open step updates for an operation and to strip reference ids out of
     * text.
     */
    private IStepHelper step = null;

    /**
     * Builds the side-note hyperlink shown in the PART_NO_DISP column of part grid rows.
     */
    private IEvent event = null;

    /**
     * Supplies the MRO flag of a plan and performs the plan-level PLM number check.
     */
    private IPlanOfd planOfd = null;

    /**
     * Looks up the UID entry name of a part row when the row itself carries none.
     */
    private IUidEntryDao uidEntryDao = null;

    /**
     * Resolves the disposition flags for a part row's REMOVE_ACTION.
     */
    private IComponentDispositionTypeDao componentDispositionTypeDao = null;

    /**
     * Loads all BOM components of a BOM once per part grid build, for the yield messages.
     */
    private IBomDao bomDao = null;

    private IParameters parameters = null;

    /**
     * Adds yield messages to part rows that are linked to a BOM component.
     */
    @Reference
    private IBom bom = null;

    /**
     * Wraps reference designators before they go into the comma separated side-note parameter
     * string.
     */
    @Reference
    private IWrapUtils wrapUtils = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkPlmNumberExists( final String plmNumberLevel, final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String operationNumber, final Number stepKey,
            final String stepNumber, final String messageParameter1, final String messageParameter2, final String messageParameter3, final String messageParameter4 ) {
        // Passes every argument unchanged to the plan OFD component, which performs the check and
        // raises any error.
        planOfd.checkPlmNumberExists( plmNumberLevel, planId, planVersion, planRevision, planAlterations, operationKey, operationNumber, stepKey,
                stepNumber, messageParameter1, messageParameter2, messageParameter3, messageParameter4 );
    }

    public void checkStepObjectsPlmNumberExists ( final String plmNumberLevel, final String planId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String itemId, final String referenceDesignator, final String toolNumber,
            final String toolChange, final String messageParameter1, final String messageParameter2, final String messageParameter3, final String messageParameter4 ) {
        // Forwards to the fourteen-argument overload, passing null as the part data collection id.
        checkStepObjectsPlmNumberExists( plmNumberLevel, planId, operationKey, stepKey, stepUpdateNumber, itemId, referenceDesignator, toolNumber,
                toolChange, messageParameter1, messageParameter2, messageParameter3, messageParameter4, null );
    }

    public void checkStepObjectsPlmNumberExists ( final String plmNumberLevel, final String planId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String itemId, final Object referenceDesignator, final String toolNumber,
            final String toolChange, final String messageParameter1, final String messageParameter2, final String messageParameter3, final String messageParameter4, final String partDataCollectionId ) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkStepObjectsPlmNumberExists( final String plmNumberLevel, final String planId, final Number operationKey, final Number stepKey, final Number stepUpdateNumber, final String itemId, final Object referenceDesignator, final String toolNumber,
            final String toolChange, final String messageParameter1, final String messageParameter2, final String messageParameter3, final String messageParameter4, final String partDataCollectionId, final String toolId ) {
        // Stays false when plmNumberLevel is neither PART nor TOOL, so such a level never raises
        // an error.
        boolean plmNumberexists = false;
        // The level is matched case-sensitively when choosing the query but case-insensitively
        // when raising; for example "part" runs no query, leaves the flag false and raises
        // nothing.
        if ( StringUtils.equals( plmNumberLevel, "PART" ) ) {
            // A PART check is narrowed by the part data collection id, while a TOOL check below is
            // narrowed by the tool id.
            plmNumberexists = stepDao.selectStepItemPlmNumberExists( planId, operationKey, stepKey, stepUpdateNumber, partDataCollectionId );
        }
        if ( StringUtils.equals( plmNumberLevel, "TOOL" ) ) {
            plmNumberexists = stepDao.selectStepToolPlmNumberExists( planId, operationKey, stepKey, stepUpdateNumber, toolId );
        }
        // Only one of the two queries can have run, so the flag reflects just the requested level;
        // PART errors cite messageParameter4 and TOOL errors cite the tool number.
        if ( plmNumberexists ) {
            if ( StringUtils.equalsIgnoreCase( plmNumberLevel, "PART" ) ) {
                message.raiseError( "MFI_40321A853EFD4DCF9805CD1E1034B849", messageParameter4 );
            }
            else if ( StringUtils.equalsIgnoreCase( plmNumberLevel, "TOOL" ) ) {
                // messageParameter2 picks between two TOOL messages: "DELETE" in any case selects
                // the first, and any other value, including null, selects the second.
                if ( StringUtils.equalsIgnoreCase( messageParameter2, "DELETE" ) ) {
                    message.raiseError( "MFI_64DEA7528E3C342AE0440003BA041A64", toolNumber );
                }
                else {
                    message.raiseError( "MFI_3C9EEEFA5A6B43B9BDA950C740D033C5", toolNumber );
                }
            }

        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getIsOperationAutoComplete( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String newAutoCompleteFlag ) {
        String oldAutoCompleteFlag = null;
        String flag = null;
        // The stored flag is read first so that an empty new flag can simply keep it.
        oldAutoCompleteFlag = operationDao.selectOperationAutoCompleteFlag( planId, planVersion, planRevision, planAlterations, operationKey );

        // With no new flag supplied the result mirrors the stored flag: stored "Y" gives true and
        // anything else gives false.
        if ( StringUtils.isEmpty( newAutoCompleteFlag ) ) {
            flag = oldAutoCompleteFlag;
        }
        else {
            // With a new flag, the result is true only for an N to Y change on an operation that
            // already has step data collection, buyoffs, items or tools; for example stored "Y"
            // with new "Y" gives "N" and so false.
            flag = "N";
            if ( SoluminaUtils.stringEquals( oldAutoCompleteFlag, "N" ) && SoluminaUtils.stringEquals( newAutoCompleteFlag, "Y" ) ) {
                if ( stepDao.selectHasStepDataCollection( planId, operationKey ) || stepDao.selectHasStepBuyoff( planId, operationKey, null, null, null, false )
                        || stepDao.selectHasStepItems( planId, operationKey ) || stepDao.selectHasStepTools( planId, operationKey ) ) {
                    flag = "Y";
                }
            }
        }
        // Only an exact "Y" yields true, unlike autocompleteCheck, which yields true for anything
        // other than "N".
        return SoluminaUtils.stringEquals( flag, "Y" );
    }

    public void insertShortOperationDescription( final String planId, final Number operationKey, final Number operationUpdateNumber, final String operationNumber, final String plannedLocationId, final String operationType ) {
        // Thin pass-through so that insertNewOperationIfDoesNotExist and any subclass share one
        // insert path for the short description.
        operationDao.insertShortOperationDescription( planId, operationKey, operationUpdateNumber, operationNumber, plannedLocationId, operationType );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number startOperationUpdate( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String operationNumber, final String lowestNavigationLevel, final Number[] operationUpdateNumber, final String plannedLocationId ) {

        Number operationKey = null;

        // A newly inserted operation always starts at update number 1.
        final Number defaultNumber = NumberUtils.INTEGER_ONE;
        // Receive the step key and step update number from the step helper when a new operation is
        // inserted; their values are not read afterwards.
        final Number[] unneededStepKeyArray = new Number[ 1 ];
        final Number[] unneededStepUpdateNumberArray = new Number[ 1 ];

        String operationState = null;
        // Holds the update number the copies read from; it stays 0 for a new operation, where no
        // copy runs.
        Number previousOperationUpdateNumber = NumberUtils.INTEGER_ZERO;

        // Check to see that a Plan Id is supplied
        raiseErrorIfPlanIdIsNull( planId, planVersion, planRevision, planAlterations, operationNumber );

        // Check to see that plan is not released, complete, or cancelled or archived
        final String stdOperRevComplete = ( String )ContextUtil.getUser( ).getContext( ).get( "STDOPER_REV_COMPLETE" );
        // A "Y" STDOPER_REV_COMPLETE value in the user context lets the edit go ahead even when
        // the plan is not in edit state, and below it also stops the NO EDIT branch from creating
        // a new update number.
        raiseErrorIfPlanIsNotEditable( planId, planVersion, planRevision, planAlterations, stdOperRevComplete );

        // Get Main information from the plan.
        final String isPlanMro = planOfd.isPlanMro( planId, planVersion, planRevision, planAlterations );

        // Get Basic information for this operation from the database.
        final Map operationHeader = operationDao.selectOperationHeaderInformationWithOperState( planId, planVersion, planRevision, planAlterations, operationNumber );
        // No header row means the operation number does not yet exist in this plan revision, so it
        // is created; operationUpdateNumber is an out-parameter and needs at least one slot.
        if ( operationHeader.isEmpty( ) ) {
            operationUpdateNumber[ 0 ] = defaultNumber;
            // We are adding a new operation
            operationKey = insertNewOperationIfDoesNotExist( planId, planVersion, planRevision, planAlterations, operationNumber, lowestNavigationLevel, operationUpdateNumber[ 0 ], plannedLocationId, unneededStepKeyArray, unneededStepUpdateNumberArray );
        }
        else {
            // See if we are in edit mode.
            operationKey = ( Number )operationHeader.get( "OPER_KEY" );
            // For an existing operation the caller gets its current update number unless the NO
            // EDIT branch below replaces it.
            operationUpdateNumber[ 0 ] = ( Number )operationHeader.get( "OPER_UPDT_NO" );
            // Kept separately because operationUpdateNumber[0] is overwritten below while every
            // copy still has to read from the old update number.
            previousOperationUpdateNumber = ( Number )operationHeader.get( "OPER_UPDT_NO" );
            operationState = ( String )operationHeader.get( "OPER_STATE" );

            // An operation in any state other than NO EDIT, or any call with STDOPER_REV_COMPLETE
            // "Y", returns its key and current update number without copying anything.
            if ( SoluminaUtils.stringEquals( operationState, "NO EDIT" ) && !StringUtils.equalsIgnoreCase( stdOperRevComplete, "Y" ) ) {

                // The new update number is fetched first so that every copy below can target it;
                // the description copy marks the new rows IN EDIT and INSERTED.
                operationUpdateNumber[ 0 ] = operationDao.selectNextOperationUpdateNumber( planId, operationKey );
                // Now that we have a new operation update number we need to copy all objects to the new operation number
                // Copy the information to the new operation update number.
                operationDao.insertDetailedOperationDescriptionFromCopy( planId, operationKey, previousOperationUpdateNumber, planId, planRevision, planVersion, operationNumber, operationKey, operationUpdateNumber[ 0 ], "IN EDIT", "INSERTED" );
                // MRO plans also need their plan subject operation rows carried to the new update
                // number, stamped with the current user.
                if ( SoluminaUtils.stringEquals( isPlanMro, "Y" ) ) {
                    operationDao.insertPlanSubjectOperation( ContextUtil.getUsername( ), operationUpdateNumber[ 0 ], planId, previousOperationUpdateNumber, operationKey );
                }

                // Process types move from the old update number to the new one for the same
                // operation key.
                operationDao.updateOperationProcessTypes( planId, operationKey, previousOperationUpdateNumber, planId, operationKey, operationUpdateNumber[ 0 ] );

                // Points the plan revision at the new update number once the description rows for
                // it exist.
                operationDao.updateOperationUpdateNumber( planId, planVersion, planRevision, planAlterations, operationKey, operationUpdateNumber[ 0 ] );

                // calledFrom is null, so the COPY-only header insert is skipped and only skills
                // and precedence are copied; with a null precedence list the precedence is copied
                // straight from the old update number.
                copyOperationAllSidePanelInfo( planId, planVersion, planRevision, planAlterations, null, planId, planVersion, planRevision, planAlterations, null, null, null, null, operationKey, previousOperationUpdateNumber, operationKey,
                        operationUpdateNumber[ 0 ], null, null, null, false, null, null, null, null, null, null, null );

                // Same plan and key with a new update number makes the BOM info copy apply; "Y"
                // keeps parts references and a null slide array leaves slide ids unchanged.
                copyOperationObjects( planId, planVersion, planRevision, planAlterations, operationKey, previousOperationUpdateNumber, planId, planVersion, planRevision, planAlterations, operationKey, operationUpdateNumber[ 0 ], "Y", ( String[ ][ ] )null );

                // Check if a step needs to be inserted.
                startStepUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, lowestNavigationLevel );
            }
        }
        // Returns the existing operation key in both edit cases, or whatever
        // insertNewOperationIfDoesNotExist returned for a new operation.
        return operationKey;
    }

    /**
     * Opens an update for the "..." step of the given operation, the same step number used when a
     * new operation is inserted.
     */
    protected void startStepUpdate(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String operationNumber, final String lowestNavigationLevel) {
        // Local variables used in startStepUpdate procedure calls and are not used after their initial assignment and start update call.
        final Number[] stepOperationKey = new Number[ 1 ];
        final Number[] stepKey = new Number[ 1 ];
        final Number[] stepUpdateNumber = new Number[ 1 ];

        // The step helper fills the two local arrays; nothing here reads them or the returned key.
        stepOperationKey[ 0 ] = step.startStepUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, "...", lowestNavigationLevel, stepKey, stepUpdateNumber );
    }

    /**
     * Raises ORA_01400 when any part of the plan key or the operation number is null or empty;
     * startOperationUpdate runs it before any query.
     */
    protected void raiseErrorIfPlanIdIsNull ( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String operationNumber ) {
        if ( StringUtils.isEmpty( planId ) || planVersion == null || planRevision == null || planAlterations == null || StringUtils.isEmpty( operationNumber ) ) {
            message.raiseError( "ORA_01400" );
        }
    }

    protected void raiseErrorIfPlanIsNotEditable(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String stdOperRevComplete) {
        // The edit-state query runs even when the override flag is "Y", though its answer is then
        // ignored.
        final boolean planIsEditable = planDao.selectIsPlanInEditState( planId, planVersion, planRevision, planAlterations );
        // Raises only when the plan is not editable and the user context has no "Y" override.
        if ( !StringUtils.equalsIgnoreCase( stdOperRevComplete, "Y" ) && !planIsEditable ) {
            message.raiseError( "MFI_52862" );
        }
    }

    /**
     * Creates the master, short description, two empty text rows and a revision row for a new
     * operation, then opens its "..." step.
     */
    protected Number insertNewOperationIfDoesNotExist( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String operationNumber, final String lowestNavigationLevel, final Number operationUpdateNumber, final String plannedLocationId,
            final Number[] unneededStepKeyArray, final Number[] unneededStepUpdateNumberArray ) {
        Number operationKey = null;
        // Takes PLAN_TYPE from the first row only, so the plan revision must return at least one
        // type row.
        String operationType = ( String )( ( Map )planDao.selectPlanType( planId, planVersion, planRevision, planAlterations ).get( 0 ) ).get( "PLAN_TYPE" );
        // An obsolete plan type is never stored on the operation; the message is shown only while
        // the plan has no operation numbers yet, and the type is cleared either way.
        if ( planDao.checkObsoleteOperationType( operationType ) ) {
            if ( operationDao.selectOperationNumber( planId, planVersion, planRevision, planAlterations ).isEmpty( ) ) {
                message.showMessage( "MFI_9E9FD9754DFB4CBB9F018C48B2B4AF5E", operationType );
            }
            operationType = "";
        }
        // The master row comes first because its key is needed by every later insert.
        operationKey = operationDao.insertOperationMaster( planId, "INSERTED", null );
        insertShortOperationDescription( planId, operationKey, operationUpdateNumber, operationNumber, plannedLocationId, operationType );
        // Enter Empty text information for HEADER_PLANNING
        operationDao.insertOperationTextInformation( planId, operationKey, operationUpdateNumber, "HEADER_PLANNING", "", "INSERTED" );

        // Enter Empty text information for PLANNING.
        operationDao.insertOperationTextInformation( planId, operationKey, operationUpdateNumber, "PLANNING", "", "INSERTED" );

        // An empty string is passed for the last revision argument of a new operation, where COPY
        // passes null.
        operationDao.insertOperationRevision( planId, planVersion, planRevision, planAlterations, operationKey, operationUpdateNumber, "" );

        // Check if a step needs to be inserted.
        operationKey = step.startStepUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, "...", lowestNavigationLevel, unneededStepKeyArray, unneededStepUpdateNumberArray );

        // The key returned is the one given by the step helper call, which replaces the key from
        // insertOperationMaster.
        return operationKey;
    }

    public void copyOperationAllSidePanelInfo( final String fromPlanId, final Number fromPlanVersion, final Number fromPlanRevision, final Number fromPlanAlterations, final String fromOperationNo, final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
            final Number toPlanAlterations, final String toOperationNo, final String toOperationTitle, final Number toSequenceNumber, final String latestStandardOperationRevisionFlag, final Number fromOperKey, final Number fromOperUpdateNo, final Number toOperKey,
            final Number toOperUpdateNo, final String toOperDeptId, final String toOperCenterId, final String unitProcessing, final boolean toSerialFlagIsY, final String printLabel, final Number numberOfLabels, final String batchFlag, final String operationOverlapFlag,
            final String toOperLocationId, final String toOperOSPFlag, final String calledFrom ) {

        // Forwards with a null header map and a null precedence list, so a COPY inserts headers by
        // columns and precedence is copied from the source operation.
        copyOperationAllSidePanelInfo( fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, toOperationTitle,
                toSequenceNumber, latestStandardOperationRevisionFlag, fromOperKey, fromOperUpdateNo, toOperKey, toOperUpdateNo, toOperDeptId, toOperCenterId, unitProcessing, toSerialFlagIsY, printLabel, numberOfLabels, batchFlag,
                operationOverlapFlag, toOperLocationId, toOperOSPFlag, calledFrom, null, null );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copyOperationAllSidePanelInfo( final String fromPlanId, final Number fromPlanVersion, final Number fromPlanRevision, final Number fromPlanAlterations, final String fromOperationNo, final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
            final Number toPlanAlterations, final String toOperationNo, final String toOperationTitle, final Number toSequenceNumber, final String latestStandardOperationRevisionFlag, final Number fromOperKey, final Number fromOperUpdateNo, final Number toOperKey,
            final Number toOperUpdateNo, final String toOperDeptId, final String toOperCenterId, final String unitProcessing, final boolean toSerialFlagIsY, final String printLabel, final Number numberOfLabels, final String batchFlag, final String operationOverlapFlag,
            final String toOperLocationId, final String toOperOSPFlag, final String calledFrom, final Map<String, Object> operationInfoMap, final List<Map<String, Object>> operationPrecedenceList) {

        // Only a COPY call writes the operation header, process types and revision row; other
        // callers, such as startOperationUpdate, reach only the skill and precedence copies.
        if ( SoluminaUtils.stringEquals( calledFrom, "COPY" ) ) {

            // A non-empty map holds a source header row that is changed in place and inserted; the
            // caller's map is modified.
            if ( operationInfoMap != null && !operationInfoMap.isEmpty( ) ) {
                // With overlap on, auto start and auto complete are forced to "N"; with overlap
                // off, scrap reconciliation is set to "Off" and the auto flags keep their source
                // values.
                if ( SoluminaUtils.stringEquals( operationOverlapFlag, "Y" ) ) {
                    operationInfoMap.put( "AUTO_START_FLAG", "N" );
                    operationInfoMap.put( "AUTO_COMPLETE_FLAG", "N" );
                }
                else {
                    // Change the scrap reconciliation to Off
                    operationInfoMap.put( "RECONCILE_SCRAP", "Off" );
                }
                // Serial target parts are processed one unit per cycle with auto cycling off.
                if ( toSerialFlagIsY ) {
                    operationInfoMap.put( "UNITS_PER_CYCLE", NumberUtils.INTEGER_ONE );
                    operationInfoMap.put( "AUTO_CYCLE_FLAG", "N" );
                }

                // The target plan's revision status decides whether the copied operation is
                // editable.
                final String toPlanStatus = planDao.selectPlanRevisionStatus( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
                operationInfoMap.put( "PLAN_ID", toPlanId );
                operationInfoMap.put( "OPER_KEY", toOperKey );
                operationInfoMap.put( "OPER_UPDT_NO", toOperUpdateNo );
                final String username = ContextUtil.getUsername( );
                operationInfoMap.put( "UPDT_USERID", username );
                operationInfoMap.put( "LAST_ACTION", "COPIED" );
                operationInfoMap.put( "OPER_NO", toOperationNo );
                // For example a target plan in "PLAN RELEASED" status gives "NO EDIT", while any
                // other status gives "IN EDIT".
                operationInfoMap.put( "OPER_STATE", ( SoluminaUtils.stringEquals( toPlanStatus, "PLAN COMPLETE" ) || SoluminaUtils.stringEquals( toPlanStatus, "PLAN RELEASED" ) ) ? "NO EDIT" : "IN EDIT" );
                operationInfoMap.put( "OPER_TITLE", toOperationTitle );
                operationInfoMap.put( "OSP_FLAG", toOperOSPFlag );
                operationInfoMap.put( "UNIT_PROCESSING", unitProcessing );
                operationInfoMap.put( "EXE_ORDER", toSequenceNumber );
                operationInfoMap.put( "PRINT_LABEL", printLabel );
                operationInfoMap.put( "NUMBER_OF_LABELS", numberOfLabels );
                operationInfoMap.put( "LATEST_REV_FLAG", latestStandardOperationRevisionFlag );
                operationInfoMap.put( "BATCH_FLAG", batchFlag );

                // Removes every key whose value is null, including those just set from null
                // arguments, so such columns are left out of the insert instead of written as
                // null.
                operationInfoMap.entrySet( ).removeIf( entry -> entry.getValue( ) == null );

                operationDao.insertOperationInformationFromMap( operationInfoMap );
            }
            else {
                // Without a map the header is copied by its source keys plus the target values and
                // flags passed in here.
                operationDao.insertOperationInformation( fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId, toOperKey, toOperUpdateNo, toOperationNo, toOperationTitle, toOperLocationId, toOperDeptId, toOperCenterId,
                        "COPIED", toOperOSPFlag, toSequenceNumber, unitProcessing, operationOverlapFlag, toSerialFlagIsY, printLabel, numberOfLabels, latestStandardOperationRevisionFlag, batchFlag );
            }

            // Process types and the revision row follow the header for both insert styles.
            operationDao.updateProcessTypesObjectInformation( fromPlanId, fromOperKey, fromOperUpdateNo, toPlanId, toOperKey, toOperUpdateNo );
            operationDao.insertOperationRevision( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperKey, toOperUpdateNo, null );
        }
        // Skills are copied on every call, COPY or not.
        operationDao.insertSkillInformation( fromPlanId, fromOperKey, fromOperUpdateNo, toPlanId, toOperKey, toOperUpdateNo, "COPIED" );

        // A supplied precedence list is retargeted and inserted row by row; otherwise the source
        // operation's precedence rows are copied directly.
        if ( operationPrecedenceList != null && !operationPrecedenceList.isEmpty( ) ) {
            // Each map is changed in place to point at the target operation and stamped with the
            // user and "COPIED" before its null values are removed.
            for ( final Map<String, Object> map : operationPrecedenceList ) {
                map.put( "TARGET_PLAN_ID", toPlanId );
                map.put( "TARGET_OPER_KEY", toOperKey );
                map.put( "TARGET_OPER_UPDT_NO", toOperUpdateNo );
                final String username = ContextUtil.getUsername( );
                map.put( "UPDT_USERID", username );
                map.put( "LAST_ACTION", "COPIED" );

                map.entrySet( ).removeIf( entry -> entry.getValue( ) == null );

                operationDao.insertOperationPrecedenceFromMap( map );
            }
        }
        else {
            operationDao.copyOperationPrecedenceToPlan( toPlanId, toOperKey, toOperUpdateNo, fromPlanId, fromOperKey, fromOperUpdateNo );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean autocompleteCheck( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String newAutocompleteFlag ) {
        String oldAutocompleteFlag = null;
        String flag = null;

        // Same derivation as getIsOperationAutoComplete; only the mapping of the final flag to a
        // boolean differs.
        oldAutocompleteFlag = operationDao.selectOperationAutoCompleteFlag( planId, planVersion, planRevision, planAlterations, operationKey );

        if ( StringUtils.isEmpty( newAutocompleteFlag ) ) {
            flag = oldAutocompleteFlag;
        }
        else {
            flag = "N";
            if ( SoluminaUtils.stringEquals( oldAutocompleteFlag, "N" ) ) {
                if ( SoluminaUtils.stringEquals( newAutocompleteFlag, "Y" ) ) {
                    if ( stepDao.selectHasStepDataCollection( planId, operationKey ) || stepDao.selectHasStepBuyoff( planId, operationKey, null, null, null, false )
                            || stepDao.selectHasStepItems( planId, operationKey ) || stepDao.selectHasStepTools( planId, operationKey ) ) {
                        flag = "Y";
                    }
                }
            }
        }
        // Returns false only when the derived flag equals "N"; a stored "Y", or any other stored
        // value kept through an empty new flag, gives true.
        if ( SoluminaUtils.stringEquals( flag, "N" ) ) {
            return false;
        }
        else {
            return true;
        }
    }

    public void copyOperationObjects( final String fromPlanId, final Number fromOperKey, final Number fromOperUpdateNo, final String toPlanId, final Number toOperKey, final Number toOperUpdateNo, final String[][] slideArr ) {
        // Passes null for the version, revision and alteration on both sides and keeps parts
        // references with "Y".
        copyOperationObjects( fromPlanId, null, null, null, fromOperKey, fromOperUpdateNo, toPlanId, null, null, null, toOperKey, toOperUpdateNo, "Y", slideArr );
    }

    public void copyOperationObjects( final String fromPlanId, final Number fromOperKey, final Number fromOperUpdtNo, final String toPlanId, final Number toOperKey, final Number toOperUpdateNo, final String partsCopyFlag, final String[][] slideArr ) {
        // Same as above but lets the caller choose partsCopyFlag; "N" strips the UDV references
        // tagged with OB1_100085.
        copyOperationObjects( fromPlanId, null, null, null, fromOperKey, fromOperUpdtNo, toPlanId, null, null, null, toOperKey, toOperUpdateNo, partsCopyFlag, slideArr );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void copyOperationObjects( final String fromPlanId, final Number fromPlanVersion, final Number fromPlanRevision, final Number fromPlanAlterations, final Number fromOperKey, final Number fromOperUpdtNo, final String toPlanId, final Number toPlanVersion,
            final Number toPlanRevision, final Number toPlanAlterations, final Number toOperKey, final Number toOperUpdateNo, final String partsCopyFlag, final String[][] slideArr ) {

        String newRefId = null;
        String newObjectId = null;
        String newURLParams = null;

        String objectType = null;
        String objectId = null;
        String slideObjectId = null;
        String objectName = null;
        String blockId = null;

        String URLPrefix = null;
        String URLSuffix = null;

        int firstIndex = 0;
        int secondIndex = 0;

        boolean copyBOMInfo = false;

        // BOM-linked references are kept when the plan ids match and the version, revision and
        // alteration arguments compare equal with ==, or when one operation key is copied to
        // another update number in the same plan; for the short overloads, where all three are
        // null on both sides, the first test reduces to equal plan ids.
        if ( ( SoluminaUtils.stringEquals( fromPlanId, toPlanId ) && ( fromPlanVersion == toPlanVersion ) && ( fromPlanRevision == toPlanRevision ) && ( fromPlanAlterations == toPlanAlterations ) )
                || ( SoluminaUtils.stringEquals( fromPlanId, toPlanId ) && ( fromOperKey == toOperKey ) && ( fromOperUpdtNo != toOperUpdateNo ) ) ) {
            copyBOMInfo = true;
        }
        else {
            // For any other copy the references are kept only if the DAO reports that both plans
            // share a BOM.
            copyBOMInfo = stepDao.selectSameBOMExists( fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
        }

        // Reference ids of authored BOM lines that have no parts; when BOM info is not kept they
        // are stripped from text and their reference rows are skipped.
        final List emptyLinesList = operationDao.selectEmptyBOMLineAuthored( fromPlanId, fromOperKey, fromOperUpdtNo );

        // Flat id list used by the skip test below, while emptyLinesList itself drives the text
        // clean-up.
        List<String> emptyLineRefIdList = new ArrayList<>( );
        for ( int i = 0; i < emptyLinesList.size( ); i++ ) {
            final Map row = ( Map )emptyLinesList.get( i );
            emptyLineRefIdList.add( ( String )row.get( "REF_ID" ) );
        }

        final List operationTextResults = operationDao.selectOperationText( fromPlanId, fromOperKey, fromOperUpdtNo );

        // Each row is one text type of the source operation, and its text, references and
        // substitution variables are copied together.
        for ( final ListIterator operationTextIterator = operationTextResults.listIterator( ); operationTextIterator.hasNext( ); ) {
            final Map operationTextRow = ( Map )operationTextIterator.next( );
            String operText = ( String )operationTextRow.get( "TEXT" );
            final String textType = ( String )operationTextRow.get( "TEXT_TYPE" );

            // Needs to remove UDV from text.
            // Remove OB1_100085 Prefix Between UDV references
            if ( operText != null && "N".equals( partsCopyFlag ) ) {
                // Runs only when parts are not copied, removing the UDV references marked with the
                // OB1_100085 prefix.
                operText = SoluminaUtils.removeUDVReferences( operText, "OB1_100085" );
            }

            // Needs to remove Bom REFID.
            // Remove BOM Ref
            if ( operText != null && !copyBOMInfo ) {
                // Removes each empty BOM line's reference id from the text through the step
                // helper, one id at a time.
                for ( final ListIterator emptyLinesListIterator = emptyLinesList.listIterator( ); emptyLinesListIterator.hasNext( ); ) {

                    final Map emptyLineRow = ( Map )emptyLinesListIterator.next( );
                    final String removeReferenceId = ( String )emptyLineRow.get( "REF_ID" );
                    operText = step.removeRefIdFromText( operText, removeReferenceId );
                }
            }
            // The text row is inserted before its references because later renames update this row
            // in place with updateOperationTextOnly.
            operationDao.insertOperationTextInformation( toPlanId, toOperKey, toOperUpdateNo, textType, operText, "COPIED" );

            // Fetch the reference information for each text type, and then copy all the references over.
            final List operationReferenceTextInfo = operationDao.selectOperationReferenceText( fromPlanId, fromOperKey, fromOperUpdtNo, textType );
            // Reference rows are read per text type, so the id mapping built below never crosses
            // text types.
            final ListIterator referenceTextIterator = operationReferenceTextInfo.listIterator( );
            // One [old, new] slot per reference row, filled only by STDTEXT rows; it lets later
            // MFI_7762 rows find their renamed parent, so a parent must come before its children
            // in the query order.
            final String[][] crossReference = new String[ operationReferenceTextInfo.size( ) ][ 2 ];
            int counter = 0;
            // Set when a slide id is replaced in the text, so the text is rewritten once after the
            // whole loop.
            boolean needToUpdateText = false;
            while ( referenceTextIterator.hasNext( ) ) {

                final Map operationReferenceTextRow = ( Map )referenceTextIterator.next( );
                objectType = ( String )operationReferenceTextRow.get( "OBJECT_TYPE" );
                objectId = ( String )operationReferenceTextRow.get( "OBJECT_ID" );
                slideObjectId = ( String )operationReferenceTextRow.get( "SLIDE_OBJECT_ID" );
                objectName = ( String )operationReferenceTextRow.get( "OBJECT_NAME" );
                final String refId = ( String )operationReferenceTextRow.get( "REF_ID" );
                blockId = ( String )operationReferenceTextRow.get( "BLOCK_ID" );
                final String URLParams = ( String )operationReferenceTextRow.get( "URL_PARAMS" );
                URLPrefix = ( String )operationReferenceTextRow.get( "URL_PREFIX" );
                URLSuffix = ( String )operationReferenceTextRow.get( "URL_SUFFIX" );

                // Skipped rows are not copied: OB1_100085 references when parts are excluded, and
                // references of empty BOM lines when BOM info is not kept.
                if ( ( "N".equals( partsCopyFlag ) && "OB1_100085".equals( URLPrefix ) ) || ( !copyBOMInfo && emptyLineRefIdList.contains( refId ) ) ) {
                    continue;
                }

                // Copying to a new update number of the same operation keeps every id; only slide
                // and CAD drawing references can be remapped through slideArr.
                if ( ( fromOperKey == toOperKey ) && ( fromOperUpdtNo != toOperUpdateNo ) ) {
                    if ( !( SoluminaUtils.stringEquals( objectType, "SLIDE" ) || SoluminaUtils.stringEquals( objectType, "CADDRAWING" ) ) ) {
                        newRefId = ( String )operationReferenceTextRow.get( "REF_ID" );
                        newObjectId = ( String )operationReferenceTextRow.get( "OBJECT_ID" );
                        newURLParams = ( String )operationReferenceTextRow.get( "URL_PARAMS" );
                    }
                    else {
                        boolean referenceFound = false;
                        if ( slideArr != null && slideArr.length > 0 ) {
                            // slideArr holds [old, new] object id pairs and the first pair whose
                            // old id equals the row's SLIDE_OBJECT_ID wins.
                            for ( int k = 0; ( k < slideArr.length ) && !referenceFound; k++ ) {
                                if ( SoluminaUtils.stringEquals( slideArr[ k ][ 0 ], slideObjectId ) ) {
                                    newRefId = refId;
                                    newObjectId = objectId;
                                    // For example the pair ["S1", "S2"] turns "OBJECT_ID=S1" into
                                    // "OBJECT_ID=S2" in the URL parameters and prefix, and
                                    // replaces every "S1" in the text.
                                    newURLParams = StringUtils.replace( URLParams, "OBJECT_ID=" + slideArr[ k ][ 0 ], "OBJECT_ID=" + slideArr[ k ][ 1 ] );
                                    URLPrefix = StringUtils.replace( URLPrefix, "OBJECT_ID=" + slideArr[ k ][ 0 ], "OBJECT_ID=" + slideArr[ k ][ 1 ] );
                                    operText = StringUtils.replace( operText, slideArr[ k ][ 0 ], slideArr[ k ][ 1 ] );
                                    needToUpdateText = true;
                                    referenceFound = true;
                                }
                            }
                        }
                        // With no matching pair the reference is copied unchanged.
                        if ( !referenceFound ) {
                            newRefId = refId;
                            newObjectId = objectId;
                            newURLParams = URLParams;
                        }
                    }
                }
                else if ( SoluminaUtils.stringEquals( objectType, "STDTEXT" ) ) {
                    // Standard text gets a fresh reference id; for example refId "R1" and new id
                    // "R9" turn object id "R1+X" into "R9+X" and "REF_ID=R1" into "REF_ID=R9", and
                    // the pair is recorded for child rows.
                    newRefId = operationDao.getNextObjectId( );
                    newObjectId = StringUtils.replace( objectId, refId + "+", newRefId + "+" );
                    newURLParams = StringUtils.replace( URLParams, "REF_ID=" + refId, "REF_ID=" + newRefId );
                    crossReference[ counter ][ 0 ] = refId;
                    crossReference[ counter ][ 1 ] = newRefId;
                    counter++;
                }
                else if ( SoluminaUtils.stringEquals( URLPrefix, "MFI_7762" ) ) {
                    // Expects an object id with at least two '+' signs; the part between the first
                    // two is the parent standard text reference id looked up in crossReference.
                    firstIndex = objectId.indexOf( "+" );
                    secondIndex = objectId.indexOf( "+", firstIndex + 1 );
                    final String partialString = objectId.substring( firstIndex + 1, secondIndex );
                    boolean referenceFound = false;
                    // When the parent was renamed, its new id replaces the old one in the object
                    // id and in the @PARENT_REF_ID URL parameter, while the row keeps its own
                    // reference id.
                    for ( int k = 0; ( k < crossReference.length ) && !referenceFound; k++ ) {
                        if ( SoluminaUtils.stringEquals( crossReference[ k ][ 0 ], partialString ) ) {
                            newObjectId = StringUtils.replace( objectId, crossReference[ k ][ 0 ], crossReference[ k ][ 1 ] );
                            newURLParams = StringUtils.replace( URLParams, "@PARENT_REF_ID=" + crossReference[ k ][ 0 ], "@PARENT_REF_ID=" + crossReference[ k ][ 1 ] );
                            newRefId = refId;
                            referenceFound = true;
                        }
                    }
                }
                else if ( SoluminaUtils.stringEquals( objectType, "SLIDE" ) || SoluminaUtils.stringEquals( objectType, "CADDRAWING" ) ) {
                    // Outside the same-operation case, slides and CAD drawings use the same
                    // slideArr remapping as above.
                    boolean referenceFound = false;
                    if ( slideArr != null && slideArr.length > 0 ) {
                        for ( int k = 0; ( k < slideArr.length ) && !referenceFound; k++ ) {
                            if ( SoluminaUtils.stringEquals( slideArr[ k ][ 0 ], slideObjectId ) ) {
                                newRefId = refId;
                                newObjectId = objectId;
                                newURLParams = StringUtils.replace( URLParams, "OBJECT_ID=" + slideArr[ k ][ 0 ], "OBJECT_ID=" + slideArr[ k ][ 1 ] );
                                URLPrefix = StringUtils.replace( URLPrefix, "OBJECT_ID=" + slideArr[ k ][ 0 ], "OBJECT_ID=" + slideArr[ k ][ 1 ] );
                                operText = StringUtils.replace( operText, slideArr[ k ][ 0 ], slideArr[ k ][ 1 ] );
                                needToUpdateText = true;
                                referenceFound = true;
                            }
                        }
                    }
                    if ( !referenceFound ) {
                        newRefId = refId;
                        newObjectId = objectId;
                        newURLParams = URLParams;
                    }
                }
                else {
                    // Every other reference type is copied with its ids and URL parameters
                    // unchanged.
                    newRefId = refId;
                    newObjectId = objectId;
                    newURLParams = URLParams;
                }

                // When the reference id changed, every whole-word occurrence of the old id in the
                // text is replaced and the stored text is updated at once.
                if ( StringUtils.isNotEmpty( refId ) && StringUtils.isNotEmpty( newRefId ) && StringUtils.isNotEmpty( operText ) ) {
                    if ( !SoluminaUtils.stringEquals( refId, newRefId ) ) {
                        // refId is used inside a regular expression with word boundaries, so "R1"
                        // is replaced in "see R1." but not in "R12".
                        operText = operText.replaceAll( "\\b" + refId + "\\b", newRefId );
                        operationDao.updateOperationTextOnly( operText, toPlanId, toOperKey, toOperUpdateNo, textType );
                    }
                }
                // One hypertext reference row is written per copied reference row, carrying the
                // new ids, the remapped URL parts and the current user.
                htReferenceTextDao.insertOperationHtReferenceText( newRefId, toPlanId, toOperKey, toOperUpdateNo, textType, newObjectId, objectType, objectName, blockId, URLPrefix, newURLParams, URLSuffix, "COPIED", ContextUtil.getUsername( ) );
            }

            // Substitution variables are copied with their source reference and object ids and
            // values, marked "COPIED".
            final List operationTextSubVariables = operationDao.selectOperationTextSubVariables( fromPlanId, fromOperKey, fromOperUpdtNo, textType );

            final ListIterator operationTextSubVariablesIterator = operationTextSubVariables.listIterator( );

            while ( operationTextSubVariablesIterator.hasNext( ) ) {
                final Map subVariablesRow = ( Map )operationTextSubVariablesIterator.next( );
                final String refId = ( String )subVariablesRow.get( "REF_ID" );
                final String objectId1 = ( String )subVariablesRow.get( "OBJECT_ID" );
                final String tag = ( String )subVariablesRow.get( "TAG" );
                final String value = ( String )subVariablesRow.get( "SVVALUE" );

                operationDao.insertOperationTextSubVariable( toPlanId, toOperKey, toOperUpdateNo, textType, refId, objectId1, tag, value, "COPIED", ContextUtil.getUsername( ) );

            }

            // Saves the text after slide id replacements; the stored text also includes any
            // reference renames made in this loop.
            if ( needToUpdateText ) {
                operationDao.updateOperationTextOnly( operText, toPlanId, toOperKey, toOperUpdateNo, textType );
            }
        }
    }

    /**
     * Takes REF_DES out of the row and gives "N/A" when it is null or empty, so the caller must
     * put it back.
     */
    private String removeAndDecodeRefDes ( final Map rec ) {
        return StringUtils.defaultIfEmpty( ( String )rec.remove( "REF_DES" ), "N/A" );
    }

    /**
     * Takes ORIENTATION_FLAG out of the row and turns "U" into "Unit Centric" and "D" into "Data
     * Collection Centric"; any other value, including null, is returned unchanged.
     */
    private String removeAndDecodeOrientationFlag ( final Map rec ) {
        String flag = ( String )rec.remove( "ORIENTATION_FLAG" );
        if ( SoluminaUtils.stringEquals( "U", flag ) ) {
            flag = "Unit Centric";
        }
        else if ( SoluminaUtils.stringEquals( "D", flag ) ) {
            flag = "Data Collection Centric";
        }
        return flag;
    }

    public List getOperationPartInformation ( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String stepNumber ) {
        return null;
    }

    public List getOperationPartInformation ( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String stepNumber, final String refId ) {
        // Forwards with null part data collection id and null transaction type, so the id filter
        // is not cleared.
        return getOperationPartInformation( planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId, null, null );
    }

    public List getOperationPartInformation ( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, String stepNumber, final String refId, String partDatColId, final String transactionType ) {
        // A blank, HEADER or FOOTER step number is turned into an empty one before the query.
        if ( " ".equals( stepNumber ) || "HEADER".equals( stepNumber ) || "FOOTER".equals( stepNumber ) ) {
            stepNumber = "";
        }
        // An "InsUpdDel" transaction clears the part data collection id before the query.
        if ( StringUtils.isNotEmpty( transactionType ) && "InsUpdDel".equals( transactionType ) ) {
            partDatColId = "";
        }

        final List list = operationDao.selectOperationPartInformation( planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId, partDatColId );

        // Hands the queried rows to the private overload, which enriches them and fills an empty
        // result.
        return getOperationPartInformation( planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId, list );
    }

    /**
     * Enriches each part row in place with display fields, status messages, a unique part key and
     * a side-note link, then returns the same maps in a new list.
     */
    private List getOperationPartInformation( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String stepNumber, final String refId, final List partInfo) {
        final List returnList = new ArrayList();
        Map map;
        Number planUpdateNumber;
        Number stepKey;
        Number stepUpdateNumber;
        String partNumber;
        String partChg;
        String itemId;
        String referenceDesignator;
        String partDataCollectionId;
        String securityGroup;
        String uidEntryName;
        String uidItemFlag;
        String params;
        String sideNote;
        Map allBomComponents = null;
        // Counts whether the BOM components have been loaded; only the first row triggers the
        // load.
        int cntr = 0;

        // Effectivity types of the plan, passed to every yield message check.
        final List planEffList = planDao.selectEffType( planId, planVersion, planRevision, planAlterations );

        // get part information
        for ( final ListIterator it = partInfo.listIterator(); it.hasNext(); ) {
            map = ( Map )it.next();
            partNumber = ( String )map.get( "PART_NO" );
            partChg = ( String )map.get( "PART_CHG" );
            securityGroup = ( String )map.get( "SECURITY_GROUP" );
            map.put( "SECURITY_GROUP", securityGroup );
            uidEntryName = ( String )map.get( "UID_ENTRY_NAME" );
            uidItemFlag = ( String )map.get( "UID_ITEM_FLAG" );
            // The display name defaults to the stored UID entry name.
            map.put( "UID_ENTRY_NAME_DISP", uidEntryName );


            // A row with no UID entry name is looked up unless its UID item flag is "N"; a null
            // flag also triggers the lookup.
            if ( StringUtils.isEmpty( uidEntryName ) && !"N".equals( uidItemFlag ) ) {
                planUpdateNumber = ( Number )map.get( "PLAN_UPDT_NO" );
                stepKey = ( Number )map.get( "STEP_KEY" );
                stepUpdateNumber = ( Number )map.get( "STEP_UPDT_NO" );
                itemId = ( String )map.get( "ITEM_ID" );
                referenceDesignator = ( String )map.get( "REF_DES" );
                partDataCollectionId = ( String )map.get( "PART_DAT_COL_ID" );
                uidEntryName = uidEntryDao.selectUidEntryComponentPart( planId, planUpdateNumber, null, operationKey, stepKey, stepUpdateNumber, itemId, referenceDesignator, null, null, null, partDataCollectionId, "PlanPartList" );
                map.put( "UID_ENTRY_NAME_DISP", uidEntryName );
            }

            // Components are loaded from the first row's BOM_ID and reused for all rows, so every
            // row is treated as belonging to that BOM.
            if ( cntr == 0 ) {
                allBomComponents = bomDao.getAllBomComponentsForYield( ( String )map.get( "BOM_ID" ) );
                cntr++;
            }

            // Obsolete component parts take priority: they are flagged ATTENTION and get a fixed
            // message even when a BOM component is linked.
            if ( "Y".equals( ( String )map.get( "COMP_PART_OBSOLETE_FLAG" ) ) ) {
                map.put( "PART_STATUS_DISPLAY", "ATTENTION" );
                map.put( "MSG", message.buildMessage( "", "MFI_EBEEC224841F4DF681FB1F484687C9CB" ) );
            }
            else if ( StringUtils.isNotEmpty( ( String )map.get( "BOM_COMP_ID" ) ) ) {
                // The BOM helper may set MSG to a message id, which is then turned into message
                // text through buildMessage.
                bom.addYieldMessage( map, allBomComponents, "PLAN", planEffList, planId, planVersion, planRevision, planAlterations, null );
                if ( StringUtils.isNotEmpty( ( String )map.get( "MSG" ) ) ) {
                    map.put( "MSG", message.buildMessage( "", ( String )map.get( "MSG" ) ) );
                }
            }
            else {
                // Rows with no BOM component and no obsolete flag get empty status and message.
                map.put( "PART_STATUS_DISPLAY", "" );
                map.put( "MSG", "" );
            }

            // The decoded designator gives "N/A" for a row without one, so those rows still have a
            // distinct key part.
            referenceDesignator = removeAndDecodeRefDes( map );
            // use part_key to uniquely identify part, including multiple rows of same part number with differing ref_des
            final String partKey = partNumber + "," +
                    ( String )map.get( "COMP_PART_CHG" ) +
                    "," +
                    ( String )map.get( "ITEM_TYPE" ) +
                    "," +
                    ( String )map.get( "ITEM_SUB_TYPE" ) +
                    "," +
                    ( String )map.get( "PROGRAM" ) +
                    "," +
                    ( Number )map.get( "DISPLAY_LINE_NO" ) +
                    "," +
                    StringUtils.upperCase( referenceDesignator );

            // Joins part number, component change, item type, sub type, program, display line
            // number and upper-cased designator; for example "P1,A,PART,null,null,3,R1", where a
            // null value appears as "null".
            map.put( "PART_KEY", partKey );
            map.put( "REF_DES", referenceDesignator );
            // Decodes the single-letter flag for display; it must run after REF_DES is put back
            // since both helpers remove their key.
            map.put( "ORIENTATION_FLAG", removeAndDecodeOrientationFlag( map ) );

            // A removal action brings in its disposition's replace-with-different-part flag;
            // without one the flag is set to null so the key is always present.
            if ( map.get( "REMOVE_ACTION" ) != null ) {
                final Map dispFlags = componentDispositionTypeDao.selectComonentDispositionFlags( ( String )map.get( "REMOVE_ACTION" ) );
                map.put( "REPLACE_WITH_DIFF_PART_FLAG", dispFlags.get( "REPLACE_WITH_DIFF_PART_FLAG" ) );
            }
            else {
                map.put( "REPLACE_WITH_DIFF_PART_FLAG", null );
            }

            // Parameter string for the side-note link; every row must carry a STEP_KEY because
            // toString is called on it.
            params = "PLAN_ID=" + planId
                    + ",PLAN_VERSION=" + planVersion
                    + ",PLAN_REVISION=" + planRevision
                    + ",PLAN_ALTERATIONS=" + planAlterations
                    + ",OPER_KEY=" + operationKey + ",ITEM_ID="
                    + ( String )map.get( "ITEM_ID" )
                    + ",STEP_KEY=" + ( ( Number )map.get( "STEP_KEY" ) ).toString()
                    + ",REF_DES=" + wrapUtils.wrapValue( referenceDesignator ) // wrap this value because of embedded commas
                    + ",REF_ID=" + ( String )map.get( "REF_ID" )
                    + ",PART_DAT_COL_ID=" + ( String )map.get( "PART_DAT_COL_ID" );

            // The part number cell becomes a link that opens the part note.
            sideNote = event.linkSidenote( "GET_PNOTE", partNumber, "HYPERTEXT", "PALEYELLOW", "BLACK", params );
            map.put( "PART_NO_DISP", sideNote );
            map.put( "COMP_PART_NO", partNumber );
            map.put( "COMP_PART_CHG", partChg );
            map.put("CALLED_FROM", "EDIT_BLOCK");
            returnList.add( map );
        }

        // With no part rows, the authored lines for the operation or step are used instead, each
        // checked against its BOM line.
        if ( returnList.isEmpty() ) {
            addAuthoredEmptyBomLineNo( planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId, returnList );
        }

        // If still empty, one row with every column key set to null is returned so the grid still
        // receives its column set.
        if ( returnList.isEmpty() ) {
            returnList.add( getPartRecordMetaData() );
        }

        return returnList;
    }

    /**
     * Appends the authored BOM lines for the grid, with their status messages, to the caller's
     * list.
     */
    protected void addAuthoredEmptyBomLineNo(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final Number operationKey, final String stepNumber, final String refId, List returnList) {
        final List emptyLineList = stepDao.selectAuthoredLineForPartGrid( planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId );
        generateMessageToShowOnYieldIcon( emptyLineList );
        returnList.addAll( emptyLineList );
    }

    /**
     * Flags authored lines that are missing from the BOM or whose standard item differs, one
     * message per line.
     */
    protected void generateMessageToShowOnYieldIcon( final  List emptyLineList) {
        // get part information
        for ( final ListIterator emptyLineListItr = emptyLineList.listIterator( ); emptyLineListItr.hasNext( ); ) {
            final Map map = ( Map )emptyLineListItr.next( );
            final String bomRevLineNo = ( String )map.get( "LINE_NO" );

            // No BOM line number means the authored line has no bill line, so the standard item
            // comparison is skipped.
            if ( StringUtils.isEmpty( bomRevLineNo ) ) {
                // The authored line has no matching bill line number
                map.put( "PART_STATUS_DISPLAY", "ATTENTION" );
                map.put( "MSG", message.buildMessage( "", "MFI_DD457656F7ED426D8619243B9E372F2F" ) );
                continue;
            }

            final String bomLineStdItemId = ( String )map.get( "BOM_STD_ITEM_ID" );
            final String authoredLineStdItemId = ( String )map.get( "STEP_STD_ITEM_ID" );

            // A standard item id that differs between BOM line and authored line marks the row
            // ATTENTION with a separate message.
            if ( !SoluminaUtils.stringEquals( bomLineStdItemId, authoredLineStdItemId ) ) {
                map.put( "PART_STATUS_DISPLAY", "ATTENTION" );
                map.put( "MSG", message.buildMessage( "", "MFI_DC0C9C6A8FB8404DACCAEC66F15C68CA" ) );
            }
        }
    }

    /**
     * Column-only template returned when an operation or step has no parts and no authored lines.
     */
    private Map getPartRecordMetaData() {
        final Map map = new ResultSetMetaDataHashMap();
        map.put( "OPER_NO", null );
        map.put( "STEP_NO", null );
        map.put( "OPER_KEY", null );
        map.put( "STEP_KEY", null );
        map.put( "STEP_UPDT_NO", null );
        map.put( "ITEM_ID", null );
        map.put( "PART_NO", null );
        map.put( "PART_CHG", null );
        map.put( "ITEM_TYPE", null );
        map.put( "ITEM_SUB_TYPE", null );
        map.put( "PART_TITLE", null );
        map.put( "ITEM_QTY", null );
        map.put( "STOCK_UOM", null );
        map.put( "ITEM_NOTES", null );
        map.put( "SERIAL_FLAG", null );
        map.put( "LOT_FLAG", null );
        map.put( "EXP_FLAG", null );
        map.put( "SPOOL_FLAG", null );
        map.put( "OPT_DC1_FLAG", null );
        map.put( "OPT_DC2_FLAG", null );
        map.put( "OPT_DC3_FLAG", null );
        map.put( "OPT_DC4_FLAG", null );
        map.put( "REF_DES", null );
        map.put( "REF_DES_PREF_RANK", null );
        map.put( "FIND_NO", null );
        map.put( "BOM_LINE_NO", null );
        map.put( "PART_ACTION", null );
        map.put( "UCF_PLAN_ITEM_VCH1", null );
        map.put( "UCF_PLAN_ITEM_VCH2", null );
        map.put( "UCF_PLAN_ITEM_VCH3", null );
        map.put( "UCF_PLAN_ITEM_VCH4", null );
        map.put( "UCF_PLAN_ITEM_VCH5", null );
        map.put( "UCF_PLAN_ITEM_FLAG1", null );
        map.put( "UCF_PLAN_ITEM_FLAG2", null );
        map.put( "UCF_PLAN_ITEM_NUM1", null );
        map.put( "UCF_PLAN_ITEM_NUM2", null );
        map.put( "OVER_CONSUMPTION_FLAG", null );
        map.put( "ORIENTATION_FLAG", null );
        map.put( "CROSS_ORDER_FLAG", null );
        map.put( "STANDARD_PART_FLAG", null );
        map.put( "ITEM_CATEGORY", null );
        map.put( "STORE_LOC", null );
        map.put( "UNLOADING_POINT", null );
        map.put( "OPTIONAL_FLAG", null );
        map.put( "PART_KEY", null );
        map.put( "REF_DES", null );
        map.put( "ORIENTATION_FLAG", null );
        map.put( "PART_NO_DISP", null );
        map.put( "IMAGE", null );
        map.put( "HIGHLIGHT_PART", null );
        map.put( "REMOVE_ACTION", null );
        map.put( "UTILIZATION_RULE", null );
        map.put( "TRACKABLE_FLAG", null );
        map.put( "UID_ITEM_FLAG", null );
        map.put( "UID_ENTRY_NAME", null );
        map.put( "UID_ENTRY_NAME_DISP", null );
        map.put( "UNIT_TYPE", null );
        map.put( "EFF_FROM", null );
        map.put( "EFF_THRU", null );
        map.put( "EFF_FROM_DATE", null );
        map.put( "EFF_THRU_DATE", null );
        map.put( "DISPLAY_LINE_NO", null );
        map.put( "PART_DAT_COL_ID", null );
        map.put( "SECURITY_GROUP", null );
        map.put( "UCF_PLAN_ITEM_VCH15", null );
        map.put( "PHANTOM_KIT_PART_NO", null );
        map.put( "UCF_PLAN_ITEM_NUM5", null );
        map.put( "COMP_PART_NO", null );
        map.put( "COMP_PART_CHG", null );
        map.put("CALLED_FROM", null);
        map.put( "BOM_COMP_ID", null );
        map.put( "REPLACEMENT_PART_NO", null );
        map.put( "REPLACEMENT_PART_CHG", null );
        map.put( "REPLACE_WITH_DIFF_PART_FLAG", null );
        map.put( "PART_STATUS_DISPLAY", null );
        map.put( "MSG", null );
        map.put( "AUTHORED_FROM_FLAG", null );
        map.put( "STD_PART_NO", null );
        map.put( "UCF_PLAN_ITEM_VCH14", null );
        return map;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Number startStepUpdate( final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String operationNumber, final String stepNumber, final String lowestNavigationLevel, final Number[] stepKey, final Number[] stepUpdateNumber ) {
        // Delegates to the step helper; the key and update number arrays are passed through for it
        // to fill.
        return step.startStepUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, lowestNavigationLevel, stepKey, stepUpdateNumber );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEditMode( final String blockId ) {
        String editMode = null;

        // "PlanOperText" gives the planning mode, "PlanOperQAText" the QA mode, and any other id,
        // null included, gives both joined by a semicolon.
        if ( "PlanOperText".equals( blockId ) ) {
            editMode = "EditModes.EDIT_PL";
        }
        else if ( "PlanOperQAText".equals( blockId ) ) {
            editMode = "EditModes.EDIT_QA";
        }
        else {
            editMode = "EditModes.EDIT_PL;EditModes.EDIT_QA";
        }
        return editMode;
    }

    /**
     * Sets the htReferenceTextDao.
     *
     * @param htReferenceTextDao
     *            the htReferenceTextDao.
     */
    public void setHtReferenceTextDao( final IHtReferenceTextDao htReferenceTextDao ) {
        // Each setter stores its dependency as given; a setter that is never called leaves its
        // field null for every method that needs it.
        this.htReferenceTextDao = htReferenceTextDao;
    }

    /**
     * Sets the message
     *
     * @param message
     *            the message to set
     */
    public void setMessage( final IMessage message ) {
        this.message = message;
    }

    /**
     * Sets the operationDao.
     *
     * @param operationDao
     *            the operationDao.
     */
    public void setOperationDao( final IOperationDao operationDao ) {
        this.operationDao = operationDao;
    }

    /**
     * Sets the planDao.
     *
     * @param planDao
     *            the planDao.
     */
    public void setPlanDao( final IPlanDao planDao ) {
        this.planDao = planDao;
    }

    /**
     * Sets the step.
     *
     * @param step
     *            the step.
     */
    public void setStep( final IStepHelper step ) {
        this.step = step;
    }

    /**
     * Sets the stepDao.
     *
     * @param stepDao
     *            the stepDao.
     */
    public void setStepDao( final IStepDao stepDao ) {
        this.stepDao = stepDao;
    }

    public void setEvent( final IEvent event ) {
        this.event = event;
    }

    public void setPlanOfd( final IPlanOfd planOfd ) {
        this.planOfd = planOfd;
    }

    public void setUidEntryDao( final IUidEntryDao uidEntryDao ) {
        this.uidEntryDao = uidEntryDao;
    }

    public void setComponentDispositionTypeDao( final IComponentDispositionTypeDao componentDispositionTypeDao ) {
        this.componentDispositionTypeDao = componentDispositionTypeDao;
    }

    public void setBomDao( final IBomDao bomDao ) {
        this.bomDao = bomDao;
    }

    public void setParameters( final IParameters parameters ) {
        this.parameters = parameters;
    }
}
