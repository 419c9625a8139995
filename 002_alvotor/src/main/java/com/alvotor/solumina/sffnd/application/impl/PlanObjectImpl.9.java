package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import com.alvotor.solumina.type.impl.Text;
import com.alvotor.solumina.type.impl.Tool;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {

	private IPlanObjectDao planObjectDao = null;

	private IValidator validator = null;

	private IWrapUtils wrapUtils = null;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTools( Iterator iterator, int type ) {

		ArrayList retVal = new ArrayList();

		while (iterator.hasNext()) {

			Map rec = (Map) iterator.next();

			retVal.add( new Tool( (Number)rec.get( "OPER_KEY" ),
					(Number)rec.get( "STEP_KEY" ), (Number)rec.get( "STEP_UPDT_NO" ),
					(String)rec.get( "TOOL_NO" ), (String)rec.get( "TOOL_CHG" ),
					(String)rec.get( "SERIAL_FLAG" ), (String)rec.get( "EXP_FLAG" ),
					(Number)rec.get( "QTY" ), (String)rec.get( "TOOL_TITLE" ),
					(String)rec.get( "TOOL_NOTES" ), (String)rec.get( "ITEM_SUBTYPE" ),
					(String)rec.get( "MANUFACTURER" ), (String)rec.get( "TOOL_MODEL" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH1" ), (String)rec.get( "UCF_PLAN_TOOL_VCH2" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH3" ), (String)rec.get( "UCF_PLAN_TOOL_FLAG1" ),
					(Date)rec.get( "UCF_PLAN_TOOL_DATE1" ), (Number)rec.get( "UCF_PLAN_TOOL_NUM1" ),
					type == 1 ? (String)rec.get( "ALT_ID" ) : null,
					(String)rec.get( "ORIENTATION_FLAG" ), (String)rec.get( "CROSS_ORDER_FLAG" ),
					(String)rec.get( "OPTIONAL_FLAG" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH4" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH5" ), (String)rec.get( "UCF_PLAN_TOOL_VCH6" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH7" ), (String)rec.get( "UCF_PLAN_TOOL_VCH8" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH9" ), (String)rec.get( "UCF_PLAN_TOOL_VCH10" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH11" ), (String)rec.get( "UCF_PLAN_TOOL_VCH12" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH13" ), (String)rec.get( "UCF_PLAN_TOOL_VCH14" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH15" ), (Number)rec.get( "UCF_PLAN_TOOL_NUM2" ),
					(Number)rec.get( "UCF_PLAN_TOOL_NUM3" ), (Number)rec.get( "UCF_PLAN_TOOL_NUM4" ),
					(Number)rec.get( "UCF_PLAN_TOOL_NUM5" ), (Date)rec.get( "UCF_PLAN_TOOL_DATE2" ),
					(Date)rec.get( "UCF_PLAN_TOOL_DATE3" ), (Date)rec.get( "UCF_PLAN_TOOL_DATE4" ),
					(Date)rec.get( "UCF_PLAN_TOOL_DATE5" ), (String)rec.get( "UCF_PLAN_TOOL_FLAG2" ),
					(String)rec.get( "UCF_PLAN_TOOL_FLAG3" ), (String)rec.get( "UCF_PLAN_TOOL_FLAG4" ),
					(String)rec.get( "UCF_PLAN_TOOL_FLAG5" ), (String)rec.get( "UCF_PLAN_TOOL_VCH255_1" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH255_2" ), (String)rec.get( "UCF_PLAN_TOOL_VCH255_3" ),
					(String)rec.get( "UCF_PLAN_TOOL_VCH4000_1" ), (String)rec.get( "UCF_PLAN_TOOL_VCH4000_2" ),
					(String)rec.get( "REF_ID" ), (String)rec.get( "BLOCK_ID" ),
					(String)rec.get( "SUSPECT_FLAG" ), (String)rec.get( "SLIDE_EMBEDDED_REF_ID" ),
					(String)rec.get( "SLIDE_ID" ),
					(Number)rec.get( "DISPLAY_LINE_NO" ), (String)rec.get( "OVERUSE_FLAG" ),
					(String)rec.get( "TOOL_ID" ), (String)rec.get( "BOM_COMP_TOOL_ID" ) ) );
		} // endwhile

		return retVal;
	} // getTools


	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTools( String orderId ) {

		Iterator iterator = planObjectDao.selectTools( orderId ).iterator();

		return getTools( iterator, 1 );
	} // getTools


	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTools(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations ) {

		Iterator iterator =
			planObjectDao.selectTools(
					planId, planVersion, planRevision, planAlterations ).iterator();

		return getTools( iterator, 2 );
	} // getTools


	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTaskGroups( Iterator iterator, int type ) {

		ArrayList retVal = new ArrayList();

		while (iterator.hasNext()) {

			Map rec = (Map) iterator.next();

			retVal.add( new TaskGroup( (Number)rec.get( "SUBJECT_NO" ),
					(Number)rec.get( "SUBJECT_REV" ), (String)rec.get( "TITLE" ),
					(String)rec.get( "AUTHORITY" ), (String)rec.get( "OBSOLETE_RECORD_FLAG" ),
					(String)rec.get( "SUBJECT_STATUS" ), type == 1 ? (String)rec.get( "ALT_ID" ) : null ) );
		} // endwhile

		return retVal;
	} // getTaskGroups


	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTaskGroups( String orderId ) {

		Iterator iterator = planObjectDao.selectTaskGroups( orderId ).iterator();

		return getTaskGroups( iterator, 1 );
	} // getTaskGroups


	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private List getTaskGroups(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations ) {

		Iterator iterator =
			planObjectDao.selectTaskGroups(
					planId, planVersion, planRevision, planAlterations ).iterator();

		return getTaskGroups( iterator, 2 );
	} // getTaskGroups


	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List getTaskGroupOpers( Iterator iterator, int type ) {

		ArrayList retVal = new ArrayList();

		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.add( new TaskGroupOperation( (Number)rec.get( "SUBJECT_NO" ),
				(Number)rec.get( "SUBJECT_REV" ), (Number)rec.get( "OPER_KEY" ),
				type == 1 ? (String)rec.get( "ALT_ID" ) : null ) );
		} // endwhile

		return retVal;
	} // getTaskGroupOpers


	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List getTaskGroupOpers( String orderId ) {

		Iterator iterator = planObjectDao.selectTaskGroupOpers( orderId ).iterator();

		return getTaskGroupOpers( iterator, 1 );
	} // getTaskGroupOpers


	@SuppressWarnings({ "rawtypes", "unchecked" })
	private List getTaskGroupOpers( String planId,
									Number planVersion,
									Number planRevision,
									Number planAlterations ) {

		Iterator iterator =
			planObjectDao.selectTaskGroupOpers(
					planId, planVersion, planRevision, planAlterations ).iterator();

		return getTaskGroupOpers( iterator, 2 );
	} // getTaskGroupOpers


	private static String escapeQuotes( String value ) {
		return StringUtils.replace( value, "'", "''" );
	}

	private int hasNextValue( int index, PlanType viDest ) {

		List destination = viDest.getOperations( );
		ListIterator nextIterator = destination.listIterator( index );
		if(nextIterator.hasNext()) {
			return (index + 1);
		} else {
			return -1;
		}

	} // end of hasNextValue

	public void insertTextObject( PlanType dest, PlanType src, Text srcText, Number position, List changeList, boolean suppSql ) {
		Operation operation[] = new Operation[1];
		Text text[] = new Text[1];
		Step step[] = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl( );
		boolean keepGoing = true;

		if(!suppSql) {
		pc.setClassP("Text");
		pc.setAction(StringUtils.upperCase("Insert"));
		pc.setAltId(srcText.getAltId());
		pc.setOperKey((srcText.getOperKey()));
		pc.setStepKey(srcText.getStepKey());
		pc.setKey1((srcText.getRefId()));
		}
		int insertIdx = position.intValue();

		// retrieve the Text based on the provided insert position and test
		// if we need to adjust the position
		// after insert, this Text will be replaced with the srcText location
		Object[] textList = dest.getTextObjectList().toArray();

		// loop through IDs until finding one that is less than where we want to
		// put the new one
		for (int i = insertIdx ; i< textList.length && keepGoing ; i++) {
			Text t = (Text) textList[i];

			keepGoing = (t.getOperKey() != null) ;
			if (keepGoing) {
				// restriction is operation key compare less than or equal to the following textObject list
				boolean B = true, A, C, D, E;
				B = validator.isGreaterOrEqualInteger( srcText.getOperKey(), t.getOperKey());
				if (B) {
					// continue the compares only when we have determined the operation is equals or greater.
					A = validator.isGreaterInteger(srcText.getOperKey(), t.getOperKey());
					C = validator.isGreaterInteger(srcText.getStepKey(), t.getStepKey());
					D = validator.isGreaterOrEqualInteger(srcText.getStepKey(), t.getStepKey());
					E = srcText.getRefId() .compareTo(t.getRefId())>0;
					if (A || (B && C) || (B && D && E)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}

		// insert the text to the proper location
		if (insertIdx >= dest.getTextObjectList().size()) {
			dest.getTextObjectList().add( srcText );
		} else {
			dest.getTextObjectList().add(insertIdx, srcText );
		}


		// request for SQL
		if(!suppSql) {
			String sql = new StringBuilder().
				append( "INSERT INTO SFFND_HTREF_WID_OPER_TEXT (ORDER_ID,OPER_KEY,STEP_KEY,REF_ID,TEXT_TYPE,OBJECT_ID,OBJECT_TYPE," +
														"OBJECT_NAME,UPDT_USERID,BLOCK_ID,URL_PREFIX,URL_PARAMS,URL_SUFFIX,ALT_ID,ALT_COUNT) " +
														"SELECT ORDER_ID,OPER_KEY,STEP_KEY," ).
				append( wrapObject(  srcText.getRefId() )).append( "," ).
				append( wrapObject(  srcText.getTextType())).append( "," ).
				append( wrapObject(  srcText.getObjectId())).append( "," ).
				append( wrapObject(  srcText.getObjectType())).append( "," ).
				append( wrapObject(  srcText.getObjectName())).append( "," ).
				append( wrapObject(  ContextUtil.getUsername() ) ).append( "," ).
				append( wrapObject(  srcText.getBlockId() ) ).append( "," ).
				append( wrapObject(  srcText.getUrlPrefix() ) ).append( "," ).
				append( wrapObject(  srcText.getUrlParams() ) ).append( "," ).
				append( wrapObject(  srcText.getUrlSuffix() ) ).append( "," ).
				// bind marker for ALT_ID
				append( '?' ).append( "," ).
				append( 0 ).
				append( " FROM SFWID_OPER_DESC ").
				append( " WHERE ORDER_ID = " ).append( "'" ).append( escapeQuotes( dest.getOrderId() ) ).append( "'" ).
				append( " AND OPER_KEY = " ).append( srcText.getOperKey() ).
				append( " AND STEP_KEY = " ).append( srcText.getStepKey() ).
				toString() ;
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add( new Integer( 0 ) );
			pc.addRunnable( StringUtils.upperCase("Insert"), sql, alterationIdIndexList, Collections.EMPTY_LIST );
			changeList.add( pc );
		}
	}

	// defaults to generating the SQL
	@Override
	public void insertBuyoff( PlanType dest, PlanType src, Buyoff srcBuyoff, Number position, List changeList ) {
		insertBuyoff( dest, src, srcBuyoff, position, changeList, false);
	}

	// suppSql suppresses the SQL creation
	@Override
	public void insertBuyoff( PlanType dest, PlanType src, Buyoff srcBuyoff, Number position, List changeList, boolean suppSql) {
		Operation operation[] = new Operation[1];
		Buyoff buyoff[] = new Buyoff[1];
		Step step[] = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl( );
		boolean keepGoing = true;

		if(!suppSql) {
		pc.setClassP( StringUtils.upperCase("Buyoff"));
		pc.setAction(StringUtils.upperCase("Insert"));
		pc.setAltId(srcBuyoff.getAltId());
		pc.setOperKey((srcBuyoff.getOperKey()));
		pc.setStepKey(srcBuyoff.getStepKey());
		pc.setKey1((srcBuyoff.getBuyoffId ()));
		}


		int insertIdx = position.intValue();

		// retrieve the Buyoff based on the provided insert position and test
		// if we need to adjust the position
		// after insert, this Buyoff will be replaced with the srcBuyoff location
		Object buyoffsList[] = dest.getBuyoffs().toArray();

		// loop through IDs until finding one that is less than where we want to
		// put the new one
		for (int i = insertIdx ; i< buyoffsList.length && keepGoing ; i++) {
			Buyoff b = (Buyoff) buyoffsList[i];

			keepGoing = (b.getOperKey() != null) ;
			if (keepGoing) {
				// restriction is operation key compare less than or equal to the following buyoff list
				boolean B = true, A, C, D, E;
				B = validator.isGreaterOrEqualInteger( srcBuyoff.getOperKey(), b.getOperKey());
				if (B) {
					// continue the compares only when we have determined the operation is equals or greater.
					A = validator.isGreaterInteger(srcBuyoff.getOperKey(), b.getOperKey());
					C = validator.isGreaterInteger(srcBuyoff.getStepKey(), b.getStepKey());
					D = validator.isGreaterOrEqualInteger(srcBuyoff.getStepKey(), b.getStepKey());
					E = srcBuyoff.getBuyoffId() .compareTo(b.getBuyoffId ())>0;
					if (A || (B && C) || (B && D && E)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}

		// insert the buyoff to the proper location
		if (insertIdx >= dest.getBuyoffs().size()) {
			dest.getBuyoffs().add( srcBuyoff );
		} else {
			dest.getBuyoffs().add(insertIdx, srcBuyoff );
		}


		// request for SQL
		if(!suppSql) {
			String buyoffCert = srcBuyoff.getBuyoffCert();
			if(buyoffCert != null) {
				buyoffCert = wrapObject(buyoffCert);
			}
			String sql = new StringBuilder()
				.append( "INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,CROSS_ORDER_FLAG, OPTIONAL_FLAG,REF_ID,BUYOFF_ID,BLOCK_ID,BUYOFF_TYPE,BUYOFF_CERT,ALT_ID, " +
														"UCF_OPER_BUYOFF_VCH1,UCF_OPER_BUYOFF_VCH2,UCF_OPER_BUYOFF_VCH3,UCF_OPER_BUYOFF_VCH4,UCF_OPER_BUYOFF_VCH5, " +
														"UCF_OPER_BUYOFF_VCH6,UCF_OPER_BUYOFF_VCH7,UCF_OPER_BUYOFF_VCH8,UCF_OPER_BUYOFF_VCH9,UCF_OPER_BUYOFF_VCH10, " +
														"UCF_OPER_BUYOFF_VCH11,UCF_OPER_BUYOFF_VCH12,UCF_OPER_BUYOFF_VCH13,UCF_OPER_BUYOFF_VCH14,UCF_OPER_BUYOFF_VCH15, " +
														"UCF_OPER_BUYOFF_NUM1,UCF_OPER_BUYOFF_NUM2,UCF_OPER_BUYOFF_NUM3,UCF_OPER_BUYOFF_NUM4,UCF_OPER_BUYOFF_NUM5, " +
														"UCF_OPER_BUYOFF_DATE1,UCF_OPER_BUYOFF_DATE2,UCF_OPER_BUYOFF_DATE3,UCF_OPER_BUYOFF_DATE4,UCF_OPER_BUYOFF_DATE5, " +
														"UCF_OPER_BUYOFF_FLAG1,UCF_OPER_BUYOFF_FLAG2,UCF_OPER_BUYOFF_FLAG3,UCF_OPER_BUYOFF_FLAG4,UCF_OPER_BUYOFF_FLAG5, " +
														"UCF_OPER_BUYOFF_VCH255_1,UCF_OPER_BUYOFF_VCH255_2,UCF_OPER_BUYOFF_VCH255_3,UCF_OPER_BUYOFF_VCH4000_1,UCF_OPER_BUYOFF_VCH4000_2, " +
														"SLIDE_ID,UPDT_USERID,SLIDE_EMBEDDED_REF_ID, BUYOFF_TITLE, DISPLAY_LINE_NO " +
														") SELECT ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,").append( "'" ).
				append( escapeQuotes( StringUtils.defaultIfEmpty(srcBuyoff.getCrossOrderFlag(), "N") ) ).append( "'" ).append( "," ).
				append( "'" ).append( escapeQuotes( StringUtils.defaultIfEmpty(srcBuyoff.getOptionalFlag(), "N") ) ).append( "'" ).append( "," ).
				append( "'" ).append( escapeQuotes( wrapUtils.wrapValue( srcBuyoff.getReferenceId(), "N" ) ) ).append( "'" ).append( "," ).
				append( "'" ).append( escapeQuotes( srcBuyoff.getBuyoffId() ) ).append( "'" ).append( "," ).
				append( wrapObject( srcBuyoff.getBlockId() ) ).append( "," ).
				append( "'" ).append( escapeQuotes( wrapUtils.wrapValue( srcBuyoff.getBuyoffType(), "N" ) ) ).append( "'" ).append( "," ).
				append( buyoffCert ).append( "," ).
				// bind marker for ALT_ID
				append( '?' ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch1())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch2())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch3())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch4())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch5())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch6())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch7())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch8())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch9())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch10())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch11())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch12())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch13())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch14())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch15())).append( "," ).
				append( srcBuyoff.getUcfStepBuyoffNum1() ).append( "," ).
				append( srcBuyoff.getUcfStepBuyoffNum2() ).append( "," ).
				append( srcBuyoff.getUcfStepBuyoffNum3() ).append( "," ).
				append( srcBuyoff.getUcfStepBuyoffNum4() ).append( "," ).
				append( srcBuyoff.getUcfStepBuyoffNum5() ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffDate1() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffDate2() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffDate3() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffDate4() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffDate5() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffFlag1())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffFlag2())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffFlag3())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffFlag4())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffFlag5())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch2551())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch2552())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch2553())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch40001())).append( "," ).
				append( wrapObject(  srcBuyoff.getUcfStepBuyoffVch40002())).append( "," ).
				append( wrapObject(  srcBuyoff.getSlideId())).append( "," ).
				append( wrapObject(  ContextUtil.getUsername() ) ).append( "," ).
				append( wrapObject(  srcBuyoff.getSlideEmbeddedRefId())).append( "," ).
				append( wrapObject(  srcBuyoff.getBuyoffTitle())).append( "," ).
				append( srcBuyoff.getDisplayLineNo() ).
				append( " FROM SFWID_OPER_DESC ").
				append( " WHERE ORDER_ID = " ).append( "'" ).append( escapeQuotes( dest.getOrderId() ) ).append( "'" ).
				append( " AND OPER_KEY = " ).append( srcBuyoff.getOperKey() ).
				append( " AND STEP_KEY = " ).append( srcBuyoff.getStepKey() ).
				toString() ;
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add( new Integer( 0 ));
			pc.addRunnable(StringUtils.upperCase( "Insert"), sql, alterationIdIndexList, Collections.EMPTY_LIST );
			changeList.add( pc );
		}
	}

}
