package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class DispositionImpl implements IDisposition
{

	private IMessage message = null;

	protected final Log logger = LogFactory.getLog( DispositionImpl.class );

	// DAOs
	private IDiscrepancyDao discrepancyDao;

	@Reference
	private IDiscrepancy discrepancy = null;

	@Reference
	private IWrapUtils wrapUtils = null;

	@Reference
	private IParse parse = null;

	@Reference
	private IParameters parameters = null;

	@Reference
	private IDateUtils dateUtils = null;

	protected List deleteOldComponentSerials( final String discrepancyId, final Number discrepancyLineNumber,
							final String componentSerialNo, final String componentLotNo, final String componentPartDatColId,
							final String componentItemId, final List oldBuildSerials, final List newComponentSerials )
	{

		final List oldComponentSerials = discrepancyDao.selectDiscrepancyComponentSerials( discrepancyId, discrepancyLineNumber );

		final List tempComponentSerials = new ArrayList();
		tempComponentSerials.addAll( oldComponentSerials );

		// Component serials arrive as one ";"-separated string, and each piece becomes its own row
		// map that is added to the caller's newComponentSerials list.
		final String[] serialsArray = parse.parse( componentSerialNo, ";", false );

		for ( int i = 0; i < serialsArray.length; i++ )
		{
			final Map map = new HashMap();
			map.put( "SERIAL_NO", serialsArray[ i ] );
			map.put( "LOT_NO", componentLotNo );
			map.put( "PART_DAT_COL_ID", componentPartDatColId );
			map.put( "ITEM_ID", componentItemId );

			newComponentSerials.add( map );
		}

		// Removes every old serial that matches a newly entered one, leaving only serials to
		// delete. This relies on Map equality, so an old row matches only if all of its keys and
		// values equal the new map's four entries; an extra column or a different value keeps the
		// row marked for deletion.
		tempComponentSerials.removeAll( newComponentSerials );

		final Iterator buildItemSerialsIterator = oldBuildSerials.listIterator();
		// Stops as soon as nothing is left to delete. Each build serial deletes every leftover
		// component serial once, so 2 build serials and 3 leftovers give 6 deleteSerial calls.
		while ( buildItemSerialsIterator.hasNext() && ( tempComponentSerials.size() > 0 ) )
		{
			String oldComponentPartNumner = "";
			String oldComponentPartChange = "";
			String oldReferenceDesignator = "";

			final Map buildItemerialsMap = (Map) buildItemSerialsIterator.next();
			final String buildItemSerialNo = (String) buildItemerialsMap.get( "SERIAL_NO" );
			final String buildItemLotNo = (String) buildItemerialsMap.get( "LOT_NO" );

			// The component information query does not depend on the build serial, so every pass
			// reads the same rows. Only the first row is used; if there are no rows, the part
			// number, change and reference designator stay empty strings.
			final List oldComponentInfo = discrepancyDao.selectDiscrepancyComponentInformation( discrepancyId, discrepancyLineNumber );
			final Iterator oldComponentInfoIterator = oldComponentInfo.listIterator();
			if ( oldComponentInfoIterator.hasNext() )
			{
				final Map oldComponentInfoMap = (Map) oldComponentInfoIterator.next();
				oldComponentPartNumner = (String) oldComponentInfoMap.get( "PART_NO" );
				oldComponentPartChange = (String) oldComponentInfoMap.get( "PART_CHG" );
				oldReferenceDesignator = (String) oldComponentInfoMap.get( "REF_DES" );
			}

			final Iterator deleteSerialsIterator = tempComponentSerials.listIterator();
			while ( deleteSerialsIterator.hasNext() )
			{
				final Map deletedSerialsMap = (Map) deleteSerialsIterator.next();
				final String compSerialNo = (String) deletedSerialsMap.get( "SERIAL_NO" );
				final String compLotNo = (String) deletedSerialsMap.get( "LOT_NO" );
				final String tempComponentPartDatColId = (String) deletedSerialsMap.get( "PART_DAT_COL_ID" );

				discrepancy.deleteSerial( discrepancyId, discrepancyLineNumber, oldComponentPartNumner,
								oldComponentPartChange, oldReferenceDesignator, compSerialNo,
								compLotNo, buildItemSerialNo, buildItemLotNo, tempComponentPartDatColId );

			}
		}
		// Returns the rows read before any deletion, not the filtered list.
		return oldComponentSerials;
	}

	protected void raiseErrorIfSerialOrLotNotExistInOrder( final String discrepancyId, final Number discrepancyLineNumber,
					final String orderNumber, final String serialFlag, final String serialNo, final String lotNo, final String orderId )
	{
		// Compare serialNo and LotNo against the order serialNo and LotNo For a
		// Chaptured Order Number
		String oldOrderNumber = " ";

		try
		{
			oldOrderNumber = discrepancyDao.selectOrderNumber( discrepancyId, discrepancyLineNumber );
		}
		catch ( final EmptyResultDataAccessException exception )
		{
			logger.trace( "1 > Order Number does not exist", exception );
		}
		// When no order number is stored, or it is empty, "x" is used so that the comparison below
		// fails and the order-number error is raised. A stored null can still reach the
		// comparison, because the default only replaces a missing row with " " and an empty value
		// with "x".
		final String tempOrderNumber = StringUtils.defaultIfEmpty( oldOrderNumber, "x" );

		final String[] serialsArray = parse.parse( serialNo, ";", false );

		for ( int i = 0; i < serialsArray.length; i++ )
		{
			final boolean serialLotExists = discrepancyDao.selectSerialLotInformationExists( orderId, lotNo, serialsArray[ i ] );

			// Only the first missing serial/lot raises an error. The error depends on whether the
			// order number differs from the stored one and, if not, on whether the item is
			// serial-tracked.
			if ( !serialLotExists )
			{
				if ( !StringUtils.equalsIgnoreCase( tempOrderNumber, orderNumber ) )
				{
					message.raiseError( "MFI_56653", orderNumber );
				}
				else if ( StringUtils.equalsIgnoreCase( serialFlag, "Y" ) )
				{
					message.raiseError( "MFI_56641", serialsArray[ i ], orderNumber );
				}
				else
				{
					message.raiseError( "MFI_56642", lotNo, orderNumber );
				}
			}
		}
	}

	protected void raiseErrorIfAffectedQtyAndCompSerialsMismatch( final Number affectedQuantity, final String componentSerialFlag,
					final String componentLotFlag, final String componentSerialNo, final String componentLotNo,
					final Number componentAffectedQuantity )
	{
		if ( StringUtils.equalsIgnoreCase( componentSerialFlag, "Y" ) )
		{
			if ( StringUtils.isEmpty( componentSerialNo ) )
			{
				message.raiseError( "MFI_5477506AD1A446C69189A90780DFBF58" );
			}

			// The count of ";" plus one gives the number of entries, so "A;B;C" counts as 3. An
			// empty string still counts as 1, but the check above has already raised an error in
			// that case.
			final int numberOfComponentSerials = StringUtils.countMatches( componentSerialNo, ";" ) + 1;
			// The serial count must equal the per-unit component quantity times the affected
			// quantity. For example, 2 per unit times 3 units needs 6 serials. Both values are
			// truncated by intValue().
			if ( componentAffectedQuantity.intValue() * affectedQuantity.intValue() != numberOfComponentSerials )
			{
				message.raiseError( "MFI_22B8AB21623F4C2CADDC72B1290DC28D" );
			}

		}
		else if ( StringUtils.equalsIgnoreCase( componentSerialFlag, "N" ) )
		{
			if ( StringUtils.isNotEmpty( componentSerialNo ) )
			{
				message.raiseError( "MFI_A6A846AD16674C099515E49A819FED0C" );
			}
		}

		// Lot rules are checked independently of serial rules. A flag that is neither "Y" nor "N"
		// skips its check.
		if ( StringUtils.equalsIgnoreCase( componentLotFlag, "Y" ) )
		{
			if ( StringUtils.isEmpty( componentLotNo ) )
			{
				message.raiseError( "MFI_2B05CBF06A6D4D8DA8D484C5FCED5E29" );
			}

		}
		else if ( StringUtils.equalsIgnoreCase( componentLotFlag, "N" ) )
		{
			if ( StringUtils.isNotEmpty( componentLotNo ) )
			{
				message.raiseError( "MFI_0934CA5E8387486C891B72EA3E2036E3" );
			}
		}
	}

	protected void raiseErrorIfAffectedQtyAndBuildSerialsMismatch( final String serialFlag, final Number affectedQuantity,
					final String serialNo, final String rejectComponentFlag )
	{
		if ( StringUtils.equalsIgnoreCase( serialFlag, "Y" ) )
		{
			if ( StringUtils.equalsIgnoreCase( rejectComponentFlag, "Y" ) )
			{
				// A rejected component under a serial-tracked item allows an affected quantity of
				// at most 1.
				if ( affectedQuantity.intValue() > 1 )
				{
					message.raiseError( "MFI_7BB4DB28978645AE95361B8F48F87A28" );
				}
			}
			// As with component serials, "S1;S2" counts as 2 and must equal the affected quantity
			// exactly. This check is skipped entirely unless serialFlag is "Y".
			final int numberOfBuildSerials = StringUtils.countMatches( serialNo, ";" ) + 1;
			if ( affectedQuantity.intValue() != numberOfBuildSerials )
			{
				message.raiseError( "MFI_92D58FA9C44E498F9E22A4A74ACE7AFC" );
			}
		}
	}

	@Override
	public String dispositionActionSN( final String discrepancyId, final Number discrepancyLineNumber,
					String invokedToolMode )
	{
		final StringBuffer retVal = new StringBuffer();

		final Map dispositionAction = discrepancyDao.selectDispositionActionInfo( discrepancyId, discrepancyLineNumber );

		final String userId = (String) dispositionAction.get( "UPDT_USERID" );
		final String discrepancyLineStatus = (String) dispositionAction.get( "DISC_LINE_STATUS" );
		// The tool mode may be changed here before the read-only decision below.
		invokedToolMode = discrepancy.changeToolStateValueIfActiveDiAndUserHasNotQueuePriv( discrepancyLineStatus,
						invokedToolMode );
		String readonly = "@READONLY=0";
		final List discBlockInfo = discrepancy.selectBlockModeInfo( discrepancyId, discrepancyLineNumber, "DISCREPANCY" );
		final String discDescBlockMode = discrepancy.selectBlockMode( discBlockInfo, "Disposition Action",
						discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber );
		// The block is read-only if its block mode is "Read Only" or the tool was opened in view
		// mode. Either condition alone is enough.
		if ( StringUtils.equalsIgnoreCase( discDescBlockMode, "Read Only" )
						|| StringUtils.equalsIgnoreCase( invokedToolMode, "ViewModes.VIEW" ) )
		{
			readonly = "@READONLY=1";
		}

		retVal.append( "<IMG \"LabelProposedDispositionAction,@Transparent=False\"><S=@CHANGEMSG>   " //$NON-NLS-1$
						+ message.buildUnformattedMessage( "", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate( (Date) dispositionAction.get( "TIME_STAMP" ) ), userId, false ) ); //$NON-NLS-1$ //$NON-NLS-2$

		retVal.append( "</S>\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n" ); //$NON-NLS-1$
		// The discrepancy id and line number are put into the tag without escaping, so a value
		// containing "," or ")" would change the tag's parameters.
		retVal.append( "<IMG \"MFI_9DA37338685F43199DEE9C30C13690F7(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber + ",CALLED_FROM=" + "DispositionAction" + ",CURRENT_BLOCK=" + "Disposition Action" + "," + readonly + ").@UDV\">" ) //$NON-NLS-1$
						.append( "\n" ); //$NON-NLS-1$

		return retVal.toString();
	}

	@Override
	public String discDescAndSupportDataSN( final String discrepancyId, final Number discrepancyLineNumber,
					final String invokedToolMode )
	{
		final StringBuffer retVal = new StringBuffer();

		final Map discSupportData = discrepancyDao.selectDiscDescAndSuportData( discrepancyId, discrepancyLineNumber );

		final String userId = (String) discSupportData.get( "UPDT_USERID" );
		String setToImplemented = (String) discSupportData.get( "AUTO_UPDATE_TO_IMPLEMENTED" );
		final String discrepancyLineStatus = (String) discSupportData.get( "DISC_LINE_STATUS" );
		// Both dates are shifted to the client's time zone before formatting, and they stay empty
		// when no date is stored.
		final Date replacePartAvailability = dateUtils.tzShiftToClient( (Date) discSupportData.get( "AVAILABL_DATE_REPLACEMENT_PART" ) );
		final Date personnelAvailability = dateUtils.tzShiftToClient( (Date) discSupportData.get( "AVAILABL_DATE_PERFORM_WORK" ) );
		// The date pattern comes from the client session's @DATE_MASK parameter.
		final SimpleDateFormat formatter = new SimpleDateFormat( parameters.getClientSessionParameter( "@DATE_MASK" ) );
		String replacePartAvailability1 = "";
		String personnelAvailability1 = "";

		if ( replacePartAvailability != null )
		{
			replacePartAvailability1 = formatter.format( replacePartAvailability );
		}

		if ( personnelAvailability != null )
		{
			personnelAvailability1 = formatter.format( personnelAvailability );
		}

		// Any value other than "Y", including null, is shown as "Manually".
		if ( StringUtils.equalsIgnoreCase( setToImplemented, "Y" ) )
		{
			setToImplemented = "Automatically";
		}
		else
		{
			setToImplemented = "Manually";
		}

		final String readonly = getReadOnlyValueFromDiscBlockInfoAndCurrentQueuePrivilege( discrepancyId, discrepancyLineNumber, discrepancyLineStatus, invokedToolMode );

		final String instructionType = (String) discSupportData.get( "DISC_TYPE" );
		assembleLabelAndDividerFromInstructionType( retVal, discSupportData, userId, instructionType );

		retVal.append( "<IMG \"MFI_4ED1A1A9E2CF481EA05AA0D342A43975(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber + ",CALLED_FROM=" + "DiscDescAndSupportSideNote" + "," + readonly + ").@UDV\">" ).append( "\n" ); //$NON-NLS-1$
		retVal.append( "Customer Ref No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUSTOMER_REF_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Originator's Company ID: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ORIG_COMPANY_ID" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Originator's Company Name: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ORIG_COMPANY_NAME" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Customer ID: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUST_ID" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Customer Description: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUST_DESC" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Revision/Issue: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "REVISION_ISSUE" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Notification of Regulatory Agency(ies): <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "NOTIFICATION_AGENCY" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Availability of Replacement Parts: <C=30>" + replacePartAvailability1 + "\n" ) //$NON-NLS-1$
						.append( "Availability of Personnel to Perform Work: <C=30>" + personnelAvailability1 + "\n" ) //$NON-NLS-1$
						.append( "In Service Unit(s) Affected: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "INSERVICE_UNIT_AFFECTED_FLAG" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Set to Implemented: <C=30>" + setToImplemented + "\n" ); //$NON-NLS-1$ //$NON-NLS-2$

		boolean isDiscSQA = false;
		// Both "SQA" and "Audit" discrepancies use the SQA lookup for supplier part data.
		if ( StringUtils.equalsIgnoreCase( instructionType, "SQA" ) || StringUtils.equalsIgnoreCase( instructionType, "Audit" ) )
		{
			isDiscSQA = true;
		}

		final Map supplierPartInfo = getSupplierPartInfo( discrepancyId, discrepancyLineNumber, isDiscSQA );

		retVal.append( "Over Max/ Under Min: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "OVERMAX_UNDERMIN" ), "N" ) + "\n" ); //$NON-NLS-1$ //$NON-NLS-2$

		// USER discrepancies leave out the assembly, product and supplier part lines.
		if ( !StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			retVal.append( "Assembly Dwg No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ASSEMBLY_DWG_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
							.append( "Final Product Manufacturer S/N: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "FINAL_PRODUCT_MANUFACTURER_SN" ), "N" ) + "\n" ) //$NON-NLS-1$
							.append( "Product Category: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "PRODUCT_CATEGORY" ), "N" ) + "\n" ); //$NON-NLS-1$

			// The supplier part info is null when the lookup did not return exactly one row.
			if ( supplierPartInfo != null )
			{
				retVal.append( "Supplier Part Number: <C=30>" + wrapUtils.wrapValue( (String) supplierPartInfo.get( "SUPP_PART_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
								.append( "Supplier Part Revision: <C=30>" + wrapUtils.wrapValue( (String) supplierPartInfo.get( "SUPP_PART_CHG" ), "N" ) + "\n" ); //$NON-NLS-1$
			}
		}

		retVal.append( "LRU Part No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "LRU_PART_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "ATA Chapter: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ATA_CHAPTER" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Distribution: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "DISTRIBUTION" ), "N" ) + "\n" ); //$NON-NLS-1$

		String originalText = retVal.toString();

		// For USER discrepancies this replacement looks for a description label. The header built
		// above already uses a SideNote label instead, so this text may not occur and the output
		// is then unchanged.
		if ( StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			final String searchText = "<IMG \"LabelDiscrepancyDescription,@Transparent=False\">";
			final String modifiedText = "<IMG \"LabelFindingDescription,@Transparent=False\">";
			originalText = StringUtils.replace( originalText, searchText, modifiedText );
		}
		return originalText;
	}

	protected Map getSupplierPartInfo( final String discrepancyId, final Number discrepancyLineNumber, final boolean isDiscSQA )
	{
		Map supplierPartInfo = null;
		try
		{
			supplierPartInfo = discrepancyDao.selectSupplierPartNumberChange( discrepancyId, discrepancyLineNumber, isDiscSQA );

		}
		catch ( final IncorrectResultSizeDataAccessException exception )
		{
			// No row, or more than one row, is treated as having no supplier part data rather than
			// as a failure.
			logger.debug( exception.getMessage(), exception );
		}
		return supplierPartInfo;
	}

	protected String getReadOnlyValueFromDiscBlockInfoAndCurrentQueuePrivilege( final String discrepancyId, final Number discrepancyLineNumber,
					final String discrepancyLineStatus, String invokedToolMode )
	{
		invokedToolMode = discrepancy.changeToolStateValueIfActiveDiAndUserHasNotQueuePriv( discrepancyLineStatus,
						invokedToolMode );
		String readonly = "@READONLY=0";
		final List discBlockInfo = discrepancy.selectBlockModeInfo( discrepancyId, discrepancyLineNumber, "DISCREPANCY" );
		final String discDescBlockMode = discrepancy.selectBlockMode( discBlockInfo, "Discrepancy Item Description",
						discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber );
		if ( StringUtils.equalsIgnoreCase( discDescBlockMode, "Read Only" )
						|| StringUtils.equalsIgnoreCase( invokedToolMode, "ViewModes.VIEW" ) )
		{
			readonly = "@READONLY=1";
		}
		return readonly;
	}

	protected void assembleLabelAndDividerFromInstructionType( final StringBuffer retVal, final Map discSupportData, final String userId,
					final String instructionType )
	{
		String labelName = "";
		// Audit and USER discrepancies are labelled as findings, and all other types, including
		// null, as discrepancies.
		if ( StringUtils.equalsIgnoreCase( instructionType, "Audit" ) || StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			labelName = "LabelFindingDescriptionSideNote";
		}
		else
		{
			labelName = "LabelDiscrepancyDescriptionSideNote";
		}

		// The header reuses the same change message as the disposition action block, built from
		// the row's TIME_STAMP and its last updating user.
		retVal.append( "<IMG \"" + labelName + ",@Transparent=False\">" ).append( "\n" ).append( message.buildUnformattedMessage( "", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate( (Date) discSupportData.get( "TIME_STAMP" ) ), userId, false ) )
						.append( "  " ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		retVal.append( "\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n" ); //$NON-NLS-1$
	}
}
