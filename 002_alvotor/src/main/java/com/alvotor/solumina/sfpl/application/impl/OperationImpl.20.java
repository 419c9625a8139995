package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OperationImpl implements IOperation {

	private Log logger = LogFactory.getLog(getClass());
	private IAssembleTextDao assembleTextDao = null;
	private IHtReferenceText htReferenceText = null;
	private IMessage message = null;
	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IOrderDao orderDao = null;
	private IParse parse = null;
	private IPlanDao planDao = null;
	private IPlanNotificationDao planNotificationDao = null;
	private IPlanOfd planOfd = null;
	private IStep step = null;
	private IStepHelper stepHelper = null;
	private ISerialDao serialDao = null;
	@Reference
	private IStandardOperationDao standardOperationDao = null;
	@Reference
	private IOrderHelper orderHelper;
	
	@Override
	public void preCopyOperationFromWid( String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag,
			String toOperationTitle, String from, Number toSequenceNumber ) {

		String isMROPlan = planOfd.isPlanMro( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		if ( StringUtils.equalsIgnoreCase( isMROPlan, "Y" ) ) {
			verifyTotalPlanOperations( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		}

		Number planUpdateNumber = null;
		String fromOrderNumber = null;
		String localToOperationNumber = null;
		Map<String, Object> orderDescription = new HashMap<String, Object>();
		try {
			orderDescription = orderDao.selectOrderDetails( fromOrderId );
		}
		catch ( EmptyResultDataAccessException erdae ) {
			logger.debug( erdae.getMessage(), erdae );
		}
		// The lookup exception is swallowed above, so an unknown order leaves the map empty and
		// this check raises the error.
		if ( orderDescription.isEmpty() ) {
			message.raiseError( "MFI_81151", fromOrderNumber );
		}
		fromOrderNumber = ( String ) orderDescription.get( "ORDER_NO" );
		// The mask is applied before upper-casing so the copy and the later OFD move and
		// user-context value use the masked number; only the copy receives the upper-cased form.
		toOperationNumber = orderHelper.applyMaskToOperationNumber( toOperationNumber, null );
		localToOperationNumber = SoluminaUtils.toUpperCaseWithSpecialChars( toOperationNumber );
		planOfd.isPlanAuthoringOk( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, StringUtils
				.upperCase( "EditModes.EDIT_PL" ) );
		// The plan update must be started before reading the display sequence, because that lookup
		// is keyed by the returned update number.
		planUpdateNumber = planOfd.startPlanUpdate( toPlanId, "0", "PART", "0", "0", "0", toPlanVersion,
				toPlanRevision, toPlanAlterations, null, null, null, null, null );
		String displaySequence = null;
		try {
			displaySequence = planDao.selectPlanDisplaySequence( toPlanId, planUpdateNumber );
		}
		catch ( EmptyResultDataAccessException ex ) {
			logger.debug( ex.getMessage(), ex );
		}
		// Only plans shown in execution order keep the requested sequence number
		if ( !StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
			toSequenceNumber = NumberUtils.INTEGER_ZERO;
		}
		copyOperationFromWid( fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, localToOperationNumber, partsCopyFlag, toOperationTitle, toSequenceNumber );
		// Reference designators are checked only after the copy, since the parts they refer to are
		// created by it.
		if ( StringUtils.equalsIgnoreCase( partsCopyFlag, "Y" ) ) {
			stepHelper.checkPlanStepItemsRefDes( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		}
		pushOperationToOFDWhileCopyOrderOperationToPlan( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
				toOperationNumber, from, toSequenceNumber, planUpdateNumber, displaySequence );
		// The masked, not upper-cased, operation number is stored for later lookup under
		// "COPIED_OPER_NO".
		SoluminaContextHolder.getUserContext().set( "COPIED_OPER_NO", toOperationNumber );
	}
	
	protected void pushOperationToOFDWhileCopyOrderOperationToPlan( String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String from,
			Number toSequenceNumber, Number planUpdateNumber, String displaySequence ) {
		// An operation copied with an empty "from" into a flow-diagram or auto-parallel plan goes
		// onto the visible OFD. Auto-serial and execution-order plans get a background OFD entry
		// whatever "from" holds. Any other combination, including a null display sequence, moves
		// nothing.
		if ( StringUtils.isEmpty( from )
				&& ( StringUtils.equalsIgnoreCase( displaySequence, "Flow Diagram" ) || StringUtils
						.equalsIgnoreCase( displaySequence, "Auto Parallel" ) ) ) {
			planOfd.moveOperationToOfd( toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations, planUpdateNumber, toOperationNumber );
		}
		else if ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) 
				|| StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" )) {
			planOfd.moveOperationToBackgroundOfd( toPlanId, toPlanVersion,
					toPlanRevision, toPlanAlterations, planUpdateNumber, toOperationNumber,
					displaySequence, "OPER_INS", toSequenceNumber );
		}
	}

	public void insertUpdateOperationText( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String lowestNavigationLevel, String text,
			String textUpdate, String transactionType, String textType, boolean isSfor ) {
		insertUpdateOperationText( planId, planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, text, textUpdate, transactionType, textType, isSfor, getBlockType( textType ) );
	}

	/**
	 * Any non-empty type not starting with "HEADER" is treated as a footer; empty or null gives
	 * null, which later means "not a header".
	 */
	private String getBlockType( String textType ) {
		String result = null;
		if ( StringUtils.isNotEmpty( textType ) ) {
			result = textType.startsWith( "HEADER" ) ? "HEADER" : "FOOTER";
		}
		return result;
	}

	private boolean isTextTypePLANNING( String textType ) {
		return StringUtils.isNotEmpty( textType ) && textType.endsWith( "PLANNING" );
	}

	private boolean isTextTypeQA( String textType ) {
		return StringUtils.isNotEmpty( textType ) && textType.endsWith( "QA" );
	}

	public void insertUpdateOperationText( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String lowestNavigationLevel, String text,
			String textUpdate, String transactionType, String textType, boolean isSfor, String blockType ) {
		String plannedLocationId = null;
		Number localOperationKey = null;
		boolean isTextTypeQA = isTextTypeQA( textType );
		boolean isTextTypePLANNING = isTextTypePLANNING( textType );
		boolean isBlocktypeHEADER = StringUtils.equalsIgnoreCase( blockType, "HEADER" );
		// One-element array used as an out-parameter: startOperationUpdate fills slot 0 with the
		// operation update number used by every later text call.
		Number[] operationUpdateNumber = new Number[1];
		// QA text needs an operation number; planning text may still go through with an empty one.
		if ( StringUtils.isEmpty( operationNumber ) && isTextTypeQA ) {
			message.raiseError( "MFI_52581" );
		}
		// An edit mode is derived only for QA or PLANNING text types, checked in that order, so a
		// type ending in both is treated as QA. Any other type passes a null mode to the authoring
		// check.
		String editmode = isTextTypeQA ? "EditModes.EDIT_QA" : isTextTypePLANNING ? "EditModes.EDIT_PL" : null;
		step.validateStdOperRefenced( planId, planVersion, planRevision, planAlterations, operationNumber );
		planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( editmode ) );
		try {
			plannedLocationId = planNotificationDao.selectPlannedWorkLocationFromOperationDescription( planId,
					planVersion, planRevision, planAlterations, operationNumber );
		}
		catch ( EmptyResultDataAccessException noData ) {
			logger.debug( noData.getMessage(), noData );
			if ( isTextTypePLANNING ) {
				message.raiseError( "MFI_56867", operationNumber );
			}
		}
		localOperationKey = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations,
				operationNumber, lowestNavigationLevel, operationUpdateNumber, plannedLocationId );
		String userName = ContextUtil.getUsername();
		if ( assembleTextDao.selectExistOperationText( planId, localOperationKey, operationUpdateNumber[0], textType ) ) {
			// For QA text, an explicit insert over existing text is rejected. An update with
			// textUpdate "Y" overwrites the text; anything else only marks the row as updated.
			if ( isTextTypeQA && StringUtils.equalsIgnoreCase( transactionType, StringUtils.upperCase( "Insert" ) ) ) {
				message.raiseError( "MFI_B3FCB3E9A3334641A7F2A213A8067A9B" );
			}
			else if ( StringUtils.equalsIgnoreCase( textUpdate, "Y" ) ) {
				operationDao.updateOperationTextInformation( userName, text, planId,
						localOperationKey, operationUpdateNumber[0], textType );
			}
			else {
				operationDao.updateOperationTextToUpdated( planId, localOperationKey, operationUpdateNumber[0], textType );
			}
		}
		else {
			if ( isBlocktypeHEADER ) {
				operationDao.insertOperationText( planId, localOperationKey, operationUpdateNumber[0], textType,
						text, userName );
			}
			else {
				// Footer QA text without a row gets an empty "QA" placeholder row. If that row
				// already exists, the integrity violation is ignored so the call stays repeatable.
				if ( isTextTypeQA ) {
					try {
						operationDao.insertOperationText( planId, localOperationKey, operationUpdateNumber[0],
								"QA", "", userName );
					}
					catch ( DataIntegrityViolationException e ) {
						logger.debug( e.getMessage(), e );
					}
				}
			}
		}
		// The buyoff is added after the text row exists, because it overwrites that row's text
		// with the buyoff image reference.
		if ( isSfor ) {
			insertQABuyoffInInspectionInstruction( planId, planVersion, planRevision, planAlterations,
					operationNumber, blockType, localOperationKey, operationUpdateNumber, userName );
		}
	}

    private void insertQABuyoffInInspectionInstruction( String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
            String blockType, Number localOperationKey, Number[] operationUpdateNumber, String userName ) {
        // The same new object id serves as the buyoff id, the CONTROL and REF_ID values in the
        // text, and the reference-text key, so all three stay linked. For id "X" the text reads
        // "MF1_1000529(@CONTROL=X,REF_ID=X).@UDV".
        String buyOffId = operationDao.getNextObjectId();
        insertOperationBuyoff( planId, planVersion, planRevision, planAlterations, operationNumber, buyOffId, "QA", null, "...", null );
        String buyOffIdValue = StringUtils.defaultIfEmpty( buyOffId, StringUtils.EMPTY );
        StringBuffer readText = new StringBuffer().append( "   <IMG " ).append( "\"MF1_1000529(@CONTROL=" ).append( buyOffIdValue ).append( ",REF_ID=" )
                .append( buyOffIdValue ).append( ").@UDV\">" ).append( "\n" );
        // The header or footer QA text type is derived from the block type, so the buyoff lands in
        // the same block the caller edited.
        String txtType = SoluminaUtils.convertToHedaerTextType( blockType, "QA" );
        operationDao.updateOperationTextInformation( userName, readText.toString(), planId, localOperationKey, operationUpdateNumber[0], txtType );
        String urlParameters = "@CONTROL=" + buyOffIdValue + ",REF_ID=" + buyOffIdValue;
        htReferenceText.updateHtReferenceText( buyOffId, userName, null, null, buyOffId, StringUtils.upperCase( "Udv" ), "Udv", "PlanOperQAText",
                "MF1_1000529", urlParameters, "n/a", planId, planVersion, planRevision, planAlterations, localOperationKey, operationUpdateNumber[0],
                NumberUtils.INTEGER_MINUS_ONE, null, null, null, null, null, null, null, null, null, blockType );
    }

	@Override
	public void checkOperationIsStandardOperation( String planId, Number planRevision, Number planVersion,
			Number planAlterations, String operationNumber ) {
		// Plans whose instruction type is standard operation may contain standard operations, so
		// only other plans are checked.
		boolean isInstructionTypeStandardOper = operationDao.selectIsPlanOfStandardOper( planId, planVersion,
				planRevision, planAlterations );
		// No error will be generated,for Plan - Standard Operation Process
		if ( !isInstructionTypeStandardOper ) {
			// The revision and version arguments are passed in the order this DAO method takes,
			// which differs from the plan lookup above.
			boolean isStandardOperation = operationDao.selectHasStandardOperation( planId, planRevision, planVersion,
					planAlterations, operationNumber );
			if ( isStandardOperation ) {
				message.raiseError( "MFI_30", operationNumber );
			}
		}
	}

	/* Plan Operation relationships */
	public String hasOperationLinks( String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey ) {
		// When the existence query returns exactly one row, the answer stays "Y" without checking
		// links. Only a wrong result size leads to the node and link check, and "N" is returned
		// only when that finds nothing.
		String hasLinks = "Y";
		try {
			operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations );
		}
		catch ( IncorrectResultSizeDataAccessException exception ) {
			logger.debug( exception.getMessage(), exception );
			boolean planNodeAndLinkExists = operationDao.selectPlanNodeAndLinkExists( planId, planVersion,
					planRevision, planAlterations, operationKey );
			if ( !planNodeAndLinkExists ) {
				hasLinks = "N";
			}
		}
		return hasLinks;
	}

	public List getImbeddedOperationTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, String pos1, String pos2, String pos3, String pos4, String pos5, String pos6) {
		List returnList = new ArrayList();
		return returnList;
	}

	public List getOperationCopyPaste( String planId, Number planUpdateNumber, String nodeNumberList ) {
		return null;
	}

	public List getOperationCopyPaste( String planId, Number planUpdateNumber, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNumberList ) {
		List returnList = new ArrayList();
		List list = null;
		Map map = null;
		List nodeNumbers = parse.parseFcn( nodeNumberList, ";" );
		ListIterator it = null;
		// "Auto Parallel" is kept when the plan has no display sequence, so EXE_ORDER becomes zero
		// for every row.
		String displaySequence = "Auto Parallel";
		try {
			displaySequence = planDao.selectPlanDisplaySequence( planId, planUpdateNumber );
		}
		catch ( EmptyResultDataAccessException ex ) {
			logger.debug( ex.getMessage(), ex );
		}
		String operationNumberMask = serialDao.selectParameterValue( "OPER_NUM_MASK", "FOUNDATION" );
		for ( int i = 0; i < nodeNumbers.size(); i++ ) {
			String currentNodeNumber = ( String ) nodeNumbers.get( i );
			// Each node number is compared from character 5 and from character 4, because the
			// prefix may have either length. Its first three characters must match the start of
			// the node type; for "OPE10" the candidates are "0" and "10" with prefix "OPE".
			String currentNodeNumberSix = StringUtils.substring( currentNodeNumber, 5 );
			String currentNodeNumberFive = StringUtils.substring( currentNodeNumber, 4 );
			String currentNodeNumberStart = StringUtils.substring( currentNodeNumber, 0, 3 );
			list = operationDao.selectOperationCopyPaste( planId, planUpdateNumber, currentNodeNumber );
			it = list.listIterator();
			while ( it.hasNext() ) {
				map = ( Map ) it.next();
				String returnToOperationNumber = ( String ) map.get( "RETURN_TO_OPER_NO" );
				String decisionType = ( String ) map.get( "DECISION_TYPE" );
				String nodeNumber = ( String ) map.get( "FROM_NODE_NO" );
				String nodeType = ( String ) map.get( "NODE_TYPE" );
				Number operationKey = ( Number ) map.get( "OPER_KEY" );
				String toNodeNumber = ( String ) map.get( "TO_NODE_NO" );
				String nodeTypeStart = StringUtils.substring( nodeType, 0, 3 );
				// Only matching rows are returned, but the masking and EXE_ORDER changes below
				// also run on the map objects of rows that do not match.
				if ( ( StringUtils.equalsIgnoreCase( nodeNumber, currentNodeNumberSix ) || StringUtils
						.equalsIgnoreCase( nodeNumber, currentNodeNumberFive ) )
						&& StringUtils.equalsIgnoreCase( nodeTypeStart, currentNodeNumberStart ) ) {
					map.put( "RETURN_TO", StringUtils.defaultIfEmpty( returnToOperationNumber, "N/A" ) );
					map.remove( "RETURN_TO_OPER_NO" );
					map.put( "DECISION_TYPE", StringUtils.defaultIfEmpty( decisionType, "N/A" ) );
					returnList.add( map );
				}
				// "N/A" as the mask parameter turns masking off. Only operation nodes have their
				// TO_NODE_NO masked.
				if ( !StringUtils.equalsIgnoreCase( operationNumberMask, "N/A" )
						&& StringUtils.contains( nodeType, "Operation" ) ) {
					map.remove( "TO_NODE_NO" );
					toNodeNumber = orderHelper.applyMaskToOperationNumber( toNodeNumber, operationNumberMask );
					map.put( "TO_NODE_NO", toNodeNumber );
				}
				// A real execution order is looked up only for operation rows with a key in
				// execution-order plans; all other rows get zero.
				if ( operationKey != null && StringUtils.contains( nodeType, "Operation" ) && StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
					Map operationInformation = operationDao.selectOperationInformation( planId, planVersion, planRevision, planAlterations, nodeNumber );
					map.put( "EXE_ORDER", ( Number ) operationInformation.get( "EXE_ORDER") );
				} 
				else {
					map.put( "EXE_ORDER", NumberUtils.INTEGER_ZERO );
				}
				// SECURITY_GROUP is always null in returned rows.
				map.put( "SECURITY_GROUP", null );
			}
		}
		return returnList;
	}

	/*
	 * Lists the plan's operations and flags for each whether it has a parts list
	 * (HAS_PL / COPY_PL).
	 */
	public List getOperationCopyPaste3( String planId, Number planVersion, Number planRevision, Number planAlterations ) {
		List returnList = new ArrayList();
		List list = null;
		Map map = null;
		String pl = null;
		list = operationDao.selectOperationCopyPaste3( planId, planVersion, planRevision, planAlterations );
		ListIterator it = list.listIterator();
		while ( it.hasNext() ) {
			map = ( Map ) it.next();
			String operNumber = ( String ) map.get( "FROM_NODE_NO" );
			pl = operationHasParts( planId, planVersion, planRevision, planAlterations, operNumber );
			// Only the first character of the parts answer is kept, and the same value seeds both
			// HAS_PL and COPY_PL.
			pl = StringUtils.substring( pl, 0, 1 );
			map.put( "HAS_PL", pl );
			map.put( "COPY_PL", pl );
			returnList.add( map );
		}
		return returnList;
	}

	@SuppressWarnings("unused")
	private boolean compareUcfDate(java.util.Date oldUcfDate, java.util.Date newUcfDate ) {
		boolean isEquals = true;
		// Two null dates count as equal; a single null makes them differ.
		if ( oldUcfDate != null && newUcfDate != null ) {
			isEquals = oldUcfDate.equals( newUcfDate );
		}
		else {
			if ( oldUcfDate != null || newUcfDate != null ) {
				isEquals = false;
			}
		}
		return isEquals;
	}

	public String sideNote( String planId, Number operationKey, String editMode, String calledFrom ) {
		StringBuffer sideNoteText = new StringBuffer();
		sideNoteText.append( "\n" ).append( "<IMG " ).append( "\"LabelOperationPrecedence,@Transparent=False\">" )
				.append( "\n" ).append( "<SHAPE=divider(color=$997050,height=2,width=1000)>" ).append( "\n" );
		if ( StringUtils.equalsIgnoreCase( calledFrom, "PLAN" ) ) {
			sideNoteText.append( "<IMG " ).append( "\"MFI_E6FB011BAA3E4ED0A94058EBACCDD090(" ).append(
					"TARGET_PLAN_ID=" ).append( planId );
			// The plan side panel is editable only in PL or IE edit mode; any other mode,
			// including null, adds @READONLY=1.
			if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
					|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
				sideNoteText.append( ").@UDV\">\n" );
			}
			else {
				sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
			}
		}
		else {
			// A calledFrom other than "PLAN" or "Operation" returns only the heading and divider.
			if ( StringUtils.equalsIgnoreCase( calledFrom, "Operation" ) ) {
				sideNoteText.append( "<IMG " ).append( "\"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID=" + planId
						+ ",OPER_KEY=" + operationKey );
				if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
						|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
					sideNoteText.append( ").@UDV\">\n" );
				}
				else {
					sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
				}
			}
		}
		return sideNoteText.toString();
	}

	public String sideNote( String planId, Number operationKey, Number operUpdateNumber, String editMode, String calledFrom ) {
		StringBuffer sideNoteText = new StringBuffer();
		// to display operation side tab information
		sideNoteText.append( "\n" ).append( "<IMG " ).append( "\"LabelOperationPrecedence,@Transparent=False\">" )
				.append( "\n" ).append( "<SHAPE=divider(color=$997050,height=2,width=1000)>" ).append( "\n" );
		if ( StringUtils.equalsIgnoreCase( calledFrom, "PLAN" ) ) {
			// to display plan Side tab information
			sideNoteText.append( "<IMG " ).append( "\"MFI_E6FB011BAA3E4ED0A94058EBACCDD090(" ).append(
					"TARGET_PLAN_ID=" ).append( planId );
			if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
					|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
				sideNoteText.append( ").@UDV\">\n" );
			}
			else {
				sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
			}
		}
		else {
			if ( StringUtils.equalsIgnoreCase( calledFrom, "Operation" ) ) {
				Map operInfo = operationDao.selectOperationDescriptionInfo( planId, operationKey, operUpdateNumber );
				String standardOperationObjectId = ( String ) operInfo.get( "STDOPER_OBJECT_ID" );
				String latestRevFlagOfStdOper = ( String ) operInfo.get( "LATEST_REV_FLAG" );
				boolean readOnlySidePanel = false;
				// A side panel for a standard operation that is not the latest revision is
				// read-only unless that standard operation's status is COMPLETE. This applies even
				// in an editable mode.
				if ( StringUtils.isNotEmpty( standardOperationObjectId )
						&& StringUtils.equalsIgnoreCase( latestRevFlagOfStdOper, "N" ) ) {
					Map map = standardOperationDao.selectStandardOperationInformationRows( standardOperationObjectId );
					String stdOperStatus = ( String ) map.get( "STATUS" );
					if ( !StringUtils.equalsIgnoreCase( stdOperStatus, "COMPLETE" ) ) {
						readOnlySidePanel = true;
					}
				}
				sideNoteText.append( "<IMG " ).append( "\"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID=" + planId
						+ ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operUpdateNumber );
				if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
						|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
					if ( readOnlySidePanel ) {
						sideNoteText.append( ",@READONLY=1" );
					}
					sideNoteText.append( ").@UDV\">\n" );
				}
				else {
					sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
				}
			}
		}
		return sideNoteText.toString();
	}

}
