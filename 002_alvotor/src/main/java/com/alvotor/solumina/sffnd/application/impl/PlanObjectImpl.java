package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.ValidatorImpl;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.sffnd.application.IPlanObject;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfor.application.IWidSubject;
import com.alvotor.solumina.sfor.dao.ISfwidUndoDao;
import com.alvotor.solumina.sfor.dao.IWidSubjectDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPlanChangeDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.PlanType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementation building out the PlanObject definition
 */
public class PlanObjectImpl implements IPlanObject {

	/**
	 * Local class for comparing two plans, or the plan/order compare functions.
	 * This just makes it easier to visualize the compare
	 */
	private class ComparePlans {
		
		/**
		 * Each comparison method returns true when the named field is equal on both plans. The
		 * plans are held as given and are not copied.
		 */
		private PlanType p1 = null;
		private PlanType p2 = null;
		/**
		 * This is a validator of its own, created for each ComparePlans instance. It is separate
		 * from the validator field on the outer class, which may still be null.
		 */
		private IValidator validator = new ValidatorImpl();
		
		ComparePlans(PlanType p1, PlanType p2) {
			this.p1 = p1;
			this.p2 = p2;
		}
		/**
		 * String fields are compared with SoluminaUtils.stringEquals throughout this class.
		 */
		boolean altId() {
			return SoluminaUtils.stringEquals(p1.getAltId(), p2.getAltId());
		}

		boolean engGroup() {
			return SoluminaUtils.stringEquals(p1.getEngGroup(), p2.getEngGroup());
		}

		boolean engPartChg() {
			return SoluminaUtils.stringEquals(p1.getEngPartChg(), p2.getEngPartChg());
		}

		boolean engPartNo() {
			return SoluminaUtils.stringEquals(p1.getEngPartNo(), p2.getEngPartNo());
		}

		boolean finalStores() {
			return SoluminaUtils.stringEquals(p1.getFinalStores(), p2.getFinalStores());
		}

		boolean initialStores() {
			return SoluminaUtils.stringEquals(p1.getInitialStores(), p2.getInitialStores());
		}

		boolean itemId() {
			return SoluminaUtils.stringEquals(p1.getItemId(), p2.getItemId());
		}

		boolean mfgBomChg() {
			return SoluminaUtils.stringEquals(p1.getMfgBomChg(), p2.getMfgBomChg());
		}

		boolean mfgIndexNo() {
			return SoluminaUtils.stringEquals(p1.getMfgIndexNo(), p2.getMfgIndexNo());
		}

		boolean model() {
			return SoluminaUtils.stringEquals(p1.getModel(), p2.getModel());
		}

		boolean orderCustId() {
			return SoluminaUtils.stringEquals(p1.getOrderCustId(), p2.getOrderCustId());
		}

		boolean orderId() {
			return SoluminaUtils.stringEquals(p1.getOrderId(), p2.getOrderId());
		}

		boolean orderNo() {
			return SoluminaUtils.stringEquals(p1.getOrderNo(), p2.getOrderNo());
		}

		boolean orderUom() {
			return SoluminaUtils.stringEquals(p1.getOrderUom(), p2.getOrderUom());
		}

		boolean partChg() {
			return SoluminaUtils.stringEquals(p1.getPartChg(), p2.getPartChg());
		}

		boolean partNo() {
			return SoluminaUtils.stringEquals(p1.getPartNo(), p2.getPartNo());
		}

		boolean partType() {
			return SoluminaUtils.stringEquals(p1.getPartType(), p2.getPartType());
		}

		boolean itemType() {
			return SoluminaUtils.stringEquals(p1.getItemType(), p2.getItemType());
		}

		boolean itemSubtype() {
			return SoluminaUtils.stringEquals(p1.getItemSubtype(), p2.getItemSubtype());
		}

		/**
		 * Alterations, revision, update number and version use equalIntegers. Only their int
		 * values matter, and both-null counts as equal.
		 */
		boolean planAlterations() {
			return equalIntegers(p1.getPlanAlterations(), p2.getPlanAlterations());
		}

		boolean planId() {
			return SoluminaUtils.stringEquals(p1.getPlanId(), p2.getPlanId());
		}

		boolean planRevision() {
			return equalIntegers(p1.getPlanRevision(), p2.getPlanRevision());
		}

		boolean planTitle() {
			return SoluminaUtils.stringEquals(p1.getPlanTitle(), p2.getPlanTitle());
		}

		boolean planType() {
			return SoluminaUtils.stringEquals(p1.getPlanType(), p2.getPlanType());
		}

		boolean planUpdtNo() {
			return equalIntegers(p1.getPlanUpdtNo(), p2.getPlanUpdtNo());
		}

		boolean planVersion() {
			return equalIntegers(p1.getPlanVersion(), p2.getPlanVersion());
		}

		boolean plgGroup() {
			return SoluminaUtils.stringEquals(p1.getPlgGroup(), p2.getPlgGroup());
		}

		boolean project() {
			return SoluminaUtils.stringEquals(p1.getProject(), p2.getProject());
		}

		boolean condition() {
			return SoluminaUtils.stringEquals(p1.getCondition(), p2.getCondition());
		}

		boolean ucfPlanFlag1() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanFlag1(), p2.getUcfPlanFlag1());
		}

		boolean ucfPlanFlag2() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanFlag2(), p2.getUcfPlanFlag2());
		}

		/**
		 * User numeric fields are compared as doubles through the validator rather than by integer
		 * value, so fractional differences are kept.
		 */
		boolean ucfPlanNum1() {
			return validator.isEqualDouble(p1.getUcfPlanNum1(), p2.getUcfPlanNum1());
		}

		boolean ucfPlanNum2() {
			return validator.isEqualDouble(p1.getUcfPlanNum2(), p2.getUcfPlanNum2());
		}

		boolean ucfPlanVch1() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch1(), p2.getUcfPlanVch1());
		}

		boolean ucfPlanVch2() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch2(), p2.getUcfPlanVch2());
		}

		boolean ucfPlanVch3() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch3(), p2.getUcfPlanVch3());
		}

		boolean ucfPlanVch4() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch4(), p2.getUcfPlanVch4());
		}

		boolean ucfPlanVch5() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch5(), p2.getUcfPlanVch5());
		}

		boolean ucfPlanVch6() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch6(), p2.getUcfPlanVch6());
		}

		boolean ucfPlanVch7() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch7(), p2.getUcfPlanVch7());
		}

		boolean ucfPlanVch8() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch8(), p2.getUcfPlanVch8());
		}

		boolean unitType() {
			return SoluminaUtils.stringEquals(p1.getUnitType(), p2.getUnitType());
		}

		boolean ucfPlanVch9() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch9(), p2.getUcfPlanVch9());
		}

		boolean ucfPlanVch10() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch10(), p2.getUcfPlanVch10());
		}

		boolean ucfPlanVch11() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch11(), p2.getUcfPlanVch11());
		}

		boolean ucfPlanVch12() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch12(), p2.getUcfPlanVch12());
		}

		boolean ucfPlanVch13() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch13(), p2.getUcfPlanVch13());
		}

		boolean ucfPlanVch14() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch14(), p2.getUcfPlanVch14());
		}

		boolean ucfPlanVch15() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch15(), p2.getUcfPlanVch15());
		}

		boolean ucfPlanNum3() {
			return validator.isEqualDouble(p1.getUcfPlanNum3(), p2.getUcfPlanNum3());
		}

		boolean ucfPlanNum4() {
			return validator.isEqualDouble(p1.getUcfPlanNum4(), p2.getUcfPlanNum4());
		}

		boolean ucfPlanNum5() {
			return validator.isEqualDouble(p1.getUcfPlanNum5(), p2.getUcfPlanNum5());
		}

		/**
		 * User date fields go through compareUcfDate.
		 */
		boolean ucfPlanDate1() {
			return compareUcfDate(p1.getUcfPlanDate1(), p2.getUcfPlanDate1());
		}

		boolean ucfPlanDate2() {
			return compareUcfDate(p1.getUcfPlanDate2(), p2.getUcfPlanDate2());
		}

		boolean ucfPlanDate3() {
			return compareUcfDate(p1.getUcfPlanDate3(), p2.getUcfPlanDate3());
		}

		boolean ucfPlanDate4() {
			return compareUcfDate(p1.getUcfPlanDate4(), p2.getUcfPlanDate4());
		}

		boolean ucfPlanDate5() {
			return compareUcfDate(p1.getUcfPlanDate5(), p2.getUcfPlanDate5());
		}

		boolean ucfPlanFlag3() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanFlag3(), p2.getUcfPlanFlag3());
		}

		boolean ucfPlanFlag4() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanFlag4(), p2.getUcfPlanFlag4());
		}

		boolean ucfPlanFlag5() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanFlag5(), p2.getUcfPlanFlag5());
		}

		boolean ucfPlanVch2551() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch2551(), p2.getUcfPlanVch2551());
		}

		boolean ucfPlanVch2552() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch2552(), p2.getUcfPlanVch2552());
		}

		boolean ucfPlanVch2553() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch2553(), p2.getUcfPlanVch2553());
		}

		boolean ucfPlanVch40001() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch40001(), p2.getUcfPlanVch40001());
		}

		boolean ucfPlanVch40002() {
			return SoluminaUtils.stringEquals(p1.getUcfPlanVch40002(), p2.getUcfPlanVch40002());
		}

		boolean bomNumber() {
			return SoluminaUtils.stringEquals(p1.getBomNumber(), p2.getBomNumber());
		}

		boolean displaySequence() {
			return SoluminaUtils.stringEquals(p1.getDisplaySequence(), p2.getDisplaySequence());
		}

		boolean operationOverlapFlag() {
			return SoluminaUtils.stringEquals(p1.getOperationOverlapFlag(), p2.getOperationOverlapFlag());
		}

		boolean commodityJurisdiction() {
			return SoluminaUtils.stringEquals(p1.getCommodityJurisdiction(), p2.getCommodityJurisdiction());
		}

		boolean commodityClassification() {
			return SoluminaUtils.stringEquals(p1.getCommodityClassification(), p2.getCommodityClassification());
		}

		boolean declaredLanguageCode() {
			return SoluminaUtils.stringEquals(p1.getDeclaredLanguageCode(), p2.getDeclaredLanguageCode());
		}
	}

	
	/**
	 * These collaborators start null and must be set before any build or compare method that uses
	 * them runs.
	 */
	private IOrderDao orderDao = null;
	private IWidSubjectDao widSubjectDao = null;
	private ISfwidUndoDao sfwidUndoDao = null;
	private IMessage message = null;
	
	/**
	 * Reference to the WID subject object
	 */
	@Reference
	private IWidSubject widSubject;
	
	/**
	 * Count tag 1
	 */
	public static final String COUNT1 = "COUNT1";

	/**
	 * Count tag 2
	 */
	public static final String COUNT2 = "COUNT2";

	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	private Log logger = LogFactory.getLog(this.getClass());
	private DatabaseInformationHolder databaseInformation = null;
	private IItemDao itemDao = null;
	private IPlanObjectDao planObjectDao = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;

	/** order version of compare. **/
	private static final int ORDER = 1;
	
	/** plan version of compare. **/
	private static final int PLAN = 2;
	
	private IPlanChangeDao planChangeDao = null;
	private IOrderDetails orderDetails = null;
	private IOfdDao ofdDao = null;
	private IMorphFormula morphFormula = null;
	private IStepDao stepDao = null;
	private com.alvotor.solumina.sfpl.dao.IStepDao sfplStepDao = null;
	private IOperationDao operationDao = null;
	

	@Override
	public PlanType buildOrderObject(String orderId) {
		// The order build loads a text object list that the plan build does not. The plan build in
		// turn loads images through getImageList rather than getImageLists.
		PlanType pt = new PlanType();

		pt.setPlanTexts(getPlanTexts(orderId));
		pt.setPlanTextImageList(getPlanTextImageList(orderId));
		pt.setOperations(getOperations(orderId));
		pt.setOperationTexts(getOperationTexts(orderId));
		pt.setSteps(getSteps(orderId));
		pt.setStepTexts(getStepTexts(orderId));
		pt.setBuyoffs(getBuyoffs(orderId));
		pt.setTextObjectList(getOrderTextObject(orderId));
		pt.setDataCollections(getDataCollections(orderId));
		
		// The order build fetches texts, operations, steps, buyoffs and data collections first,
		// because formulas are attached to the data collections loaded here.
		boolean anyDCFormulaExists = planObjectDao.anyDataCollectionFormulaExistsInOrder(orderId);
		// The existence check runs once per order rather than once per data collection. When it
		// finds no formulas, the per-collection formula and variable lookups are skipped entirely.
		Iterator dcs = pt.getDataCollections().iterator();
		while (dcs.hasNext()) {
			DataCollection dc = (DataCollection) dcs.next();
			
			// Every data collection is given a list even when nothing is fetched. That way the
			// formula loop below, and later compares, can iterate without a null check.
			List dcFormulaList = new ArrayList();
			if(anyDCFormulaExists){
				dcFormulaList = getFormulas(orderId, dc.getOperKey(), dc.getStepKey(), dc.getDatColId());
			}
			dc.setFormulas(dcFormulaList);
			Iterator formulas = dc.getFormulas().iterator();
			while (formulas.hasNext()) {
				Formula formula = (Formula) formulas.next();
				// Variables are fetched with the formula's own keys, use-range and execution
				// order. They are attached to the formula that produced them, so formulas that
				// share a data collection keep separate variable lists.
				formula.setFormulaVariables(getFormulaVariables(orderId, formula.getOperKey(), formula.getStepKey(),
						formula.getDatColId(), formula.getUseRange(), formula.getExecutionOrder()));
			}
		}

		pt.setTools(getTools(orderId));
		pt.setParts(getParts(orderId));
		pt.setNodes(getNodes(orderId));
		pt.setNodeLinks(getNodeLinks(orderId));
		pt.setProcessTypes(getProcessTypes(orderId));
		pt.setSkills(getSkills(orderId));
		pt.setPrecedence(getPrecedence(orderId));
		pt.setTaskGroups(getTaskGroups(orderId));
		pt.setTaskGroupOpers(getTaskGroupOpers(orderId));
		pt.setImageList(getImageLists(orderId));

		// The header fields are filled last, after all child lists have been attached.
		setPlan(pt, orderId);

		return pt;
	}

	/**
	 * Builds the plan object for the given plan revision
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return PlanType
	 */
	@Override
	public PlanType buildPlanObject(String planId, Number planVersion, 
									Number planRevision, Number planAlterations) {
		// Children are loaded per plan revision, and the header is set at the end by setPlan.
		PlanType pt = new PlanType();

		pt.setPlanTexts(getPlanTexts(planId, planVersion, planRevision, planAlterations));
		pt.setPlanTextImageList(getPlanTextImageList(planId, planVersion, planRevision, planAlterations));
		pt.setOperations(getOperations(planId, planVersion, planRevision, planAlterations));
		pt.setOperationTexts(getOperationTexts(planId, planVersion, planRevision, planAlterations));
		pt.setSteps(getSteps(planId, planVersion, planRevision, planAlterations));
		pt.setStepTexts(getStepTexts(planId, planVersion, planRevision, planAlterations));
		pt.setBuyoffs(getBuyoffs(planId, planVersion, planRevision, planAlterations));
		pt.setDataCollections(getDataCollections(planId, planVersion, planRevision, planAlterations));

		// This is the same once-only existence check as the order build, scoped to the exact
		// version, revision and alterations.
		boolean anyDCFormulaExists = planObjectDao.anyDataCollectionFormulaExistsInPlanRev(planId, planVersion, planRevision, planAlterations);
		Iterator dcs = pt.getDataCollections().iterator();
		while (dcs.hasNext()) {
			DataCollection dc = (DataCollection) dcs.next();
			
			List dcFormulalist =  new ArrayList();
			if(anyDCFormulaExists){
				// The plan lookup keys on getRealStepKey, while the order build uses getStepKey.
				// Keep each build with its own key if either is changed.
				dcFormulalist =  getFormulas(planId, planVersion, planRevision, planAlterations, 
						dc.getOperKey(), dc.getRealStepKey(), dc.getDatColId());
			}
			dc.setFormulas(dcFormulalist);
			Iterator formulas = dc.getFormulas().iterator();
			while (formulas.hasNext()) {
				Formula formula = (Formula) formulas.next();
				formula.setFormulaVariables(getFormulaVariables(planId, planVersion, planRevision, 
						planAlterations, formula.getOperKey(), formula.getRealStepKey(), 
						formula.getDatColId(), formula.getUseRange(), formula.getExecutionOrder()));
			}
		}

		pt.setTools(getTools(planId, planVersion, planRevision, planAlterations));
		pt.setParts(getParts(planId, planVersion, planRevision, planAlterations));
		pt.setImageList(getImageList(planId, planVersion, planRevision, planAlterations));
		pt.setProcessTypes(getProcessTypes(planId, planVersion, planRevision, planAlterations));
		pt.setSkills(getSkills(planId, planVersion, planRevision, planAlterations));
		pt.setPrecedence(getPrecedence(planId, planVersion, planRevision, planAlterations));

		pt.setNodes(getNodes(planId, planVersion, planRevision, planAlterations));
		pt.setNodeLinks(getNodeLinks(planId, planVersion, planRevision, planAlterations));
		pt.setTaskGroups(getTaskGroups(planId, planVersion, planRevision, planAlterations));
		pt.setTaskGroupOpers(getTaskGroupOpers(planId, planVersion, planRevision, planAlterations));

		setPlan(pt, planId, planVersion, planRevision, planAlterations);

		return pt;
	}

	/**
	 * Compares two integers (which may be null, in which case equality means "both being null")
	 * @param n1
	 * @param n2
	 * @return true if they are equal, else false
	 */
	private static boolean equalIntegers(Number n1, Number n2) {
		// Identity covers the case where both are null, so two nulls count as equal.
		if (n1 == n2) {
			return true;
		}

		// Exactly one null counts as not equal.
		if ((n1 == null) || (n2 == null)) {
			return false;
		}

		// Only the int parts are compared, so fractional values are truncated first. For example,
		// 2.7 and 2.2 both become 2 and compare equal, and 3 and 3.0 are also equal.
		return n1.intValue() == n2.intValue();
	}

	/**
	 * Gives an ordering in which null sorts before any value and two nulls are equal. Only the
	 * sign of the result is meaningful. For example, 3 against 5 gives -2 and 5 against 3 gives 2.
	 */
	private static int compareIntegers(Number n1, Number n2) {
		if (n1 == n2) {
			return 0;
		}
		if (n1 == null) {
			return -1;
		}
		if (n2 == null) {
			return 1;
		}
		// Like equalIntegers, this compares int parts only, so 4.9 against 4.1 gives 0.
		return n1.intValue() - n2.intValue();
	}
	
	/**
	 * compare the two plans
	 * 
	 * @param plan
	 *            A reference to a plan jaxb hierarchy object
	 * @param order
	 *            A reference to an order jaxb hierarchy object
	 * @param changeList
	 *            the list of jaxb hierarchy object differences
	 * @return true if any fields in the plan are different
	 */
	@Override
	public boolean comparePlanObject(PlanType plan, PlanType order,
			List changeList) {
		// Defaults exitOnDiff to "N".
		return comparePlanObject(plan, order, changeList, "N");
	}

	/**
	 * compare the two plans
	 * 
	 * @param plan
	 *            A reference to a plan jaxb hierarchy object
	 * @param order
	 *            A reference to an order jaxb hierarchy object
	 * @param changeList
	 *            the changeList of jaxb hierarchy object differences
	 * @param exitOnDiff
	 *            flag passed on to the full compare
	 * @return true if any fields in the plan are different
	 */
	@Override
	public boolean comparePlanObject(PlanType plan, PlanType order,
			List changeList, String exitOnDiff) {
		// Passes false as the extra argument to the full compare. Both shorter overloads end up in
		// that same method.
		return comparePlanObject(plan, order, changeList, exitOnDiff, false);
	}

}
