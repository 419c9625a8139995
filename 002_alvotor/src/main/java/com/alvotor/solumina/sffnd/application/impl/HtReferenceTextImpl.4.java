package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;

import java.util.ArrayList;
import java.util.Iterator;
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

public class HtReferenceTextImpl implements IHtReferenceText {

	private Log logger = LogFactory.getLog( HtReferenceTextImpl.class );
	private IAlterationDao alterationDao = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	
	private IMessage message = null;
	private IMultiMediaObject multiMediaObject = null;
	private IOperationAlteration operationAlteration = null;
	
	private IOperationDao operationDao = null;
	
	private IBuyoffRollup serial = null;
	
	private ICDCVariableDao sfwidCdcVariableDao = null;
	private IStandardTextDao standardTextDao = null;
	private IStepDao stepDao = null;
	private com.alvotor.solumina.sfwid.dao.IStandardTextDao widStandardTextDao = null;
	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IFile file = null;
	@Reference
	private IAlterationGet alterationGet;
	
	/**
	 * Walks the current reference rows of a discrepancy line and removes those the new text no
	 * longer mentions. Each removal also clears the row's multimedia objects and standard text
	 * variables.
	 */
	protected void deleteUnusedHtrefClobObjects( ReconcileParam recParam,
												 String discrepancyId,
												 Number discrepancyLineNumber,
												 List discItemHtReferenceTextList,
												 String text ) {
		ListIterator discrepancyItemHtRefTextIter = discItemHtReferenceTextList.listIterator();
		
		while ( discrepancyItemHtRefTextIter.hasNext() ) {
			Map row = (Map)discrepancyItemHtRefTextIter.next();
			String discItemRefTextObjectName = (String)row.get( "OBJECT_NAME" );
			String discItemRefTextReferenceId = (String)row.get( "REF_ID" );
			String textToBeMatched = ",REF_ID=" + discItemRefTextReferenceId;
			String discItemRefTextUdvId = (String)row.get( "URL_PREFIX" );
			
			// A Udv row must still have multimedia objects, except for the two URL prefixes listed
			// here. Otherwise the whole reconcile is stopped with an error before anything is
			// deleted for that row.
			if ( StringUtils.equalsIgnoreCase( "Udv", discItemRefTextObjectName ) &&
					
				!SoluminaUtils.stringEquals( discItemRefTextUdvId, "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C" ) &&
					
				!SoluminaUtils.stringEquals( discItemRefTextUdvId, "MFI_020B624BB3FD4FDB8BD48A0632470AC5" ) ) {

				List imageListMMObjectsList = discrepancyDao.selectDiscrepancyMMObjects( discrepancyId,
																						 discrepancyLineNumber,
																						 discItemRefTextReferenceId,
																						 null );
				if ( imageListMMObjectsList.isEmpty() ) {
					message.raiseError( "MFI_51442" );
				}
			}
			
			// Delete references no longer found in the text,
			// except buyoffs, data collections, tools, parts and disposition placements
		
			if ( okToDeleteReferences( text,
									   discItemRefTextObjectName,
									   discItemRefTextReferenceId,
									   textToBeMatched ) &&
				 
				 !SoluminaUtils.stringEquals
				 	( StringUtils.upperCase( "Buyoff" ), discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( StringUtils.upperCase( "Data_Collection" ), discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "TOOL", discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "PART", discItemRefTextObjectName ) &&
				 	
				 !SoluminaUtils.stringEquals
				 	( "DISP_PLCMNT", discItemRefTextObjectName ) ) {

				// These three deletes share the same discrepancy, line and REF_ID, so the
				// reference, its media and its variables are removed together.
				htReferenceTextDao.deleteDiscrepancyItemHtReferenceText( discItemRefTextReferenceId,
																		 discrepancyId,
																		 discrepancyLineNumber,
																		 recParam.textType );
			
				discrepancyDao.deleteDiscrepancyMMObjects( discrepancyId,
														   discrepancyLineNumber,
														   discItemRefTextReferenceId,
														   null,
														   null );
			
				widStandardTextDao.deleteDiscStandardTextVar( discrepancyId,
															  discrepancyLineNumber,
															  discItemRefTextReferenceId,
															  recParam.textType );
			}
			
		}

	}
	
	/**
	 * A "Udv" row only counts as present if its bare REF_ID appears anywhere in the text. Every
	 * other object name needs the ",REF_ID=" form, so a bare id inside other text does not keep it
	 * alive. A null text contains nothing, so every row becomes deletable.
	 */
	protected boolean okToDeleteReferences( String text,
											String discItemRefTextObjectName,
											String discItemRefTextReferenceId,
											String textToBeMatched ) {
		return ( SoluminaUtils.stringEquals( discItemRefTextObjectName, "Udv" ) &&
				 StringUtils.indexOf( text, discItemRefTextReferenceId ) == -1 ) ||
			   ( !SoluminaUtils.stringEquals( discItemRefTextObjectName, "Udv" ) &&
				 StringUtils.indexOf( text, textToBeMatched ) == -1 );
	}
	
	/**
	 * Creates substitution variable rows for Udv references pasted from standard text that do not
	 * have one yet. Each row's OBJECT_ID is split on '+' into source reference id and source
	 * object id.
	 */
	protected void insertDiscItemTextSubVariables( String discrepancyId,
												   String blockId,
												   Number discrepancyLineNumber,
												   String[] oldUrlPrefixes ) {
		List discItemTextSubVeriables =
			htReferenceTextDao.selectDiscItemReferenceTextWithNoSubVariables( discrepancyId,
																			  discrepancyLineNumber,
																			  StringUtils.upperCase( "Udv" ),
																			  oldUrlPrefixes,
																			  blockId );
		
		ListIterator discItemTextSubVeriablesIterator = discItemTextSubVeriables.listIterator();
		
		while ( discItemTextSubVeriablesIterator.hasNext() ) {
			Map discItemRefTextSubVariablesRow =
				(Map) discItemTextSubVeriablesIterator.next();
			
			String stdTextUDVRefId = (String) discItemRefTextSubVariablesRow.get( "REF_ID" );
			String stdTextObjectId = (String) discItemRefTextSubVariablesRow.get( "OBJECT_ID" );
			String stdTextTextType = (String) discItemRefTextSubVariablesRow.get( "TEXT_TYPE" );
			
			String stdTextSourceReferenceId =
				getTextSourceReferenceId( stdTextObjectId );
			
			// Text pasted without a source reference may not carry standard text variables; this
			// raises an error instead of inserting a row without a default.
			checkIsPastedStandardTextWithVariables( stdTextSourceReferenceId, stdTextUDVRefId );
			
			String stdTextRefId = getTextSourceObjectId( stdTextObjectId );
			
			String sourceObjectIdPlus =
				htReferenceTextDao.selectDiscrepancyReferenceTextObjectId( discrepancyId,
																		   discrepancyLineNumber,
																		   "STDTEXT",
																		   blockId,
																		   stdTextRefId,
																		   stdTextTextType );
																		   
			String sourceObjectId = getTextSourceObjectId( sourceObjectIdPlus );
			String defaultValue =
				getDefaultValueForStandardText( stdTextSourceReferenceId, sourceObjectId );
			
			// A missing or empty default stops the insert with an error, so no variable row is
			// ever written with an empty value.
			if ( StringUtils.isEmpty( defaultValue ) ) {
				message.raiseError( "MFI_67146" );
			
			} else {
				// The UDV reference id is passed in three positions, so the variable's id and both
				// name columns all carry the same value.
				discrepancyDao.insertDiscItemOperTextSubVariable( discrepancyId,
																  discrepancyLineNumber,
																  stdTextTextType,
																  stdTextUDVRefId,
																  defaultValue,
																  stdTextUDVRefId,
																  stdTextUDVRefId,
																  ContextUtil.getUsername(),
																  "INSERTED" );
			}
		}
	}
	
	/*
	 * Reconciles the QA text of a discrepancy record
	 */
	protected void reconcileDeleteOnlyForDiscQAText( ReconcileParam recParam,
													 String discrepancyId,
													 String blockId ) {
		// The image list is read before any reference rows are deleted, so it still holds the
		// objects those rows pointed to. It is released only at the end.
		List discMMObjectObjectList =
			discrepancyDao.selectDiscrepancyRecordMMObjectsImageList( discrepancyId,
																	  blockId,
																	  "RECONCILE" );
		
		discrepancy.deleteDiscTextObjectReferences( discrepancyId, "QA" );
		
		// The reference rows are read before the "DELETED" rows are removed, so the loop below
		// still sees them.
		List discrepancyHtReferenceTextList =
			htReferenceTextDao.selectDiscrepancyHtReferenceTextInformation( discrepancyId, blockId );
		
		htReferenceTextDao.deleteDiscrepancyHtReferenceText( discrepancyId, blockId, "DELETED" );
		
		IDiscrepancyDao dr = (IDiscrepancyDao) SoluminaServiceLocator.locateService(
															IDiscrepancyDao.class );
		
		String textDR = null;
		// The record text is read by recParam.discId, while the other calls use the discrepancyId
		// argument.
		textDR = dr.selectDiscrepancyRecordText( recParam.discId, "QA" );
		
		deleteReferenceofMultimediaObject( discrepancyId,
										   blockId,
										   discrepancyHtReferenceTextList,
										   textDR );

		file.deleteAllMMHtrefObjetReference( discMMObjectObjectList, null );
	}
	
	/**
	 * For each Udv or SLIDE reference, drops its record media and reference row when the
	 * ",REF_ID=" form is gone from textDR. It then deletes slides flagged "Y" that nothing
	 * references any more.
	 */
	protected void deleteReferenceofMultimediaObject( String discrepancyId,
													  String blockId,
													  List discrepancyHtReferenceTextList,
													  String textDR ) {
		ListIterator referenceTextIterator = discrepancyHtReferenceTextList.listIterator();
		
		while ( referenceTextIterator.hasNext() ) {
			Map referenceTextRow =
				(Map) referenceTextIterator.next();
			
			String discItemRefTextObjectName = (String) referenceTextRow.get( "OBJECT_NAME" );
			String discItemRefTextReferenceId = (String) referenceTextRow.get( "REF_ID" );
			String textToBeMatched = ",REF_ID=" + discItemRefTextReferenceId;
			
			if ( ( StringUtils.equalsIgnoreCase( "Udv", discItemRefTextObjectName ) ) ||
				 ( "SLIDE".equalsIgnoreCase( discItemRefTextObjectName ) ) ) {

				List imageListMMObjectsList =
					discrepancyDao.selectDiscrepancyRecordMMObjects( discrepancyId,
																	 discItemRefTextReferenceId,
																	 null );
				// A Udv or SLIDE reference without any record media is an error and ends the loop.
				if ( imageListMMObjectsList.isEmpty() ) {
					message.raiseError( "MFI_51442" );
				}
				
				if ( ( StringUtils.indexOf( textDR, textToBeMatched ) == -1 ) &&
					 ( ( StringUtils.equalsIgnoreCase( discItemRefTextObjectName, "Udv" ) ) ||
					   ( "SLIDE".equalsIgnoreCase( discItemRefTextObjectName ) ) ) ) {
						
					discrepancyDao.deleteDiscrepancyRecordMMObjects( discrepancyId,
																	 discItemRefTextReferenceId,
																	 null,
																	 null );
					
					htReferenceTextDao.deleteDiscrepancyRecordHtReferenceText( discrepancyId,
																			   blockId,
																			   discItemRefTextReferenceId );
				}
			}
			String objectId =
				(String) referenceTextRow.get( "OBJECT_ID" );

			try {
				// No detail row for the object throws EmptyResultDataAccessException, which is
				// logged and skips slide cleanup for that row only.
				String acquireExpress = htReferenceTextDao.selectObjectDetail( objectId );
				
				if ( SoluminaUtils.stringEquals( acquireExpress, "Y" ) ) {
					boolean multiMediaObjectHasReference =
						multiMediaObject.hasMultiMediaObjectReference( objectId, "SLIDE" );
					
					if ( !multiMediaObjectHasReference ) {
						// A slide that the database still needs elsewhere fails with an integrity
						// violation. It is kept and the loop goes on.
						try {
							htReferenceTextDao.deleteSlide( objectId );
						
						} catch ( DataIntegrityViolationException e ) {
							logger.debug( e.getMessage(), e );
						}
					}
				}
			} catch ( EmptyResultDataAccessException e ) {
				logger.debug( e.getMessage(), e );
			}
		}
	}
	
	/**
	 * The QA and operation text blocks of a work order are always checked, whatever the flag says.
	 */
	private boolean shouldCheckForOrphan( boolean flag, String blockId ) {
		return flag ||
			   StringUtils.equalsIgnoreCase( blockId, "OrderOperTextWid" ) ||
			   StringUtils.equalsIgnoreCase( blockId, "OrderOperQATextWid" );
	}

	/**
	 * Returns the part before the first '+', e.g. "A+B+C" gives "A". Without a '+' it returns
	 * null, and a null objectId throws NullPointerException.
	 */
	protected String getTextSourceReferenceId( String objectId ) {
		String textSourceReferenceId = null;
		
		if ( objectId.indexOf( "+" ) != -1 ) {
			textSourceReferenceId =
				objectId.substring( 0, objectId.indexOf( "+" ) );
		}
		
		return textSourceReferenceId;
	}
	
	/**
	 * Returns the part between the first and second '+', e.g. "A+B+C" and "A+B" both give "B".
	 * Without a '+' it returns null.
	 */
	protected String getTextSourceObjectId( String objectId ) {
		String textSourceObjectId = null;
		
		if ( objectId.indexOf( "+" ) != -1 ) {
			textSourceObjectId =
				objectId.substring( objectId.indexOf( "+" ) + 1 );

			if ( textSourceObjectId.indexOf( "+" ) != -1 ) {
				textSourceObjectId =
					textSourceObjectId.substring( 0, textSourceObjectId.indexOf( "+" ) );
			}
		}
		
		return textSourceObjectId;
	}
	
	protected void checkIsPastedStandardTextWithVariables( String sourceReferenceId,
														   String referenceId ) {
		boolean isStandardTextPasted = StringUtils.isBlank( sourceReferenceId );
		
		if ( isStandardTextPasted ) {
			boolean standardTextVariableExists =
				standardTextDao.selectStandardTextVariableExists( referenceId );
			
			if ( standardTextVariableExists ) {
				message.raiseError( "MFI_81170" );
			}
		}
	}
	
	/**
	 * No matching row returns "" and lets the caller raise its own error. Two or more rows rethrow
	 * the exception. A row with a null DEFAULT_VALUE returns null.
	 */
	protected String getDefaultValueForStandardText( String textSubVariableReferenceId,
													 String textSubVariableObjectId ) {
		String defaultValue = "";
		
		try {
			Map valueSet =
				standardTextDao.selectStandardTextDefaultValue( textSubVariableReferenceId,
																textSubVariableObjectId );
			defaultValue = (String) valueSet.get( "DEFAULT_VALUE" );
			
		} catch ( IncorrectResultSizeDataAccessException e ) {
			logger.debug( e.getMessage(), e );
			
			if ( e.getActualSize() != 0 ) {
				throw e;
			}
		}
		
		return defaultValue;
	}
	
	public String getObjectType( String objectId, String objectType ) {
		// Starts as the caller's type and changes only for a SLIDE whose object holds a CAD
		// drawing.
		String returnObjectType = objectType;
		
		if ( SoluminaUtils.stringEquals( objectType, "SLIDE" ) ) {
			boolean containsCadDrawing = multiMediaObject.checkCadDrawing( objectId );
			
			if ( containsCadDrawing ) {
				returnObjectType = "CADDRAWING";
			}
		}
		
		return returnObjectType;
	}
	
	/**
	 * Example: text "X=1,REF_ID=42,Y=2" with variableName "REF_ID" gives "42". Only the first
	 * occurrence of the name plus '=' is used. Returns null when it is absent and throws
	 * NullPointerException when text is null.
	 */
	public String getVariableValue( String text, String variableName ) {
		/*
		 * Looks up "variableName=" in the text; the value runs up to
		 * the next ',' or to the end of the text.
		 */
		int nameStartIndex = text.indexOf( variableName + "=" );
		int nameLength = variableName.length();
		String variableValue = null;
		
		// check for string match
		if ( nameStartIndex != -1 ) {
			int delimiterIndex = text.indexOf( ",", nameStartIndex );
			
			if ( delimiterIndex == -1 ) {
				delimiterIndex = text.length();
			}
			
			// Skips the name and the '=' sign. With "REF_ID=42" found at index 4, the value starts
			// at 4 + 6 + 1 = 11.
			int valueStartIndex = nameStartIndex + nameLength + 1;
			variableValue = text.substring( valueStartIndex, delimiterIndex );
		}
		
		return variableValue;
	}
	
	/**
	 * Keeps the row order and includes null for rows missing the key.
	 */
	private List extractValuesList( List refIdResultsList, String key ) {
		List valuesList = new ArrayList();
		Iterator iter = refIdResultsList.listIterator();
		
		while ( iter.hasNext() ) {
			Map row = (Map)iter.next();
			String value = (String)row.get( key );
			valuesList.add( value );
		}
		
		return valuesList;
	}
	
	/**
	 * Same result as getObjectType: only SLIDE can become "CADDRAWING".
	 */
	public String getHTReferenceObjectType( String objectId, String objectType ) {
		if ( SoluminaUtils.stringEquals( objectType, "SLIDE" ) ) {
			if ( multiMediaObject.checkCadDrawing( objectId ) ) {
				return "CADDRAWING";
			}
		}
		
		return objectType;
	}

	/**
	 * Return the disposition instruction text type of the given
	 * discrepancyID and discrepancyLineNumber.
	 */
	public String selectDiscrepancyItemDispositionInstructionTextType( String discrepancyId,
																	   Number discrepancyLineNumber ) {
		String textType = null;
		// Matches any text type containing "DISP_" (SQL LIKE pattern). Returns null when the line
		// has none.
		String textTypeExpression = "%DISP_%";

		try {
			textType =
				discrepancyDao.selectDiscrepancyItemTextType( discrepancyId,
															  discrepancyLineNumber,
															  textTypeExpression );
		} catch ( EmptyResultDataAccessException e ) {
			logger.debug( e.getMessage(), e );
		}

		return textType;
	}

	@Override
	public String getAlteration( String orderId ) {
		return getAlteration( orderId, null );
	}
	
	@Override
	public String getAlteration( String orderId, Number operationKey ) {
		return alterationGet.getAlteration( orderId, operationKey );
	}
	
	@Override
	public String getType( String orderId ) {
		// Returns null when the order has no alteration of type "COMPLETE".
		String alterationType = null;
		
		try {
			alterationType =
				alterationDao.selectAlterationType( orderId,
													StringUtils.upperCase( "Complete" ) );
			
		} catch ( EmptyResultDataAccessException exception ) {
			logger.debug( exception.getMessage(), exception );
		}
		
		return alterationType;
	}
	
	public String replaceOrderHTReferenceTag( String level,
											  String orderId,
											  String textType,
											  Number operationKey,
											  Number stepKey,
											  String text ) {
		return null;
	}
	
	public String deleteHtReferenceAll( String level,
										String textType,
										Number operationKey,
										String planId,
										Number stepKey,
										String stepTable,
										String blockId,
										String orderId,
										String tableName,
										String operUpdNo,
										String stepKeyDB,
										String stepUpdNoDB,
										String stepUpdateNumber,
										String level2Table ) {
		return null;
	}

	public void setSerial( IBuyoffRollup serial ) {
		this.serial = serial;
	}
	
	public void setOperationAlteration( IOperationAlteration operationAlteration ) {
		this.operationAlteration = operationAlteration;
	}

	public void setSfwidCdcVariableDao( ICDCVariableDao sfwidCdcVariableDao ) {
		this.sfwidCdcVariableDao = sfwidCdcVariableDao;
	}

	public void setAlterationDao( IAlterationDao alterationDao ) {
		this.alterationDao = alterationDao;
	}

	@Override
	public void rollupBuyoff( String orderId, Number operationKey ) {
		// Minus one is passed as the third key for every lookup. Buyoff is rolled up once per lot
		// and serial pair returned.
		List list = htReferenceTextDao.selectLotSerialId( orderId,
														  operationKey,
														  NumberUtils.INTEGER_MINUS_ONE );
		
		ListIterator it = list.listIterator();
		
		while( it.hasNext() ) {
			Map map = (Map)it.next();
			String lotId = (String)map.get( "LOT_ID" );
			String serialId = (String)map.get( "SERIAL_ID" );
			
			serial.rollUpBuyoff( orderId, operationKey, lotId, serialId, "START" );
		}
	}
	
	/**
	 * Reconciles a plan operation or step text block after editing. Order matters: the media list
	 * is collected first, then the reference rows are deleted. The dependent buyoffs, tools,
	 * parts, lines, media, standard text and data collections are pruned after that. Substitution
	 * variables are restored, the media is released, and finally an empty QA block is dropped.
	 */
	protected void updateOperStepReferences( ReconcileParam recParam ) {
		htReferenceTextDao.selectHtReferenceTextInformation( recParam.level2Table,
															 recParam.planId,
															 recParam.operationKey,
															 recParam.operUpdNoDB,
															 recParam.stepKey,
															 recParam.stepUpdateNumber,
															 recParam.blockId,
															 "%",
															 "DELETED" );

		// Stays empty for block ids that are neither operation nor step text, so no media is
		// released for them.
		List planOperStepMMObjectImageList = new ArrayList();

		// Collect the multimedia objects of the operation or step text block
		if ( ( !StringUtils.equalsIgnoreCase( recParam.blockId, "PlanOperText" ) ) &&
			 ( !StringUtils.equalsIgnoreCase( recParam.blockId, "PlanOperQAText" ) ) ) {

			if ( ( StringUtils.equalsIgnoreCase( recParam.blockId, "PlanStepText" ) ) ||
				 ( StringUtils.equalsIgnoreCase( recParam.blockId, "PlanStepQAText" ) ) ) {

				planOperStepMMObjectImageList =
					stepDao.selectStepMMHtReferenceText( recParam.planId,
														 recParam.operationKey,
														 recParam.stepKey,
														 recParam.stepUpdateNumber,
														 recParam.blockId,
														 "RECONCILE" );
			}
		} else {
			planOperStepMMObjectImageList =
				operationDao.selectOperationMMHtReferenceText( recParam.planId,
															   recParam.operationKey,
															   recParam.operUpdNoDB,
															   recParam.blockId,
															   "RECONCILE" );
		}
		// These run after the media list is read and before orphan detection. Orphans are found
		// from the references that remain after these deletes.
		deleteTextObjectReferences( recParam );
		deleteUDVReferences( recParam );

		List mmHtrefList =
			htReferenceTextDao.selectMultimediaHtReferenceWithNoReference( recParam.planId,
																		   recParam.operationKey,
																		   recParam.operUpdNoDB,
																		   recParam.stepKeyDB,
																		   recParam.stepUpdNoDB,
																		   recParam.stepKey,
																		   recParam.stepUpdateNumber,
																		   recParam.blockId,
																		   recParam.level2Table );
		
		Iterator mmHtrefIterator = mmHtrefList.listIterator();
		
		while ( mmHtrefIterator.hasNext() ) {
			Map mmtHtrefMap = (Map) mmHtrefIterator.next();
			String slideId = (String) mmtHtrefMap.get( "SLIDE_ID" );
			
			String slideEmbeddedRefId =
				(String) mmtHtrefMap.get( "SLIDE_EMBEDDED_REF_ID" );
			// Each orphaned embedded reference is removed by its slide and embedded ref id pair.
			stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId );
		}
		
		// The "DELETED" rows are removed only after the orphan media query, which may still rely
		// on them.
		htReferenceTextDao.deleteHtReferenceText( recParam.planId,
												  recParam.operationKey,
												  recParam.operUpdNoDB,
												  recParam.stepKey,
												  recParam.stepUpdateNumber,
												  recParam.blockId,
												  recParam.level2Table,
												  "DELETED" );
		
		htReferenceTextDao.deleteStepBuyoffWithNoReference( recParam.planId,
															recParam.operationKey,
															recParam.operUpdNoDB,
															recParam.stepKeyDB,
															recParam.stepUpdNoDB,
															recParam.stepKey,
															recParam.stepUpdateNumber,
															recParam.blockId,
															recParam.level2Table );
		
		htReferenceTextDao.deleteStepToolsWithNoReference( recParam.planId,
														   recParam.operationKey,
														   recParam.operUpdNoDB,
														   recParam.stepKeyDB,
														   recParam.stepUpdNoDB,
														   recParam.stepKey,
														   recParam.stepUpdateNumber,
														   recParam.blockId,
														   recParam.level2Table );

		htReferenceTextDao.deleteStepPartsWithNoReference( recParam.planId,
														   recParam.operationKey,
														   recParam.operUpdNoDB,
														   recParam.stepKeyDB,
														   recParam.stepUpdNoDB,
														   recParam.stepKey,
														   recParam.stepUpdateNumber,
														   recParam.blockId,
														   recParam.level2Table );

		htReferenceTextDao.deleteStepLineWithNoReference( recParam.planId,
														  recParam.operationKey,
														  recParam.operUpdNoDB,
														  recParam.stepKeyDB,
														  recParam.stepUpdNoDB,
														  recParam.stepKey,
														  recParam.stepUpdateNumber,
														  recParam.blockId,
														  recParam.level2Table );

		htReferenceTextDao.deleteStepMMObjectsWithNoReference( recParam.planId,
															   recParam.operationKey,
															   recParam.operUpdNoDB,
															   recParam.stepKeyDB,
															   recParam.stepUpdNoDB,
															   recParam.stepKey,
															   recParam.stepUpdateNumber,
															   recParam.blockId,
															   recParam.level2Table );

		htReferenceTextDao.deletePlanStandardTextWithNoReference( recParam.planId,
																  recParam.operationKey,
																  recParam.operUpdNoDB,
																  recParam.stepUpdNoDB,
																  recParam.stepKey,
																  recParam.stepUpdateNumber,
																  recParam.blockId,
																  recParam.level2Table );

		deleteDataCollectionsWithNoReference( recParam );
		setStatndardTextUDVids( recParam );
		insertRefWithNoSubVariables( recParam );
		// Uses the list gathered before the deletes, since the reference rows no longer exist at
		// this point.
		file.deleteAllMMHtrefObjetReference( planOperStepMMObjectImageList, null );

		if ( recParam.isBlockQA() ) {
			deleteQABlock( recParam );
		}

	}

	//delete the QA block if its text is only a blank line (" \r\n")
	protected void deleteQABlock( ReconcileParam recParam ) {
		String qaText = null;

		try {
			qaText =
				htReferenceTextDao.selectQAText( recParam.planId,
												 recParam.operationKey,
												 recParam.operUpdNoDB,
												 recParam.stepKey,
												 recParam.stepUpdateNumber,
												 recParam.blockId,
												 recParam.level2aTable );

		} catch ( IncorrectResultSizeDataAccessException e ) {
			logger.debug( e.getMessage(), e );
		}
			
		// Only exactly the three characters space, CR and LF count as blank. Null, empty or any
		// other text keeps the block.
		if ( !StringUtils.isEmpty( qaText ) && qaText.length() == 3 &&
			  qaText.charAt( 0 ) == ' ' &&
			  qaText.charAt( 1 ) == '\r' &&
			  qaText.charAt( 2 ) == '\n' ) {

			htReferenceTextDao.deleteQAText( recParam.planId,
											 recParam.operationKey,
											 recParam.operUpdNoDB,
											 recParam.stepKey,
											 recParam.stepUpdateNumber,
											 recParam.blockId,
											 recParam.level2aTable );
		}
	}
}
