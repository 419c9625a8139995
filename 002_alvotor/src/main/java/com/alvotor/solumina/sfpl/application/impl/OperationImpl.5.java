package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OperationImpl implements IOperation {

  private Log logger = LogFactory.getLog(getClass());

  private IMessage message = null;

  private IOfdDao ofdDao = null;

  private IOperationDao operationDao = null;

  private IOperationHelper operationHelper = null;

  private IPlanDao planDao = null;

  private IPlanOfd planOfd = null;

  private IStepBuyoffDao stepBuyoffDao = null;

  private IStep step = null;

  private IStepHelper stepHelper = null;

  private IValidator validator = null;

  private ISerialDao serialDao = null;

  @Reference
  private IOrderHelper orderHelper;

  @Override
  public void copyOperationPre( final String sourcePlanId,
                                final Number sourcePlanVersion,
                                final Number sourcePlanRevision,
                                final Number sourcePlanAlterations,
                                final String sourceOperationNumber,
                                final String targetPlanId,
                                final Number targetPlanVersion,
                                final Number targetPlanRevision,
                                final Number targetPlanAlterations,
                                final String targetOperationNumber,
                                final String copyPartsFlag,
                                final String toOperationTitle,
                                final String copyToOfd,
                                final String calledFrom,
                                final Number toSequenceNumber ) {
    // Passes null for the latest standard operation revision flag and the copy type.
    copyOperationPre( sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber,
                      targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle,
                      copyToOfd, calledFrom, toSequenceNumber, null, null );
  }

  @Override
  public void copyOperationPre( final String sourcePlanId,
                                final Number sourcePlanVersion,
                                final Number sourcePlanRevision,
                                final Number sourcePlanAlterations,
                                final String sourceOperationNumber,
                                final String targetPlanId,
                                final Number targetPlanVersion,
                                final Number targetPlanRevision,
                                final Number targetPlanAlterations,
                                String targetOperationNumber,
                                final String copyPartsFlag,
                                final String toOperationTitle,
                                final String copyToOfd,
                                final String calledFrom,
                                Number toSequenceNumber,
                                final String latestStandardOperationRevisionFlag,
                                final String stdOperCopyType ) {
    Number planUpdateNumber = null;
    String displaySequence;
    // check to see if creation or edit update allowed for the target plan.
    planOfd.isPlanAuthoringOk( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // MRO plans get their total operations verified
    String isMROPlan = planOfd.isPlanMro( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    // Only plans flagged "Y" as MRO have their operation count checked, and this happens before
    // the plan update is started.
    if ( StringUtils.equalsIgnoreCase( isMROPlan, "Y" ) ) {
      verifyTotalPlanOperations( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    }
    // start an update on the target plan.
    planUpdateNumber = planOfd.startPlanUpdate( targetPlanId, "0", "PART", "0",
                                                "0", "0", targetPlanVersion, targetPlanRevision, targetPlanAlterations, null, null, null, null, null );

    // A plan with no display sequence row is allowed; displaySequence stays null and falls through
    // every branch below.
    try {
      // get the new plan's display sequence
      displaySequence = planDao.selectPlanDisplaySequence( targetPlanId, planUpdateNumber );
    } catch ( EmptyResultDataAccessException exception ) {
      logger.debug( exception.getMessage(), exception );
      displaySequence = null; // if not found
    }

    // Any display sequence other than "Execution Order", including none found, discards the
    // caller's sequence number and uses zero.
    if ( !StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
      // Sequence Number only applies to Execution Order
      toSequenceNumber = NumberUtils.INTEGER_ZERO;
    }

    // The mask is applied before the copy and before OFD placement, so all three steps and
    // COPIED_OPER_NO see the same masked number. The copy itself also gets an upper-cased form.
    targetOperationNumber = orderHelper.applyMaskToOperationNumber( targetOperationNumber, null );

    // make the copy of the operation.
    copyOperation( sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber,
                   targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, SoluminaUtils.toUpperCaseWithSpecialChars( targetOperationNumber ),
                   copyPartsFlag, "Y", toOperationTitle, calledFrom, null, toSequenceNumber, latestStandardOperationRevisionFlag, stdOperCopyType );

    // check ref-des if copy materials flag is set to true.
    if ( StringUtils.equalsIgnoreCase( copyPartsFlag, "Y" ) ) {
      // The reference designator check runs only after the copy, so the copied parts are part of
      // what it checks.
      stepHelper.checkPlanStepItemsRefDes( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    }

    // place the new operation in the plan's OFD
    pushOperationToOFDWhileCopyPlanOperationToPlan( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber,
                                                    copyToOfd, toSequenceNumber, planUpdateNumber, displaySequence );

    // Stores the masked target number in the user context under COPIED_OPER_NO for later reads in
    // the same context.
    SoluminaContextHolder.getUserContext().set( "COPIED_OPER_NO", targetOperationNumber );
  }

  protected void pushOperationToOFDWhileCopyPlanOperationToPlan( final String targetPlanId, final Number targetPlanVersion, final Number targetPlanRevision, final Number targetPlanAlterations,
                                                                 final String targetOperationNumber, final String copyToOfd, final Number toSequenceNumber, final Number planUpdateNumber, final String displaySequence ) {
    // Flow Diagram and Auto Parallel plans place the operation in the visible OFD only when
    // copyToOfd is "Y". Auto Serial and Execution Order plans always use the background OFD. Any
    // other sequence leaves the operation unplaced.
    if ( StringUtils.equalsIgnoreCase( copyToOfd, "Y" ) && ( StringUtils.equalsIgnoreCase( displaySequence, "Flow Diagram" ) || ( StringUtils.equalsIgnoreCase( displaySequence,
                                                                                                                                                                "Auto Parallel" ) ) ) ) {
      planOfd.moveOperationToOfd( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, planUpdateNumber, targetOperationNumber, "OPER_INS" );

    } else if ( ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) ) || ( StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) ) {
      planOfd.moveOperationToBackgroundOfd( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, planUpdateNumber, targetOperationNumber,
                                            displaySequence, "OPER_INS", toSequenceNumber );
    }
  }

  public void renumberAllOperation( final String planId,
                                    final Number planVersion,
                                    final Number planRevision,
                                    final Number planAlterations,
                                    final Number operationNoIncrement ) {
    int increment;
    String newOperationNumber;
    int numOpers;
    Number operationKey;
    Number operationUpdateNumber;

    // check the new increment no is valid
    increment = operationNoIncrement == null ? 10 : operationNoIncrement.intValue();
    // Increment must be in 1..1000; a null increment defaults to 10 above.
    if ( increment < 1 || increment > 1000 ) {
      message.raiseError( "MFI_800" );
    }
    // get count of operations first
    numOpers = operationDao.selectPlanOperationCount( planId, planVersion, planRevision, planAlterations );
    // get length of max number to render
    int pad = String.valueOf( numOpers * increment ).length();
    if ( pad < 3 ) {
      pad = 3;
    }

    //Check the ILTool Authoring Contraints
    planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // The standard-operation error check is switched off only while the plan and each operation
    // are checked out for update; the finally block turns it back on even when a start call
    // throws.
    ContextUtil.getUser().getContext().setIgnoreStandardOperationError( true );

    List operationList = new ArrayList();
    try {
      planOfd
        .startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion, planRevision,
                          planAlterations, null, null, null, null, null );
      // get plan's operations
      operationList = operationDao.selectPlanOperations( planId, planVersion, planRevision, planAlterations, "NO EDIT", false );
      // An empty plan opens the plan update and then does nothing more.
      if ( !operationList.isEmpty() ) {
        // One holder array is reused across all operations; each call may overwrite it, and its
        // value is not read afterwards.
        Number[] updateNumberHolder = new Number[1];
        for ( ListIterator operationListIterator = operationList.listIterator(); operationListIterator.hasNext(); ) {
          Map row = ( Map ) operationListIterator.next();
          String operationNumber = ( String ) row.get( "OPER_NO" );
          // start an update on each operation
          operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, StringUtils.upperCase( "Step" ), updateNumberHolder, null );
        }
      }
    } finally {
      ContextUtil.getUser().getContext().setIgnoreStandardOperationError( false );
    }
    // get plan's operations
    operationList = operationDao.selectPlanOperations( planId, planVersion, planRevision, planAlterations, null, true );

    // The mask is read once, outside the loop, so every operation in one renumbering gets the same
    // format.
    String operationNumberMask = serialDao.selectParameterValue( "OPER_NUM_MASK", "FOUNDATION" );

    if ( !operationList.isEmpty() ) {
      for ( ListIterator operationListIterator = operationList.listIterator(); operationListIterator.hasNext(); ) {
        Map row = ( Map ) operationListIterator.next();
        operationKey = ( Number ) row.get( "OPER_KEY" );
        operationUpdateNumber = ( Number ) row.get( "OPER_UPDT_NO" );
        String operationNumber = ( String ) row.get( "OPER_NO" );
        int index = operationListIterator.nextIndex();
        // nextIndex() is read after next(), so the first row gets 1 * increment: with increment 10
        // the rows become 10, 20, 30 rather than starting at 0.
        int newOperationNo = ( index * increment );
        newOperationNumber = "";
        // With the mask parameter "N/A" the number is zero-padded to pad digits; any other value
        // is passed to the mask helper as the mask.
        if ( StringUtils.equalsIgnoreCase( operationNumberMask, "N/A" ) ) {
          newOperationNumber = StringUtils.leftPad( String.valueOf( newOperationNo ), pad, "0" );
        } else {
          newOperationNumber = orderHelper.applyMaskToOperationNumber( String.valueOf( newOperationNo ), operationNumberMask );
        }

        // Validate the operation exists in the plan
        operationHelper.checkPlmNumberExists( "OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNumber, null, null,
                                              "Operation", StringUtils.lowerCase( "Renumber" ), StringUtils.lowerCase( "Operation" ), operationNumber );

        // Rows are renamed one at a time in list order, so a new number can match an existing
        // number that has not been renamed yet.
        operationDao.updateOperationNo( planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationUpdateNumber, newOperationNumber );
      }
    }
  }

  public void renumberOperation( final String planId,
                                 final Number planVersion,
                                 final Number planRevision,
                                 final Number planAlterations,
                                 final String operationNo,
                                 final String newOperationNo,
                                 final String calledFrom ) {
    // Any non-empty calledFrom counts as a call from renumber-all, which skips the authoring,
    // mandatory-value and existence checks below.
    renumberOperation( planId, planVersion, planRevision, planAlterations, operationNo, newOperationNo, !StringUtils.isEmpty( calledFrom ) );
  }

  @Override
  public void renumberOperation( final String planId,
                                 final Number planVersion,
                                 final Number planRevision,
                                 final Number planAlterations,
                                 final String operationNo,
                                 final String newOperationNo ) {
    renumberOperation( planId, planVersion, planRevision, planAlterations, operationNo, newOperationNo, false );
  }

  protected void renumberOperation( final String planId,
                                    final Number planVersion,
                                    final Number planRevision,
                                    final Number planAlterations,
                                    final String operationNo,
                                    final String newOperationNo,
                                    final boolean calledFromRenumAll ) {
    String toInsertOperationNo = newOperationNo;

    // Validate the operation exists in the plan
    operationHelper.checkPlmNumberExists( "OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNo, null, null,
                                          "Operation", StringUtils.lowerCase( "Renumber" ), StringUtils.lowerCase( "Operation" ), operationNo );
    toInsertOperationNo = orderHelper.applyMaskToOperationNumber( toInsertOperationNo, null );
    // These checks run only for a single renumber. Renumber-all already did the authoring check
    // and builds its numbers itself.
    if ( !calledFromRenumAll ) { // Check the below 3 validations
      planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

      validator.checkIsEmpty( toInsertOperationNo, "MFI_53568" ); // TO OPERATION is a mandatory parameter!

      if ( !operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations, operationNo ) ) {
        message.raiseError( "MFI_20843" ); // from operation must exist in the plan
      }

      // Checked against the masked number, so an unmasked input that masks to a taken number is
      // also rejected.
      if ( operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations, toInsertOperationNo ) ) {
        message.raiseError( "MFI_20845" ); // new operation number must not be taken in the plan
      }
    }

    // The check is suppressed only around the plan and operation update starts, and the finally
    // block restores it.
    ContextUtil.getUser().getContext().setIgnoreStandardOperationError( true );
    Number operationKey;
    Number operationUpdtNo;
    Number planUpdtNo;

    final Number[] operationKeyArray = new Number[1];
    final Number[] operationUpdtNoArray = new Number[1];
    planUpdtNo = null;

    try {
      planUpdtNo = planOfd.startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion,
                                            planRevision, planAlterations, null, null, null, null, null );

      // The update number comes back through the one-element array, and the key is the return
      // value.
      operationKeyArray[0] = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNo, StringUtils.upperCase( "Step" ), operationUpdtNoArray,
                                                                   null );
    } finally {
      ContextUtil.getUser().getContext().setIgnoreStandardOperationError( false );
    }

    operationKey = operationKeyArray[0];
    operationUpdtNo = operationUpdtNoArray[0];

    operationDao.updateOperationNo( planId, planVersion, planRevision, planAlterations, operationNo, operationKey, operationUpdtNo, toInsertOperationNo );

    // Node maintenance uses the operation key, which the renumber does not change.
    maintainPlanNode( planId, planVersion, planRevision, planAlterations, operationKey );

    // The old number is passed, so the check follows the renumber and the node update but still
    // looks up the previous identity.
    final boolean immediatePredecessor = ofdDao.selectOperationIsImmediatePredecessorOfReturn( planId, planUpdtNo, operationKey, operationNo );
    if ( immediatePredecessor ) {
      message.raiseError( "FND28_31" );
    }
    String displaySequence = null;
    try {
      // get the plan's display sequence
      displaySequence = planDao.selectPlanDisplaySequence( planId, planUpdtNo );
    } catch ( EmptyResultDataAccessException exception ) {
      logger.debug( exception.getMessage(), exception );
      displaySequence = null; // if not found
    }
    // Only Auto Serial plans have their background OFD rebuilt. nodeId stays null when no node row
    // exists for the operation.
    if ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) ) {
      String nodeId = null;

      // get the originating node ID
      List results = ofdDao.selectPlanNodeId( planId, planUpdtNo, operationKey );
      ListIterator iterator = results.listIterator();
      if ( iterator.hasNext() ) {
        ListOrderedMap nodeRow = ( ListOrderedMap ) iterator.next();
        nodeId = ( String ) nodeRow.get( "NODE_ID" );
      }

      // rearrange nodes in Auto Serial after the renumber
      planOfd.rearrangeBackgroundOfd( planId, planUpdtNo, nodeId, "Renumber" );

      //Move operation to the end of Auto Serial
      planOfd.moveOperationToBackgroundOfd( planId, planVersion, planRevision, planAlterations, planUpdtNo, toInsertOperationNo,
                                            displaySequence, StringUtils.upperCase( "Move_Nodes" ), NumberUtils.INTEGER_ZERO );

    }

    // Every completed renumber marks the plan OFD as needing review, whatever the display sequence
    // is.
    planOfd.updatePlanOfdNeedsReview( planId, planVersion, planRevision, planAlterations, "Y" );

  }

  // Update text of an operation
  public void updateOperationText( final String planId,
                                   final Number operationKey,
                                   final Number operationUpdateNumber,
                                   final String textType,
                                   final String text ) {
    operationDao.updateOperationTextOnly( text, planId, operationKey, operationUpdateNumber, textType );
  }

  public void updateOperationTextVariable( final String planId,
                                           final Number planVersion,
                                           final Number planRevision,
                                           final Number planAlterations,
                                           final Number operationKey,
                                           final String textType,
                                           final String referenceId,
                                           final String value ) {
    int count;
    String operationNumber = null;
    Number planUpdtNo = null;
    Number localOperationUpdateNumber = null;

    // An empty value is rejected before any lookup or update starts.
    if ( StringUtils.isEmpty( value ) ) {
      message.raiseError( "MFI_67211" );
    }

    Map info = operationDao.selectOperationNumberAndWorkLocation( planId, planVersion, planRevision, planAlterations, operationKey );
    operationNumber = ( String ) info.get( "OPER_NO" );

    // Text types other than planning or QA raise the error. If the raise returns, the update
    // number stays null and the variable count and write below use a null update number.
    if ( !isTextTypePLANNING( textType ) && !isTextTypeQA( textType ) ) {
      message.raiseError( "MFI_840", textType );
    } else {
      // start an update on the plan
      planUpdtNo = planOfd.startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion,
                                            planRevision, planAlterations, null, null, null, null, null );

      // Insert the operation text.
      insertUpdateOperationText( planId, planVersion, planRevision, planAlterations, operationNumber, "OPER", null, "N", null, textType, false );
      // The update number is re-read after the text insert, so the variable is attached to the
      // operation's current update.
      localOperationUpdateNumber = stepBuyoffDao.selectOperationUpdateNo( planId, planVersion, planRevision, planAlterations, operationKey );

    }
    // Now we must insert or update the Variable depending if it was already existed or not.
    count = operationDao.selectOperationTextVariableCount( planId, operationKey, localOperationUpdateNumber, textType, referenceId );
    // Upsert keyed by plan, operation key, update number, text type and reference id. The
    // reference id also fills the two name fields when inserting.
    if ( count == 0 ) { // Doesn't exist, then insert
      operationDao.insertOperationTextSubVariable( planId, operationKey, localOperationUpdateNumber, textType, referenceId, referenceId, referenceId, value, "INSERTED",
                                                   ContextUtil.getUsername() );
    } else { // Exist, then update
      operationDao.updateOperationTextVariable( value, planId, operationKey, localOperationUpdateNumber, textType, referenceId );
    }

  }

  public void updatePlanningOperation( final String planId,
                                       final Number planVersion,
                                       final Number planRevision,
                                       final Number planAlterations,
                                       final String operationNumber,
                                       final String vIOperKey,
                                       final String lowestNavigationLevel,
                                       final String outsideProcessFlag,
                                       final String supplierCode,
                                       final Number outsideProcessDays,
                                       final Number outsideProcessCostPerUnit,
                                       final String plannedWorkLocation,
                                       final String planPlannedWorkLocation,
                                       final String autoStartFlag,
                                       final String autoCompleteFlag ) {

    Number operationKey = null;

    final Number[] operationUpdateNumber = new Number[1];

    // Plan id, version, revision, alterations and operation number are all required.
    if ( StringUtils.isEmpty( planId ) || planVersion == null || planRevision == null || planAlterations == null || StringUtils.isEmpty( operationNumber ) ) {
      message.raiseError( "MFI_55699" );
    }

    //Check the ILTool Authoring Contraints
    planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // Start the update of the Operation
    operationKey = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, lowestNavigationLevel, operationUpdateNumber, "dummy" );
    // The operation fields are written only when starting the update produced an update number.
    if ( operationUpdateNumber[0] != null ) {
      // Now update the Operation of this plan with the new information
      operationDao.updateOperationInformation( outsideProcessFlag, supplierCode, outsideProcessDays, outsideProcessCostPerUnit, planId, operationKey, operationUpdateNumber[0] );
    }

  }

  public void insertOperationStepBuyoff( final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final String operNo,
                                         final String referenceId,
                                         final String buyoffType,
                                         final String buyoffCert,
                                         final String lowNavLevel ) {
    // Defaults: optional "N", cross order "N", no block id.
    insertOperationStepBuyoff( planId, planVersion, planRevision, planAlterations, operNo, referenceId, buyoffType, buyoffCert, lowNavLevel, "N", "N", null );
  }

  public void insertOperationStepBuyoff( final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final String operNo,
                                         final String referenceId,
                                         final String buyoffType,
                                         final String buyoffCert,
                                         final String lowNavLevel,
                                         final String optionalFlag,
                                         final String crossOrderFlag,
                                         final String blockId ) {

    // The operation-level buyoff goes through the step buyoff insert, with "..." in the step
    // argument position.
    step.insertStepBuyoff( planId, planVersion, planRevision, planAlterations, operNo, "...",
                           referenceId, buyoffType, buyoffCert, lowNavLevel, optionalFlag, crossOrderFlag, blockId,
                           null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null );
  }

  public void updateOperationBuyoff( final String planId,
                                     final Number planVersion,
                                     final Number planRevision,
                                     final Number planAlterations,
                                     final String operNo,
                                     final String buyoffId,
                                     final String buyoffType,
                                     final String buyoffCert,
                                     final String lowNavLevel,
                                     final Number operKey,
                                     final Number stepKey,
                                     final Number stepUpdtNo,
                                     final String referenceId ) {
    // Defaults optional and cross order to "N" and nulls the remaining arguments.
    updateOperationBuyoff( planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType, buyoffCert, lowNavLevel, operKey, stepKey, stepUpdtNo,
                           "N", "N", referenceId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null );
  }

  public void updateOperationBuyoff( final String planId,
                                     final Number planVersion,
                                     final Number planRevision,
                                     final Number planAlterations,
                                     final String operNo,
                                     final String buyoffId,
                                     final String buyoffType,
                                     final String buyoffCert,
                                     final String lowNavLevel,
                                     final Number operKey,
                                     final Number stepKey,
                                     final Number stepUpdtNo,
                                     final String optionalFlag,
                                     final String crossOrderFlag,
                                     final String referenceId,
                                     final String blockId ) {

    // Passes the caller's flags and block id through and nulls the remaining arguments.
    updateOperationBuyoff( planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType, buyoffCert,
                           lowNavLevel, operKey, stepKey, stepUpdtNo, optionalFlag, crossOrderFlag, referenceId, blockId, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null );
  }
}
