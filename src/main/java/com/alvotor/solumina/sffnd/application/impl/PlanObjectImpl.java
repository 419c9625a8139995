package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.ValidatorImpl;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.common.sql.ParameterHolder;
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
import com.alvotor.solumina.type.IPlanChange;
import com.alvotor.solumina.type.impl.Buyoff;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Drawing;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.FormulaVariable;
import com.alvotor.solumina.type.impl.Node;
import com.alvotor.solumina.type.impl.NodeLink;
import com.alvotor.solumina.type.impl.Operation;
import com.alvotor.solumina.type.impl.OperationComponent;
import com.alvotor.solumina.type.impl.OperationText;
import com.alvotor.solumina.type.impl.Part;
import com.alvotor.solumina.type.impl.PlanChangeJavaImpl;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;
import com.alvotor.solumina.type.impl.PlanText;
import com.alvotor.solumina.type.impl.PlanTextMMObjects;
import com.alvotor.solumina.type.impl.PlanType;
import com.alvotor.solumina.type.impl.Precedence;
import com.alvotor.solumina.type.impl.ProcessType;
import com.alvotor.solumina.type.impl.Skill;
import com.alvotor.solumina.type.impl.Step;
import com.alvotor.solumina.type.impl.StepMmObjects;
import com.alvotor.solumina.type.impl.StepText;
import com.alvotor.solumina.type.impl.TaskGroup;
import com.alvotor.solumina.type.impl.TaskGroupOperation;
import com.alvotor.solumina.type.impl.Text;
import com.alvotor.solumina.type.impl.Tool;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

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

	
	// Object variables ======================================================
	// The order DAO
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

    //~ Instance fields ----------------------------------------------------------------------------------------------

	private DatabaseInformationHolder databaseInformation = null;
	private IItemDao itemDao = null;
	private IPlanObjectDao planObjectDao = null;

  /**
   * removeFaiComponents calls validator for every item, so it must be set before that method runs.
   */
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

	/**
	 * This method compares the plan object with the object in SFWID and
	 * prepares the list of differences
	 * 
	 * @param PlanType
	 *            plan
	 * @param PlanType
	 *            order
	 * @param List
	 *            planChangeList
	 * @return boolean
	 */
	@Override
	public boolean comparePlanObject(final PlanType plan,
			final PlanType order, final List planChangeList,
			final String exitOnDiff, final boolean keepAlterations) {

		final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
		String sqlStmt = "UPDATE SFWID_ORDER_DESC SET ";
		final String timeStampFunction = databaseInformation.getTimestampFunction();

		final ComparePlans cp = new ComparePlans(plan, order);
		if (!cp.partNo()) {
			planChange.setDisplayField("PART_NO");
		}

		final boolean conditions[] = {  
				 !cp.itemType(), 
				 !cp.itemSubtype(), 
				 !cp.partChg(), 
				 !cp.planTitle(), 
				 !cp.orderCustId(), 
				 !cp.orderUom(), 
				 !cp.model(), 
				 !cp.mfgIndexNo(), 
				 !cp.plgGroup(), 
				 !cp.engPartNo(), 
				 !cp.engPartChg(), 
				 !cp.engGroup(), 
				 !cp.planType(), 
				 !cp.unitType(), 
				 !cp.mfgBomChg(),
				!cp.itemId(),
				 !cp.initialStores(),
				 !cp.finalStores(), 
				 !cp.condition(), 
				 !cp.ucfPlanVch1(), 
				 !cp.ucfPlanVch2(), 
				 !cp.ucfPlanVch3(), 
				 !cp.ucfPlanVch4(), 
				 !cp.ucfPlanVch5(), 
				 !cp.ucfPlanVch6(), 
				 !cp.ucfPlanVch7(), 
				 !cp.ucfPlanVch8(), 
				 !cp.ucfPlanFlag1(), 
				 !cp.ucfPlanFlag2(), 
				 !cp.ucfPlanNum1(), 
				 !cp.ucfPlanNum2(),
				 !cp.ucfPlanVch9(), 
				 !cp.ucfPlanVch10(), 
				 !cp.ucfPlanVch11(), 
				 !cp.ucfPlanVch12(), 
				 !cp.ucfPlanVch13(), 
				 !cp.ucfPlanVch14(), 
				 !cp.ucfPlanVch15(), 
				 !cp.ucfPlanNum3(), 
				 !cp.ucfPlanNum4(), 
				 !cp.ucfPlanVch5(), 
				 !cp.ucfPlanDate1(), 
				 !cp.ucfPlanDate2(), 
				 !cp.ucfPlanDate3(), 
				 !cp.ucfPlanDate4(), 
				 !cp.ucfPlanDate5(), 
				 !cp.ucfPlanFlag3(), 
				 !cp.ucfPlanFlag4(), 
				 !cp.ucfPlanFlag5(),
				 !cp.ucfPlanVch2551(),
				 !cp.ucfPlanVch2552(),
				 !cp.ucfPlanVch2553(),
				 !cp.ucfPlanVch40001(),
				 !cp.ucfPlanVch40002(),
				 !cp.bomNumber(),
				 !cp.displaySequence(),
				 !cp.operationOverlapFlag(),
				 !cp.commodityJurisdiction(),
				 !cp.commodityClassification(),
				 !cp.declaredLanguageCode()
		};

		final String[] planValues = {  
				 plan.getItemType(), 
				 plan.getItemSubtype(), 
				 plan.getPartChg(),
				 plan.getPlanTitle(), 
				 plan.getOrderCustId(), 
				 plan.getOrderUom(), 
				 plan.getModel(), 
				 plan.getMfgIndexNo(), 
				 plan.getPlgGroup(), 
				 plan.getEngPartNo(), 
				 plan.getEngPartChg(), 
				 plan.getEngGroup(), 
				 plan.getPlanType(), 
				 plan.getUnitType(), 
				 plan.getMfgBomChg(),
				 plan.getItemId(),
				 plan.getInitialStores(),
				 plan.getFinalStores(),
				 plan.getCondition() == null ? "" : plan.getCondition().toString(),
				 plan.getUcfPlanVch1(), 
				 plan.getUcfPlanVch2(),
				 plan.getUcfPlanVch3(),
				 plan.getUcfPlanVch4(),
				 plan.getUcfPlanVch5(),
				 plan.getUcfPlanVch6(),
				 plan.getUcfPlanVch7(),
				 plan.getUcfPlanVch8(),
				 plan.getUcfPlanFlag1(),
				 plan.getUcfPlanFlag2(),
				 plan.getUcfPlanNum1() == null ? "" : plan.getUcfPlanNum1().toString(),
				 plan.getUcfPlanNum2() == null ? "" : plan.getUcfPlanNum2().toString(),
				 plan.getUcfPlanVch9(),
				 plan.getUcfPlanVch10(),
				 plan.getUcfPlanVch11(),
				 plan.getUcfPlanVch12(),
				 plan.getUcfPlanVch13(),
				 plan.getUcfPlanVch14(),
				 plan.getUcfPlanVch15(),
				 plan.getUcfPlanNum3() == null ? "" : plan.getUcfPlanNum3().toString(),
				 plan.getUcfPlanNum4() == null ? "" : plan.getUcfPlanNum4().toString(),
				 plan.getUcfPlanNum5() == null ? "" : plan.getUcfPlanNum5().toString(),
				 plan.getUcfPlanDate1() == null ? "" : plan.getUcfPlanDate1().toString(),
				 plan.getUcfPlanDate2() == null ? "" : plan.getUcfPlanDate2().toString(), 
				 plan.getUcfPlanDate3() == null ? "" : plan.getUcfPlanDate3().toString(), 
				 plan.getUcfPlanDate4() == null ? "" : plan.getUcfPlanDate4().toString(),
				 plan.getUcfPlanDate5() == null ? "" : plan.getUcfPlanDate5().toString(),
				 plan.getUcfPlanFlag3(),
				 plan.getUcfPlanFlag4(),
				 plan.getUcfPlanFlag5(),
				 plan.getUcfPlanVch2551(),
				 plan.getUcfPlanVch2552(),
				 plan.getUcfPlanVch2553(),
				 plan.getUcfPlanVch40001(),
				 plan.getUcfPlanVch40002(),
				 plan.getBomNumber(),
				 plan.getDisplaySequence(),
				 plan.getOperationOverlapFlag(),
				 plan.getCommodityJurisdiction(),
				 plan.getCommodityClassification(),
				 plan.getDeclaredLanguageCode()
		};

		final String[] columns = { 
				"ITEM_TYPE", 
				"ITEM_SUBTYPE", 
				"PART_CHG", 
				"PLAN_TITLE", 
				"ORDER_CUST_ID", 
				"ORDER_UOM", 
				"MODEL",
				"MFG_INDEX_NO", 
				"PLG_GROUP", 
				"ENG_PART_NO", 
				"ENG_PART_CHG", 
				"ENG_GROUP", 
				"PLAN_TYPE", 
				"UNIT_TYPE", 
				"MFG_BOM_CHG", 
				"ITEM_ID",
				"INITIAL_STORES", 
				"FINAL_STORES", 
				"CONDITION",
				"UCF_PLAN_VCH1",
				"UCF_PLAN_VCH2",
				"UCF_PLAN_VCH3",
				"UCF_PLAN_VCH4",
				"UCF_PLAN_VCH5",
				"UCF_PLAN_VCH6",
				"UCF_PLAN_VCH7",
				"UCF_PLAN_VCH8",
				"UCF_PLAN_FLAG1",
				"UCF_PLAN_FLAG2",
				"UCF_PLAN_NUM1",
				"UCF_PLAN_NUM2",
				"UCF_PLAN_VCH9", 
				"UCF_PLAN_VCH10",
				"UCF_PLAN_VCH11",
				"UCF_PLAN_VCH12",
				"UCF_PLAN_VCH13",
				"UCF_PLAN_VCH14",
				"UCF_PLAN_VCH15",
				"UCF_PLAN_NUM3",
				"UCF_PLAN_NUM4",
				"UCF_PLAN_NUM5",
				"UCF_PLAN_DATE1",
				"UCF_PLAN_DATE2",
				"UCF_PLAN_DATE3",
				"UCF_PLAN_DATE4",
				"UCF_PLAN_DATE5",
				"UCF_PLAN_FLAG3",
				"UCF_PLAN_FLAG4",
				"UCF_PLAN_FLAG5",
				"UCF_PLAN_VCH255_1",
				"UCF_PLAN_VCH255_2",
				"UCF_PLAN_VCH255_3",
				"UCF_PLAN_VCH4000_1",
				"UCF_PLAN_VCH4000_2",
				"BOM_NO",
				"DISPLAY_SEQUENCE",
				"OPERATION_OVERLAP_FLAG",
				"COMMODITY_JURISDICTION",
			    "COMMODITY_CLASSIFICATION",
			    "DECLARED_LANGUAGE_CODE"

		};

		for (int i = 0; i < columns.length; i++) {
			if (conditions[i]) {
				String planValuesTemp = null;
				if (i != 2 && i != 15) {// PART_CHG & ITEM_ID
					if (StringUtils.isNotEmpty(planValues[i])) {
						planValuesTemp = wrapObject(planValues[i]);
					}
					sqlStmt = sqlStmt + ", " + columns[i] + " = "
							+ planValuesTemp;
				}
				planChange.appendDisplayField("," + columns[i].toUpperCase());
			}
		}
		if (StringUtils.isEmpty(plan.getOrderId())) {
			Map rec = orderDao.selectOrderDetails(order.getOrderId());
			String orderStatus = (String) rec.get("ORDER_STATUS");
			String orderLtaFlag =StringUtils.defaultIfEmpty((String) rec.get("LTA_SEND_FLAG"), "N");
			if (SoluminaUtils.stringEquals(orderStatus,
					"PENDING")) {
				Map rec2 = planObjectDao.selectSendFlag(plan.getPlanId(), plan
						.getPlanVersion(), plan.getPlanRevision(), plan
						.getPlanAlterations());
				String planLtaFlag = (String) rec2.get("LTA_SEND_FLAG");

				if (!SoluminaUtils.stringEquals(orderLtaFlag, planLtaFlag)) {
					sqlStmt = sqlStmt + ", LTA_SEND_FLAG='" + StringUtils.replace(planLtaFlag, "'", "''") + "'";
					planChange.setDisplayField(planChange.getDisplayField()
							+ ",LTA_SEND_FLAG");
				}
			}
		}
		if (!SoluminaUtils.stringEquals(sqlStmt, "UPDATE SFWID_ORDER_DESC SET ")) {
			sqlStmt = StringUtils.replace(sqlStmt, "SET ,", "SET ");
			sqlStmt = sqlStmt + ", ALT_ID = ?" + ", UPDT_USERID = '"
					+ StringUtils.replace(ContextUtil.getUsername(), "'", "''") + "'" + ", TIME_STAMP = "
					+ timeStampFunction + ", LAST_ACTION='UPDATED'"
					+ " WHERE ORDER_ID = " + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'";
			final List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt,
					alterationIdIndexList, Collections.EMPTY_LIST);
			planChange.setClassP("PLANHEADER");
			planChange.setAction(StringUtils.upperCase("Update"));
			planChange.setAltId(plan.getAltId());
			planChange.setDisplayField("Changed -"
					+ planChange.getDisplayField());
			planChangeList.add(planChange);
		}
		boolean different = true;
		final boolean isExitOnDiff = SoluminaUtils.stringEquals(exitOnDiff, "Y");
		// each comparison runs in turn; with exitOnDiff the first difference stops the rest
		if ((!isExitOnDiff || planChangeList.size() <= 0) &&
				(!comparePlanText(plan, order, planChangeList) || !isExitOnDiff) &&
				(!comparePlanTextImageLists(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOperations(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareSteps(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOperationTexts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareStepTexts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareBuyoffs(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareDataCollections(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareParts(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTools(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareImageLists(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareProcessTypes(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareSkills(plan, order, planChangeList, keepAlterations) || !isExitOnDiff) &&
				(!comparePrecedence(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareOfd(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTaskGroups(plan, order, planChangeList) || !isExitOnDiff) &&
				(!compareTaskGroupOpers(plan, order, planChangeList) || !isExitOnDiff) &&
				(!isCurrentExecutionAlterationPropagation(plan) ||
				 !compareTextObject(plan, order, planChangeList) || !isExitOnDiff) &&
				planChangeList.isEmpty()) {
			different = false;
		}
		return different;

	}

	protected boolean isCurrentExecutionAlterationPropagation(PlanType plan) {
		return StringUtils.isNotEmpty(plan.getOrderId());
	}

	/**
	 * This method compares the text object between the plan object and the
	 * object in SFWID
	 * 
	 * @param PlanType
	 *            plan
	 * @param PlanType
	 *            order
	 * @param List
	 *            changelist
	 * @return boolean
	 */
	@Override
	public boolean comparePlanText(final PlanType plan, final PlanType order,
			List changelist) {
		final String user = ContextUtil.getUsername();
		final String timeStampFunction = databaseInformation.getTimestampFunction();
		boolean different = false;
		final int changeCount = changelist.size();

		PlanText orderPlanTexts[] = order.getPlanTextsArray();
		PlanText planPlanTexts[] = plan.getPlanTextsArray();
		for (int i = 0; i < orderPlanTexts.length; i++) {
			boolean planTextFound = false;
			if (planPlanTexts.length == 0) {
				deletePlanText(order, orderPlanTexts[i].getTextType(), null,
						changelist);
			} else if (!SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
					planPlanTexts[i].getTextType())) {
				for (int j = i; j < planPlanTexts.length; j++) {
					if (SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
							planPlanTexts[j].getTextType())) {
						planTextFound = true;
						break;
					}
				}
				if (planTextFound) {
					int j = i;
					if (j < planPlanTexts.length)
						if (!SoluminaUtils.stringEquals(orderPlanTexts[i].getTextType(),
								planPlanTexts[j].getTextType())) {
							insertplanText(order, plan, planPlanTexts[j],
									new Integer(j), changelist);
						}
				} else {
					deletePlanText(order, orderPlanTexts[i].getTextType(),
							null, changelist);
				}
			}
		}
		final int from = order.getPlanTexts().size();
		final int to = plan.getPlanTexts().size();
		planPlanTexts = plan.getPlanTextsArray();
		for (int i = from; i < to; i++) {
			insertplanText(order, plan, planPlanTexts[i],
					new Integer(order.getOperationTexts().size() + 1), changelist);
		}
		orderPlanTexts = order.getPlanTextsArray();
		planPlanTexts = plan.getPlanTextsArray();
		for (int i = 0; i < planPlanTexts.length; i++) {
			if (!SoluminaUtils.compareIgnoreRefIds(planPlanTexts[i].getText(), orderPlanTexts[i].getText())) {
				// updating PlanText; display format is "<text type> Changed - TEXT"
				final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
				planChange.setDisplayField(null);
				final String sqlStmt = "UPDATE SFWID_ORDER_TEXT SET TEXT=?" + ",ALT_ID=?" + ",UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "'"
						+ ",TIME_STAMP=" + timeStampFunction + ",LAST_ACTION="
						+ "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'"
						+ " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderPlanTexts[i].getTextType(), "'", "''") + "'";
				final List textIndexList = new ArrayList();
				textIndexList.add(new Integer(0));
				final List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(NumberUtils.INTEGER_ONE);

				planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt, alterationIdIndexList, textIndexList);
				planChange.setClassP(StringUtils.upperCase("PlanText"));
				planChange.setAction(StringUtils.upperCase("Update"));
				planChange.setAltId(planPlanTexts[i].getAltId());
				planChange.setDisplayField(planPlanTexts[i].getTextType() + " Changed - " + "TEXT");
				planChange.setClob(planPlanTexts[i].getText());
				planChange.setKey1(planPlanTexts[i].getTextType());
				changelist.add(planChange);
			}else{
				String planIdSource = plan.getPlanId();
				Number planUpdateNumberSource = plan.getPlanUpdtNo();
				String textTypeSource = planPlanTexts[i].getTextType();
				String planIdDestination = order.getPlanId();
				Number planUpdateNumberDestination = order.getPlanUpdtNo();
				String textTypeDestination = orderPlanTexts[i].getTextType();
				
				String variableValueSource = "";
				String variableValueDestination = "";
				
				if(planUpdateNumberSource.intValue() > planUpdateNumberDestination.intValue()){
					List varList = planObjectDao.selectStandardTextVariables(planIdSource, planUpdateNumberSource, textTypeSource);
					Iterator varIterator = varList.listIterator();
					while(varIterator.hasNext()){
						Map varMap = (Map)varIterator.next();
						variableValueSource = (String)varMap.get("SVVALUE");
						String tag = (String)varMap.get("TAG");
						try{
							variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination, planUpdateNumberDestination, textTypeDestination, tag);
						}catch (EmptyResultDataAccessException ex){
							logger.debug(ex.getMessage(),ex);
						}
						if(!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)){
							// updating a standard text variable value
							final PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
							planChange.setDisplayField(null);
							final String sqlStmt = "UPDATE SFWID_ORDER_TEXT_SUBVAR SET SVVALUE = " + "'" + StringUtils.replace(variableValueSource, "'", "''") + "'" 
									+ ",UPDT_USERID=" + "'" + StringUtils.replace(user, "'", "''") + "'" + ",TIME_STAMP=" + timeStampFunction 
									+ ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" 
									+ "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'" + " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderPlanTexts[i].getTextType(), "'", "''") + "'" 
									+ " AND TAG = " + "'" + StringUtils.replace(tag, "'", "''") + "'";
							planChange.addRunnable(StringUtils.upperCase("Update"), sqlStmt);

							planChange.setClassP(StringUtils.upperCase("STDTEXT"));
							planChange.setAction(StringUtils.upperCase("Update"));
							planChange.setAltId(planPlanTexts[i].getAltId());
							planChange.setDisplayField("SVVALUE");
							planChange.setClob(planPlanTexts[i].getText());
							planChange.setKey1(planPlanTexts[i].getTextType());
							changelist.add(planChange);
						}
					}
				}
			}
		}
		if (changelist.size() > changeCount) {
			different = true;
		}
		return different;
	}

	/*
	 * Compares the plan's text image list with the order's list and records
	 * the changes needed to bring the order in line with the plan. Returns
	 * false if any change was added to the change list.
	 */
	@Override
	public boolean comparePlanTextImageLists(final PlanType plan, final PlanType order, final List changeList) {
		final String user = ContextUtil.getUsername();
		final String timeStampFunction = this.databaseInformation.getTimestampFunction();
		String sql = null;
		int j = -1;
		final Number changeCount = new Integer(changeList.size());

		boolean exitLoop = false;
		if (!plan.getPlanTextImageList().isEmpty()) {
			j = 0;
		}

		for (int i = 0; (i < order.getPlanTextImageList().size()) && !exitLoop; ) {

			boolean imageListInserted = false;
			boolean imageListFound = false;
			final PlanTextMMObjects orderTextImageListI = (PlanTextMMObjects) order
					.getPlanTextImageList().get(i);
			boolean objectDatCol = true;
			if (j != -1) {
				final PlanTextMMObjects planTextImageListJ = (PlanTextMMObjects) plan
						.getPlanTextImageList().get(j);
				objectDatCol = SoluminaUtils
						.stringEquals(orderTextImageListI.getObjectDatColId(),
								planTextImageListJ.getObjectDatColId())
						&& SoluminaUtils.stringEquals(orderTextImageListI
										.getObjectId(),
								planTextImageListJ.getObjectId());

			}
			// The plan has no image list, so the order entry is deleted
			if (j == -1) {
				this.deletePlanTextImageList(order,
						orderTextImageListI.getTextType(), null,
						orderTextImageListI.getObjectDatColId(),
						orderTextImageListI.getRefId(), changeList);
			}

			// Same column id, object id and ref id: move on in both lists
			else if (objectDatCol
					&& SoluminaUtils.stringEquals(orderTextImageListI.getRefId(),
							((PlanTextMMObjects) plan.getPlanTextImageList()
									.get(j)).getRefId())) {
				i++;
				j++;

			}
			// Look for the order item further on in the plan list. If it is
			// there, insert the plan item that stands before it; otherwise the
			// order item is no longer in the plan and is deleted.
			else {
				boolean breakLoop = false;
				for (int k = j; (k < plan.getPlanTextImageList().size())
						&& !breakLoop; k++) {
					final PlanTextMMObjects planTextImageListK = (PlanTextMMObjects) plan
							.getPlanTextImageList().get(k);
					boolean objectMatchesK = true;
					objectMatchesK = SoluminaUtils
							.stringEquals(orderTextImageListI
											.getObjectDatColId(),
									planTextImageListK.getObjectDatColId())
							&& SoluminaUtils.stringEquals(orderTextImageListI
											.getObjectId(),
									planTextImageListK.getObjectId());
					if (objectMatchesK
							&& SoluminaUtils.stringEquals(planTextImageListK
											.getRefId(),
									orderTextImageListI.getRefId())) {
						imageListFound = true;
						breakLoop = true;
					}
				}

				if (imageListFound) {
					breakLoop = false;

					for (int k = j; (k < (plan.getPlanTextImageList().size() - 1))
							&& !breakLoop; k++) {
						final PlanTextMMObjects planTextImageListK = (PlanTextMMObjects) plan
								.getPlanTextImageList().get(k);
						boolean objectMatchesK = true;
						objectMatchesK = SoluminaUtils
								.stringEquals(orderTextImageListI
												.getObjectDatColId(),
										planTextImageListK.getObjectDatColId())
								&& SoluminaUtils
										.stringEquals(orderTextImageListI
														.getObjectId(),
												planTextImageListK.getObjectId());
						if (objectMatchesK
								&& SoluminaUtils.stringEquals(planTextImageListK
												.getRefId(),
										orderTextImageListI.getRefId())) {
							j = k + 1;
							breakLoop = true;
						} else {
							this.insertPlanTextImageList(order, plan,
									planTextImageListK, new Integer(k),
									changeList);
							i++;

							j++;
							breakLoop = true;
							imageListInserted = true;
						}

					}

				} else {
					this.deletePlanTextImageList(order,
							orderTextImageListI.getTextType(), null,
							orderTextImageListI.getObjectDatColId(),
							orderTextImageListI.getRefId(), changeList);
				}
			}
			// Keep j inside the plan list unless an item was just inserted.
			// Exit once all the order items have been processed.
			if ((j >= plan.getPlanTextImageList().size()) && !imageListInserted) {
				j = plan.getPlanTextImageList().size() - 1;
			}
			if (order.getPlanTextImageList().size() <= i) {
				exitLoop = true;
			}
		}

		// Append the rest of the plan items, if any, onto the order image
		// list.
		int insertIndex = order.getPlanTextImageList().size() - 1;
		while (order.getPlanTextImageList().size() < plan.getPlanTextImageList().size()) {

			insertIndex++;
			this.insertPlanTextImageList(order, plan, (PlanTextMMObjects) plan
					.getPlanTextImageList().get(insertIndex), new Integer(
					insertIndex), changeList);

		}

		// Edit the fields
		PlanChangeSqlImpl change = null;
		final boolean noImageList = plan.getPlanTextImageList().isEmpty();

		if (!order.getPlanTextImageList().isEmpty()) {
			j = 0;
		}
		for (int planIndex = 0; (planIndex < plan.getPlanTextImageList().size())
				&& !noImageList; planIndex++) {

			sql = "UPDATE SFWID_ORDER_MM_OBJECTS SET ";
			change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			final PlanTextMMObjects planTextImageListI = (PlanTextMMObjects) plan
					.getPlanTextImageList().get(planIndex);
			final PlanTextMMObjects orderTextImageListJ = (PlanTextMMObjects) order
					.getPlanTextImageList().get(j);

			if (orderTextImageListJ != null) {

				final String tempPlanImageListObjectId = nvl(
						planTextImageListI.getObjectId(), " ");
				final String tempOrderImageListObjectId = nvl(
						orderTextImageListJ.getObjectId(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanImageListObjectId,
						tempOrderImageListObjectId)) {
					sql = sql
							+ "," + " OBJECT_ID="
							+ "'"
							+ this.wrapUtils.wrapValue(planTextImageListI
											.getObjectId(), "N") + "'";
					change.setDisplayField("OBJECT_ID");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch1 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch1(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch1 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch1(), " ");

				if (!SoluminaUtils.stringEquals(tempOrderUcfSfplPlanTextMmObjVch1,
						tempPlanUcfSfplPlanTextMmObjVch1)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH1");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2,
						tempOrderUcfSfplPlanTextMmObjVch2)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH2");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch3 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch3(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch3 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch3(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch3,
						tempOrderUcfSfplPlanTextMmObjVch3)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH3="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch3());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH3");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch4 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch4(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch4 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch4(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch4,
						tempOrderUcfSfplPlanTextMmObjVch4)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH4="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch4());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH4");
				}
				final String tempPlanUcfSfplPlanTextMmObjVch5 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch5(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch5 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch5(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch5,
						tempOrderUcfSfplPlanTextMmObjVch5)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_VCH5="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch5());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH5");
				}
				String tempPlanUcfSfplPlanTextMmObjNum1 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum1() == null) {
					tempPlanUcfSfplPlanTextMmObjNum1 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNum1 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum1().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNum1 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum1() == null) {
					tempOrderUcfSfplPlanTextMmObjNum1 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNum1 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum1().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNum1,
						tempOrderUcfSfplPlanTextMmObjNum1)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM1="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum1() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum1()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM1");
				}

				String tempPlanUcfSfplPlanTextMmObjNumber2 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum2() == null) {
					tempPlanUcfSfplPlanTextMmObjNumber2 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNumber2 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum2().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNumber2 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum2() == null) {
					tempOrderUcfSfplPlanTextMmObjNumber2 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNumber2 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum2().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNumber2,
						tempOrderUcfSfplPlanTextMmObjNumber2)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM2="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum2() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum2()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM2");
				}

				String tempPlanUcfSfplPlanTextMmObjNumber3 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjNum3() == null) {
					tempPlanUcfSfplPlanTextMmObjNumber3 = " ";
				} else {
					tempPlanUcfSfplPlanTextMmObjNumber3 = planTextImageListI
							.getUcfSfplPlanTextMmObjNum3().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjNumber3 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjNum3() == null) {
					tempOrderUcfSfplPlanTextMmObjNumber3 = " ";
				} else {
					tempOrderUcfSfplPlanTextMmObjNumber3 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjNum3().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjNumber3,
						tempOrderUcfSfplPlanTextMmObjNumber3)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_NUM3="
							+ (planTextImageListI
									.getUcfSfplPlanTextMmObjNum3() == null ? "NULL"
											: "'"
											+ planTextImageListI
											.getUcfSfplPlanTextMmObjNum3()
											.toString() + "'");
					change.setDisplayField(change.getDisplayField()
							+ ",UCF_SFWID_WO_MM_OBJ_NUM3");
				}

				String tempPlanUcfSfplPlanTextMmObjDate1 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjDate1() == null) {
					tempPlanUcfSfplPlanTextMmObjDate1 = " SYSDATE ";
				} else {
					tempPlanUcfSfplPlanTextMmObjDate1 = planTextImageListI
							.getUcfSfplPlanTextMmObjDate1().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjDate1 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjDate1() == null) {
					tempOrderUcfSfplPlanTextMmObjDate1 = " SYSDATE ";
				} else {
					tempOrderUcfSfplPlanTextMmObjDate1 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjDate1().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjDate1,
						tempOrderUcfSfplPlanTextMmObjDate1)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_DATE1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjDate1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_DATE1");
				}

				String tempPlanUcfSfplPlanTextMmObjDate2 = null;
				if (planTextImageListI.getUcfSfplPlanTextMmObjDate2() == null) {
					tempPlanUcfSfplPlanTextMmObjDate2 = " SYSDATE ";
				} else {
					tempPlanUcfSfplPlanTextMmObjDate2 = planTextImageListI
							.getUcfSfplPlanTextMmObjDate2().toString();
				}
				String tempOrderUcfSfplPlanTextMmObjDate2 = null;
				if (orderTextImageListJ.getUcfSfplPlanTextMmObjDate2() == null) {
					tempOrderUcfSfplPlanTextMmObjDate2 = " SYSDATE ";
				} else {
					tempOrderUcfSfplPlanTextMmObjDate2 = orderTextImageListJ
							.getUcfSfplPlanTextMmObjDate2().toString();
				}

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjDate2,
						tempOrderUcfSfplPlanTextMmObjDate2)) {
					sql = sql
							+ "," + " UCF_SFWID_WO_MM_OBJ_DATE2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjDate2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_DATE2");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag1 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag1(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag1 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag1(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag1,
						tempOrderUcfSfplPlanTextMmObjFlag1)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag1());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG1");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag2 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag2(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag2 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag2(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag2,
						tempOrderUcfSfplPlanTextMmObjFlag2)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag2());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG2");
				}

				final String tempPlanUcfSfplPlanTextMmObjFlag3 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjFlag3(), " ");
				final String tempOrderUcfSfplPlanTextMmObjFlag3 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjFlag3(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjFlag3,
						tempOrderUcfSfplPlanTextMmObjFlag3)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_FLAG3="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjFlag3());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_FLAG3");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2551 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2551(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2551 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2551(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2551,
						tempOrderUcfSfplPlanTextMmObjVch2551)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_VCH255_1="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2551());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH255_1");
				}

				final String tempPlanUcfSfplPlanTextMmObjVch2552 = nvl(
						planTextImageListI.getUcfSfplPlanTextMmObjVch2552(), " ");
				final String tempOrderUcfSfplPlanTextMmObjVch2552 = nvl(
						orderTextImageListJ.getUcfSfplPlanTextMmObjVch2552(), " ");

				if (!SoluminaUtils.stringEquals(tempPlanUcfSfplPlanTextMmObjVch2552,
						tempOrderUcfSfplPlanTextMmObjVch2552)) {
					sql = sql
							+ ","
							+ " UCF_SFWID_WO_MM_OBJ_VCH255_2="
							+ this.wrapObject(planTextImageListI
											.getUcfSfplPlanTextMmObjVch2552());
					change.setDisplayField(change.getDisplayField()
							+ "UCF_SFWID_WO_MM_OBJ_VCH255_2");
				}

				if (!SoluminaUtils.stringEquals(sql,
						"UPDATE SFWID_ORDER_MM_OBJECTS SET ")) {
					sql = StringUtils.replace(sql, "SET ," ,"SET ");
					sql = sql
							+ " ,ALT_ID      = ? "
							+ ",  UPDT_USERID = '" + this.wrapUtils.wrapValue(user, "N") + "',"
							+ "  TIME_STAMP  = " + timeStampFunction + ","
							+ "  LAST_ACTION = '" + "UPDATED" + "'" + " WHERE ORDER_ID = '"
							+ this.wrapUtils.wrapValue(order.getOrderId(), "N")
							+ "'"
							+ "   AND TEXT_TYPE =  "
							+ orderTextImageListJ.getTextType()
							+ "   AND OBJECT_DAT_COL_ID  = "
							+ this.wrapUtils.wrapValue(orderTextImageListJ
									.getObjectDatColId(), "Y") + "'";


					final List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql,
						alterationIdIndexList, Collections.EMPTY_LIST);

					change.setClassP("Illustration");

					change.setAction(StringUtils.upperCase("Update"));
					// The plan item's alteration id goes with the change
					change.setAltId(planTextImageListI.getAltId());
					for (int m = 0; m < order.getPlanTextImageList().size(); m++) {
						final PlanTextMMObjects imageList = (PlanTextMMObjects) order
								.getPlanTextImageList().get(m);
						change.setDisplayField(imageList.getTextType() + ","
								+ imageList.getObjectDatColId() + ","
								+ imageList.getObjectId() + " Changed-"
								+ change.getDisplayField());
					}

					changeList.add(change);
				}

				j++;
			}
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}

	}

	// --------------------------------------------------
	// Text Objects
	// --------------------------------------------------
	public void deleteTextObject(PlanType plan, Number operKey, Number stepKey, String textType, String refId,
			String altId, List changeList) {

		// An empty clause means neither a step key nor a ref id was given, so no SQL change is
		// queued; the in-memory texts are still removed below.
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build the where clause
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		if (StringUtils.isNotEmpty(refId))
			extraClause = extraClause + " AND REF_ID = '" + StringEscapeUtils.escapeSql(refId) + "'";

		if (StringUtils.isNotEmpty(extraClause)) {
			// add change to list if there is a where clause
			pc.setClassP("Text");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey5(textType);
			pc.setKey1(refId);
			String deleteSql = " DELETE FROM SFFND_HTREF_WID_OPER_TEXT " + "WHERE ORDER_ID = '"
					+ StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + " AND OPER_KEY = " + operKey + extraClause;

			pc.addRunnable("DELETE", deleteSql);

			// Grab the op if we can so we can display more info
			Operation[] operation = new Operation[1];
			// A step key of -1 with no ref id means every text at operation level, so the display
			// reads "<operNo>,ALL". Any other step key leaves the display field unset.
			if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(refId)) {
				if (getOperation(plan, operKey, operation)) {
					pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
				}
			}
			changeList.add(pc);
		}

		// delete from plan object - remove immediately
		Iterator it = plan.getTextObjectList().iterator();
		boolean keepGoing = true;
		// Matches are collected first and removed afterwards with removeAll, so the list is never
		// changed while the iterator is walking it.
		ArrayList<Object> toDelete = addDeletedTextToDeleteList(operKey, stepKey, refId, it, keepGoing);
		plan.getTextObjectList().removeAll(toDelete);
	}

	/**
	 * Shared matcher for text removal: a text must have the same operation key; with a step key
	 * and ref id both given it must match both, with only a step key it must match the step, and
	 * with no step key every text of the operation is taken. keepGoing is never changed inside the
	 * loop, so every element is visited.
	 */
	protected ArrayList<Object> addDeletedTextToDeleteList(Number operKey, Number stepKey, String refId,
			Iterator it, boolean keepGoing) {
		ArrayList<Object> toDelete;
		toDelete = new ArrayList<Object>();
		while (it.hasNext() && keepGoing) {
			Text text = (Text) it.next();
			if (equalIntegers(text.getOperKey(), operKey))
				if (stepKey != null && StringUtils.isNotEmpty(refId)) {
					if (equalIntegers(text.getStepKey(), stepKey)
							&& SoluminaUtils.stringEquals(text.getRefId(), refId)) {
						toDelete.add(text);
					}
				} else if (stepKey != null && StringUtils.isEmpty(refId)) {
					if (equalIntegers(text.getStepKey(), stepKey))
						toDelete.add(text);
				} else {
					toDelete.add(text);
				}
		}
		return toDelete;
	}

	// --------------------------------------------------
	 // Buyoffs
	 // --------------------------------------------------
		@Override
		public void deleteBuyoffs(PlanType plan, Number operKey, Number stepKey, String buyoffId, String altId,
											   List changeList)
		{

			String extraClause = "";
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

			// build the where clause
			if(stepKey != null)	
				extraClause = " AND STEP_KEY = " + stepKey;
			if(StringUtils.isNotEmpty(buyoffId))
				extraClause = extraClause + " AND BUYOFF_ID = '" + StringEscapeUtils.escapeSql(buyoffId) + "'";

			// Same rule as for texts: without a step key or buyoff id no SQL change is queued, but
			// matching in-memory buyoffs are still dropped.
			if (StringUtils.isNotEmpty(extraClause)) {
				// add change to list if there is a where clause
				pc.setClassP(StringUtils.upperCase("Buyoff"));
				pc.setAction("DELETE");
				pc.setAltId(altId);
				pc.setOperKey(operKey);
				pc.setStepKey(stepKey);
				pc.setKey1(buyoffId);
				String deleteSql = " DELETE FROM SFWID_OPER_BUYOFF " + 
													 "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + 
													 " AND OPER_KEY = " + operKey + extraClause;

				pc.addRunnable("DELETE", deleteSql);

				// Grab the op if we can so we can display more info
				Operation[] operation = new Operation[1];
				if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(buyoffId))
					if(getOperation(plan, operKey, operation))
						pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
				changeList.add(pc);
			}

			// delete from plan object - remove immediately
			Iterator it = plan.getBuyoffs().iterator();
			boolean keepGoing = true;
			ArrayList<Object> toDelete = new ArrayList<Object>();

			// The matching rules follow addDeletedTextToDeleteList. A null step key takes every
			// buyoff of the operation, whatever buyoffId was passed.
			while(it.hasNext() && keepGoing) {
				Buyoff buyoff = (Buyoff)it.next();
				if (equalIntegers(buyoff.getOperKey(), operKey))
					if(stepKey != null && StringUtils.isNotEmpty(buyoffId)) {
						if (equalIntegers(buyoff.getStepKey(), stepKey) && SoluminaUtils.stringEquals(buyoff.getBuyoffId(), buyoffId)) {
							toDelete.add(buyoff);
						}
					}
					else if(stepKey != null && StringUtils.isEmpty(buyoffId)) {
						if (equalIntegers(buyoff.getStepKey(), stepKey))
							toDelete.add(buyoff);
					}
					else
						toDelete.add(buyoff);
			}
			plan.getBuyoffs().removeAll(toDelete);
		}

		// --------------------------------------------------
		 // Data Collections
		 // --------------------------------------------------
			@Override
			public void deleteDataCollection(PlanType plan, Number operKey, Number stepKey, String datcolId, String altId,
												   List changeList)
			{

				// already in the plan?
				List dcs = plan.getDataCollections();
				// Formulas of the matching data collection are removed through morphFormula before
				// the collection itself, so their own changes come first in changeList. A null
				// stepKey matches only collections whose step key is also null, because
				// equalIntegers is used here and not the looser rule below.
				for(int i=0;i<dcs.size();i++) {
					DataCollection planDc = (DataCollection)dcs.get(i);
					if(planDc.getFormulas() != null && !planDc.getFormulas().isEmpty()) {
						if (equalIntegers(planDc.getOperKey(), operKey) &&
							equalIntegers(planDc.getStepKey(), stepKey) &&
							SoluminaUtils.stringEquals(planDc.getDatColId(), datcolId)) {
							List frms = planDc.getFormulas();
							for(int j=0;j<frms.size();j++) {
								morphFormula.deleteFormula(plan.getOrderId(), planDc, (Formula)frms.get(j), changeList);
							}
							// Only the first matching collection has its formulas removed.
							break;
						}
					}
				}
				
				String extraClause = "";
				PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

				// build the where clause
				if(stepKey != null)	
					extraClause = " AND STEP_KEY = " + stepKey;
				if(StringUtils.isNotEmpty(datcolId))
					extraClause = extraClause + " AND DAT_COL_ID = '" + StringEscapeUtils.escapeSql(datcolId) + "'";

				if (StringUtils.isNotEmpty(extraClause)) {
					// add change to list if there is a where clause
					pc.setClassP("DATCOL");
					pc.setAction("DELETE");
					pc.setAltId(altId);
					pc.setOperKey(operKey);
					pc.setStepKey(stepKey);
					pc.setKey1(datcolId);
					String deleteSql = " DELETE FROM SFWID_OPER_DAT_COL " + 
														 "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + 
														 " AND OPER_KEY = " + operKey + extraClause;

					pc.addRunnable("DELETE", deleteSql);

					// Grab the op if we can so we can display more info
					Operation[] operation = new Operation[1];
					if (equalIntegers(stepKey, Integer.valueOf(-1)) && StringUtils.isEmpty(datcolId))
						if(getOperation(plan, operKey, operation))
							pc.setDisplayField(operation[0].getOperNo() + "," + "ALL");
					changeList.add(pc);
				}

				// delete from plan object - remove immediately
				Iterator it = plan.getDataCollections().iterator();
				boolean keepGoing = true;
				ArrayList<Object> toDelete = new ArrayList<Object>();

				// Every collection of the operation is taken when stepKey is null, even if
				// datcolId is set.
				while(it.hasNext() && keepGoing) {
					DataCollection dc = (DataCollection)it.next();
					if (equalIntegers(dc.getOperKey(), operKey))
						if(stepKey != null && StringUtils.isNotEmpty(datcolId)) {
							if (equalIntegers(dc.getStepKey(), stepKey) && SoluminaUtils.stringEquals(dc.getDatColId(), datcolId)) {
								toDelete.add(dc);
							}
						}
						else if(stepKey != null && StringUtils.isEmpty(datcolId)) {
							if (equalIntegers(dc.getStepKey(), stepKey))
								toDelete.add(dc);
						}
						else
							toDelete.add(dc);
				}
				plan.getDataCollections().removeAll(toDelete);
			}

	// --------------------------------------------------
	// Node Link
	// --------------------------------------------------
	@Override
	public void deleteNodeLinks(PlanType plan, String nodeId, String linkId, String altId,
			List changeList) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build change only if a delete of a link, not for a node deletion
		if (StringUtils.isNotEmpty(linkId)) {
			pc.setClassP("NODELINK");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(linkId);

			// add change to list if there is a where clause
			pc.setDisplayField(linkId);
			String deleteSql = " DELETE FROM SFWID_ORDER_LINK WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId())
					+ "'" + " AND LINK_ID = " + "'" + StringEscapeUtils.escapeSql(linkId) + "'";

			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// delete from plan object - remove immediately
		Iterator it = plan.getNodeLinks().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			NodeLink nl = (NodeLink) it.next();
			// With no linkId, every link whose predecessor or successor is the node is removed.
			// With a linkId, only the first link with that id is removed and the scan stops.
			if (StringUtils.isEmpty(linkId)) {
				if (SoluminaUtils.stringEquals(nl.getPredNodeId(), nodeId) ||
					SoluminaUtils.stringEquals(nl.getSuccNodeId(), nodeId)) {
					toDelete.add(nl);
				}
			} else if (SoluminaUtils.stringEquals(nl.getLinkId(), linkId)) {
				toDelete.add(nl);
				keepGoing = false;
			}
		}
		plan.getNodeLinks().removeAll(toDelete);
	}

	// --------------------------------------------------
	// Nodes
	// --------------------------------------------------
	@Override
	public void deleteNodes(PlanType plan, Number operKey, String nodeId, String altId,
			List changeList) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// build change only if a single node is deleted, not for an operation deletion
		if (StringUtils.isNotEmpty(nodeId)) {
			pc.setClassP(StringUtils.upperCase("Node"));
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(nodeId);

			// add change to list if there is a where clause
			pc.setDisplayField(nodeId);
			String deleteSql = " DELETE FROM SFWID_ORDER_NODE WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId())
					+ "'" + " AND NODE_ID = " + "'" + StringEscapeUtils.escapeSql(nodeId) + "'";

			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// delete from plan object - remove immediately
		Iterator it = plan.getNodes().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			Node n = (Node) it.next();
			if (StringUtils.isNotEmpty(nodeId)) {
				if (SoluminaUtils.stringEquals(n.getNodeId(), nodeId)) {
					toDelete.add(n);
					keepGoing = false;
				}
			} else if (equalIntegers(n.getOperKey(), operKey)) {
				toDelete.add(n);
				this.deleteNodeLinks(plan, n.getNodeId(), null, null, changeList);
			}
		}
		plan.getNodes().removeAll(toDelete);
	}

	// --------------------------------------------------
	// Operation Level
	// --------------------------------------------------
	@Override
	public void deleteOperation(PlanType plan, Number operKey, String altId, List changeList) {

		// This is a Java-call change rather than SQL: when it is applied, deleteOperationNoCheck
		// on IOperation is invoked with (orderId, operKey). The argument types must match that
		// signature in order.
		PlanChangeJavaImpl pc = new PlanChangeJavaImpl();

		pc.setClassP("OPER");
		pc.setAction("DELETE");
		pc.setAltId(altId);

		pc.setOperKey(operKey);
		Class[] argumentTypes = { String.class, Number.class };
		Object[] arguments = { plan.getOrderId(), operKey };
		pc.addRunnable("com.alvotor.solumina.sfwid.application.IOperation", "deleteOperationNoCheck",
				argumentTypes, arguments);

		// add change to list
		Operation[] operation = new Operation[1];
		if (getOperation(plan, operKey, operation)) {
			pc.setDisplayField(operation[0].getOperNo());
		}
		// The operation change is added before the child deletes below, so it comes first in
		// changeList. The children are called with null keys, and most of them then queue no SQL
		// of their own.
		changeList.add(pc);

		// delete from plan object - remove immediately
		Iterator it = plan.getOperations().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		// Only the first operation with this key is handled. Its children are removed before the
		// operation itself leaves the list.
		while (it.hasNext() && keepGoing) {
			Operation op = (Operation) it.next();
			if (equalIntegers(op.getOperKey(), operKey)) {
				toDelete.add(op);
				// delete associated lower level
				this.deleteSteps(plan, operKey, null, altId, changeList);
				this.deleteOperationText(plan, operKey, null, altId, changeList);
				this.deleteStepTexts(plan, operKey, null, null, altId, changeList); 
				this.deleteBuyoffs(plan, operKey, null, null, altId, changeList);
				this.deleteDataCollection(plan, operKey, null, null, altId, changeList);
				this.deleteParts(plan, operKey, null, null, altId, changeList);
				this.deleteTools(plan, operKey, null, null, null, altId, changeList);
				this.deleteNodes(plan, operKey, null, altId, changeList);
				this.deleteProcessType(plan, operKey, null, altId, changeList);
				this.deleteSkills(plan, operKey, null, altId, changeList);
				keepGoing = false;
			}
		}
		plan.getOperations().removeAll(toDelete);
	}

	// --------------------------------------------------
	// Operation Text
	// --------------------------------------------------
	@Override
	public void deleteOperationText(PlanType plan, Number operKey, String textType, String altId,
			List changeList) {
		// A null or empty textType removes every text of the operation from memory and queues
		// nothing. With a textType, rows with STEP_KEY = -1 (operation level) are deleted from
		// both text tables, in the order shown.
		if(StringUtils.isNotEmpty(textType)) {
			// only queue a change action when a text type is given
			String extraClause = " AND TEXT_TYPE = '" + StringEscapeUtils.escapeSql(textType) + "'";
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
	
			pc.setClassP(StringUtils.upperCase("OPERTEXT"));
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(textType);
			
			String firstDeleteStatement = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT " +
							 	  "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
								  " AND OPER_KEY = " + operKey +
								  " AND STEP_KEY = -1 " + extraClause;
	
			pc.addRunnable("DELETE", firstDeleteStatement);
			
			String secondDeleteStatement = "DELETE FROM SFWID_OPER_TEXT " +
							 	  "WHERE ORDER_ID = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
								  " AND OPER_KEY = " + operKey +
								  " AND STEP_KEY = -1 " + extraClause;
			
			pc.addRunnable("DELETE", secondDeleteStatement);
			
			// add change to list
			Iterator it = plan.getOperations().iterator();
			boolean keepGoing = true;
			while (it.hasNext() && keepGoing) {
				Operation op = (Operation) it.next();
				if (equalIntegers(op.getOperKey(), operKey)) {
					pc.setDisplayField(op.getOperNo()+","+textType);
					keepGoing = false;
				}
			}
			changeList.add(pc);
		 }
		// delete from plan object - remove immediately
		Iterator it = plan.getOperationTexts().iterator();
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext()) {
			OperationText ot = (OperationText) it.next();
			if (equalIntegers(ot.getOperKey(), operKey)) {
				if(StringUtils.isNotEmpty(textType)) {
					if(SoluminaUtils.stringEquals(ot.getTextType(), textType))
						toDelete.add(ot);
				}
				else 
					toDelete.add(ot);
			}
		}
		plan.getOperationTexts().removeAll(toDelete);
	}

	 // Parts
	 // --------------------------------------------------
		@Override
		public void deleteParts(PlanType plan, Number operKey, Number stepKey, String plndItemId, String refDes, String altId,
										List changeList)
		{
			// refDes is dropped here and plndItemId is passed on as the part data collection id.
			this.deleteParts(plan,  operKey,  stepKey,  plndItemId,  altId,
							 changeList);
		}

	@Override
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId,  
												   List changeList)
	{
		// Delegates with no part action, position number or ref id. The ref id becomes key2 of the
		// change, so key2 is null here.
		this.deleteParts(plan,  operKey, stepKey,  partDatColId, altId,
									changeList,  null,  null,  null);
		}

	@Override
	public void deleteParts(PlanType plan, Number operKey, Number stepKey, String partDatColId, String altId,  
					   List changeList, String partAction, String positionNo, String refId)
   {

		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// build the where clause
		if (stepKey != null){
			extraClause = " AND STEP_KEY = " + stepKey;	}
		
		if (StringUtils.isNotEmpty(partDatColId)){
			extraClause = extraClause + " AND PART_DAT_COL_ID = '" + StringEscapeUtils.escapeSql(partDatColId) + "'";}
		// grab more info for the display field
		Operation[] operation = new Operation[1];
		// If neither stepKey nor partDatColId is given, no SQL change is queued; parts are still
		// removed from memory below.
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("PART");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(partDatColId);
			pc.setKey2(refId);
 			String tmpDisplayField = "";

			if(getOperation(plan, operKey, operation))
			{	
				tmpDisplayField = tmpDisplayField + operation[0].getOperNo() + ",";}

			// get the part number and part change for display field
			Map rec = null;

			try 
			{
				// The part lookup only feeds the display field. When no row is found, that
				// exception is logged at debug level and the display text carries only the
				// operation number part.
				rec = itemDao.selectPartInformation(plan.getOrderId(), operKey, stepKey, partDatColId);
			} 
			catch (EmptyResultDataAccessException e)
			{
				// Chomp this exception
				logger.debug(e.getMessage(), e);
			}

			// When a part record is found, the display becomes
			// "<operNo>,<PART_NO>,<PART_CHG>,<REF_DES>", for example "10,P-1,A,R5". A missing
			// operation only removes the leading "<operNo>," piece.
			if (rec != null && !rec.isEmpty()){
				tmpDisplayField += ((String)rec.get("PART_NO") +"," + (String)rec.get("PART_CHG") +"," + (String)rec.get("REF_DES"));}
			// add change to list if there is a where clause
			String deleteSql = " DELETE FROM SFWID_OPER_ITEMS " + "WHERE ORDER_ID = '"
					+ StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" + " AND OPER_KEY = " + operKey + extraClause;

			pc.addRunnable("DELETE", deleteSql);
			// An empty display string is not set, so the change keeps its default display.
			if (tmpDisplayField.length() > 0) 
				pc.setDisplayField(tmpDisplayField);
			changeList.add(pc);
		}

		// delete from plan object - remove immediately
		Iterator it = plan.getParts().iterator();
		boolean keepGoing = true;
		ArrayList<Object> toDelete = new ArrayList<Object>();

		while (it.hasNext() && keepGoing) {
			Part p = (Part) it.next();
			if (equalIntegers(p.getOperKey(), operKey)) {
				// The matching rules are the same as for texts. A null stepKey takes every part of
				// the operation.
				if (stepKey != null && StringUtils.isNotEmpty(partDatColId)) {
					boolean partDatCol = SoluminaUtils.stringEquals(p.getPartDatColId(), partDatColId);
					if (equalIntegers(p.getStepKey(), stepKey) && partDatCol ) {
						toDelete.add(p);
					}
				} else if (stepKey != null && StringUtils.isEmpty(partDatColId)) {
					if (equalIntegers(p.getStepKey(), stepKey))
						toDelete.add(p);
				} else {
					toDelete.add(p);
				}
			}
		}
		plan.getParts().removeAll(toDelete);
		}

		@Override
		public void deletePlanText(PlanType plan,  String textType, String altId,	List changelist)
		{													 
 			// A change is always queued here, even for a null textType. The escaped value is
 			// quoted into the SQL either way.
 			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

 			pc.setClassP(StringUtils.upperCase("PlanText"));
 			pc.setAction("DELETE");
 			pc.setAltId(altId);
 			pc.setKey1(textType);
 			
 			pc.setDisplayField(textType);
 			
 			String sqlStmt = " DELETE FROM SFWID_ORDER_TEXT " +
 								  " WHERE  ORDER_ID  = '" + StringEscapeUtils.escapeSql(plan.getOrderId()) + "'" +
 								  "  AND TEXT_TYPE = " + "'" + StringEscapeUtils.escapeSql(textType) + "'";
 			pc.addRunnable("DELETE", sqlStmt);
 			changelist.add(pc);
 			
 			// delete from plan object - remove immediately
 			PlanText[] pt = plan.getPlanTextsArray();
 			ArrayList<Object> toDelete = new ArrayList<Object>();

 			// Matches are read from the array copy and then removed from the live list, so every
 			// plan text with this type is removed.
 			for (int i = 0; i < pt.length; i++) { 

 				if(SoluminaUtils.stringEquals(pt[i].getTextType(), textType)) { 
 						toDelete.add(pt[i]);
 				} 
 			}
 			plan.getPlanTexts().removeAll(toDelete);

		
		}						

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteProcessType(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteProcessType(PlanType plan, Number operKey, String procType,String altId,  List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		// One-element array used as an out parameter: getOperation fills slot 0 when it finds the
		// operation, and the display field is set only in that case.
		Operation operation[] = new Operation[1];
		// A blank procType queues no SQL delete, yet the loop below still drops every process type
		// of the operation from the plan.
		if (StringUtils.isNotEmpty(procType)) {
			pc.setClassP("PROCTYPE");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(procType);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + procType);
			}
			// The order id has its single quotes doubled so the value stays inside the literal.
			// The process type goes through wrapUtils.wrapValue instead.
			final String deleteSql = " DELETE FROM SFWID_OPER_PROCESS WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND OPER_KEY = " + operKey + " AND PROCESS_TYPE = "
			+ wrapUtils.wrapValue(procType, "Y");
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		// keepGoing is never cleared in this loop, so every entry is checked. Matches are gathered
		// first and removed after the loop, which avoids changing the list while iterating it.
		final Iterator processTypes = plan.getProcessTypes().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(processTypes.hasNext()&&keepGoing)
		{
			ProcessType pt = (ProcessType) processTypes.next();
			if (equalIntegers(pt.getOperKey(), operKey))
			{
				if (StringUtils.isNotEmpty(procType))
				{
					if (SoluminaUtils.stringEquals(pt.getProcessType(), procType))
					{
						toDelete.add(pt);
					}
				}	//end if procType not blank
				else
				{
					toDelete.add(pt);
				}
			}	//if operKey equal
		}	
		// Removal happens only after the loop ends. Removing inside the iteration would change the
		// list while the iterator is still walking it.
		plan.getProcessTypes().removeAll(toDelete);	
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteSkills(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteSkills(PlanType plan, Number operKey, String skillCategory,String altId,  List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		// Same pattern as deleteProcessType: a blank skillCategory queues no SQL but still removes
		// all skills of the operation from the plan.
		if (StringUtils.isNotEmpty(skillCategory)) {
			pc.setClassP("SKILL");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setKey1(skillCategory);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + skillCategory);
			}
			// STEP_KEY = -1 limits the delete to operation-level skill rows, but the in-memory
			// loop below matches on operKey alone.
			final String deleteSql = " DELETE FROM SFWID_OPER_SKILL WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND OPER_KEY = " + operKey + " AND STEP_KEY = -1 "
			+ " AND SKILL_CATEGORY = " + wrapUtils.wrapValue(skillCategory, "Y");
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator skills = plan.getSkills().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(skills.hasNext()&&keepGoing)
		{
			Skill s = (Skill) skills.next();
			if (equalIntegers(s.getOperKey(), operKey))
			{
				if (StringUtils.isNotEmpty(skillCategory))
				{
					if (SoluminaUtils.stringEquals(s.getSkillCategory(), skillCategory))
					{
						toDelete.add(s);
					}
				}	//end if skillCategory
				else
				{
					toDelete.add(s);
				}
			}	//if operKey equal
		}	
		plan.getSkills().removeAll(toDelete);	
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deletePrecedence(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deletePrecedence(PlanType plan, Number targetOperKey, String operationAction,String precedentPlanId, Number precedentPlanVeraion, Number precedentOperKey,
			String condition, String altId, List changeList)
	{		
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		// The SQL and the in-memory match use all five precedence keys only when operationAction
		// is given. Without it no SQL is queued, and every precedence on the target operation is
		// dropped from the plan.
		if (StringUtils.isNotEmpty(operationAction)) {
			pc.setClassP("PRECEDENCE");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(targetOperKey);
			pc.setKey1(operationAction);
			pc.setKey2(precedentPlanId);
			if (getOperation(plan, targetOperKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + operationAction+","+condition);
			}
			// quotes inside the literals are doubled so they stay part of the value
			final String deleteSql = " DELETE FROM SFWID_OPER_PRECEDENCE WHERE TARGET_ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND TARGET_OPER_KEY = " + targetOperKey + " AND OPER_ACTION = '" + StringUtils.replace(operationAction, "'", "''") + "'" +
			" AND PRECEDENT_PLAN_ID = '" + StringUtils.replace(precedentPlanId, "'", "''") + "'" +
			" AND PRECEDENT_PLAN_VERSION = " + precedentPlanVeraion +
			" AND PRECEDENT_OPER_KEY = " + precedentOperKey +
			" AND TARGET_STEP_KEY = -1 " +
			" AND CONDITION = '" + StringUtils.replace(condition, "'", "''") + "'";
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator precedence = plan.getPrecedence().iterator();
		
		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(precedence.hasNext()&&keepGoing)
		{
			Precedence s = (Precedence) precedence.next();
			if (equalIntegers(s.getOperKey(), targetOperKey))
			{
				if (StringUtils.isNotEmpty(operationAction))
				{
					// This must use the same keys as the SQL WHERE clause above, or the plan and
					// the database would drift apart once the change list runs.
					if (SoluminaUtils.stringEquals(s.getOperationAction(), operationAction) &&
							SoluminaUtils.stringEquals(s.getPrecedentPlanId(), precedentPlanId) &&
							equalIntegers(s.getPrecedentPlanVersion(), precedentPlanVeraion) &&
							equalIntegers(s.getPrecedentOperKey(), precedentOperKey) &&
							SoluminaUtils.stringEquals(s.getCondition(), condition))
					{
						toDelete.add(s);
					}
				}	//end if operationAction
				else
				{
					toDelete.add(s);
				}
			}	//if operKey equal
		}	
		plan.getPrecedence().removeAll(toDelete);	
	}

	/**
	 * Deletes a task group and, first, all of its operation links. A null subjectNumber queues
	 * nothing and removes nothing, because the loop condition then never matches.
	 */
	public void deleteTaskGroup(PlanType plan, Number subjectNumber, List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		if (subjectNumber!=null) 
		{
			// Passing a null operKey builds a SQL delete for every operation row of the subject.
			// However, the in-memory loop of deleteTaskGroupOper needs a non-null operKey, so
			// those link objects stay in the plan list.
			deleteTaskGroupOper(plan, subjectNumber, null, changeList);	//call to delete all pointers in taskGroup
			pc.setClassP("TASK GROUP");
			pc.setAction("DELETE");
			pc.setKey1(subjectNumber.toString());

			pc.setDisplayField(subjectNumber.toString());
			final String deleteSql = " DELETE FROM SFOR_SFWID_ORDER_SUBJECT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND SUBJECT_NO = " + subjectNumber;
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator taskGroups = plan.getTaskGroups().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(taskGroups.hasNext()&&keepGoing)
		{
			TaskGroup s = (TaskGroup) taskGroups.next();
			// Subject numbers are compared by intValue, so any fractional part is ignored. A null
			// subject number on an entry would throw here.
			if ((subjectNumber!=null)&&(s.getSubjectNumber().intValue()==(subjectNumber.intValue()))) 
			{
				toDelete.add(s);
			}
		}	
		plan.getTaskGroups().removeAll(toDelete);	
	}

	/**
	 * Only subjectNumber is needed for the SQL. With a null operKey the delete covers the whole
	 * subject, the PlanChange gets no key2 or display field, and no in-memory entry is removed.
	 */
	public void deleteTaskGroupOper(PlanType plan, Number subjectNumber, Number operKey, List changeList)
	{
		//first see if we need to generate a PlanChange record
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		Operation operation[] = new Operation[1];
		if (subjectNumber!=null) {
			pc.setClassP("TASK GROUP OPERATION");
			pc.setAction("DELETE");
			pc.setOperKey(operKey);
			pc.setKey1(subjectNumber.toString());
			if (operKey != null)
			{
				pc.setKey2(operKey.toString());
				pc.setDisplayField(subjectNumber.toString() + "," + operKey.toString());
			}
			String deleteSql = " DELETE FROM SFOR_SFWID_OPER_SUBJECT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'"
			+ " AND SUBJECT_NO = " + subjectNumber;
			if (operKey != null)
			{
				// The key is appended through wrapUtils.wrapValue rather than as a bare number as
				// in the other clauses.
				deleteSql = deleteSql + " AND OPER_KEY = " + wrapUtils.wrapValue(operKey, "Y");
			}
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator taskGroupOpers = plan.getTaskGroupOpers().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(taskGroupOpers.hasNext()&&keepGoing)
		{
			TaskGroupOperation s = (TaskGroupOperation) taskGroupOpers.next();
			if ((subjectNumber!=null)&&(s.getSubjectNumber().intValue()==(subjectNumber.intValue()))) 
			{
				if ((operKey!=null)&&(s.getOperationKey().intValue()==(operKey.intValue())))
				{
					toDelete.add(s);
				}
			}	//end if taskGroupNo equal
		}	
		plan.getTaskGroupOpers().removeAll(toDelete);	
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteSteps(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteSteps(PlanType plan, Number operKey, Number stepKey,String altId, List changeList)
	{
		// Built up front but filled and queued only when stepKey is given. In that case it is
		// added after any child deletes, so those changes come earlier in changeList.
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		boolean keepGoing = true;

		// Child objects are cleared only when a single step is deleted. A null stepKey removes the
		// operation's steps from the plan but queues no changes for them.
		if (stepKey!=null) {
			Operation operation[] = new Operation[1];
			Step step[] = new Step[1];
			
			final Iterator stepTexts = plan.getStepTexts().iterator();
			keepGoing = true;
			// Each loop stops at the first matching child and uses its key: one text type, buyoff
			// id, and so on. The called delete then removes only the entries sharing that key, so
			// children with other keys stay behind.
			while (stepTexts.hasNext()&&keepGoing) {
				final StepText stepText = (StepText) stepTexts.next();
				if (equalIntegers(stepText.getOperKey(), operKey) && equalIntegers(stepText.getStepKey(), stepKey)) {
					deleteStepTexts(plan, operKey, stepKey, stepText.getTextType(), altId, changeList);
					keepGoing = false;
				}
			}
	
			final Iterator buyoffs = plan.getBuyoffs().iterator();
			keepGoing = true;
			while (buyoffs.hasNext()&&keepGoing) {
				final Buyoff buyoff = (Buyoff) buyoffs.next();
				if (equalIntegers(buyoff.getOperKey(), operKey) && equalIntegers(buyoff.getStepKey(), stepKey)) {
					deleteBuyoffs(plan, operKey, stepKey, buyoff.getBuyoffId(), altId, changeList);
					keepGoing = false;
				}
			}
			final Iterator dataCollections = plan.getDataCollections().iterator();
			keepGoing = true;
			while (dataCollections.hasNext()&&keepGoing) {
				final DataCollection dataCollection = (DataCollection) dataCollections.next();
				if (equalIntegers(dataCollection.getOperKey(), operKey) && equalIntegers(dataCollection.getStepKey(), stepKey)) {
					deleteDataCollection(plan, operKey, stepKey, dataCollection.getDatColId(), altId, changeList);
					keepGoing = false;
				}
			}
			final Iterator parts = plan.getParts().iterator();
			keepGoing = true;
			while (parts.hasNext()&&keepGoing) {
				final Part part = (Part) parts.next();
				if (equalIntegers(part.getOperKey(), operKey) && equalIntegers(part.getStepKey(), stepKey)) {
					// The part action and ref id are passed through from the matched part; the
					// ninth argument is always null here.
					deleteParts(plan, operKey, stepKey, part.getPartDatColId(), altId, changeList, part.getPartAction(), null, part.getRefId());
					keepGoing = false;
				}
			}
			final Iterator tools = plan.getTools().iterator();
			keepGoing = true;
			while (tools.hasNext()&&keepGoing) {
				final Tool tool = (Tool) tools.next();
				if (equalIntegers(tool.getOperKey(), operKey) && equalIntegers(tool.getStepKey(), stepKey)) {
					deleteTools(plan, operKey, stepKey, tool.getToolNo(),tool.getToolChg(), altId, changeList, tool.getToolId());
					keepGoing = false;
				}
			}
			final Iterator imageList = plan.getImageList().iterator();
			keepGoing = true;
			while (imageList.hasNext()&&keepGoing) 
			{
				final StepMmObjects image = (StepMmObjects) imageList.next();
				if (equalIntegers(image.getOperKey(), operKey) && equalIntegers(image.getStepKey(), stepKey)) 
				{
					// Here the alt id is passed as null, unlike the other child deletes, which
					// pass altId.
					deleteImageList(plan, operKey, stepKey, image.getObjectDatColId(), image.getRefId(), null, changeList);
					keepGoing = false;	
				}
			}
		}	//end if have stepKey to delete
		
		final Iterator steps = plan.getSteps().iterator();
		keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while(steps.hasNext()&&keepGoing)
		{
			Step step = (Step) steps.next();
			if (equalIntegers(step.getOperkey(), operKey))
			{
				if (stepKey != null)
				{
					if (equalIntegers(step.getStepKey(), stepKey)) 
					{
						toDelete.add(step);
					}
				}
				else
				{
					toDelete.add(step);
				}
			}	//if operKey equal
		}	
		plan.getSteps().removeAll(toDelete);	
		if (stepKey != null) {
			// The upper-casing gives "STEP" and "DELETE", matching the class names used elsewhere.
			planChanges.setClassP("Step".toUpperCase());
			planChanges.setAction("DELETE".toUpperCase());
			planChanges.setAltId(altId);
			planChanges.setOperKey(operKey);
			planChanges.setStepKey(stepKey);
			// Argument types must line up with the IStep.deleteStepNoCheck signature, because the
			// call is made by name when the change runs.
			final Class argumentTypes[] = {String.class, Number.class, Number.class};
			final Object arguments[] = {plan.getOrderId(), operKey, stepKey};
			planChanges.addRunnable("com.alvotor.solumina.sfwid.application.IStep", "deleteStepNoCheck", argumentTypes, arguments);
			changeList.add(planChanges);
		}
	}

	@Override
	public void deleteStepTexts(PlanType plan, Number operKey, Number stepKey, String textType, String altId, List changeList) {
		// first see if we need to generate a PlanChange record
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		if (StringUtils.isNotEmpty(textType))
			extraClause = extraClause + " AND TEXT_TYPE = '" + StringUtils.replace(textType, "'", "''") + "'";
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("STEPTEXT");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(textType);
			// The reference table is deleted before SFWID_OPER_TEXT. Both statements go into the
			// same PlanChange, in that order.
			String firstDeleteStatement = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" 
					+ " AND OPER_KEY = " + operKey +" " +extraClause;
			pc.addRunnable("DELETE", firstDeleteStatement);
			String secondDeleteStatement = " DELETE FROM SFWID_OPER_TEXT WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" + " AND "
					+ "OPER_KEY = " + operKey + " " + extraClause;
			pc.addRunnable("DELETE", secondDeleteStatement);
			Operation operation[] = new Operation[1];
			Step step[] = new Step[1];
			changeList.add(pc);
		}
		final Iterator stepTexts = plan.getStepTexts().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while (stepTexts.hasNext() && keepGoing) {
			StepText stepText = (StepText) stepTexts.next();
			if (equalIntegers(stepText.getOperKey(), operKey)) {
				if (stepKey != null) {
					// Here the check is textType != null, while the SQL checks for a non-empty
					// value. An empty textType with a stepKey therefore matches no text in memory,
					// even though the SQL deletes the whole step.
					if (textType != null) {
						if (equalIntegers(stepText.getStepKey(), stepKey) && SoluminaUtils.stringEquals(stepText.getTextType(), textType)) {
							toDelete.add(stepText);
						}
					} else if (equalIntegers(stepText.getStepKey(), stepKey)) {
						toDelete.add(stepText);
					}
				} // end if equal stepKey
				else {
					toDelete.add(stepText);
				}
			} // if operKey equal
		}
		plan.getStepTexts().removeAll(toDelete);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteTools(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteTools(PlanType plan,Number operKey,Number stepKey,String toolNo,String toolChg,String altId,List changeList)
	{
		// Convenience overload with no toolId, so the delete is limited by stepKey alone.
		deleteTools(plan, operKey, stepKey, toolNo, toolChg, altId, changeList, null);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteTools(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List, java.lang.String)
	 */
	@Override
	public void deleteTools(PlanType plan, Number operKey, Number stepKey, String toolNo, String toolChg, String altId, List changeList, String toolId)
	{
		// first see if we need to generate a PlanChange record
		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (stepKey != null)
			extraClause = " AND STEP_KEY = " + stepKey;
		// toolNo and toolChg appear only in the display text. The delete uses step and toolId
		// only, and an empty extraClause skips the SQL.
		if (StringUtils.isNotEmpty(toolId))
			extraClause = extraClause + " AND TOOL_ID = " + wrapUtils.wrapValue(toolId, "Y");
		Operation operation[] = new Operation[1];
		if (StringUtils.isNotEmpty(extraClause)) {
			pc.setClassP("TOOL");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setOperKey(operKey);
			pc.setStepKey(stepKey);
			pc.setKey1(toolId);
			if (getOperation(plan, operKey, operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + toolNo + "," + toolChg);
			}
			final String deleteSql = " DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = '" + StringUtils.replace(plan.getOrderId(), "'", "''") + "'" + " AND "
					+ "OPER_KEY = " + operKey + extraClause;
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}
		final Iterator tools = plan.getTools().iterator();

		boolean keepGoing = true;
		final ArrayList toDelete = new ArrayList();
		while (tools.hasNext() && keepGoing) {
			Tool t = (Tool) tools.next();
			if (equalIntegers(t.getOperKey(), operKey)) {
				// The three branches mirror the WHERE clause: step and toolId, step only, or
				// neither, in which case every tool of the operation is removed.
				if (stepKey != null && StringUtils.isNotEmpty(toolId)) {
					if (equalIntegers(t.getStepKey(), stepKey) && SoluminaUtils.stringEquals(t.getToolId(), toolId)) {
						toDelete.add(t);
					}
				}
				else if(stepKey != null && StringUtils.isEmpty(toolId))
				{
					if(equalIntegers(t.getStepKey(), stepKey)){
						toDelete.add(t);
					}
				}
				else {
					toDelete.add(t);
				}
			} // if operKey equal
		}
		plan.getTools().removeAll(toDelete);
	}

	   /* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.application.IPlanObject#deleteImageList(com.alvotor.solumina.type.impl.PlanType, java.lang.Number, java.lang.Number, java.lang.String, java.lang.String, java.lang.String, java.util.List)
	 */
	@Override
	public void deleteImageList(PlanType plan,Number operKey,Number stepKey,String objectDatColId,String refId,String altId,List changeList)
	   {
	      //first see if we need to generate a PlanChange record
	      String extraClause = "";
	      PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
	      if (stepKey!=null)
	    	  extraClause = " AND STEP_KEY = "+stepKey;
	      // refId narrows the SQL delete but is not checked in the in-memory match below, so the
	      // plan may lose images that the SQL keeps.
	      if (StringUtils.isNotEmpty(objectDatColId))
	    	  extraClause = extraClause + " AND OBJECT_DAT_COL_ID = " + wrapUtils.wrapValue(objectDatColId, "Y"); 
	      if (StringUtils.isNotEmpty(refId))
	    	  extraClause = extraClause + " AND REF_ID = " + wrapUtils.wrapValue(refId, "Y");
	      Operation operation[] = new Operation[1];
	      if (StringUtils.isNotEmpty(extraClause)) {
	    	  // Mixed case here, unlike the upper-case class names used for the other changes.
	    	  pc.setClassP("Illustration");
	    	  pc.setAction("DELETE");
	    	  pc.setAltId(altId);
	    	  pc.setOperKey(operKey);
	    	  pc.setStepKey(stepKey);
	    	  pc.setKey1(objectDatColId);
	    	  pc.setKey2(refId);
	    	  if (getOperation(plan, operKey, operation)) {
	    		  pc.setDisplayField(operation[0].getOperNo() + "," + objectDatColId);
	    	  }
	    	  final String deleteSql = " DELETE FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = '"+StringUtils.replace(plan.getOrderId(), "'", "''")+"'"
	    	  +" AND OPER_KEY = "+operKey+extraClause;
	    	  pc.addRunnable("DELETE", deleteSql);
	    	  changeList.add(pc);
	      }
	      final Iterator imageLists = plan.getImageList().iterator();

	      boolean keepGoing = true;
	      final ArrayList toDelete = new ArrayList();
	      while(imageLists.hasNext()&&keepGoing)
	      {
	    	  StepMmObjects t = (StepMmObjects) imageLists.next();
	    	  if (equalIntegers(t.getOperKey(), operKey))
	    	  {
	    		  if (stepKey != null && StringUtils.isNotEmpty(objectDatColId))
	    		  {
	    			  if (equalIntegers(t.getStepKey(), stepKey) && SoluminaUtils.stringEquals(t.getObjectDatColId(), objectDatColId)) 
	    				  toDelete.add(t);
	    		  }
	    		  else if(stepKey != null && StringUtils.isEmpty(objectDatColId))
	    		  {
	    			  if(equalIntegers(t.getStepKey(), stepKey)){
	    				  toDelete.add(t);
	    			  }
	    		  }
	    		  else
	    		  {
	    			  toDelete.add(t);
	    		  }
	    	  }	//if operKey equal
	      }	
	      plan.getImageList().removeAll(toDelete);	
	   }

	private List getImageList(String planId,Number planVersion, Number planRevision, Number planAlterations)
	   {
	      // The result of the DAO select is converted by getImageLists with the argument 2.
	      final Iterator iterator = this.planObjectDao.selectImageLists(planId, planVersion,planRevision,planAlterations).iterator();
	      return getImageLists(iterator, PLAN);
	   }

	/**
	 * Makes one StepMmObjects per row map, keeping the order the rows come in; an empty iterator
	 * gives an empty list. A column whose value has another Java type than its cast throws
	 * ClassCastException, and a missing key passes null.
	 */
	private List getImageLists(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		StepMmObjects stepMm = null;
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			stepMm = new StepMmObjects((String) rec.get("OBJECT_ID"),
					(Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"),
					(String) rec.get("OBJECT_DAT_COL_ID"),(String) rec.get("REF_ID"), (String) rec.get("UPDT_USER_ID"), (Date) rec.get("TIME_STAMP"),
					(String) rec.get("LAST_ACTION"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH2"),
					(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH3"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH4"),(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH5"), 
					(Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM1"), (Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM2"),	(Number) rec.get("UCF_SFPL_STEP_MM_OBJ_NUM3"),
					(Date) rec.get("UCF_SFPL_STEP_MM_OBJ_DATE1"), (Date) rec.get("UCF_SFPL_STEP_MM_OBJ_DATE2"),	(String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG2"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_FLAG3"),
					(String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH255_1"), (String) rec.get("UCF_SFPL_STEP_MM_OBJ_VCH255_2"), (String) rec.get("ALT_ID"), (String) rec.get("BLOCK_ID"), (String) rec.get("SOURCE_ID"), (String) rec.get("SOURCE_TYPE"), (String) rec.get("ORIG_OBJECT_ID"),(String) rec.get("RTF_LINK_ID")); 

			retVal.add(stepMm);
		}

		return retVal;
	}

	/**
	 * Returns the order's step images from selectImageLists.
	 */
	private List getImageLists(String orderId) {
		List imageList = planObjectDao.selectImageLists(orderId);
		Iterator iterator = imageList.iterator();
		return getImageLists(iterator, ORDER);
	}

	/**
	 * Queues an Illustration DELETE on changeList and also drops the matching PlanTextMMObjects
	 * from the plan's in-memory list. The DELETE is only queued when objectDatColId or refId is
	 * non-empty. If both are empty, no SQL is added but the in-memory removal still runs.
	 */
	@Override
	public void deletePlanTextImageList(PlanType plan, String textType,
			String altId, String objectDatColId, String refId, List changeList) {

		String extraClause = "";
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// Each non-empty key narrows the DELETE with one more AND term on top of ORDER_ID and
		// TEXT_TYPE.
		if (StringUtils.isNotEmpty(objectDatColId))
			extraClause = extraClause + " AND OBJECT_DAT_COL_ID = "
					+ wrapUtils.wrapValue(objectDatColId, "Y");

		if (StringUtils.isNotEmpty(refId))
			extraClause = extraClause + " AND REF_ID = "
					+ wrapUtils.wrapValue(refId, "Y");

		Operation[] operation = new Operation[1];

		// Without a narrowing key the statement would match every row of that text type for the
		// order, so nothing is queued then.
		if (StringUtils.isNotEmpty(extraClause)) {

			pc.setClassP("Illustration");
			pc.setAction("DELETE");
			pc.setAltId(altId);
			pc.setKey1(objectDatColId);
			pc.setKey2(refId);
			pc.setKey3(textType);
			// The display field joins the two keys with a comma, for example text type "A" and
			// data collection id "B" give "A,B".
			pc.setDisplayField(textType + "," + objectDatColId);
			// Quotes are doubled so the values stay inside their SQL string literals
			String deleteSql = new StringBuilder()
					.append(" DELETE FROM  SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = '")
					.append(StringUtils.replace(plan.getOrderId(), "'", "''"))
					.append("'")
					.append("  AND TEXT_TYPE = ")
					.append("'")
					.append(StringUtils.replace(textType, "'", "''"))
					.append("'")
					.append(extraClause).toString();
			// The statement is only registered here under the DELETE action. It is carried out by
			// whatever later processes changeList.
			pc.addRunnable("DELETE", deleteSql);
			changeList.add(pc);
		}

		// Now delete from the object
		Iterator imageLists = plan.getPlanTextImageList().iterator();
		boolean keepGoing = true;
		// Matches are collected first and removed afterwards, because removing from the list while
		// its iterator is open would throw ConcurrentModificationException.
		ArrayList toDelete = new ArrayList();
		PlanTextMMObjects t = null;
		while (imageLists.hasNext() && keepGoing) {
			t = (PlanTextMMObjects) imageLists.next();
			if (SoluminaUtils.stringEquals(t.getTextType(), textType)
					&& SoluminaUtils.stringEquals(t.getObjectDatColId(),
							objectDatColId)) {
				toDelete.add(t);
			}
		}

		plan.getPlanTextImageList().removeAll(toDelete);
	}

	/**
	 * Makes one PlanTextMMObjects per row map, in row order. ALT_ID is read only when type is 1
	 * (order rows); for any other type the alt id is null.
	 */
	private List getPlanTextImageList(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		PlanTextMMObjects stepMm = null;
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			stepMm = new PlanTextMMObjects((String) rec.get("OBJECT_ID"), 
					(String) rec.get("OBJECT_DAT_COL_ID"), (String) rec.get("REF_ID"), 
					type == ORDER ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("BLOCK_ID"), (String) rec.get("TEXT_TYPE"), 
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH1"),
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH2"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH3"), 
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH4"),(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH5"), 
					(Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM1"), (Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM2"),	
					(Number) rec.get("UCF_SFPL_PLAN_MM_OBJ_NUM3"),
					(Date) rec.get("UCF_SFPL_PLAN_MM_OBJ_DATE1"), (Date) rec.get("UCF_SFPL_PLAN_MM_OBJ_DATE2"),	
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG1"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG2"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_FLAG3"),
					(String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH255_1"), (String) rec.get("UCF_SFPL_PLAN_MM_OBJ_VCH255_2"), (String) rec.get("SOURCE_ID"), 
					(String) rec.get("SOURCE_TYPE"), (String) rec.get("ORIG_OBJECT_ID"), (String) rec.get("RTF_LINK_ID")); 
			retVal.add(stepMm);
		}

		return retVal;
	}

	/**
	 * Order-level text images use type 1, so ALT_ID is kept.
	 */
	private List getPlanTextImageList(String orderId) {
		List imageList = planObjectDao.selectOrderTextImageList(orderId);
		Iterator iterator = imageList.iterator();
		return getPlanTextImageList(iterator, ORDER);
	}

	/**
	 * Plan-level text images use type 2, so the alt id is always null. Rows are picked by plan id,
	 * version, revision and alterations together.
	 */
	private List getPlanTextImageList(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {

		List imageList = planObjectDao.selectPlanTextImageList(planId,
				planVersion, planRevision, planAlterations);
		Iterator iterator = imageList.iterator();
		return getPlanTextImageList(iterator, PLAN);

	}

	/**
	 * Builds Buyoff objects from step-level rows, reading the UCF_STEP_BUYOFF_* columns. ALT_ID is
	 * kept only for type 1. The argument order must match the Buyoff constructor exactly, as
	 * neighbouring String parameters would silently swap if moved.
	 */
	private List getBuyoffs(Iterator iterator, int type) {
		Buyoff buyoff = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			buyoff = new Buyoff((Number) rec.get("OPER_KEY"),
					(Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"), (String) rec.get("BUYOFF_ID"),
					(String) rec.get("BUYOFF_TYPE"), (String) rec.get("BUYOFF_CERT"),
					type == ORDER ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("REF_ID"),
					(String) rec.get("BLOCK_ID"), (String) rec.get("UCF_STEP_BUYOFF_VCH1"),(String) rec.get("UCF_STEP_BUYOFF_VCH2"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH3"),(String) rec.get("UCF_STEP_BUYOFF_VCH4"), (String) rec.get("UCF_STEP_BUYOFF_VCH5"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH6"),(String) rec.get("UCF_STEP_BUYOFF_VCH7"), (String) rec.get("UCF_STEP_BUYOFF_VCH8"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH9"),(String) rec.get("UCF_STEP_BUYOFF_VCH10"), (String) rec.get("UCF_STEP_BUYOFF_VCH11"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH12"),(String) rec.get("UCF_STEP_BUYOFF_VCH13"), (String) rec.get("UCF_STEP_BUYOFF_VCH14"), 
					(String) rec.get("UCF_STEP_BUYOFF_VCH15"),(Number) rec.get("UCF_STEP_BUYOFF_NUM1"), (Number) rec.get("UCF_STEP_BUYOFF_NUM2"),
					(Number) rec.get("UCF_STEP_BUYOFF_NUM3"),(Number) rec.get("UCF_STEP_BUYOFF_NUM4"), (Number) rec.get("UCF_STEP_BUYOFF_NUM5"),
					(Date) rec.get("UCF_STEP_BUYOFF_DATE1"),(Date) rec.get("UCF_STEP_BUYOFF_DATE2"), (Date) rec.get("UCF_STEP_BUYOFF_DATE3"),
					(Date) rec.get("UCF_STEP_BUYOFF_DATE4"),(Date) rec.get("UCF_STEP_BUYOFF_DATE5"), (String) rec.get("UCF_STEP_BUYOFF_FLAG1"),
					(String) rec.get("UCF_STEP_BUYOFF_FLAG2"),(String) rec.get("UCF_STEP_BUYOFF_FLAG3"), (String) rec.get("UCF_STEP_BUYOFF_FLAG4"),
					(String) rec.get("UCF_STEP_BUYOFF_FLAG5"),(String) rec.get("UCF_STEP_BUYOFF_VCH255_1"), (String) rec.get("UCF_STEP_BUYOFF_VCH255_2"),
					(String) rec.get("UCF_STEP_BUYOFF_VCH255_3"),(String) rec.get("UCF_STEP_BUYOFF_VCH4000_1"), (String) rec.get("UCF_STEP_BUYOFF_VCH4000_2"),
					(String) rec.get("SLIDE_EMBEDDED_REF_ID"), (String) rec.get("SLIDE_ID"), (String) rec.get("BUYOFF_TITLE"),(Number) rec.get("DISPLAY_LINE_NO"));

			retVal.add(buyoff);
		}

		return retVal;
	}

	/**
	 * Same as getBuyoffs but reads the UCF_OPER_BUYOFF_* columns. Rows from an order query are
	 * expected to carry those names; step-named user fields would come through as null.
	 */
	private List getOrderBuyoffs(Iterator iterator, int type) {
		Buyoff buyoff = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			buyoff = new Buyoff((Number) rec.get("OPER_KEY"),
					(Number) rec.get("STEP_KEY"), (Number) rec.get("STEP_UPDT_NO"), (String) rec.get("BUYOFF_ID"),
					(String) rec.get("BUYOFF_TYPE"), (String) rec.get("BUYOFF_CERT"),
					type == ORDER ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("REF_ID"),
					(String) rec.get("BLOCK_ID"), (String) rec.get("UCF_OPER_BUYOFF_VCH1"),(String) rec.get("UCF_OPER_BUYOFF_VCH2"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH3"),(String) rec.get("UCF_OPER_BUYOFF_VCH4"), (String) rec.get("UCF_OPER_BUYOFF_VCH5"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH6"),(String) rec.get("UCF_OPER_BUYOFF_VCH7"), (String) rec.get("UCF_OPER_BUYOFF_VCH8"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH9"),(String) rec.get("UCF_OPER_BUYOFF_VCH10"), (String) rec.get("UCF_OPER_BUYOFF_VCH11"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH12"),(String) rec.get("UCF_OPER_BUYOFF_VCH13"), (String) rec.get("UCF_OPER_BUYOFF_VCH14"), 
					(String) rec.get("UCF_OPER_BUYOFF_VCH15"),(Number) rec.get("UCF_OPER_BUYOFF_NUM1"), (Number) rec.get("UCF_OPER_BUYOFF_NUM2"),
					(Number) rec.get("UCF_OPER_BUYOFF_NUM3"),(Number) rec.get("UCF_OPER_BUYOFF_NUM4"), (Number) rec.get("UCF_OPER_BUYOFF_NUM5"),
					(Date) rec.get("UCF_OPER_BUYOFF_DATE1"),(Date) rec.get("UCF_OPER_BUYOFF_DATE2"), (Date) rec.get("UCF_OPER_BUYOFF_DATE3"),
					(Date) rec.get("UCF_OPER_BUYOFF_DATE4"),(Date) rec.get("UCF_OPER_BUYOFF_DATE5"), (String) rec.get("UCF_OPER_BUYOFF_FLAG1"),
					(String) rec.get("UCF_OPER_BUYOFF_FLAG2"),(String) rec.get("UCF_OPER_BUYOFF_FLAG3"), (String) rec.get("UCF_OPER_BUYOFF_FLAG4"),
					(String) rec.get("UCF_OPER_BUYOFF_FLAG5"),(String) rec.get("UCF_OPER_BUYOFF_VCH255_1"), (String) rec.get("UCF_OPER_BUYOFF_VCH255_2"),
					(String) rec.get("UCF_OPER_BUYOFF_VCH255_3"),(String) rec.get("UCF_OPER_BUYOFF_VCH4000_1"), (String) rec.get("UCF_OPER_BUYOFF_VCH4000_2"),
					(String) rec.get("SLIDE_EMBEDDED_REF_ID"), (String) rec.get("SLIDE_ID"), (String) rec.get("BUYOFF_TITLE"),(Number) rec.get("DISPLAY_LINE_NO"));

			retVal.add(buyoff);
		}

		return retVal;
	}

	/**
	 * Builds Text objects for an order's text references. ALT_ID is always read here, as there is
	 * no type switch.
	 */
	protected List getOrderTextObject(String orderId) {
		List selectTextObject = planObjectDao.selectTextObject(orderId);
		Iterator iterator = selectTextObject.iterator();
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			Text text = new Text((String) rec.get("REF_ID"), (Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"),
					(String) rec.get("TEXT_TYPE"), (String) rec.get("OBJECT_ID"), (String) rec.get("OBJECT_TYPE"), 
					(String) rec.get("OBJECT_NAME"), (String) rec.get("BLOCK_ID"),(String) rec.get("URL_PREFIX"), 
					(String) rec.get("URL_PARAMS"),(String) rec.get("URL_SUFFIX"), (String) rec.get("ALT_ID"));

			retVal.add(text);
		}
		return retVal;
	}

	/**
	 * Order buyoffs go through getOrderBuyoffs with type 1, so the oper user columns and ALT_ID
	 * are used.
	 */
	private List getBuyoffs(String orderId) {
		List buyoffList = planObjectDao.selectBuyoffs(orderId);
		Iterator iterator = buyoffList.iterator();
		return getOrderBuyoffs(iterator, ORDER);
	}

	/**
	 * Plan buyoffs go through getBuyoffs with type 2, so the step user columns are read and the
	 * alt id is null.
	 */
	private List getBuyoffs(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {

		List buyoffList = planObjectDao.selectBuyoffs(planId, planVersion, planRevision, planAlterations);
		Iterator iterator = buyoffList.iterator();
		return getBuyoffs(iterator, PLAN);

	}

	/**
	 * Builds DataCollection objects in row order. ALT_ID is read only for type 1. REAL_STEP_KEY is
	 * carried apart from STEP_KEY, and the limits and target stay as strings, unparsed.
	 */
	private List getDataCollections(Iterator iterator, int type) {
		DataCollection dc = null;
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			dc = new DataCollection((Number) rec.get("OPER_KEY"), (Number) rec.get("STEP_KEY"),
					(Number) rec.get("REAL_STEP_KEY"),(Number) rec.get("STEP_UPDT_NO"), (String) rec.get("DAT_COL_ID"),
					(String) rec.get("UPPER_LIMIT"), (String) rec.get("LOWER_LIMIT"), (String) rec.get("TARGET_VALUE"),
					(String) rec.get("DAT_COL_TYPE"), (String) rec.get("DAT_COL_CERT"), (String) rec.get("DAT_COL_TITLE"),
					(String) rec.get("DAT_COL_UOM"), type == ORDER ? (String) rec.get("ALT_ID") : null,
					(String) rec.get("REF_ID"),(Number) rec.get("DISPLAY_LINE_NO"), (String) rec.get("ORIENTATION_FLAG"),
					(String) rec.get("CROSS_ORDER_FLAG"), (String) rec.get("OPTIONAL_FLAG"), (String) rec.get("BLOCK_ID"),
					(String) rec.get("VARIABLE_NAME"), (String) rec.get("VISIBILITY"), (Number) rec.get("NUM_DECIMAL_DIGITS"),
					(String) rec.get("CALC_DC_FLAG"), (String) rec.get("UCF_STEP_DC_VCH1"),
					(String) rec.get("UCF_STEP_DC_VCH2"), (String) rec.get("UCF_STEP_DC_VCH3"),
					(String) rec.get("UCF_STEP_DC_VCH4"), (String) rec.get("UCF_STEP_DC_VCH5"),(String) rec.get("UCF_STEP_DC_VCH6"), 
					(String) rec.get("UCF_STEP_DC_VCH7"), (String) rec.get("UCF_STEP_DC_VCH8"),(String) rec.get("UCF_STEP_DC_VCH9"), 
					(String) rec.get("UCF_STEP_DC_VCH10"), (String) rec.get("UCF_STEP_DC_VCH11"),(String) rec.get("UCF_STEP_DC_VCH12"), 
					(String) rec.get("UCF_STEP_DC_VCH13"), (String) rec.get("UCF_STEP_DC_VCH14"),(String) rec.get("UCF_STEP_DC_VCH15"), 
					(Number) rec.get("UCF_STEP_DC_NUM1"),(Number) rec.get("UCF_STEP_DC_NUM2"), (Number) rec.get("UCF_STEP_DC_NUM3"), 
					(Number) rec.get("UCF_STEP_DC_NUM4"),(Number) rec.get("UCF_STEP_DC_NUM5"), (Date) rec.get("UCF_STEP_DC_DATE1"), 
					(Date) rec.get("UCF_STEP_DC_DATE2"),(Date) rec.get("UCF_STEP_DC_DATE3"), (Date) rec.get("UCF_STEP_DC_DATE4"),
					(Date) rec.get("UCF_STEP_DC_DATE5"),(String) rec.get("UCF_STEP_DC_FLAG1"), (String) rec.get("UCF_STEP_DC_FLAG2"),
					(String) rec.get("UCF_STEP_DC_FLAG3"), (String) rec.get("UCF_STEP_DC_FLAG4"), (String) rec.get("UCF_STEP_DC_FLAG5"),
					(String) rec.get("UCF_STEP_DC_VCH255_1"), (String) rec.get("UCF_STEP_DC_VCH255_2"), (String) rec.get("UCF_STEP_DC_VCH255_3"),
					(String) rec.get("UCF_STEP_DC_VCH4000_1"), (String) rec.get("UCF_STEP_DC_VCH4000_2"), (String) rec.get("SLIDE_EMBEDDED_REF_ID"),
					(String) rec.get("SLIDE_ID"), (String) rec.get("AUDIT_FLAG"), (String) rec.get("STD_DATCOL_ID"), 
					(String) rec.get("RESULT_ID"), (String) rec.get("TEMPLATE_FILE_ID"));

			retVal.add(dc);
		}

		return retVal;
	}

    /**
     * Builds one DataCollection per row, keeping the order of the iterator; no rows give an empty
     * list. Each column is cast to the type shown, so a column returned with another Java type
     * throws a ClassCastException. A column that is absent from the row becomes null.
     */
    private List getOrderDataCollections(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new DataCollection(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("REAL_STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("UPPER_LIMIT"),
                    (String)rec.get("LOWER_LIMIT"),
                    (String)rec.get("TARGET_VALUE"),
                    (String)rec.get("DAT_COL_TYPE"),
                    (String)rec.get("DAT_COL_CERT"),
                    (String)rec.get("DAT_COL_TITLE"),
                    (String)rec.get("DAT_COL_UOM"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("REF_ID"),
                    (Number)rec.get("DISPLAY_LINE_NO"),
                    (String)rec.get("ORIENTATION_FLAG"),
                    (String)rec.get("CROSS_ORDER_FLAG"),
                    (String)rec.get("OPTIONAL_FLAG"),
                    (String)rec.get("BLOCK_ID"),
                    (String)rec.get("VARIABLE_NAME"),
                    (String)rec.get("VISIBILITY"),
                    (Number)rec.get("NUM_DECIMAL_DIGITS"),
                    (String)rec.get("CALC_DC_FLAG"),
                    (String)rec.get("UCF_OPER_DC_VCH1"),
                    (String)rec.get("UCF_OPER_DC_VCH2"),
                    (String)rec.get("UCF_OPER_DC_VCH3"),
                    (String)rec.get("UCF_OPER_DC_VCH4"),
                    (String)rec.get("UCF_OPER_DC_VCH5"),
                    (String)rec.get("UCF_OPER_DC_VCH6"),
                    (String)rec.get("UCF_OPER_DC_VCH7"),
                    (String)rec.get("UCF_OPER_DC_VCH8"),
                    (String)rec.get("UCF_OPER_DC_VCH9"),
                    (String)rec.get("UCF_OPER_DC_VCH10"),
                    (String)rec.get("UCF_OPER_DC_VCH11"),
                    (String)rec.get("UCF_OPER_DC_VCH12"),
                    (String)rec.get("UCF_OPER_DC_VCH13"),
                    (String)rec.get("UCF_OPER_DC_VCH14"),
                    (String)rec.get("UCF_OPER_DC_VCH15"),
                    (Number)rec.get("UCF_OPER_DC_NUM1"),
                    (Number)rec.get("UCF_OPER_DC_NUM2"),
                    (Number)rec.get("UCF_OPER_DC_NUM3"),
                    (Number)rec.get("UCF_OPER_DC_NUM4"),
                    (Number)rec.get("UCF_OPER_DC_NUM5"),
                    (Date)rec.get("UCF_OPER_DC_DATE1"),
                    (Date)rec.get("UCF_OPER_DC_DATE2"),
                    (Date)rec.get("UCF_OPER_DC_DATE3"),
                    (Date)rec.get("UCF_OPER_DC_DATE4"),
                    (Date)rec.get("UCF_OPER_DC_DATE5"),
                    (String)rec.get("UCF_OPER_DC_FLAG1"),
                    (String)rec.get("UCF_OPER_DC_FLAG2"),
                    (String)rec.get("UCF_OPER_DC_FLAG3"),
                    (String)rec.get("UCF_OPER_DC_FLAG4"),
                    (String)rec.get("UCF_OPER_DC_FLAG5"),
                    (String)rec.get("UCF_OPER_DC_VCH255_1"),
                    (String)rec.get("UCF_OPER_DC_VCH255_2"),
                    (String)rec.get("UCF_OPER_DC_VCH255_3"),
                    (String)rec.get("UCF_OPER_DC_VCH4000_1"),
                    (String)rec.get("UCF_OPER_DC_VCH4000_2"),
                    (String)rec.get("SLIDE_EMBEDDED_REF_ID"),
                    (String)rec.get("SLIDE_ID"),
            		(String)rec.get("AUDIT_FLAG"),
            		(String)rec.get("STD_DATCOL_ID"),
            		(String)rec.get("RESULT_ID"),
            		(String)rec.get("TEMPLATE_FILE_ID")
                    ));
        }

        return retVal;
    }

    private List getDataCollections(String orderId) {
        Iterator iterator = this.planObjectDao.selectDataCollections(orderId).iterator();

        // Order data collections are converted as type 1, so ALT_ID is kept.
        return getOrderDataCollections(iterator, ORDER);
    }

    private List getDataCollections(String planId, Number planVersion, Number planRevision, Number planAlterations) {
        Iterator iterator = this.planObjectDao.selectDataCollections(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getDataCollections(iterator, PLAN);
    }

    /**
     * Converts the given data collection rows of a standard operation into data collections.
     * @param dcs data collection rows
     * @return list of data collections
     */
    private List getStdOperDataCollections(List dcs) {
    	// Standard operation rows are converted the same way as plan rows, with type 2, so ALT_ID
    	// is dropped.
    	Iterator iterator = dcs.iterator();
        return getDataCollections(iterator, PLAN);
    }

    /**
     * Builds one Formula per row, in iterator order. An empty iterator gives an empty list.
     */
    private List getFormulas(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Formula(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("REAL_STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("USE_RANGE"),
                    (Number)rec.get("EXECUTION_ORDER"),
                    (String)rec.get("FORMULA"),
                    (String)rec.get("EXTERNAL_FLAG"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null
                    ));
        }
        return retVal;
    }

    private List getFormulas(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId){
        Iterator iterator = this.planObjectDao.selectFormulas(planId, planVersion, planRevision, planAlterations, operKey, stepKey, dataCollectionId)
                .iterator();

        return getFormulas(iterator, PLAN);
    }

    private List getFormulas(String orderId, Number operKey, Number stepKey, String dataCollectionId){
        Iterator iterator = this.planObjectDao.selectFormulas(orderId, operKey, stepKey, dataCollectionId).iterator();

        return getFormulas(iterator, ORDER);
    }

    /**
     * Builds one FormulaVariable per row, in iterator order. Unlike DataCollection and Formula,
     * REAL_STEP_KEY is not read here.
     */
    private List getFormulaVariables(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new FormulaVariable(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("STEP_KEY"),
                    (Number)rec.get("STEP_UPDT_NO"),
                    (String)rec.get("DAT_COL_ID"),
                    (String)rec.get("USE_RANGE"),
                    (Number)rec.get("EXECUTION_ORDER"),
                    (String)rec.get("VARIABLE_NAME"),
                    (String)rec.get("VISIBILITY"),
                    (String)rec.get("TEST_VALUE"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("CONSTANT_FLAG"),
                    (String)rec.get("VARIABLE_DESC"),
                    (String)rec.get("VAR_VALUE"),
                    (Number)rec.get("NUM_DECIMAL_DIGITS"),
                    (String)rec.get("FORMAT")
                    ));
        }

        return retVal;
    }

    private List getFormulaVariables(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder){
        Iterator iterator = this.planObjectDao.selectFormulaVariables(planId, planVersion, planRevision, planAlterations, operKey, stepKey,
                dataCollectionId, useRange, executionOrder).iterator();

        return getFormulaVariables(iterator, PLAN);
    }

    private List getFormulaVariables(String orderId, Number operKey, Number stepKey, String dataCollectionId, String useRange, Number executionOrder){
        Iterator iterator = this.planObjectDao.selectFormulaVariables(orderId, operKey, stepKey, dataCollectionId, useRange, executionOrder)
                .iterator();

        return getFormulaVariables(iterator, ORDER);
    }

    /**
     * Builds one NodeLink per row. Predecessor and successor are given by both grid row/column and
     * node id, copied as they are without checks.
     */
    private List getNodeLinks(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new NodeLink(
                    (String)rec.get("LINK_ID"),
                    (String)rec.get("LINK_TYPE"),
                    (Number)rec.get("PRED_NODE_ROW"),
                    (Number)rec.get("PRED_NODE_COLUMN"),
                    (Number)rec.get("SUCC_NODE_ROW"),
                    (Number)rec.get("SUCC_NODE_COLUMN"),
                    (String)rec.get("PRED_NODE_ID"),
                    (String)rec.get("SUCC_NODE_ID"),
                    (String)rec.get("LINK_TITLE"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null
                    ));
        }

        return retVal;
    }

    private List getNodeLinks(String orderId){
        Iterator iterator = this.planObjectDao.selectNodeLinks(orderId).iterator();

        return getNodeLinks(iterator, ORDER);
    }

    private List getNodeLinks(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectNodeLinks(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getNodeLinks(iterator, PLAN);
    }

    /**
     * Builds one Node per row, in iterator order. Only order rows (type 1) contribute ALT_ID.
     */
    private List getNodes(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Node(
                    (String)rec.get("NODE_ID"),
                    (String)rec.get("NODE_TYPE"),
                    (String)rec.get("NODE_NO"),
                    (Number)rec.get("NODE_ROW"),
                    (Number)rec.get("NODE_COLUMN"),
                    (Number)rec.get("OPER_KEY"),
                    (String)rec.get("NODE_TITLE"),
                    (String)rec.get("NODE_DESC"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null,
                    (String)rec.get("RETURN_TO_OPER_NO"),
                    (Number)rec.get("RETURN_TO_OPER_KEY"),
                    (String)rec.get("DECISION_TYPE")
                    ));
        }

        return retVal;
    }

    private List getNodes(String orderId){
        // Order nodes come from ofdDao.selectOperationCopyPaste, while plan nodes come from
        // planObjectDao. Both row shapes must supply the columns read by getNodes.
        Iterator iterator = this.ofdDao.selectOperationCopyPaste(orderId).iterator();

        return getNodes(iterator, ORDER);
    }

    private List getNodes(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectNodes(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getNodes(iterator, PLAN);
    }

    /**
     * Find the matching operation using operKey, plan. If found, it is stored in operation[0].
     * @param plan - Current plan being expanded
     * @param operKey - Operation numeric id being searched for in the plan.
     * @param operation - Holder that receives the found operation
     * @return true if a matching operation was found
     */
    private boolean getOperation(PlanType plan, Number operKey, Operation[] operation) {
    	// Operations are scanned in list order and the first one whose key matches wins. Later
    	// operations with the same key are ignored.
    	Iterator operations = plan.getOperations().iterator();

    	// Check operations in plan for first possible matching operations (Could be multiples).
    	boolean keepGoing = true;
        while (operations.hasNext() && keepGoing) {
        	Operation op = (Operation) operations.next();
    		// equalIntegers is the match test, so operKey is matched the way that method defines
    		// it.
    		if( equalIntegers(op.getOperKey(), operKey) ) {
    			// operation[0] is written only on a match. When nothing matches, the slot keeps
    			// whatever the caller put there, so callers should rely on the boolean result.
    			operation[0] = op;
    			keepGoing = false;
    		}
        }

        // keepGoing is false only after a match, so its negation tells whether operation[0] was
        // set.
        return !keepGoing;
    }

    /**
     * Builds one Operation per row. Column casts must match the row types, or a ClassCastException
     * is thrown.
     */
    private List getOperations(Iterator iterator, int type) {
        ArrayList retVal = new ArrayList();
        Map rec;

        while (iterator.hasNext()) {
            rec = (Map) iterator.next();

            retVal.add(new Operation((Number)rec.get("OPER_KEY"), (Number)rec.get("OPER_UPDT_NO"), (String)rec.get("OPER_NO"),
                    (Number)rec.get("SCHED_MACHINE_HOURS_PER_UNIT"), (Number)rec.get("SCHED_UNITS_PER_RUN"), (Number)rec.get("SCHED_MACHINE_HOURS_SETUP"),
                    (String)rec.get("SCHED_ENG_STD_FLAG"), (Number)rec.get("OCCUR_RATE"), (String)rec.get("OSP_FLAG"),
                    (Number)rec.get("OSP_COST_PER_UNIT"), (Number)rec.get("OSP_DAYS"), (String)rec.get("AUTO_COMPLETE_FLAG"),
                    (Number)rec.get("SCHED_MOVE_HOURS"), (String)rec.get("AUTO_START_FLAG"), (String)rec.get("OPER_TYPE"),
                    (String)rec.get("OPER_OPT_FLAG"), (String)rec.get((type == ORDER) ? "TITLE" : "OPER_TITLE"), (Number)rec.get("SCHED_LABOR_HOURS_SETUP"),
                    (Number)rec.get("SCHED_DUR_HOURS_SETUP"), (Number)rec.get("SCHED_LABOR_HOURS_INSPECT"), (Number)rec.get("SCHED_DUR_HOURS_INSPECT"),
                    (Number)rec.get("SCHED_LABOR_HOURS_PER_UNIT"), (Number)rec.get("SCHED_DUR_HOURS_PER_UNIT"), (Number)rec.get("SCHED_CREW_QTY_SETUP"),
                    (Number)rec.get("SCHED_CREW_QTY"), (String)rec.get("SCHED_SETUP_TYPE"), (String)rec.get("SUPPLIER_CODE"),
                    (String)rec.get("UCF_PLAN_OPER_VCH1"), (String)rec.get("UCF_PLAN_OPER_VCH2"), (String)rec.get("UCF_PLAN_OPER_VCH3"),
                    (String)rec.get("UCF_PLAN_OPER_VCH4"), (String)rec.get("UCF_PLAN_OPER_VCH5"), (String)rec.get("UCF_PLAN_OPER_FLAG1"),
                    (String)rec.get("UCF_PLAN_OPER_FLAG2"), (Number)rec.get("UCF_PLAN_OPER_NUM1"), (Number)rec.get("UCF_PLAN_OPER_NUM2"),
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null, (String)rec.get("STDOPER_OBJECT_ID"), (String)rec.get("TEST_TYPE"),
                    (String)rec.get("PLND_MACHINE_NO"), (String)rec.get("UCF_PLAN_OPER_VCH6"), (String)rec.get("UCF_PLAN_OPER_VCH7"),
                    (String)rec.get("UCF_PLAN_OPER_VCH8"), (String)rec.get("UCF_PLAN_OPER_VCH9"), (String)rec.get("UCF_PLAN_OPER_VCH10"),
                    (String)rec.get("UCF_PLAN_OPER_VCH11"), (String)rec.get("UCF_PLAN_OPER_VCH12"), (String)rec.get("UCF_PLAN_OPER_VCH13"),
                    (String)rec.get("UCF_PLAN_OPER_VCH14"), (String)rec.get("UCF_PLAN_OPER_VCH15"), (Number)rec.get("UCF_PLAN_OPER_NUM3"),
                    (Number)rec.get("UCF_PLAN_OPER_NUM4"), (Number)rec.get("UCF_PLAN_OPER_NUM5"), (Date)rec.get("UCF_PLAN_OPER_DATE1"),
                    (Date)rec.get("UCF_PLAN_OPER_DATE2"), (Date)rec.get("UCF_PLAN_OPER_DATE3"), (Date)rec.get("UCF_PLAN_OPER_DATE4"),
                    (Date)rec.get("UCF_PLAN_OPER_DATE5"), (String)rec.get("UCF_PLAN_OPER_FLAG3"), (String)rec.get("UCF_PLAN_OPER_FLAG4"),
                    (String)rec.get("UCF_PLAN_OPER_FLAG5"), (String)rec.get("UCF_PLAN_OPER_VCH255_1"), (String)rec.get("UCF_PLAN_OPER_VCH255_2"),
                    (String)rec.get("UCF_PLAN_OPER_VCH255_3"), (String)rec.get("UCF_PLAN_OPER_VCH4000_1"), (String)rec.get("UCF_PLAN_OPER_VCH4000_2"),
                    (String)rec.get("SEQ_STEPS_FLAG"), (String)rec.get("OPER_CHANGE_LEVEL"), (String)rec.get("UNIT_PROCESSING"),
                    (Number)rec.get("UNITS_PER_CYCLE"), (String)rec.get("AUTO_CYCLE_FLAG"), (String)rec.get("PRINT_LABEL"),
                    (Number)rec.get("NUMBER_OF_LABELS"), (String)rec.get("REPORT_ID"), (String)rec.get("RECONCILE_SCRAP"),
                    (String)rec.get("ORIENTATION_FLAG"), (String)rec.get("CROSS_ORDER_FLAG"), (String)rec.get("MUST_ISSUE_PARTS_FLAG"),
                    (Number)rec.get("EXE_ORDER"), (String)rec.get("ASGND_LOCATION_ID"), (String)rec.get("ASGND_DEPARTMENT_ID"),
                    (String)rec.get("ASGND_CENTER_ID"), (Number)rec.get("STEP_KEY"), (Number)rec.get("STEP_UPDT_NO"),

                    (String)rec.get("UCF_ORDER_OPER_VCH1"), (String)rec.get("UCF_ORDER_OPER_VCH2"), (String)rec.get("UCF_ORDER_OPER_VCH3"),
                    (String)rec.get("UCF_ORDER_OPER_VCH4"), (String)rec.get("UCF_ORDER_OPER_VCH5"), (String)rec.get("UCF_ORDER_OPER_VCH6"),
                    (String)rec.get("UCF_ORDER_OPER_VCH7"), (String)rec.get("UCF_ORDER_OPER_VCH8"), (String)rec.get("UCF_ORDER_OPER_VCH9"),
                    (String)rec.get("UCF_ORDER_OPER_VCH10"), (String)rec.get("UCF_ORDER_OPER_VCH11"), (String)rec.get("UCF_ORDER_OPER_VCH12"),
                    (String)rec.get("UCF_ORDER_OPER_VCH13"), (String)rec.get("UCF_ORDER_OPER_VCH14"), (String)rec.get("UCF_ORDER_OPER_VCH15"),
                    (Number)rec.get("UCF_ORDER_OPER_NUM1"), (Number)rec.get("UCF_ORDER_OPER_NUM2"), (Number)rec.get("UCF_ORDER_OPER_NUM3"),
                    (Number)rec.get("UCF_ORDER_OPER_NUM4"), (Number)rec.get("UCF_ORDER_OPER_NUM5"), (Date)rec.get("UCF_ORDER_OPER_DATE1"),
                    (Date)rec.get("UCF_ORDER_OPER_DATE2"), (Date)rec.get("UCF_ORDER_OPER_DATE3"), (Date)rec.get("UCF_ORDER_OPER_DATE4"),
                    (Date)rec.get("UCF_ORDER_OPER_DATE5"), (String)rec.get("UCF_ORDER_OPER_FLAG1"), (String)rec.get("UCF_ORDER_OPER_FLAG2"),
                    (String)rec.get("UCF_ORDER_OPER_FLAG3"), (String)rec.get("UCF_ORDER_OPER_FLAG4"), (String)rec.get("UCF_ORDER_OPER_FLAG5"),
                    (String)rec.get("UCF_ORDER_OPER_VCH255_1"), (String)rec.get("UCF_ORDER_OPER_VCH255_2"), (String)rec.get("UCF_ORDER_OPER_VCH255_3"),
                    (String)rec.get("UCF_ORDER_OPER_VCH4000_1"), (String)rec.get("UCF_ORDER_OPER_VCH4000_2")
                    ));
        }

        return retVal;
    }

    private List getOperations(String orderId){
        // NumberUtils.INTEGER_MINUS_ONE is passed as the second selector for order operations.
        Iterator iterator = this.planObjectDao.selectOperations(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();

        return getOperations(iterator, ORDER);
    }

    private List getOperations(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectOperations(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getOperations(iterator, PLAN);
    }

    /**
     * Builds one OperationText per row. TEXT is passed through unchanged, and null stays null.
     */
    private List getOperationTexts(Iterator iterator, int type){
        ArrayList retVal = new ArrayList();
        Map rec;

        while(iterator.hasNext()) {
            rec = (Map) iterator.next();
            // TEXT is read into a local before the constructor call and passed as the fourth
            // argument.
            String operationText = (String)rec.get("TEXT");

            retVal.add(new OperationText(
                    (Number)rec.get("OPER_KEY"),
                    (Number)rec.get("OPER_UPDT_NO"),
                    (String)rec.get("TEXT_TYPE"),
                    operationText,
                    (type == ORDER) ? (String)rec.get("ALT_ID") : null
                    ));
        }

        return retVal;
    }

    private List getOperationTexts(String orderId){
        // Order operation texts are selected with the same INTEGER_MINUS_ONE argument as the order
        // operations.
        Iterator iterator = this.planObjectDao.selectOperationTexts(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();

        return getOperationTexts(iterator, ORDER);
    }

    private List getOperationTexts(String planId, Number planVersion, Number planRevision, Number planAlterations){
        Iterator iterator = this.planObjectDao.selectOperationTexts(planId, planVersion, planRevision, planAlterations)
                .iterator();

        return getOperationTexts(iterator, PLAN);
    }

    /**
     * Finds the index to insert the new Objects. Remove all previous objects. Insert new Objects
     * @param originalList rows to update in place
     * @param stdOperObjectList objects inserted where the first matching row was
     * @param operKey operation whose rows are replaced
     * @return the updated original list
     */
    private List removeObject(List originalList, List stdOperObjectList, Number operKey){
    	Iterator originalIterator = originalList.iterator();
    	// The size is read once before the loop. The loop uses this count and reads rows through
    	// the iterator, so the list must not change until the loop ends.
    	int originalListSize = originalList.size();

    	// Find the insertion point
    	int startingIndex = 0;
    	boolean startingIndexFound = false;

    	int i = 0;
    	List removeOperationText = new ArrayList();
    	while( i < originalListSize ){
    		Map row = (Map) originalIterator.next();
    		Number orderOperKey = (Number) row.get("OPER_KEY");

    		// Keys are compared by intValue(), so an OPER_KEY of 10 and an operKey of 10.0 match,
    		// and any fraction is dropped before comparing. A row with no OPER_KEY throws a
    		// NullPointerException here.
    		if( orderOperKey.intValue() == operKey.intValue() ){
    			if( !startingIndexFound ){
    				// Only the first matching row sets the insertion point. The rows before it are
    				// never removed, so this index still points to the same place after removeAll.
    				// For example, with OPER_KEYs [5, 7, 7, 9] and operKey 7, the index is 1. The
    				// list becomes [5, 9], then the new objects go in at 1: [5, new..., 9].
    				startingIndex = i;
    			}
    			startingIndexFound = true;
    			removeOperationText.add(originalList.get(i));
    		}
    		i++;
    	}

    	// removeAll drops every element equal to a collected row. A row of another operation that
    	// is equal to a collected row is removed as well.
    	originalList.removeAll(removeOperationText);
    	// If no row matched, startingIndex stays 0, so the new objects are put at the front of the
    	// list. The list passed in is changed in place and also returned.
    	originalList.addAll(startingIndex, stdOperObjectList);

    	return originalList;
    }

	/**
	 * Turns each DAO row map into a Part, keeping the row order of the query result. An empty
	 * iterator gives an empty list, never null. Type 1 reads the planned columns PLND_ITEM_ID and
	 * PLND_ITEM_QTY and keeps ALT_ID. Any other type reads ITEM_ID and ITEM_QTY and passes a null
	 * alt id. A missing key becomes a null argument, but a column of another Java type fails the
	 * cast with ClassCastException.
	 */
	private List getParts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			// The argument order must match the Part constructor position by position. Inserting
			// or moving a column here shifts every later field.
			retVal.
				add(
					new Part(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("PART_DAT_COL_ID"),
						(String)rec.get(type == ORDER ? "PLND_ITEM_ID" : "ITEM_ID"),
						(String)rec.get("REF_DES"),
						(Number)rec.get(type == ORDER ? "PLND_ITEM_QTY" : "ITEM_QTY"),
						(String)rec.get("SERIAL_FLAG"),
						(String)rec.get("SPOOL_FLAG"),
						(String)rec.get("LOT_FLAG"),
						(String)rec.get("EXP_FLAG"),
						(Number)rec.get("REF_DES_PREF_RANK"),
						(String)rec.get("FIND_NO"),
						(String)rec.get("PART_ACTION"),
						(String)rec.get("ITEM_NOTES"),
						(String)rec.get("OPT_DC1_FLAG"),
						(String)rec.get("OPT_DC2_FLAG"),
						(String)rec.get("OPT_DC3_FLAG"),
						(String)rec.get("OPT_DC4_FLAG"),
						(String)rec.get("UOM"),
						(String)rec.get("UCF_PLAN_ITEM_VCH1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH2"),
						(String)rec.get("UCF_PLAN_ITEM_VCH3"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4"),
						(String)rec.get("UCF_PLAN_ITEM_VCH5"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG1"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG2"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM1"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM2"),
						type == ORDER ? (String)rec.get("ALT_ID") : null,
						(String)rec.get("OVER_CONSUMPTION_FLAG"),
                        (String)rec.get("ORIENTATION_FLAG"),
                        (String)rec.get("CROSS_ORDER_FLAG"),
						(String)rec.get("ITEM_CATEGORY"),
						(String)rec.get("STORE_LOC"),
						(String)rec.get("UNLOADING_POINT"),
						(String)rec.get("OPTIONAL_FLAG"),
						(String)rec.get("UCF_PLAN_ITEM_VCH6"),
						(String)rec.get("UCF_PLAN_ITEM_VCH7"),
						(String)rec.get("UCF_PLAN_ITEM_VCH8"),
						(String)rec.get("UCF_PLAN_ITEM_VCH9"),
						(String)rec.get("UCF_PLAN_ITEM_VCH10"),
						(String)rec.get("UCF_PLAN_ITEM_VCH11"),
						(String)rec.get("UCF_PLAN_ITEM_VCH12"),
						(String)rec.get("UCF_PLAN_ITEM_VCH13"),
						(String)rec.get("UCF_PLAN_ITEM_VCH14"),
						(String)rec.get("UCF_PLAN_ITEM_VCH15"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM3"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM4"),
						(Number)rec.get("UCF_PLAN_ITEM_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_ITEM_DATE5"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG3"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG4"),
						(String)rec.get("UCF_PLAN_ITEM_FLAG5"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_2"),
						(String)rec.get("UCF_PLAN_ITEM_VCH255_3"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4000_1"),
						(String)rec.get("UCF_PLAN_ITEM_VCH4000_2"),
						(String)rec.get("REF_ID"),
						(String)rec.get("BLOCK_ID"),
						(String)rec.get("SUSPECT_FLAG"),
						(String)rec.get("SLIDE_EMBEDDED_REF_ID"),
						(String)rec.get("SLIDE_ID"),
						(String)rec.get("REMOVE_ACTION"),
						(String)rec.get("UTILIZATION_RULE"),
						(String)rec.get("TRACKABLE_FLAG"),
						(String)rec.get("UID_ENTRY_NAME"),
						(String)rec.get("UID_ITEM_FLAG"),
						(String)rec.get("UNIT_TYPE"),
						(String)rec.get("EFF_FROM"),
						(String)rec.get("EFF_THRU"),
						(java.util.Date)rec.get("EFF_FROM_DATE"),
						(java.util.Date)rec.get("EFF_THRU_DATE"),
						(String)rec.get("PART_NO"),
						(String)rec.get("PART_CHG"),
                        (String)rec.get("SECURITY_GROUP"),
						(Number)rec.get("DISPLAY_LINE_NO"),
						(String)rec.get("BOM_LINE_NO"),
						(String)rec.get("PHANTOM_KIT_PART_NO"),
						(String)rec.get("BOM_COMP_ID"),
						(String)rec.get("REPLACEMENT_PART_NO"),
						(String)rec.get("REPLACEMENT_PART_CHG")
					)
				);
		}
		return retVal;
	}

	/**
	 * Order-keyed lookup, so it uses type 1 (planned item columns plus ALT_ID).
	 */
	private List getParts(String orderId) {
		Iterator iterator = planObjectDao.selectParts(orderId).iterator();
		return getParts(iterator, ORDER);
	}

	/**
	 * Plan-keyed lookup by id, version, revision and alterations, so it uses type 2 (item columns,
	 * no alt id).
	 */
	private List getParts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectParts(planId, planVersion, planRevision, planAlterations).iterator();
		return getParts(iterator, PLAN);
	}

	/**
	 * Builds one PlanText per row. ALT_ID is read only for type 1; otherwise the alt id is null.
	 */
	private List getPlanTexts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new PlanText(
						(String)rec.get("TEXT_TYPE"),
						(String)rec.get("TEXT"),
						type == ORDER ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}

	/**
	 * Type 1 because the rows come from the order-keyed query.
	 */
	private List getPlanTexts(String orderId) {
		Iterator iterator = planObjectDao.selectPlanTexts(orderId).iterator();
		return getPlanTexts(iterator, ORDER);
	}

	/**
	 * Type 2 because the rows come from the plan-keyed query.
	 */
	private List getPlanTexts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectplanTexts(planId, planVersion, planRevision, planAlterations).iterator();
		return getPlanTexts(iterator, PLAN);
	}

	/**
	 * Builds one ProcessType per row in query order. ALT_ID is kept only for type 1.
	 */
	private List getProcessTypes(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new ProcessType(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("PROCESS_TYPE"),
						(Number)rec.get("OCCUR_COUNT"),
						(Number)rec.get("OPER_PROC_DNF"),
						type == ORDER ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}

	private List getProcessTypes(String orderId) {
		Iterator iterator = planObjectDao.selectProcessTypes(orderId).iterator();
		return getProcessTypes(iterator, ORDER);
	}

	private List getProcessTypes(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectProcessTypes(planId, planVersion, planRevision, planAlterations).iterator();
		return getProcessTypes(iterator, PLAN);
	}

	/**
	 * Builds one Skill per row. Unlike parts and steps, it reads OPER_UPDT_NO rather than
	 * STEP_UPDT_NO. ALT_ID is kept only for type 1.
	 */
	private List getSkills(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Skill(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("OPER_UPDT_NO"),
						(String)rec.get("SKILL_CATEGORY"),
						(Number)rec.get("CREW_QTY"),
						(Number)rec.get("LABOR_HOURS"),
						type == ORDER ? (String)rec.get("ALT_ID") : null,
						(String)rec.get("MAIN_SKILL_FLAG")
					)
				);
		}
		return retVal;
	}

	/**
	 * Builds one Precedence per row from the target and precedent columns. ALT_ID is kept only for
	 * type 1.
	 */
	private List getPrecedence(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Precedence(
						(Number)rec.get("TARGET_OPER_KEY"),
						(Number)rec.get("TARGET_OPER_UPDT_NO"),
						(String)rec.get("OPER_ACTION"),
						(String)rec.get("PRECEDENT_PLAN_ID"),
						(Number)rec.get("PRECEDENT_PLAN_VERSION"),
						(Number)rec.get("PRECEDENT_OPER_KEY"),
						(String)rec.get("CONDITION"),
						type == ORDER ? (String)rec.get("ALT_ID") : null
					)
				);
		}
		return retVal;
	}

	private List getSkills(String orderId) {
		Iterator iterator = planObjectDao.selectSkills(orderId).iterator();
		return getSkills(iterator, ORDER);
	}

	private List getPrecedence(String orderId) {
		Iterator iterator = planObjectDao.selectPrecedence(orderId).iterator();
		return getPrecedence(iterator, ORDER);
	}

	private List getSkills(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectSkills(planId, planVersion, planRevision, planAlterations).iterator();
		return getSkills(iterator, PLAN);
	}

	private List getPrecedence(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectPrecedence(planId, planVersion, planRevision, planAlterations).iterator();
		return getPrecedence(iterator, PLAN);
	}

	/**
	 * Looks up the first step of the plan whose step key matches and writes it into step[0], which
	 * serves as an out-parameter. It returns true only when a match was stored. On no match,
	 * step[0] is left as the caller passed it, so callers must check the result before reading it.
	 * The array must have at least one slot.
	 */
	private boolean getStep(PlanType plan, Number stepKey, Step[] step) {
		Iterator steps = plan.getSteps().iterator();
		boolean keepGoing = true;
		// Stops at the first match, so a later step with a duplicate key is never returned.
		while (steps.hasNext() && keepGoing) {
			Step op = (Step)steps.next();
			if (equalIntegers(op.getStepKey(), stepKey)) {
				step[0] = op;
				keepGoing = false;
			}
		}
		return !keepGoing;
	}

	/**
	 * Order-keyed steps carry TITLE, OPER_STATUS and ALT_ID, and they read the UCF_PLAN_OPER_*
	 * columns.
	 */
	private List getSteps(String orderId) {
		ArrayList retVal = new ArrayList();
		// Passes Integer -1 as the second argument; order-keyed step texts use the same value.
		Iterator iterator = planObjectDao.selectSteps(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Step(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("STEP_NO"),
						(String)rec.get("TITLE"),
						(String)rec.get("OPER_STATUS"),
						(String)rec.get("UCF_PLAN_OPER_VCH1"),
						(String)rec.get("UCF_PLAN_OPER_VCH2"),
						(String)rec.get("UCF_PLAN_OPER_VCH3"),
						(String)rec.get("UCF_PLAN_OPER_VCH4"),
						(String)rec.get("UCF_PLAN_OPER_VCH5"),
						(String)rec.get("UCF_PLAN_OPER_FLAG1"),
						(String)rec.get("UCF_PLAN_OPER_FLAG2"),
						(Number)rec.get("UCF_PLAN_OPER_NUM1"),
						(Number)rec.get("UCF_PLAN_OPER_NUM2"),
						(String)rec.get("ALT_ID"),
						(String)rec.get("UCF_PLAN_OPER_VCH6"),
						(String)rec.get("UCF_PLAN_OPER_VCH7"),
						(String)rec.get("UCF_PLAN_OPER_VCH8"),
						(String)rec.get("UCF_PLAN_OPER_VCH9"),
						(String)rec.get("UCF_PLAN_OPER_VCH10"),
						(String)rec.get("UCF_PLAN_OPER_VCH11"),
						(String)rec.get("UCF_PLAN_OPER_VCH12"),
						(String)rec.get("UCF_PLAN_OPER_VCH13"),
						(String)rec.get("UCF_PLAN_OPER_VCH14"),
						(String)rec.get("UCF_PLAN_OPER_VCH15"),
						(Number)rec.get("UCF_PLAN_OPER_NUM3"),
						(Number)rec.get("UCF_PLAN_OPER_NUM4"),
						(Number)rec.get("UCF_PLAN_OPER_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_OPER_DATE5"),
						(String)rec.get("UCF_PLAN_OPER_FLAG3"),
						(String)rec.get("UCF_PLAN_OPER_FLAG4"),
						(String)rec.get("UCF_PLAN_OPER_FLAG5"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_1"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_2"),
						(String)rec.get("UCF_PLAN_OPER_VCH255_3"),
						(String)rec.get("UCF_PLAN_OPER_VCH4000_1"),
						(String)rec.get("UCF_PLAN_OPER_VCH4000_2"),
						(Number)rec.get("EXE_ORDER"),
						(String)rec.get("HIDE_STEP_WITHOUT_PART_FLAG")
					)
				);
		}
		return retVal;
	}

	/**
	 * Plan-keyed steps read STEP_TITLE and the UCF_PLAN_STEP_* columns. Status and alt id are
	 * passed as null, so Step receives the same argument layout as the order-keyed version.
	 */
	private List getSteps(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		ArrayList retVal = new ArrayList();
		Iterator iterator = planObjectDao.selectSteps(planId, planVersion, planRevision, planAlterations, "...").iterator();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			retVal.
				add(
					new Step(
						(Number)rec.get("OPER_KEY"),
						(Number)rec.get("STEP_KEY"),
						(Number)rec.get("STEP_UPDT_NO"),
						(String)rec.get("STEP_NO"),
						(String)rec.get("STEP_TITLE"),
						null,
						(String)rec.get("UCF_PLAN_STEP_VCH1"),
						(String)rec.get("UCF_PLAN_STEP_VCH2"),
						(String)rec.get("UCF_PLAN_STEP_VCH3"),
						(String)rec.get("UCF_PLAN_STEP_VCH4"),
						(String)rec.get("UCF_PLAN_STEP_VCH5"),
						(String)rec.get("UCF_PLAN_STEP_FLAG1"),
						(String)rec.get("UCF_PLAN_STEP_FLAG2"),
						(Number)rec.get("UCF_PLAN_STEP_NUM1"),
						(Number)rec.get("UCF_PLAN_STEP_NUM2"),
						null,
						(String)rec.get("UCF_PLAN_STEP_VCH6"),
						(String)rec.get("UCF_PLAN_STEP_VCH7"),
						(String)rec.get("UCF_PLAN_STEP_VCH8"),
						(String)rec.get("UCF_PLAN_STEP_VCH9"),
						(String)rec.get("UCF_PLAN_STEP_VCH10"),
						(String)rec.get("UCF_PLAN_STEP_VCH11"),
						(String)rec.get("UCF_PLAN_STEP_VCH12"),
						(String)rec.get("UCF_PLAN_STEP_VCH13"),
						(String)rec.get("UCF_PLAN_STEP_VCH14"),
						(String)rec.get("UCF_PLAN_STEP_VCH15"),
						(Number)rec.get("UCF_PLAN_STEP_NUM3"),
						(Number)rec.get("UCF_PLAN_STEP_NUM4"),
						(Number)rec.get("UCF_PLAN_STEP_NUM5"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE1"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE2"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE3"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE4"),
						(java.util.Date)rec.get("UCF_PLAN_STEP_DATE5"),
						(String)rec.get("UCF_PLAN_STEP_FLAG3"),
						(String)rec.get("UCF_PLAN_STEP_FLAG4"),
						(String)rec.get("UCF_PLAN_STEP_FLAG5"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_1"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_2"),
						(String)rec.get("UCF_PLAN_STEP_VCH255_3"),
						(String)rec.get("UCF_PLAN_STEP_VCH4000_1"),
						(String)rec.get("UCF_PLAN_STEP_VCH4000_2"),
						(Number)rec.get("EXE_ORDER"),
						(String)rec.get("HIDE_STEP_WITHOUT_PART_FLAG")
					)
				);
		}
		return retVal;
	}

	/**
	 * Builds one StepText per row, keyed by operation, step and step update number. ALT_ID is kept
	 * only for type 1.
	 */
	private List getStepTexts(Iterator iterator, int type) {
		ArrayList retVal = new ArrayList();
		while (iterator.hasNext()) {
			Map rec = (Map) iterator.next();
			String stepText = (String)rec.get("TEXT");
			retVal.add(
				new StepText(
					(Number)rec.get("OPER_KEY"),
					(Number)rec.get("STEP_KEY"),
					(Number)rec.get("STEP_UPDT_NO"),
					(String)rec.get("TEXT_TYPE"),
					stepText,
					type == ORDER ? (String)rec.get("ALT_ID") : null
				)
			);
		}
		return retVal;
	}

	/**
	 * Type 1 with the same -1 argument that getSteps(orderId) uses, so texts and steps come from
	 * matching order queries.
	 */
	private List getStepTexts(String orderId) {
		Iterator iterator = planObjectDao.selectStepTexts(orderId, NumberUtils.INTEGER_MINUS_ONE).iterator();
		return getStepTexts(iterator, ORDER);
	}

	/**
	 * Type 2, so every StepText built here has a null alt id.
	 */
	private List getStepTexts(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		Iterator iterator = planObjectDao.selectStepTexts(planId, planVersion, planRevision, planAlterations).iterator();
		return getStepTexts(iterator, PLAN);
	}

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
					type == ORDER ? (String)rec.get( "ALT_ID" ) : null,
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
					(String)rec.get( "SUBJECT_STATUS" ), type == ORDER ? (String)rec.get( "ALT_ID" ) : null ) );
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
				type == ORDER ? (String)rec.get( "ALT_ID" ) : null ) );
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

	/**
	 * Formats any type of object to be part of an SQL statement. If the object is null then 
	 * 'NULL' is returned.  If the object is a Date, then the date is converted to a varchar, and then built into an 
	 * SFDB_VARCHAR_TO_DATE function, and returned with the appropriate schema prefix.  If the object is a String then
	 * any single quotes in the string are doubled up to escape them, and the result string is surrounded by single quotes.
	 * 
	 * For everything else, the object is surrounded by single quotes and returned.
	 * @param obj the value to format
	 * @return the SQL literal for the value
	 */
	protected String wrapObject(Object obj) {
		if (obj == null) {
			return "NULL";
		}
		if (obj instanceof Date) {
			SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
			try {
				return planObjectDao.getSchemaPrefix() + "SFDB_VARCHAR_TO_DATE('" + formatter.format(obj) + "','"
						+ "mm/dd/yyyy HH24:mi:ss" + "')";
			}
			catch (Exception e) {
				logger.debug(e.getMessage(),e);
				return "NULL"; 
			}			
		}
		if (obj instanceof String) {
			String objToReturn = obj.toString();
			objToReturn = StringUtils.replace(obj.toString(), "'", "''");	     
			return "'" + objToReturn + "'";
		}
		else { 
			return "'" + obj.toString() + "'";
		}
	}

	/**
	 * Doubles up any single quotes in the value's text so that it can be placed between single
	 * quotes in an SQL statement. A null value is returned as null.
	 * @param value the value to format
	 * @return the value's text with single quotes doubled, or null
	 */
	private String escapeQuotes(Object value) {
		return value == null ? null : StringUtils.replace(value.toString(), "'", "''");
	}

	/**
	 * This method inserts a datacollection into a plan.
	 */
	@Override
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, 
			Number position, List changeList) {
		
		insertDataCollection(dest, src, srcDataCollection, position, changeList, false);
	}

	/**
	 * Inserts a datacollection into a plan; when suppSql is set no SQL change is recorded.
	 */
	@Override
	public void insertDataCollection(PlanType dest, PlanType src, DataCollection srcDataCollection, 
			Number position, List changeList, boolean suppSql) {		
		
		Operation operation[] = new Operation[1];
		DataCollection dataCollection[] = new DataCollection[1];
		Step step[] = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// create the pc to record the SQL action ( if SUPPRESS flag is not set)
		if (!suppSql) {
			pc.setClassP("DATCOL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcDataCollection.getAltId());
			pc.setOperKey(srcDataCollection.getOperKey());
			pc.setStepKey(srcDataCollection.getStepKey());
			pc.setKey1(srcDataCollection.getDatColId());
		}

		// insert datacollection into dest plan, determine position based on oper key and step key and datColId.
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] dataCollections = dest.getDataCollections().toArray();
		for (int i = insertIdx; i < dataCollections.length && keepGoing; i++) {
			DataCollection dc = (DataCollection) dataCollections[i];
			// first watch for end condition, dc doesn't have operKey, it must be on the bottom!
			keepGoing = dc.getOperKey() != null;
			if (keepGoing) {
				boolean operKeyNotLess = validator.isGreaterOrEqualInteger(srcDataCollection.getOperKey(),
						dc.getOperKey());				
				if (operKeyNotLess) {
					boolean operKeyGreater = validator.isGreaterInteger(srcDataCollection.getOperKey(), dc
							.getOperKey());
					boolean stepKeyGreater = validator.isGreaterInteger(srcDataCollection.getStepKey(), dc
							.getStepKey());
					boolean stepKeyNotLess = validator.isGreaterOrEqualInteger(srcDataCollection.getStepKey(),
							dc.getStepKey());
					boolean datColIdGreater = srcDataCollection.getDatColId().compareTo(
							dc.getDatColId()) > 0;
					if (operKeyGreater
							|| (operKeyNotLess && stepKeyGreater)
							|| (operKeyNotLess && stepKeyNotLess && datColIdGreater)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getDataCollections().size()) {
			dest.getDataCollections().add(srcDataCollection);
		}
		else {
			dest.getDataCollections().add(insertIdx, srcDataCollection);
		}
		// build insert statement
		if (!suppSql) {
			String insertSql = "INSERT INTO SFWID_OPER_DAT_COL "
					+ "(ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,"
					+ "REF_ID,"
					+ "DISPLAY_LINE_NO,"
					+ "CROSS_ORDER_FLAG,"
					+ "ORIENTATION_FLAG,"
					+ "OPTIONAL_FLAG,"
					+ "DAT_COL_ID,"
					+ "BLOCK_ID,"
					+ "STD_DATCOL_ID,"
					+ "DAT_COL_CERT,DAT_COL_TITLE,DAT_COL_UOM,"
					+ "UPPER_LIMIT, LOWER_LIMIT,TARGET_VALUE,VARIABLE_NAME,VISIBILITY,"
					+ "NUM_DECIMAL_DIGITS,CALC_DC_FLAG,"
					+ "ALT_ID,"
					+ "UCF_OPER_DC_VCH1, UCF_OPER_DC_VCH2, UCF_OPER_DC_VCH3, UCF_OPER_DC_VCH4, UCF_OPER_DC_VCH5, "
					+ "UCF_OPER_DC_VCH6,UCF_OPER_DC_VCH7, UCF_OPER_DC_VCH8, UCF_OPER_DC_VCH9, UCF_OPER_DC_VCH10, "
					+ "UCF_OPER_DC_VCH11, UCF_OPER_DC_VCH12,UCF_OPER_DC_VCH13, UCF_OPER_DC_VCH14, UCF_OPER_DC_VCH15, "
					+ "UCF_OPER_DC_NUM1, UCF_OPER_DC_NUM2, UCF_OPER_DC_NUM3,UCF_OPER_DC_NUM4, UCF_OPER_DC_NUM5, "
					+ "UCF_OPER_DC_DATE1, UCF_OPER_DC_DATE2, UCF_OPER_DC_DATE3, UCF_OPER_DC_DATE4,UCF_OPER_DC_DATE5, "
					+ "UCF_OPER_DC_FLAG1, UCF_OPER_DC_FLAG2, UCF_OPER_DC_FLAG3, UCF_OPER_DC_FLAG4, UCF_OPER_DC_FLAG5,"
					+ "UCF_OPER_DC_VCH255_1, UCF_OPER_DC_VCH255_2, UCF_OPER_DC_VCH255_3, "
					+ "UCF_OPER_DC_VCH4000_1, UCF_OPER_DC_VCH4000_2,"
					+ "SLIDE_ID,UPDT_USERID, SLIDE_EMBEDDED_REF_ID, AUDIT_FLAG, RESULT_ID, TEMPLATE_FILE_ID ) "
					+ "SELECT ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,"
					+ "'"
					+ escapeQuotes(srcDataCollection.getRefId())
					+ "'"
					+ "," 
					+ wrapObject(srcDataCollection.getDisplayLineNo())
					+ "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getCrossOrderFlag(), "N"))
					+ "'" + "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getOrientationFlag(), "U"))
					+ "'" + "," + "'"
					+ escapeQuotes(StringUtils.defaultIfEmpty(srcDataCollection.getOptionalFlag(), "N"))
					+ "'" + "," + "'"
					+ escapeQuotes(srcDataCollection.getDatColId())
					+ "'" + ","
					+ wrapObject(srcDataCollection.getBlockId())
					+ "," 
					+ "'" 
					+ escapeQuotes(wrapUtils.wrapValue(srcDataCollection.getStdDatColId(),"N"))
					+ "'" 
					+ ","; 
			// DatColCert			
			if (srcDataCollection.getDatColCert() == null)
				insertSql += null;
			else
				insertSql += wrapObject(srcDataCollection.getDatColCert());
			insertSql += "," 
					+ wrapObject(srcDataCollection.getDatColTitle())
					+ "," ;
			//UOM
			if (srcDataCollection.getDatColUom() == null)
				insertSql += null;
			else
				insertSql += wrapObject(srcDataCollection.getDatColUom());
			insertSql += "," 
				+ wrapObject(srcDataCollection.getUpperLimit())
				+ "," 
				+ wrapObject(srcDataCollection.getLowerLimit()) 
				+ ",";
			//target value
			if (srcDataCollection.getTargetValue() == null)
				insertSql += null;
			else
				insertSql += "'" + escapeQuotes(srcDataCollection.getTargetValue()) + "'";
			String var = srcDataCollection.getVariableName();
			var = (var == null)? "NULL" : "'"+escapeQuotes(var)+"'";
			
			String vis = srcDataCollection.getVisibility();
			vis = (vis == null)? "NULL" : "'"+escapeQuotes(vis)+"'";
			
			insertSql += "," 
					+ var+ "," 
					+ vis+ "," 
					+ srcDataCollection.getNumDecimalDigit()
					+ "," + "'"
					+ escapeQuotes(wrapUtils.wrapValue(srcDataCollection.getCalcDCFlag(),"N"))
					+ "'";
			insertSql += ",? ";		
			insertSql += "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch1())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch2())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch3())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch4())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch5())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch6())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch7())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch8())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch9())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch10())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch11())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch12())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch13())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch14())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch15())
					+ "," 
					+ srcDataCollection.getUcfStepDcNum1()
					+ ","
					+ srcDataCollection.getUcfStepDcNum2()
					+ "," 
					+ srcDataCollection.getUcfStepDcNum3()
					+ "," 
					+ srcDataCollection.getUcfStepDcNum4() 
					+ "," 
					+ srcDataCollection.getUcfStepDcNum5()
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate1())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcDate2())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate3())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcDate4())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcDate5())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag1())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcFlag2())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag3())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcFlag4())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcFlag5())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch2551())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch2552())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch2553())
					+ "," 
					+ wrapObject(srcDataCollection.getUcfStepDcVch40001())
					+ ","
					+ wrapObject(srcDataCollection.getUcfStepDcVch40002())
					+ "," 
					+ wrapObject(srcDataCollection.getSlideId()) 
					+ ","
					+ wrapObject(ContextUtil.getUsername())
					+ "," 
					+ wrapObject(srcDataCollection.getSlideEmbeddedRefId()) 
					+ "," 
					+ wrapObject(srcDataCollection.getAuditFlag()) 
					+ ","
					+ wrapObject(srcDataCollection.getResultId())
					+ "," 
					+ wrapObject(srcDataCollection.getTemplateFileId());
	
			insertSql += " FROM SFWID_OPER_DESC " + " WHERE ORDER_ID = '" + escapeQuotes(dest.getOrderId())
					+ "'" + " AND OPER_KEY = " + srcDataCollection.getOperKey()
					+ " AND STEP_KEY = " + srcDataCollection.getStepKey();
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList,
					Collections.EMPTY_LIST);
			changeList.add(pc);
			List formulas = srcDataCollection.getFormulas();
			for (int i = 0; i < formulas.size(); i++) {
				Formula srcFormula = (Formula) formulas.get(i);
				morphFormula.insertFormula(dest.getOrderId(),srcFormula,changeList);
			}
		}
	}

	/**
	 * This method inserts a node into a plan.
	 */
	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList) {
		insertNode(dest, src, srcNode, position, changeList, false);
	}

	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList,
			boolean suppSql) {
		insertNode(dest, src, srcNode, position, changeList, suppSql, null);
	}

	@Override
	public void insertNode(PlanType dest, PlanType src, Node srcNode, Number position, List changeList,
			boolean suppSql, String calledFrom) {
		
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// create the pc to record the SQL action ( if suppress flag not set)
		if (!suppSql) {
			pc.setClassP("NODE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcNode.getAltId());
			pc.setOperKey(srcNode.getOperKey());
			pc.setKey1(srcNode.getNodeId());
			pc.setKey2(srcNode.getNodeNo());
			pc.setKey3(srcNode.getNodeType());
			pc.setDisplayField(srcNode.getNodeId());
		}
		
		// insert node into dest plan, determine position based on oper key 
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] nodes = dest.getNodes().toArray();
		for (int i = insertIdx; i < nodes.length && keepGoing; i++) {
			Node n = (Node) nodes[i];
			// first watch for end condition, n doesn't have operKey, it must be on the bottom!
			keepGoing = n.getOperKey() != null;
			if (keepGoing) {
				if (validator.isGreaterInteger(srcNode.getOperKey(), n.getOperKey())) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getNodes().size()) {
			dest.getNodes().add(srcNode);
		}
		else {
			dest.getNodes().add(insertIdx, srcNode);
		}
		String status ="";
		String nodeAlt = "";
		if (!suppSql) {
			if (StringUtils.upperCase(srcNode.getNodeType()).startsWith(
					StringUtils.upperCase("Operation")))
			{                                           
				if(SoluminaUtils.stringEquals(calledFrom, "TASK GROUP OPERATION")){
				  status = "EXCLUDE";
				}else{			
				  status = "PENDING";
				}
			}
			if (!StringUtils.contains(srcNode.getNodeType(), "_ALT")){
				nodeAlt = "_ALT";	
			}
			String insertSql = "INSERT INTO SFWID_ORDER_NODE "
					+ "(ORDER_ID,NODE_ID,NODE_TYPE,NODE_NO,OPER_KEY,STEP_KEY,NODE_COLUMN,"
					+ "NODE_ROW,NODE_TITLE,NODE_DESC,RETURN_TO_OPER_NO,RETURN_TO_OPER_KEY,"
					+ "DECISION_TYPE,STATUS,ALT_ID,ALTER_FLAG) " + "SELECT '"
					+ escapeQuotes(dest.getOrderId()) + "'" + "," + "'" + escapeQuotes(srcNode.getNodeId()) + "'" + "," + "'"
					+ escapeQuotes(srcNode.getNodeType()) + nodeAlt + "'" + ","
					+ wrapObject(srcNode.getNodeNo())
					+ "," + srcNode.getOperKey() + ","
					+ "-1" + "," + srcNode.getNodeColumn() + ","
					+ srcNode.getNodeRow() + "," + wrapObject(srcNode.getNodeTitle()) + ","
					+ wrapObject(srcNode.getNodeDesc()) + ","
					+ wrapObject(srcNode.getReturnToOperNo()) + ","
					+ srcNode.getReturnToOperKey() + ","
					+ wrapObject(srcNode.getDecisionType()) + "," + "'" + status + "'" + ",? "
					+ "," + "'" + "Y" + "'" + " "
					+ planObjectDao.getDualTable() + " ";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList,
					Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}

	/**
	 * This method inserts a nodeLink into a plan.
	 */
	@Override
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position,
			List changeList) {
		insertNodeLink(dest, src, srcNodeLink, position, changeList, false);
	}

	@Override
	public void insertNodeLink(PlanType dest, PlanType src, NodeLink srcNodeLink, Number position,
			List changeList, boolean suppSql) {
		
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		
		// create the pc to record the SQL action ( if suppress flag not set)
		if (!suppSql) {
			pc.setClassP("NODELINK");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcNodeLink.getAltId());
			pc.setKey1(srcNodeLink.getLinkId());
			pc.setDisplayField(srcNodeLink.getLinkId());
		}
		
		// insert nodeLink into dest plan, determine position based on NodeLinkId 
		boolean keepGoing = true;
		int insertIdx = position.intValue();
		Object[] nodeLinks = dest.getNodeLinks().toArray();
		for (int i = insertIdx; i < nodeLinks.length && keepGoing; i++) {
			NodeLink nl = (NodeLink) nodeLinks[i];
			// first watch for end condition, nl doesn't have linkId, it must be on the bottom!
			keepGoing = nl.getLinkId() != null;
			if (keepGoing) {
				if (srcNodeLink.getLinkId().compareTo(nl.getLinkId()) > 0) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}
		}
		// all set, locate position in destination plan, and place it appropriately.
		if (insertIdx >= dest.getNodeLinks().size()) {
			dest.getNodeLinks().add(srcNodeLink);
		}
		else {
			dest.getNodeLinks().add(insertIdx, srcNodeLink);
		}

		// build insert statement
		String predecessorNodeId = srcNodeLink.getPredNodeId();

		// For MRO orders, a missing predecessor is taken from the order's SFOR01 node.
		if (SoluminaUtils.stringEquals(orderDetails.isMRO(dest.getOrderId()), "Y")
				&& StringUtils.isEmpty(predecessorNodeId)) {
			try {
				Map map = ofdDao.selectNodeIdRowColumnTitle(
						dest.getOrderId(), "SFOR01");
				predecessorNodeId = (String) map.get("NODE_ID");
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(),ex);
			}
		}
		
		if (!suppSql) {
			String insertSql = 
					"  INSERT INTO SFWID_ORDER_LINK " 
					+ "(ORDER_ID,LINK_ID,LINK_TYPE,PRED_NODE_ID,SUCC_NODE_ID, " 
					+ " PRED_NODE_COLUMN,PRED_NODE_ROW,SUCC_NODE_COLUMN," 
					+ "SUCC_NODE_ROW,LINK_TITLE,ALT_ID) "
					+ "VALUES(" + "'" + escapeQuotes(dest.getOrderId()) + "'" + "," + "'" + escapeQuotes(srcNodeLink.getLinkId())
					+ "'" + "," + "'" + escapeQuotes(wrapUtils.wrapValue(srcNodeLink.getLinkType(), "N")) + "'"
					+ "," + "'"  + escapeQuotes(wrapUtils.wrapValue(predecessorNodeId,"N")) + "'"
					+ "," + "'" + escapeQuotes(wrapUtils.wrapValue(srcNodeLink.getSuccNodeId(),"N")) + "'" + "," 
					+ srcNodeLink.getPredNodeColumn() + "," + srcNodeLink.getPredNodeRow() + "," 
					+ srcNodeLink.getSuccNodeColumn() + "," 
					+ srcNodeLink.getSuccNodeRow() + "," 
					+ wrapObject(srcNodeLink.getLinkTitle())
					+ ",?)";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
				pc.addRunnable(
						StringUtils.upperCase("Insert"), 
						insertSql, alterationIdIndexList, 
						Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}

	@Override
	public void insertOperation(PlanType destination,
			PlanType sourceParameter, Operation operationSource, Number position,
			Number operationKeyParameter, List change) {
		int stepIndex = 0;
		int index = 0;
		int pass = 0;
		boolean breakLoop;
		boolean operationFound;
		int opIndex = 0;
		int operationTextLength;
		int stepTextLength;
		int stepsLength;
		boolean suppresssql = true;
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		Number localOperationKey = null;
		Number localStepKey = null;

		planChanges.setClassP("OPER");
		planChanges.setAction(StringUtils.upperCase("Insert"));
		planChanges.setAltId(operationSource.getAltId());
		planChanges.setOperKey(operationKeyParameter);
		planChanges.setKey1(operationSource.getOperNo());
		planChanges.setKey2(operationSource.getTitle());
		planChanges.setKey3(operationSource.getExecutionOrder());
		planChanges.setDisplayField(operationSource.getOperNo());

		int operationLength = destination.getOperations().size();
		// Position 1 inserts at the front; any other position walks forward from index 0 and ends
		// at the last reachable slot, or at operationLength when there is no next value.
		if (position.intValue() == 1) {
			if (operationLength > 0) {
				index = 0;
			}
		} else
			for (pass = 0; pass < operationLength; pass++)
				index = nvl(hasNextValue(index, destination),
						operationLength);

		opIndex = index;
		breakLoop = false;
		// This loop stops at the first destination operation whose key is null or not smaller than
		// the source key at the same index, so the new operation lands before it. It reads
		// sourceParameter at the same index, so the source must have at least as many operations
		// as the destination slots visited.
		for (opIndex = index; 
		(opIndex < destination.getOperations().size())
		&& (((Operation) destination.getOperations().get(opIndex)).getOperKey() != null)
		&& !breakLoop; opIndex++) {
			Operation sourceOper = (Operation) sourceParameter.getOperations()
					.get(opIndex);
			Operation destOper = (Operation) destination.getOperations()
					.get(opIndex);

			if (sourceOper.getOperKey().intValue() > destOper.getOperKey()
					.intValue())
				index = nvl(hasNextValue(opIndex, destination),
						operationLength);
			else {
				breakLoop = true;
			}
		}

		// An index at or past the end appends, because List.add(int, E) would reject an index
		// greater than the size.
		if (destination.getOperations().size() <= index)
			destination.getOperations().add(operationSource);
		else {
			destination.getOperations().add(index, operationSource);
		}
		operationFound = false;
		operationTextLength = sourceParameter.getOperationTexts().size();
		// The position search above leaves a value in index that is not valid for the text list,
		// so it is reset before the scan.
		if (operationTextLength > 0) {
			index = 0;
		}

		for (; index < operationTextLength; index++) {
			List source = sourceParameter.getOperationTexts();
			ListIterator localOperationTextIterator = source
					.listIterator(index);
			Number operationKey = null;
			OperationText row = null;
			if (localOperationTextIterator.hasNext()) {
				row = (OperationText) localOperationTextIterator.next();
				operationKey = row.getOperKey();
				// Operation texts are matched by intValue(), so keys of different Number types
				// still compare equal.
				if (operationKey.intValue() == operationKeyParameter.intValue()) {
					insertOperationText(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					break;
				}

			}

		}

		// The returned index is fed into the next copy phase, but each phase resets it to 0 when
		// its own source list is non-empty, so it only carries over when a list is empty.
		index = insertOperProcessAndSkill(destination, sourceParameter,
				operationKeyParameter, change, index, suppresssql);

		// A step key of -1 selects the operation-level buyoffs, data collections, parts, tools and
		// images, as opposed to rows that belong to a step.
		localStepKey = NumberUtils.INTEGER_MINUS_ONE;
		localOperationKey = operationKeyParameter;

		index = insertOperationComponents(destination, sourceParameter, change, index, suppresssql, localOperationKey, localStepKey);

		operationFound = false;
		stepsLength = sourceParameter.getSteps().size();
		if (stepsLength > 0) {
			stepIndex = 0;
		}

		for (; stepIndex < stepsLength; stepIndex++) {
			List source = sourceParameter.getSteps();
			ListIterator localStepsIterator = source.listIterator(stepIndex);
			// Defaults to -1 so that, if no row is read, the key is compared against -1 rather
			// than dereferencing a null.
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			Step step = null;
			if (localStepsIterator.hasNext()) {
				step = (Step) localStepsIterator.next();
				operationKey = step.getOperkey();
			}
			if (operationKey.intValue() == localOperationKey.intValue()) {
				insertStep(destination, sourceParameter, step, new Integer(
						stepIndex), change, suppresssql);
				operationFound = true;
				if (step != null) {
					localStepKey = step.getStepKey();
					// From here on, the operation and step keys come from the step just copied, so
					// the step text and component searches below match rows of that step.
					localOperationKey = step.getOperkey();
				}

				boolean recordFound = false;

				stepTextLength = sourceParameter.getStepTexts().size();
				if (stepTextLength > 0) {
					index = 0;
				}

				for (; index < stepTextLength; index++) {
					List stepText = sourceParameter.getStepTexts();
					ListIterator localStepTextsIterator = stepText
							.listIterator(index);
					Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
					Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
					StepText row = null;
					if (localStepTextsIterator.hasNext()) {
						row = (StepText) localStepTextsIterator.next();
						operationKey1 = row.getOperKey();
						stepKey = row.getStepKey();
					}
					// Step texts are matched on both operation key and step key; a row matching
					// only one of them does not count.
					if ((operationKey1.intValue() == localOperationKey
							.intValue())
							&& (stepKey.intValue() == localStepKey.intValue())) {
						insertStepText(destination, sourceParameter, row,
								new Integer(stepIndex), change, suppresssql);
						recordFound = true;
					} else if (recordFound) {
						break;
					}
				}

				// Step components are inserted at the step's position (stepIndex), not at their
				// own index in the source lists.
				index = insertStepComponents( destination, sourceParameter, change, stepIndex, index, suppresssql, localOperationKey, localStepKey); 
			} else if (operationFound) {
				break;
			}

		}

		// The follow-up actions are queued on the change entry before it is appended to the change
		// list, so they run with this insert.
		addToPlanChange(destination, sourceParameter, operationSource, planChanges);
		change.add(planChanges);
	}

	/**
	 * Copies process types and then skills whose operation key equals operationKeyParameter, and
	 * returns the index where the skill scan stopped.
	 */
	protected int insertOperProcessAndSkill(PlanType destination, PlanType sourceParameter,
			Number operationKeyParameter, List change, int index,
			boolean suppresssql) {
		boolean operationFound;
		int processTypesLength = sourceParameter.getProcessTypes().size();
		operationFound = false;
		if (processTypesLength > 0) {
			index = 0;
		}
		for (; index < processTypesLength; index++) {
			List source = sourceParameter.getProcessTypes();
			ListIterator localProcessTypeIterator = source
					.listIterator(index);
			Number operationKey = null;
			if (localProcessTypeIterator.hasNext()) {
				ProcessType row = (ProcessType) localProcessTypeIterator
						.next();
				operationKey = row.getOperKey();
				if (operationKey.intValue() == operationKeyParameter
						.intValue()) {
					insertProcessType(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					break;
				}
			}
		}
		operationFound = false;

		int skillsLength = sourceParameter.getSkills().size();
		if (skillsLength > 0) {
			index = 0;
		}
		for (; index < skillsLength; index++) {
			List source = sourceParameter.getSkills();
			ListIterator localSkillsIterator = source.listIterator(index);
			Number operationKey = null;
			if (localSkillsIterator.hasNext()) {
				Skill row = (Skill) localSkillsIterator.next();
				operationKey = row.getOperKey();
				if (operationKey.intValue() == operationKeyParameter
						.intValue()) {
					insertSkill(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					operationFound = true;
				} else if (operationFound) {
					// Stops at the first skill of another operation after a match and returns that
					// row's index, not the end of the list.
					return index;
				}
			}
		}
		return index;
	}

	/**
	 * Copies operation-level buyoffs, data collections, parts, tools and images, meaning rows
	 * whose operation and step keys equal the given ones. Each list is scanned separately and each
	 * row is inserted at its own source index.
	 */
	protected int insertOperationComponents(PlanType destination,
			PlanType sourceParameter, List change, int index,
			boolean suppresssql, Number localOperationKey, Number localStepKey)
			 {
		boolean recordFound;
		int buyoffLength;

		recordFound = false;
		buyoffLength = sourceParameter.getBuyoffs().size();
		if (buyoffLength > 0) {
			index = 0;
		}

		for (; index < buyoffLength; index++) {
			List source = sourceParameter.getBuyoffs();
			ListIterator localBuyoffsIterator = source.listIterator(index);
			// -1 defaults keep the comparison below free of nulls when the iterator is empty,
			// although hasNext() is always true here because index is less than the size.
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localBuyoffsIterator.hasNext()) {
				Buyoff row = (Buyoff) localBuyoffsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertBuyoff(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}
		recordFound = false;

		int datColsLength = sourceParameter.getDataCollections().size();
		if (datColsLength > 0) {
			index = 0;
		}

		for (; index < datColsLength; index++) {
			List source = sourceParameter.getDataCollections();
			ListIterator localDatColsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localDatColsIterator.hasNext()) {
				DataCollection row = (DataCollection) localDatColsIterator
						.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertDataCollection(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}
		recordFound = false;

		int partsLength = sourceParameter.getParts().size();
		if (partsLength > 0) {
			index = 0;
		}

		for (; index < partsLength; index++) {
			List source = sourceParameter.getParts();
			ListIterator localPartsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localPartsIterator.hasNext()) {
				Part row = (Part) localPartsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertPart(destination, sourceParameter, row, new Integer(
							index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int toolsLength = sourceParameter.getTools().size();
		if (toolsLength > 0) {
			index = 0;
		}

		for (; index < toolsLength; index++) {
			List source = sourceParameter.getTools();
			ListIterator localToolsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localToolsIterator.hasNext()) {
				Tool row = (Tool) localToolsIterator.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertTool(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int imageListsLength = sourceParameter.getImageList().size();
		if (imageListsLength > 0) {
			index = 0;
		}

		for (; index < imageListsLength; index++) {
			List source = sourceParameter.getImageList();
			ListIterator localImageListsIterator = source.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey = NumberUtils.INTEGER_MINUS_ONE;
			if (localImageListsIterator.hasNext()) {
				StepMmObjects row = (StepMmObjects) localImageListsIterator
						.next();
				operationKey = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey.intValue() == localOperationKey.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertImageList(destination, sourceParameter, row,
							new Integer(index), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}
		return index;
	}

	/**
	 * Copies the buyoffs, data collections, images, parts and tools of one step. Unlike
	 * insertOperationComponents, every row is passed stepIndex as its position.
	 */
	protected int insertStepComponents( PlanType destination, PlanType sourceParameter,
			List change, int stepIndex, int index, boolean suppresssql,
			Number localOperationKey, Number localStepKey) {
		boolean recordFound;
		int buyoffsLength;
		recordFound = false;
		buyoffsLength = sourceParameter.getBuyoffs().size();
		if (buyoffsLength > 0) {
			index = 0;
		}

		for (; index < buyoffsLength; index++) {
			List stepText = sourceParameter.getBuyoffs();
			ListIterator localBuyoffsIterator = stepText
					.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (localBuyoffsIterator.hasNext()) {
				Buyoff row = (Buyoff) localBuyoffsIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();

				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertBuyoff(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}
		}

		recordFound = false;

		int datsColsLength = sourceParameter.getDataCollections().size();
		if (datsColsLength > 0) {
			index = 0;
		}

		for (; index < datsColsLength; index++) {
			List datsCol = sourceParameter.getDataCollections();
			ListIterator datsColIterator = datsCol.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (datsColIterator.hasNext()) {
				DataCollection row = (DataCollection) datsColIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertDataCollection(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int imageListLength = sourceParameter.getImageList().size();
		if (imageListLength > 0) {
			index = 0;
		}

		for (; index < imageListLength; index++) {
			List imageList = sourceParameter.getImageList();
			ListIterator imageListsIterator = imageList.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (imageListsIterator.hasNext()) {
				StepMmObjects row = (StepMmObjects) imageListsIterator
						.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertImageList(destination, sourceParameter, row, new Integer(stepIndex), change,
							suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int partLength = sourceParameter.getParts().size();
		if (partLength > 0) {
			index = 0;
		}

		for (; index < partLength; index++) {
			List part = sourceParameter.getParts();
			ListIterator partIterator = part.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (partIterator.hasNext()) {
				Part row = (Part) partIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertPart(destination, sourceParameter, row, new Integer(stepIndex), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					break;
				}
			}

		}

		recordFound = false;

		int toolLength = sourceParameter.getTools().size();
		if (toolLength > 0) {
			index = 0;
		}

		for (; index < toolLength; index++) {
			List tool = sourceParameter.getTools();
			ListIterator toolIterator = tool.listIterator(index);
			Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
			Number operationKey1 = NumberUtils.INTEGER_MINUS_ONE;
			if (toolIterator.hasNext()) {
				Tool row = (Tool) toolIterator.next();
				operationKey1 = row.getOperKey();
				stepKey = row.getStepKey();
				if ((operationKey1.intValue() == localOperationKey
						.intValue())
						&& (stepKey.intValue() == localStepKey.intValue())) {
					insertTool(destination, sourceParameter, row, new Integer(
							stepIndex), change, suppresssql);
					recordFound = true;
				} else if (recordFound) {
					// Returns the index of the first tool past the step's block. Otherwise it
					// returns toolLength, or the incoming value when there are no tools.
					return index;
				}
			}
		}
		return index;
	}

	/**
	 * Queues three runnables in order: turn on the reference designator check bypass, copy the
	 * operation to the order, and then turn the bypass off again. The order matters because the
	 * copy must run while the flag is true.
	 */
	protected void addToPlanChange(PlanType destination ,PlanType sourceParameter, Operation operationSource,
			PlanChangeJavaImpl planChanges) {
		Class[] argumentTypes;
		Object[] preCopyOperationToWidArgs;
		Class[] copyOperationToWidArgumentTypes;
		Object[] copyOperationToWidArguments;
		Object[] postCopyOperationToWidArgs;
		argumentTypes = new Class[] { Boolean.class };

		preCopyOperationToWidArgs = new Object[] { new Boolean(true) };

		planChanges
				.addRunnable(
						"com.alvotor.common.security.context.UserContext",
						"setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
						preCopyOperationToWidArgs);

		// These types must match the eleven arguments below one to one, in order, or the
		// reflective lookup of copyOperationToWid would not find the method.
		copyOperationToWidArgumentTypes = new Class[] { String.class,
				Number.class, Number.class, Number.class, Number.class,
				String.class, Number.class, String.class, String.class,
				String.class, String.class };
		// The operation key is passed twice, once as the source operation and once as the target
		// operation. The destination order id is the target of the copy.
		copyOperationToWidArguments = new Object[] { sourceParameter.getPlanId(),
				sourceParameter.getPlanVersion(), sourceParameter.getPlanRevision(),
				sourceParameter.getPlanAlterations(), operationSource.getOperKey(),
				destination.getOrderId(), operationSource.getOperKey(), operationSource.getOperNo(),
				"Y", operationSource.getTitle(), "propagate" };

		planChanges.addRunnable(
				"com.alvotor.solumina.sfpl.application.IOperation",
				"copyOperationToWid", copyOperationToWidArgumentTypes,
				copyOperationToWidArguments);

		postCopyOperationToWidArgs = new Object[] { new Boolean(false) };

		planChanges
				.addRunnable(
						"com.alvotor.common.security.context.UserContext",
						"setIgnoreReferenceDesignatorCheckFlag", argumentTypes,
						postCopyOperationToWidArgs);
	}

	private static String sqlText(Object value) {
		return value == null ? null : StringEscapeUtils.escapeSql(value.toString());
	}

	@Override
	public void insertOperationText(PlanType destination, PlanType sourceParameter, OperationText sourceOperationText, Number position, List change, boolean suppressSql) {

		PlanChangeSqlImpl changes = new PlanChangeSqlImpl();
		StringBuffer insertSql = new StringBuffer();

		String user = ContextUtil.getUsername();

		String timeStampFunction = databaseInformation.getTimestampFunction();
		if (!suppressSql) {
			changes.setClassP("OPERTEXT");
			changes.setAction(StringUtils.upperCase("Insert"));
			changes.setAltId(sourceParameter.getAltId());
			changes.setOperKey(sourceOperationText.getOperKey());
			changes.setStepKey(NumberUtils.INTEGER_MINUS_ONE);
			changes.setKey1(sourceOperationText.getTextType());

			for (int m = 0; m < destination.getOperations().size(); m++) {
				Operation oper = (Operation) destination.getOperations().get(m);
				if (oper.getOperKey().intValue() == sourceOperationText.getOperKey().intValue()) {
					changes.setDisplayField(oper.getOperNo() + "," + sourceOperationText.getTextType());
				}
			}

		}

		int i;
		if (position.intValue() == 1) {
			i = 0;
		} else {
			i = 0;
			{
				for (int j = 0; j < position.intValue(); j++) {
					List operText = destination.getOperationTexts();
					ListIterator operTextIterator = operText.listIterator(i);
					if (operTextIterator.hasNext()) {
						i++;

					} else
						i = operText.size() - 1;
				}
			}

		}

		int k = i; // keeping i untouched
		int operTextLength = destination.getOperationTexts().size();

		Number operKey = null;
		List tempOperTextList = destination.getOperationTexts();

		ListIterator tempOperTextIterator = tempOperTextList.listIterator(k);
		if (tempOperTextIterator.hasNext() == true) {
			OperationText operationText = (OperationText) tempOperTextIterator.next();
			operKey = operationText.getOperKey();
		}

		Number sourceOperKey = sourceOperationText.getOperKey();

		for (; k < operTextLength && operKey != null; k++) {

			if (sourceOperKey.intValue() >= operKey.intValue()) {
				{
					String sourceTextType = sourceOperationText.getTextType();
					String destinationTextType = "";
					List tempDestinationText = destination.getOperationTexts();
					ListIterator tempDestinationTextIterator = tempDestinationText.listIterator(k);
					if (tempDestinationTextIterator.hasNext() == true) {
						OperationText operationText = (OperationText) tempDestinationTextIterator.next();
						destinationTextType = operationText.getTextType();
					}

					if (sourceOperKey.intValue() > operKey.intValue() || (sourceOperKey.intValue() == operKey.intValue() && sourceTextType.compareTo(destinationTextType) > 0)) {
						ListIterator nextOperText = tempDestinationText.listIterator(k);
						if (nextOperText.hasNext() == true) {
							i++;
						} else {
							i = tempDestinationText.size();
						}

					}

				}

			}

		}

		if (i >= destination.getOperationTexts().size()) {
			destination.getOperationTexts().add(sourceOperationText);
		} else {
			destination.getOperationTexts().add(i, sourceOperationText);
		}
		if (!suppressSql) {
			insertSql.append("INSERT INTO SFWID_OPER_TEXT (ORDER_ID,OPER_KEY,STEP_KEY,TEXT_TYPE,LAST_ACTION,TIME_STAMP,UPDT_USERID,TEXT,ALT_ID)").append(" VALUES(").append("'").append(sqlText(destination.getOrderId())).append("', ")
					.append(sourceOperationText.getOperKey()).append(", -1, ").append("'").append(sqlText(sourceOperationText.getTextType())).append("', ").append("'").append("INSERTED").append("', ").append(timeStampFunction).append(", ").append("'")
					.append(sqlText(user)).append("', ").append("?").append(", ").append("?) ");
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			changes.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList, textIndexList);

			changes.setClob(sourceOperationText.getText());
			change.add(changes);
		}
	}

	@Override
	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList) {
		insertPart(dest, src, srcPart, position, changeList, false);
	}

	@Override
	public void insertPart(PlanType dest, PlanType src, Part srcPart, Number position, List changeList, boolean suppSql) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		Operation[] operation = new Operation[1];
		Step[] step = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		String tmpDisplayField;
		Map partInfo = null;
		if (!suppSql) {
			// Fill in the change record. Sql will be constructed only
			// when suppressSql is false.
			pc.setClassP("PART");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPart.getAltId());
			pc.setOperKey(srcPart.getOperKey());
			pc.setStepKey(srcPart.getStepKey());
			pc.setKey1(srcPart.getPartDatColId());
			pc.setKey2(srcPart.getRefId());

			tmpDisplayField = "";
			if (getOperation(src, srcPart.getOperKey(), operation)) {
				tmpDisplayField = tmpDisplayField + operation[0].getOperNo() + ",";
			}
			if (getStep(src, srcPart.getStepKey(), step)) {
				tmpDisplayField = tmpDisplayField + step[0].getStepNo() + ",";
			}

			partInfo = itemDao.selectPartInformation(srcPart.getItemId());

			if (partInfo != null && !partInfo.isEmpty()) {
				tmpDisplayField = tmpDisplayField + ((String) partInfo.get("PART_NO")) + "," + ((String) partInfo.get("PART_CHG")) + ",";
			}
			if (tmpDisplayField.length() > 0) {
				tmpDisplayField = tmpDisplayField + srcPart.getRefDes();
				pc.setDisplayField(tmpDisplayField);
			}

		}

		// Find the insert position: skip the parts from the given position on
		// that sort before the source part.
		int insertIdx = position.intValue();

		Object[] parts = dest.getParts().toArray();

		boolean keepGoing = true;

		int i;
		for (i = insertIdx; i < parts.length && keepGoing; i++) {
			Part p = (Part) parts[i];
			keepGoing = p.getOperKey() != null;
			if (keepGoing) {
				boolean operKeyGreaterOrEqual = validator.isGreaterOrEqualInteger(srcPart.getOperKey(), p.getOperKey());

				if (operKeyGreaterOrEqual) {
					boolean operKeyGreater = validator.isGreaterInteger(srcPart.getOperKey(), p.getOperKey());
					boolean stepKeyGreater = validator.isGreaterInteger(srcPart.getStepKey(), p.getStepKey());
					boolean stepKeyGreaterOrEqual = validator.isGreaterOrEqualInteger(srcPart.getStepKey(), p.getStepKey());
					boolean partDatColIdGreater = (srcPart.getPartDatColId().compareTo(p.getPartDatColId()) > 0);
					if (operKeyGreater || (operKeyGreaterOrEqual && stepKeyGreater) || (operKeyGreaterOrEqual && stepKeyGreaterOrEqual && partDatColIdGreater)) {
						insertIdx++;
						continue;
					}
				}
			}
			keepGoing = false;
		}
		if (insertIdx >= dest.getParts().size()) {
			dest.getParts().add(srcPart);
		} else {
			dest.getParts().add(insertIdx, srcPart);
		}

		if (!suppSql) {
			String operno = operation[0].getOperNo();
			String stepno = "";
			if (step[0] != null) {
				stepno = step[0].getStepNo();
			}

			Map operationDescriptionMap = orderDao.selectOperationDescription(dest.getOrderId(), srcPart.getOperKey(), srcPart.getStepKey());
			if (operationDescriptionMap != null) {
				operno = (String) operationDescriptionMap.get("OPER_NO");
				stepno = (String) operationDescriptionMap.get("STEP_NO");

			}
			StringBuilder firstInsertStatement = new StringBuilder();

			firstInsertStatement.append(" INSERT INTO SFWID_OPER_ITEMS (")
			.append("   REF_ID               , BLOCK_ID             , SUSPECT_FLAG         ,")
			.append(" ORDER_ID             , OPER_KEY             , STEP_KEY             ,")
			.append(" PLND_ITEM_ID         , REF_DES              , PART_DAT_COL_ID      ,")
			.append(" PART_NO              , PART_CHG             , OPER_NO              ,")
			.append(" STEP_NO              , PLND_ITEM_QTY        , PART_ACTION          ,")
			.append(" UPDT_USERID          , TIME_STAMP           , LAST_ACTION          ,")
			.append(" ALT_ID               , REF_DES_PREF_RANK    , FIND_NO              ,")
			.append(" ITEM_NOTES           , SERIAL_FLAG          , LOT_FLAG             ,")
			.append(" EXP_FLAG             , SPOOL_FLAG           , OPT_DC1_FLAG         ,")
			.append(" OPT_DC2_FLAG         , OPT_DC3_FLAG         , OPT_DC4_FLAG         ,")
			.append(" UCF_PLAN_ITEM_VCH1   , UCF_PLAN_ITEM_VCH2   , UCF_PLAN_ITEM_VCH3   ,")
			.append(" UCF_PLAN_ITEM_VCH4   , UCF_PLAN_ITEM_VCH5   , UCF_PLAN_ITEM_FLAG1  ,")
			.append(" UCF_PLAN_ITEM_FLAG2  , UCF_PLAN_ITEM_NUM1   , UCF_PLAN_ITEM_NUM2   ,")
			.append(" OVER_CONSUMPTION_FLAG, CROSS_ORDER_FLAG     , ORIENTATION_FLAG     ,")
			.append(" OPTIONAL_FLAG        , UCF_PLAN_ITEM_VCH6   , UCF_PLAN_ITEM_VCH7   ,")
			.append(" UCF_PLAN_ITEM_VCH8   , UCF_PLAN_ITEM_VCH9   , UCF_PLAN_ITEM_VCH10   ,")
			.append(" UCF_PLAN_ITEM_VCH11   , UCF_PLAN_ITEM_VCH12   , UCF_PLAN_ITEM_VCH13   ,")
			.append(" UCF_PLAN_ITEM_VCH14   , UCF_PLAN_ITEM_VCH15   , UCF_PLAN_ITEM_NUM3   ,")
			.append(" UCF_PLAN_ITEM_NUM4   , UCF_PLAN_ITEM_NUM5   , UCF_PLAN_ITEM_DATE1   ,")
			.append(" UCF_PLAN_ITEM_DATE2   , UCF_PLAN_ITEM_DATE3   , UCF_PLAN_ITEM_DATE4   ,")
			.append(" UCF_PLAN_ITEM_DATE5   , UCF_PLAN_ITEM_FLAG3   , UCF_PLAN_ITEM_FLAG4   ,")
			.append(" UCF_PLAN_ITEM_FLAG5   , UCF_PLAN_ITEM_VCH255_1   , UCF_PLAN_ITEM_VCH255_2   ,")
			.append(" UCF_PLAN_ITEM_VCH255_3   , UCF_PLAN_ITEM_VCH4000_1   , UCF_PLAN_ITEM_VCH4000_2   ,")
			.append(" SLIDE_ID   , SLIDE_EMBEDDED_REF_ID , REMOVE_ACTION,  UTILIZATION_RULE,  TRACKABLE_FLAG  ")
			.append(",UID_ENTRY_NAME  ,UID_ITEM_FLAG  ,UNIT_TYPE  ,EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, DISPLAY_LINE_NO, BOM_LINE_NO, PHANTOM_KIT_PART_NO, SECURITY_GROUP, BOM_COMP_ID  , REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, UOM  ) ");

			firstInsertStatement.append(" VALUES( '").append(wrapUtils.wrapValue(srcPart.getRefId(), "N"))
			    .append("',")

			    .append("'").append(wrapUtils.wrapValue(srcPart.getBlockId(), "N")).append("',")
			    .append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSuspectFlag(), "N"))).append("',")
			    .append("'").append(sqlText(dest.getOrderId())).append("',")
			    .append(srcPart.getOperKey()).append(" ,").append(srcPart.getStepKey()).append(" ,")
			    .append("'").append(sqlText(srcPart.getItemId())).append("', ")
			    .append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getRefDes(), "N/A"))).append("', ")
			    .append("'").append(wrapUtils.wrapValue(srcPart.getPartDatColId(), "N"))
			    .append("', ")
			    .append(wrapObject((String) partInfo.get("PART_NO")))
			    .append(", ")

			    .append("'")
			   .append(wrapUtils.wrapValue((String) partInfo.get("PART_CHG"), "N"))
			   .append("', ")
			   .append(wrapObject(operno)).append(", ")
			   .append(wrapObject(stepno)).append(", ")
			   .append(srcPart.getItemQty())
			   .append(",")
			   .append("'").append(wrapUtils.wrapValue(srcPart.getPartAction(), "N")).append("',")
			   .append("'").append(sqlText(user)).append("',")
			   .append(timeStampFunction).append(" ,")
			   .append("'").append("INSERTED").append("',")
			   .append(" ").append("?").append(", ")
			   .append(srcPart.getRefDesPrefRank()).append(",")

			    .append(wrapObject(StringUtils.defaultIfEmpty(srcPart.getFindNo(), "")))
			    .append(",")
			    .append(wrapObject(StringUtils.defaultIfEmpty(srcPart.getItemNotes(), "")))
				.append(",")

				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSerialFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getLotFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getExpFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getSpoolFlag(), "N"))).append("',")

				.append(srcPart.getOptDc1Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc1Flag()) + "',")
				.append(srcPart.getOptDc2Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc2Flag()) + "',")
				.append(srcPart.getOptDc3Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc3Flag()) + "',")
				.append(srcPart.getOptDc4Flag() == null ? "NULL," : "'" + sqlText(srcPart.getOptDc4Flag()) + "',")

				.append(wrapObject(srcPart.getUcfPlanItemVch1()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch2()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch3()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch4()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemVch5()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemFlag1()))
				.append(",")
				.append(wrapObject(srcPart.getUcfPlanItemFlag2()))
				.append(",")
				.append(srcPart.getUcfPlanItemNum1())
				.append(",")
				.append(srcPart.getUcfPlanItemNum2())
				.append(",")

				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOverConsumptionFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getCrossOrderFlag(), "N"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOrientationFlag(), "U"))).append("',")
				.append("'").append(sqlText(StringUtils.defaultIfEmpty(srcPart.getOptionalFlag(), "N"))).append("', ")

				//VARCHAR
				.append(wrapObject(srcPart.getUcfPlanItemVch6()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch7()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch8()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch9()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch10()))

				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch11()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch12()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch13()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch14()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch15()))

				//NUM
				.append(",").append(srcPart.getUcfPlanItemNum3())
				.append(",").append(srcPart.getUcfPlanItemNum4())
				.append(",").append(srcPart.getUcfPlanItemNum5())

				//Date
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate1()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate2()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate3()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate4()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemDate5()))

				//FLAG
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag3()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag4()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemFlag5()))

				//VARCHAR 255
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2551()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2552()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch2553()))
				//VARCHAR 4000
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch40001()))
				.append(",").append(wrapObject(srcPart.getUcfPlanItemVch40002()))


				.append(",").append(wrapObject(srcPart.getSlideId()))
				.append(",").append(wrapObject(srcPart.getSlideEmbeddedRefId()))

				.append(",").append(wrapObject(srcPart.getRemoveAction()))
				.append(",").append(wrapObject(srcPart.getUtilizationRule()))
				.append(",").append(wrapObject(srcPart.getIsTrackable()))
				.append(",").append(wrapObject(srcPart.getUidEntryName()))
				.append(",").append(wrapObject(srcPart.getUidItemFlag()))
				.append(",").append(wrapObject(srcPart.getUnitType()))
				.append(",").append(wrapObject(srcPart.getEffectivityFrom()))
				.append(",").append(wrapObject(srcPart.getEffectivityThru()))
				.append(",").append(wrapObject(srcPart.getEffectivityFromDate()))
				.append(",").append(wrapObject(srcPart.getEffectivityThruDate()))
				.append(",").append(srcPart.getDisplayLineNumber())
				.append(",").append(wrapObject(srcPart.getBomLineNumber()))
				.append(",").append(wrapObject(srcPart.getPhantomKitPartNo()))
				.append(",").append(wrapObject((String) partInfo.get("SECURITY_GROUP")))
				.append(",").append(wrapObject(srcPart.getBomCompId()))
				.append(",").append(wrapObject(srcPart.getReplacementPartNo()))
				.append(",").append(wrapObject(srcPart.getReplacementPartChg()))
				.append(",").append(wrapObject(srcPart.getUom()))
				.append(") ");


			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), firstInsertStatement.toString(), alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
		}
	}

	@Override
	public void insertplanText(PlanType dest, PlanType src, PlanText srcPlantext, Number position, List changeList) {

		int insertIdx = position.intValue() - 1;

		if (orderDao.selectOrderIdTextTypeExists(dest.getOrderId(), srcPlantext.getTextType())) {
			PlanText pt = new PlanText(srcPlantext.getTextType(), "", srcPlantext.getAltId());
			if (insertIdx >= dest.getPlanTexts().size()) {
				dest.getPlanTexts().add(pt);
			} else {
				dest.getPlanTexts().add(insertIdx, pt);
			}
		} else {
			StringBuffer insertSql = new StringBuffer();
			String user = ContextUtil.getUsername();
			String timeStampFunction = databaseInformation.getTimestampFunction();

			// insert
			PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
			pc.setClassP(StringUtils.upperCase("PlanText"));
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPlantext.getAltId());
			pc.setKey1(srcPlantext.getTextType());
			pc.setDisplayField(srcPlantext.getTextType());

			if (insertIdx >= dest.getPlanTexts().size()) {
				dest.getPlanTexts().add(srcPlantext);
			} else {
				dest.getPlanTexts().add(insertIdx, srcPlantext);
			}

			insertSql.append("INSERT INTO SFWID_ORDER_TEXT (ORDER_ID,TEXT_TYPE,LAST_ACTION,UPDT_USERID,TIME_STAMP,TEXT,ALT_ID)").append(" VALUES('").append(sqlText(dest.getOrderId())).append("'").append(",").append("'").append(sqlText(srcPlantext.getTextType()))
					.append("'").append(",").append("'").append("INSERTED").append("'").append(", ").append("'").append(sqlText(user)).append("', ").append(timeStampFunction).append(",?,?)");
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList, textIndexList);
			pc.setClob(srcPlantext.getText());
			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one plan text image list
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcImageList
	 *            source PlanTextMMObject (images for plan text)
	 * @param position
	 *            position inside dest object in which srcImageList have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position,
	        List changeList) {
		insertPlanTextImageList(dest, src, srcImageList, position, changeList, false);
	}

	@Override
	public void insertPlanTextImageList(PlanType dest, PlanType src, PlanTextMMObjects srcImageList, Number position,
	        List changeList, boolean suppSql) {

		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("Illustration");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(src.getAltId());
			pc.setKey1(srcImageList.getObjectDatColId());
			pc.setKey2(srcImageList.getRefId());
			pc.setKey3(srcImageList.getTextType());
			pc.setDisplayField(srcImageList.getTextType() + "," + srcImageList.getObjectId());
		}

		int insertIdx = position.intValue();
		dest.getPlanTextImageList().toArray();
		if (insertIdx >= dest.getPlanTextImageList().size()) {
			dest.getPlanTextImageList().add(srcImageList);
		}
		else {
			dest.getPlanTextImageList().add(insertIdx, srcImageList);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO  ")
			        .append("SFWID_ORDER_MM_OBJECTS ")
			        .append("(")
			        .append("     REF_ID, ORDER_ID, TEXT_TYPE, OBJECT_DAT_COL_ID, OBJECT_ID, ALT_ID, BLOCK_ID, UPDT_USERID, TIME_STAMP,")
			        .append("LAST_ACTION,  SOURCE_ID, SOURCE_TYPE, ORIG_OBJECT_ID,  RTF_LINK_ID ) values").append("(")
			        .append("       '").append(wrapUtils.wrapValue(srcImageList.getRefId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getTextType(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getObjectDatColId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getObjectId(), "N")).append("',").append("?,").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getBlockId(), "N")).append("',").append("'").append(wrapUtils.wrapValue(user, "N"))
			        .append("',").append(timeStampFunction).append(" ,").append("'").append("INSERTED").append("',")
			        .append("'").append(wrapUtils.wrapValue(srcImageList.getSourceId(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcImageList.getSourceType(), "N")).append("',")
			        .append(wrapObject(srcImageList.getOrigObjectId())).append(",")
			        .append(wrapObject(srcImageList.getRtfLinkId())).append(")");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}

	}

	/**
	 * Insert into plan one processType object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcProcessType
	 *            source processType
	 * @param position
	 *            position inside dest object in which srcProcessType have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position,
	        List changeList) {
		insertProcessType(dest, src, srcProcessType, position, changeList, false);
	}

	@Override
	public void insertProcessType(PlanType dest, PlanType src, ProcessType srcProcessType, Number position,
	        List changeList, boolean suppSql) {

		Operation[] operation = new Operation[1];
		String timeStampFunction = databaseInformation.getTimestampFunction();
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("PROCTYPE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcProcessType.getAltId());
			pc.setOperKey(srcProcessType.getOperKey());
			pc.setKey1(srcProcessType.getProcessType());
			if (getOperation(src, srcProcessType.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcProcessType.getProcessType());
			}
		}

		int insertIdx = position.intValue();
		Object processTypes[] = dest.getProcessTypes().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < processTypes.length && keepGoing; i++) {
			ProcessType pt = (ProcessType) processTypes[i];
			keepGoing = (pt.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcProcessType.getOperKey(), pt.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcProcessType.getOperKey(), pt.getOperKey());
					boolean B = equalIntegers(srcProcessType.getOperKey(), pt.getOperKey());
					boolean C = (srcProcessType.getProcessType().compareTo(pt.getProcessType()) > 0);
					if (A || (B && C)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getProcessTypes().size()) {
			dest.getProcessTypes().add(srcProcessType);
		}
		else {
			dest.getProcessTypes().add(insertIdx, srcProcessType);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder("INSERT INTO SFWID_OPER_PROCESS (")
			        .append("ORDER_ID,")
			        .append("OPER_KEY,")
			        .append("STEP_KEY,")
			        .append("PROCESS_TYPE,")
			        .append("OCCUR_COUNT,")
			        .append("UPDT_USERID,")
			        .append("LAST_ACTION,")
			        .append("TIME_STAMP,")
			        .append("OPER_PROC_DNF , ").append("ALT_ID ").append(")").append(" ").append("VALUES(")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("'").append(",").append(srcProcessType.getOperKey())
			        .append(",")
			        .append(-1)
			        .append(",")
			        .append(wrapObject(srcProcessType.getProcessType()))
			        .append(",")
			        .append(srcProcessType.getOccurCount())
			        .append(",")
			        .append(wrapObject(ContextUtil.getUsername()))
			        .append(",")
			        .append(wrapObject("INSERTED"))
			        .append(",")
			        .append(timeStampFunction)
			        .append(",")
			        .append(srcProcessType.getOperProcDnf())
			        .append(",").append("  ? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));

			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one skill object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcSkill
	 *            source Skill
	 * @param position
	 *            position inside dest object in which srcSKill have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList) {
		insertSkill(dest, src, srcSkill, position, changeList, false);
	}

	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList,
	        boolean suppSql) {
		insertSkill(dest, src, srcSkill, position, changeList, suppSql, false);
	}

	@Override
	public void insertSkill(PlanType dest, PlanType src, Skill srcSkill, Number position, List changeList,
	        boolean suppSql, boolean keepAlterations) {

		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		if (keepAlterations
		        && operationDao.selectOperationSkillExists(dest.getOrderId(), srcSkill.getOperKey()) == true) {
			srcSkill.setMainSkillFlag("N");
		}

		if (!suppSql) {
			pc.setClassP("SKILL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcSkill.getAltId());
			pc.setOperKey(srcSkill.getOperKey());
			pc.setKey1(srcSkill.getSkillCategory());
			if (getOperation(src, srcSkill.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcSkill.getSkillCategory());
			}
		}

		int insertIdx = position.intValue();
		Object skills[] = dest.getSkills().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < skills.length && keepGoing; i++) {
			Skill s = (Skill) skills[i];
			keepGoing = (s.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcSkill.getOperKey(), s.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcSkill.getOperKey(), s.getOperKey());
					boolean B = equalIntegers(srcSkill.getOperKey(), s.getOperKey());
					boolean C = (srcSkill.getSkillCategory().compareTo(s.getSkillCategory()) > 0);
					if (A || (B && C)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getSkills().size()) {
			dest.getSkills().add(srcSkill);
		}
		else {
			dest.getSkills().add(insertIdx, srcSkill);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFWID_OPER_SKILL ").append("( ")
			        .append("    ORDER_ID,")
			        .append("           OPER_KEY,")
			        .append("           STEP_KEY,")
			        .append("           SKILL_CATEGORY,")
			        .append("     CREW_QTY,")
			        .append("           LABOR_HOURS,")
			        .append("        UPDT_USERID,")
			        .append("        ALT_ID,             MAIN_SKILL_FLAG )").append("   ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcSkill.getOperKey()).append(",")
			        .append(-1).append(",").append(wrapObject(srcSkill.getSkillCategory())).append(",")
			        .append(srcSkill.getCrewQty()).append(",").append(srcSkill.getLaborHours()).append(",").append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("?, ").append("'")
			        .append(wrapUtils.wrapValue(srcSkill.getMainSkillFlag(), "N")).append("')");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one precedence object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcPrecedence
	 *            source Precedence
	 * @param position
	 *            position inside dest object in which srcPrecedence have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	@Override
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position,
	        List changeList) {
		insertPrecedence(dest, src, srcPrecedence, position, changeList, false);
	}

	@Override
	public void insertPrecedence(PlanType dest, PlanType src, Precedence srcPrecedence, Number position,
	        List changeList, boolean suppSql) {

		Operation[] operation = new Operation[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("PRECEDENCE");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcPrecedence.getAltId());
			pc.setOperKey(srcPrecedence.getOperKey());
			pc.setKey1(srcPrecedence.getOperationAction());
			if (getOperation(src, srcPrecedence.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + ","
				        + srcPrecedence.getOperationAction() + "," + srcPrecedence.getCondition());
			}
		}

		int insertIdx = position.intValue();
		Object precedence[] = dest.getPrecedence().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < precedence.length && keepGoing; i++) {
			Precedence s = (Precedence) precedence[i];
			keepGoing = (s.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcPrecedence.getOperKey(), s.getOperKey())) {
					boolean A = validator.isGreaterInteger(srcPrecedence.getOperKey(), s.getOperKey());
					boolean B = equalIntegers(srcPrecedence.getOperKey(), s.getOperKey());
					boolean C = (srcPrecedence.getOperationAction().compareTo(s.getOperationAction()) > 0);
					boolean D = (srcPrecedence.getPrecedentPlanId().compareTo(s.getPrecedentPlanId()) > 0);
					boolean E = (!equalIntegers(srcPrecedence.getPrecedentPlanVersion(), s.getPrecedentPlanVersion()));
					boolean F = (!equalIntegers(srcPrecedence.getPrecedentOperKey(), s.getPrecedentOperKey()));
					boolean G = (srcPrecedence.getCondition().compareTo(s.getCondition()) > 0);
					if (A || (B && C && D && E && F && G)) {
						insertIdx++;
					}
					else {
						keepGoing = false;
					}
				}
				else {
					keepGoing = false;
				}
			}
		}

		if (insertIdx >= dest.getPrecedence().size()) {
			dest.getPrecedence().add(srcPrecedence);
		}
		else {
			dest.getPrecedence().add(insertIdx, srcPrecedence);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFWID_OPER_PRECEDENCE ").append("( ")
			        .append("    TARGET_ORDER_ID,")
			        .append("           TARGET_OPER_KEY,")
			        .append("           TARGET_STEP_KEY,")
			        .append("           OPER_ACTION,")
			        .append("     PRECEDENT_PLAN_ID,")
			        .append("           PRECEDENT_PLAN_VERSION,")
			        .append("        PRECEDENT_OPER_KEY,")
			        .append("        CONDITION,")
			        .append("        UPDT_USERID,")
			        .append("        ALT_ID )").append("         ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcPrecedence.getOperKey()).append(",")
			        .append(-1).append(",").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getOperationAction(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getPrecedentPlanId(), "N")).append("',")
			        .append(srcPrecedence.getPrecedentPlanVersion()).append(",")
			        .append(srcPrecedence.getPrecedentOperKey()).append(",").append("'")
			        .append(wrapUtils.wrapValue(srcPrecedence.getCondition(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);
		}
	}

	/**
	 * Insert into plan one task group object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcTaskGroup
	 *            source Task Group
	 * @param position
	 *            position inside dest object in which srcTaskGroup have to be
	 *            placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	public void insertTaskGroup(PlanType dest, PlanType src, TaskGroup srcTaskGroup, Number position, List changeList) {
		insertTaskGroup(dest, src, srcTaskGroup, position, changeList, false);
	}

	public void insertTaskGroup(PlanType dest, PlanType src, TaskGroup srcTaskGroup, Number position, List changeList,
	        boolean suppSql) {

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("TASK GROUP");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcTaskGroup.getAlterationId());
			pc.setKey1(srcTaskGroup.getSubjectNumber().toString());
			pc.setDisplayField(srcTaskGroup.getSubjectNumber().toString());
		}

		int insertIdx = position.intValue();
		Object taskGroups[] = dest.getTaskGroups().toArray();

		boolean keepGoing = true;
		for (int i = insertIdx; i < taskGroups.length && keepGoing; i++) {
			TaskGroup s = (TaskGroup) taskGroups[i];

			if (keepGoing) {
				if (validator.isGreaterInteger(srcTaskGroup.getSubjectNumber().intValue(), s.getSubjectNumber()
				        .intValue())) {
					insertIdx++;
				}
				else {
					keepGoing = false;
				}
			}

		}

		if (insertIdx >= dest.getTaskGroups().size()) {
			dest.getTaskGroups().add(srcTaskGroup);
		}
		else {
			dest.getTaskGroups().add(insertIdx, srcTaskGroup);
		}

		if (!suppSql) {
			StringBuilder insertSql = new StringBuilder(" INSERT INTO SFOR_SFWID_ORDER_SUBJECT ").append("( ")
			        .append("    ORDER_ID,")
			        .append("           SUBJECT_NO,")
			        .append("           SUBJECT_REV,")
			        .append("           TITLE,")
			        .append("     AUTHORITY,")
			        .append("           UPDT_USERID,")
			        .append("        OBSOLETE_RECORD_FLAG,")
			        .append("        INCLUDED_FLAG,")
			        .append("        STANDARD_FLAG,")
			        .append("        SUBJECT_STATUS,")
			        .append("        ALT_ID )").append("         ")
			        .append("VALUES( ")
			        .append("'").append(wrapUtils.wrapValue(dest.getOrderId(), "N")).append("',").append(srcTaskGroup.getSubjectNumber())
			        .append(",")
			        .append(srcTaskGroup.getSubjectRev()).append(",").append(wrapObject(srcTaskGroup.getTitle()))
			        .append(",").append("'").append(wrapUtils.wrapValue(srcTaskGroup.getAuthority(), "N")).append("',")
			        .append("'")
			        .append(wrapUtils.wrapValue(ContextUtil.getUsername(), "N")).append("',").append("'")
			        .append(wrapUtils.wrapValue(srcTaskGroup.getObsoleteReordFlag(), "N")).append("',").append("'")
			        .append("EXCLUDED").append("',").append("'").append("N").append("',").append("'")
			        .append(wrapUtils.wrapValue(srcTaskGroup.getSubjectStatus(), "N")).append("',").append("? )");

			List<Integer> alterationIdIndexList = new ArrayList<Integer>();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql.toString(), alterationIdIndexList,
			        Collections.EMPTY_LIST);

			changeList.add(pc);

			boolean taskGroupFound = false;
			int taskGroupOperLength = src.getTaskGroupOpers().size();
			// Add in any taskGroupOper records
			for (int i = 0; i < taskGroupOperLength; i++) {
				List source = src.getTaskGroupOpers();
				ListIterator localTaskGroupOperIterator = source.listIterator(i);
				Number subjectNumber = null;
				TaskGroupOperation row = null;

				if (localTaskGroupOperIterator.hasNext()) {
					row = (TaskGroupOperation) localTaskGroupOperIterator.next();
					subjectNumber = row.getSubjectNumber();
					if (subjectNumber.intValue() == srcTaskGroup.getSubjectNumber().intValue()) {
						insertTaskGroupOper(dest, src, row, new Integer(i), changeList);
						taskGroupFound = true;
					}
					else if (taskGroupFound) {
						// No need to continue, since we've already found all
						// the matching taskGroupOper records
						break;
					}

				}
			}

		}

	}

	/**
	 * Insert into plan one task group oper object
	 * 
	 * @param dest
	 *            destination plan object
	 * @param src
	 *            source plan object (act as reference) by this method
	 * @param srcTaskGroupOper
	 *            source Task Group Operation
	 * @param position
	 *            position inside dest object in which srcTaskGroupOper have to
	 *            be placed.
	 * @param changeList
	 *            changes lnked to this operation. This object will be extended
	 *            by a new PlanChangeSqlImpl object.
	 */
	public void insertTaskGroupOper(PlanType dest, PlanType src, TaskGroupOperation srcTaskGroupOper, Number position,
	        List changeList) {
		insertTaskGroupOper(dest, src, srcTaskGroupOper, position, changeList, false);
	}

	// ==================================================================================================
	public void insertTaskGroupOper(final PlanType dest, final PlanType src, TaskGroupOperation srcTaskGroupOper, final Number position,
	                                final List changeList, final boolean suppSql) {
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		if (!suppSql) {
			pc.setClassP("TASK GROUP OPERATION");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setOperKey(srcTaskGroupOper.getOperationKey());
			pc.setAltId(srcTaskGroupOper.getAlterationId());
			pc.setKey1(srcTaskGroupOper.getSubjectNumber().toString());
			pc.setKey2(srcTaskGroupOper.getOperationKey().toString());
			pc.setDisplayField(srcTaskGroupOper.getSubjectNumber().toString() + "," + srcTaskGroupOper.getOperationKey().toString());
		}
		int insertIdx = position.intValue();
		Object[] taskGroupOpers = dest.getTaskGroupOpers().toArray();
		boolean keepGoing = true;
		boolean isTaskGroupOperationFound = false;
		// Scans forward from position while the new entry sorts after the current one, by subject
		// number first and then operation key. With subjects 1,1,2 holding keys 10,20,5 and a new
		// entry of subject 1, key 15 from position 0, the index stops at 1.
		for (int i = insertIdx; i < taskGroupOpers.length && keepGoing; i++) {
			TaskGroupOperation s = (TaskGroupOperation) taskGroupOpers[i];
			// Records whether the destination already holds this operation key anywhere in the
			// scanned range. This decides below whether the operation itself must be added too.
			if (s.getOperationKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
				isTaskGroupOperationFound = true;
			}
			if (keepGoing) {

				// The scan ends at the first entry that should come after the new one. The list is
				// assumed to be already sorted this way.
				if (validator.isGreaterOrEqualInteger(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber())) {
					boolean A = validator.isGreaterInteger(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber());
					boolean B = equalIntegers(srcTaskGroupOper.getSubjectNumber(), s.getSubjectNumber());
					boolean C = validator.isGreaterInteger(srcTaskGroupOper.getOperationKey(), s.getOperationKey());
					if (A || (B && C)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		// List.add(index, e) rejects an index past the size, so a position beyond the end appends
		// instead.
		if (insertIdx >= dest.getTaskGroupOpers().size()) {
			dest.getTaskGroupOpers().add(srcTaskGroupOper);
		} else {
			dest.getTaskGroupOpers().add(insertIdx, srcTaskGroupOper);
		}
		// With suppSql set, only the in-memory list changes and nothing is queued in changeList.
		if (!suppSql) {
			boolean isOperationThereInDestOrder = false;
			String included = "";
			// When the operation was not seen in the destination list, it may still need creating
			// in the order before the subject row can refer to it.
			if (!isTaskGroupOperationFound) {
				boolean changeListContainsOperation = false;
				// An insert of this operation or node that is already queued counts as present, so
				// it is not queued twice.
				for (int i = 0; i < changeList.size() && !changeListContainsOperation; i++) {
					Object elem = changeList.get(i);
					if (elem != null && elem instanceof PlanChangeSqlImpl) {
						PlanChangeSqlImpl pc1 = (PlanChangeSqlImpl) elem;
						if (pc1.isActionINSERT() && (pc1.isClassOPER() || pc1.isClassNODE()) &&
								(pc1.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue())) {
							changeListContainsOperation = true;
						}
					}
					if (elem != null && elem instanceof PlanChangeJavaImpl) {
						PlanChangeJavaImpl pc1 = (PlanChangeJavaImpl) elem;
						if (pc1.isActionINSERT() && (pc1.isClassOPER() || pc1.isClassNODE()) &&
								(pc1.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue())) {
							changeListContainsOperation = true;
						}
					}
				}
				if (!changeListContainsOperation) {
					Iterator itr = src.getOperations().iterator();
					boolean opreationSourceFound = false;
					Operation operationSource = null;
					while (itr.hasNext() && !opreationSourceFound) {
						operationSource = (Operation) itr.next();
						if (operationSource.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
							opreationSourceFound = true;
						}
					}
					// Only an operation found in the source plan can be copied.
					if (opreationSourceFound) {
						// Looks up the operation's header row, whose step key is -1. A non-null
						// map means the order already holds the operation, and its INCLUDED value
						// is kept for the update below.
						Map operationDescriptionMap =
								orderDao.selectOperationDescription(dest.getOrderId(), srcTaskGroupOper.getOperationKey(),
								                                NumberUtils.INTEGER_MINUS_ONE);
						if (operationDescriptionMap != null) {
							isOperationThereInDestOrder = true;
							included = (String) operationDescriptionMap.get("INCLUDED");
						}
						if (!isOperationThereInDestOrder) {
							// The operation and its node are inserted at position 0 and placed by
							// their own ordering rules. They are queued into changeList before
							// this subject row, so they run first.
							insertOperation(dest, src, operationSource, new Integer(0), operationSource.getOperKey(), changeList);
							itr = src.getNodes().iterator();
							boolean sourceNodeFound = false;
							Node sourceNode = null;
							while (itr.hasNext() && !sourceNodeFound) {
								sourceNode = (Node) itr.next();
								if (sourceNode.getOperKey().intValue() == srcTaskGroupOper.getOperationKey().intValue()) {
									sourceNodeFound = true;
								}
							}
							if (sourceNodeFound) {
								insertNode(dest, src, sourceNode, new Integer(0), changeList, false, "TASK GROUP OPERATION");
							}
						}
					}
				}
			}
			// Each "?" placeholder is bound by the change runner. List index 0 here marks the
			// single placeholder as ALT_ID. The new subject row is always written as EXCLUDED.
			String insertSql = new StringBuilder().append(
					" INSERT INTO SFOR_SFWID_OPER_SUBJECT (     ORDER_ID,           SUBJECT_NO,           SUBJECT_REV,           OPER_KEY,     INCLUDED_FLAG,           ALT_ID )         VALUES( '")
			                     .append(escapeLiteral(dest.getOrderId())).append("',").append(
					srcTaskGroupOper.getSubjectNumber()).append(",").append(
					srcTaskGroupOper.getSubjectRev()).append(",").append(
					srcTaskGroupOper.getOperationKey()).append(",").append("'").append(
					"EXCLUDED").append("',").append("? )").toString();
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			// Runs only when the order's operation header reported INCLUDED. The header is then
			// re-written with the new alteration id.
			if (SoluminaUtils.stringEquals(included, "INCLUDED")) {
				PlanChangeSqlImpl pc1 = new PlanChangeSqlImpl();
				pc1.setClassP("OPER");
				pc1.setAction(StringUtils.upperCase("Update"));
				pc1.setOperKey(srcTaskGroupOper.getOperationKey());
				pc1.setAltId(srcTaskGroupOper.getAlterationId());
				pc1.setKey1(srcTaskGroupOper.getOperationKey().toString());
				pc1.setDisplayField(srcTaskGroupOper.getOperationKey().toString());
				// When the operation already exists in the order, the header keeps its current
				// INCLUDED column value. Otherwise it is set to 'EXCLUDED'.
				String updateSql = new StringBuilder().append(" UPDATE SFWID_OPER_DESC ").append("    SET ALT_ID = ?, ").append(
						" INCLUDED = ").append((isOperationThereInDestOrder ? "INCLUDED" : "'EXCLUDED'")).append(" WHERE ").append("      ").append(
						"    ORDER_ID = '").append(escapeLiteral(dest.getOrderId())).append("' AND ").append("    OPER_KEY = ").append(
						srcTaskGroupOper.getOperationKey()).append(" AND ").append("    STEP_KEY = ").append(
						NumberUtils.INTEGER_MINUS_ONE).toString();
				List alterationIdIndexList1 = new ArrayList();
				alterationIdIndexList1.add(new Integer(0));
				pc1.addRunnable(StringUtils.upperCase("Update"), updateSql, alterationIdIndexList1, Collections.EMPTY_LIST);
				changeList.add(pc1);
			}
		}
	}

	// ==================================================================================================
	@Override
	public void insertStep(final PlanType dest, final PlanType src, final Step srcStep, final Number position, final List changeList) {
		insertStep(dest, src, srcStep, position, changeList, false);
	}

	// ==================================================================================================
	@Override
	public void insertStep(final PlanType dest, final PlanType src, final Step srcStep, final Number position, final List changeList,
	                       final boolean suppSql) {
		PlanChangeJavaImpl planChanges = new PlanChangeJavaImpl();
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		String srcOrderId = src.getOrderId();
		// A source with no order id is a plan, so the step is copied through the IStep Java call.
		// A source with an order id is copied by SQL from the order's own rows.
		if (StringUtils.isEmpty(srcOrderId)) {
			if (!suppSql) {
				planChanges.setClassP(StringUtils.upperCase("Step"));
				planChanges.setAction(StringUtils.upperCase("Insert"));
				planChanges.setAltId(srcStep.getAltId());
				planChanges.setOperKey(srcStep.getOperkey());
				planChanges.setStepKey(srcStep.getStepKey());
				planChanges.setKey1(srcStep.getStepNo());
			}
		} else {
			if (!suppSql) {
				pc.setClassP(StringUtils.upperCase("Step"));
				pc.setAction(StringUtils.upperCase("Insert"));
				pc.setAltId(srcStep.getAltId());
				pc.setOperKey(srcStep.getOperkey());
				pc.setStepKey(srcStep.getStepKey());
				pc.setKey1(srcStep.getStepNo());
				// One-element holder; getOperation fills element 0 and returns true when the
				// operation key is found in src.
				Operation[] operation = new Operation[1];
				if (getOperation(src, srcStep.getOperkey(), operation)) {
					pc.setDisplayField(operation[0].getOperNo() + "'" + srcStep.getStepNo());
				}
			}
		}
		int insertIdx = position.intValue();
		Object[] steps = dest.getSteps().toArray();
		boolean keepGoing = true;
		// Same ordering as the task group scan, keyed by operation key and then step key. An entry
		// with a null operation key ends the scan, so the step is inserted at that point.
		for (int i = insertIdx; i < steps.length && keepGoing; i++) {
			Step s = (Step) steps[i];
			keepGoing = (s.getOperkey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcStep.getOperkey(), s.getOperkey())) {
					if (validator.isGreaterInteger(srcStep.getOperkey(), s.getOperkey()) || (equalIntegers(srcStep.getOperkey(), s.getOperkey()) && validator.isGreaterInteger(srcStep.getStepKey(), s.getStepKey()))) {
						insertIdx++; // the new step goes after the current one
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		if (insertIdx >= dest.getSteps().size()) {
			dest.getSteps().add(srcStep);
		} else {
			dest.getSteps().add(insertIdx, srcStep);
		}
		if (StringUtils.isEmpty(srcOrderId)) {
			if (!suppSql) {
				Operation[] operation = new Operation[1];
				if (getOperation(src, srcStep.getOperkey(), operation)) {
					planChanges.setDisplayField(operation[0].getOperNo() + "'" + srcStep.getStepNo());
				}
				// The types and the arguments below are matched by position for the reflective
				// call. Both arrays must keep the same length (19) and the same order.
				Class[] copyStepToWidArgumentTypes = {String.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      Number.class,
				                                      String.class,
				                                      String.class,
				                                      Number.class,
				                                      String.class,
				                                      Number.class,
				                                      String.class,
				                                      String.class,
				                                      String.class,
				                                      Number.class,
				                                      String[].class,
				                                      String.class,
				                                      String.class,
				                                      List.class};

				Object[] copyStepToWidArguments = {src.getPlanId(),
				                                   src.getPlanVersion(),
				                                   src.getPlanRevision(),
				                                   src.getPlanAlterations(),
				                                   srcStep.getOperkey(),
				                                   srcStep.getStepKey(),
				                                   dest.getOrderId(),
				                                   operation[0].getOperNo(),
				                                   srcStep.getOperkey(),
				                                   srcStep.getStepNo(),
				                                   srcStep.getStepKey(),
				                                   "Y",
				                                   srcStep.getTitle(),
				                                   null,
				                                   null,
				                                   null,
				                                   null,
				                                   null,
				                                   null};

				// The step is copied by naming the interface and method, not through a direct
				// call. Renaming either breaks the call only when the change runs.
				planChanges.addRunnable("com.alvotor.solumina.sfpl.application.IStep", "copyStepToWid", copyStepToWidArgumentTypes, copyStepToWidArguments);
				changeList.add(planChanges);
			}
		} else {
			if (!suppSql) {
				// If the step number already exists in the order, append a number to make it unique
				String stepNumber = srcStep.getStepNo();
				boolean stepExists = stepDao.selectStepExists(dest.getOrderId(), srcStep.getOperkey(), srcStep.getStepNo());
				// Gives an existing step number a numeric suffix. If "10-2" exists and
				// selectMaxNumberToAppend returns 3, the result is "10-3". For "10A" it becomes
				// "10A-3", because the text after the last "-" is not numeric.
				if (stepExists) {
					String stepNoLike = StringUtils.substringBeforeLast(stepNumber, "-");
					int numberToAppend = stepDao.selectMaxNumberToAppend(dest.getOrderId(), srcStep.getOperkey(), stepNoLike);
					if (StringUtils.isNumeric(StringUtils.substringAfterLast(stepNumber, "-"))) {
						stepNumber = StringUtils.substringBeforeLast(stepNumber, "-") + "-" + numberToAppend;
					}
					else {
						stepNumber = stepNumber + "-" + numberToAppend;
					}
				}
				// The new step row copies ORDER_ID, OPER_NO and SEQ_STEPS_FLAG from the operation
				// header row (STEP_KEY = -1). If that header is missing, the insert adds no row.
				// The single "?" is ALT_ID.
				String insertSql = new StringBuilder()
				          .append("INSERT INTO SFWID_OPER_DESC  (ORDER_ID,OPER_KEY,STEP_KEY,OPER_NO,STEP_NO,TITLE,OPER_STATUS,SEQ_STEPS_FLAG,EXE_ORDER,ALT_ID)")
				          .append(" SELECT ORDER_ID,OPER_KEY,")
				          .append(srcStep.getStepKey()).append(",OPER_NO,").append(wrapObject(stepNumber)).append(",").append(
						wrapObject(srcStep.getTitle())).append(",").append("'").append(escapeLiteral(srcStep.getOperationstatus())).append(
						"'").append(",SEQ_STEPS_FLAG").append(",").append(srcStep.getExecutionOrder())
				          .append(", ? ")
				          .append("FROM SFWID_OPER_DESC WHERE ORDER_ID = ").append("'").append(escapeLiteral(dest.getOrderId())).append("'").append(
						" AND OPER_KEY = ").append(srcStep.getOperkey()).append(" AND STEP_KEY = -1").toString();

				List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
				changeList.add(pc);
			}
		}
	}

	// ==================================================================================================
	@Override
	public void insertStepText(final PlanType dest, final PlanType src, StepText srcStepText, final Number position,
	                           final List changeList) {
		insertStepText(dest, src, srcStepText, position, changeList, false);
	}

	// ==================================================================================================
	@Override
	public void insertStepText(final PlanType dest, final PlanType src, StepText srcStepText, final Number position,
	                           List changeList, boolean suppSql) {
		// The user name and the database timestamp function are written into the SQL text as it is
		// built, not when the change runs.
		String user = ContextUtil.getUsername();
		String timeStampFunction = this.databaseInformation.getTimestampFunction();

		Operation[] operation = new Operation[1];
		Step[] step = new Step[1];
		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		if (!suppSql) {
			pc.setClassP("STEPTEXT");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcStepText.getAltId());
			pc.setOperKey(srcStepText.getOperKey());
			pc.setStepKey(srcStepText.getStepKey());
			pc.setKey1(srcStepText.getTextType());
		}

		int insertIdx = position.intValue();
		Object[] stepTexts = dest.getStepTexts().toArray();
		boolean keepGoing = true;
		// Orders by operation key, then step key, then text type. A null operation key ends the
		// scan.
		for (int i = insertIdx; i < stepTexts.length && keepGoing; i++) {
			StepText st = (StepText) stepTexts[i];
			keepGoing = (st.getOperKey() != null);
			if (keepGoing) {
				if (validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())) {
					// The "&&" on text type binds only to the last "||" alternative, so text type
					// decides the order only when both keys are greater than or equal.
					if (validator.isGreaterInteger(srcStepText.getOperKey(),st.getOperKey())
							|| (validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())
									&& validator.isGreaterInteger(srcStepText.getStepKey(),st.getStepKey()))
							||(validator.isGreaterOrEqualInteger(srcStepText.getOperKey(),st.getOperKey())
									&& validator.isGreaterOrEqualInteger(srcStepText.getStepKey(),st.getStepKey()))
									&& (srcStepText.getTextType().compareTo(st.getTextType()) > 0)) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		if (insertIdx >= dest.getStepTexts().size()) {
			dest.getStepTexts().add(srcStepText);
		} else {
			dest.getStepTexts().add(insertIdx, srcStepText);
		}
		if (!suppSql) {
			String insertSql = new StringBuilder().append("INSERT INTO SFWID_OPER_TEXT ").append(
					"(ORDER_ID,OPER_KEY,STEP_KEY,TEXT_TYPE,LAST_ACTION,TIME_STAMP,UPDT_USERID,TEXT,ALT_ID) ").append("VALUES").append(
					"('").append(escapeLiteral(dest.getOrderId())).append("'").append(",").append(srcStepText.getOperKey()).append(",").append(
					srcStepText.getStepKey()).append(",").append("'").append(escapeLiteral(srcStepText.getTextType())).append(
					"'").append(",").append("'").append("INSERTED").append("'").append(",").append(
					timeStampFunction).append(", '").append(escapeLiteral(user)).append("',?,?)").toString();

			// The first "?" is the TEXT clob (index 0) and the second is ALT_ID (index 1).
			// Reordering the column list requires updating these indexes.
			List textIndexList = new ArrayList();
			textIndexList.add(new Integer(0));
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, textIndexList);
			// The step text goes in as a bound clob rather than as part of the SQL string, so its
			// length and quotes do not affect the statement.
			pc.setClob(srcStepText.getText());
			changeList.add(pc);
		}
	}

	// ==================================================================================================
	@Override
	public void insertTool(final PlanType dest, final PlanType src, final Tool srcTool, final Number position, final List changeList) {
		insertTool(dest, src, srcTool, position, changeList, false);
	}

	// ==================================================================================================
	private static String escapeLiteral(Object value) {
		return StringUtils.replace(String.valueOf(value), "'", "''");
	}

	/*
	 * This takes PlanType and information about tool to be added/inserted at position in the tool list. It checks for correct location (according to
	 * Oper/Step and ToolId), adds the tool to the list of tools in the PlanType and creates necessary change record (if suppSql == false)
	 */
	@Override
	public void insertTool(PlanType dest, PlanType src, Tool srcTool, Number position,
			List /*<PlanChange>*/ changeList, boolean suppSql) {

		Operation operation[] = new Operation[1];
		
		PlanChangeSqlImpl pc =  new PlanChangeSqlImpl();
		
		if (!suppSql) {
			pc.setClassP("TOOL");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(srcTool.getAltId());
			pc.setOperKey(srcTool.getOperKey());
			pc.setStepKey(srcTool.getStepKey());
			pc.setKey1(srcTool.getToolId());
			if (getOperation(src, srcTool.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcTool.getToolNo() + "," + srcTool.getToolChg());
			}
		}
		
		int				insertIdx = position.intValue();
		Object[]		tools = dest.getTools().toArray();
		boolean			keepGoing = true;
		for (int i = insertIdx; i < tools.length && keepGoing; i++) {
			Tool t = (Tool) tools[i];
			//stop looking at the first entry without an oper key
			keepGoing = (t.getOperKey() != null);
			if (keepGoing) {
				//First, the operKey must be greater or equal
				boolean operGreaterOrEqual = validator.isGreaterOrEqualInteger(srcTool.getOperKey(), t.getOperKey());
				if (operGreaterOrEqual) {
					//Second, check for greater stepKey
					boolean operGreater = validator.isGreaterInteger(srcTool.getOperKey(), t.getOperKey());
					boolean stepGreater = validator.isGreaterInteger(srcTool.getStepKey(), t.getStepKey());
					boolean stepGreaterOrEqual = validator.isGreaterOrEqualInteger(srcTool.getStepKey(), t.getStepKey());
					boolean toolIdDiffers = (srcTool.getToolId().compareTo(t.getToolId()) != 0);
					//move past the entry if the operation is greater,
					//or the step is greater,
					//or the step is greater or equal and the tool id is different
					if ( operGreater || ( ( operGreaterOrEqual && stepGreater ) || ( ( operGreaterOrEqual && stepGreaterOrEqual ) && toolIdDiffers ) ) ) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		
		
		//Add tool to the internal tool list in correct position - if the insertion index is past the list end, append it
				if (insertIdx >= dest.getTools().size())
				{
					dest.getTools().add(srcTool);
				} else {
					dest.getTools().add(insertIdx, srcTool);
				}
		
		//Add the change record if necessary.
		if (!suppSql) {
			//General SQL for processing 
			String	insertSql;
			String	manuf  = " NULL, ";
			if (StringUtils.isNotEmpty(srcTool.getManufacturer())) {
				
				manuf  = "'" + wrapUtils.wrapValue(srcTool.getManufacturer(), "N") + "',";
				
			}

			insertSql  =  
					" INSERT INTO SFWID_OPER_TOOL (     REF_ID,BLOCK_ID,SUSPECT_FLAG, ORDER_ID            , OPER_KEY            , STEP_KEY            , TOOL_ID, TOOL_NO    , TOOL_CHG            , STEP_NO             , OPER_NO             , TOOL_TITLE          , TOOL_NOTES          , SERIAL_FLAG         , EXP_FLAG            , QTY                 , ITEM_TYPE           , ITEM_SUBTYPE        , MANUFACTURER        , TOOL_MODEL          , UCF_PLAN_TOOL_VCH1  , UCF_PLAN_TOOL_VCH2  , UCF_PLAN_TOOL_VCH3  , UCF_PLAN_TOOL_FLAG1 , UCF_PLAN_TOOL_DATE1 , UCF_PLAN_TOOL_NUM1  , ALT_ID              , CROSS_ORDER_FLAG    , ORIENTATION_FLAG    , OPTIONAL_FLAG       , UCF_PLAN_TOOL_VCH4  , UCF_PLAN_TOOL_VCH5  , UCF_PLAN_TOOL_VCH6  , UCF_PLAN_TOOL_VCH7  , UCF_PLAN_TOOL_VCH8  , UCF_PLAN_TOOL_VCH9  , UCF_PLAN_TOOL_VCH10  , UCF_PLAN_TOOL_VCH11  , UCF_PLAN_TOOL_VCH12  , UCF_PLAN_TOOL_VCH13  , UCF_PLAN_TOOL_VCH14  , UCF_PLAN_TOOL_VCH15  , UCF_PLAN_TOOL_NUM2  , UCF_PLAN_TOOL_NUM3  , UCF_PLAN_TOOL_NUM4  , UCF_PLAN_TOOL_NUM5  , UCF_PLAN_TOOL_DATE2  , UCF_PLAN_TOOL_DATE3  , UCF_PLAN_TOOL_DATE4  , UCF_PLAN_TOOL_DATE5  , UCF_PLAN_TOOL_FLAG2  , UCF_PLAN_TOOL_FLAG3  , UCF_PLAN_TOOL_FLAG4  , UCF_PLAN_TOOL_FLAG5  , UCF_PLAN_TOOL_VCH255_1  , UCF_PLAN_TOOL_VCH255_2  , UCF_PLAN_TOOL_VCH255_3  , UCF_PLAN_TOOL_VCH4000_1  , UCF_PLAN_TOOL_VCH4000_2  , SLIDE_ID  , SLIDE_EMBEDDED_REF_ID, UPDT_USERID, DISPLAY_LINE_NO,OVERUSE_FLAG, SECURITY_GROUP,BOM_COMP_TOOL_ID)        " +
					"SELECT                           '" + wrapUtils.wrapValue(srcTool.getRefId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcTool.getBlockId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getSuspectFlag(), "N"), "N") + "'," +
					" ORDER_ID            ," +
					" OPER_KEY," +
					" STEP_KEY            ," +
					"'" + wrapUtils.wrapValue(srcTool.getToolId(), "N") + "'," +
					wrapObject(srcTool.getToolNo()) + ",'" +
					wrapUtils.wrapValue(srcTool.getToolChg(), "N") + "'," +
					" STEP_NO, " +
					" OPER_NO, " +
					wrapObject(srcTool.getToolTitle())
					+ "," +
					wrapObject(srcTool.getToolNotes())
					+ "," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getSerialFlag(), "N"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getExpFlag(), "N"), "N") + "'," +
					sqlNumber(srcTool.getQty()) + "," +
					"'" + "TOOL" + "',";
			if (StringUtils.isEmpty(srcTool.getToolType()))
				insertSql+="null,";
			else
				insertSql+="'" + wrapUtils.wrapValue(srcTool.getToolType(), "N") + "',";
			insertSql+=
					manuf +
					"'" + wrapUtils.wrapValue(srcTool.getToolModel(), "N") + "'," +
					wrapObject(srcTool.getUcfPlanToolVch1()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch3()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag1()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate1()) + "," +
					(srcTool.getUcfPlanToolNum1() == null ? "NULL" : "'" +
							srcTool.getUcfPlanToolNum1().toString() + "'") + "," +
					"?, " +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getCrossOrderFlag(), "N"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getOrientationFlag(), "U"), "N") + "'," +
					"'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(srcTool.getOptionalFlag(), "N"), "N") + "'," +
					wrapObject(srcTool.getUcfPlanToolVch4()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch5()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch6()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch7()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch8()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch9()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch10()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch11()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch12()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch13()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch14()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch15()) + "," +
					(srcTool.getUcfPlanToolNumber2() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber2().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber3() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber3().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber4() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber4().toString() + "'") + "," +
					(srcTool.getUcfPlanToolNumber5() == null ? "NULL" : "'" + 
							srcTool.getUcfPlanToolNumber5().toString() + "'") + "," +
					wrapObject(srcTool.getUcfPlanToolDate2()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate3()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate4()) + "," +
					wrapObject(srcTool.getUcfPlanToolDate5()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag2()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag3()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag4()) + "," +
					wrapObject(srcTool.getUcfPlanToolFlag5()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2551()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2552()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch2553()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch40001()) + "," +
					wrapObject(srcTool.getUcfPlanToolVch40002()) + "," +
					wrapObject(srcTool.getSlideId()) + "," +
					wrapObject(srcTool.getSlideEmbeddedRefId()) + "," +
					wrapObject(ContextUtil.getUsername()) + "," +
					sqlNumber(srcTool.getDisplayLineNumber()) + 
					"," + wrapObject(srcTool.getOverUseFlag()) + "," +
					" SECURITY_GROUP " + "," +
					wrapObject(srcTool.getBomCompToolId()) +
					" FROM SFWID_OPER_DESC A , SFFND_TOOL B  " +
					" WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(dest.getOrderId(), "N") + "'" +
					"   AND OPER_KEY = " + sqlNumber(srcTool.getOperKey()) +
					"   AND STEP_KEY = " + sqlNumber(srcTool.getStepKey()) + 
					"   AND B.TOOL_NO = " + wrapObject(srcTool.getToolNo()) +
					"   AND B.TOOL_CHG = " + "'" + wrapUtils.wrapValue(srcTool.getToolChg(), "N") + "'";
			
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			
		}
		
	}

	/*
	 * This takes PlanType and information about StepMmObjects to be added/inserted at position in the Image list. It checks for
	 * correct location (according to Oper/Step and ObjectDatColId), adds the StepMmObjects to the list of Images in the PlanType and
	 * creates necessary change record
	 */
	@Override
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList) {
		insertImageList(dest, src, srcImageList, position, changeList, false);
	}

	/*
	 * This takes PlanType and information about StepMmObjects to be added/inserted at position in the Image list. It checks for
	 * correct location (according to Oper/Step and ObjectDatColId), adds the StepMmObjects to the list of Images in the PlanType and
	 * creates necessary change record (if suppSql == false)
	 */
	@Override
	public void insertImageList(PlanType dest, PlanType src, StepMmObjects srcImageList, Number position, List changeList,
			boolean suppSql) {

		
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		
		Operation operation[] = new Operation[1];

		PlanChangeSqlImpl pc =  new PlanChangeSqlImpl();
		if (!suppSql) {
					
			pc.setClassP("Illustration");
			pc.setAction(StringUtils.upperCase("Insert"));
			pc.setAltId(src.getAltId());
			pc.setOperKey(srcImageList.getOperKey());
			pc.setStepKey(srcImageList.getStepKey());
			pc.setKey1(srcImageList.getObjectDatColId());
			pc.setKey2(srcImageList.getRefId());
			if (getOperation(src, srcImageList.getOperKey(), operation)) {
				pc.setDisplayField(operation[0].getOperNo() + "," + srcImageList.getObjectId());
			}
			
		}
		
		int				insertIdx = position.intValue();
		Object[]		imageLists = dest.getImageList().toArray();
		boolean			keepGoing = true;
		for (int i = insertIdx; i < imageLists.length && keepGoing; i++) {
			StepMmObjects t = (StepMmObjects) imageLists[i];
			//stop looking at the first entry without an oper key
			keepGoing = (t.getOperKey() != null);
			if (keepGoing) {
				//First, the operKey must be greater or equal
				boolean operGreaterOrEqual = validator.isGreaterOrEqualInteger(srcImageList.getOperKey(), t.getOperKey());
				if (operGreaterOrEqual) {
					//Second, check for greater stepKey
					boolean operGreater = validator.isGreaterInteger(srcImageList.getOperKey(), t.getOperKey());
					boolean stepGreater = validator.isGreaterInteger(srcImageList.getStepKey(), t.getStepKey());
					boolean stepGreaterOrEqual = validator.isGreaterOrEqualInteger(srcImageList.getStepKey(), t.getStepKey());
					boolean objectColIdGreater = (srcImageList.getObjectDatColId().compareTo(t.getObjectDatColId()) > 0);
					//move past the entry if the operation is greater,
					//or the step is greater,
					//or the step is greater or equal and the objectDatColId is greater
					if ( operGreater || ( ( operGreaterOrEqual && stepGreater ) || ( ( operGreaterOrEqual && stepGreaterOrEqual ) && objectColIdGreater ) ) ) {
						insertIdx++;
					} else {
						keepGoing = false;
					}
				} else {
					keepGoing = false;
				}
			}
		}
		
		
		//Add StepMmObjects to the internal StepMmObjects list in correct position - if the insertion 
		//index is past the list end, append it
				if (insertIdx >= dest.getImageList().size())
				{
					dest.getImageList().add(srcImageList);
				} else {
					dest.getImageList().add(insertIdx, srcImageList);
				}
		
		//Add the change record if necessary.
		if (!suppSql) {
			//General SQL for processing 
			String			insertSql;
			
			insertSql = 
					" INSERT INTO SFWID_OPER_MM_OBJECTS (     REF_ID,BLOCK_ID, ORDER_ID, OPER_KEY, STEP_KEY, OBJECT_DAT_COL_ID, OBJECT_ID, ALT_ID, UPDT_USERID, TIME_STAMP,LAST_ACTION,  UCF_SFWID_OPER_MM_OBJ_VCH1  , UCF_SFWID_OPER_MM_OBJ_VCH2  , UCF_SFWID_OPER_MM_OBJ_VCH3  , UCF_SFWID_OPER_MM_OBJ_VCH4  , UCF_SFWID_OPER_MM_OBJ_VCH5  , UCF_SFWID_OPER_MM_OBJ_NUM1  , UCF_SFWID_OPER_MM_OBJ_NUM2  , UCF_SFWID_OPER_MM_OBJ_NUM3  , UCF_SFWID_OPER_MM_OBJ_DATE1  , UCF_SFWID_OPER_MM_OBJ_DATE2  , UCF_SFWID_OPER_MM_OBJ_FLAG1  , UCF_SFWID_OPER_MM_OBJ_FLAG2  , UCF_SFWID_OPER_MM_OBJ_FLAG3  , UCF_SFWID_OPER_MM_OBJ_VCH255_1  , UCF_SFWID_OPER_MM_OBJ_VCH255_2 , SOURCE_ID  , SOURCE_TYPE , ORIG_OBJECT_ID,  RTF_LINK_ID ) values(       '" +
					wrapUtils.wrapValue(srcImageList.getRefId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getBlockId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(dest.getOrderId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getOperKey(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getStepKey(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getObjectDatColId(), "N") + "'," +
					"'" + wrapUtils.wrapValue(srcImageList.getObjectId(), "N") + "'," +
					"?, " +
					"'" + wrapUtils.wrapValue(user, "N") + "'," +
					timeStampFunction + " ," +
					"'" + "INSERTED" + "'," + 
					wrapObject(srcImageList.getUcfSfplStepMmObjVch1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch3()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch4()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch5()) + "," +
					(srcImageList.getUcfSfplStepMmObjNum1() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum1().toString() + "'") + "," +
					(srcImageList.getUcfSfplStepMmObjNum2() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum2().toString() + "'") + "," +
					(srcImageList.getUcfSfplStepMmObjNum3() == null ? "NULL" : "'" +
							srcImageList.getUcfSfplStepMmObjNum3().toString() + "'") + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjDate1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjDate2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag1()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag2()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjFlag3()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2551()) + "," +
					wrapObject(srcImageList.getUcfSfplStepMmObjVch2552()) + "," +
					"'" + wrapUtils.wrapValue(srcImageList.getSourceId(), "N") + "',"+ 
					"'" + wrapUtils.wrapValue(srcImageList.getSourceType(), "N") + "'," +
					wrapObject(srcImageList.getOrigObjectId()) +"," +
					wrapObject(srcImageList.getRtfLinkId()) +
					")";
			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			pc.addRunnable(StringUtils.upperCase("Insert"), insertSql, alterationIdIndexList, Collections.EMPTY_LIST);
			changeList.add(pc);
			
		}
		
	}

	private int nvl(int value, int i) {
		if(value==-1){
			return i;
		}
		return value;
	}

	private String sqlNumber(Object value) {
		if (value == null) {
			return "NULL";
		}
		return new java.math.BigDecimal(value.toString().trim()).toPlainString();
	}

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

    /**
     * @inheritDoc
     */
    @Override
    public boolean compareBuyoffs(PlanType plan, PlanType order, final List changeList) {
        insertRemoveBuyoffs(plan, order, changeList);

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();

        String sql = null;
        int j = -1;
        Number changeCount = new Integer(changeList.size());
        boolean exitLoop = false;
        boolean noBuyoffs = plan.getBuyoffs().isEmpty(); 

        if (!order.getBuyoffs().isEmpty())
            j = 0;
        for (int i = 0; i < plan.getBuyoffs().size() && !noBuyoffs; i++) {
            sql = "UPDATE SFWID_OPER_BUYOFF SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            Buyoff planBuyoffI = plan.getBuyoffs().get(i);
            Buyoff orderBuyoffJ = order.getBuyoff(planBuyoffI);

            String planBuyoffType = StringUtils.defaultIfEmpty(planBuyoffI.getBuyoffType(), String.valueOf((char) 173));
            String orderBuyoffType = StringUtils.defaultIfEmpty(orderBuyoffJ.getBuyoffType(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffType, orderBuyoffType)) {
                sql = sql + " BUYOFF_TYPE=" + "'" + wrapUtils.wrapValue(planBuyoffI.getBuyoffType(), "N") + "'";
                change.setDisplayField("BUYOFF_TYPE");
            }
            String planBuyoffCert = StringUtils.defaultIfEmpty(planBuyoffI.getBuyoffCert(), String.valueOf((char) 173));
            String orderBuyoffCert = StringUtils.defaultIfEmpty(orderBuyoffJ.getBuyoffCert(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffCert, orderBuyoffCert)) {
                String cert=null;
                if (StringUtils.isNotEmpty(planBuyoffI.getBuyoffCert()))
                	 cert=wrapObject(planBuyoffI.getBuyoffCert());
                sql = sql + "," + " BUYOFF_CERT=" + cert;
                change.setDisplayField(change.getDisplayField() + ",BUYOFF_CERT");
            }
            String planBuyoffCrossOrderFlag = StringUtils.defaultIfEmpty(planBuyoffI.getCrossOrderFlag(), String.valueOf((char) 173));
            String orderBuyoffCrossOrderFlag = StringUtils.defaultIfEmpty(orderBuyoffJ.getCrossOrderFlag(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffCrossOrderFlag, orderBuyoffCrossOrderFlag)) {
                sql = sql + "," + " CROSS_ORDER_FLAG=" + "'" + quoteLiteral(StringUtils.defaultIfEmpty(planBuyoffI.getCrossOrderFlag(), "N")) + "'";
                change.setDisplayField(change.getDisplayField() + ",CROSS_ORDER_FLAG");
            }
            String planBuyoffOptionalFlag = StringUtils.defaultIfEmpty(planBuyoffI.getOptionalFlag(), String.valueOf((char) 173));
            String orderBuyoffOptionalFlag = StringUtils.defaultIfEmpty(orderBuyoffJ.getOptionalFlag(), String.valueOf((char) 173));
            if (!SoluminaUtils.stringEquals(planBuyoffOptionalFlag, orderBuyoffOptionalFlag)) {
                sql = sql + "," + " OPTIONAL_FLAG=" + "'" + quoteLiteral(StringUtils.defaultIfEmpty(planBuyoffI.getOptionalFlag(), "N")) + "'";
                change.setDisplayField(change.getDisplayField() + ",OPTIONAL_FLAG");
            }
            String tempPlanUcfBuyoffVch1 = nvl(planBuyoffI.getUcfStepBuyoffVch1(), " ");
            String tempOrderUcfBuyoffVch1 = nvl(orderBuyoffJ.getUcfStepBuyoffVch1(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch1, tempOrderUcfBuyoffVch1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch1());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH1");
            }
            String tempPlanUcfBuyoffVch2 = nvl(planBuyoffI.getUcfStepBuyoffVch2(), " ");
            String tempOrderUcfBuyoffVch2 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2, tempOrderUcfBuyoffVch2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH2");
            }
            String tempPlanUcfBuyoffVch3 = nvl(planBuyoffI.getUcfStepBuyoffVch3(), " ");
            String tempOrderUcfBuyoffVch3 = nvl(orderBuyoffJ.getUcfStepBuyoffVch3(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch3, tempOrderUcfBuyoffVch3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH3=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch3());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH3");
            }
            String tempPlanUcfBuyoffVch4 = nvl(planBuyoffI.getUcfStepBuyoffVch4(), " ");
            String tempOrderUcfBuyoffVch4 = nvl(orderBuyoffJ.getUcfStepBuyoffVch4(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch4, tempOrderUcfBuyoffVch4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch4());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4");
            }
            String tempPlanUcfBuyoffVch5 = nvl(planBuyoffI.getUcfStepBuyoffVch5(), " ");
            String tempOrderUcfBuyoffVch5 = nvl(orderBuyoffJ.getUcfStepBuyoffVch5(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch5, tempOrderUcfBuyoffVch5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH5=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch5());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH5");
            }
            String tempPlanUcfBuyoffVch6 = nvl(planBuyoffI.getUcfStepBuyoffVch6(), " ");
            String tempOrderUcfBuyoffVch6 = nvl(orderBuyoffJ.getUcfStepBuyoffVch6(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch6, tempOrderUcfBuyoffVch6)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH6=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch6());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH6");
            }
            String tempPlanUcfBuyoffVch7 = nvl(planBuyoffI.getUcfStepBuyoffVch7(), " ");
            String tempOrderUcfBuyoffVch7 = nvl(orderBuyoffJ.getUcfStepBuyoffVch7(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch7, tempOrderUcfBuyoffVch7)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH7=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch7());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH7");
            }
            String tempPlanUcfBuyoffVch8 = nvl(planBuyoffI.getUcfStepBuyoffVch8(), " ");
            String tempOrderUcfBuyoffVch8 = nvl(orderBuyoffJ.getUcfStepBuyoffVch8(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch8, tempOrderUcfBuyoffVch8)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH8=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch8());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH8");
            }
            String tempPlanUcfBuyoffVch9 = nvl(planBuyoffI.getUcfStepBuyoffVch9(), " ");
            String tempOrderUcfBuyoffVch9 = nvl(orderBuyoffJ.getUcfStepBuyoffVch9(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch9, tempOrderUcfBuyoffVch9)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH9=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch9());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH9");
            }
            String tempPlanUcfBuyoffVch10 = nvl(planBuyoffI.getUcfStepBuyoffVch10(), " ");
            String tempOrderUcfBuyoffVch10 = nvl(orderBuyoffJ.getUcfStepBuyoffVch10(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch10, tempOrderUcfBuyoffVch10)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH10=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch10());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH10");
            }
            String tempPlanUcfBuyoffVch11 = nvl(planBuyoffI.getUcfStepBuyoffVch11(), " ");
            String tempOrderUcfBuyoffVch11 = nvl(orderBuyoffJ.getUcfStepBuyoffVch11(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch11, tempOrderUcfBuyoffVch11)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH11=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch11());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH11");
            }
            String tempPlanUcfBuyoffVch12 = nvl(planBuyoffI.getUcfStepBuyoffVch12(), " ");
            String tempOrderUcfBuyoffVch12 = nvl(orderBuyoffJ.getUcfStepBuyoffVch12(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch12, tempOrderUcfBuyoffVch12)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH12=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch12());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH12");
            }
            String tempPlanUcfBuyoffVch13 = nvl(planBuyoffI.getUcfStepBuyoffVch13(), " ");
            String tempOrderUcfBuyoffVch13 = nvl(orderBuyoffJ.getUcfStepBuyoffVch13(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch13, tempOrderUcfBuyoffVch13)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH13=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch13());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH13");
            }
            String tempPlanUcfBuyoffVch14 = nvl(planBuyoffI.getUcfStepBuyoffVch14(), " ");
            String tempOrderUcfBuyoffVch14 = nvl(orderBuyoffJ.getUcfStepBuyoffVch14(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch14, tempOrderUcfBuyoffVch14)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH14=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch14());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH14");
            }
            String tempPlanUcfBuyoffVch15 = nvl(planBuyoffI.getUcfStepBuyoffVch15(), " ");
            String tempOrderUcfBuyoffVch15 = nvl(orderBuyoffJ.getUcfStepBuyoffVch15(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch15, tempOrderUcfBuyoffVch15)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH15=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch15());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH15");
            }
            String tempPlanUcfBuyoffNum1 = null;
            if (planBuyoffI.getUcfStepBuyoffNum1() == null)
                tempPlanUcfBuyoffNum1 = " ";
            else
                tempPlanUcfBuyoffNum1 = planBuyoffI.getUcfStepBuyoffNum1().toString();
            String tempOrderUcfBuyoffNum1 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum1() == null)
                tempOrderUcfBuyoffNum1 = " ";
            else
                tempOrderUcfBuyoffNum1 = orderBuyoffJ.getUcfStepBuyoffNum1().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum1, tempOrderUcfBuyoffNum1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM1=" + (planBuyoffI.getUcfStepBuyoffNum1() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum1().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM1");
            }
            String tempPlanUcfBuyoffNum2 = null;
            if (planBuyoffI.getUcfStepBuyoffNum2() == null)
                tempPlanUcfBuyoffNum2 = " ";
            else
                tempPlanUcfBuyoffNum2 = planBuyoffI.getUcfStepBuyoffNum2().toString();
            String tempOrderUcfBuyoffNum2 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum2() == null)
                tempOrderUcfBuyoffNum2 = " ";
            else
                tempOrderUcfBuyoffNum2 = orderBuyoffJ.getUcfStepBuyoffNum2().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum2, tempOrderUcfBuyoffNum2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM2=" + (planBuyoffI.getUcfStepBuyoffNum2() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum2().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM2");
            }
            String tempPlanUcfBuyoffNum3 = null;
            if (planBuyoffI.getUcfStepBuyoffNum3() == null)
                tempPlanUcfBuyoffNum3 = " ";
            else
                tempPlanUcfBuyoffNum3 = planBuyoffI.getUcfStepBuyoffNum3().toString();
            String tempOrderUcfBuyoffNum3 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum3() == null)
                tempOrderUcfBuyoffNum3 = " ";
            else
                tempOrderUcfBuyoffNum3 = orderBuyoffJ.getUcfStepBuyoffNum3().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum3, tempOrderUcfBuyoffNum3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM3=" + (planBuyoffI.getUcfStepBuyoffNum3() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum3().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM3");
            }
            String tempPlanUcfBuyoffNum4 = null;
            if (planBuyoffI.getUcfStepBuyoffNum4() == null)
                tempPlanUcfBuyoffNum4 = " ";
            else
                tempPlanUcfBuyoffNum4 = planBuyoffI.getUcfStepBuyoffNum4().toString();
            String tempOrderUcfBuyoffNum4 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum4() == null)
                tempOrderUcfBuyoffNum4 = " ";
            else
                tempOrderUcfBuyoffNum4 = orderBuyoffJ.getUcfStepBuyoffNum4().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum4, tempOrderUcfBuyoffNum4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM4=" + (planBuyoffI.getUcfStepBuyoffNum4() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum4().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM4");
            }
            String tempPlanUcfBuyoffNum5 = null;
            if (planBuyoffI.getUcfStepBuyoffNum5() == null)
                tempPlanUcfBuyoffNum5 = " ";
            else
                tempPlanUcfBuyoffNum5 = planBuyoffI.getUcfStepBuyoffNum5().toString();
            String tempOrderUcfBuyoffNum5 = null;
            if (orderBuyoffJ.getUcfStepBuyoffNum5() == null)
                tempOrderUcfBuyoffNum5 = " ";
            else
                tempOrderUcfBuyoffNum5 = orderBuyoffJ.getUcfStepBuyoffNum5().toString();
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffNum5, tempOrderUcfBuyoffNum5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_NUM5=" + (planBuyoffI.getUcfStepBuyoffNum5() == null
                        ? "NULL" : "'" + planBuyoffI.getUcfStepBuyoffNum5().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_NUM5");
            }

            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate1(), orderBuyoffJ.getUcfStepBuyoffDate1())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE1=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate1());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE1");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate2(), orderBuyoffJ.getUcfStepBuyoffDate2())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE2=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate2());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE2");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate3(), orderBuyoffJ.getUcfStepBuyoffDate3())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE3=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate3());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE3");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate4(), orderBuyoffJ.getUcfStepBuyoffDate4())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE4=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate4());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE4");
            }
            if (!compareUcfDate(planBuyoffI.getUcfStepBuyoffDate5(), orderBuyoffJ.getUcfStepBuyoffDate5())) {
                sql = sql + "," + " UCF_OPER_BUYOFF_DATE5=" + wrapObject(planBuyoffI.getUcfStepBuyoffDate5());
                change.setDisplayField(change.getDisplayField() + ",UCF_OPER_BUYOFF_DATE5");
            }
            String tempPlanUcfBuyoffFlag1 = nvl(planBuyoffI.getUcfStepBuyoffFlag1(), " ");
            String tempOrderUcfBuyoffFlag1 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag1(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag1, tempOrderUcfBuyoffFlag1)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG1=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag1(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG1");
            }
            String tempPlanUcfBuyoffFlag2 = nvl(planBuyoffI.getUcfStepBuyoffFlag2(), " ");
            String tempOrderUcfBuyoffFlag2 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag2(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag2, tempOrderUcfBuyoffFlag2)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG2=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag2(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG2");
            }
            String tempPlanUcfBuyoffFlag3 = nvl(planBuyoffI.getUcfStepBuyoffFlag3(), " ");
            String tempOrderUcfBuyoffFlag3 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag3(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag3, tempOrderUcfBuyoffFlag3)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG3=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag3(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG3");
            }
            String tempPlanUcfBuyoffFlag4 = nvl(planBuyoffI.getUcfStepBuyoffFlag4(), " ");
            String tempOrderUcfBuyoffFlag4 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag4(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag4, tempOrderUcfBuyoffFlag4)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG4=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag4(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG4");
            }
            String tempPlanUcfBuyoffFlag5 = nvl(planBuyoffI.getUcfStepBuyoffFlag5(), " ");
            String tempOrderUcfBuyoffFlag5 = nvl(orderBuyoffJ.getUcfStepBuyoffFlag5(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffFlag5, tempOrderUcfBuyoffFlag5)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_FLAG5=" + "'" + wrapUtils.wrapValue(planBuyoffI.getUcfStepBuyoffFlag5(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_FLAG5");
            }
            String tempPlanUcfBuyoffVch2551 = nvl(planBuyoffI.getUcfStepBuyoffVch2551(), " ");
            String tempOrderUcfBuyoffVch2551 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2551(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2551, tempOrderUcfBuyoffVch2551)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2551());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_1");
            }
            String tempPlanUcfBuyoffVch2552 = nvl(planBuyoffI.getUcfStepBuyoffVch2552(), " ");
            String tempOrderUcfBuyoffVch2552 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2552(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2552, tempOrderUcfBuyoffVch2552)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2552());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_2");
            }
            String tempPlanUcfBuyoffVch2553 = nvl(planBuyoffI.getUcfStepBuyoffVch2553(), " ");
            String tempOrderUcfBuyoffVch2553 = nvl(orderBuyoffJ.getUcfStepBuyoffVch2553(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch2553, tempOrderUcfBuyoffVch2553)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH255_3=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch2553());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH255_3");
            }
            String tempPlanUcfBuyoffVch40001 = nvl(planBuyoffI.getUcfStepBuyoffVch40001(), " ");
            String tempOrderUcfBuyoffVch40001 = nvl(orderBuyoffJ.getUcfStepBuyoffVch40001(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch40001, tempOrderUcfBuyoffVch40001)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4000_1=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch40001());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4000_1");
            }
            String tempPlanUcfBuyoffVch40002 = nvl(planBuyoffI.getUcfStepBuyoffVch40002(), " ");
            String tempOrderUcfBuyoffVch40002 = nvl(orderBuyoffJ.getUcfStepBuyoffVch40002(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanUcfBuyoffVch40002, tempOrderUcfBuyoffVch40002)) {
                sql = sql + "," + " UCF_OPER_BUYOFF_VCH4000_2=" + wrapObject(planBuyoffI.getUcfStepBuyoffVch40002());
                change.setDisplayField(change.getDisplayField() + "UCF_OPER_BUYOFF_VCH4000_2");
            }
            String tempPlanSlideId = nvl(planBuyoffI.getSlideId(), " ");
            String tempOrderSlideId = nvl(orderBuyoffJ.getSlideId(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanSlideId, tempOrderSlideId)) {
                sql = sql + "," + " SLIDE_ID = " + "'" + wrapUtils.wrapValue(planBuyoffI.getSlideId(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
            }

            String tempPlanSlideEmbeddedRefId = nvl(planBuyoffI.getSlideEmbeddedRefId(), " ");
            String tempOrderSlideSlideEmbeddedRefId = nvl(orderBuyoffJ.getSlideEmbeddedRefId(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
                sql = sql + "," + " SLIDE_EMBEDDED_REF_ID = " + "'" + wrapUtils.wrapValue(planBuyoffI.getSlideEmbeddedRefId(), "N") + "'";
                change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
            }

            String tempPlanBuyoffTitle = nvl(planBuyoffI.getBuyoffTitle(), " ");
            String tempOrderBuyoffTitle = nvl(orderBuyoffJ.getBuyoffTitle(), " ");
            if (!SoluminaUtils.stringEquals(tempPlanBuyoffTitle, tempOrderBuyoffTitle)) {
                sql = sql + "," + " BUYOFF_TITLE = " + wrapObject(planBuyoffI.getBuyoffTitle());
                change.setDisplayField(change.getDisplayField() + "BUYOFF_TITLE");
            }

            String tempPlanDisplayLineNo = (planBuyoffI.getDisplayLineNo() == null) ? " " : planBuyoffI.getDisplayLineNo().toString();
            String tempOrderDisplayLineNo = (orderBuyoffJ.getDisplayLineNo() == null) ? " " : orderBuyoffJ.getDisplayLineNo().toString();
            if (!StringUtils.equals(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
                sql = sql + "," + " DISPLAY_LINE_NO=" + (planBuyoffI.getDisplayLineNo() == null ? "NULL" : "'" + planBuyoffI.getDisplayLineNo().toString() + "'");
                change.setDisplayField(change.getDisplayField() + ",DISPLAY_LINE_NO");
                ContextUtil.getUser().getContext().set(order.getOrderId() + orderBuyoffJ.getOperKey(), "Y");
            }

            if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_BUYOFF SET ")) {
                sql = StringUtils.replace(sql, "SET ,", "SET ");
                sql = sql + ",ALT_ID=?," + "UPDT_USERID=" + "'" + quoteLiteral(user) + "'," + "TIME_STAMP=" + timeStampFunction + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'"
                        + quoteLiteral(order.getOrderId()) + "'" + " AND OPER_KEY = " + orderBuyoffJ.getOperKey() + " AND STEP_KEY = " + orderBuyoffJ.getStepKey() + " AND BUYOFF_ID = " + "'"
                        + quoteLiteral(orderBuyoffJ.getBuyoffId()) + "'";

                List alterationIdIndexList = new ArrayList();
                alterationIdIndexList.add(new Integer(0));
                change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);
                change.setClassP(StringUtils.upperCase("Buyoff"));
                change.setAction(StringUtils.upperCase("Update"));
                change.setAltId(planBuyoffI.getAltId());
                change.setOperKey(orderBuyoffJ.getOperKey());
                change.setStepKey(orderBuyoffJ.getStepKey());
                change.setKey1(orderBuyoffJ.getBuyoffId());

                // A step key of -1 marks an operation-level buyoff
                if (change.getStepKey().intValue() == -1) {
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order.getOperations().get(m);
                        Buyoff buyoff = order.getBuyoffs().get(j);
                        if (oper.getOperKey().intValue() == buyoff.getOperKey().intValue())
                            change.setDisplayField(oper.getOperNo() + "," + buyoff.getBuyoffType() + " Changed-" + change.getDisplayField());
                    }
                } else {
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order.getOperations().get(m);
                        for (int n = 0; n < order.getSteps().size(); n++) {
                            Step step = (Step) order.getSteps().get(n);
                            Buyoff buyoff = order.getBuyoffs().get(j);
                            if (oper.getOperKey().intValue() == buyoff.getOperKey().intValue() && oper.getOperKey().intValue() == step.getOperkey().intValue()
                                    && step.getStepKey().intValue() == buyoff.getStepKey().intValue())
                                change.setDisplayField(oper.getOperNo() + "," + step.getStepNo() + "," + planBuyoffI.getBuyoffType() + " Changed-" + change.getDisplayField());
                        }
                    }
                }

                changeList.add(change);
            }
            j++;
        }
        if (changeList.size() > changeCount.intValue()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the difference between two sets of data collection (pt1 - pt2).
     *
     * @param   pt1  Plan Type 1
     * @param   pt2  Plan Type 2
     *
     * @return  A list of DataCollection in pt1 that is not in pt2
     */
    private List<DataCollection> dataCollectionMinus(PlanType pt1, PlanType pt2) {
        List<DataCollection> dcs = new ArrayList();
        for (DataCollection dc : pt1.getDataCollections())
            if (!pt2.hasDataCollection(dc))
                dcs.add(dc);
        return dcs;
    }

    /**
     * Adds the changes that sync up the data collections of pt2 with those of pt1.
     * pt1 is treated as the master record and pt2 as the slave record.
     *
     * @param  pt1         Plan Type 1
     * @param  pt2         Plan Type 2
     * @param  changeList  list to be appended with the changes
     */
    private void insertRemoveDataCollections(PlanType pt1, PlanType pt2, List changeList) {
        // delete data collection that exists in pt2 but not in pt1
        for (DataCollection dc : dataCollectionMinus(pt2, pt1))
            deleteDataCollection(pt2, dc.getOperKey(), dc.getStepKey(), dc.getDatColId(), null, changeList);

        // add data collection that exists in pt1 but not in pt2
        for (DataCollection dc : dataCollectionMinus(pt1, pt2))
            insertDataCollection(pt2, pt1, dc, new Integer(0), changeList);
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted SQL string literal.
     */
    private static String quoteLiteral(Object value) {
        return StringUtils.replace(String.valueOf(value), "'", "''");
    }

	/**
	 * This method compares the data collections in Plan object with Order Object and record 
	 * the sql thats needed for synchronization in Change Object 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return boolean
	 */	
	@Override
	public boolean compareDataCollections(final PlanType plan, final PlanType order, final List changeList)
	{
		
		insertRemoveDataCollections(plan, order, changeList);
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		
		List planDataCollectionSet = plan.getDataCollections();
		List orderDataCollectionSet = order.getDataCollections();
		boolean noDataCollections = planDataCollectionSet.isEmpty();
		if(!orderDataCollectionSet.isEmpty())
			j = 0;
		
		for(int i = 0; i < planDataCollectionSet.size() && !noDataCollections; i++) {
		
			sql = "UPDATE SFWID_OPER_DAT_COL SET ";
		    final PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
					
			String tempPlanUpperLimit = null;
			final DataCollection planDataCollectionI = (DataCollection)planDataCollectionSet.get(i);
			final DataCollection orderDataCollectionJ = order.getDataCollection(planDataCollectionI);
			
			//CHECK FOR AUTO SYNC IS REQUIRED FOR ANY FORMULAS AND SYNC FORMULAS AVAILABLE IN THE ORDER
			morphFormula.morphFormulas(order.getOrderId(), planDataCollectionI, orderDataCollectionJ, changeList);
			
			if(planDataCollectionI.getUpperLimit() == null )
				tempPlanUpperLimit = " ";
			else
				tempPlanUpperLimit = planDataCollectionI.getUpperLimit().toString();
			
			String tempOrderUpperLimit = null;
			if(orderDataCollectionJ.getUpperLimit() == null )
				tempOrderUpperLimit = " ";
			else
				tempOrderUpperLimit = orderDataCollectionJ.getUpperLimit().toString();
			
			if(!SoluminaUtils.stringEquals(tempPlanUpperLimit, tempOrderUpperLimit))
			{
				sql += " UPPER_LIMIT=" + (planDataCollectionI.getUpperLimit() == null ? "NULL" :
					"'" + planDataCollectionI.getUpperLimit().toString() + "'");
				change.setDisplayField("UPPER_LIMIT");
			}
			
			String tempPlanLowerLimit = null;
			if(planDataCollectionI.getLowerLimit() == null )
				tempPlanLowerLimit = " ";
			else
				tempPlanLowerLimit = planDataCollectionI.getLowerLimit().toString();
			
			String tempOrderLowerLimit = null;
			if(orderDataCollectionJ.getLowerLimit() == null )
				tempOrderLowerLimit = " ";
			else
				tempOrderLowerLimit = orderDataCollectionJ.getLowerLimit().toString();

			if(!SoluminaUtils.stringEquals(tempPlanLowerLimit, tempOrderLowerLimit))
			{
				sql += "," + " LOWER_LIMIT=" + (planDataCollectionI.getLowerLimit() == null ? "NULL" :
					 "'" + planDataCollectionI.getLowerLimit().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",LOWER_LIMIT");
			}
			
			String tempPlanTargetValue = null;
			if(planDataCollectionI.getTargetValue() == null )
				tempPlanTargetValue = " ";
			else
				tempPlanTargetValue = planDataCollectionI.getTargetValue().toString();
			
			String tempOrderTargetValue = null;
			if(orderDataCollectionJ.getTargetValue() == null )
				tempOrderTargetValue = " ";
			else
				tempOrderTargetValue = orderDataCollectionJ.getTargetValue().toString();

			if(!SoluminaUtils.stringEquals(tempPlanTargetValue, tempOrderTargetValue))
			{
				sql += "," + " TARGET_VALUE=" + (planDataCollectionI.getTargetValue() == null ? "NULL" :
				 "'" + planDataCollectionI.getTargetValue().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",TARGET_VALUE");
			}
			
			// STD_DATCOL_ID
			final String tempPlanStdDatColId = nvl(planDataCollectionI.getStdDatColId()," ");
			final String tempOrderStdDatColId = nvl(orderDataCollectionJ.getStdDatColId()," ");
			if (!SoluminaUtils.stringEquals(tempPlanStdDatColId, tempOrderStdDatColId))
			{
				sql += "," + " STD_DATCOL_ID=" + "'" + wrapUtils.wrapValue(planDataCollectionI.getStdDatColId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_TYPE");
			}
			
			// DAT_COL_CERT
			final String tempPlanDatColCert = nvl(planDataCollectionI.getDatColCert(), " ");
			final String tempOrderDatColCert = nvl(orderDataCollectionJ.getDatColCert(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColCert, tempOrderDatColCert))
			{
                String cert = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getDatColCert())) {
                    cert = wrapObject(planDataCollectionI.getDatColCert());
                }
				sql += "," + " DAT_COL_CERT="+cert;
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_CERT");
			}
			
			// DAT_COL_TITLE
			final String tempPlanDatColTitle = nvl(planDataCollectionI.getDatColTitle(), " ");
			final String tempOrderDatColTitle = nvl(orderDataCollectionJ.getDatColTitle(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColTitle, tempOrderDatColTitle))
			{
				sql += "," + " DAT_COL_TITLE="+wrapObject(planDataCollectionI.getDatColTitle());
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_TITLE");
			}
			
			// DAT_COL_UOM
			final String tempPlanDatColUom = nvl(planDataCollectionI.getDatColUom(), " ");
			final String tempOrderDatColUom = nvl(orderDataCollectionJ.getDatColUom(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanDatColUom, tempOrderDatColUom))
			{
				String UOM = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getDatColUom())) {
                	UOM = wrapObject(planDataCollectionI.getDatColUom());
                }
				sql += "," + " DAT_COL_UOM="+UOM;
				change.setDisplayField(change.getDisplayField() + ",DAT_COL_UOM");
			}
			
			// CROSS_ORDER_FLAG
			final String tempPlanCrossOrderFlag = nvl(planDataCollectionI.getCrossOrderFlag(), " ");
			final String tempOrderCrossOrderFlag = nvl(orderDataCollectionJ.getCrossOrderFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanCrossOrderFlag, tempOrderCrossOrderFlag))
			{
				sql += "," + " CROSS_ORDER_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getCrossOrderFlag(), "N"), "N")+"'";
				
				change.setDisplayField(change.getDisplayField() + ",CROSS_ORDER_FLAG");
			}
			
			// ORIENTATION_FLAG
			final String tempPlanOrientationFlag = nvl(planDataCollectionI.getOrientationFlag(), " ");
			final String tempOrderOrientationFlag = nvl(orderDataCollectionJ.getOrientationFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanOrientationFlag, tempOrderOrientationFlag))
			{
				sql += "," + " ORIENTATION_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getOrientationFlag(), "U"), "N")+"'";
				change.setDisplayField(change.getDisplayField() + ",ORIENTATION_FLAG");
			}
			
			// OPTIONAL_FLAG
			final String tempPlanOptionalFlag = nvl(planDataCollectionI.getOptionalFlag(), " ");
			final String tempOrderOptionalFlag = nvl(orderDataCollectionJ.getOptionalFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanOptionalFlag, tempOrderOptionalFlag))
			{
				sql += "," + " OPTIONAL_FLAG="+"'"+wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getOptionalFlag(), "N"), "N")+"'";
				change.setDisplayField(change.getDisplayField() + ",OPTIONAL_FLAG");
			}
			
			//Variable Name
			final String tempPlanVariableName = nvl(planDataCollectionI.getVariableName(), " ");
			final String tempOrderVariableName = nvl(orderDataCollectionJ.getVariableName(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanVariableName, tempOrderVariableName))
			{
                String variableName = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getVariableName())) {
                    variableName = "'" + wrapUtils.wrapValue(planDataCollectionI.getVariableName(), "N") + "'";
                }
				sql += "," + " VARIABLE_NAME=" + variableName;
				change.setDisplayField(change.getDisplayField() + ",VARIABLE_NAME");
			}
			
			//Visibility
			final String tempPlanVisibility = nvl(planDataCollectionI.getVisibility(), " ");
			final String tempOrderVisiblity = nvl(orderDataCollectionJ.getVisibility(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanVisibility, tempOrderVisiblity))
			{
				sql += "," + " VISIBILITY="+ "'" + wrapUtils.wrapValue(planDataCollectionI.getVisibility(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + ",VISIBILITY");
			}
			
			//NumDecimaldigits
			String tempPlanNumDecimalDigit = null;
			if(planDataCollectionI.getNumDecimalDigit() == null )
				tempPlanNumDecimalDigit = " ";
			else
				tempPlanNumDecimalDigit = planDataCollectionI.getNumDecimalDigit().toString();
			
			String tempOrderNumDecimalDigit = null;
			if(orderDataCollectionJ.getNumDecimalDigit() == null )
				tempOrderNumDecimalDigit = " ";
			else
				tempOrderNumDecimalDigit = orderDataCollectionJ.getNumDecimalDigit().toString();
			
			if(!SoluminaUtils.stringEquals(tempPlanNumDecimalDigit, tempOrderNumDecimalDigit))
			{
				sql += "," + " NUM_DECIMAL_DIGITS=" + (planDataCollectionI.getNumDecimalDigit() == null ? "NULL"
						:"'" + planDataCollectionI.getNumDecimalDigit().toString() + "'" );
				change.setDisplayField(change.getDisplayField() + ",NUM_DECIMAL_DIGITS"); 
			}
			
			//CALCDCFLAG
			final String tempPlanCalcDCFlag = nvl(planDataCollectionI.getCalcDCFlag(), " ");
			final String tempOrderCalcDCFlag = nvl(orderDataCollectionJ.getCalcDCFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanCalcDCFlag, tempOrderCalcDCFlag))
			{
				sql += "," + " CALC_DC_FLAG="+"'"+wrapUtils.wrapValue(planDataCollectionI.getCalcDCFlag(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + ",CALC_DC_FLAG");
			}
			
			// DISPLAY_LINE_NO
			String tempPlanDisplayLineNo = planDataCollectionI.getDisplayLineNo() == null ? " " : planDataCollectionI.getDisplayLineNo().toString();
			String tempOrderDisplayLineNo = orderDataCollectionJ.getDisplayLineNo() == null ? " " :  orderDataCollectionJ.getDisplayLineNo().toString();
			if (!SoluminaUtils.stringEquals(tempPlanDisplayLineNo ,tempOrderDisplayLineNo))
			{
				sql += "," + " DISPLAY_LINE_NO="+ (planDataCollectionI.getDisplayLineNo() == null ? "NULL" :
					   "'" + planDataCollectionI.getDisplayLineNo().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",DISPLAY_LINE_NO");					
			}
		
			final String tempPlanUcfDcVch1 = nvl(planDataCollectionI.getUcfStepDcVch1(), " ");
			final String tempOrderUcfDcVch1 = nvl(orderDataCollectionJ.getUcfStepDcVch1(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch1, tempOrderUcfDcVch1))
			{
				sql += "," + " UCF_OPER_DC_VCH1="+wrapObject(planDataCollectionI.getUcfStepDcVch1());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH1");
			}
			
			final String tempPlanUcfDcVch2 = nvl(planDataCollectionI.getUcfStepDcVch2(), " ");
			final String tempOrderUcfDcVch2 = nvl(orderDataCollectionJ.getUcfStepDcVch2(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2, tempOrderUcfDcVch2))
			{
				sql += "," + " UCF_OPER_DC_VCH2="+wrapObject(planDataCollectionI.getUcfStepDcVch2());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH2");
			}
			
			final String tempPlanUcfDcVch3 = nvl(planDataCollectionI.getUcfStepDcVch3(), " ");
			final String tempOrderUcfDcVch3 = nvl(orderDataCollectionJ.getUcfStepDcVch3(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch3, tempOrderUcfDcVch3))
			{
				sql += "," + " UCF_OPER_DC_VCH3="+wrapObject(planDataCollectionI.getUcfStepDcVch3());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH3");
			}
			
			final String tempPlanUcfDcVch4 = nvl(planDataCollectionI.getUcfStepDcVch4(), " ");
			final String tempOrderUcfDcVch4 = nvl(orderDataCollectionJ.getUcfStepDcVch4(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch4, tempOrderUcfDcVch4))
			{
				sql += "," + " UCF_OPER_DC_VCH4="+wrapObject(planDataCollectionI.getUcfStepDcVch4());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4");
			}
			
			final String tempPlanUcfDcVch5 = nvl(planDataCollectionI.getUcfStepDcVch5(), " ");
			final String tempOrderUcfDcVch5 = nvl(orderDataCollectionJ.getUcfStepDcVch5(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch5, tempOrderUcfDcVch5))
			{
				sql += "," + " UCF_OPER_DC_VCH5="+wrapObject(planDataCollectionI.getUcfStepDcVch5());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH5");
			}

			final String tempPlanUcfDcVch6 = nvl(planDataCollectionI.getUcfStepDcVch6(), " ");
			final String tempOrderUcfDcVch6 = nvl(orderDataCollectionJ.getUcfStepDcVch6(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch6, tempOrderUcfDcVch6))
			{
				sql += "," + " UCF_OPER_DC_VCH6="+wrapObject(planDataCollectionI.getUcfStepDcVch6());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH6");
			}
			
			final String tempPlanUcfDcVch7 = nvl(planDataCollectionI.getUcfStepDcVch7(), " ");
			final String tempOrderUcfDcVch7 = nvl(orderDataCollectionJ.getUcfStepDcVch7(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch7, tempOrderUcfDcVch7))
			{
				sql += "," + " UCF_OPER_DC_VCH7="+wrapObject(planDataCollectionI.getUcfStepDcVch7());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH7");
			}
			
			final String tempPlanUcfDcVch8 = nvl(planDataCollectionI.getUcfStepDcVch8(), " ");
			final String tempOrderUcfDcVch8 = nvl(orderDataCollectionJ.getUcfStepDcVch8(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch8, tempOrderUcfDcVch8))
			{
				sql += "," + " UCF_OPER_DC_VCH8="+wrapObject(planDataCollectionI.getUcfStepDcVch8());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH8");
			}
			
			final String tempPlanUcfDcVch9 = nvl(planDataCollectionI.getUcfStepDcVch9(), " ");
			final String tempOrderUcfDcVch9 = nvl(orderDataCollectionJ.getUcfStepDcVch9(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch9, tempOrderUcfDcVch9))
			{
				sql += "," + " UCF_OPER_DC_VCH9="+wrapObject(planDataCollectionI.getUcfStepDcVch9());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH9");
			}
			
			final String tempPlanUcfDcVch10 = nvl(planDataCollectionI.getUcfStepDcVch10(), " ");
			final String tempOrderUcfDcVch10 = nvl(orderDataCollectionJ.getUcfStepDcVch10(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch10, tempOrderUcfDcVch10))
			{
				sql += "," + " UCF_OPER_DC_VCH10="+wrapObject(planDataCollectionI.getUcfStepDcVch10());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH10");
			}
			
			final String tempPlanUcfDcVch11 = nvl(planDataCollectionI.getUcfStepDcVch11(), " ");
			final String tempOrderUcfDcVch11 = nvl(orderDataCollectionJ.getUcfStepDcVch11(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch11, tempOrderUcfDcVch11))
			{
				sql += "," + " UCF_OPER_DC_VCH11="+wrapObject(planDataCollectionI.getUcfStepDcVch11());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH11");
			}
			
			final String tempPlanUcfDcVch12 = nvl(planDataCollectionI.getUcfStepDcVch12(), " ");
			final String tempOrderUcfDcVch12 = nvl(orderDataCollectionJ.getUcfStepDcVch12(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch12, tempOrderUcfDcVch12))
			{
				sql += "," + " UCF_OPER_DC_VCH12="+wrapObject(planDataCollectionI.getUcfStepDcVch12());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH12");
			}
			
			final String tempPlanUcfDcVch13 = nvl(planDataCollectionI.getUcfStepDcVch13(), " ");
			final String tempOrderUcfDcVch13 = nvl(orderDataCollectionJ.getUcfStepDcVch13(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch13, tempOrderUcfDcVch13))
			{
				sql += "," + " UCF_OPER_DC_VCH13="+wrapObject(planDataCollectionI.getUcfStepDcVch13());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH13");
			}
	
			final String tempPlanUcfDcVch14 = nvl(planDataCollectionI.getUcfStepDcVch14(), " ");
			final String tempOrderUcfDcVch14 = nvl(orderDataCollectionJ.getUcfStepDcVch14(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch14, tempOrderUcfDcVch14))
			{
				sql += "," + " UCF_OPER_DC_VCH14="+wrapObject(planDataCollectionI.getUcfStepDcVch14());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH14");
			}
			
			final String tempPlanUcfDcVch15 = nvl(planDataCollectionI.getUcfStepDcVch15(), " ");
			final String tempOrderUcfDcVch15 = nvl(orderDataCollectionJ.getUcfStepDcVch15(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch15, tempOrderUcfDcVch15))
			{
				sql += "," + " UCF_OPER_DC_VCH15="+wrapObject(planDataCollectionI.getUcfStepDcVch15());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH15");
			}
			
			String tempPlanUcfDcNum1 = null;
			String tempOrderUcfDcNum1 = null;
			if (planDataCollectionI.getUcfStepDcNum1() == null)
	            tempPlanUcfDcNum1 = " ";
            else
            	tempPlanUcfDcNum1 = planDataCollectionI.getUcfStepDcNum1().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum1() == null)
	            tempOrderUcfDcNum1 = " ";
            else
            	tempOrderUcfDcNum1 = orderDataCollectionJ.getUcfStepDcNum1().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum1, tempOrderUcfDcNum1))
			{
				sql += "," + " UCF_OPER_DC_NUM1=" + (planDataCollectionI.getUcfStepDcNum1() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum1().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM1");
			}
			
			String tempPlanUcfDcNum2 = null;
			String tempOrderUcfDcNum2 = null;
			if (planDataCollectionI.getUcfStepDcNum2() == null)
	            tempPlanUcfDcNum2 = " ";
            else
            	tempPlanUcfDcNum2 = planDataCollectionI.getUcfStepDcNum2().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum2() == null)
	            tempOrderUcfDcNum2 = " ";
            else
            	tempOrderUcfDcNum2 = orderDataCollectionJ.getUcfStepDcNum2().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum2, tempOrderUcfDcNum2))
			{
				sql += "," + " UCF_OPER_DC_NUM2=" + (planDataCollectionI.getUcfStepDcNum2() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum2().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM2");
			}
			
			String tempPlanUcfDcNum3 = null;
			String tempOrderUcfDcNum3 = null;
			if (planDataCollectionI.getUcfStepDcNum3() == null)
	            tempPlanUcfDcNum3 = " ";
            else
            	tempPlanUcfDcNum3 = planDataCollectionI.getUcfStepDcNum3().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum3() == null)
	            tempOrderUcfDcNum3 = " ";
            else
            	tempOrderUcfDcNum3 = orderDataCollectionJ.getUcfStepDcNum3().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum3, tempOrderUcfDcNum3))
			{
				sql += "," + " UCF_OPER_DC_NUM3=" + (planDataCollectionI.getUcfStepDcNum3() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum3().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM3");
			}
			
			String tempPlanUcfDcNum4 = null;
			String tempOrderUcfDcNum4 = null;
			if (planDataCollectionI.getUcfStepDcNum4() == null)
	            tempPlanUcfDcNum4 = " ";
            else
            	tempPlanUcfDcNum4 = planDataCollectionI.getUcfStepDcNum4().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum4() == null)
	            tempOrderUcfDcNum4 = " ";
            else
            	tempOrderUcfDcNum4 = orderDataCollectionJ.getUcfStepDcNum4().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum4, tempOrderUcfDcNum4))
			{
				sql += "," + " UCF_OPER_DC_NUM4=" + (planDataCollectionI.getUcfStepDcNum4() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum4().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM4");
			}
			
			String tempPlanUcfDcNum5 = null;
			String tempOrderUcfDcNum5 = null;
			if (planDataCollectionI.getUcfStepDcNum5() == null)
	            tempPlanUcfDcNum5 = " ";
            else
            	tempPlanUcfDcNum5 = planDataCollectionI.getUcfStepDcNum5().toString();
			
			if (orderDataCollectionJ.getUcfStepDcNum5() == null)
	            tempOrderUcfDcNum5 = " ";
            else
            	tempOrderUcfDcNum5 = orderDataCollectionJ.getUcfStepDcNum5().toString();
			
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcNum5, tempOrderUcfDcNum5))
			{
				sql += "," + " UCF_OPER_DC_NUM5=" + (planDataCollectionI.getUcfStepDcNum5() == null ? "NULL" :
					"'" + planDataCollectionI.getUcfStepDcNum5().toString() + "'");
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_NUM5");
			}
			
			final Date planUcfOperDcDate1 = planDataCollectionI.getUcfStepDcDate1();
			final Date orderUcfOperDcDate1 = orderDataCollectionJ.getUcfStepDcDate1();
			
			if (!compareUcfDate(planUcfOperDcDate1, orderUcfOperDcDate1))
			{
				sql += "," + " UCF_OPER_DC_DATE1=" + wrapObject(planUcfOperDcDate1);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE1");
			}
			
			final Date planUcfOperDcDate2 = planDataCollectionI.getUcfStepDcDate2();
			final Date orderUcfOperDcDate2 = orderDataCollectionJ.getUcfStepDcDate2();
			
			if (!compareUcfDate(planUcfOperDcDate2, orderUcfOperDcDate2))
			{
				sql += "," + " UCF_OPER_DC_DATE2=" + wrapObject(planUcfOperDcDate2);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE2");
			}
			
			final Date planUcfOperDcDate3 = planDataCollectionI.getUcfStepDcDate3();
			final Date orderUcfOperDcDate3 = orderDataCollectionJ.getUcfStepDcDate3();
			
			if (!compareUcfDate(planUcfOperDcDate3, orderUcfOperDcDate3))
			{
				sql += "," + " UCF_OPER_DC_DATE3=" + wrapObject(planUcfOperDcDate3);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE3");
			}
			
			final Date planUcfOperDcDate4 = planDataCollectionI.getUcfStepDcDate4();
			final Date orderUcfOperDcDate4 = orderDataCollectionJ.getUcfStepDcDate4();
			
			if (!compareUcfDate(planUcfOperDcDate4, orderUcfOperDcDate4))
			{
				sql += "," + " UCF_OPER_DC_DATE4=" + wrapObject(planUcfOperDcDate4);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE4");
			}
			
			final Date planUcfOperDcDate5 = planDataCollectionI.getUcfStepDcDate5();
			final Date orderUcfOperDcDate5 = orderDataCollectionJ.getUcfStepDcDate5();
			
			if (!compareUcfDate(planUcfOperDcDate5, orderUcfOperDcDate5))
			{
				sql += "," + " UCF_OPER_DC_DATE5=" + wrapObject(planUcfOperDcDate5);
				change.setDisplayField(change.getDisplayField() + ",UCF_OPER_DC_DATE5");
			}
			
			final String tempPlanUcfDcFlag1 = nvl(planDataCollectionI.getUcfStepDcFlag1(), " ");
			final String tempOrderUcfDcFlag1 = nvl(orderDataCollectionJ.getUcfStepDcFlag1(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag1, tempOrderUcfDcFlag1))
			{
				sql += "," + " UCF_OPER_DC_FLAG1="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag1(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG1");
			}
			
			final String tempPlanUcfDcFlag2 = nvl(planDataCollectionI.getUcfStepDcFlag2(), " ");
			final String tempOrderUcfDcFlag2 = nvl(orderDataCollectionJ.getUcfStepDcFlag2(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag2, tempOrderUcfDcFlag2))
			{
				sql += "," + " UCF_OPER_DC_FLAG2="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag2(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG2");
			}
			
			final String tempPlanUcfDcFlag3 = nvl(planDataCollectionI.getUcfStepDcFlag3(), " ");
			final String tempOrderUcfDcFlag3 = nvl(orderDataCollectionJ.getUcfStepDcFlag3(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag3, tempOrderUcfDcFlag3))
			{
				sql += "," + " UCF_OPER_DC_FLAG3="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag3(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG3");
			}
			
			final String tempPlanUcfDcFlag4 = nvl(planDataCollectionI.getUcfStepDcFlag4(), " ");
			final String tempOrderUcfDcFlag4 = nvl(orderDataCollectionJ.getUcfStepDcFlag4(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag4, tempOrderUcfDcFlag4))
			{
				sql += "," + " UCF_OPER_DC_FLAG4="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag4(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG4");
			}
			
			final String tempPlanUcfDcFlag5 = nvl(planDataCollectionI.getUcfStepDcFlag5(), " ");
			final String tempOrderUcfDcFlag5 = nvl(orderDataCollectionJ.getUcfStepDcFlag5(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcFlag5, tempOrderUcfDcFlag5))
			{
				sql += "," + " UCF_OPER_DC_FLAG5="+"'"+wrapUtils.wrapValue(planDataCollectionI.getUcfStepDcFlag5(),"N")+"'";
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_FLAG5");
			}
			
			final String tempPlanUcfDcVch2551 = nvl(planDataCollectionI.getUcfStepDcVch2551(), " ");
			final String tempOrderUcfDcVch2551 = nvl(orderDataCollectionJ.getUcfStepDcVch2551(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2551, tempOrderUcfDcVch2551))
			{
				sql += "," + " UCF_OPER_DC_VCH255_1="+wrapObject(planDataCollectionI.getUcfStepDcVch2551());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_1");
			}
			
			final String tempPlanUcfDcVch2552 = nvl(planDataCollectionI.getUcfStepDcVch2552(), " ");
			final String tempOrderUcfDcVch2552 = nvl(orderDataCollectionJ.getUcfStepDcVch2552(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2552, tempOrderUcfDcVch2552))
			{
				sql += "," + " UCF_OPER_DC_VCH255_2="+wrapObject(planDataCollectionI.getUcfStepDcVch2552());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_2");
			}
			
			final String tempPlanUcfDcVch2553 = nvl(planDataCollectionI.getUcfStepDcVch2553(), " ");
			final String tempOrderUcfDcVch2553 = nvl(orderDataCollectionJ.getUcfStepDcVch2553(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch2553, tempOrderUcfDcVch2553))
			{
				sql += "," + " UCF_OPER_DC_VCH255_3="+wrapObject(planDataCollectionI.getUcfStepDcVch2553());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH255_3");
			}
			
			final String tempPlanUcfDcVch40001 = nvl(planDataCollectionI.getUcfStepDcVch40001(), " ");
			final String tempOrderUcfDcVch40001 = nvl(orderDataCollectionJ.getUcfStepDcVch40001(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch40001, tempOrderUcfDcVch40001))
			{
				sql += "," + " UCF_OPER_DC_VCH4000_1="+wrapObject(planDataCollectionI.getUcfStepDcVch40001());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4000_1");
			}
			
			final String tempPlanUcfDcVch40002 = nvl(planDataCollectionI.getUcfStepDcVch40002(), " ");
			final String tempOrderUcfDcVch40002 = nvl(orderDataCollectionJ.getUcfStepDcVch40002(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanUcfDcVch40002, tempOrderUcfDcVch40002))
			{
				sql += "," + " UCF_OPER_DC_VCH4000_2="+wrapObject(planDataCollectionI.getUcfStepDcVch40002());
				change.setDisplayField(change.getDisplayField() + "UCF_OPER_DC_VCH4000_2");
			}
			
			//SLIDE_ID
			final String tempPlanSlideId = nvl(planDataCollectionI.getSlideId(), " ");
			final String tempOrderSlideId = nvl(orderDataCollectionJ.getSlideId(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanSlideId, tempOrderSlideId))
			{
				sql += "," + " SLIDE_ID = " + "'" + wrapUtils.wrapValue(planDataCollectionI.getSlideId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
			}
			
			//Slide Embeded Ref ID

			final String tempPlanSlideEmbeddedRefId = nvl(planDataCollectionI.getSlideEmbeddedRefId(), " ");
			final String tempOrderSlideSlideEmbeddedRefId = nvl(orderDataCollectionJ.getSlideEmbeddedRefId(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId))
			{
				sql += "," + " SLIDE_EMBEDDED_REF_ID = " + "'" + wrapUtils.wrapValue(planDataCollectionI.getSlideEmbeddedRefId(),"N") + "'";
				change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
			}
			
			//AUDIT_FLAG
			final String tempPlanAuditFlag = nvl(planDataCollectionI.getAuditFlag(),   " ");
			final String tempOrderAuditFlag = nvl(orderDataCollectionJ.getAuditFlag(), " ");
			if (!SoluminaUtils.stringEquals(tempPlanAuditFlag, tempOrderAuditFlag))
			{
				sql += "," + " AUDIT_FLAG=" + "'" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(planDataCollectionI.getAuditFlag(),"N"), "N")+ "'";
				change.setDisplayField(change.getDisplayField() + ",AUDIT_FLAG");
			}
			
			//RESULT_ID
            final String tempPlanResultId = nvl(planDataCollectionI.getResultId(), " "); 
            final String tempOrderResultId = nvl(orderDataCollectionJ.getResultId(), " "); 
            if(!SoluminaUtils.stringEquals(tempPlanResultId, tempOrderResultId)) {
                String resultId = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getResultId())) {
                    resultId = "'" + wrapUtils.wrapValue(planDataCollectionI.getResultId(), "N") + "'";
                }
                sql += "," + " RESULT_ID=" + resultId;
                change.setDisplayField(change.getDisplayField() + ",RESULT_ID");
            }

            //TEMPLATE_FILE_ID
            final String tempPlanTemplateFileId = nvl(planDataCollectionI.getTemplateFileId(), " "); 
            final String tempOrderTemplateFileId = nvl(orderDataCollectionJ.getTemplateFileId(), " "); 
            if(!SoluminaUtils.stringEquals(tempPlanTemplateFileId, tempOrderTemplateFileId)) {
                String templateFileId = null;
                if(StringUtils.isNotEmpty(planDataCollectionI.getTemplateFileId())) {
                    templateFileId = "'" + wrapUtils.wrapValue(planDataCollectionI.getTemplateFileId(), "N") + "'";
                }
                sql += "," + " TEMPLATE_FILE_ID=" + templateFileId;
                change.setDisplayField(change.getDisplayField() + ",TEMPLATE_FILE_ID");
            }
            
            if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_DAT_COL SET "))
			{
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				sql += ",ALT_ID=" + "?" + 
						",UPDT_USERID=" + "'" + wrapUtils.wrapValue(user, "N") + "'" + 
						",TIME_STAMP=" + timeStampFunction + 
						",LAST_ACTION=" +  "'" + "UPDATED" + "'" +
						" WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " +
						orderDataCollectionJ.getOperKey() + " AND STEP_KEY = " + orderDataCollectionJ.getStepKey() +
						" AND DAT_COL_ID = " + "'" + wrapUtils.wrapValue(orderDataCollectionJ.getDatColId(), "N") + "'";

				List alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);
				change.setClassP("DATCOL");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planDataCollectionI.getAltId());
				change.setOperKey(orderDataCollectionJ.getOperKey());
				change.setStepKey(orderDataCollectionJ.getStepKey());
				
				change.setKey1(orderDataCollectionJ.getDatColId());
								
				if(change.getStepKey().intValue() == -1)
				{
					for(int m = 0; m < order.getOperations().size(); m++)
					{
						final Operation oper = (Operation)order.getOperations().get(m);
						final DataCollection dataCollection = (DataCollection)orderDataCollectionSet.get(j);
						if(oper.getOperKey().intValue() == dataCollection.getOperKey().intValue())
						{
							change.setDisplayField(oper.getOperNo() + "," + dataCollection.getDatColType()
									+ " Changed-" + change.getDisplayField());
						}
					}
				}
				else
				{
					for(int m = 0; m < order.getOperations().size(); m++)
					{
						final Operation oper = (Operation)order.getOperations().get(m);
						for(int n = 0; n < order.getSteps().size(); n++)
						{
							final Step step = (Step)order.getSteps().get(n);
							final DataCollection dataCollection = (DataCollection)orderDataCollectionSet.get(j);
							if(oper.getOperKey().intValue() == dataCollection.getOperKey().intValue() &&
							   oper.getOperKey().intValue() == step.getOperkey().intValue() &&
							   step.getStepKey().intValue() == dataCollection.getStepKey().intValue())
							{
								change.setDisplayField(oper.getOperNo() + "," + step.getStepNo() + "," 
								+ planDataCollectionI.getDatColType() + " Changed-" + change.getDisplayField());
							}
						}
					}
				}
				changeList.add(change);
			}
            j++;
			
		}
		if (changeList.size() > changeCount.intValue())
			return false;
		else
			return true;
	}

	private boolean isNodeLinkInList(NodeLink nodeLink, List nodeLinks) {
		Iterator iter = nodeLinks.iterator();
		while(iter.hasNext()) {
			NodeLink nl = (NodeLink) iter.next();
			if (SoluminaUtils.stringEquals(nodeLink.getLinkId(),nl.getLinkId())) {
				return true;
			}
		}
		return false;
	}

	private void insertRemoveNodeLinks(PlanType pt1, PlanType pt2, List changeList, String action) {
		Iterator iter;
	    if (SoluminaUtils.stringEquals(action,"Insert")) {
	      iter = pt1.getNodeLinks().iterator();
	      
	      List inserts = new ArrayList();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        if (!isNodeLinkInList(nodeLink, pt2.getNodeLinks())) {
	          inserts.add(nodeLink);
	        }
	      }
	      
	      iter = inserts.iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        insertNodeLink(pt2, pt1, nodeLink, new Integer(0), changeList);
	      }
	    }
	    if (SoluminaUtils.stringEquals(action,"DELETE")) {
	      List deletes = new ArrayList();
	      iter = pt2.getNodeLinks().iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        if (!isNodeLinkInList(nodeLink, pt1.getNodeLinks())) {
	          deletes.add(nodeLink);
	        }
	      }

	      iter = deletes.iterator();
	      while(iter.hasNext()) {
	        NodeLink nodeLink = (NodeLink)iter.next();
	        deleteNodeLinks(pt2, null, nodeLink.getLinkId(), null, changeList);
	      }
	    }
	 }

	@Override
	public boolean compareOfd(PlanType plan, PlanType order, List changeList) {

		String displaySequence = plan.getDisplaySequence();
		if (StringUtils.isEmpty(order.getOrderId())) {
			displaySequence = order.getDisplaySequence();
		}

		boolean ignoreNodesAndLinks = SoluminaUtils.stringEquals(displaySequence, "Execution Order");
		// Store the initial size of changeList
		final Number changeCount = new Integer(changeList.size());

		// Delete NodeLinks
		if (!ignoreNodesAndLinks) {
			insertRemoveNodeLinks(plan, order, changeList, "DELETE");
		}
		// Insert/Delete Nodes
		insertRemoveNodes(plan, order, changeList);

		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		boolean noNodes = plan.getNodes().isEmpty();

		if (!order.getNodes().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getNodes().size() && !noNodes; i++) {
			sql = "UPDATE SFWID_ORDER_NODE SET ";

			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);

			Node planNodeI = (Node) plan.getNodes().get(i);
			Node orderNodeJ = order.getNode(planNodeI.getNodeId());

			if (planNodeI != null && orderNodeJ != null) {
				String tempPlanNodeType = StringUtils.substring(planNodeI.getNodeType(), 0, 4);
				String tempOrderNodeType = StringUtils.substring(orderNodeJ.getNodeType(), 0, 4);

				if (!SoluminaUtils.stringEquals(tempPlanNodeType, tempOrderNodeType)) {
					sql = sql + "," + " NODE_TYPE=" + "'" + wrapUtils.wrapValue(planNodeI.getNodeType(), "N") + "'";
					change.setDisplayField("NODE_TYPE");
				}

				if (!ignoreNodesAndLinks) {

					if (planNodeI.getNodeColumn().intValue() != orderNodeJ.getNodeColumn().intValue()) {
						sql = sql + "," + " NODE_COLUMN=" + "'" + planNodeI.getNodeColumn() + "'";
						change.setDisplayField(change.getDisplayField() + "," + "NODE_COLUMN");
					}

					if (planNodeI.getNodeRow().intValue() != orderNodeJ.getNodeRow().intValue()) {
						sql = sql + "," + " NODE_ROW=" + "'" + planNodeI.getNodeRow() + "'";
						change.setDisplayField(change.getDisplayField() + "," + "NODE_ROW");
					}
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getNodeTitle(), orderNodeJ.getNodeTitle())) {
					sql = sql + "," + " NODE_TITLE=" + wrapObject(planNodeI.getNodeTitle()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "NODE_TITLE");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getNodeDesc(), orderNodeJ.getNodeDesc())) {
					sql = sql + "," + " NODE_DESC=" + wrapObject(planNodeI.getNodeDesc()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "NODE_DESC");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getReturnToOperNo(), orderNodeJ.getReturnToOperNo())) {
					sql = sql + "," + " RETURN_TO_OPER_NO=" + wrapUtils.wrapValue(planNodeI.getReturnToOperNo(), "Y")
							+ "";
					change.setDisplayField(change.getDisplayField() + "," + "RETURN_TO_OPER_NO");
				}

				if (!equalIntegers(planNodeI.getReturnToOperKey(), orderNodeJ.getReturnToOperKey())) {
					sql = sql + "," + " RETURN_TO_OPER_KEY=" + planNodeI.getReturnToOperKey() + "";
					change.setDisplayField(change.getDisplayField() + "," + "RETURN_TO_OPER_KEY");
				}

				if (!SoluminaUtils.stringEquals(planNodeI.getDecisionType(), orderNodeJ.getDecisionType())) {

					String decisionType = null;
					if (StringUtils.isNotEmpty(planNodeI.getDecisionType())) {
						decisionType = "'" + wrapUtils.wrapValue(planNodeI.getDecisionType(), "N") + "'";
					}
					sql = sql + "," + " DECISION_TYPE=" + decisionType + "";
					change.setDisplayField(change.getDisplayField() + "," + "DECISION_TYPE");
				}

				if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_ORDER_NODE SET ")) {
					sql = StringUtils.replace(sql, "SET ,", "SET ");
					sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction;
					sql = sql + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'";
					sql = sql + " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'";
					sql = sql + " AND NODE_ID = " + "'" + wrapUtils.wrapValue(orderNodeJ.getNodeId(), "N") + "'";

					List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList,
							Collections.EMPTY_LIST);
					change.setClassP("NODE");
					change.setAction(StringUtils.upperCase("Update"));
					change.setAltId(planNodeI.getAltId());
					change.setKey1(orderNodeJ.getNodeId());
					change.setKey2(planNodeI.getNodeNo());
					change.setOperKey(orderNodeJ.getOperKey());
					change.setDisplayField(orderNodeJ.getNodeId() + " Changed-" + change.getDisplayField());
					changeList.add(change);
				}
			}
			j++;
		}

		if (!ignoreNodesAndLinks) {
			// Insert node links
			insertRemoveNodeLinks(plan, order, changeList, "Insert");

			boolean noNodeLinks = plan.getNodeLinks().isEmpty();

			if (!order.getNodeLinks().isEmpty()) {
				j = 0;
			}

			for (int i = 0; i < plan.getNodeLinks().size() && !noNodeLinks; i++) {

				sql = "UPDATE SFWID_ORDER_LINK SET ";
				PlanChangeSqlImpl change = new PlanChangeSqlImpl();
				change.setDisplayField(null);

				NodeLink planNodeLinkI = (NodeLink) plan.getNodeLinks().get(i);
				NodeLink orderNodeLinkJ = order.getNodeLink(planNodeLinkI.getLinkId());

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getLinkType(), orderNodeLinkJ.getLinkType())) {
					sql = sql + "," + " LINK_TYPE=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getLinkType(), "N")
							+ "'";
					change.setDisplayField("LINK_TYPE");
				}

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getPredNodeId(), orderNodeLinkJ.getPredNodeId())) {
					sql = sql + "," + " PRED_NODE_ID=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getPredNodeId(), "N") + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_ID");
				}
				if (planNodeLinkI.getPredNodeColumn().intValue() != orderNodeLinkJ.getPredNodeColumn().intValue()) {
					sql = sql + "," + " PRED_NODE_COLUMN=" + "'" + planNodeLinkI.getPredNodeColumn() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_COLUMN");
				}
				if (planNodeLinkI.getPredNodeRow().intValue() != orderNodeLinkJ.getPredNodeRow().intValue()) {
					sql = sql + "," + " PRED_NODE_ROW=" + "'" + planNodeLinkI.getPredNodeRow() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "PRED_NODE_ROW");
				}

				if (!SoluminaUtils.stringEquals(planNodeLinkI.getSuccNodeId(), orderNodeLinkJ.getSuccNodeId())) {
					sql = sql + "," + " SUCC_NODE_ID=" + "'" + wrapUtils.wrapValue(planNodeLinkI.getSuccNodeId(), "N") + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_ID");
				}
				if (planNodeLinkI.getSuccNodeColumn().intValue() != orderNodeLinkJ.getSuccNodeColumn().intValue()) {
					sql = sql + "," + " SUCC_NODE_COLUMN=" + "'" + planNodeLinkI.getSuccNodeColumn() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_COLUMN");
				}
				if (planNodeLinkI.getSuccNodeRow().intValue() != orderNodeLinkJ.getSuccNodeRow().intValue()) {
					sql = sql + "," + " SUCC_NODE_ROW=" + "'" + planNodeLinkI.getSuccNodeRow() + "'";
					change.setDisplayField(change.getDisplayField() + "," + "SUCC_NODE_ROW");
				}
				if (!SoluminaUtils.stringEquals(planNodeLinkI.getLinkTitle(), orderNodeLinkJ.getLinkTitle())) {
					sql = sql + "," + " LINK_TITLE=" + wrapObject(planNodeLinkI.getLinkTitle()) + "";
					change.setDisplayField(change.getDisplayField() + "," + "LINK_TITLE");
				}
				if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_ORDER_LINK SET ")) {
					sql = StringUtils.replace(sql, "SET ,", "SET ");
					sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction;
					sql = sql + "," + "LAST_ACTION=" + "'" + "UPDATED" + "'";
					sql = sql + " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'";
					sql = sql + " AND LINK_ID = " + "'" + wrapUtils.wrapValue(orderNodeLinkJ.getLinkId(), "N") + "'";

					List alterationIdIndexList = new ArrayList();
					alterationIdIndexList.add(new Integer(0));
					change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList,
							Collections.EMPTY_LIST);
					change.setClassP("NODELINK");
					change.setAction(StringUtils.upperCase("Update"));
					change.setAltId(planNodeLinkI.getAltId());
					change.setKey1(orderNodeLinkJ.getLinkId());
					change.setDisplayField(orderNodeLinkJ.getLinkId() + " Changed-" + change.getDisplayField());
					changeList.add(change);
				}
				j++;
			}
		}
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	private boolean isStepInList(Step step, List steps) {
		Iterator iter = steps.iterator();
		while (iter.hasNext()) {
			Step s = (Step) iter.next();
			if (equalIntegers(step.getOperkey(), s.getOperkey())
					&& equalIntegers(step.getStepKey(), s.getStepKey())) {
				return true;
			}
		}
		return false;
	}

	private boolean isOperComponentInList(OperationComponent component, List components) {
		Iterator iter = components.iterator();
		while (iter.hasNext()) {
			OperationComponent oc = (OperationComponent) iter.next();
			if (equalIntegers(component.getOperKey(), oc.getOperKey())) {
				return true;
			}
		}
		return false;
	}

	private List sortOperationComponents(List components) {
		Collections.sort(components, new Comparator() {
			public int compare(Object o1, Object o2) {
				OperationComponent c1 = (OperationComponent) o1;
				OperationComponent c2 = (OperationComponent) o2;
				return compareIntegers(c1.getOperKey(), c2.getOperKey());
			}
		});
		return components;
	}

	private List sortSteps(List steps) {
		Collections.sort(steps, new Comparator() {
			public int compare(Object o1, Object o2) {
				Step s1 = (Step) o1;
				Step s2 = (Step) o2;
				int r = compareIntegers(s1.getOperkey(), s2.getOperkey());
				if (r == 0) {
					r = compareIntegers(s1.getStepKey(), s2.getStepKey());
				}
				return r;
			}
		});
		return steps;
	}

	private boolean isNodeInList(Node node, List nodes) {
		Iterator iter = nodes.iterator();
		while (iter.hasNext()) {
			Node n = (Node) iter.next();
			if (SoluminaUtils.stringEquals(node.getNodeId(), n.getNodeId())) {
				return true;
			}
		}
		return false;
	}

	private void insertRemoveNodes(PlanType pt1, PlanType pt2, List changeList) {
		Iterator iter = pt1.getNodes().iterator();

		List inserts = new ArrayList();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			if (!isNodeInList(node, pt2.getNodes())) {
				inserts.add(node);
			}
		}

		iter = inserts.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			insertNode(pt2, pt1, node, new Integer(0), changeList);
		}

		List deletes = new ArrayList();
		iter = pt2.getNodes().iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			if (!isNodeInList(node, pt1.getNodes())) {
				deletes.add(node);
			}
		}

		iter = deletes.iterator();
		while (iter.hasNext()) {
			Node node = (Node) iter.next();
			deleteNodes(pt2, node.getOperKey(), node.getNodeId(), null, changeList);
		}
	}

	@Override
	public boolean compareOperations(PlanType plan, PlanType order, List changeList) {
		final Number changeCount = new Integer(changeList.size());

		Iterator iter = plan.getOperations().iterator();
		List inserts = new ArrayList();
		while (iter.hasNext()) {
			Operation planOper = (Operation) iter.next();
			if (!isOperComponentInList(planOper, order.getOperations())) {
				inserts.add(planOper);
			}
		}

		iter = inserts.iterator();
		while (iter.hasNext()) {
			Operation planOper = (Operation) iter.next();
			insertOperation(order, plan, planOper, new Integer(0), planOper.getOperKey(), changeList);
		}

		List deletes = new ArrayList();
		iter = order.getOperations().iterator();
		while (iter.hasNext()) {
			Operation orderOper = (Operation) iter.next();
			if (!isOperComponentInList(orderOper, plan.getOperations())) {
				deletes.add(orderOper);
			}
		}

		iter = deletes.iterator();
		while (iter.hasNext()) {
			Operation orderOper = (Operation) iter.next();
			deleteOperation(order, orderOper.getOperKey(), "DEL_OPER", changeList);
		}

		plan.setOperations(sortOperationComponents(plan.getOperations()));
		order.setOperations(sortOperationComponents(order.getOperations()));
		updateRemainingOperations(plan.getOperations(), order.getOperations(), changeList, order.getOrderId());

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

    /**
     * The method that gets the properties of 2 plan operations to be updated.
     * 
     * @param oper1 -
     *            the first plan operation
     * @param oper2 -
     *            the second plan operation
     * @return the properties of certain 2 operations
     */
    private List getOperationsInfo(Operation oper1, Operation oper2)
    {
        // consecutive triples: value of the first operation, value of the second operation, column name
        Object arr[] = { 
                oper1.getSchedMachineHoursPerUnit(), oper2.getSchedMachineHoursPerUnit(),
                "SCHED_MACHINE_HOURS_PER_UNIT",
                oper1.getSchedUnitsPerRun(), oper2.getSchedUnitsPerRun(), "SCHED_UNITS_PER_RUN",
                oper1.getSchedMachineHoursSetup(), oper2.getSchedMachineHoursSetup(),
                "SCHED_MACHINE_HOURS_SETUP",
                oper1.getSchedEngStdFlag(), oper2.getSchedEngStdFlag(), "SCHED_ENG_STD_FLAG",
                oper1.getOccurRate(), oper2.getOccurRate(), "OCCUR_RATE",
                oper1.getOspCostPerUnit(), oper2.getOspCostPerUnit(), "OSP_COST_PER_UNIT",
                oper1.getOspDays(), oper2.getOspDays(), "OSP_DAYS",
                oper1.getAutoCompleteFlag(), oper2.getAutoCompleteFlag(), "AUTO_COMPLETE_FLAG",
                oper1.getSchedMoveHours(), oper2.getSchedMoveHours(), "SCHED_MOVE_HOURS",
                oper1.getAutoStartFlag(), oper2.getAutoStartFlag(), "AUTO_START_FLAG",
                oper1.getOperType(), oper2.getOperType(), "OPER_TYPE",
                oper1.getOperOptFlag(), oper2.getOperOptFlag(), "OPER_OPT_FLAG",
                oper1.getSchedLaborHoursSetup(), oper2.getSchedLaborHoursSetup(), "SCHED_LABOR_HOURS_SETUP",
                oper1.getSchedDurHoursSetup(), oper2.getSchedDurHoursSetup(), "SCHED_DUR_HOURS_SETUP",
                oper1.getSchedLaborHoursInspect(), oper2.getSchedLaborHoursInspect(), "SCHED_LABOR_HOURS_INSPECT",
                oper1.getSchedDurHoursInspect(), oper2.getSchedDurHoursInspect(), "SCHED_DUR_HOURS_INSPECT",
                oper1.getSchedLaborHoursPerUnit(), oper2.getSchedLaborHoursPerUnit(), "SCHED_LABOR_HOURS_PER_UNIT",
                oper1.getSchedDurHoursPerUnit(), oper2.getSchedDurHoursPerUnit(), "SCHED_DUR_HOURS_PER_UNIT",
                oper1.getSchedCrewQtySetup(), oper2.getSchedCrewQtySetup(), "SCHED_CREW_QTY_SETUP",
                oper1.getSchedCrewQty(), oper2.getSchedCrewQty(), "SCHED_CREW_QTY",
                oper1.getSchedSetupType(), oper2.getSchedSetupType(), "SCHED_SETUP_TYPE",
                oper1.getSupplierCode(), oper2.getSupplierCode(), "SUPPLIER_CODE",
                oper1.getUcfPlanOperVch1(), oper2.getUcfPlanOperVch1(), "UCF_PLAN_OPER_VCH1",
                oper1.getUcfPlanOperVch2(), oper2.getUcfPlanOperVch2(), "UCF_PLAN_OPER_VCH2",
                oper1.getUcfPlanOperVch3(), oper2.getUcfPlanOperVch3(), "UCF_PLAN_OPER_VCH3",
                oper1.getUcfPlanOperVch4(), oper2.getUcfPlanOperVch4(), "UCF_PLAN_OPER_VCH4",
                oper1.getUcfPlanOperVch5(), oper2.getUcfPlanOperVch5(), "UCF_PLAN_OPER_VCH5",
                oper1.getUcfPlanOperFlag1(), oper2.getUcfPlanOperFlag1(), "UCF_PLAN_OPER_FLAG1",
                oper1.getUcfPlanOperFlag2(), oper2.getUcfPlanOperFlag2(), "UCF_PLAN_OPER_FLAG2",
                oper1.getUcfPlanOperNum1(), oper2.getUcfPlanOperNum1(), "UCF_PLAN_OPER_NUM1",
                oper1.getUcfPlanOperNum2(), oper2.getUcfPlanOperNum2(), "UCF_PLAN_OPER_NUM2",
                oper1.getUcfPlanOperVch6(), oper2.getUcfPlanOperVch6(), "UCF_PLAN_OPER_VCH6",
                oper1.getUcfPlanOperVch7(), oper2.getUcfPlanOperVch7(), "UCF_PLAN_OPER_VCH7",
                oper1.getUcfPlanOperVch8(), oper2.getUcfPlanOperVch8(), "UCF_PLAN_OPER_VCH8",
                oper1.getUcfPlanOperVch9(), oper2.getUcfPlanOperVch9(), "UCF_PLAN_OPER_VCH9",
                oper1.getUcfPlanOperVch10(), oper2.getUcfPlanOperVch10(), "UCF_PLAN_OPER_VCH10",
                oper1.getUcfPlanOperVch11(), oper2.getUcfPlanOperVch11(), "UCF_PLAN_OPER_VCH11",
                oper1.getUcfPlanOperVch12(), oper2.getUcfPlanOperVch12(), "UCF_PLAN_OPER_VCH12",
                oper1.getUcfPlanOperVch13(), oper2.getUcfPlanOperVch13(), "UCF_PLAN_OPER_VCH13",
                oper1.getUcfPlanOperVch14(), oper2.getUcfPlanOperVch14(), "UCF_PLAN_OPER_VCH14",
                oper1.getUcfPlanOperVch15(), oper2.getUcfPlanOperVch15(), "UCF_PLAN_OPER_VCH15",
                oper1.getUcfPlanOperNum3(), oper2.getUcfPlanOperNum3(), "UCF_PLAN_OPER_NUM3",
                oper1.getUcfPlanOperNum4(), oper2.getUcfPlanOperNum4(), "UCF_PLAN_OPER_NUM4",
                oper1.getUcfPlanOperNum5(), oper2.getUcfPlanOperNum5(), "UCF_PLAN_OPER_NUM5",
                oper1.getUcfPlanOperDate1(), oper2.getUcfPlanOperDate1(), "UCF_PLAN_OPER_DATE1",
                oper1.getUcfPlanOperDate2(), oper2.getUcfPlanOperDate2(), "UCF_PLAN_OPER_DATE2",
                oper1.getUcfPlanOperDate3(), oper2.getUcfPlanOperDate3(), "UCF_PLAN_OPER_DATE3",
                oper1.getUcfPlanOperDate4(), oper2.getUcfPlanOperDate4(), "UCF_PLAN_OPER_DATE4",
                oper1.getUcfPlanOperDate5(), oper2.getUcfPlanOperDate5(), "UCF_PLAN_OPER_DATE5",
                oper1.getUcfPlanOperFlag3(), oper2.getUcfPlanOperFlag3(), "UCF_PLAN_OPER_FLAG3",
                oper1.getUcfPlanOperFlag4(), oper2.getUcfPlanOperFlag4(), "UCF_PLAN_OPER_FLAG4",
                oper1.getUcfPlanOperFlag5(), oper2.getUcfPlanOperFlag5(), "UCF_PLAN_OPER_FLAG5",
                oper1.getUcfPlanOperVch2551(), oper2.getUcfPlanOperVch2551(), "UCF_PLAN_OPER_VCH255_1",
                oper1.getUcfPlanOperVch2552(), oper2.getUcfPlanOperVch2552(), "UCF_PLAN_OPER_VCH255_2",
                oper1.getUcfPlanOperVch2553(), oper2.getUcfPlanOperVch2553(), "UCF_PLAN_OPER_VCH255_3",
                oper1.getUcfPlanOperVch40001(), oper2.getUcfPlanOperVch40001(), "UCF_PLAN_OPER_VCH4000_1",
                oper1.getUcfPlanOperVch40002(), oper2.getUcfPlanOperVch40002(), "UCF_PLAN_OPER_VCH4000_2",
                oper1.getUcfOrderOperVch1(), oper2.getUcfOrderOperVch1(), "UCF_ORDER_OPER_VCH1",
                oper1.getUcfOrderOperVch2(), oper2.getUcfOrderOperVch2(), "UCF_ORDER_OPER_VCH2",
                oper1.getUcfOrderOperVch3(), oper2.getUcfOrderOperVch3(), "UCF_ORDER_OPER_VCH3",
                oper1.getUcfOrderOperVch4(), oper2.getUcfOrderOperVch4(), "UCF_ORDER_OPER_VCH4",
                oper1.getUcfOrderOperVch5(), oper2.getUcfOrderOperVch5(), "UCF_ORDER_OPER_VCH5",
                oper1.getUcfOrderOperVch6(), oper2.getUcfOrderOperVch6(), "UCF_ORDER_OPER_VCH6",
                oper1.getUcfOrderOperVch7(), oper2.getUcfOrderOperVch7(), "UCF_ORDER_OPER_VCH7",
                oper1.getUcfOrderOperVch8(), oper2.getUcfOrderOperVch8(), "UCF_ORDER_OPER_VCH8",
                oper1.getUcfOrderOperVch9(), oper2.getUcfOrderOperVch9(), "UCF_ORDER_OPER_VCH9",
                oper1.getUcfOrderOperVch10(), oper2.getUcfOrderOperVch10(), "UCF_ORDER_OPER_VCH10",
                oper1.getUcfOrderOperVch11(), oper2.getUcfOrderOperVch11(), "UCF_ORDER_OPER_VCH11",
                oper1.getUcfOrderOperVch12(), oper2.getUcfOrderOperVch12(), "UCF_ORDER_OPER_VCH12",
                oper1.getUcfOrderOperVch13(), oper2.getUcfOrderOperVch13(), "UCF_ORDER_OPER_VCH13",
                oper1.getUcfOrderOperVch14(), oper2.getUcfOrderOperVch14(), "UCF_ORDER_OPER_VCH14",
                oper1.getUcfOrderOperVch15(), oper2.getUcfOrderOperVch15(), "UCF_ORDER_OPER_VCH15",
                oper1.getUcfOrderOperNum1(), oper2.getUcfOrderOperNum1(), "UCF_ORDER_OPER_NUM1",
                oper1.getUcfOrderOperNum2(), oper2.getUcfOrderOperNum2(), "UCF_ORDER_OPER_NUM2",
                oper1.getUcfOrderOperNum3(), oper2.getUcfOrderOperNum3(), "UCF_ORDER_OPER_NUM3",
                oper1.getUcfOrderOperNum4(), oper2.getUcfOrderOperNum4(), "UCF_ORDER_OPER_NUM4",
                oper1.getUcfOrderOperNum5(), oper2.getUcfOrderOperNum5(), "UCF_ORDER_OPER_NUM5",
                oper1.getUcfOrderOperDate1(), oper2.getUcfOrderOperDate1(), "UCF_ORDER_OPER_DATE1",
                oper1.getUcfOrderOperDate2(), oper2.getUcfOrderOperDate2(), "UCF_ORDER_OPER_DATE2",
                oper1.getUcfOrderOperDate3(), oper2.getUcfOrderOperDate3(), "UCF_ORDER_OPER_DATE3",
                oper1.getUcfOrderOperDate4(), oper2.getUcfOrderOperDate4(), "UCF_ORDER_OPER_DATE4",
                oper1.getUcfOrderOperDate5(), oper2.getUcfOrderOperDate5(), "UCF_ORDER_OPER_DATE5",
                oper1.getUcfOrderOperFlag1(), oper2.getUcfOrderOperFlag1(), "UCF_ORDER_OPER_FLAG1",
                oper1.getUcfOrderOperFlag2(), oper2.getUcfOrderOperFlag2(), "UCF_ORDER_OPER_FLAG2",
                oper1.getUcfOrderOperFlag3(), oper2.getUcfOrderOperFlag3(), "UCF_ORDER_OPER_FLAG3",
                oper1.getUcfOrderOperFlag4(), oper2.getUcfOrderOperFlag4(), "UCF_ORDER_OPER_FLAG4",
                oper1.getUcfOrderOperFlag5(), oper2.getUcfOrderOperFlag5(), "UCF_ORDER_OPER_FLAG5",
                oper1.getUcfOrderOperVch2551(), oper2.getUcfOrderOperVch2551(), "UCF_ORDER_OPER_VCH255_1",
                oper1.getUcfOrderOperVch2552(), oper2.getUcfOrderOperVch2552(), "UCF_ORDER_OPER_VCH255_2",
                oper1.getUcfOrderOperVch2553(), oper2.getUcfOrderOperVch2553(), "UCF_ORDER_OPER_VCH255_3",
                oper1.getUcfOrderOperVch40001(), oper2.getUcfOrderOperVch40001(), "UCF_ORDER_OPER_VCH4000_1",
                oper1.getUcfOrderOperVch40002(), oper2.getUcfOrderOperVch40002(), "UCF_ORDER_OPER_VCH4000_2",
                oper1.getStdoperObjectId(), oper2.getStdoperObjectId(), "STDOPER_OBJECT_ID",
                oper1.getTestType(), oper2.getTestType(), "TEST_TYPE",
                oper1.getPlannedMachineNumber(), oper2.getPlannedMachineNumber(), "PLND_MACHINE_NO",
                oper1.getStepSequceFlag(), oper2.getStepSequceFlag(), "SEQ_STEPS_FLAG",
                oper1.getOperChangeLevel(), oper2.getOperChangeLevel(), "OPER_CHANGE_LEVEL",
                oper1.getUnitProcessing(), oper2.getUnitProcessing(), "UNIT_PROCESSING",
                oper1.getUnitsPerCycle(), oper2.getUnitsPerCycle(), "UNITS_PER_CYCLE",
                oper1.getAutoBatchFlag(), oper2.getAutoBatchFlag(), "AUTO_CYCLE_FLAG",
                oper1.getPrintLabel(), oper2.getPrintLabel(), "PRINT_LABEL",
                oper1.getLabelsPerCycle(), oper2.getLabelsPerCycle(), "NUMBER_OF_LABELS",
                oper1.getReportId(), oper2.getReportId(), "REPORT_ID",
                oper1.getReconcileScrap(), oper2.getReconcileScrap(), "RECONCILE_SCRAP",
                oper1.getOrientationFlag(), oper2.getOrientationFlag(), "ORIENTATION_FLAG",
                oper1.getCrossOrderFlag(), oper2.getCrossOrderFlag(), "CROSS_ORDER_FLAG",
                oper1.getMustIssuePartsFlag(), oper2.getMustIssuePartsFlag(), "MUST_ISSUE_PARTS_FLAG",
                oper1.getExecutionOrder(), oper2.getExecutionOrder(), "EXE_ORDER",
                oper1.getAssignedLocationId(), oper2.getAssignedLocationId(), "ASGND_LOCATION_ID",
                oper1.getAssignedDepartmentId(), oper2.getAssignedDepartmentId(), "ASGND_DEPARTMENT_ID",
                oper1.getAssignedCenterId(), oper2.getAssignedCenterId(), "ASGND_CENTER_ID",
                oper1.getOperUpdtNo(), oper2.getOperUpdtNo(), "OPER_UPDT_NO",
                oper1.getOspFlag(), oper2.getOspFlag(), "OSP_FLAG"};
        return Arrays.asList(arr);

    }

    /**
     * The method that builds the set clause for one column when the two values differ
     * 
     * @param planOperProp -
     *            the value of the plan operation
     * @param orderOperProp -
     *            the value of the order operation
     * @param columnName -
     *            the column to be updated
     * @param change
     *            the object that record the change of the plan
     * @return String - concatenated sql string
     */
    private String getSetClauseForUpdate(Object planOperProp, Object orderOperProp, String columnName,
            PlanChangeSqlImpl change)
    {
        String strSql = "";
        if (planOperProp == null && orderOperProp == null)// both null
        {
            return strSql;
        }
        boolean bClause = false;
        // if both are numbers
        boolean bNum = (planOperProp instanceof Number) && (orderOperProp instanceof Number);
        if (planOperProp == null && orderOperProp != null || planOperProp != null && orderOperProp == null)// one null
        {
            bClause = true;
        }
        if (!bClause)
        {
            // set the update flag
            if (bNum)
            {
                bClause = !validator.isEqualDouble((Number) planOperProp, (Number) orderOperProp);
            }
            else if (planOperProp instanceof Date && orderOperProp instanceof Date)
            {
                bClause = !((((Date) planOperProp).compareTo((Date) orderOperProp)) == 0);
            }
            else
            {
                bClause = !SoluminaUtils.stringEquals(nvlBlank((String) planOperProp), nvlBlank((String) orderOperProp));
            }
        }
        if (bClause)
        {
            // get the update string
            String strProp;
            if (planOperProp instanceof Number)
            {
                strProp = ((Number) planOperProp).toString();
            }
            else if (planOperProp instanceof Date)
            {
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                try
                {
                    strProp = planObjectDao.getSchemaPrefix()
                            + "SFDB_VARCHAR_TO_DATE('"
                            + formatter.format(planOperProp)
                            + "','"
                            + "mm/dd/yyyy HH24:mi:ss" + "')";
                }
                catch (Exception e)
                {
                    logger.debug(e.getMessage(), e);
                    strProp = null;
                }
            }
            else
            {
                strProp = (String) planOperProp;
            }
            if (StringUtils.isNotEmpty(strProp))
            {
                // dates are set through the conversion function, other values are quoted
                strSql = ", " + columnName + " = "
                        + ((planOperProp instanceof Date) ? strProp : "'" + wrapUtils.wrapValue(strProp, "N") + "'");
            }
            else
            {
                strSql = ", " + columnName + " = NULL";
            }
            // record the update
            change.setDisplayField(change.getDisplayField() + "," + columnName);
        }
        return strSql;
    }

    /**
     * The method that updates the operation title and operation number
     * 
     * @param planOper -
     *            the plan operation to be updated
     * @param orderOper -
     *            the order operation to be compared
     * @param change
     *            the object that record the change of the plan
     * @param orderId
     *            the order ID operation is related to
     * @return String - concatenated sql string
     */
    private String updateTitleAndOperNo(Operation planOper, Operation orderOper, PlanChangeSqlImpl change,
            String orderId)
    {
        String strSql = "";
        // updates the operation title
        if (!SoluminaUtils.stringEquals(planOper.getTitle(), orderOper.getTitle()))
        {
            strSql += ", TITLE=" + wrapObject(planOper.getTitle());
            change.setDisplayField("TITLE");
        }
        // updates the operation number
        if (!SoluminaUtils.stringEquals(planOper.getOperNo(), orderOper.getOperNo()))
        {
            // compare the operation keys. only when they are same, the operation number can then be
            // updated
            // since in that case, same operation key means same operation, with different operation
            // numbers.
            if (planOper.getOperKey().doubleValue() == orderOper.getOperKey().doubleValue())
            {
                strSql += ", OPER_NO=" + wrapObject(planOper.getOperNo());
                // record the field and the key
                change.setDisplayField(change.getDisplayField() + ",OPER_NO");
                change.setKey1(planOper.getOperNo());
            }
        }
        return strSql;
    }

	/**
	 * Add an operation change to the change list
	 */
	private void addChangeToChangeList(List changeList, PlanChangeSqlImpl change, Operation planOper, Operation orderOper, String sql, String orderId) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		// Every SET fragment starts with a comma, so the first one leaves "SET ,", which is
		// trimmed here.
		if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_DESC SET ")) {
			sql = StringUtils.replace(sql, "SET ,", "SET ");

			// Rewriting the plan's execution order as EXE_ORDER=EXE_ORDER leaves the order's value
			// as it is. For example, a plan order of 20 turns "EXE_ORDER=20" into a no-op, while
			// the difference is still recorded in key3 and key4. All four spellings, with and
			// without spaces and quotes, are covered.
			if (StringUtils.contains(sql, "EXE_ORDER")) {
				sql = sql.replace("EXE_ORDER=" + planOper.getExecutionOrder(), "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER = " + planOper.getExecutionOrder(), "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER='" + planOper.getExecutionOrder() + "'",
				        "EXE_ORDER=EXE_ORDER");
				sql = sql.replace("EXE_ORDER = '" + planOper.getExecutionOrder() + "'", "EXE_ORDER=EXE_ORDER");
			}

			// The first ? is the alteration id. Index 0 in the list below binds it. Quotes in the
			// user and order id are doubled so they stay inside the SQL literals.
			sql = sql + ",ALT_ID=?,UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
			        + " WHERE ORDER_ID = " + "'" + StringUtils.replace(orderId, "'", "''") + "'" + " AND OPER_KEY = " + orderOper.getOperKey() + " AND STEP_KEY = -1";

			List alterationIdIndexList = new ArrayList();
			alterationIdIndexList.add(new Integer(0));
			change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

			change.setClassP("OPER");
			change.setAction(StringUtils.upperCase("Update"));
			change.setAltId(planOper.getAltId());
			change.setDisplayField(orderOper.getOperNo() + " Changed- " + change.getDisplayField());
			change.setOperKey(orderOper.getOperKey());
			change.setKey1(planOper.getOperNo());
			// Key3 and key4 are set only when the execution orders differ numerically, so 10 and
			// 10.0 count as equal.
			if (orderOper.getExecutionOrder().doubleValue() != planOper.getExecutionOrder().doubleValue()) {
				change.setKey3(planOper.getExecutionOrder());
				change.setKey4(orderOper.getExecutionOrder());
			}
			changeList.add(change);

			String planStepSequenceFlag = planOper.getStepSequceFlag();
			String orderStepSequenceFlag = orderOper.getStepSequceFlag();
			if (!SoluminaUtils.stringEquals(planStepSequenceFlag, orderStepSequenceFlag)) {
				// This statement has no STEP_KEY filter, unlike the operation update above.
				sql = "UPDATE SFWID_OPER_DESC SET SEQ_STEPS_FLAG = '" + StringUtils.replace(planStepSequenceFlag, "'", "''") + "'" + ",ALT_ID=?" + ",UPDT_USERID='" + StringUtils.replace(user, "'", "''") + "'"
				        + ",TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'" + StringUtils.replace(orderId, "'", "''")
				        + "'" + " AND OPER_KEY = " + orderOper.getOperKey();

				alterationIdIndexList = new ArrayList();
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("OPER");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planOper.getAltId());
				change.setDisplayField(orderOper.getOperNo() + " Changed- " + change.getDisplayField());
				change.setKey3("SEQ_STEPS_FLAG");
				change.setKey4(planStepSequenceFlag);
				change.setOperKey(orderOper.getOperKey());

				changeList.add(change);
			}
		}
	}

	/**
	 * Builds an update for each pair of plan and order operations, taken in parallel order.
	 */
	private void updateRemainingOperations(List planOperations, List orderOperations, List changeList, String orderId) {
		String sql = "";
		Iterator planIter = planOperations.iterator();
		Iterator orderIter = orderOperations.iterator();
		while (planIter.hasNext()) {
			Operation planOper = (Operation) planIter.next();
			Operation orderOper = (Operation) orderIter.next();
			sql = "UPDATE SFWID_OPER_DESC SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			sql += updateTitleAndOperNo(planOper, orderOper, change, orderId);
			List operInfo = getOperationsInfo(planOper, orderOper);
			// The operation info list holds triples: the plan value, the order value and the
			// column name. Its size must be a multiple of 3.
			for (int i = 0; i < operInfo.size(); i = i + 3) {
				sql += getSetClauseForUpdate(operInfo.get(i), operInfo.get(i + 1), (String) operInfo.get(i + 2), change);
			}
			addChangeToChangeList(changeList, change, planOper, orderOper, sql, orderId);
		}
	}

	private List<OperationText> operationTexMinus(PlanType pt1, PlanType pt2) {
		List<OperationText> opts = new ArrayList<OperationText>();
		for (OperationText opt : pt1.getOperationTexts()) {
			if (!pt2.hasOperationText(opt)) {
				opts.add(opt);
			}
		}
		return opts;
	}

	private void insertRemoveOperationTexts(PlanType pt1, PlanType pt2, List changeList) {
		for (OperationText opt : operationTexMinus(pt1, pt2)) {
			insertOperationText(pt2, pt1, opt, new Integer(0), changeList, false);
		}
		for (OperationText opt : operationTexMinus(pt2, pt1)) {
			deleteOperationText(pt2, opt.getOperKey(), opt.getTextType(), null, changeList);
		}
	}

	/**
	 * Compare two Plans for Oper Text differences
	 * 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return boolean (true if there are no differences, false otherwise)
	 */
	@Override
	public boolean compareOperationTexts(PlanType plan, PlanType order, List changeList) {
		insertRemoveOperationTexts(plan, order, changeList);
		// The count is taken after the inserts and deletes, so only text and variable updates
		// decide the result. For example, if the list holds 5 entries after inserts and deletes
		// and one text then differs, 6 > 5 and false is returned.
		Number changeCount = changeList.size();
		boolean noOperationTexts = plan.getOperationTexts().isEmpty();
		for (int i = 0; i < plan.getOperationTexts().size() && !noOperationTexts; i++) {
			OperationText planOperationText = plan.getOperationTexts().get(i);

			// Every plan text is expected to have a matching order text once the inserts above
			// have run.
			OperationText orderOperationText = order.getOperationText(planOperationText);

			String sourceText = planOperationText.getText();
			String targetText = orderOperationText.getText();

			// equality check - without comparing refId
			if (!SoluminaUtils.compareIgnoreRefIds(sourceText, targetText)) {
				OrderOperationTextChange change;

				// During current-execution alteration propagation, the text is merged rather than
				// replaced. When no previous alteration text exists, the order text stands in as
				// the previous plan text.
				if (isCurrentExecutionAlterationPropagation(plan)) {
					String previousAltSourceText = orderDao.getTextClobFromOperAlt(plan.getOrderId(), planOperationText.getOperKey(),
					        planOperationText.getTextType(), NumberUtils.createNumber("-1"));
					if (StringUtils.isEmpty(previousAltSourceText)) {
						previousAltSourceText = targetText;
					}
					String latestText = getLatestText(sourceText, targetText, previousAltSourceText);

					change = new OrderOperationTextChange(order, orderOperationText, plan, planOperationText, latestText, databaseInformation);
				} else {
					change = new OrderOperationTextChange(order, orderOperationText, plan, planOperationText, databaseInformation);
				}

				changeList.add(change);
			}
			else { // texts match apart from reference ids. Operation
			       // Text Variable may need an update
				Number operationUpdtNoSource = planOperationText.getOperUpdtNo();
				Number operationUpdtNoDestination = orderOperationText.getOperUpdtNo();
				// Variable values are compared only when both update numbers are present and the
				// plan's number is higher.
				if (operationUpdtNoSource != null && operationUpdtNoDestination != null
				        && operationUpdtNoSource.intValue() > operationUpdtNoDestination.intValue()) {
					// Source operation has a newer update number than the destination. Needs an Update
					updateOperTextSubvar(order, plan, changeList, orderOperationText, planOperationText, operationUpdtNoDestination);
				}
			}
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Compares the standard text variable values of the plan operation text with those of the order
	 * operation text and adds an update for each value that differs.
	 * 
	 * @param order
	 * @param plan
	 * @param changeList
	 * @param orderOperationTextJ
	 * @param planOperationTextI
	 * @param operationUpdtNoDestination
	 */
	protected void updateOperTextSubvar(PlanType order, PlanType plan, List changeList, OperationText orderOperationTextJ,
	        OperationText planOperationTextI, Number operationUpdtNoDestination) {
		String variableValueSource;
		String variableValueDestination = "";
		Number operationKeySource = planOperationTextI.getOperKey();
		Number operationUpdtNoSource = planOperationTextI.getOperUpdtNo();
		String textTypeSource = planOperationTextI.getTextType();

		Number operationKeyDestination = orderOperationTextJ.getOperKey();
		String textTypedestination = orderOperationTextJ.getTextType();

		String planIdDestination = order.getPlanId();
		String planIdSource = plan.getPlanId();

		List varList = planObjectDao.selectStandardTextVariables(planIdSource, operationKeySource, operationUpdtNoSource, textTypeSource);

		Iterator varIterator = varList.listIterator();

		while (varIterator.hasNext()) {
			Map varMap = (Map) varIterator.next();
			variableValueSource = (String) varMap.get("SVVALUE");
			String tag = (String) varMap.get("TAG");
			try {
				variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination, operationKeyDestination,
				        operationUpdtNoDestination, textTypedestination, tag);
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}

			if (!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)) {

				PlanChangeSqlImpl planChange = prepareUpdateStatementForOperTextSubvar(order, orderOperationTextJ, operationKeyDestination,
				        variableValueSource, tag);

				changeList.add(planChange);
			}

		}

	}

	/**
	 * Builds the update of one operation text variable value on the order.
	 */
	protected PlanChangeSqlImpl prepareUpdateStatementForOperTextSubvar(PlanType order, OperationText orderOperationTextJ,
	        Number operationKeyDestination, String variableValueSource, String tag) {
		String user = ContextUtil.getUsername();

		String timeStampFunction = databaseInformation.getTimestampFunction();

		PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();

		planChange.setDisplayField(null);
		// quotes in the values are doubled so they stay inside the SQL literals
		String sql = "UPDATE SFWID_OPER_TEXT_SUBVAR SET SVVALUE = '" + StringUtils.replace(variableValueSource, "'", "''") + "'" + ",UPDT_USERID=" + "'" + StringUtils.replace(user, "'", "''") + "'" + ",TIME_STAMP="
		        + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'" + " WHERE ORDER_ID =" + "'" + StringUtils.replace(order.getOrderId(), "'", "''") + "'"
		        + " AND TEXT_TYPE = " + "'" + StringUtils.replace(orderOperationTextJ.getTextType(), "'", "''") + "'" + " AND OPER_KEY = " + orderOperationTextJ.getOperKey()
		        + " AND STEP_KEY = -1 " + " AND TAG = " + "'" + StringUtils.replace(tag, "'", "''") + "'";

		planChange.addRunnable(StringUtils.upperCase("Update"), sql);
		planChange.setClassP(StringUtils.upperCase("STDTEXT"));
		planChange.setAction(StringUtils.upperCase("Update"));

		for (int m = 0; m < order.getOperations().size(); m++) {
			Operation oper = (Operation) order.getOperations().get(m);
			if (oper.getOperKey().intValue() == operationKeyDestination.intValue()) {
				planChange.setDisplayField(oper.getOperNo() + "," + variableValueSource + " Changed- SVVALUE");
			}
		}
		planChange.setOperKey(operationKeyDestination);
		planChange.setStepKey(NumberUtils.INTEGER_MINUS_ONE);
		return planChange;
	}

	/**
	 * Finds the latest text based on the Plan order text, Order text and
	 * previous altered text. This checks the each tag of the plan text whether its found in the order text
	 * else the tag will be appended. When its found in the order text, then checks whether order tag is
	 * found in plan text, else tag will be deleted from order text. Below are the possible conditions while
	 * merging:
	 * <ul>
	 * <li>Add Tag to Plan or Order text from another text</li>
	 * <li>Remove Tag from Plan or Order text and Add into another text</li>
	 * <li>Delete Tag</li>
	 * <li>Update Tag Value</li>
	 * </ul>
	 * 
	 * @param sourceText
	 *            : Represents Plan/source text
	 * @param targetText
	 *            : Represents order/target text
	 * @param previousSourceText
	 *            : Represents previous Plan/source text
	 * @return latestText
	 */
	protected String getLatestText(String sourceText, String targetText, String previousSourceText) {
		String latestText = "";
		List<String> sourceTextList = orderDao.getTextArray(sourceText);
		List<String> targetTextList = orderDao.getTextArray(targetText);
		List<String> previousAltSourceTextList = orderDao.getTextArray(previousSourceText);
		boolean addNewLine = false;
		// Every branch removes at least one line from a list that the branch has just checked to
		// be non-empty, so the loop ends.
		while (!(sourceTextList.isEmpty() && targetTextList.isEmpty())) {
			addNewLine = true;
			if (!sourceTextList.isEmpty() && !targetTextList.isEmpty() && isSourceAndTargetTextEqual(sourceTextList, targetTextList)) {
				latestText += targetTextList.get(0);
				sourceTextList.remove(0);
				targetTextList.remove(0);
			} else {
				if (!sourceTextList.isEmpty() && isComponentAddedInSourceText(sourceTextList, previousAltSourceTextList)) {
					latestText += sourceTextList.get(0);
					sourceTextList.remove(0);
				} else if (!targetTextList.isEmpty()
				        && isComponentDeletedOrPositionChangedInSourceText(previousAltSourceTextList, targetTextList)) {
					if (!sourceTextList.isEmpty() && isComponentPositionChangedInSourceText(sourceTextList, targetTextList)) {
						latestText += targetTextList.get(0);
						// The index is looked up before any removal, so it still refers to the
						// current list.
						int index = getTextIndex(sourceTextList, targetTextList.get(0));
						targetTextList.remove(0);
						sourceTextList.remove(index);
					} else {
						addNewLine = false;
						targetTextList.remove(0);
					}
				} else if (!targetTextList.isEmpty() && isComponentAddedInTargetText(targetTextList, previousAltSourceTextList)) {
					latestText += targetTextList.get(0);
					targetTextList.remove(0);
				} else if (!sourceTextList.isEmpty() && isComponentDeletedOrPositionChangedInTargetText(previousAltSourceTextList, sourceTextList)) {
					if (!targetTextList.isEmpty() && isComponentPositionChangedInTargetText(targetTextList, sourceTextList)) {
						latestText += sourceTextList.get(0);
						int index = getTextIndex(targetTextList, sourceTextList.get(0));
						sourceTextList.remove(0);
						targetTextList.remove(index);
					} else {
						latestText += sourceTextList.get(0);
						sourceTextList.remove(0);
					}
				}
			}
			if (addNewLine) {
				latestText += '\n';
			}
		}
		return latestText;
	}

	protected boolean isComponentPositionChangedInTargetText(List<String> targetTextList, List<String> sourceTextList) {
		return targetTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentDeletedOrPositionChangedInTargetText(List<String> previousAltSourceTextList, List<String> sourceTextList) {
		return previousAltSourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentPositionChangedInSourceText(List<String> sourceTextList, List<String> targetTextList) {
		return sourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	protected boolean isComponentDeletedOrPositionChangedInSourceText(List<String> previousAltSourceTextList, List<String> targetTextList) {
		return previousAltSourceTextList.stream().anyMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	protected boolean isComponentAddedInSourceText(List<String> sourceTextList, List<String> previousAltSourceTextList) {
		return previousAltSourceTextList.stream().noneMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(sourceTextList.get(0))));
	}

	protected boolean isComponentAddedInTargetText(List<String> targetTextList, List<String> previousAltSourceTextList) {
		return previousAltSourceTextList.stream().noneMatch(
		        s -> getSubTextWithoutPrefixTag(s).equals(getSubTextWithoutPrefixTag(targetTextList.get(0))));
	}

	/**
	 * Compares the plan and the order text tag without the prefix values as they differ from plan to order
	 */
	protected boolean isSourceAndTargetTextEqual(List<String> sourceTextList, List<String> targetTextList) {
		return SoluminaUtils.stringEquals(getSubTextWithoutPrefixTag(sourceTextList.get(0)),
		        getSubTextWithoutPrefixTag(targetTextList.get(0)));
	}

	/**
	 * Method to remove the prefix value from the tag
	 */
	protected String getSubTextWithoutPrefixTag(String text) {
		// Lines without "<UT=" are reduced to the span from "@CONTROL" up to ",@", or up to ").@"
		// when ",@" is absent. Embedded "<UT=" lines are reduced to the span from REF_ID up to the
		// first ")". All other lines are returned unchanged.
		if (text.indexOf("<UT=") == -1) {
			int index = text.indexOf(",@");
			text = text.substring(text.indexOf("@CONTROL"), index == -1 ? text.indexOf(").@") : index);
		} else if (text.indexOf("<UT=\"Embed") != -1) {
			text = text.substring(text.indexOf("REF_ID"), text.indexOf(")"));
		}
		return text;
	}

	/**
	 * Gets the Index of the tag in the list, or the list size if it is not found
	 * 
	 * @param list
	 * @param text
	 * @return
	 */
	protected int getTextIndex(List<String> list, String text) {
		int index = 0;
		// Matches when the line contains the stripped text as a substring, not only when it is
		// equal to it.
		while (index < list.size() && list.get(index).indexOf(getSubTextWithoutPrefixTag(text)) < 0) {
			index++;
		}
		return index;
	}

	/**
	 * Method that compares two plans for differences in associated Parts (BOM)
	 * 
	 * @param plan
	 * @param order
	 * @param changeList
	 * @return true if the two plans are the same
	 */
	@Override
	public boolean compareParts(PlanType plan, PlanType order, List changeList) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		// j walks the order parts in parallel with i. It stays -1 only when the order has no
		// parts.
		int j = -1;
		String sql;

		Number changeCount = new Integer(changeList.size());
		insertRemovePart(plan, order, changeList);

		PlanChangeSqlImpl change;
		Part planPartI;
		Part orderPartJ;
		boolean noParts = plan.getParts().isEmpty();
		if (!order.getParts().isEmpty()) {
			j = 0;
		}
		for (int i = 0; i < plan.getParts().size() && !noParts; i++) {
			sql = "UPDATE SFWID_OPER_ITEMS SET ";
			change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			planPartI = plan.getParts().get(i);
			orderPartJ = order.getParts().get(j);
			sql = appendPlanItemId(sql, change, planPartI, orderPartJ);

			sql = appendRefDes(sql, change, planPartI, orderPartJ);
			sql = appendPartAction(sql, change, planPartI, orderPartJ);
			sql = appendDisplayLineNo(sql, change, planPartI, orderPartJ);
			sql = appendBomLineNo(sql, change, planPartI, orderPartJ);
			sql = appendReplacementPartNo(sql, change, planPartI, orderPartJ);
			sql = appendReplacementPartChange(sql, change, planPartI, orderPartJ);
			sql = appendPlndItemQty(sql, change, planPartI, orderPartJ);
			sql = appendUom(sql, change, planPartI, orderPartJ);
			sql = appendUcfPlanItem(sql, change, planPartI, orderPartJ);
			sql = appendPartFlags(sql, change, planPartI, orderPartJ);
			sql = appendFindNo(sql, change, planPartI, orderPartJ);
			sql = appendRefDesPrefRank(sql, change, planPartI, orderPartJ);
			sql = appendItemNotes(sql, change, planPartI, orderPartJ);
			sql = appendOptDcFlag(sql, change, planPartI, orderPartJ);
			sql = appendSlideId(sql, change, planPartI, orderPartJ);
			sql = appendSlideEmbeddedRefId(sql, change, planPartI, orderPartJ);
			sql = appendRemoveAction(sql, change, planPartI, orderPartJ);
			sql = appendUtilizationRule(sql, change, planPartI, orderPartJ);
			sql = appendTrackableFlag(sql, change, planPartI, orderPartJ);
			sql = appendUidEntryName(sql, change, planPartI, orderPartJ);
			sql = appendUidItemFlag(sql, change, planPartI, orderPartJ);
			sql = appendUnitType(sql, change, planPartI, orderPartJ);
			sql = appendEffectivity(sql, change, planPartI, orderPartJ);

			// An unchanged SQL string means no column differs, so no change is recorded for this
			// part pair.
			if (StringUtils.equals(sql, "UPDATE SFWID_OPER_ITEMS SET ")) {
				sql = null;
			} else {
				prepareUpdateSqlForPart(order, changeList, user, timeStampFunction, sql, j, change, planPartI, orderPartJ);
			}

			// j advances even when no update was built, which keeps the pairs aligned by position.
			j++;
		}

		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	protected String appendPartFlags(String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
		sql = appendOverConsumptionFlag(sql, change, planPartI, orderPartJ);
		sql = appendOrientationFlag(sql, change, planPartI, orderPartJ);
		sql = appendCrossOrderFlag(sql, change, planPartI, orderPartJ);
		sql = appendOptionalFlag(sql, change, planPartI, orderPartJ);
		sql = appendSerialFlag(sql, change, planPartI, orderPartJ);
		sql = appendLotFlag(sql, change, planPartI, orderPartJ);
		sql = appendExpFlag(sql, change, planPartI, orderPartJ);
		sql = appendSpoolFlag(sql, change, planPartI, orderPartJ);
		return sql;
	}

	protected String appendUcfPlanItem(String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
		sql = appendUcfPlanItemVch(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemFlag(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemNum(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemDate(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemVch255(sql, change, planPartI, orderPartJ);
		sql = appendUcfPlanItemVch4000(sql, change, planPartI, orderPartJ);
		return sql;
	}

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal. For example
     * O'BRIEN becomes O''BRIEN.
     */
    private static String escapeSqlLiteral(String value) {
        return StringUtils.replace(value, "'", "''");
    }

    /**
     * Builds the UPDATE for one order part whose fields differ from the plan part and queues it on
     * changeList. The incoming sql is expected to hold "UPDATE ... SET" plus the column
     * assignments appended by the helpers below. Nothing is queued when no order part row is found
     * for the order, operation, step and data collection id.
     */
    protected void prepareUpdateSqlForPart(
            final PlanType order,
            List changeList,
            final String user,
            final String timeStampFunction,
            String sql,
            int j,
            PlanChangeSqlImpl change,
            Part planPartI,
            Part orderPartJ) {
        // Each append helper adds a leading comma before its column, so a caller's "SET " prefix
        // followed by the first helper becomes "SET ,"; this rewrite drops that stray comma. If no
        // helper appended anything, the text stays a bare "SET " and the UPDATE is malformed.
        sql = StringUtils.replace(sql, "SET ,", "SET ");
        String partDataCollectionId = orderPartJ.getPartDatColId();
        // ALT_ID is left as a bind placeholder, the only "?" in the statement. Index 0 in the list
        // passed to addRunnable refers to it. Every other value is inlined, so any text value must
        // pass through escapeSqlLiteral first.
        sql = sql
                + ",  ALT_ID      = ? "
                + ",  UPDT_USERID = '"
                + escapeSqlLiteral(user)
                + "',"
                + "  TIME_STAMP  =  "
                + timeStampFunction
                + ","
                + "  LAST_ACTION = '"
                + "UPDATED"
                + "'"
                + " WHERE ORDER_ID     = '"
                + escapeSqlLiteral(order.getOrderId())
                + "'"
                + "   AND OPER_KEY     =  "
                + orderPartJ.getOperKey()
                + "   AND STEP_KEY     =  "
                + orderPartJ.getStepKey()
                + "   AND PART_DAT_COL_ID =  "
                + "'"
                + escapeSqlLiteral(partDataCollectionId)
                + "'";
        // Part number and change letter of the changed part, used in the display text
        String partNo = null;
        String partChg = null;
        boolean orderPartExists = true;
        // A missing row comes back as EmptyResultDataAccessException. It is logged at debug level
        // and turns into "skip this part" rather than an error.
        try {
            Map partInfo =
                    itemDao.selectPartInformation(
                            order.getOrderId(),
                            orderPartJ.getOperKey(),
                            orderPartJ.getStepKey(),
                            partDataCollectionId);
            partNo = (String) partInfo.get("PART_NO");
            partChg = (String) partInfo.get("PART_CHG");
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            orderPartExists = false;
        }
        if (orderPartExists) {
            List alterationIdIndices = new ArrayList();
            alterationIdIndices.add(new Integer(0));
            change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndices, Collections.EMPTY_LIST);
            change.setClassP("PART");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planPartI.getAltId());
            change.setOperKey(orderPartJ.getOperKey());
            change.setStepKey(orderPartJ.getStepKey());
            change.setKey1(partDataCollectionId);
            for (int m = 0; m < order.getOperations().size(); m++) {
                Operation oper = (Operation) order.getOperations().get(m);
                // The part is read by index j from the order's part list, not from orderPartJ.
                // Callers must keep j pointing at the same part that orderPartJ represents.
                Part part = order.getParts().get(j);
                // Operation keys are compared as ints so that two distinct Integer objects holding
                // the same value still match.
                if (oper.getOperKey().intValue() == part.getOperKey().intValue()) {
                    // The prefix is put in front of the accumulated list of changed column names.
                    // For example "10,PN1,A,R1 Changed-EFF_FROMUNIT_TYPE".
                    change.setDisplayField(
                            oper.getOperNo()
                                    + ","
                                    + partNo
                                    + ","
                                    + partChg
                                    + ","
                                    + part.getRefDes()
                                    + " Changed-"
                                    + change.getDisplayField());
                }
                // This sits outside the if, so the same change object is added once per operation,
                // matching or not. With three operations, changeList gets three references to one
                // change.
                changeList.add(change);
            }
        }
    }

    /**
     * The four effectivity helpers run in a fixed order. That order decides the order of the SET
     * assignments and of the column names appended to the display field.
     */
    protected String appendEffectivity(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendEffectivityFrom(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityThru(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityFromDate(sql, change, planPartI, orderPartJ);
        sql = appendEffectivityThruDate(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch4000(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch40001(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch40002(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch255(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch2551(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2552(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2553(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemDate1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemDate5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendOptDcFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendOptDc1Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc2Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc3Flag(sql, change, planPartI, orderPartJ);
        sql = appendOptDc4Flag(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemNum(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemNum1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemNum5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemFlag1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemFlag5(sql, change, planPartI, orderPartJ);
        return sql;
    }

    protected String appendUcfPlanItemVch(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        sql = appendUcfPlanItemVch1(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch2(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch3(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch4(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch5(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch6(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch7(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch8(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch9(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch10(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch11(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch12(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch13(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch14(sql, change, planPartI, orderPartJ);
        sql = appendUcfPlanItemVch15(sql, change, planPartI, orderPartJ);
        return sql;
    }

    /**
     * The date comparison goes through compareUcfDate instead of equals, so its handling of null
     * dates applies here. The new value is the plan date, rendered by wrapObject.
     */
    protected String appendEffectivityThruDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        Date tempPlanEffectivityThruDate = planPartI.getEffectivityThruDate();
        Date tempOrderEffectivityThruDate = orderPartJ.getEffectivityThruDate();
        if (!(compareUcfDate(tempPlanEffectivityThruDate, tempOrderEffectivityThruDate))) {
            sql =
                    sql
                            + ","
                            + " EFF_THRU_DATE="
                            + wrapObject(planPartI.getEffectivityThruDate());
            change.setDisplayField(change.getDisplayField() + "EFF_THRU_DATE");
        }
        return sql;
    }

    protected String appendEffectivityFromDate(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        Date tempPlanEffectivityFromDate = planPartI.getEffectivityFromDate();
        Date tempOrderEffectivityFromDate = orderPartJ.getEffectivityFromDate();
        if (!(compareUcfDate(tempPlanEffectivityFromDate, tempOrderEffectivityFromDate))) {
            sql =
                    sql
                            + ","
                            + " EFF_FROM_DATE="
                            + wrapObject(planPartI.getEffectivityFromDate());
            change.setDisplayField(change.getDisplayField() + "EFF_FROM_DATE");
        }
        return sql;
    }

    /**
     * Both sides fall back to a single space when null, so a null value on one side and a null on
     * the other count as equal. A null against a space also counts as unchanged and produces no
     * assignment. When the values differ, the raw plan value, which may be null, is what gets
     * written.
     */
    protected String appendEffectivityThru(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanEffectivityThru = nvl(planPartI.getEffectivityThru(), " ");
        String tempOrderEffectivityThru = nvl(orderPartJ.getEffectivityThru(), " ");
        if (!StringUtils.equals(tempPlanEffectivityThru, tempOrderEffectivityThru)) {
            sql = sql + "," + " EFF_THRU = " + wrapObject(planPartI.getEffectivityThru());
            change.setDisplayField(change.getDisplayField() + "EFF_THRU");
        }
        return sql;
    }

    protected String appendEffectivityFrom(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanEffectivityFrom = nvl(planPartI.getEffectivityFrom(), " ");
        String tempOrderEffectivityFrom = nvl(orderPartJ.getEffectivityFrom(), " ");
        if (!StringUtils.equals(tempPlanEffectivityFrom, tempOrderEffectivityFrom)) {
            sql = sql + "," + " EFF_FROM = " + wrapObject(planPartI.getEffectivityFrom());
            change.setDisplayField(change.getDisplayField() + "EFF_FROM");
        }
        return sql;
    }

    protected String appendUnitType(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUnitType = nvl(planPartI.getUnitType(), " ");
        String tempOrderUnitType = nvl(orderPartJ.getUnitType(), " ");
        if (!StringUtils.equals(tempPlanUnitType, tempOrderUnitType)) {
            sql = sql + "," + " UNIT_TYPE = " + wrapObject(planPartI.getUnitType());
            change.setDisplayField(change.getDisplayField() + "UNIT_TYPE");
        }
        return sql;
    }

    protected String appendUidItemFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUidItemFlag = nvl(planPartI.getUidItemFlag(), " ");
        String tempOrderUidItemFlag = nvl(orderPartJ.getUidItemFlag(), " ");
        if (!StringUtils.equals(tempPlanUidItemFlag, tempOrderUidItemFlag)) {
            sql = sql + "," + " UID_ITEM_FLAG = " + wrapObject(planPartI.getUidItemFlag());
            change.setDisplayField(change.getDisplayField() + "UID_ITEM_FLAG");
        }
        return sql;
    }

    /**
     * Unlike the other helpers, an empty or null plan value is written as the literal text null,
     * which clears the column. wrapObject is used only for a non-empty name.
     */
    protected String appendUidEntryName(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUidEntryName = nvl(planPartI.getUidEntryName(), " ");
        String tempOrderUidEntryName = nvl(orderPartJ.getUidEntryName(), " ");
        if (!StringUtils.equals(tempPlanUidEntryName, tempOrderUidEntryName)) {
            String uidEntryName = null;
            if (StringUtils.isNotEmpty(planPartI.getUidEntryName())) {
                uidEntryName = wrapObject(planPartI.getUidEntryName());
            }
            sql = sql + "," + " UID_ENTRY_NAME=" + uidEntryName;
            change.setDisplayField(change.getDisplayField() + "UID_ENTRY_NAME");
        }
        return sql;
    }

    protected String appendTrackableFlag(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanIsTrackable = nvl(planPartI.getIsTrackable(), " ");
        String tempOrderIsTrackable = nvl(orderPartJ.getIsTrackable(), " ");
        if (!StringUtils.equals(tempPlanIsTrackable, tempOrderIsTrackable)) {
            sql = sql + "," + " TRACKABLE_FLAG = " + wrapObject(planPartI.getIsTrackable());
            change.setDisplayField(change.getDisplayField() + "TRACKABLE_FLAG");
        }
        return sql;
    }

    protected String appendUtilizationRule(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUtilizationRule = nvl(planPartI.getUtilizationRule(), " ");
        String tempOrderUtilizationRule = nvl(orderPartJ.getUtilizationRule(), " ");
        if (!StringUtils.equals(tempPlanUtilizationRule, tempOrderUtilizationRule)) {
            sql =
                    sql
                            + ","
                            + " UTILIZATION_RULE = "
                            + wrapObject(planPartI.getUtilizationRule());
            change.setDisplayField(change.getDisplayField() + "UTILIZATION_RULE");
        }
        return sql;
    }

    protected String appendRemoveAction(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanRemoveAction = nvl(planPartI.getRemoveAction(), " ");
        String tempOrderRemoveAction = nvl(orderPartJ.getRemoveAction(), " ");
        if (!StringUtils.equals(tempPlanRemoveAction, tempOrderRemoveAction)) {
            sql = sql + "," + " REMOVE_ACTION = " + wrapObject(planPartI.getRemoveAction());
            change.setDisplayField(change.getDisplayField() + "REMOVE_ACTION");
        }
        return sql;
    }

    protected String appendSlideEmbeddedRefId(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanSlideEmbeddedRefId = nvl(planPartI.getSlideEmbeddedRefId(), " ");
        String tempOrderSlideSlideEmbeddedRefId = nvl(orderPartJ.getSlideEmbeddedRefId(), " ");
        if (!StringUtils.equals(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
            sql =
                    sql
                            + ","
                            + " SLIDE_EMBEDDED_REF_ID = "
                            + wrapObject(planPartI.getSlideEmbeddedRefId());
            change.setDisplayField(change.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
        }
        return sql;
    }

    protected String appendSlideId(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanSlideId = nvl(planPartI.getSlideId(), " ");
        String tempOrderSlideId = nvl(orderPartJ.getSlideId(), " ");
        if (!StringUtils.equals(tempPlanSlideId, tempOrderSlideId)) {
            sql = sql + "," + " SLIDE_ID = " + wrapObject(planPartI.getSlideId());
            change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
        }
        return sql;
    }

    /**
     * This and the other UCF helpers follow one pattern. Both values are normalized with nvl to a
     * space, compared, and on a difference the plan value is appended as " , COLUMN=value" with
     * the column name added to the display field. The column name in the SQL and the one in the
     * display text must be kept identical.
     */
    protected String appendUcfPlanItemVch40002(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch40002 = nvl(planPartI.getUcfPlanItemVch40002(), " ");
        String tempOrderUcfPlanItemVch40002 = nvl(orderPartJ.getUcfPlanItemVch40002(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch40002, tempOrderUcfPlanItemVch40002)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH4000_2="
                            + wrapObject(planPartI.getUcfPlanItemVch40002());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4000_2");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch40001(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch40001 = nvl(planPartI.getUcfPlanItemVch40001(), " ");
        String tempOrderUcfPlanItemVch40001 = nvl(orderPartJ.getUcfPlanItemVch40001(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch40001, tempOrderUcfPlanItemVch40001)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH4000_1="
                            + wrapObject(planPartI.getUcfPlanItemVch40001());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4000_1");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2553(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2553 = nvl(planPartI.getUcfPlanItemVch2553(), " ");
        String tempOrderUcfPlanItemVch2553 = nvl(orderPartJ.getUcfPlanItemVch2553(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2553, tempOrderUcfPlanItemVch2553)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_3="
                            + wrapObject(planPartI.getUcfPlanItemVch2553());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_3");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2552(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2552 = nvl(planPartI.getUcfPlanItemVch2552(), " ");
        String tempOrderUcfPlanItemVch2552 = nvl(orderPartJ.getUcfPlanItemVch2552(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2552, tempOrderUcfPlanItemVch2552)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_2="
                            + wrapObject(planPartI.getUcfPlanItemVch2552());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_2");
        }
        return sql;
    }

    protected String appendUcfPlanItemVch2551(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemVch2551 = nvl(planPartI.getUcfPlanItemVch2551(), " ");
        String tempOrderUcfPlanItemVch2551 = nvl(orderPartJ.getUcfPlanItemVch2551(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemVch2551, tempOrderUcfPlanItemVch2551)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_VCH255_1="
                            + wrapObject(planPartI.getUcfPlanItemVch2551());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH255_1");
        }
        return sql;
    }

    protected String appendUcfPlanItemFlag5(
            String sql, PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {
        String tempPlanUcfPlanItemFlag5 = nvl(planPartI.getUcfPlanItemFlag5(), " ");
        String tempOrderUcfPlanItemFlag5 = nvl(orderPartJ.getUcfPlanItemFlag5(), " ");
        if (!StringUtils.equals(tempPlanUcfPlanItemFlag5, tempOrderUcfPlanItemFlag5)) {
            sql =
                    sql
                            + ","
                            + " UCF_PLAN_ITEM_FLAG5="
                            + wrapObject(planPartI.getUcfPlanItemFlag5());
            change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG5");
        }
        return sql;
    }

	/**
	 * Each method returns the SQL text it was given, extended by one leading-comma assignment when
	 * the field differs, or unchanged when it does not. The caller must supply text that a
	 * comma-separated assignment can follow. Calls can be chained in any order, because each adds
	 * at most one clause, but the display field records names in that same call order.
	 */
	protected String appendUcfPlanItemFlag4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		// Null on either side becomes a single blank before comparing. A null value and a value
		// that is exactly one blank therefore count as equal, and no assignment is emitted for
		// them.
		String tempPlanUcfPlanItemFlag4 = nvl(plainPartI.getUcfPlanItemFlag4(), " ");
		String tempOrderUcfPlanItemFlag4 = nvl(orderPartJ.getUcfPlanItemFlag4(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag4, tempOrderUcfPlanItemFlag4)){
			// The new value comes from the plan part, never the order part. The order part is only
			// read for the comparison.
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_FLAG4=" + wrapObject(plainPartI.getUcfPlanItemFlag4());
			// The field name is appended with no separator, so it runs straight onto whatever text
			// the display field already holds.
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_FLAG4");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemFlag3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemFlag3 = nvl(plainPartI.getUcfPlanItemFlag3(), " ");
		String tempOrderUcfPlanItemFlag3 = nvl(orderPartJ.getUcfPlanItemFlag3(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag3, tempOrderUcfPlanItemFlag3)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_FLAG3=" + wrapObject(plainPartI.getUcfPlanItemFlag3());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_FLAG3");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemDate5(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		// Whether the two dates count as equal, including when either is null, is decided by
		// compareUcfDate. The plan value is written through wrapObject only when they differ.
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate5(), orderPartJ.getUcfPlanItemDate5())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE5=" + wrapObject(plainPartI.getUcfPlanItemDate5());
			// The date and number methods prefix the field name with a comma, but the flag and Vch
			// methods append the bare name. Display text built from several of them therefore
			// mixes comma-led and run-together names, in the order the methods are called.
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE5");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemDate4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate4(), orderPartJ.getUcfPlanItemDate4())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE4=" + wrapObject(plainPartI.getUcfPlanItemDate4());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE4");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemDate3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate3(), orderPartJ.getUcfPlanItemDate3())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE3=" + wrapObject(plainPartI.getUcfPlanItemDate3());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE3");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemDate2(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate2(), orderPartJ.getUcfPlanItemDate2())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE2=" + wrapObject(plainPartI.getUcfPlanItemDate2());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE2");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemDate1(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		if(!compareUcfDate(plainPartI.getUcfPlanItemDate1(), orderPartJ.getUcfPlanItemDate1())){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_DATE1=" + wrapObject(plainPartI.getUcfPlanItemDate1());
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_DATE1");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemNum5(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum5 = null;
		// A null number is compared as a single blank, so a null on one side never equals a
		// present number on the other. Numbers are compared by their toString text, so two values
		// with equal worth but different scale (2.0 against 2) count as different if the type
		// keeps scale in its text.
		if(plainPartI.getUcfPlanItemNum5() == null){
			tempPlanUcfPlanItemNum5 = " ";
		}else{
			tempPlanUcfPlanItemNum5 = plainPartI.getUcfPlanItemNum5().toString();
		}
		
		String tempOrderUcfPlanItemNum5 = null;
		if(orderPartJ.getUcfPlanItemNum5() == null){
			tempOrderUcfPlanItemNum5 = " ";
		}else{
			tempOrderUcfPlanItemNum5 = orderPartJ.getUcfPlanItemNum5().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum5, tempOrderUcfPlanItemNum5)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM5="
					+ (plainPartI.getUcfPlanItemNum5() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum5().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM5");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemNum4(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum4 = null;
		if(plainPartI.getUcfPlanItemNum4() == null){
			tempPlanUcfPlanItemNum4 = " ";
		}else{
			tempPlanUcfPlanItemNum4 = plainPartI.getUcfPlanItemNum4().toString();
		}
		
		String tempOrderUcfPlanItemNum4 = null;
		if(orderPartJ.getUcfPlanItemNum4() == null){
			tempOrderUcfPlanItemNum4 = " ";
		}else{
			tempOrderUcfPlanItemNum4 = orderPartJ.getUcfPlanItemNum4().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum4, tempOrderUcfPlanItemNum4)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM4="
					+ (plainPartI.getUcfPlanItemNum4() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum4().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM4");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemNum3(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemNum3 = null;
		if(plainPartI.getUcfPlanItemNum3() == null){
			tempPlanUcfPlanItemNum3 = " ";
		}else{
			tempPlanUcfPlanItemNum3 = plainPartI.getUcfPlanItemNum3().toString();
		}
		
		String tempOrderUcfPlanItemNum3 = null;
		if(orderPartJ.getUcfPlanItemNum3() == null){
			tempOrderUcfPlanItemNum3 = " ";
		}else{
			tempOrderUcfPlanItemNum3 = orderPartJ.getUcfPlanItemNum3().toString();
		}
		
		if(!StringUtils.equals(tempPlanUcfPlanItemNum3, tempOrderUcfPlanItemNum3)){
			pvsql = pvsql + ","
					+ " UCF_PLAN_ITEM_NUM3="
					+ (plainPartI.getUcfPlanItemNum3() == null ? "NULL"
							: toSqlLiteral(plainPartI.getUcfPlanItemNum3().toString()));
			itemChange.setDisplayField(itemChange.getDisplayField() + ",UCF_PLAN_ITEM_NUM3");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch15(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch15 = nvl(plainPartI.getUcfPlanItemVch15(), " ");
		String tempOrderUcfPlanItemVch15 = nvl(orderPartJ.getUcfPlanItemVch15(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch15, tempOrderUcfPlanItemVch15)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH15=" + wrapObject(plainPartI.getUcfPlanItemVch15());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH15");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch14(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch14 = nvl(plainPartI.getUcfPlanItemVch14(), " ");
		String tempOrderUcfPlanItemVch14 = nvl(orderPartJ.getUcfPlanItemVch14(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch14, tempOrderUcfPlanItemVch14)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH14=" + wrapObject(plainPartI.getUcfPlanItemVch14());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH14");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch13(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch13 = nvl(plainPartI.getUcfPlanItemVch13(), " ");
		String tempOrderUcfPlanItemVch13 = nvl(orderPartJ.getUcfPlanItemVch13(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch13, tempOrderUcfPlanItemVch13)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH13=" + wrapObject(plainPartI.getUcfPlanItemVch13());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH13");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch12(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch12 = nvl(plainPartI.getUcfPlanItemVch12(), " ");
		String tempOrderUcfPlanItemVch12 = nvl(orderPartJ.getUcfPlanItemVch12(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch12, tempOrderUcfPlanItemVch12)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH12=" + wrapObject(plainPartI.getUcfPlanItemVch12());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH12");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch11(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch11 = nvl(plainPartI.getUcfPlanItemVch11(), " ");
		String tempOrderUcfPlanItemVch11 = nvl(orderPartJ.getUcfPlanItemVch11(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch11, tempOrderUcfPlanItemVch11)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH11=" + wrapObject(plainPartI.getUcfPlanItemVch11());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH11");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch10(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch10 = nvl(plainPartI.getUcfPlanItemVch10(), " ");
		String tempOrderUcfPlanItemVch10 = nvl(orderPartJ.getUcfPlanItemVch10(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch10, tempOrderUcfPlanItemVch10)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH10=" + wrapObject(plainPartI.getUcfPlanItemVch10());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH10");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch9(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch9 = nvl(plainPartI.getUcfPlanItemVch9(), " ");
		String tempOrderUcfPlanItemVch9 = nvl(orderPartJ.getUcfPlanItemVch9(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch9, tempOrderUcfPlanItemVch9)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH9=" + wrapObject(plainPartI.getUcfPlanItemVch9());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH9");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch8(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch8 = nvl(plainPartI.getUcfPlanItemVch8(), " ");
		String tempOrderUcfPlanItemVch8 = nvl(orderPartJ.getUcfPlanItemVch8(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch8, tempOrderUcfPlanItemVch8)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH8=" + wrapObject(plainPartI.getUcfPlanItemVch8());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH8");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch7(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch7 = nvl(plainPartI.getUcfPlanItemVch7(), " ");
		String tempOrderUcfPlanItemVch7 = nvl(orderPartJ.getUcfPlanItemVch7(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch7, tempOrderUcfPlanItemVch7)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH7=" + wrapObject(plainPartI.getUcfPlanItemVch7());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH7");
		}
		return pvsql;
	}

	protected String appendUcfPlanItemVch6(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanUcfPlanItemVch6 = nvl(plainPartI.getUcfPlanItemVch6(), " ");
		String tempOrderUcfPlanItemVch6 = nvl(orderPartJ.getUcfPlanItemVch6(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch6, tempOrderUcfPlanItemVch6)){
			pvsql = pvsql + "," + " UCF_PLAN_ITEM_VCH6=" + wrapObject(plainPartI.getUcfPlanItemVch6());
			itemChange.setDisplayField(itemChange.getDisplayField() + "UCF_PLAN_ITEM_VCH6");
		}
		return pvsql;
	}

	protected String appendOptDc4Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc4Flag = nvl(plainPartI.getOptDc4Flag(), " ");
		String tempOrderOptDc4Flag = nvl(orderPartJ.getOptDc4Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc4Flag, tempOrderOptDc4Flag)){
			// A missing plan flag is written as 'N', while the comparison above maps it to a
			// blank. So a null plan flag against an order flag of "N" still differs, and the
			// statement then writes 'N'.
			pvsql = pvsql + "," + " OPT_DC4_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc4Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC4_FLAG");
		}
		return pvsql;
	}

	protected String appendOptDc3Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc3Flag = nvl(plainPartI.getOptDc3Flag(), " ");
		String tempOrderOptDc3Flag = nvl(orderPartJ.getOptDc3Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc3Flag, tempOrderOptDc3Flag)){
			pvsql = pvsql + "," + " OPT_DC3_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc3Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC3_FLAG");
		}
		return pvsql;
	}

	protected String appendOptDc2Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc2Flag = nvl(plainPartI.getOptDc2Flag(), " ");
		String tempOrderOptDc2Flag = nvl(orderPartJ.getOptDc2Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc2Flag, tempOrderOptDc2Flag)){
			pvsql = pvsql + "," + " OPT_DC2_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc2Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC2_FLAG");
		}
		return pvsql;
	}

	protected String appendOptDc1Flag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanOptDc1Flag = nvl(plainPartI.getOptDc1Flag(), " ");
		String tempOrderOptDc1Flag = nvl(orderPartJ.getOptDc1Flag(), " ");
		if(!StringUtils.equals(tempPlanOptDc1Flag, tempOrderOptDc1Flag)){
			pvsql = pvsql + "," + " OPT_DC1_FLAG=" + toSqlLiteral(nvl(plainPartI.getOptDc1Flag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "OPT_DC1_FLAG");
		}
		return pvsql;
	}

	protected String appendSpoolFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanSpoolFlag = nvl(plainPartI.getSpoolFlag(), " ");
		String tempOrderSpoolFlag = nvl(orderPartJ.getSpoolFlag(), " ");
		if(!StringUtils.equals(tempPlanSpoolFlag, tempOrderSpoolFlag)){
			pvsql = pvsql + "," + " SPOOL_FLAG=" + toSqlLiteral(nvl(plainPartI.getSpoolFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "SPOOL_FLAG");
		}
		return pvsql;
	}

	protected String appendExpFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanExpFlag = nvl(plainPartI.getExpFlag(), " ");
		String tempOrderExpFlag = nvl(orderPartJ.getExpFlag(), " ");
		if(!StringUtils.equals(tempPlanExpFlag, tempOrderExpFlag)){
			pvsql = pvsql + "," + " EXP_FLAG=" + toSqlLiteral(nvl(plainPartI.getExpFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "EXP_FLAG");
		}
		return pvsql;
	}

	protected String appendLotFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanLotFlag = nvl(plainPartI.getLotFlag(), " ");
		String tempOrderLotFlag = nvl(orderPartJ.getLotFlag(), " ");
		if(!StringUtils.equals(tempPlanLotFlag, tempOrderLotFlag)){
			pvsql = pvsql + "," + " LOT_FLAG=" + toSqlLiteral(nvl(plainPartI.getLotFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "LOT_FLAG");
		}
		return pvsql;
	}

	protected String appendSerialFlag(String pvsql, PlanChangeSqlImpl itemChange, Part plainPartI, Part orderPartJ){
		String tempPlanSerialFlag = nvl(plainPartI.getSerialFlag(), " ");
		String tempOrderSerialFlag = nvl(orderPartJ.getSerialFlag(), " ");
		if(!StringUtils.equals(tempPlanSerialFlag, tempOrderSerialFlag)){
			pvsql = pvsql + "," + " SERIAL_FLAG=" + toSqlLiteral(nvl(plainPartI.getSerialFlag(), "N"));
			itemChange.setDisplayField(itemChange.getDisplayField() + "SERIAL_FLAG");
		}
		return pvsql;
	}

	/**
	 * Quotes a value as an SQL string literal, doubling each embedded single quote, so O'Neil
	 * becomes 'O''Neil'. A null value gives the bare quotes with the null spliced in between, so
	 * callers pass non-null text.
	 */
	private static String toSqlLiteral(String value){
		return "'" + StringUtils.replace(value, "'", "''") + "'";
	}

	/**
	 * Append ITEM_NOTES to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendItemNotes(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		// Null is mapped to a single space before comparing, so null on one side and null on the
		// other count as equal. A stored value of exactly " " also counts as equal to null.
		String tempPlanItemNotes = nvl(planPartI.getItemNotes()," ");
		String tempOrderItemNotes =  nvl(orderPartJ.getItemNotes(), " ");
		if(!StringUtils.equals(tempPlanItemNotes,tempOrderItemNotes)) {
			// The comparison uses the space-mapped value, but the plan's raw value is what gets
			// written. A null plan value is passed to wrapObject as null.
			sql = new StringBuilder().append(sql).append(",").append(" ITEM_NOTES=")
					.append(wrapObject(planPartI.getItemNotes())).toString();
			change.setDisplayField(change.getDisplayField() + "ITEM_NOTES");
		}
		return sql;
	}

	/**
	 * Append REF_DES_PREF_RANK to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendRefDesPrefRank(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanRefDesPrefRank = null;
		if(planPartI.getRefDesPrefRank() == null)
			tempPlanRefDesPrefRank = " ";
		else
			tempPlanRefDesPrefRank = planPartI.getRefDesPrefRank().toString();
		String tempOrderRefDesPrefRank = null;
		if(orderPartJ.getRefDesPrefRank() == null)
			tempOrderRefDesPrefRank = " ";
		else
			tempOrderRefDesPrefRank = orderPartJ.getRefDesPrefRank().toString();
		// Numeric-like values are compared by their toString form. Two values that are numerically
		// equal but render differently, such as 1.0 and 1.00 as BigDecimal, count as a change.
		if(!StringUtils.equals(tempPlanRefDesPrefRank, tempOrderRefDesPrefRank)) {
			// The rank is appended without quotes or escaping, so its toString form becomes the
			// SQL literal. A null rank is appended as the text "null".
			sql = new StringBuilder().append(sql).append(",").append(" REF_DES_PREF_RANK=")
					.append(planPartI.getRefDesPrefRank()).toString();
			// This method, the UCF number methods, PLND_ITEM_QTY, DISPLAY_LINE_NO, PART_ACTION and
			// REF_DES add a leading comma to the display field. The other methods concatenate with
			// no separator, so a mix gives text such as "ITEM_NOTES,REF_DES_PREF_RANK".
			change.setDisplayField(change.getDisplayField()+",REF_DES_PREF_RANK");
		}
		return sql;
	}

	/**
	 * Append FIND_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendFindNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanFindNo = nvl(planPartI.getFindNo(), " ");
		String tempOrderFindNo = nvl(orderPartJ.getFindNo(), " ");
		if(!StringUtils.equals(tempPlanFindNo, tempOrderFindNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" FIND_NO=")
					.append(wrapObject(planPartI.getFindNo())).toString();
			change.setDisplayField(change.getDisplayField() + "FIND_NO");
		}
		return sql;
	}

	/**
	 * Append OPTIONAL_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOptionalFlag(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanOptionalFlag = nvl(planPartI.getOptionalFlag(), " ");
		String tempOrderOptionalFlag = nvl(orderPartJ.getOptionalFlag(), " ");
		if(!StringUtils.equals(tempPlanOptionalFlag, tempOrderOptionalFlag)) {
			// An empty or null plan flag is written as 'N'. A plan flag of " " is not empty, so it
			// passes through unchanged, even though the comparison treats it the same as null.
			sql = new StringBuilder().append(sql).append(",").append(" OPTIONAL_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOptionalFlag(), "N")))
					.append("'").toString();
			change.setDisplayField(change.getDisplayField() + "OPTIONAL_FLAG");
		}
		return sql;
	}

	/**
	 * Append CROSS_ORDER_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendCrossOrderFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanCrossOrderFlag = nvl(planPartI.getCrossOrderFlag(), " ");
		String tempOrderCrossOrderFlag = nvl(orderPartJ.getCrossOrderFlag(), " ");
		if(!StringUtils.equals(tempPlanCrossOrderFlag, tempOrderCrossOrderFlag)) {
			sql = new StringBuilder().append(sql).append(",").append(" CROSS_ORDER_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getCrossOrderFlag(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "CROSS_ORDER_FLAG");
		}
		return sql;
	}

	/**
	 * Append ORIENTATION_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOrientationFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanOrientationFlag = nvl(planPartI.getOrientationFlag(), " ");
		String tempOrderOrientationFlag = nvl(orderPartJ.getOrientationFlag(), " ");
		if(!StringUtils.equals(tempPlanOrientationFlag, tempOrderOrientationFlag)) {
			// The orientation flag defaults to 'U' instead of 'N' when the plan value is empty or
			// null.
			sql = new StringBuilder().append(sql).append(",").append(" ORIENTATION_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOrientationFlag(), "U"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "ORIENTATION_FLAG");
		}
		return sql;
	}

	/**
	 * Append OVER_CONSUMPTION_FLAG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendOverConsumptionFlag(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanOverConsumptionFlag = nvl(planPartI.getOverConsumptionFlag(), " ");
		String tempOrderOverConsumptionFlag = nvl(orderPartJ.getOverConsumptionFlag(), " ");
		if(!StringUtils.equals(tempPlanOverConsumptionFlag, tempOrderOverConsumptionFlag)) {
			sql = new StringBuilder().append(sql).append(",").append(" OVER_CONSUMPTION_FLAG=")
					.append("'").append(StringEscapeUtils.escapeSql(StringUtils.defaultIfEmpty(planPartI.getOverConsumptionFlag(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + "OVER_CONSUMPTION_FLAG");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_NUM2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemNum2(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemNum2 = null;
		if(planPartI.getUcfPlanItemNum2() == null)
			tempPlanUcfPlanItemNum2 = " ";
		else
			tempPlanUcfPlanItemNum2 = planPartI.getUcfPlanItemNum2().toString();
		String tempOrderUcfPlanItemNum2 = null;
		if(orderPartJ.getUcfPlanItemNum2() == null)
			tempOrderUcfPlanItemNum2 = " ";
		else
			tempOrderUcfPlanItemNum2 = orderPartJ.getUcfPlanItemNum2().toString();
		if(!StringUtils.equals(tempPlanUcfPlanItemNum2, tempOrderUcfPlanItemNum2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_NUM2=")
					.append((planPartI.getUcfPlanItemNum2()==null)?"NULL":
						"'"+StringEscapeUtils.escapeSql(planPartI.getUcfPlanItemNum2().toString())+"'").toString();
			change.setDisplayField(change.getDisplayField()+",UCF_PLAN_ITEM_NUM2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_NUM1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemNum1(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemNum1 = null;
		if(planPartI.getUcfPlanItemNum1() == null)
			tempPlanUcfPlanItemNum1 = " ";
		else
			tempPlanUcfPlanItemNum1 = planPartI.getUcfPlanItemNum1().toString();
		String tempOrderUcfPlanItemNum1 = null;
		if(orderPartJ.getUcfPlanItemNum1() == null)
			tempOrderUcfPlanItemNum1 = " ";
		else
			tempOrderUcfPlanItemNum1 = orderPartJ.getUcfPlanItemNum1().toString();
		if(!StringUtils.equals(tempPlanUcfPlanItemNum1, tempOrderUcfPlanItemNum1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_NUM1=")
					.append((planPartI.getUcfPlanItemNum1()==null)?"NULL": "'"+StringEscapeUtils.escapeSql(planPartI.getUcfPlanItemNum1().toString())+"'")
					.toString();
			change.setDisplayField(change.getDisplayField()+",UCF_PLAN_ITEM_NUM1");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_FLAG2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemFlag2(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemFlag2 = nvl(planPartI.getUcfPlanItemFlag2(), " ");
		String tempOrderUcfPlanItemFlag2 = nvl(orderPartJ.getUcfPlanItemFlag2(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag2, tempOrderUcfPlanItemFlag2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_FLAG2=")
					.append(wrapObject(planPartI.getUcfPlanItemFlag2())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_FLAG1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemFlag1(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemFlag1 = nvl(planPartI.getUcfPlanItemFlag1(), " ");
		String tempOrderUcfPlanItemFlag1 = nvl(orderPartJ.getUcfPlanItemFlag1(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemFlag1, tempOrderUcfPlanItemFlag1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_FLAG1=")
					.append(wrapObject(planPartI.getUcfPlanItemFlag1())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_FLAG1");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH5 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch5(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch5 = nvl(planPartI.getUcfPlanItemVch5(), " ");
		String tempOrderUcfPlanItemVch5 = nvl(orderPartJ.getUcfPlanItemVch5(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch5, tempOrderUcfPlanItemVch5)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH5=")
					.append(wrapObject(planPartI.getUcfPlanItemVch5())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH5");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH4 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch4(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch4 = nvl(planPartI.getUcfPlanItemVch4(), " ");
		String tempOrderUcfPlanItemVch4 = nvl(orderPartJ.getUcfPlanItemVch4(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch4, tempOrderUcfPlanItemVch4)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH4=")
					.append(wrapObject(planPartI.getUcfPlanItemVch4())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH4");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH3 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch3(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch3 = nvl(planPartI.getUcfPlanItemVch3(), " ");
		String tempOrderUcfPlanItemVch3 = nvl(orderPartJ.getUcfPlanItemVch3(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch3, tempOrderUcfPlanItemVch3)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH3=")
					.append(wrapObject(planPartI.getUcfPlanItemVch3())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH3");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH2 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch2(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch2 = nvl(planPartI.getUcfPlanItemVch2(), " ");
		String tempOrderUcfPlanItemVch2 = nvl(orderPartJ.getUcfPlanItemVch2(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch2, tempOrderUcfPlanItemVch2)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH2=")
					.append(wrapObject(planPartI.getUcfPlanItemVch2())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH2");
		}
		return sql;
	}

	/**
	 * Append UCF_PLAN_ITEM_VCH1 to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUcfPlanItemVch1(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUcfPlanItemVch1 = nvl(planPartI.getUcfPlanItemVch1(), " ");
		String tempOrderUcfPlanItemVch1 = nvl(orderPartJ.getUcfPlanItemVch1(), " ");
		if(!StringUtils.equals(tempPlanUcfPlanItemVch1, tempOrderUcfPlanItemVch1)) {
			sql = new StringBuilder().append(sql).append(",").append(" UCF_PLAN_ITEM_VCH1=")
					.append(wrapObject(planPartI.getUcfPlanItemVch1())).toString();
			change.setDisplayField(change.getDisplayField() + "UCF_PLAN_ITEM_VCH1");
		}
		return sql;
	}

	/**
	 * Append UOM to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendUom(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanUom = nvl(planPartI.getUom(), " ");
		String tempOrderUom = nvl(orderPartJ.getUom(), " ");
		if(!StringUtils.equals(tempPlanUom, tempOrderUom)) {
			sql = new StringBuilder().append(sql).append(",").append(" UOM=")
					.append(wrapObject(planPartI.getUom())).toString();
			change.setDisplayField(change.getDisplayField() + "UOM");
		}
		return sql;
	}

	/**
	 * Append PLND_ITEM_QTY to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPlndItemQty(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanItemQty = null;
		if(planPartI.getItemQty() == null)
			tempPlanItemQty = " ";
		else
			tempPlanItemQty = planPartI.getItemQty().toString();
		String tempOrderItemQty = null;
		if(orderPartJ.getItemQty() == null)
			tempOrderItemQty = " ";
		else
			tempOrderItemQty = orderPartJ.getItemQty().toString();

		if(!StringUtils.equals(tempPlanItemQty, tempOrderItemQty)) {
			// The quantity is written unquoted through StringBuilder.append(Object), so a null
			// quantity becomes the text "null".
			sql = new StringBuilder().append(sql).append(",").append(" PLND_ITEM_QTY=")
					.append(planPartI.getItemQty()).toString();
			change.setDisplayField(change.getDisplayField()+",PLND_ITEM_QTY");
		}
		return sql;
	}

	/**
	 * Append REPLACEMENT_PART_CHG to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendReplacementPartChange(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanReplacementPartChg = nvl(planPartI.getReplacementPartChg(), " ");
		String tempOrderReplacementPartChg = nvl(orderPartJ.getReplacementPartChg(), " ");
		if(!StringUtils.equals(tempPlanReplacementPartChg, tempOrderReplacementPartChg)) {
			sql = new StringBuilder().append(sql).append(",").append(" REPLACEMENT_PART_CHG=")
					.append("'").append(StringEscapeUtils.escapeSql(wrapUtils.wrapValue(planPartI.getReplacementPartChg(), "N")))
					.append("'").toString();
			change.setDisplayField(change.getDisplayField() + "REPLACEMENT_PART_CHG");
		}
		return sql;
	}

	/**
	 * Append REPLACEMENT_PART_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendReplacementPartNo(String sql,
			PlanChangeSqlImpl change, Part planPartI, Part orderPartJ) {

		String tempPlanReplacementPartNo = nvl(planPartI.getReplacementPartNo(), " ");
		String tempOrderReplacementPartNo = nvl(orderPartJ.getReplacementPartNo(), " ");
		if(!StringUtils.equals(tempPlanReplacementPartNo, tempOrderReplacementPartNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" REPLACEMENT_PART_NO=")
					.append(wrapObject(planPartI.getReplacementPartNo())).toString();
			change.setDisplayField(change.getDisplayField() + "REPLACEMENT_PART_NO");
		}
		return sql;
	}

	/**
	 * Append BOM_LINE_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendBomLineNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanBomLineNo = nvl(planPartI.getBomLineNumber(), " ");
		String tempOrderBomLineNo = nvl(orderPartJ.getBomLineNumber(), " ");
		if(!StringUtils.equals(tempPlanBomLineNo, tempOrderBomLineNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" BOM_LINE_NO=")
					.append(wrapObject(planPartI.getBomLineNumber())).toString();
			change.setDisplayField(change.getDisplayField() + "BOM_LINE_NO");
		}
		return sql;
	}

	/**
	 * Append DISPLAY_LINE_NO to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendDisplayLineNo(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanDisplayLineNo = (planPartI.getDisplayLineNumber() == null)? " " : planPartI.getDisplayLineNumber().toString();
		String tempOrderDisplayLineNo = (orderPartJ.getDisplayLineNumber() == null)? " " : orderPartJ.getDisplayLineNumber().toString();
		if(!StringUtils.equals(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
			sql = new StringBuilder().append(sql).append(",").append(" DISPLAY_LINE_NO=")
					.append((planPartI.getDisplayLineNumber()==null)?"NULL":
						"'"+StringEscapeUtils.escapeSql(planPartI.getDisplayLineNumber().toString())+"'").toString();
			change.setDisplayField(change.getDisplayField()+",DISPLAY_LINE_NO");
		}
		return sql;
	}

	/**
	 * Append PART_ACTION to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPartAction(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanPartAction = nvl(planPartI.getPartAction(), " ");
		String tempOrderPartAction = nvl(orderPartJ.getPartAction(), " ");
		if(!StringUtils.equals(tempPlanPartAction, tempOrderPartAction)) {
			sql = new StringBuilder().append(sql).append(",").append(" PART_ACTION=")
					.append("'").append(StringEscapeUtils.escapeSql(wrapUtils.wrapValue(planPartI.getPartAction(), "N"))).append("'")
					.toString();
			change.setDisplayField(change.getDisplayField() + ",PART_ACTION");
		}
		return sql;
	}

	/**
	 * Append REF_DES to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendRefDes(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanRefDes =  nvl(planPartI.getRefDes(), " ");
		String tempOrderRefDes = nvl(orderPartJ.getRefDes(), " ");
		if(!(StringUtils.equals(tempPlanRefDes, tempOrderRefDes))) {
			sql = new StringBuilder().append(sql).append(",").append(" REF_DES=")
					.append(wrapObject(StringUtils.defaultIfEmpty(planPartI.getRefDes(), "N/A"))).toString();
			change.setDisplayField(change.getDisplayField()+",REF_DES");
		}
		return sql;
	}

	/**
	 * Append PLND_ITEM_ID to sql.
	 * @param sql
	 * @param change
	 * @param planPartI
	 * @param orderPartJ
	 * @return
	 */
	protected String appendPlanItemId(String sql, PlanChangeSqlImpl change,
			Part planPartI, Part orderPartJ) {

		String tempPlanItemId = nvl(planPartI.getItemId(), " ");
		String tempOrderItemId = nvl(orderPartJ.getItemId(), " ");
		if(!StringUtils.equals(tempPlanItemId, tempOrderItemId)) {
			// A differing item id rewrites PLND_ITEM_ID, PART_NO and PART_CHG together. PART_NO
			// and PART_CHG are written whenever the id differs, even if they match the order's
			// values.
			sql = new StringBuilder().append(sql).append(",").append(" PLND_ITEM_ID=")
					.append("'").append(StringEscapeUtils.escapeSql(planPartI.getItemId())).append("'").append(",")
					.append(" PART_NO=").append(wrapObject(planPartI.getPartNumber()))
					.append(",").append(" PART_CHG=").append("'").append(StringEscapeUtils.escapeSql(planPartI.getPartChange()))
					.append("'").toString();
			// Unlike every other method, this replaces the display field instead of appending to
			// it. Any columns recorded earlier for this change are dropped, so the call order
			// decides what the display field holds.
			change.setDisplayField("PLND_ITEM_ID");
		}
		return sql;
	}

	/**
	 * Returns the parts of pt1 that pt2 does not have, keeping pt1's order. Membership is decided
	 * by pt2.hasParts. A pt1 part that appears twice is returned twice.
	 */
	private List<Part> partMinus(PlanType pt1, PlanType pt2) {
		List<Part> l = new ArrayList<Part>();
		for (Part p : pt1.getParts()) {
			if (!pt2.hasParts(p))
				l.add(p);
		}
		return l;
	}

	/**
	 * Inserts into the order the parts that only the plan has and deletes from
	 * the order the parts that only the order has.
	 */
	public void insertRemovePart(PlanType plan, PlanType order,
			List changeList) {
		// Both difference lists are computed before any insert or delete. This stops the inserts
		// into the order from changing which parts count as order-only.
		List<Part> addList=partMinus(plan, order);
		List<Part> delList=partMinus(order, plan);

		for (Part p : addList) {
			// Every plan-only part is inserted with 0 as the fourth argument.
			insertPart(order, plan, p, new Integer(0), changeList);
		}

		for (Part p : delList) {
			// Order-only parts are deleted by operation key, step key, part data column id and ref
			// id. The argument slots left null are not used to match here.
			deleteParts(order, p.getOperKey(), p.getStepKey(),
					p.getPartDatColId(), null, changeList,
					p.getPartAction(), null,
					p.getRefId());
		}

	}

	/**
	 * Compares the process types of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @return true if the process types are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean compareProcessTypes(PlanType plan, PlanType order, List changeList) {
		String sql = null;
		int j = -1;
		// The current size is captured so the result reflects only changes added by this call.
		Number changeCount = new Integer(changeList.size());
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();
		boolean exitLoop = false;

		// j stays -1 when the plan has no process types, so every order entry falls through to the
		// delete branch.
		if (!plan.getProcessTypes().isEmpty()) {
			j = 0;
		}
		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getProcessTypes().size() && !exitLoop;) {
			boolean processTypeFound = false;
			ProcessType orderProcessTypeI = (ProcessType) order.getProcessTypes().get(i);
			if (j != -1 && j < plan.getProcessTypes().size()) {
				if (orderProcessTypeI.getOperKey().intValue() == ((ProcessType) plan.getProcessTypes().get(j)).getOperKey().intValue()
						&& SoluminaUtils.stringEquals(orderProcessTypeI.getProcessType(), ((ProcessType) plan.getProcessTypes().get(j)).getProcessType())) {
					i++;
					j++;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getProcessTypes().size() && !breakLoop; k++) {
						ProcessType planProcessTypeK = (ProcessType) plan.getProcessTypes().get(k);
						if (planProcessTypeK.getOperKey().intValue() == orderProcessTypeI.getOperKey().intValue()
								&& SoluminaUtils.stringEquals(planProcessTypeK.getProcessType(), orderProcessTypeI.getProcessType())) {
							// Found further down the list.
							processTypeFound = true;
							breakLoop = true;
						}
					}
					if (processTypeFound) {
						breakLoop = false;
						// This scan stops one short of the end, so a match on the last plan entry
						// is never reached here; in that case the loop ends without changing i or
						// j.
						for (int k = j; k < plan.getProcessTypes().size() - 1 && !breakLoop; k++) {
							ProcessType planProcessTypeK = (ProcessType) plan.getProcessTypes().get(k);
							if (planProcessTypeK.getOperKey().intValue() == orderProcessTypeI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planProcessTypeK.getProcessType(), orderProcessTypeI.getProcessType())) {
								// The plan entries between j and k matched nothing at position i;
								// j jumps past the match while i stays, so the next pass compares
								// the same order entry again against plan entry k + 1.
								j = k + 1;
								breakLoop = true;
							} else {
								// Only the first non-matching plan entry at k is inserted per
								// outer pass, then the loop exits; i and j both advance because
								// the insert puts a new entry at index k of the order list.
								insertProcessType(order, plan, planProcessTypeK, new Integer(k), changeList);
								i++;
								j++;
								breakLoop = true;
							}
						}
					} else { // Not found later.
						// i is not advanced here; the delete is expected to remove this entry from
						// order's list, so the next pass sees the following order entry at the
						// same index i.
						deleteProcessType(order, orderProcessTypeI.getOperKey(), orderProcessTypeI.getProcessType(), null, changeList);
					}
				}
			} else {
				// Were removed.
				deleteProcessType(order, orderProcessTypeI.getOperKey(), orderProcessTypeI.getProcessType(), null, changeList);
			}
			// The order list can shrink inside the loop (a delete does not advance i), so the
			// bound is re-checked against the current size after each pass.
			if (order.getProcessTypes().size() <= i)
				exitLoop = true;
		} // while more order process types


		// More new than old
		int insertAt = order.getProcessTypes().size() - 1;
		// Each insert must grow the order list, otherwise this loop never ends.
		while (order.getProcessTypes().size() < plan.getProcessTypes().size()) {
			insertAt = insertAt + 1;
			insertProcessType(order, plan, (ProcessType) plan.getProcessTypes().get(insertAt), new Integer(insertAt), changeList);
		} // while more new than old


		// Now go through process types updating.
		boolean noProcessTypes = plan.getProcessTypes().isEmpty();
		if (!order.getProcessTypes().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getProcessTypes().size() && !noProcessTypes; i++) {
			sql = "UPDATE SFWID_OPER_PROCESS SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();

			change.setDisplayField(null);
			String tempPlanOccurCount = null;

			ProcessType planProcessTypeI = (ProcessType) plan.getProcessTypes().get(i);
			// The update pass pairs plan entry i with order entry i, relying on the two lists
			// being aligned and of equal length after the passes above.
			ProcessType orderProcessTypeJ = (ProcessType) order.getProcessTypes().get(j);
			// Null values are mapped to a single space so that null on both sides compares equal
			// and null against a value counts as a change.
			if (planProcessTypeI.getOccurCount() == null)
				tempPlanOccurCount = " ";
			else
				tempPlanOccurCount = planProcessTypeI.getOccurCount().toString();

			String tempOrderOccurCount = null;
			if (orderProcessTypeJ.getOccurCount() == null)
				tempOrderOccurCount = " ";
			else
				tempOrderOccurCount = orderProcessTypeJ.getOccurCount().toString();

			if (!SoluminaUtils.stringEquals(tempPlanOccurCount, tempOrderOccurCount)) {
				// Every changed column is prefixed with a comma; the leading ", " after SET is
				// removed further down.
				sql = sql + "," + " OCCUR_COUNT=" + (planProcessTypeI.getOccurCount() == null ? "NULL" : "'" + wrapUtils.wrapValue(planProcessTypeI.getOccurCount().toString(), "N") + "'");
				change.setDisplayField("OCCUR_COUNT");
			}

			String tempPlanOperProcDnf = null;
			if (planProcessTypeI.getOperProcDnf() == null)
				tempPlanOperProcDnf = " ";
			else
				tempPlanOperProcDnf = planProcessTypeI.getOperProcDnf().toString();

			String tempOrderOperProcDnf = null;
			if (orderProcessTypeJ.getOperProcDnf() == null)
				tempOrderOperProcDnf = " ";
			else
				tempOrderOperProcDnf = orderProcessTypeJ.getOperProcDnf().toString();
			if (!SoluminaUtils.stringEquals(tempPlanOperProcDnf, tempOrderOperProcDnf)) {
				sql = sql + "," + " OPER_PROC_DNF=" + (planProcessTypeI.getOperProcDnf() == null ? "NULL" : "'"+wrapUtils.wrapValue(planProcessTypeI.getOperProcDnf().toString(), "N")+"'");
				// If OCCUR_COUNT did not change, the display field starts from null, so this
				// yields "null,OPER_PROC_DNF".
				change.setDisplayField(change.getDisplayField() + ",OPER_PROC_DNF");
			}

			// SQL is only emitted when at least one column was appended to the base statement.
			if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_PROCESS SET ")) {
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				// ALT_ID is the only bind parameter; its position 0 is recorded in
				// alterationIdIndexList so the alteration id can be bound when the statement runs.
				sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
						+ " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " + orderProcessTypeJ.getOperKey()
						+ " AND PROCESS_TYPE = " + "'" + wrapUtils.wrapValue(orderProcessTypeJ.getProcessType(), "N") + "'";

				// Add the update to the list of plan change to be processed
				List alterationIdIndexList = new ArrayList(); // indexes for the alteration Id for each prepared statement
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("PROCTYPE");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planProcessTypeI.getAltId());
				change.setOperKey(orderProcessTypeJ.getOperKey());
				change.setKey1(orderProcessTypeJ.getProcessType());

				// The display field is prefixed with the operation number of every operation whose
				// key matches this order entry.
				for (int m = 0; m < order.getOperations().size(); m++) {
					Operation oper = (Operation) order.getOperations().get(m);
					ProcessType processType = (ProcessType) order.getProcessTypes().get(j);
					if (oper.getOperKey().intValue() == processType.getOperKey().intValue()) {
						change.setDisplayField(oper.getOperNo() + "," + processType.getProcessType() + "," + " Changed-" + change.getDisplayField());
					}
				}
				changeList.add(change);
			}
			j = j + 1;
		} // while more plan process types

		// The return value only reports whether this call added entries; entries already in
		// changeList on entry are not counted.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Calls compareSkills with keepAlterations set to false.
	 */
	@Override
	public boolean compareSkills(PlanType plan, PlanType order, List changeList) {
		return compareSkills(plan, order, changeList, false);
	}

	/**
	 * Compares the skills of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @param keepAlterations passed on to insertSkill for the skills that are inserted
	 * @return true if the skills are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean compareSkills(PlanType plan, PlanType order, List changeList, boolean keepAlterations) {
		String user = ContextUtil.getUsername();
		String timeStampFunction = databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		boolean exitLoop = false;

		if (!plan.getSkills().isEmpty()) {
			j = 0;
		}

		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getSkills().size() && !exitLoop;) {
			boolean skillFound = false;
			Skill orderSkillI = (Skill) order.getSkills().get(i);
			if (j != -1 && j < plan.getSkills().size()) {

				// A null operation key on the order skill matches any plan skill at j, so only the
				// skill category decides the match.
				if ((orderSkillI.getOperKey() == null || orderSkillI.getOperKey().intValue() == ((Skill) plan.getSkills().get(j)).getOperKey().intValue())
						&& SoluminaUtils.stringEquals(orderSkillI.getSkillCategory(), ((Skill) plan.getSkills().get(j)).getSkillCategory())) {
					i = i + 1;
					j = j + 1;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getSkills().size() && !breakLoop; k++) {
						Skill planSkillK = (Skill) plan.getSkills().get(k);
						// Unlike the check at j, this scan needs both operation keys to be
						// non-null to count as a match.
						if ((planSkillK.getOperKey() != null && orderSkillI.getOperKey() != null && planSkillK.getOperKey().intValue() == orderSkillI
								.getOperKey().intValue())
								&& SoluminaUtils.stringEquals(planSkillK.getSkillCategory(), orderSkillI.getSkillCategory())) {
							skillFound = true;
							breakLoop = true;
						}
					}
					if (skillFound) {
						breakLoop = false;
						for (int k = j; k < plan.getSkills().size() - 1 && !breakLoop; k++) {
							Skill planSkillK = (Skill) plan.getSkills().get(k);
							// Operation keys are not null-checked here; this runs only after the
							// scan above found a match with both keys non-null.
							if (planSkillK.getOperKey().intValue() == orderSkillI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planSkillK.getSkillCategory(), orderSkillI.getSkillCategory())) {
								j = k + 1;
								breakLoop = true;
							} else {
								insertSkill(order, plan, planSkillK, new Integer(k), changeList, false, keepAlterations);
								i = i + 1;
								j = j + 1;
								breakLoop = true;
							}
						}
					} else { // Not found later.
						// The delete is expected to remove this skill from order's list, since i
						// is not advanced.
						deleteSkills(order, orderSkillI.getOperKey(), orderSkillI.getSkillCategory(), null, changeList);
					}
				}
			} else {// were removed.
				deleteSkills(order, orderSkillI.getOperKey(), orderSkillI.getSkillCategory(), null, changeList);
			}
			// The skill list can shrink in the loop, so the bound is re-checked against its
			// current size.
			if (order.getSkills().size() <= i)
				exitLoop = true;
		} // while more order skill types

		// more new than old
		int insertAt = order.getSkills().size() - 1;
		// Each insertSkill call must add to the order's skill list, or this loop does not end.
		while (order.getSkills().size() < plan.getSkills().size()) {
			insertAt = insertAt + 1;
			insertSkill(order, plan, (Skill) plan.getSkills().get(insertAt), new Integer(insertAt), changeList, false, keepAlterations);
		} // while more new than old

		// Now go through skills updating.
		boolean noSkills = plan.getSkills().isEmpty();
		if (!order.getSkills().isEmpty()) {
			j = 0;
		}

		for (int i = 0; i < plan.getSkills().size() && !noSkills; i++) {
			sql = "UPDATE SFWID_OPER_SKILL SET ";
			PlanChangeSqlImpl change = new PlanChangeSqlImpl();
			change.setDisplayField(null);
			String tempPlanCrewQty = null;

			Skill planSkillI = (Skill) plan.getSkills().get(i);
			Skill orderSkillJ = (Skill) order.getSkills().get(j);
			if (planSkillI.getCrewQty() == null)
				tempPlanCrewQty = " ";
			else
				tempPlanCrewQty = planSkillI.getCrewQty().toString();

			String tempOrderCrewQty = null;
			if (orderSkillJ.getCrewQty() == null)
				tempOrderCrewQty = " ";
			else
				tempOrderCrewQty = orderSkillJ.getCrewQty().toString();

			if (!SoluminaUtils.stringEquals(tempPlanCrewQty, tempOrderCrewQty)) {
				// CREW_QTY and LABOR_HOURS are written unquoted; a null value becomes the literal
				// NULL through string concatenation.
				sql = sql + "," + " CREW_QTY=" + planSkillI.getCrewQty();
				change.setDisplayField("CREW_QTY");
			}

			String tempPlanLaborHours = null;
			if (planSkillI.getLaborHours() == null)
				tempPlanLaborHours = " ";
			else
				tempPlanLaborHours = planSkillI.getLaborHours().toString();

			String tempOrderLaborHours = null;
			if (orderSkillJ.getLaborHours() == null)
				tempOrderLaborHours = " ";
			else
				tempOrderLaborHours = orderSkillJ.getLaborHours().toString();

			if (!SoluminaUtils.stringEquals(tempPlanLaborHours, tempOrderLaborHours)) {
				sql = sql + "," + " LABOR_HOURS=" + planSkillI.getLaborHours();
				change.setDisplayField(change.getDisplayField() + ",LABOR_HOURS");
			}

			String tempPlanMainSkillFlag = null;
			if (planSkillI.getMainSkillFlag() == null)
				tempPlanMainSkillFlag = " ";
			else
				tempPlanMainSkillFlag = planSkillI.getMainSkillFlag();

			String tempOrderMainSkillFlag = null;
			// The order flag treats an empty string like null, while the plan flag only treats
			// null that way, so "" against null is not reported as a change.
			if (StringUtils.isEmpty(orderSkillJ.getMainSkillFlag()))
				tempOrderMainSkillFlag = " ";
			else
				tempOrderMainSkillFlag = orderSkillJ.getMainSkillFlag();

			if (!SoluminaUtils.stringEquals(tempPlanMainSkillFlag, tempOrderMainSkillFlag)) {
				// String.valueOf turns a null plan flag into the text "null", which is then
				// quoted.
				sql = sql + "," + " MAIN_SKILL_FLAG=" + "'" + wrapUtils.wrapValue(String.valueOf(planSkillI.getMainSkillFlag()), "N") + "'";
				change.setDisplayField(change.getDisplayField() + ",MAIN_SKILL_FLAG");
			}

			if (!SoluminaUtils.stringEquals(sql, "UPDATE SFWID_OPER_SKILL SET ")) {
				sql = StringUtils.replace(sql, "SET ,", "SET ");
				// The skill category goes through wrapObject rather than being quoted here.
				sql = sql + ",ALT_ID=?,UPDT_USERID='" + wrapUtils.wrapValue(user, "N") + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION=" + "'" + "UPDATED" + "'"
						+ " WHERE ORDER_ID = " + "'" + wrapUtils.wrapValue(order.getOrderId(), "N") + "'" + " AND OPER_KEY = " + orderSkillJ.getOperKey() + " AND SKILL_CATEGORY = "
						+ wrapObject(orderSkillJ.getSkillCategory());

				// Add the update to the list of plan change to be processed
				List alterationIdIndexList = new ArrayList(); // indexes for the alteration Id for each prepared statement
				alterationIdIndexList.add(new Integer(0));
				change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.EMPTY_LIST);

				change.setClassP("SKILL");
				change.setAction(StringUtils.upperCase("Update"));
				change.setAltId(planSkillI.getAltId());
				change.setOperKey(orderSkillJ.getOperKey());
				change.setKey1(orderSkillJ.getSkillCategory());

				for (int m = 0; m < order.getOperations().size(); m++) {
					Operation oper = (Operation) order.getOperations().get(m);
					Skill skill = (Skill) order.getSkills().get(j);
					if (oper.getOperKey().intValue() == skill.getOperKey().intValue()) {
						change.setDisplayField(oper.getOperNo() + "," + skill.getSkillCategory() + "," + " Changed-" + change.getDisplayField());
					}
				}
				changeList.add(change);
			}

			j = j + 1;
		}// while more plan skillcategories

		// False means this call added at least one change.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Compares the process precedences of two plans for the given work order.
	 * @param plan the plan
	 * @param order the work order plan
	 * @param changeList the list to which change sql is added
	 * @return true if the process precedences are consistent and false if they are not and change sql was added to the list
	 */
	@Override
	public boolean comparePrecedence(PlanType plan, PlanType order, List changeList) {

		// These calls' results are discarded; precedences produce no UPDATE statements.
		ContextUtil.getUsername();
		databaseInformation.getTimestampFunction();

		String sql = null;
		int j = -1;
		Number changeCount = new Integer(changeList.size());
		boolean exitLoop = false;

		if (!plan.getPrecedence().isEmpty()) {
			j = 0;
		}

		// i only advances where the loop body moves it on
		for (int i = 0; i < order.getPrecedence().size() && !exitLoop;) {
			boolean precedenceFound = false;
			Precedence orderPrecedenceI = (Precedence) order.getPrecedence().get(i);
			if (j != -1 && j < plan.getPrecedence().size()) {
				// A null order operation key matches any plan key; the other five fields must all
				// be equal.
				if ((orderPrecedenceI.getOperKey() == null || orderPrecedenceI.getOperKey().intValue() == ((Precedence) plan.getPrecedence().get(j))
						.getOperKey().intValue())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getOperationAction(), ((Precedence) plan.getPrecedence().get(j)).getOperationAction())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getPrecedentPlanId(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentPlanId())
						&& equalIntegers(orderPrecedenceI.getPrecedentPlanVersion(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentPlanVersion())
						&& equalIntegers(orderPrecedenceI.getPrecedentOperKey(), ((Precedence) plan.getPrecedence().get(j)).getPrecedentOperKey())
						&& SoluminaUtils.stringEquals(orderPrecedenceI.getCondition(), ((Precedence) plan.getPrecedence().get(j)).getCondition())) {
					i = i + 1;
					j = j + 1;
				} else {
					boolean breakLoop = false;
					for (int k = j; k < plan.getPrecedence().size() && !breakLoop; k++) {
						Precedence planPrecedenceK = (Precedence) plan.getPrecedence().get(k);
						// Both operation keys must be non-null here, unlike the check at j above.
						if ((planPrecedenceK.getOperKey() != null && orderPrecedenceI.getOperKey() != null && planPrecedenceK.getOperKey().intValue() == orderPrecedenceI
								.getOperKey().intValue())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getOperationAction(), orderPrecedenceI.getOperationAction())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getPrecedentPlanId(), orderPrecedenceI.getPrecedentPlanId())
								&& equalIntegers(planPrecedenceK.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentPlanVersion())
								&& equalIntegers(planPrecedenceK.getPrecedentOperKey(), orderPrecedenceI.getPrecedentOperKey())
								&& SoluminaUtils.stringEquals(planPrecedenceK.getCondition(), orderPrecedenceI.getCondition())) {
							precedenceFound = true;
							breakLoop = true;
						}
					}
					if (precedenceFound) {
						breakLoop = false;
						for (int k = j; k < plan.getPrecedence().size() - 1 && !breakLoop; k++) {
							Precedence planPrecedenceK = (Precedence) plan.getPrecedence().get(k);
							if (planPrecedenceK.getOperKey().intValue() == orderPrecedenceI.getOperKey().intValue()
									&& SoluminaUtils.stringEquals(planPrecedenceK.getOperationAction(), orderPrecedenceI.getOperationAction())
									&& SoluminaUtils.stringEquals(planPrecedenceK.getPrecedentPlanId(), orderPrecedenceI.getPrecedentPlanId())
									&& equalIntegers(planPrecedenceK.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentPlanVersion())
									&& equalIntegers(planPrecedenceK.getPrecedentOperKey(), orderPrecedenceI.getPrecedentOperKey())
									&& SoluminaUtils.stringEquals(planPrecedenceK.getCondition(), orderPrecedenceI.getCondition())) {
								j = k + 1;
								breakLoop = true;
							} else {
								insertPrecedence(order, plan, planPrecedenceK, new Integer(k), changeList);
								i = i + 1;
								j = j + 1;
								breakLoop = true;
							}
						}
					} else {
						// i stays put; the delete is expected to remove this precedence from the
						// order list.
						deletePrecedence(order, orderPrecedenceI.getOperKey(), orderPrecedenceI.getOperationAction(), orderPrecedenceI.getPrecedentPlanId(),
								orderPrecedenceI.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentOperKey(), orderPrecedenceI.getCondition(), null, changeList);
					}
				}
			} else {
				// There are more old than new
				deletePrecedence(order, orderPrecedenceI.getOperKey(), orderPrecedenceI.getOperationAction(), orderPrecedenceI.getPrecedentPlanId(),
						orderPrecedenceI.getPrecedentPlanVersion(), orderPrecedenceI.getPrecedentOperKey(), orderPrecedenceI.getCondition(), null, changeList);
			}
			// The order list can shrink inside the loop, so the bound uses its current size.
			if (order.getPrecedence().size() <= i)
				exitLoop = true;
		} // while more order precedences

		// More new than old
		int insertAt = order.getPrecedence().size() - 1;
		// Each insertPrecedence call must grow the order list, or this loop never ends.
		while (order.getPrecedence().size() < plan.getPrecedence().size()) {
			insertAt = insertAt + 1;
			insertPrecedence(order, plan, (Precedence) plan.getPrecedence().get(insertAt), new Integer(insertAt), changeList);
		}
		plan.getPrecedence().isEmpty();
		if (!order.getPrecedence().isEmpty()) {
			j = 0;
		}

		// Only changes added during this call are counted.
		if (changeList.size() > changeCount.intValue()) {
			return false;
		} else {
			return true;
		}
	}

    public boolean compareTaskGroups( PlanType plan, PlanType order, List changeList ) {

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        Number changeCount = new Integer( changeList.size() );
        boolean exitLoop = false;

        if (!plan.getTaskGroups().isEmpty()) {
            j = 0;
        }

        // i only advances when an order task group is kept or one is inserted before it
        int i = 0;
        while (i < order.getTaskGroups().size() && !exitLoop) {
            boolean taskGroupFound = false;
            TaskGroup orderTaskGroup = (TaskGroup) order.getTaskGroups().get( i );
            if (j == -1 || j >= plan.getTaskGroups().size()) {
                deleteTaskGroup( order, orderTaskGroup.getSubjectNumber(), changeList );
            }
            else {
                if (orderTaskGroup.getSubjectNumber().intValue() == ((TaskGroup) plan.getTaskGroups().get( j )).getSubjectNumber()
                    .intValue()) {
                    i++;
                    j++;
                }
                else {
                    boolean breakLoop = false;
                    for (int k = j; k < plan.getTaskGroups().size() && !breakLoop; k++) {
                        TaskGroup planTaskGroupK = (TaskGroup) plan.getTaskGroups().get( k );
                        if (planTaskGroupK.getSubjectNumber().intValue() == orderTaskGroup.getSubjectNumber().intValue()) {
                            taskGroupFound = true;
                            breakLoop = true;
                        }
                    }
                    if (taskGroupFound) {
                        breakLoop = false;
                        for (int k = j; k < plan.getTaskGroups().size() - 1; k++) {
                            if (breakLoop) {
                                break;
                            }

                            TaskGroup planTaskGroupK = (TaskGroup) plan.getTaskGroups().get( k );
                            if (planTaskGroupK.getSubjectNumber().intValue() == orderTaskGroup.getSubjectNumber().intValue()) {
                                j = k + 1;
                                breakLoop = true;
                            }
                            else {
                                insertTaskGroup( order, plan, planTaskGroupK, new Integer( k ), changeList );
                                i++;
                                j++;
                                breakLoop = true;
                            }
                        }
                    }
                    else {
                        deleteTaskGroup( order, orderTaskGroup.getSubjectNumber(), changeList );
                    }
                }
            }

            if (order.getTaskGroups().size() <= i) {
                exitLoop = true;
            }
        }

        int insertIndex = order.getTaskGroups().size() - 1;
        while (order.getTaskGroups().size() < plan.getTaskGroups().size()) {
            insertIndex++;
            insertTaskGroup( order, plan, (TaskGroup) plan.getTaskGroups().get( insertIndex ),
                    new Integer( insertIndex ), changeList );
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareTaskGroupOpers( PlanType plan, PlanType order, List changeList ) {

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        Number changeCount = new Integer( changeList.size() );
        boolean exitLoop = false;

        if (!plan.getTaskGroupOpers().isEmpty()) {
            j = 0;
        }

        // i only advances when an order task group operation is kept or one is inserted before it
        int i = 0;
        while (i < order.getTaskGroupOpers().size() && !exitLoop) {
            boolean taskGroupFound = false;
            TaskGroupOperation orderTaskGroupOper = (TaskGroupOperation) order.getTaskGroupOpers().get( i );
            if (j == -1 || j >= plan.getTaskGroupOpers().size()) {
                deleteTaskGroupOper( order, orderTaskGroupOper.getSubjectNumber(),
                        orderTaskGroupOper.getOperationKey(), changeList );
            }
            else {
                if (orderTaskGroupOper.getSubjectNumber().intValue() == ((TaskGroupOperation) plan.getTaskGroupOpers().get( j ))
                    .getSubjectNumber().intValue()
                    && orderTaskGroupOper.getOperationKey().intValue() == ((TaskGroupOperation) plan.getTaskGroupOpers().get( j ))
                        .getOperationKey().intValue()) {
                    i++;
                    j++;
                }
                else {
                    boolean breakLoop = false;
                    for (int k = j; k < plan.getTaskGroupOpers().size() && !breakLoop; k++) {
                        TaskGroupOperation planTaskGroupOperK = (TaskGroupOperation) plan.getTaskGroupOpers().get( k );
                        if (planTaskGroupOperK.getSubjectNumber().intValue() == orderTaskGroupOper.getSubjectNumber()
                            .intValue()
                            && planTaskGroupOperK.getOperationKey().intValue() == orderTaskGroupOper.getOperationKey()
                                .intValue()) {
                            taskGroupFound = true;
                            breakLoop = true;
                        }
                    }
                    if (taskGroupFound) {
                        breakLoop = false;
                        for (int k = j; k < plan.getTaskGroupOpers().size() - 1; k++) {
                            if (breakLoop) {
                                break;
                            }

                            TaskGroupOperation planTaskGroupOperK = (TaskGroupOperation) plan.getTaskGroupOpers().get( k );
                            if (planTaskGroupOperK.getSubjectNumber().intValue() == orderTaskGroupOper.getSubjectNumber()
                                .intValue()
                                && planTaskGroupOperK.getOperationKey().intValue() == orderTaskGroupOper.getOperationKey()
                                    .intValue()) {
                                j = k + 1;
                                breakLoop = true;
                            }
                            else {
                                insertTaskGroupOper( order, plan, planTaskGroupOperK, new Integer( k ), changeList );
                                i++;
                                j++;
                                breakLoop = true;
                            }
                        }
                    }
                    else {
                        deleteTaskGroupOper( order, orderTaskGroupOper.getSubjectNumber(),
                                orderTaskGroupOper.getOperationKey(), changeList );
                    }
                }
            }

            if (order.getTaskGroupOpers().size() <= i) {
                exitLoop = true;
            }
        }

        int insertIndex = order.getTaskGroupOpers().size() - 1;
        while (order.getTaskGroupOpers().size() < plan.getTaskGroupOpers().size()) {
            insertIndex++;
            insertTaskGroupOper( order, plan, (TaskGroupOperation) plan.getTaskGroupOpers().get( insertIndex ),
                    new Integer( insertIndex ), changeList );
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareSteps( PlanType plan, PlanType order, List changeList ) {
        Number changeCount = new Integer( changeList.size() );

        List inserts = new ArrayList();

        for (Iterator iter = plan.getSteps().iterator(); iter.hasNext();) {
            Step planStep = (Step) iter.next();
            if (!isStepInList( planStep, order.getSteps() )) {
                inserts.add( planStep );
            }
        }
        for (Iterator iter = inserts.iterator(); iter.hasNext();) {
            Step planStep = (Step) iter.next();
            insertStep( order, plan, planStep, new Integer( 0 ), changeList );
        }

        List deletes = new ArrayList();

        for (Iterator iter = order.getSteps().iterator(); iter.hasNext();) {
            Step orderStep = (Step) iter.next();
            if (!isStepInList( orderStep, plan.getSteps() )) {
                deletes.add( orderStep );
            }
        }

        if (!deletes.isEmpty()) {
            final PlanType targetOrder = buildOrderObject( order.getOrderId() );
            final List orderSteps = targetOrder.getSteps();

            for (Iterator iter = orderSteps.iterator(); iter.hasNext();) {
                final Step tempStep = (Step) iter.next();

                for (int i = 0; i < deletes.size(); i++) {
                    final Step deleteStep = (Step) deletes.get( i );
                    if (tempStep.getStepKey().intValue() != deleteStep.getStepKey().intValue()) {
                        deletes.remove( deleteStep );
                    }
                }
            }
        }

        for (Iterator iter = deletes.iterator(); iter.hasNext();) {
            Step orderStep = (Step) iter.next();
            deleteSteps( order, orderStep.getOperkey(), orderStep.getStepKey(), "DEL_STEP", changeList );
        }
        plan.setSteps( sortSteps( plan.getSteps() ) );
        order.setSteps( sortSteps( order.getSteps() ) );

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        boolean noSteps = plan.getSteps().isEmpty();
        if (!order.getSteps().isEmpty()) {
            j = 0;
        }

        for (int i = 0; i < plan.getSteps().size() && !noSteps; i++) {
            sql = "UPDATE SFWID_OPER_DESC SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField( null );
            Step planStep = (Step) plan.getSteps().get( i );
            Step orderStep = (Step) order.getSteps().get( j );
            String tempPlanTitle = nvl( planStep.getTitle(), " " );
            String tempOrderTitle = nvl( orderStep.getTitle(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanTitle, tempOrderTitle )) {
                sql = sql + "," + " TITLE=" + wrapObject( planStep.getTitle() );
                change.setDisplayField( "TITLE" );
            }
            if (!SoluminaUtils.stringEquals( planStep.getStepNo(), orderStep.getStepNo() )) {
                boolean stepExists = stepDao.selectStepExists( order.getOrderId(), orderStep.getOperkey(),
                        planStep.getStepNo() );
                if (!stepExists) {
                    sql = sql + "," + " STEP_NO=" + wrapObject( planStep.getStepNo() );
                    change.setDisplayField( change.getDisplayField() + ",STEP_NO" );
                }
            }
            String tempPlanUcfPlanStepVch1 = nvl( planStep.getUcfPlanStepVch1(), " " );
            String tempOrderUcfPlanStepVch1 = nvl( orderStep.getUcfPlanStepVch1(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch1, tempOrderUcfPlanStepVch1 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH1=" + wrapObject( planStep.getUcfPlanStepVch1() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH1" );
            }
            String tempPlanUcfPlanStepVch2 = nvl( planStep.getUcfPlanStepVch2(), " " );
            String tempOrderUcfPlanStepVch2 = nvl( orderStep.getUcfPlanStepVch2(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch2, tempOrderUcfPlanStepVch2 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH2=" + wrapObject( planStep.getUcfPlanStepVch2() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH2" );
            }
            String tempPlanUcfPlanStepVch3 = nvl( planStep.getUcfPlanStepVch3(), " " );
            String tempOrderUcfPlanStepVch3 = nvl( orderStep.getUcfPlanStepVch3(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch3, tempOrderUcfPlanStepVch3 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH3=" + wrapObject( planStep.getUcfPlanStepVch3() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH3" );
            }
            String tempPlanUcfPlanStepVch4 = nvl( planStep.getUcfPlanStepVch4(), " " );
            String tempOrderUcfPlanStepVch4 = nvl( orderStep.getUcfPlanStepVch4(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch4, tempOrderUcfPlanStepVch4 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH4=" + wrapObject( planStep.getUcfPlanStepVch4() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH4" );
            }
            String tempPlanUcfPlanStepVch5 = nvl( planStep.getUcfPlanStepVch5(), " " );
            String tempOrderUcfPlanStepVch5 = nvl( orderStep.getUcfPlanStepVch5(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepVch5, tempOrderUcfPlanStepVch5 )) {
                sql = sql + "," + " UCF_PLAN_OPER_VCH5=" + wrapObject( planStep.getUcfPlanStepVch5() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_VCH5" );
            }
            String tempPlanUcfPlanStepFlag1 = nvl( planStep.getUcfPlanStepFlag1(), " " );
            String tempOrderUcfPlanStepFlag1 = nvl( orderStep.getUcfPlanStepFlag1(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepFlag1, tempOrderUcfPlanStepFlag1 )) {
                sql = sql + "," + " UCF_PLAN_OPER_FLAG1=" + wrapObject( planStep.getUcfPlanStepFlag1() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_FLAG1" );
            }
            String tempPlanUcfPlanStepFlag2 = nvl( planStep.getUcfPlanStepFlag2(), " " );
            String tempOrderUcfPlanStepFlag2 = nvl( orderStep.getUcfPlanStepFlag2(), " " );
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepFlag2, tempOrderUcfPlanStepFlag2 )) {
                sql = sql + "," + " UCF_PLAN_OPER_FLAG2=" + wrapObject( planStep.getUcfPlanStepFlag2() );
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_FLAG2" );
            }
            String tempPlanUcfPlanStepNum1 = null;
            if (planStep.getUcfPlanStepNum1() == null) {
                tempPlanUcfPlanStepNum1 = " ";
            }
            else {
                tempPlanUcfPlanStepNum1 = planStep.getUcfPlanStepNum1().toString();
            }
            String tempOrderUcfPlanStepNum1 = null;
            if (orderStep.getUcfPlanStepNum1() == null) {
                tempOrderUcfPlanStepNum1 = " ";
            }
            else {
                tempOrderUcfPlanStepNum1 = orderStep.getUcfPlanStepNum1().toString();
            }
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepNum1, tempOrderUcfPlanStepNum1 )) {
                sql = sql
                        + ","
                        + " UCF_PLAN_OPER_NUM1="
                        + (planStep.getUcfPlanStepNum1() == null ? "NULL"
                                : "'" + planStep.getUcfPlanStepNum1().toString() + "'");
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_NUM1" );
            }
            String tempPlanUcfPlanStepNum2 = null;
            if (planStep.getUcfPlanStepNum2() == null) {
                tempPlanUcfPlanStepNum2 = " ";
            }
            else {
                tempPlanUcfPlanStepNum2 = planStep.getUcfPlanStepNum2().toString();
            }
            String tempOrderUcfPlanStepNum2 = null;
            if (orderStep.getUcfPlanStepNum2() == null) {
                tempOrderUcfPlanStepNum2 = " ";
            }
            else {
                tempOrderUcfPlanStepNum2 = orderStep.getUcfPlanStepNum2().toString();
            }
            if (!SoluminaUtils.stringEquals( tempPlanUcfPlanStepNum2, tempOrderUcfPlanStepNum2 )) {
                sql = sql
                        + ","
                        + " UCF_PLAN_OPER_NUM2="
                        + (planStep.getUcfPlanStepNum2() == null ? "NULL"
                                : "'" + planStep.getUcfPlanStepNum2().toString() + "'");
                change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_STEP_NUM2" );
            }

            String planExecutionOrder = null;
            if (planStep.getExecutionOrder() == null) {
                planExecutionOrder = " ";
            }
            else {
                planExecutionOrder = planStep.getExecutionOrder().toString();
            }

            String orderExecutionOrder = null;
            if (orderStep.getExecutionOrder() == null) {
                orderExecutionOrder = " ";
            }
            else {
                orderExecutionOrder = orderStep.getExecutionOrder().toString();
            }
            if (!SoluminaUtils.stringEquals( planExecutionOrder, orderExecutionOrder )) {
                sql = sql + "," + " EXE_ORDER=" + "'" + planExecutionOrder + "'";
                change.setDisplayField( change.getDisplayField() + ",EXE_ORDER" );
                change.setKey1( "EXE ORDER" );
            }

            if (!SoluminaUtils.stringEquals( sql, "UPDATE SFWID_OPER_DESC SET " )) {
                sql = StringUtils.replace( sql, "SET ,", "SET " );
                sql = sql + ",ALT_ID=?,UPDT_USERID='" + user + "',TIME_STAMP=" + timeStampFunction + ",LAST_ACTION="
                        + "'" + "UPDATED" + "'" + " WHERE ORDER_ID = " + "'" + order.getOrderId() + "'"
                        + " AND OPER_KEY ="
                        + orderStep.getOperkey() + " AND STEP_KEY =" + orderStep.getStepKey();

                List alterationIdIndexList = new ArrayList();
                alterationIdIndexList.add( new Integer( 0 ) );
                change.addRunnable( StringUtils.upperCase( "Update" ), sql, alterationIdIndexList, Collections.EMPTY_LIST );
                change.setClassP( StringUtils.upperCase( "Step" ) );
                change.setAction( StringUtils.upperCase( "Update" ) );
                change.setAltId( planStep.getAltId() );
                change.setOperKey( orderStep.getOperkey() );
                change.setStepKey( orderStep.getStepKey() );
                for (int m = 0; m < order.getOperations().size(); m++) {
                    Operation oper = (Operation) order.getOperations().get( m );
                    Step step = (Step) order.getSteps().get( j );
                    if (oper.getOperKey().intValue() == step.getOperkey().intValue()) {
                        change.setDisplayField( oper.getOperNo() + "," + step.getStepNo() + " Changed- "
                                + change.getDisplayField() );
                        change.setKey2( oper.getOperNo() + "," + step.getStepNo() );
                    }
                }
                changeList.add( change );
            }
            j++;
        }

        if (changeList.size() > changeCount.intValue()) {
            return false;
        }
        return true;
    }

    public boolean compareStepTexts( final PlanType plan, final PlanType order, final List changeList ) {

        final String user = ContextUtil.getUsername();
        final String timeStampFunction = databaseInformation.getTimestampFunction();
        int j = -1;

        final Number changeCount = changeList.size();

        j = processStepTexts( plan, order, changeList, j );

        // insert the step texts the order is still missing
        insertStepText( plan, order, changeList );

        final boolean noStepTexts = plan.getStepTexts().isEmpty();
        if (!order.getStepTexts().isEmpty()) {
            j = 0;
        }

        for (int i = 0; i < plan.getStepTexts().size() && !noStepTexts; i++) {

            final StepText planStepText = (StepText) plan.getStepTexts().get( i );
            final StepText orderStepText = (StepText) order.getStepTexts().get( j );

            final String sourceText = planStepText.getText();
            final String targetText = orderStepText.getText();

            String previousAltSourceText = orderDao.getTextClobFromOperAlt( plan.getOrderId(), planStepText.getOperKey(),
                    planStepText.getTextType(), planStepText.getStepKey() );

            if (StringUtils.isEmpty( previousAltSourceText ))
            {
                previousAltSourceText = targetText;
            }

            if (!SoluminaUtils.compareIgnoreRefIds( sourceText, targetText )) {
                // different text (ref ids ignored)
                updateStepTextToTargetOrder( order, changeList, user, timeStampFunction, j, i, planStepText, orderStepText,
                        sourceText, targetText, previousAltSourceText, isCurrentExecutionAlterationPropagation( plan ) );
            }
            else {

                // only text variable differences if any
                processStandardTextVariables( plan, order, changeList, user, timeStampFunction, j, planStepText,
                        orderStepText );
            }
            j++;
        }

        return isStepTextChanged( changeList, changeCount );
    }

    protected boolean isStepTextChanged( final List changeList, final Number changeCount ) {

        boolean result;

        if (changeList.size() > changeCount.intValue()) {
            result =  false;
        }
        else {
            result =  true;
        }

        return result;
    }

    protected void insertStepText( final PlanType plan, final PlanType order, final List changeList ) {
        int i = order.getStepTexts().size() - 1;
        while (order.getStepTexts().size() < plan.getStepTexts().size()) {
            i++;
            insertStepText( order, plan, (StepText) plan.getStepTexts().get( i ), Integer.valueOf( i ), changeList );
        }
    }

    protected void processStandardTextVariables(PlanType plan, PlanType order, List changeList, String user,
            String timeStampFunction, int j, StepText planStepTextI, StepText orderStepTextJ) {
        String planIdSource = plan.getPlanId();
        Number operationKeySource = planStepTextI.getOperKey();
        Number stepKeySource = planStepTextI.getStepKey();
        Number stepUpdateNumberSource = planStepTextI.getStepUpdtNo();
        String textTypeSource = planStepTextI.getTextType();

        String planIdDestination = order.getPlanId();
        Number operationKeyDestination = orderStepTextJ.getOperKey();
        Number stepKeyDestination = orderStepTextJ.getStepKey();

        Number stepUpdateNumberDestination = orderStepTextJ.getStepUpdtNo();
        String textTypeDestination = orderStepTextJ.getTextType();

        List varList;
        Iterator varIterator;
        Map varMap;
        String variableValueSource;
        String tag;
        String variableValueDestination = "";
        if ((stepUpdateNumberSource != null && stepUpdateNumberDestination != null) && (stepUpdateNumberSource
                .intValue() > stepUpdateNumberDestination.intValue())) {
            varList = planObjectDao.selectStandardTextVariables(planIdSource, operationKeySource, stepKeySource,
                    stepUpdateNumberSource, textTypeSource);

            for (varIterator = varList.listIterator(); varIterator.hasNext(); ) {
                varMap = (Map) varIterator.next();
                variableValueSource = (String) varMap.get("SVVALUE");
                tag = (String) varMap.get("TAG");

                try {
                    variableValueDestination = planObjectDao.selectStandardTextVariableValue(planIdDestination,
                            operationKeyDestination, stepKeyDestination, stepUpdateNumberDestination,
                            textTypeDestination, tag);
                } catch (EmptyResultDataAccessException ex) {
                    logger.debug(ex);
                }

                updateStandardTextVariableValueToTargetOrder(order, changeList, user, timeStampFunction, j,
                        planStepTextI, orderStepTextJ, variableValueSource, variableValueDestination, tag);
            }
        }
    }

    protected int processStepTexts(PlanType plan, PlanType order, List changeList, int j) {
        boolean exitLoop = false;
        if (!plan.getStepTexts().isEmpty()) {
            j = 0;

        }
        int i = 0;
        while (i < order.getStepTexts().size() && !exitLoop) {
            boolean stepTextFound = false;
            StepText orderStepTextI = (StepText) order.getStepTexts().get(i);
            if (j != -1 && j < plan.getStepTexts().size()) {
                if (comparePlanAndOrderStepTexts(plan, orderStepTextI, j)) {
                    stepTextFound = isStepTextFound(plan, j, stepTextFound, orderStepTextI);
                    if (stepTextFound) {
                        Map<String, Integer> row = insertNewStepTexts(plan, order, changeList, i, j,
                                orderStepTextI);
                        i = row.get("COUNT1").intValue();
                        j = row.get("COUNT2").intValue();
                    } else {
                        deleteStepTexts(order, orderStepTextI.getOperKey(), orderStepTextI.getStepKey(),
                                orderStepTextI.getTextType(), null, changeList);
                    }
                } else {
                    i++;
                    j++;
                }
            } else {
                deleteStepTexts(order, orderStepTextI.getOperKey(), orderStepTextI.getStepKey(),
                        orderStepTextI.getTextType(), null, changeList);
            }
            if (order.getStepTexts().size() <= i) {
                exitLoop = true;
            }
        }
        return j;
    }

    protected boolean comparePlanAndOrderStepTexts(PlanType plan, StepText orderStepTextI, int j) {
        return orderStepTextI.getOperKey().intValue()
                != ((StepText) plan.getStepTexts().get(j)).getOperKey().intValue()
                || orderStepTextI.getStepKey().intValue()
                != ((StepText) plan.getStepTexts().get(j)).getStepKey().intValue()
                || !SoluminaUtils.stringEquals(orderStepTextI.getTextType(),
                ((StepText) plan.getStepTexts().get(j)).getTextType());
    }

    protected boolean isStepTextFound(PlanType plan, int j, boolean stepTextFound, StepText orderStepTextI) {
        boolean breakLoop = false;
        for (int k = j; k < plan.getStepTexts().size() && !breakLoop; k++) {
            StepText planStepTextK = (StepText) plan.getStepTexts().get(k);
            if (planStepTextK.getOperKey().intValue() == orderStepTextI.getOperKey().intValue()
                    && planStepTextK.getStepKey().intValue() == orderStepTextI.getStepKey().intValue() && SoluminaUtils
                    .stringEquals(planStepTextK.getTextType(), orderStepTextI.getTextType())) {
                stepTextFound = true;
                breakLoop = true;
            }
        }
        return stepTextFound;
    }

    protected Map insertNewStepTexts(PlanType plan, PlanType order, List changeList, int i, int j,
                                   StepText orderStepTextI) {
        boolean breakLoop = false;
        for (int k = j; k < plan.getStepTexts().size() - 1 && !breakLoop; k++) {
            StepText planStepTextK = (StepText) plan.getStepTexts().get(k);
            if (planStepTextK.getOperKey().intValue() == orderStepTextI.getOperKey().intValue()
                    && planStepTextK.getStepKey().intValue() == orderStepTextI.getStepKey().intValue()
                    && SoluminaUtils.stringEquals(planStepTextK.getTextType(), orderStepTextI.getTextType())) {
                j = k + 1;
                breakLoop = true;
            } else {
                // insert from other order
                insertStepText(order, plan, planStepTextK, new Integer(k), changeList);
                i++;
                j++;
                breakLoop = true;
            }
        }
        Map row = new HashMap();
        row.put("COUNT1", i);
        row.put("COUNT2", j);
        return row;
    }

    protected void updateStandardTextVariableValueToTargetOrder(PlanType order, List changeList, String user,
            String timeStampFunction, int j, StepText planStepTextI, StepText orderStepTextJ,
            String variableValueSource, String variableValueDestination, String tag) {
        if (!SoluminaUtils.stringEquals(variableValueSource, variableValueDestination)) {
            PlanChangeSqlImpl planChange = new PlanChangeSqlImpl();
            planChange.setDisplayField(null);
            String sql = "UPDATE SFWID_OPER_TEXT_SUBVAR SET SVVALUE = '"
                    + StringEscapeUtils.escapeSql(variableValueSource)
                    + "'"
                    + ",UPDT_USERID="
                    + "'"
                    + user
                    + "'"
                    + ",TIME_STAMP="
                    + timeStampFunction
                    + ",LAST_ACTION="
                    + "'"
                    + "UPDATED"
                    + "'"
                    + " WHERE ORDER_ID ="
                    + "'"
                    + order.getOrderId()
                    + "'"
                    + " AND TEXT_TYPE = "
                    + "'"
                    + orderStepTextJ.getTextType()
                    + "'"
                    + " AND OPER_KEY = "
                    + orderStepTextJ.getOperKey()
                    + " AND STEP_KEY = "
                    + orderStepTextJ.getStepKey()
                    + " AND TAG = "
                    + "'"
                    + StringEscapeUtils.escapeSql(tag)
                    + "'";

            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.addRunnable(StringUtils.upperCase("Update"), sql);
            change.setClassP("STDTEXT");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planStepTextI.getAltId());

            for (int m = 0; m < order.getOperations().size(); m++) {
                Operation oper = (Operation) order.getOperations().get(m);
                for (int n = 0; n < order.getSteps().size(); n++) {
                    Step step = (Step) order.getSteps().get(n);
                    StepText stepText = (StepText) order.getStepTexts().get(j);
                    if (compareOperationKeys(oper, step, stepText)
                            && step.getStepKey().intValue() == stepText.getStepKey().intValue()) {
                        change.setDisplayField((oper.getOperNo() + "," + step.getStepNo()) + "," + variableValueSource
                                + " Changed- SVVALUE");
                    }
                }
            }
            change.setOperKey(orderStepTextJ.getOperKey());
            change.setStepKey(orderStepTextJ.getStepKey());
            changeList.add(change);
        }
    }

    private boolean compareOperationKeys(Operation oper, Step step, StepText stepText) {
        return oper.getOperKey().intValue() == stepText.getOperKey().intValue()
                && oper.getOperKey().intValue() == step.getOperkey().intValue();
    }

    /**
     * Update a Step Text from other Order
     */
    @SuppressWarnings("unchecked")
    protected void updateStepTextToTargetOrder(PlanType order, List changeList, String user, String timeStampFunction,
            int j, int i, StepText planStepTextI, StepText orderStepTextJ, String sourceText
            , String targetText, String previousAltSourceText
            , boolean isCurrentExecutionAlterationPropagation) {
        String sql2 = "UPDATE SFWID_OPER_TEXT " + "SET TEXT= ?" + ","
                + "ALT_ID=?"
                + ","
                + "UPDT_USERID='"
                + user
                + "',"
                + "TIME_STAMP="
                + timeStampFunction
                + ","
                + "LAST_ACTION="
                + "'"
                + "UPDATED"
                + "'"
                + " WHERE ORDER_ID = "
                + "'"
                + order.getOrderId()
                + "'"
                + " AND OPER_KEY = "
                + orderStepTextJ.getOperKey()
                + " AND STEP_KEY ="
                + orderStepTextJ.getStepKey()
                + " AND TEXT_TYPE = "
                + "'" + orderStepTextJ.getTextType() + "'";

        List textIdIndexList = new ArrayList();
        textIdIndexList.add(NumberUtils.INTEGER_ZERO);
        List alterationIdIndexList = new ArrayList();
        alterationIdIndexList.add(NumberUtils.INTEGER_ONE);
        PlanChangeSqlImpl change = new PlanChangeSqlImpl();
        change.addRunnable(StringUtils.upperCase("Update"), sql2, alterationIdIndexList, textIdIndexList);
        if (isCurrentExecutionAlterationPropagation) {
            String latestText = this.getLatestText(sourceText, targetText,previousAltSourceText);
            change.setClob(latestText);
        } else {
            change.setClob(planStepTextI.getText());
        }
        change.setClassP("STEPTEXT");
        change.setAction(StringUtils.upperCase("Update"));
        change.setAltId(planStepTextI.getAltId());

        for (int m = 0; m < order.getOperations().size(); m++) {
            Operation oper = (Operation) order.getOperations().get(m);
            for (int n = 0; n < order.getSteps().size(); n++) {
                Step step = (Step) order.getSteps().get(n);
                StepText stepText = (StepText) order.getStepTexts().get(j);
                if (compareOperationKeys(oper, step, stepText)
                        && step.getStepKey().intValue() == stepText.getStepKey().intValue()) {
                    change.setDisplayField((oper.getOperNo() + "," + step.getStepNo()) + "," + planStepTextI
                            .getTextType() + " Changed- TEXT");
                }
            }
        }
        change.setOperKey(orderStepTextJ.getOperKey());
        change.setStepKey(orderStepTextJ.getStepKey());
        StepText orderStepTextI = (StepText) order.getStepTexts().get(i);
        change.setKey1(orderStepTextI.getTextType());
        changeList.add(change);

    }

    private List<Tool> toolMinus(PlanType pt1, PlanType pt2) {
        List<Tool> l = new ArrayList<Tool>();
        for (Tool t : pt1.getTools()) {
            if (!pt2.hasTool(t)) {
                l.add(t);
            }
        }
        return l;
    }

    protected void insertRemoveTools(PlanType pt1, PlanType pt2, List changeList) {
        List<Tool> addList = toolMinus(pt1, pt2);
        List<Tool> delList = toolMinus(pt2, pt1);

        for (Tool t : addList) {
            insertTool(pt2, pt1, t, new Integer(0), changeList);
        }

        for (Tool t : delList) {
            deleteTools(pt2, t.getOperKey(), t.getStepKey(), t.getToolNo(), t.getToolChg(), null, changeList,
                    t.getToolId());
        }
    }

    /**
     * Compare Tool lists
     * @param plan (Source)
     * @param order (Dest)
     * @param changeList compare result
     */
    @Override
    public boolean compareTools(PlanType plan, PlanType order, List changeList) {
        insertRemoveTools(plan, order, changeList);

        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();

        int j = -1;
        Number changeCount = changeList.size();
        boolean noTools = plan.getTools().isEmpty();
        if (!order.getTools().isEmpty()) {
            j = 0;
        }
        for (int i = 0; i < plan.getTools().size() && !noTools; i++) {
            String sql = "UPDATE SFWID_OPER_TOOL SET ";
            PlanChangeSqlImpl change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            Tool planToolI = plan.getTools().get(i);
            Tool orderToolJ = order.getTool(planToolI);

            j = prepareToolUpdateSqlText(order, changeList, user, timeStampFunction, sql, j, change,
                    planToolI, orderToolJ);

        }
        return isStepTextChanged(changeList, changeCount);
    }

    protected int prepareToolUpdateSqlText(PlanType order, List changeList, String user, String timeStampFunction,
            String sql, int j, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        if (orderToolJ != null) {
            sql = appendToolNoToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolChgToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolTitleToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolNotesToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSerialFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendDisplayLineNoToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOverUsedFlagToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendExpFlagToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendQtyToUpdate(sql, change, planToolI, orderToolJ);
            sql = appendItemSubTypeToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendManufacturerToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendToolModelToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolVchToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendCrossOrderFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOrientationFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendOptionalFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolNumberToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolDateToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendUcfPlanToolFlagToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSlideIdToUpdateSql(sql, change, planToolI, orderToolJ);
            sql = appendSlideEmbeddedRefIdInUpdateSql(sql, change, planToolI, orderToolJ);

            prepareFinalToolUpdateSql(order, changeList, user, timeStampFunction, sql, j, change, planToolI, orderToolJ);
            j++;
        }

        return j;
    }

    protected String appendToolChgToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanToolChg = planToolI.getToolChg();
        String tempOrderToolChg = orderToolJ.getToolChg();
        if (!StringUtils.equalsIgnoreCase(tempPlanToolChg, tempOrderToolChg)) {
            sql += (("," + " TOOL_CHG=" + "'" + wrapUtils.wrapValue(planToolI.getToolChg(), "N")) + "'");
            change.setDisplayField(change.getDisplayField() + "TOOL_CHG");

        }
        return sql;
    }

    protected String appendToolNoToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanToolNo = planToolI.getToolNo();
        String tempOrderToolNo = orderToolJ.getToolNo();
        if (!StringUtils.equalsIgnoreCase(tempPlanToolNo, tempOrderToolNo)) {
            sql += (("," + " TOOL_NO=") + wrapObject(planToolI.getToolNo()));
            change.setDisplayField("TOOL_NO");
        }
        return sql;
    }

    protected void prepareFinalToolUpdateSql(PlanType order, List changeList, String user, String timeStampFunction,
            String sql, int j, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        if (!StringUtils.equalsIgnoreCase(sql, "UPDATE SFWID_OPER_TOOL SET ")) {
            sql = StringUtils.replace(sql, "SET ,", "SET ");

            sql += " ,ALT_ID      = ? "
                    + ", "
                    + "  UPDT_USERID = "
                    + "'"
                    + user
                    + "',"
                    + "  TIME_STAMP  = "
                    + timeStampFunction
                    + ","
                    + "  LAST_ACTION = "
                    + "'"
                    + "UPDATED"
                    + "'"
                    + " WHERE ORDER_ID = " + "'" + order.getOrderId() + "'"
                    + "   AND OPER_KEY =  "
                    + orderToolJ.getOperKey()
                    + ("   AND STEP_KEY =  " + orderToolJ.getStepKey())
                    + ("   AND TOOL_ID  = " + "'" + wrapUtils.wrapValue(orderToolJ.getToolId(), "N") + "'");

            List alterationIdIndexList = new ArrayList();
            alterationIdIndexList.add(NumberUtils.INTEGER_ZERO);

            change.addRunnable(StringUtils.upperCase("Update"), sql, alterationIdIndexList, Collections.emptyList());
            change.setClassP("TOOL");
            change.setAction(StringUtils.upperCase("Update"));
            change.setAltId(planToolI.getAltId());
            change.setOperKey(orderToolJ.getOperKey());
            change.setStepKey(orderToolJ.getStepKey());
            change.setKey1(orderToolJ.getToolId());
            setToolDisplayField(order, j, change);
            changeList.add(change);
        }
    }

    protected void setToolDisplayField(PlanType order, int j, PlanChangeSqlImpl change) {
        for (int m = 0; m < order.getOperations().size(); m++) {
            Operation oper = (Operation) order.getOperations().get(m);
            Tool tool = order.getTools().get(j);
            if (oper.getOperKey().intValue() == tool.getOperKey().intValue()) {
                change.setDisplayField((oper.getOperNo() + "," + tool.getToolNo()) + "," + tool
                        .getToolChg() + " Changed-" + change.getDisplayField());
            }
        }
    }

    protected String appendUcfPlanToolFlagToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI,
            Tool orderToolJ) {
        sql = appendUcfPlanToolFlag1ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag2ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag3ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag4ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolFlag5ToUpdateSql(sql, change, planToolI, orderToolJ);
        return sql;
    }

    protected String appendUcfPlanToolDateToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI,
            Tool orderToolJ) {
        sql = appendUcfPlanToolDate1ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate2ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate3ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate4ToUpdateSql(sql, change, planToolI, orderToolJ);
        sql = appendUcfPlanToolDate5ToUpdateSql(sql, change, planToolI, orderToolJ);
        return sql;
    }

    protected String appendSlideIdToUpdateSql(String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ) {
        String tempPlanSlideId = nvl(planToolI.getSlideId(), " ");
        String tempOrderSlideId = nvl(orderToolJ.getSlideId(), " ");
        if (!StringUtils.equalsIgnoreCase(tempPlanSlideId, tempOrderSlideId)) {
            sql += (("," + " SLIDE_ID = ") + wrapObject(planToolI.getSlideId()));
            change.setDisplayField(change.getDisplayField() + "SLIDE_ID");
        }
        return sql;
    }

    /**
     * Each appender compares the plan tool with the order tool and, only when they differ, adds "
     * COLUMN=value" to sql and records the column name on change. The text always starts with a
     * comma, so sql must already end in an assignment list that another item can follow. Nulls on
     * both sides become " " before comparing, so two nulls count as equal. The comparison ignores
     * case, so "y" against "Y" adds nothing.
     */
    protected String appendUcfPlanToolFlag5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag5 = nvl( planToolI.getUcfPlanToolFlag5(), " " );
        String tempOrderUcfPlanToolFlag5 = nvl( orderToolJ.getUcfPlanToolFlag5(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag5, tempOrderUcfPlanToolFlag5 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG5=" + wrapObject( planToolI.getUcfPlanToolFlag5() );
            // The flag and date appenders add the bare column name to the display field, with no
            // separator. The number appenders add a leading comma.
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG5" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag4 = nvl( planToolI.getUcfPlanToolFlag4(), " " );
        String tempOrderUcfPlanToolFlag4 = nvl( orderToolJ.getUcfPlanToolFlag4(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag4, tempOrderUcfPlanToolFlag4 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG4=" + wrapObject( planToolI.getUcfPlanToolFlag4() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG4" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag3 = nvl( planToolI.getUcfPlanToolFlag3(), " " );
        String tempOrderUcfPlanToolFlag3 = nvl( orderToolJ.getUcfPlanToolFlag3(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag3, tempOrderUcfPlanToolFlag3 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG3=" + wrapObject( planToolI.getUcfPlanToolFlag3() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG3" );
        }
        return sql;
    }

    protected String appendUcfPlanToolFlag2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag2 = nvl( planToolI.getUcfPlanToolFlag2(), " " );
        String tempOrderUcfPlanToolFlag2 = nvl( orderToolJ.getUcfPlanToolFlag2(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag2, tempOrderUcfPlanToolFlag2 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG2=" + wrapObject( planToolI.getUcfPlanToolFlag2() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG2" );
        }
        return sql;
    }

    protected String appendUcfPlanToolDate5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        // The date getter turns null into " SYSDATE " and anything else into toString(), and the
        // two strings are compared as text. Two null dates therefore match. A stored value whose
        // text is " SYSDATE " would also match a null.
        String tempUcfPlanToolDate5 = getUcfPlanToolDate5( planToolI );
        String tempOrderUcfPlanToolDate5 = getUcfPlanToolDate5( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempUcfPlanToolDate5, tempOrderUcfPlanToolDate5 ))
        {
            // The written value comes from the plan tool's raw date, not from the comparison
            // string.
            sql = sql + "," + " UCF_PLAN_TOOL_DATE5=" + wrapObject( planToolI.getUcfPlanToolDate5() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE5" );
        }
        return sql;
    }

    /**
     * This is a comparison key, not SQL. For null it returns " SYSDATE " with its surrounding
     * spaces, and otherwise the date's toString(). The other date getters follow the same rule and
     * must keep the same null text, or a null on one side would stop matching a null on the other.
     */
    protected String getUcfPlanToolDate5( Tool toolI ) {
        String tempUcfPlanToolDate5 = null;
        if (toolI.getUcfPlanToolDate5() == null)
        {
            tempUcfPlanToolDate5 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate5 = toolI.getUcfPlanToolDate5().toString();
        }
        return tempUcfPlanToolDate5;
    }

    protected String appendUcfPlanToolDate4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempUcfPlanToolDate4 = getUcfPlanToolDate4( planToolI );
        String tempOrderUcfPlanToolDate4 = getUcfPlanToolDate4( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempUcfPlanToolDate4, tempOrderUcfPlanToolDate4 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE4=" + wrapObject( planToolI.getUcfPlanToolDate4() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE4" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate4( Tool planToolI ) {
        String tempUcfPlanToolDate4 = null;
        if (planToolI.getUcfPlanToolDate4() == null)
        {
            tempUcfPlanToolDate4 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate4 = planToolI.getUcfPlanToolDate4().toString();
        }
        return tempUcfPlanToolDate4;
    }

    protected String appendUcfPlanToolDate3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate3 = getUcfPlanToolDate3( planToolI );
        String tempOrderUcfPlanToolDate3 = getUcfPlanToolDate3( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate3, tempOrderUcfPlanToolDate3 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE3=" + wrapObject( planToolI.getUcfPlanToolDate3() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE3" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate3( Tool toolI ) {
        String tempUcfPlanToolDate3 = null;
        if (toolI.getUcfPlanToolDate3() == null)
        {
            tempUcfPlanToolDate3 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate3 = toolI.getUcfPlanToolDate3().toString();
        }
        return tempUcfPlanToolDate3;
    }

    protected String appendUcfPlanToolDate2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate2 = getUcfPlanToolDate2( planToolI );
        String tempOrderUcfPlanToolDate2 = getUcfPlanToolDate2( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate2, tempOrderUcfPlanToolDate2 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE2=" + wrapObject( planToolI.getUcfPlanToolDate2() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE2" );
        }
        return sql;
    }

    protected String getUcfPlanToolDate2( Tool toolI ) {
        String tempUcfPlanToolDate2 = null;
        if (toolI.getUcfPlanToolDate2() == null)
        {
            tempUcfPlanToolDate2 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate2 = toolI.getUcfPlanToolDate2().toString();
        }
        return tempUcfPlanToolDate2;
    }

    /**
     * This runs NUM1 through NUM5 in order, and each step receives the sql returned by the one
     * before. The SET items, and the names added to the display field, therefore always come out
     * in that order. Each step adds its column only if that number differs.
     */
    protected String appendUcfPlanToolNumberToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        sql = appendUcfPlanToolNumber1ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber2ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber3ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber4ToUpdateSql( sql, change, planToolI, orderToolJ );
        sql = appendUcfPlanToolNumber5ToUpdateSql( sql, change, planToolI, orderToolJ );
        return sql;
    }

    protected String appendUcfPlanToolNumber5ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber5 = getUcfPlanToolNumber5( planToolI );
        String tempOrderUcfPlanToolNumber5 = getUcfPlanToolNumber5( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber5, tempOrderUcfPlanToolNumber5 ))
        {
            // A null plan number writes the SQL keyword NULL. Any other value is written as a
            // quoted string of its toString(). For example, 12.5 becomes '12.5'.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM5=" + ((planToolI.getUcfPlanToolNumber5() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber5().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM5" );
        }
        return sql;
    }

    /**
     * This is a comparison key: null becomes " ", anything else its toString(). Because the key is
     * text, 1.0 and 1 compare as different when their toString() results differ.
     */
    protected String getUcfPlanToolNumber5( Tool toolI ) {
        String tempUcfPlanToolNumber5 = null;
        if (toolI.getUcfPlanToolNumber5() == null)
        {
            tempUcfPlanToolNumber5 = " ";
        }
        else
        {
            tempUcfPlanToolNumber5 = toolI.getUcfPlanToolNumber5().toString();
        }
        return tempUcfPlanToolNumber5;
    }

    protected String appendUcfPlanToolNumber4ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber4 = getUcfPlanToolNumber4( planToolI );
        String tempOrderUcfPlanToolNumber4 = getUcfPlanToolNumber4( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber4, tempOrderUcfPlanToolNumber4 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM4=" + ((planToolI.getUcfPlanToolNumber4() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber4().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM4" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber4( Tool toolI ) {
        String tempUcfPlanToolNumber4 = null;
        if (toolI.getUcfPlanToolNumber4() == null)
        {
            tempUcfPlanToolNumber4 = " ";
        }
        else
        {
            tempUcfPlanToolNumber4 = toolI.getUcfPlanToolNumber4().toString();
        }
        return tempUcfPlanToolNumber4;
    }

    protected String appendUcfPlanToolNumber3ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber3 = getUcfPlanToolNumber3( planToolI );
        String tempOrderUcfPlanToolNumber3 = getUcfPlanToolNumber3( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber3, tempOrderUcfPlanToolNumber3 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM3=" + ((planToolI.getUcfPlanToolNumber3() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber3().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM3" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber3( Tool toolI ) {
        String tempUcfPlanToolNumber3 = null;
        if (toolI.getUcfPlanToolNumber3() == null)
        {
            tempUcfPlanToolNumber3 = " ";
        }
        else
        {
            tempUcfPlanToolNumber3 = toolI.getUcfPlanToolNumber3().toString();
        }
        return tempUcfPlanToolNumber3;
    }

    protected String appendUcfPlanToolNumber2ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNumber2 = getUcfPlanToolNumber2( planToolI );
        String tempOrderUcfPlanToolNumber2 = getUcfPlanToolNumber2( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNumber2, tempOrderUcfPlanToolNumber2 ))
        {
            // Same rule as NUM5: NULL for a missing value, otherwise the quoted text of the
            // number.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM2=" + ((planToolI.getUcfPlanToolNumber2() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNumber2().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM2" );
        }
        return sql;
    }

    protected String getUcfPlanToolNumber2( Tool planToolI ) {
        String tempUcfPlanToolNumber2 = null;
        if (planToolI.getUcfPlanToolNumber2() == null)
        {
            tempUcfPlanToolNumber2 = " ";
        }
        else
        {
            tempUcfPlanToolNumber2 = planToolI.getUcfPlanToolNumber2().toString();
        }
        return tempUcfPlanToolNumber2;
    }

    protected String appendOptionalFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanOptionalFlag = nvl( planToolI.getOptionalFlag(), " " );
        String tempOrderOptionalFlag = nvl( orderToolJ.getOptionalFlag(), " " );

        // The comparison maps null to " ", but the written value maps null or "" to "N". If the
        // plan value is null and the order holds "N", the two still compare as different, and 'N'
        // is written again.
        if (!StringUtils.equalsIgnoreCase( tempPlanOptionalFlag, tempOrderOptionalFlag ))
        {
            // defaultIfEmpty never returns null here, so quoteLiteral always receives text.
            sql = sql + "," + " OPTIONAL_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getOptionalFlag(), "N" ) );
            change.setDisplayField( change.getDisplayField() + "OPTIONAL_FLAG" );
        }
        return sql;
    }

    protected String appendOrientationFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanOrientationFlag = nvl( planToolI.getOrientationFlag(), " " );
        String tempOrderOrientationFlag = nvl( orderToolJ.getOrientationFlag(), " " );

        // A null or empty plan orientation is written as 'U'. Comparison still uses " " for null,
        // so a null plan against an order "U" still produces an update.
        if (!StringUtils.equalsIgnoreCase( tempPlanOrientationFlag, tempOrderOrientationFlag ))
        {
            sql = sql + "," + " ORIENTATION_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getOrientationFlag(), "U" ) );
            change.setDisplayField( change.getDisplayField() + "ORIENTATION_FLAG" );
        }
        return sql;
    }

    protected String appendCrossOrderFlagToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanCrossOrderFlag = nvl( planToolI.getCrossOrderFlag(), " " );
        String tempOrderCrossOrderFlag = nvl( orderToolJ.getCrossOrderFlag(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanCrossOrderFlag, tempOrderCrossOrderFlag ))
        {
            sql = sql + "," + " CROSS_ORDER_FLAG=" + quoteLiteral( StringUtils.defaultIfEmpty( planToolI.getCrossOrderFlag(), "N" ) );
            change.setDisplayField( change.getDisplayField() + "CROSS_ORDER_FLAG" );
        }
        return sql;
    }

    /**
     * NUM1 reads getUcfPlanToolNum1 rather than a getUcfPlanToolNumber1 getter, and is the first
     * step of appendUcfPlanToolNumberToUpdateSql.
     */
    protected String appendUcfPlanToolNumber1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolNum1 = getUcfPlanToolNumber1( planToolI );
        String tempOrderUcfPlanToolNum1 = getUcfPlanToolNumber1( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolNum1, tempOrderUcfPlanToolNum1 ))
        {
            // NULL for a missing value, otherwise the quoted text of the number. For example, 7
            // becomes '7'.
            sql = sql + "," + " UCF_PLAN_TOOL_NUM1=" + ((planToolI.getUcfPlanToolNum1() == null) ? "NULL"
                    : quoteLiteral( planToolI.getUcfPlanToolNum1().toString() ));
            change.setDisplayField( change.getDisplayField() + ",UCF_PLAN_TOOL_NUM1" );
        }
        return sql;
    }

    /**
     * Comparison key for NUM1: null becomes " ", anything else its toString().
     */
    protected String getUcfPlanToolNumber1( Tool toolI ) {
        String tempUcfPlanToolNum1 = null;
        if (toolI.getUcfPlanToolNum1() == null)
        {
            tempUcfPlanToolNum1 = " ";
        }
        else
        {
            tempUcfPlanToolNum1 = toolI.getUcfPlanToolNum1().toString();
        }
        return tempUcfPlanToolNum1;
    }

    protected String appendUcfPlanToolDate1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolDate1 = getUcfPlanToolDate1( planToolI );
        String tempOrderUcfPlanToolDate1 = getUcfPlanToolDate1( orderToolJ );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolDate1, tempOrderUcfPlanToolDate1 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_DATE1=" + wrapObject( planToolI.getUcfPlanToolDate1() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_DATE1" );
        }
        return sql;
    }

    /**
     * Comparison key for DATE1, using the same " SYSDATE " null text as the other date getters.
     */
    protected String getUcfPlanToolDate1( Tool toolI ) {
        String tempUcfPlanToolDate1 = null;
        if (toolI.getUcfPlanToolDate1() == null)
        {
            tempUcfPlanToolDate1 = " SYSDATE ";
        }
        else
        {
            tempUcfPlanToolDate1 = toolI.getUcfPlanToolDate1().toString();
        }
        return tempUcfPlanToolDate1;
    }

    protected String appendUcfPlanToolFlag1ToUpdateSql( String sql, PlanChangeSqlImpl change, Tool planToolI, Tool orderToolJ ) {
        String tempPlanUcfPlanToolFlag1 = nvl( planToolI.getUcfPlanToolFlag1(), " " );
        String tempOrderUcfPlanToolFlag1 = nvl( orderToolJ.getUcfPlanToolFlag1(), " " );

        if (!StringUtils.equalsIgnoreCase( tempPlanUcfPlanToolFlag1, tempOrderUcfPlanToolFlag1 ))
        {
            sql = sql + "," + " UCF_PLAN_TOOL_FLAG1=" + wrapObject( planToolI.getUcfPlanToolFlag1() );
            change.setDisplayField( change.getDisplayField() + "UCF_PLAN_TOOL_FLAG1" );
        }
        return sql;
    }

    /**
     * This builds an SQL string literal by doubling every single quote inside it. For example,
     * O'Brien becomes 'O''Brien'. Every caller passes a non-null value: either a toString() result
     * or a defaultIfEmpty result with a fixed default.
     */
    private static String quoteLiteral( String value ) {
        return "'" + StringUtils.replace( value, "'", "''" ) + "'";
    }

	/**
	 * appends every changed UCF_PLAN_TOOL_VCH column to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendUcfPlanToolVchToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, 
			Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanUcfPlanToolVch1 = nvl(trxPlanToolI.getUcfPlanToolVch1()," ");
		String tempOrderUcfPlanToolVch1 = nvl(currentPlanToolJ.getUcfPlanToolVch1()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch1, tempOrderUcfPlanToolVch1)) {
			sql += "," + " UCF_PLAN_TOOL_VCH1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch1());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH1");
		}
		String tempPlanUcfPlanToolVch2 = nvl(trxPlanToolI.getUcfPlanToolVch2()," ");
		String tempOrderUcfPlanToolVch2 = nvl(currentPlanToolJ.getUcfPlanToolVch2()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2, tempOrderUcfPlanToolVch2)) {
			sql += "," + " UCF_PLAN_TOOL_VCH2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH2");
		}
		String tempPlanUcfPlanToolVch3 = nvl(trxPlanToolI.getUcfPlanToolVch3()," ");
		String tempOrderUcfPlanToolVch3 = nvl(currentPlanToolJ.getUcfPlanToolVch3()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch3, tempOrderUcfPlanToolVch3)) {
			sql += "," + " UCF_PLAN_TOOL_VCH3=" + wrapObject(trxPlanToolI.getUcfPlanToolVch3());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH3");
		}
		String tempPlanUcfPlanToolVch4 = nvl(trxPlanToolI.getUcfPlanToolVch4()," ");
		String tempOrderUcfPlanToolVch4 = nvl(currentPlanToolJ.getUcfPlanToolVch4()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch4, tempOrderUcfPlanToolVch4)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4=" + wrapObject(trxPlanToolI.getUcfPlanToolVch4());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4");
		}
		String tempPlanUcfPlanToolVch5 = nvl(trxPlanToolI.getUcfPlanToolVch5()," ");
		String tempOrderUcfPlanToolVch5 = nvl(currentPlanToolJ.getUcfPlanToolVch5()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch5, tempOrderUcfPlanToolVch5)) {
			sql += "," + " UCF_PLAN_TOOL_VCH5=" + wrapObject(trxPlanToolI.getUcfPlanToolVch5());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH5");
		}
		String tempPlanUcfPlanToolVch6 = nvl(trxPlanToolI.getUcfPlanToolVch6()," ");
		String tempOrderUcfPlanToolVch6 = nvl(currentPlanToolJ.getUcfPlanToolVch6()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch6, tempOrderUcfPlanToolVch6)) {
			sql += "," + " UCF_PLAN_TOOL_VCH6=" + wrapObject(trxPlanToolI.getUcfPlanToolVch6());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH6");
		}
		String tempPlanUcfPlanToolVch7 = nvl(trxPlanToolI.getUcfPlanToolVch7()," ");
		String tempOrderUcfPlanToolVch7 = nvl(currentPlanToolJ.getUcfPlanToolVch7()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch7, tempOrderUcfPlanToolVch7)) {
			sql += "," + " UCF_PLAN_TOOL_VCH7=" + wrapObject(trxPlanToolI.getUcfPlanToolVch7());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH7");
		}
		String tempPlanUcfPlanToolVch8 = nvl(trxPlanToolI.getUcfPlanToolVch8()," ");
		String tempOrderUcfPlanToolVch8 = nvl(currentPlanToolJ.getUcfPlanToolVch8()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch8, tempOrderUcfPlanToolVch8)) {
			sql += "," + " UCF_PLAN_TOOL_VCH8=" + wrapObject(trxPlanToolI.getUcfPlanToolVch8());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH8");
		}
		String tempPlanUcfPlanToolVch9 = nvl(trxPlanToolI.getUcfPlanToolVch9()," ");
		String tempOrderUcfPlanToolVch9 = nvl(currentPlanToolJ.getUcfPlanToolVch9()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch9, tempOrderUcfPlanToolVch9)) {
			sql += "," + " UCF_PLAN_TOOL_VCH9=" + wrapObject(trxPlanToolI.getUcfPlanToolVch9());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH9");
		}
		String tempPlanUcfPlanToolVch10 = nvl(trxPlanToolI.getUcfPlanToolVch10()," ");
		String tempOrderUcfPlanToolVch10 = nvl(currentPlanToolJ.getUcfPlanToolVch10()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch10, tempOrderUcfPlanToolVch10)) {
			sql += "," + " UCF_PLAN_TOOL_VCH10=" + wrapObject(trxPlanToolI.getUcfPlanToolVch10());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH10");
		}
		String tempPlanUcfPlanToolVch11 = nvl(trxPlanToolI.getUcfPlanToolVch11()," ");
		String tempOrderUcfPlanToolVch11 = nvl(currentPlanToolJ.getUcfPlanToolVch11()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch11, tempOrderUcfPlanToolVch11)) {
			sql += "," + " UCF_PLAN_TOOL_VCH11=" + wrapObject(trxPlanToolI.getUcfPlanToolVch11());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH11");
		}
		String tempPlanUcfPlanToolVch12 = nvl(trxPlanToolI.getUcfPlanToolVch12()," ");
		String tempOrderUcfPlanToolVch12 = nvl(currentPlanToolJ.getUcfPlanToolVch12()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch12, tempOrderUcfPlanToolVch12)) {
			sql += "," + " UCF_PLAN_TOOL_VCH12=" + wrapObject(trxPlanToolI.getUcfPlanToolVch12());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH12");
		}
		String tempPlanUcfPlanToolVch13 = nvl(trxPlanToolI.getUcfPlanToolVch13()," ");
		String tempOrderUcfPlanToolVch13 = nvl(currentPlanToolJ.getUcfPlanToolVch13()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch13, tempOrderUcfPlanToolVch13)) {
			sql += "," + " UCF_PLAN_TOOL_VCH13=" + wrapObject(trxPlanToolI.getUcfPlanToolVch13());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH13");
		}
		String tempPlanUcfPlanToolVch14 = nvl(trxPlanToolI.getUcfPlanToolVch14()," ");
		String tempOrderUcfPlanToolVch14 = nvl(currentPlanToolJ.getUcfPlanToolVch14()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch14, tempOrderUcfPlanToolVch14)) {
			sql += "," + " UCF_PLAN_TOOL_VCH14=" + wrapObject(trxPlanToolI.getUcfPlanToolVch14());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH14");
		}
		String tempPlanUcfPlanToolVch15 = nvl(trxPlanToolI.getUcfPlanToolVch15()," ");
		String tempOrderUcfPlanToolVch15 = nvl(currentPlanToolJ.getUcfPlanToolVch15()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch15, tempOrderUcfPlanToolVch15)) {
			sql += "," + " UCF_PLAN_TOOL_VCH15=" + wrapObject(trxPlanToolI.getUcfPlanToolVch15());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH15");
		}
		String tempPlanUcfPlanToolVch2551 = nvl(trxPlanToolI.getUcfPlanToolVch2551()," ");
		String tempOrderUcfPlanToolVch2551 = nvl(currentPlanToolJ.getUcfPlanToolVch2551()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2551, tempOrderUcfPlanToolVch2551)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2551());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_1");
		}
		String tempPlanUcfPlanToolVch2552 = nvl(trxPlanToolI.getUcfPlanToolVch2552()," ");
		String tempOrderUcfPlanToolVch2552 = nvl(currentPlanToolJ.getUcfPlanToolVch2552()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2552, tempOrderUcfPlanToolVch2552)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2552());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_2");
		}
		String tempPlanUcfPlanToolVch2553 = nvl(trxPlanToolI.getUcfPlanToolVch2553()," ");
		String tempOrderUcfPlanToolVch2553 = nvl(currentPlanToolJ.getUcfPlanToolVch2553()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch2553, tempOrderUcfPlanToolVch2553)) {
			sql += "," + " UCF_PLAN_TOOL_VCH255_3=" + wrapObject(trxPlanToolI.getUcfPlanToolVch2553());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH255_3");
		}
		String tempPlanUcfPlanToolVch40001 = nvl(trxPlanToolI.getUcfPlanToolVch40001()," ");
		String tempOrderUcfPlanToolVch40001 = nvl(currentPlanToolJ.getUcfPlanToolVch40001()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch40001, tempOrderUcfPlanToolVch40001)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4000_1=" + wrapObject(trxPlanToolI.getUcfPlanToolVch40001());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4000_1");
		}
		String tempPlanUcfPlanToolVch40002 = nvl(trxPlanToolI.getUcfPlanToolVch40002()," ");
		String tempOrderUcfPlanToolVch40002 = nvl(currentPlanToolJ.getUcfPlanToolVch40002()," ");
		if (!StringUtils.equalsIgnoreCase(tempPlanUcfPlanToolVch40002, tempOrderUcfPlanToolVch40002)) {
			sql += "," + " UCF_PLAN_TOOL_VCH4000_2=" + wrapObject(trxPlanToolI.getUcfPlanToolVch40002());
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "UCF_PLAN_TOOL_VCH4000_2");
		}
		return sql;
	}

	/**
	 * appends TOOL_MODEL to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolModelToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolModel = nvl(trxPlanToolI.getToolModel(), " ");
		String tempOrderToolModel = nvl(currentPlanToolJ.getToolModel(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolModel, tempOrderToolModel)) {
			sql += "," + " TOOL_MODEL=" + wrapObject(trxPlanToolI.getToolModel()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_MODEL");
		}
		return sql;
	}

	/**
	 * appends MANUFACTURER to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendManufacturerToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanManufacturer = nvl(trxPlanToolI.getManufacturer(), " ");
		String tempOrderManufacturer = nvl(currentPlanToolJ.getManufacturer(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanManufacturer, tempOrderManufacturer)) {
			sql += "," + " MANUFACTURER=" + wrapObject(trxPlanToolI.getManufacturer()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "MANUFACTURER");
		}
		return sql;
	}

	/**
	 * appends ITEM_SUBTYPE to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendItemSubTypeToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolType = nvl(trxPlanToolI.getToolType(), " ");
		String tempOrderToolType = nvl(currentPlanToolJ.getToolType(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolType, tempOrderToolType)) {
			sql += "," + " ITEM_SUBTYPE=" + wrapObject(trxPlanToolI.getToolType()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "ITEM_SUBTYPE");
		}
		return sql;
	}

	/**
	 * appends QTY to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendQtyToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanQty = getPlanQty(trxPlanToolI);
		String tempOrderQty = getPlanQty(currentPlanToolJ);
		if (!StringUtils.equalsIgnoreCase(tempPlanQty, tempOrderQty)) {
			sql += "," + " QTY=" + trxPlanToolI.getQty();
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + ",QTY");
		}
		return sql;
	}

	/**
	 * Gets the Plan Qty  
	 * 
	 * @param planTool - the tool whose qty is read
	 * @return the qty as text, or a single blank when it has none
	 */
	protected String getPlanQty(Tool planTool) {
		String tempPlanQty = null;
		if (planTool.getQty() == null) {
			tempPlanQty = " ";
		} else {
			tempPlanQty = planTool.getQty().toString();
		}
		return tempPlanQty;
	}

	/**
	 * appends EXP_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendExpFlagToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanExpFlag = nvl(trxPlanToolI.getExpFlag(), " ");
		String tempOrderExpFlag = nvl(currentPlanToolJ.getExpFlag(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanExpFlag, tempOrderExpFlag)) {
			sql += "," + " EXP_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getExpFlag(), "N"));
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "EXP_FLAG");
		}
		return sql;
	}

	/**
	 * appends OVERUSE_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendOverUsedFlagToUpdate(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanOverUsedFlag = nvl(trxPlanToolI.getOverUseFlag(), "N");
		String tempOrderOverUsedFlag = nvl(currentPlanToolJ.getOverUseFlag(), "N");
		if (!StringUtils.equalsIgnoreCase(tempPlanOverUsedFlag, tempOrderOverUsedFlag)) {
			sql += "," + " OVERUSE_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getOverUseFlag(), "N")) ;
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "OVERUSE_FLAG");
		}
		return sql;
	}

	/**
	 * appends DISPLAY_LINE_NO to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendDisplayLineNoToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanDisplayLineNo = (trxPlanToolI.getDisplayLineNumber() == null? " ":trxPlanToolI.getDisplayLineNumber().toString());
		String tempOrderDisplayLineNo = (currentPlanToolJ.getDisplayLineNumber() == null? " ":currentPlanToolJ.getDisplayLineNumber().toString());
		if (!StringUtils.equalsIgnoreCase(tempPlanDisplayLineNo, tempOrderDisplayLineNo)) {
			sql += "," + " DISPLAY_LINE_NO=" + (trxPlanToolI.getDisplayLineNumber()==null? "NULL":quoteLiteral(trxPlanToolI.getDisplayLineNumber().toString())); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + ",DISPLAY_LINE_NO");
		}
		return sql;
	}

	/**
	 * appends SERIAL_FLAG to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendSerialFlagToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanSerialFlag = nvl(trxPlanToolI.getSerialFlag(), " ");
		String tempOrderSerialFlag = nvl(currentPlanToolJ.getSerialFlag(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanSerialFlag, tempOrderSerialFlag)) {
			sql += "," + " SERIAL_FLAG=" + quoteLiteral(StringUtils.defaultIfEmpty(trxPlanToolI.getSerialFlag(), "N")); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "SERIAL_FLAG");
		}
		return sql;
	}

	/**
	 * appends TOOL_NOTES to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolNotesToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolNotes = nvl(trxPlanToolI.getToolNotes(), " ");
		String tempOrderToolNotes = nvl(currentPlanToolJ.getToolNotes(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolNotes, tempOrderToolNotes)) {
			sql += "," + " TOOL_NOTES=" + wrapObject(trxPlanToolI.getToolNotes()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_NOTES");
		}
		return sql;
	}

	/**
	 * appends TOOL_TITLE to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendToolTitleToUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanToolTitle = nvl(trxPlanToolI.getToolTitle(), " ");
		String tempOrderToolTitle = nvl(currentPlanToolJ.getToolTitle(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanToolTitle, tempOrderToolTitle)) {
			sql += "," + " TOOL_TITLE=" + wrapObject(trxPlanToolI.getToolTitle()); 
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "TOOL_TITLE");
		}
		return sql;
	}

	/**
	 * appends SLIDE_EMBEDDED_REF_ID to the execute sql
	 * 
	 * @param sql - the sql which is currently being built
	 * @param planChangeSql - the object where we have store info of the variable value that is changing
	 * @param trxPlanToolI - plan tool material on trx
	 * @param currentPlanToolJ - plan tool material on the order 
	 * @return the modified sql statement
	 */
	protected String appendSlideEmbeddedRefIdInUpdateSql(String sql, PlanChangeSqlImpl planChangeSql, Tool trxPlanToolI, Tool currentPlanToolJ) {
		String tempPlanSlideEmbeddedRefId = nvl(trxPlanToolI.getSlideEmbeddedRefId(), " ");
		String tempOrderSlideSlideEmbeddedRefId = nvl(currentPlanToolJ.getSlideEmbeddedRefId(), " ");
		if (!StringUtils.equalsIgnoreCase(tempPlanSlideEmbeddedRefId, tempOrderSlideSlideEmbeddedRefId)) {
			sql += "," + " SLIDE_EMBEDDED_REF_ID = " + wrapObject(trxPlanToolI.getSlideEmbeddedRefId()) ;
			planChangeSql.setDisplayField(planChangeSql.getDisplayField() + "SLIDE_EMBEDDED_REF_ID");
		}
		return sql;
	}

    /**
     * Compares the image lists of an order against those of a plan, and records the inserts,
     * deletes and field updates needed to bring the order in line. Returns true when no change
     * was added to the change list.
     */
    @Override
    public boolean compareImageLists(PlanType plan, PlanType order, List changeList)
    {
        // Captured once so every UPDATE built below records the same user.
        String user = ContextUtil.getUsername();
        String timeStampFunction = databaseInformation.getTimestampFunction();
        String sql = null;
        int j = -1;
        StepMmObjects orderImageListI = null;
        StepMmObjects planImageListJ = null;
        PlanChangeSqlImpl change = null;
        // Size of the change list on entry. The method returns false only if it grew past this
        // count, so changes already in the list do not count.
        Number changeCount = new Integer(changeList.size());
        boolean exitLoop = false;
        boolean imageListFound = false;
        boolean objectDatCol = true;
        boolean partDatCol1 = true;
        boolean objectDatCol2 = true;
        boolean imageListInserted = false;
        boolean breakLoop = false;
        List involvedObjects = null;


        // With an empty plan, j stays -1 and every order entry is deleted in the loop below. An
        // empty plan also means no plan entry is read.
        if (plan.getImageList().isEmpty()) {
            j = -1;
        } else {
            j = 0;
        }

        // i only advances on a match or an insert; a delete shifts the next order entry into place
        int i = 0;
        // The first pass walks the order with i and the plan with j in step. It deletes order
        // entries the plan lacks and inserts plan entries the order lacks, so both lists line up
        // by position before fields are compared.
        while (i < order.getImageList().size() && !exitLoop) {
            imageListInserted = false;
            imageListFound = false;
            orderImageListI = (StepMmObjects) order.getImageList().get(i);
            objectDatCol = true;

            // Two entries share an identity only when both OBJECT_DAT_COL_ID and OBJECT_ID are
            // equal, compared through SoluminaUtils.stringEquals.
            if (j != -1) {
                planImageListJ = (StepMmObjects) plan.getImageList().get(j);
                objectDatCol = (SoluminaUtils.stringEquals(orderImageListI
                        .getObjectDatColId(), planImageListJ.getObjectDatColId())
                        && SoluminaUtils.stringEquals(orderImageListI
                        .getObjectId(), planImageListJ.getObjectId()));
            }

            // With no plan entries, the current order entry is deleted and i is not advanced.
            if (j == -1) {
                deleteImageList(order, orderImageListI.getOperKey(),
                        orderImageListI.getStepKey(), orderImageListI
                        .getObjectDatColId(), orderImageListI.getRefId(),
                        null, changeList);

            } else if (!(orderImageListI.getOperKey().intValue() != ((StepMmObjects) plan
                    .getImageList().get(j)).getOperKey().intValue()
                    || orderImageListI.getStepKey().intValue() != ((StepMmObjects) plan
                    .getImageList().get(j)).getStepKey().intValue()
                    || !objectDatCol || !SoluminaUtils.stringEquals(
                    orderImageListI.getRefId(), ((StepMmObjects) plan
                            .getImageList().get(j)).getRefId()))) {

                i++;
                j++;
            } else {

                // On a mismatch, search the rest of the plan, from j onward, for an entry with the
                // same identity as the current order entry.
                breakLoop = false;
                for (int k = j; k < plan.getImageList().size()
                        && !breakLoop; k++) {
                    StepMmObjects planImageListK = (StepMmObjects) plan
                            .getImageList().get(k);
                    partDatCol1 = true;
                    partDatCol1 = (SoluminaUtils.stringEquals(
                            orderImageListI.getObjectDatColId(),
                            planImageListK.getObjectDatColId()) && SoluminaUtils
                            .stringEquals(orderImageListI.getObjectId(),
                                    planImageListK.getObjectId()));
                    if (planImageListK.getOperKey().intValue() == orderImageListI
                            .getOperKey().intValue()
                            && planImageListK.getStepKey().intValue() == orderImageListI
                            .getStepKey().intValue()
                            && partDatCol1
                            && SoluminaUtils.stringEquals(planImageListK
                            .getRefId(), orderImageListI.getRefId()))

                    {
                        imageListFound = true;
                        breakLoop = true;
                    }
                }

                // The order entry appears nowhere from j onward, so it is deleted. i stays put, so
                // the next order entry is tested against the same plan entry j.
                if (!imageListFound) {
                    deleteImageList(order, orderImageListI.getOperKey(),
                            orderImageListI.getStepKey(), orderImageListI
                            .getObjectDatColId(), orderImageListI
                            .getRefId(), null, changeList);

                } else {
                    // The entry exists further on in the plan. breakLoop is set on either branch,
                    // so this loop only ever looks at k equal to j. The bound of size - 1 keeps it
                    // from running when j is already the last plan index.
                    breakLoop = false;
                    for (int k = j; k < plan.getImageList().size() - 1
                            && !breakLoop; k++) {
                        StepMmObjects planImageListK = (StepMmObjects) plan
                                .getImageList().get(k);
                        objectDatCol2 = true;
                        objectDatCol2 = (SoluminaUtils.stringEquals(
                                orderImageListI.getObjectDatColId(),
                                planImageListK.getObjectDatColId()) && SoluminaUtils
                                .stringEquals(orderImageListI.getObjectId(),
                                        planImageListK.getObjectId()));
                        if (planImageListK.getOperKey().intValue() == orderImageListI
                                .getOperKey().intValue()
                                && planImageListK.getStepKey().intValue() == orderImageListI
                                .getStepKey().intValue()
                                && objectDatCol2
                                && SoluminaUtils.stringEquals(planImageListK
                                .getRefId(), orderImageListI.getRefId()))

                        {
                            // The plan entry at j is the current order entry, so j moves past it
                            // and i stays, re-testing the same order entry against the next plan
                            // entry.
                            j = k + 1;
                            breakLoop = true;
                        } else {
                            // The plan entry at j is missing from the order. It is inserted at
                            // position k, and both cursors advance past the inserted pair.
                            insertImageList(order, plan, planImageListK,
                                    new Integer(k), changeList);
                            i++;
                            j++;
                            breakLoop = true;
                            imageListInserted = true;
                        }
                    }
                }
            }


            // Clamp j to the last plan index so the next get(j) stays in range. This is skipped
            // right after an insert, where j points past the inserted entry.
            if (j >= plan.getImageList().size() && !imageListInserted) {
                j = plan.getImageList().size() - 1;
            }

            // exitLoop duplicates the while condition. It stops the pass once i has run past the
            // order's current size.
            if (order.getImageList().size() <= i) {
                exitLoop = true;
            }
        }


        // i1 starts at the order's last index, so the first insert uses the first plan index the
        // order does not yet cover. For example, a plan of 5 and an order of 3 insert plan entries
        // 3 and 4 at positions 3 and 4.
        int i1 = order.getImageList().size() - 1;

        // This loop ends only if each insertImageList call adds an entry to the order's image
        // list.
        while (order.getImageList().size() < plan.getImageList().size()) {

            i1++;
            insertImageList(order, plan, (StepMmObjects) plan.getImageList()
                    .get(i1), new Integer(i1), changeList);
        }

        // The update pass is skipped entirely when the plan is empty. It pairs plan entry i2 with
        // order entry j by position, relying on the alignment made above.
        exitLoop = plan.getImageList().isEmpty();
        if (!order.getImageList().isEmpty()) {
            j = 0;
        }


        for (int i2 = 0; i2 < plan.getImageList().size() && !exitLoop; i2++) {

            // The SQL starts as this bare prefix, and each differing column appends ", COL=value".
            // An unchanged prefix later means no column differed.
            sql = "UPDATE SFWID_OPER_MM_OBJECTS SET ";
            change = new PlanChangeSqlImpl();
            change.setDisplayField(null);
            StepMmObjects planImageListI = (StepMmObjects) plan
                    .getImageList().get(i2);
            StepMmObjects orderImageListJ = (StepMmObjects) order.getImageList()
                    .get(j);
            if (orderImageListJ != null) {
                // Null is mapped to a single space before comparing, so a null value and a single
                // space count as equal and produce no update.
                String tempPlanImageListObjectId = nvl(planImageListI
                        .getObjectId(), " ");
                String tempOrderImageListObjectId = nvl(orderImageListJ
                        .getObjectId(), " ");

                if (!SoluminaUtils.stringEquals(
                        tempPlanImageListObjectId,
                        tempOrderImageListObjectId)) {
                    // OBJECT_ID is passed through wrapUtils.wrapValue with "N" and enclosed in
                    // quotes here, while the other text columns go through wrapObject.
                    sql = sql + "," + " OBJECT_ID=" + "'"
                            + wrapUtils.wrapValue(planImageListI.getObjectId(), "N") + "'";
                    change.setDisplayField("OBJECT_ID");
                }

                String tempPlanUcfSfplStepMmObjVch1 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch1(), " ");
                String tempOrderUcfSfplStepMmObjVch1 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch1(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempOrderUcfSfplStepMmObjVch1,
                        tempPlanUcfSfplStepMmObjVch1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch1()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH1");

                }
                String tempPlanUcfSfplStepMmObjVch2 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2(), " ");
                String tempOrderUcfSfplStepMmObjVch2 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2,
                        tempOrderUcfSfplStepMmObjVch2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH2");

                }
                String tempPlanUcfSfplStepMmObjVch3 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch3(), " ");
                String tempOrderUcfSfplStepMmObjVch3 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch3(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch3,
                        tempOrderUcfSfplStepMmObjVch3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH3="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch3()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH3");

                }
                String tempPlanUcfSfplStepMmObjVch4 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch4(), " ");
                String tempOrderUcfSfplStepMmObjVch4 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch4(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch4,
                        tempOrderUcfSfplStepMmObjVch4)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH4="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch4()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH4");

                }
                String tempPlanUcfSfplStepMmObjVch5 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch5(), " ");
                String tempOrderUcfSfplStepMmObjVch5 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch5(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch5,
                        tempOrderUcfSfplStepMmObjVch5)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH5="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch5()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH5");

                }

                // Numbers are compared by their toString form, with null mapped to a space. The
                // SET clause writes NULL when the plan value is null, and otherwise the quoted
                // string.
                String tempPlanUcfSfplStepMmObjNum1 = null;
                if (planImageListI.getUcfSfplStepMmObjNum1() == null) {
                    tempPlanUcfSfplStepMmObjNum1 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNum1 = planImageListI
                            .getUcfSfplStepMmObjNum1().toString();
                }
                String tempOrderUcfSfplStepMmObjNum1 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum1() == null) {
                    tempOrderUcfSfplStepMmObjNum1 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNum1 = orderImageListJ
                            .getUcfSfplStepMmObjNum1().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNum1,
                        tempOrderUcfSfplStepMmObjNum1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM1="
                            + (planImageListI.getUcfSfplStepMmObjNum1() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum1().toString() + "'"));
                    // The numeric columns are appended to the display field with a leading comma,
                    // while the text, date and flag columns are appended without one.
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM1");
                }

                String tempPlanUcfSfplStepMmObjNumber2 = null;
                if (planImageListI.getUcfSfplStepMmObjNum2() == null) {
                    tempPlanUcfSfplStepMmObjNumber2 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNumber2 = planImageListI
                            .getUcfSfplStepMmObjNum2().toString();
                }
                String tempOrderUcfSfplStepMmObjNumber2 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum2() == null) {
                    tempOrderUcfSfplStepMmObjNumber2 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNumber2 = orderImageListJ
                            .getUcfSfplStepMmObjNum2().toString();
                }
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNumber2,
                        tempOrderUcfSfplStepMmObjNumber2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM2="
                            + (planImageListI.getUcfSfplStepMmObjNum2() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum2().toString() + "'"));
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM2");
                }

                String tempPlanUcfSfplStepMmObjNumber3 = null;
                if (planImageListI.getUcfSfplStepMmObjNum3() == null) {
                    tempPlanUcfSfplStepMmObjNumber3 = " ";
                } else {
                    tempPlanUcfSfplStepMmObjNumber3 = planImageListI
                            .getUcfSfplStepMmObjNum3().toString();
                }
                String tempOrderUcfSfplStepMmObjNumber3 = null;
                if (orderImageListJ.getUcfSfplStepMmObjNum3() == null) {
                    tempOrderUcfSfplStepMmObjNumber3 = " ";
                } else {
                    tempOrderUcfSfplStepMmObjNumber3 = orderImageListJ
                            .getUcfSfplStepMmObjNum3().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjNumber3,
                        tempOrderUcfSfplStepMmObjNumber3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_NUM3="
                            + (planImageListI.getUcfSfplStepMmObjNum3() == null ? "NULL"
                            : ("'" + planImageListI.getUcfSfplStepMmObjNum3().toString() + "'"));
                    change.setDisplayField(change.getDisplayField()
                            + ",UCF_SFWID_OPER_MM_OBJ_NUM3");
                }

                // Dates map null to " SYSDATE " only for comparison, so a null on both sides
                // compares equal. The value written is still whatever wrapObject makes of the plan
                // value.
                String tempPlanUcfSfplStepMmObjDate1 = null;
                if (planImageListI.getUcfSfplStepMmObjDate1() == null) {
                    tempPlanUcfSfplStepMmObjDate1 = " SYSDATE ";
                } else {
                    tempPlanUcfSfplStepMmObjDate1 = planImageListI
                            .getUcfSfplStepMmObjDate1().toString();
                }
                String tempOrderUcfSfplStepMmObjDate1 = null;
                if (orderImageListJ.getUcfSfplStepMmObjDate1() == null) {
                    tempOrderUcfSfplStepMmObjDate1 = " SYSDATE ";
                } else {
                    tempOrderUcfSfplStepMmObjDate1 = orderImageListJ
                            .getUcfSfplStepMmObjDate1().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjDate1,
                        tempOrderUcfSfplStepMmObjDate1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_DATE1="
                            + wrapObject(planImageListI
                            .getUcfSfplStepMmObjDate1());

                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_DATE1");

                }
                String tempPlanUcfSfplStepMmObjDate2 = null;
                if (planImageListI.getUcfSfplStepMmObjDate2() == null) {
                    tempPlanUcfSfplStepMmObjDate2 = " SYSDATE ";
                } else {
                    tempPlanUcfSfplStepMmObjDate2 = planImageListI
                            .getUcfSfplStepMmObjDate2().toString();
                }
                String tempOrderUcfSfplStepMmObjDate2 = null;
                if (orderImageListJ.getUcfSfplStepMmObjDate2() == null) {
                    tempOrderUcfSfplStepMmObjDate2 = " SYSDATE ";
                } else {
                    tempOrderUcfSfplStepMmObjDate2 = orderImageListJ
                            .getUcfSfplStepMmObjDate2().toString();
                }

                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjDate2,
                        tempOrderUcfSfplStepMmObjDate2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_DATE2="
                            + wrapObject(planImageListI
                            .getUcfSfplStepMmObjDate2());

                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_DATE2");

                }
                String tempPlanUcfSfplStepMmObjFlag1 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag1(), " ");
                String tempOrderUcfSfplStepMmObjFlag1 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag1(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag1,
                        tempOrderUcfSfplStepMmObjFlag1)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag1()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG1");

                }
                String tempPlanUcfSfplStepMmObjFlag2 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag2(), " ");
                String tempOrderUcfSfplStepMmObjFlag2 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag2(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag2,
                        tempOrderUcfSfplStepMmObjFlag2)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag2()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG2");

                }
                String tempPlanUcfSfplStepMmObjFlag3 = nvl(planImageListI
                        .getUcfSfplStepMmObjFlag3(), " ");
                String tempOrderUcfSfplStepMmObjFlag3 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjFlag3(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjFlag3,
                        tempOrderUcfSfplStepMmObjFlag3)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_FLAG3="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjFlag3()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_FLAG3");

                }
                String tempPlanUcfSfplStepMmObjVch2551 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2551(), " ");
                String tempOrderUcfSfplStepMmObjVch2551 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2551(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2551,
                        tempOrderUcfSfplStepMmObjVch2551)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH255_1="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2551()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH255_1");

                }
                String tempPlanUcfSfplStepMmObjVch2552 = nvl(planImageListI
                        .getUcfSfplStepMmObjVch2552(), " ");
                String tempOrderUcfSfplStepMmObjVch2552 = nvl(orderImageListJ
                        .getUcfSfplStepMmObjVch2552(), " ");
                if (!SoluminaUtils.stringEquals(
                        tempPlanUcfSfplStepMmObjVch2552,
                        tempOrderUcfSfplStepMmObjVch2552)) {
                    sql = sql
                            + ","
                            + " UCF_SFWID_OPER_MM_OBJ_VCH255_2="
                            + (wrapObject(planImageListI
                            .getUcfSfplStepMmObjVch2552()));
                    change.setDisplayField(change.getDisplayField()
                            + "UCF_SFWID_OPER_MM_OBJ_VCH255_2");

                }
                // Skip the statement when no column differed. In that case j still advances, so
                // the next plan entry pairs with the next order entry.
                if (!(SoluminaUtils.stringEquals(sql,
                        "UPDATE SFWID_OPER_MM_OBJECTS SET "))) {

                    // Every column clause was appended with a leading comma. This removes the one
                    // right after SET, for example turning "SET , OBJECT_ID=..." into "SET
                    // OBJECT_ID=...".
                    sql = StringUtils.replace(sql, "SET ,", "SET ");
                    // The UPDATE also sets ALT_ID through a bind placeholder, stamps the user,
                    // time and LAST_ACTION, and targets the order row by order id, oper key, step
                    // key and OBJECT_DAT_COL_ID.
                    sql = sql
                            + " ,ALT_ID      = ? "
                            + ","
                            + "  UPDT_USERID = '"
                            + wrapUtils.wrapValue(user, "N")
                            + "',"
                            + "  TIME_STAMP  = "
                            + timeStampFunction
                            + ","
                            + "  LAST_ACTION = '"
                            + "UPDATED"
                            + "'"
                            + " WHERE ORDER_ID = '"
                            + wrapUtils.wrapValue(order.getOrderId(), "N")
                            + "'"
                            + "   AND OPER_KEY =  "
                            + orderImageListJ.getOperKey()
                            + "   AND STEP_KEY =  "
                            + orderImageListJ.getStepKey()
                            + "   AND OBJECT_DAT_COL_ID  = "
                            + wrapUtils.wrapValue(orderImageListJ.getObjectDatColId(), "Y")
                            + "'";
                    // This list is passed to addRunnable alongside the SQL and its single
                    // placeholder.
                    involvedObjects = new ArrayList();

                    involvedObjects.add(new Integer(0));

                    change.addRunnable(StringUtils.upperCase("Update"), sql,
                            involvedObjects, Collections.EMPTY_LIST);
                    change.setClassP("Illustration");
                    change.setAction(StringUtils.upperCase("Update"));
                    change.setOperKey(orderImageListJ.getOperKey());
                    change.setStepKey(orderImageListJ.getStepKey());
                    change.setKey1(orderImageListJ.getObjectDatColId());
                    // For each operation whose key matches this entry's oper key, the display
                    // field is prefixed with the operation number and the entry's identity. The
                    // entry itself is fetched again at index j.
                    for (int m = 0; m < order.getOperations().size(); m++) {
                        Operation oper = (Operation) order
                                .getOperations().get(m);
                        StepMmObjects imageList = (StepMmObjects) order
                                .getImageList().get(j);
                        if (oper.getOperKey().intValue() == imageList
                                .getOperKey().intValue()) {

                            change.setDisplayField(oper.getOperNo() + ","
                                    + imageList.getObjectDatColId() + ","
                                    + imageList.getObjectId() + " Changed-"
                                    + change.getDisplayField());
                        }
                    }

                    changeList.add(change);

                }

                // Advance the order cursor on every pass so plan and order entries stay paired by
                // position.
                j++;
            }
        }

        // The method reports true, meaning no change is needed, only when none of the three passes
        // added a change.
        if (changeList.size() > changeCount.intValue()) {
            return false;
        }

        return true;
    }

	/**
	 * Returns the value if not null, otherwise the alternative
	 * 
	 * @param str
	 *            the string to check
	 * @param alternative
	 *            the value to use if {@code str} is {@code null}
	 * @return the string that was not null or the alternate value
	 */
	private String nvl(String str, String alternative) {
		return (str != null) ? str : alternative;
	}

	/**
	 * Returns the string if not null, otherwise a string holding a single blank
	 * 
	 * @param str
	 *            the string to check
	 * @return the string that was not null or the blank string
	 */
	private String nvlBlank(String str) {

		return nvl(str, " ");
	}

	private void addParameter(ParameterHolder parameters, int index, String parameter) {

		// Positions must be contiguous: an index past the current size raises an error, an index
		// equal to the size appends, and a smaller index inserts at that slot. For a holder with 2
		// entries, index 2 appends and index 3 raises the error.
		if (index > parameters.getParameterList().length) {
			// The value is larger than the number of parameters
			message.raiseError("MFI_93B77A9E46194DEC9F0AF4BB0DDC4736", parameter, String.valueOf(index), String
					.valueOf(parameters.getParameterList().length));
		} else if (index == parameters.getParameterList().length) {
			// Need to add it at the end of the list
			parameters.addParameter(parameter);
		} else {
			// The exact position is known so add to that index
			parameters.addParameter(index, parameter);
		}
	}

	@Override
	public ParameterHolder buildParameters(PlanChangeSqlImpl planChange, int runnableStatementIndex) {

		// Index lists are kept per runnable statement, so runnableStatementIndex must be a valid
		// position in both the alteration and text index lists.
		List allAlterationIdIndices = planChange.getAlterationIdIndices();
		List currentAlterationIdIndices = (List) allAlterationIdIndices.get(runnableStatementIndex);
		List allTextIndices = planChange.getTextIndices();
		List currentTextIndices = (List) allTextIndices.get(runnableStatementIndex);
		String alterationId = planChange.getRuntimeAlterationId();
		String text = planChange.getRuntimeText();

		ParameterHolder parameters = new ParameterHolder();

		Iterator alterationIdIndexIter = currentAlterationIdIndices.listIterator();
		Iterator textIndexIter = currentTextIndices.listIterator();

		Integer alterationIdIndex = null;
		Integer textIndex = null;

		while (textIndexIter.hasNext() && alterationIdIndexIter.hasNext()) {

			alterationIdIndex = (Integer) alterationIdIndexIter.next();
			textIndex = (Integer) textIndexIter.next();

			// Each pass pairs one alteration ID index with one text index and adds the lower first
			// so positions fill in ascending order; an index of -1 means that value is not a
			// parameter in this statement and nothing is added for it.
			if (alterationIdIndex.intValue() < textIndex.intValue()) {
				// Alteration ID is first parameter
				if (alterationIdIndex.intValue() > -1) {
					// Alteration ID is a parameter
					addParameter(parameters, alterationIdIndex, alterationId);
					// After adding the alteration ID, the next alteration index is pulled and the
					// loop continues, deferring the text value; that pulled index is then
					// overwritten by the next loop head, so it is consumed without being added.
					if (alterationIdIndexIter.hasNext()) {
						alterationIdIndex = (Integer) alterationIdIndexIter.next();
						// Defer adding text to parameter list
						continue;
					}
					addParameter(parameters, textIndex, text);
				} else {
					// Alteration ID is not a parameter
					continue;
				}
			} else if (textIndex.intValue() < alterationIdIndex.intValue()) {
				// Text index is first parameter
				if (textIndex.intValue() > -1) {
					// Text is a parameter
					addParameter(parameters, textIndex, text);
					// Mirrors the alteration branch: the text is added, the next text index is
					// consumed, and the alteration ID is left for the following pass.
					if (textIndexIter.hasNext()) {
						textIndex = (Integer) textIndexIter.next();
						// Defer adding alteration ID to parameter list
						continue;
					}
					addParameter(parameters, alterationIdIndex, alterationId);
				} else {
					// Text is not a parameter
					continue;
				}
			}
		}

		// Add any remaining entries of either list at their indices

		while (alterationIdIndexIter.hasNext()) {

			alterationIdIndex = (Integer) alterationIdIndexIter.next();
			// Leftover indices go straight to the holder without the bounds check in addParameter,
			// so any -1 or out-of-range index here reaches ParameterHolder as is.
			parameters.addParameter(alterationIdIndex.intValue(), alterationId);
		}

		while (textIndexIter.hasNext()) {

			textIndex = (Integer) textIndexIter.next();
			parameters.addParameter(textIndex.intValue(), text);
		}

		return parameters;
	}

	@Override
	public String createMethodInvocationErrorMessage(String className, String methodName, Object[] arguments) {

		StringBuilder errorMessage = new StringBuilder().append(className).append(".").append(methodName).append("(");

		// An empty argument array yields "Class.method()"; the separator goes between elements
		// only.
		for (int i = 0; i < arguments.length; ++i) {

			errorMessage.append(arguments[i]);
			if (i != (arguments.length - 1)) {
				errorMessage.append(", ");
			}
		}

		errorMessage.append(")");

		return errorMessage.toString();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run(IPlanChange planChange) {

		// Order matters: beforeRun prepares the change, validation may raise an error before
		// anything executes, and afterRun runs only if the chosen runner finished without an
		// exception.
		planChange.beforeRun();

		validatePlanChange(planChange);

		String runnerType = planChange.getRunnerType();

		// A runner type matching none of these runs nothing here, though validation has already
		// raised an error for types it does not recognise.
		if (SoluminaUtils.stringEquals(runnerType, "SQL_STATEMENT_RUNNER")) {
			runSqlStatementRunner((PlanChangeSqlImpl) planChange);
		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_METHOD_RUNNER")) {
			runMultipleMethodRunner(planChange);
		} else if (SoluminaUtils.stringEquals(runnerType, "PART_INSERT_RUNNER")) {
			runPartInsertRunner((PlanChangeSqlImpl) planChange);
		}

		planChange.afterRun();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void runMethod(String className, String methodName, Class[] argumentTypes, Object[] arguments) {

		Object runnableClassInstance = null;

		// Locate the service
		if (SoluminaUtils.stringEquals(className, "com.alvotor.common.security.context.UserContext")) {

			runnableClassInstance = ContextUtil.getUser().getContext();

		} else {
			runnableClassInstance = SoluminaServiceLocator.locateService(className);
		}

		// Build the Class and method to be invoked
		Class runnableClass = runnableClassInstance.getClass();
		Method method = null;
		try {
			method = runnableClass.getMethod(methodName, argumentTypes);
		} catch (NoSuchMethodException nsme) {
			// Log and raise an error for the missing method
			String errorMessage = createMethodInvocationErrorMessage(className, methodName, argumentTypes);
			logger.debug(errorMessage + ": Method does not exist.");
			message.raiseError("MFI_D3EA8A1D8D93468580A65F5ED41F25B1", errorMessage);
		}

		// Invoke the method
		try {
			// method stays null only when lookup failed; raiseError normally throws first, and
			// this check keeps invoke from being called on null otherwise.
			if (method != null) {
				method.invoke(runnableClassInstance, arguments);
			}
		} catch (Exception e) {
			// see if we can get the inner exceptions message to show up in the error
			String error = e.getMessage();
			// Reflection wraps the target's exception, whose own message is often empty, so the
			// wrapped cause's message is used instead.
			if (StringUtils.isEmpty(error) && e instanceof InvocationTargetException) {
				Throwable t = ((InvocationTargetException) e).getTargetException();
				error = t.getMessage();
			}
			// This message is raised again alone so the caller sees the original error without the
			// method invocation text stacked on top.
			if (error != null && error.contains("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3")) {
				// Go ahead and reraise this one and do not add extra messages to the stack.
				message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
			} else {
				// Log an error
				String errorMessage = createMethodInvocationErrorMessage(className, methodName, arguments);
				logger.debug(errorMessage + ": " + error);
				message.raiseError("MFI_85F643A6A4E8485185D001759EEA5B26", errorMessage, error);
			}
		}
	}

	@Override
	public void runMultipleMethodRunner(IPlanChange planChange) {

		PlanChangeJavaImpl mmiPlanChange = (PlanChangeJavaImpl) planChange;

		// Create the lists supporting running the methods
		List classNamesList = mmiPlanChange.getClassNames();
		List methodNamesList = mmiPlanChange.getMethodNames();
		List argumentTypesList = mmiPlanChange.getArgumentTypes();
		List argumentsList = mmiPlanChange.getArguments();

		// Create the list iterators
		Iterator classNamesIterator = classNamesList.listIterator();
		Iterator methodNamesIterator = methodNamesList.listIterator();
		Iterator argumentTypesIterator = argumentTypesList.listIterator();
		Iterator argumentsIterator = argumentsList.listIterator();

		// Stops when either class or method names run out; the type and argument lists are
		// expected to be at least as long, or next() throws NoSuchElementException.
		while (classNamesIterator.hasNext() && methodNamesIterator.hasNext()) {

			String className = (String) classNamesIterator.next();
			String methodName = (String) methodNamesIterator.next();
			Class[] argumentTypes = (Class[]) argumentTypesIterator.next();
			Object[] arguments = (Object[]) argumentsIterator.next();

			runMethod(className, methodName, argumentTypes, arguments);
		}
	}

	@Override
	public void runPartInsertRunner(PlanChangeSqlImpl planChange) {

		// Grab the SQL runnable statements from the plan change
		List runnableStatements = planChange.getRunnableStatements();

		// Run the first statement as an insert
		String statement = (String) runnableStatements.get(0);
		// Statement 0 is the insert and uses index lists 0; statement 1 is a count query without
		// parameters; statement 2 runs with index lists 2 only when that count is below 1, so at
		// least three statements are required.
		ParameterHolder parameters = buildParameters(planChange, 0);

		planChangeDao.executeInsert(statement, parameters);

		// The second statement is a count query
		statement = (String) runnableStatements.get(1);

		List results = planChangeDao.executeSelect(statement);

		if (!results.isEmpty()) {

			Map resultsMap = (Map) results.get(0);
			// The count query must return a numeric column named COUNT; a missing column gives a
			// NullPointerException here.
			Number count = (Number) resultsMap.get("COUNT");

			if (count.intValue() < 1) {

				// Nothing counted, so run the third statement as an insert
				statement = (String) runnableStatements.get(2);
				ParameterHolder insertParameters = buildParameters(planChange, 2);

				planChangeDao.executeInsert(statement, insertParameters);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public List runSqlStatement(String action, String sqlStatement, ParameterHolder parameters) {

		// Initialize the variables
		List returnList = new ArrayList();
		Number rowsAffected = null;

		// Identify the SQL statement type
		if (StringUtils.equalsIgnoreCase(action, "Insert")) {

			// Then execute insert
			planChangeDao.executeInsert(sqlStatement, parameters);

		} else if (StringUtils.equalsIgnoreCase(action, "Update")) {

			// Then execute update
			int rowsUpdated = planChangeDao.executeUpdate(sqlStatement, parameters);

			rowsAffected = new Integer(rowsUpdated);

			// Add the result to the return list
			Map returnValue = new HashMap();
			returnValue.put("COUNT", rowsAffected);
			returnList.add(returnValue);

		} else if (StringUtils.equalsIgnoreCase(action, "DELETE")) {

			// Execute delete
			int rowsDeleted = planChangeDao.executeDelete(sqlStatement, parameters);
			rowsAffected = new Integer(rowsDeleted);

			// Add the result to the returnList
			Map returnValue = new HashMap();
			returnValue.put("COUNT", rowsAffected);
			returnList.add(returnValue);

		} else if (StringUtils.equalsIgnoreCase(action, "SELECT")) {

			// Execute select
			returnList = planChangeDao.executeSelect(sqlStatement, parameters);
		}

		return returnList;
	}

	@Override
	public void runSqlStatementRunner(PlanChangeSqlImpl planChange) {

		// Initialize the variables
		List runnableStatements = planChange.getRunnableStatements();
		List runnableActions = planChange.getRunnableActions();
		Iterator statementIterator = runnableStatements.listIterator();
		Iterator actionIterator = runnableActions.listIterator();
		String statement = null;
		String action = null;
		// count tracks the statement position so each statement gets the index lists built for it.
		int count = 0;

		// Use the runnable statement and actions to build and run the API calls required to update
		// the plan
		while (statementIterator.hasNext() && actionIterator.hasNext()) {

			statement = (String) statementIterator.next();
			action = (String) actionIterator.next();

			// Build the parameter holder
			ParameterHolder parameterHolder = buildParameters(planChange, count);

			// Run the statement
			runSqlStatement(action, statement, parameterHolder);
			count++;
		}
	}

	@Override
	public void validatePlanChange(IPlanChange planChange) {

		String runnerType = planChange.getRunnerType();

		if (SoluminaUtils.stringEquals(runnerType, "SQL_STATEMENT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "METHOD_RUNNER")) {

			// If no class name then raise an error
			// If no method name then raise an error

			List classNames = ((PlanChangeJavaImpl) planChange).getClassNames();
			// Only the first class and method names are checked; the lists must be non-null.
			if (classNames.isEmpty() || StringUtils.isEmpty((String) classNames.get(0))) {
				message.raiseError("MFI_CA5EF195697040438678C76B952C90EE");
			}
			List methodNames = ((PlanChangeJavaImpl) planChange).getMethodNames();
			if (methodNames.isEmpty() || StringUtils.isEmpty((String) methodNames.get(0))) {
				message.raiseError("MFI_DBE114783E094071BBB2D8D1BA417598");
			}

		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_SQL_STATEMENT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "MULTIPLE_METHOD_RUNNER")) {

			; /* We don't support validation of Method Runners at this time! */

		} else if (SoluminaUtils.stringEquals(runnerType, "PART_INSERT_RUNNER")) {

			; /* We don't support validation of SQL Statements at this time! */

		} else {

			// Any runner type not listed here is rejected with the plan change class name.
			message.raiseError("MFI_3A108D6B5D5641C8827AAF142CC7077A", planChange.getClass().toString());
		}
	}

	@Override
	public boolean removeInvalidComponents(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String orderId, PlanType plan) {

		List planParts = plan.getParts();
		String lotNumber = null;
		boolean isAnyPartInvalid = false;

		// An order with no lot number is allowed; lotNumber then stays null and the effectivity
		// check gets null.
		try {
			lotNumber = orderDao.selectLotNumber(orderId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}

		int partsListSize = planParts.size();
		// The loop also checks the live list size because matching parts are removed in place; the
		// removal plus i-- keeps the next part from being skipped, so the fixed bound alone would
		// read past the shrunken list.
		for (int i = 0; i < partsListSize && i < planParts.size(); i++) {

			Part planPart = (Part) planParts.get(i);
			boolean isEffectivityValueValid = true;

			// Check unit effectivity of the component
			if (StringUtils.isNotEmpty(planPart.getUnitType())) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, lotNumber, orderId,
						planPart.getUnitType(), planPart.getEffectivityFrom(), planPart.getEffectivityThru(),
						planPart.getEffectivityFromDate(), planPart.getEffectivityThruDate());
			}

			// Check the component against the order configuration
			if (isEffectivityValueValid && StringUtils.isNotEmpty(planPart.getBomCompId())) {
				isEffectivityValueValid = orderDetails.isEffectiveComponenentForConfig(orderId, planPart.getBomCompId());
			}

			if (!isEffectivityValueValid) {
				// Drop the part and stay on the same index
				isAnyPartInvalid = true;
				planParts.remove(i);
				i--;
			} else {
				String partDataCollectionId = orderDao.selectPartDatColId(orderId, planPart.getOperKey(),
						planPart.getStepKey(), planPart.getPartAction(), planPart.getRefId(), planPart.getItemId(),
						planPart.getRefDes());
				// A result of "X" leaves the part's existing data collection ID unchanged.
				if (!SoluminaUtils.stringEquals(partDataCollectionId, "X")) {
					planPart.setPartDatColId(partDataCollectionId);
				}
			}
		}

		return isAnyPartInvalid;
	}

	@Override
	public boolean removeInvalidComponents(PlanType targetOrder, PlanType sourceOrder) {

		List sourceOrderParts = sourceOrder.getParts();
		String lotNumber = null;
		boolean isAnyPartInvalid = false;

		try {
			lotNumber = orderDao.selectLotNumber(targetOrder.getOrderId());
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}

		int partsListSize = sourceOrderParts.size();
		// The live size check matters because invalid parts are removed from the source order's
		// list in place; after removal i is stepped back so the element that slid into slot i is
		// checked next.
		for (int i = 0; i < partsListSize && i < sourceOrderParts.size(); i++) {

			Part sourceOrderPart = (Part) sourceOrderParts.get(i);
			boolean isEffectivityValueValid = true;

			// Check unit effectivity of the component
			if (StringUtils.isNotEmpty(sourceOrderPart.getUnitType())) {
				isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(null, lotNumber,
						targetOrder.getOrderId(), sourceOrderPart.getUnitType(), sourceOrderPart.getEffectivityFrom(),
						sourceOrderPart.getEffectivityThru(), sourceOrderPart.getEffectivityFromDate(),
						sourceOrderPart.getEffectivityThruDate());
			}

			// Check the component against the target order configuration
			if (isEffectivityValueValid && StringUtils.isNotEmpty(sourceOrderPart.getBomCompId())) {
				isEffectivityValueValid = orderDetails.isEffectiveComponenentForConfig(targetOrder.getOrderId(),
						sourceOrderPart.getBomCompId());
			}

			if (!isEffectivityValueValid) {
				// Drop the part and stay on the same index
				isAnyPartInvalid = true;
				sourceOrderParts.remove(i);
				i--;
			}
		}

		return isAnyPartInvalid;
	}

  @Override
  public boolean removeFaiComponents(PlanType plan, Number planOperKey, PlanType order, Number orderOperKey) {
    List<Operation> planOperations;
    List<com.alvotor.solumina.type.impl.OperationText> planOperTexts;
    List<Node> planNodes;
    List<Part> planParts;
    List<Tool> planTools;
    List<DataCollection> planDataCollections;
    List<Buyoff> planBuyoffs;
    List<StepMmObjects> planImageLists;
    List<Drawing> planDrawings;
    List<Skill> planSkills;
    List<Precedence> planPrecedence;
    List<Step> planSteps;
    List<StepText> planStepTexts;

    // start deletion of plan Child items - list has variable length
    int operationListSize;
    planOperations = plan.getOperations();
    operationListSize = planOperations.size();
    // The bound checks both the size captured before the loop and the live size. Because items are
    // only removed, the live size always falls first, so get(i) never goes past the end. An empty
    // list runs no iterations.
    for (int i = 0; i < operationListSize && i < planOperations.size(); i++) {
      Operation planOperation = planOperations.get(i);
      // Keys are compared as Integer values through the validator rather than with ==. This lets
      // different Number types holding the same value still match.
      if (validator.isEqualNumber(planOperKey, planOperation.getOperKey(), Integer.class)) {
        planOperations.remove(i);
        i--;
      }
    }
    // The list was changed in place, and setting it back keeps the plan holding the filtered list.
    // This holds even if the getter returned a copy.
    plan.setOperations(planOperations);

    int operTextListSize;
    planOperTexts = plan.getOperationTexts();
    operTextListSize = planOperTexts.size();
    for (int i = 0; i < operTextListSize && i < planOperTexts.size(); i++) {
      com.alvotor.solumina.type.impl.OperationText planOperText = planOperTexts.get(i);
      if (validator.isEqualNumber(planOperKey, planOperText.getOperKey(), Integer.class)) {
        planOperTexts.remove(i);
        i--;
      }
    }
    plan.setOperationTexts(planOperTexts);

    int nodeListSize;
    planNodes = plan.getNodes();
    nodeListSize = planNodes.size();
    for (int i = 0; i < nodeListSize && i < planNodes.size(); i++) {
      Node planNode = planNodes.get(i);
      if (validator.isEqualNumber(planOperKey, planNode.getOperKey(), Integer.class)) {
        planNodes.remove(i);
        i--;
      }
    }
    plan.setNodes(planNodes);

    int partListSize;
    planParts = plan.getParts();
    partListSize = planParts.size();
    for (int i = 0; i < partListSize && i < planParts.size(); i++) {
      Part planPart = planParts.get(i);
      if (validator.isEqualNumber(planOperKey, planPart.getOperKey(), Integer.class)) {
        planParts.remove(i);
        i--;
      }
    }
    plan.setParts(planParts);

    int toolListSize;
    planTools = plan.getTools();
    toolListSize = planTools.size();
    for (int i = 0; i < toolListSize && i < planTools.size(); i++) {
      Tool planTool = planTools.get(i);
      if (validator.isEqualNumber(planOperKey, planTool.getOperKey(), Integer.class)) {
        planTools.remove(i);
        i--;
      }
    }
    plan.setTools(planTools);

    int dataCollectionListSize;
    planDataCollections = plan.getDataCollections();
    dataCollectionListSize = planDataCollections.size();
    for (int i = 0; i < dataCollectionListSize && i < planDataCollections.size(); i++) {
      DataCollection planDataCollection = planDataCollections.get(i);
      if (validator.isEqualNumber(planOperKey, planDataCollection.getOperKey(), Integer.class)) {
        planDataCollections.remove(i);
        i--;
      }
    }
    plan.setDataCollections(planDataCollections);

    int buyoffListSize;
    planBuyoffs = plan.getBuyoffs();
    buyoffListSize = planBuyoffs.size();
    for (int i = 0; i < buyoffListSize && i < planBuyoffs.size(); i++) {
      Buyoff planBuyoff = planBuyoffs.get(i);
      if (validator.isEqualNumber(planOperKey, planBuyoff.getOperKey(), Integer.class)) {
        planBuyoffs.remove(i);
        i--;
      }
    }
    plan.setBuyoffs(planBuyoffs);

    int imageListSize;
    // Image entries are kept as StepMmObjects and are matched by operation key like every other
    // child type.
    planImageLists = plan.getImageList();
    imageListSize = planImageLists.size();
    for (int i = 0; i < imageListSize && i < planImageLists.size(); i++) {
      StepMmObjects planImageList = planImageLists.get(i);
      if (validator.isEqualNumber(planOperKey, planImageList.getOperKey(), Integer.class)) {
        planImageLists.remove(i);
        i--;
      }
    }
    plan.setImageList(planImageLists);

    int drawingListSize;
    planDrawings = plan.getDrawings();
    drawingListSize = planDrawings.size();
    for (int i = 0; i < drawingListSize && i < planDrawings.size(); i++) {
      Drawing planDrawing = planDrawings.get(i);
      if (validator.isEqualNumber(planOperKey, planDrawing.getOperKey(), Integer.class)) {
        planDrawings.remove(i);
        i--;
      }
    }
    plan.setDrawings(planDrawings);

    int skillListSize;
    planSkills = plan.getSkills();
    skillListSize = planSkills.size();
    for (int i = 0; i < skillListSize && i < planSkills.size(); i++) {
      Skill planSkill = planSkills.get(i);
      if (validator.isEqualNumber(planOperKey, planSkill.getOperKey(), Integer.class)) {
        planSkills.remove(i);
        i--;
      }
    }
    plan.setSkills(planSkills);

    int precedenceListSize;
    planPrecedence = plan.getPrecedence();
    precedenceListSize = planPrecedence.size();
    for (int i = 0; i < precedenceListSize && i < planPrecedence.size(); i++) {
      // The element is named with a trailing 1 so it does not clash with the list variable
      // planPrecedence.
      Precedence planPrecedence1 = planPrecedence.get(i);
      if (validator.isEqualNumber(planOperKey, planPrecedence1.getOperKey(), Integer.class)) {
        planPrecedence.remove(i);
        i--;
      }
    }
    plan.setPrecedence(planPrecedence);

    int stepListSize;
    planSteps = plan.getSteps();
    stepListSize = planSteps.size();
    for (int i = 0; i < stepListSize && i < planSteps.size(); i++) {
      Step planStep = planSteps.get(i);
      // Step exposes its key through getOperkey, with a lowercase k, unlike the other types.
      if (validator.isEqualNumber(planOperKey, planStep.getOperkey(), Integer.class)) {
        planSteps.remove(i);
        i--;
      }
    }
    plan.setSteps(planSteps);

    int stepTextListSize;
    planStepTexts = plan.getStepTexts();
    stepTextListSize = planStepTexts.size();
    for (int i = 0; i < stepTextListSize && i < planStepTexts.size(); i++) {
      StepText planStepText = planStepTexts.get(i);
      if (validator.isEqualNumber(planOperKey, planStepText.getOperKey(), Integer.class)) {
        planStepTexts.remove(i);
        i--;
      }
    }
    plan.setStepTexts(planStepTexts);

    // The order pass is skipped entirely when no order is supplied, so a plan-only call leaves no
    // order to touch. It mirrors the plan pass block for block, but matches on orderOperKey
    // instead.
    if (order != null) {
      List<Operation> orderOperations;
      List<com.alvotor.solumina.type.impl.OperationText> orderOperTexts;
      List<Node> orderNodes;
      List<Part> orderParts;
      List<Tool> orderTools;
      List<DataCollection> orderDataCollections;
      List<Buyoff> orderBuyoffs;
      List<StepMmObjects> orderImageLists;
      List<Drawing> orderDrawings;
      List<Skill> orderSkills;
      List<Precedence> orderPrecedence;
      List<Step> orderSteps;
      List<StepText> orderStepTexts;

      orderOperations = order.getOperations();
      // This reuses the size variables declared in the plan pass, so each one is reassigned here
      // before its loop.
      operationListSize = orderOperations.size();
      for (int i = 0; i < operationListSize && i < orderOperations.size(); i++) {
        Operation orderOperation = orderOperations.get(i);
        if (validator.isEqualNumber(orderOperKey, orderOperation.getOperKey(), Integer.class)) {
          orderOperations.remove(i);
          i--;
        }
      }
      order.setOperations(orderOperations);

      orderOperTexts = order.getOperationTexts();
      operTextListSize = orderOperTexts.size();
      for (int i = 0; i < operTextListSize && i < orderOperTexts.size(); i++) {
        com.alvotor.solumina.type.impl.OperationText orderOperText = orderOperTexts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderOperText.getOperKey(), Integer.class)) {
          orderOperTexts.remove(i);
          i--;
        }
      }
      order.setOperationTexts(orderOperTexts);

      orderNodes = order.getNodes();
      nodeListSize = orderNodes.size();
      for (int i = 0; i < nodeListSize && i < orderNodes.size(); i++) {
        Node orderNode = orderNodes.get(i);
        if (validator.isEqualNumber(orderOperKey, orderNode.getOperKey(), Integer.class)) {
          orderNodes.remove(i);
          i--;
        }
      }
      order.setNodes(orderNodes);

      orderParts = order.getParts();
      partListSize = orderParts.size();
      for (int i = 0; i < partListSize && i < orderParts.size(); i++) {
        Part orderPart = orderParts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderPart.getOperKey(), Integer.class)) {
          orderParts.remove(i);
          i--;
        }
      }
      order.setParts(orderParts);

      orderTools = order.getTools();
      toolListSize = orderTools.size();
      for (int i = 0; i < toolListSize && i < orderTools.size(); i++) {
        Tool orderTool = orderTools.get(i);
        if (validator.isEqualNumber(orderOperKey, orderTool.getOperKey(), Integer.class)) {
          orderTools.remove(i);
          i--;
        }
      }
      order.setTools(orderTools);

      orderDataCollections = order.getDataCollections();
      dataCollectionListSize = orderDataCollections.size();
      for (int i = 0; i < dataCollectionListSize && i < orderDataCollections.size(); i++) {
        DataCollection orderDataCollection = orderDataCollections.get(i);
        if (validator.isEqualNumber(orderOperKey, orderDataCollection.getOperKey(), Integer.class)) {
          orderDataCollections.remove(i);
          i--;
        }
      }
      order.setDataCollections(orderDataCollections);

      orderBuyoffs = order.getBuyoffs();
      buyoffListSize = orderBuyoffs.size();
      for (int i = 0; i < buyoffListSize && i < orderBuyoffs.size(); i++) {
        Buyoff orderBuyoff = orderBuyoffs.get(i);
        if (validator.isEqualNumber(orderOperKey, orderBuyoff.getOperKey(), Integer.class)) {
          orderBuyoffs.remove(i);
          i--;
        }
      }
      order.setBuyoffs(orderBuyoffs);

      orderImageLists = order.getImageList();
      imageListSize = orderImageLists.size();
      for (int i = 0; i < imageListSize && i < orderImageLists.size(); i++) {
        StepMmObjects orderImageList = orderImageLists.get(i);
        if (validator.isEqualNumber(orderOperKey, orderImageList.getOperKey(), Integer.class)) {
          orderImageLists.remove(i);
          i--;
        }
      }
      order.setImageList(orderImageLists);

      orderDrawings = order.getDrawings();
      drawingListSize = orderDrawings.size();
      for (int i = 0; i < drawingListSize && i < orderDrawings.size(); i++) {
        Drawing orderDrawing = orderDrawings.get(i);
        if (validator.isEqualNumber(orderOperKey, orderDrawing.getOperKey(), Integer.class)) {
          orderDrawings.remove(i);
          i--;
        }
      }
      order.setDrawings(orderDrawings);

      orderSkills = order.getSkills();
      skillListSize = orderSkills.size();
      for (int i = 0; i < skillListSize && i < orderSkills.size(); i++) {
        Skill orderSkill = orderSkills.get(i);
        if (validator.isEqualNumber(orderOperKey, orderSkill.getOperKey(), Integer.class)) {
          orderSkills.remove(i);
          i--;
        }
      }
      order.setSkills(orderSkills);

      orderPrecedence = order.getPrecedence();
      precedenceListSize = orderPrecedence.size();
      for (int i = 0; i < precedenceListSize && i < orderPrecedence.size(); i++) {
        Precedence orderPrecedence1 = orderPrecedence.get(i);
        if (validator.isEqualNumber(orderOperKey, orderPrecedence1.getOperKey(), Integer.class)) {
          orderPrecedence.remove(i);
          i--;
        }
      }
      order.setPrecedence(orderPrecedence);

      orderSteps = order.getSteps();
      stepListSize = orderSteps.size();
      for (int i = 0; i < stepListSize && i < orderSteps.size(); i++) {
        Step orderStep = orderSteps.get(i);
        // As in the plan pass, steps use getOperkey.
        if (validator.isEqualNumber(orderOperKey, orderStep.getOperkey(), Integer.class)) {
          orderSteps.remove(i);
          i--;
        }
      }
      order.setSteps(orderSteps);

      orderStepTexts = order.getStepTexts();
      stepTextListSize = orderStepTexts.size();
      for (int i = 0; i < stepTextListSize && i < orderStepTexts.size(); i++) {
        StepText orderStepText = orderStepTexts.get(i);
        if (validator.isEqualNumber(orderOperKey, orderStepText.getOperKey(), Integer.class)) {
          orderStepTexts.remove(i);
          i--;
        }
      }
      order.setStepTexts(orderStepTexts);
    }

    // Nothing here can return false. Callers get true whether or not any item matched.
    return true;
  }

  /**
   * Delegates straight to the injected widSubject. This class does no checking of its own on
   * orderId or operationKey.
   */
  @Override
  public void updateSubjectStandardFlagsAndDeleteSubject(String orderId, Number operationKey) {
    widSubject.updateSubjectStandardFlagsAndDeleteSubject(orderId, operationKey);
  }

  /**
   * Obtain DatabaseInformation object.
   * 
   * @param databaseInformation
   *          the databaseInformation to set
   */
  public void setDatabaseInformationHolder(DatabaseInformationHolder databaseInformation) {
    this.databaseInformation = databaseInformation;
  }

  /**
   * Set the item dao for this interface.
   * 
   * @param itemDao
   */
  public void setItemDao(IItemDao itemDao) {
    this.itemDao = itemDao;
  }

  /**
   * Set the plan object dao for this interface.
   * 
   * @param planObjectDao
   */
  public void setPlanObjectDao(IPlanObjectDao planObjectDao) {
    this.planObjectDao = planObjectDao;
  }

  /**
   * Obtain our validator object.
   * 
   * @param validator
   *          the validator to set
   */
  public void setValidator(IValidator validator) {
    this.validator = validator;
  }

  /**
   * Obtain wrapUtils object.
   * 
   * @param wrapUtils
   *          the wrapUtils to set
   */
  public void setWrapUtils(IWrapUtils wrapUtils) {
    this.wrapUtils = wrapUtils;
  }

  /**
   * Set the plan change dao for this interface.
   * 
   * @param planChangeDao
   */
  public void setPlanChangeDao(IPlanChangeDao planChangeDao) {
    this.planChangeDao = planChangeDao;
  }

  /**
   * Obtain OrderDetails object.
   * 
   * @param orderDetails
   *          the orderDetails to set
   */
  public void setOrderDetails(IOrderDetails orderDetails) {
    this.orderDetails = orderDetails;
  }

  /**
   * Obtain Ofd dao object.
   * 
   * @param ofdDao
   *          the ofdDao to set
   */
  public void setOfdDao(IOfdDao ofdDao) {
    this.ofdDao = ofdDao;
  }

  /**
   * @param orderDao the orderDao to set
   */
  public void setOrderDao(IOrderDao orderDao) {
    this.orderDao = orderDao;
  }

  /** Set morphFormula object
   * 
   * @param morphFormula
   * 
   */
  public void setMorphFormula(IMorphFormula morphFormula) {
      this.morphFormula = morphFormula;
    }

  /** Obtain Step Dao object
   * @param stepDao the Step Dao to set
   */
  public void setStepDao(IStepDao stepDao) {
    this.stepDao = stepDao;
  }

  /**
   * @param sfplStepDao
   */
  public void setSfplStepDao(com.alvotor.solumina.sfpl.dao.IStepDao sfplStepDao) {
    this.sfplStepDao = sfplStepDao;
  }

  /**
   * @param operationDao
   */
  public void setOperationDao(IOperationDao operationDao) {
    this.operationDao = operationDao;
   }

  /**
   * Obtain message object.
   * @param message
   */
  public void setMessage(IMessage message) {
    this.message = message;
  }

  /**
   * @param widSubjectDao the widSubjectDao to set
   */
  public void setWidSubjectDao(IWidSubjectDao widSubjectDao) {
    this.widSubjectDao = widSubjectDao;
  }

  /**
   * @param sfwidUndoDao the sfwidUndoDao to set
   */
  public void setSfwidUndoDao(ISfwidUndoDao sfwidUndoDao) {
    this.sfwidUndoDao = sfwidUndoDao;
  }

}
