package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Text;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class PlanObjectImpl implements IPlanObject {

	private IOrderDao orderDao = null;
	
	private IPlanObjectDao planObjectDao = null;
	
	/**
	 * Copies one selected row into pt by column name. Each value is cast to the type the setter
	 * takes, so a column returning another type throws ClassCastException; a missing key yields
	 * null. A null rec fails at the first get.
	 */
	private void setPlan(PlanType pt, Map rec, String orderId ) {
		pt.setOrderId( orderId );
		// The order number is taken only when an order id is given; plan-only loads (orderId null)
		// leave it null even if the record holds ORDER_NO.
		pt.setOrderNo( orderId != null ? (String) rec.get("ORDER_NO") : null );
		pt.setPlanId( (String) rec.get("PLAN_ID") );
		pt.setPlanVersion( (Number) rec.get("PLAN_VERSION") );
		pt.setPlanRevision( (Number) rec.get("PLAN_REVISION") );
		pt.setPlanAlterations( (Number) rec.get("PLAN_ALTERATIONS") );
		pt.setPlanUpdtNo( (Number) rec.get("PLAN_UPDT_NO") );
		pt.setItemType( (String) rec.get("ITEM_TYPE") );
		pt.setItemSubtype( (String) rec.get("ITEM_SUBTYPE") );
		pt.setPartNo( (String) rec.get("PART_NO") );
		pt.setPartChg( (String) rec.get("PART_CHG") );
		pt.setAliasPartNo( (String) rec.get("ALIAS_PART_NO") );
		pt.setAliasPartChange( (String) rec.get("ALIAS_PART_CHG") );
		pt.setOrderType( (String) rec.get("ORDER_TYPE") );
		pt.setDocumentType( (String) rec.get("DOC_TYPE") );
		pt.setPlanTitle( (String) rec.get("PLAN_TITLE") );
		pt.setOrderCustId( (String) rec.get("PLND_CUST_ID") );
		pt.setOrderUom( (String) rec.get("ORDER_UOM") );
		pt.setModel( (String) rec.get("MODEL") );
		pt.setMfgIndexNo( (String) rec.get("MFG_INDEX_NO") );
		pt.setPlgGroup( (String) rec.get("PLG_GROUP") );
		pt.setEngPartNo( (String) rec.get("ENG_PART_NO") );
		pt.setEngPartChg( (String) rec.get("ENG_PART_CHG") );
		pt.setEngGroup( (String) rec.get("ENG_GROUP") );
		pt.setPlanType( (String) rec.get("PLAN_TYPE") );
		pt.setUnitType( (String) rec.get("UNIT_TYPE") );
		pt.setMfgBomChg( (String) rec.get("MFG_BOM_CHG") );
		pt.setItemId( (String) rec.get("ITEM_ID") );
		pt.setProject( (String) rec.get("PROJECT") );
		pt.setInitialStores( (String) rec.get("INITIAL_STORES") );
		pt.setFinalStores( (String) rec.get("FINAL_STORES") );
		pt.setCondition( (String) rec.get("CONDITION") );
		pt.setUcfPlanVch1( (String) rec.get("UCF_PLAN_VCH1") );
		pt.setUcfPlanVch2( (String) rec.get("UCF_PLAN_VCH2") );
		pt.setUcfPlanVch3( (String) rec.get("UCF_PLAN_VCH3") );
		pt.setUcfPlanVch4( (String) rec.get("UCF_PLAN_VCH4") );
		pt.setUcfPlanVch5( (String) rec.get("UCF_PLAN_VCH5") );
		pt.setUcfPlanVch6( (String) rec.get("UCF_PLAN_VCH6") );
		pt.setUcfPlanVch7( (String) rec.get("UCF_PLAN_VCH7") );
		pt.setUcfPlanVch8( (String) rec.get("UCF_PLAN_VCH8") );
		pt.setUcfPlanFlag1( (String) rec.get("UCF_PLAN_FLAG1") );
		pt.setUcfPlanFlag2( (String) rec.get("UCF_PLAN_FLAG2") );
		pt.setUcfPlanNum1( (Number) rec.get("UCF_PLAN_NUM1") );
		pt.setUcfPlanNum2( (Number) rec.get("UCF_PLAN_NUM2") );
		pt.setUcfPlanVch9( (String) rec.get("UCF_PLAN_VCH9") );
		pt.setUcfPlanVch10( (String) rec.get("UCF_PLAN_VCH10") );
		pt.setUcfPlanVch11( (String) rec.get("UCF_PLAN_VCH11") );
		pt.setUcfPlanVch12( (String) rec.get("UCF_PLAN_VCH12") );
		pt.setUcfPlanVch13( (String) rec.get("UCF_PLAN_VCH13") );
		pt.setUcfPlanVch14( (String) rec.get("UCF_PLAN_VCH14") );
		pt.setUcfPlanVch15( (String) rec.get("UCF_PLAN_VCH15") );
		pt.setUcfPlanNum3( (Number) rec.get("UCF_PLAN_NUM3") );
		pt.setUcfPlanNum4( (Number) rec.get("UCF_PLAN_NUM4") );
		pt.setUcfPlanNum5( (Number) rec.get("UCF_PLAN_NUM5") );
		pt.setUcfPlanDate1( (Date) rec.get("UCF_PLAN_DATE1") );
		pt.setUcfPlanDate2( (Date) rec.get("UCF_PLAN_DATE2") );
		pt.setUcfPlanDate3( (Date) rec.get("UCF_PLAN_DATE3") );
		pt.setUcfPlanDate4( (Date) rec.get("UCF_PLAN_DATE4") );
		pt.setUcfPlanDate5( (Date) rec.get("UCF_PLAN_DATE5") );
		pt.setUcfPlanFlag3( (String) rec.get("UCF_PLAN_FLAG3") );
		pt.setUcfPlanFlag4( (String) rec.get("UCF_PLAN_FLAG4") );
		pt.setUcfPlanFlag5( (String) rec.get("UCF_PLAN_FLAG5") );
		pt.setUcfPlanVch2551( (String) rec.get("UCF_PLAN_VCH255_1") );
		pt.setUcfPlanVch2552( (String) rec.get("UCF_PLAN_VCH255_2") );
		pt.setUcfPlanVch2553( (String) rec.get("UCF_PLAN_VCH255_3") );
		pt.setUcfPlanVch40001( (String) rec.get("UCF_PLAN_VCH4000_1") );
		pt.setUcfPlanVch40002( (String) rec.get("UCF_PLAN_VCH4000_2") );
		pt.setUidEntryName( (String) rec.get("UID_ENTRY_NAME") );
		pt.setUidItemFlag( (String) rec.get("UID_ITEM_FLAG") );
 	
		// empty values are stored as null
		pt.setBomNumber( StringUtils.defaultIfEmpty((String) rec.get("BOM_NO"), null) );
		// defaultIfEmpty turns "" into null, so an empty column and a null column compare the same
		// later.
		pt.setDisplaySequence(StringUtils.defaultIfEmpty((String) rec.get("DISPLAY_SEQUENCE"), null));
		pt.setOperationOverlapFlag(StringUtils.defaultIfEmpty((String) rec.get("OPERATION_OVERLAP_FLAG"), null));
		pt.setBomId( (String) rec.get("BOM_ID") );
		pt.setExplicitBomLink( (String) rec.get("EXPLICIT_BOM_LINK_FLAG") );
		
		// As with the order number, ALT_ID is kept only for order loads and is null when the
		// record comes from a plan.
		pt.setAltId( orderId != null ? (String) rec.get("ALT_ID") : null );
		pt.setCommodityJurisdiction( (String) rec.get("COMMODITY_JURISDICTION"));
		pt.setCommodityClassification((String) rec.get("COMMODITY_CLASSIFICATION"));
		pt.setDeclaredLanguageCode((String) rec.get("DECLARED_LANGUAGE_CODE"));
	}
	
	/**
	 * Loads the order row for orderId and fills pt with order-only fields kept.
	 */
	private void setPlan(PlanType pt, String orderId ) {
		Map rec = orderDao.selectOrderDetails(orderId);
		setPlan( pt, rec, orderId );
	}

	/**
	 * Loads a plan by its id, version, revision and alterations; passing null as orderId makes the
	 * order fields null.
	 */
	private void setPlan(PlanType pt, String planId, Number planVersion, Number planRevision, Number planAlterations ) {
		Map rec = planObjectDao.selectPlan(planId, planVersion, planRevision, planAlterations);
		setPlan( pt, rec, null );
	}

	/**
	 * Returns the buyoffs of pt1 that pt2 does not have, in pt1's order. Matching is by hasBuyoff,
	 * so duplicates in pt1 are all kept when absent from pt2.
	 */
	private List<Buyoff> buyoffMinus( PlanType pt1, PlanType pt2 ) {
		Buyoff b;
		List<Buyoff> bs = new ArrayList<Buyoff>();
		for (Iterator it = pt1.getBuyoffs().iterator(); it.hasNext(); ) {
			b = (Buyoff) it.next();
			if (!pt2.hasBuyoff(b))
				bs.add( b );
		}
		return bs;
	}
	
	/**
	 * One-sided difference: text objects in the source not found in the target by hasTextObject.
	 */
	protected List<Text> textObjectMinus(PlanType sourcePlanType, PlanType targetPlanType ) {
		Text text;
		List<Text> textList = new ArrayList<Text>();
		for (Iterator it = sourcePlanType.getTextObjectList().iterator(); it.hasNext();) {
			text = (Text) it.next(); 
			if (!targetPlanType.hasTextObject(text)) {
				textList.add( text );
			}
		}
		return textList;
	}

	/**
	 * Both differences are computed before any insert or delete, so changes to the target during
	 * the loops do not alter which objects are processed. Source-only texts are inserted into the
	 * target; target-only texts are deleted from it, each appending to changeList.
	 */
	protected void insertRemoveTextObject(PlanType sourcePlanType, PlanType targetPlanType, List changeList) {
		List<Text> insertedTextList = textObjectMinus( sourcePlanType, targetPlanType );
		List<Text> deletedTextList = textObjectMinus( targetPlanType, sourcePlanType );
		for (Text text: insertedTextList) { 
			insertTextObject( targetPlanType, sourcePlanType, text, new Integer(0), changeList, false );
		}
		Text b;
		for (Text aDeletedTextList : deletedTextList) {
			b = aDeletedTextList;
			deleteTextObject(targetPlanType, b.getOperKey(), b.getStepKey(), b.getTextType(), b.getRefId(), null, changeList);
		}
	}
	
	public boolean compareTextObject( PlanType plan, PlanType order, List changeList ) { 
		insertRemoveTextObject( plan, order, changeList );
		
		Number changeCount = new Integer(changeList.size());
		
		// changeCount is read after insertRemoveTextObject has already run, so this test compares
		// the list size with itself and is false; the method returns true whatever text changes
		// were recorded.
		if( changeList.size() > changeCount.intValue() ) {
			return false;
		}
		return true; 
	}
	
	/**
	 * Same scheme as text objects: pt1 is the source, pt2 the target that receives inserts and
	 * deletes.
	 */
	private void insertRemoveBuyoffs( PlanType pt1, PlanType pt2, List changeList) {
		Buyoff b;
		List<Buyoff> addList = buyoffMinus( pt1, pt2 );
		List<Buyoff> delList = buyoffMinus( pt2, pt1 );
		for (Buyoff aList : addList) {
			b = aList;
			insertBuyoff(pt2, pt1, b, new Integer(0), changeList);
		}
		for (Buyoff aList : delList) {
			b = aList;
			deleteBuyoffs(pt2, b.getOperKey(), b.getStepKey(), b.getBuyoffId(), null, changeList);
		}
	}
	
	/**
	 * Two nulls are equal; one null and one date are not; otherwise Date.equals compares
	 * milliseconds, so dates differing only in time of day are unequal.
	 */
	public boolean compareUcfDate(Date planDate, Date orderDate) {
		boolean isEquals = true;
	
		if((planDate != null) && (orderDate != null)) {
			isEquals = planDate.equals(orderDate);
		}else if(planDate != null || orderDate != null) {
			isEquals = false;
		}

		return isEquals;
	}
}
