package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sffnd.domain.DocTypeDef;
import com.alvotor.solumina.sffnd.domain.DocTypeDefId;
import com.alvotor.solumina.sfpl.domain.PlanEff;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {
	/**
	 * 
	 * This private method is used to select step or operation datacollection
	 * 
	 * @param plan - the plan for which to load data collection
	 * @param stepOrOper - the step or operation for which to load data collection
	 */	
	
	private void selectOperStepDataCollections(Plan plan, Object stepOrOper) {
		// Inner joins on all five tables mean a data collection is returned only when it has a row
		// in SFPL_STEP_DAT_COL_LIMIT and a matching standard type in SFFND_STD_DATCOL_TYPE_DEF; a
		// collection missing either is not loaded.
		StringBuffer select = new StringBuffer()
			.append("SELECT A.PLAN_ID,            ")
			.append("       A.PLAN_VERSION,       ")
			.append("       A.PLAN_REVISION,      ")
			.append("       A.PLAN_ALTERATIONS,   ")
			.append("       A.OPER_NO,            ")
			.append("       A.OPER_KEY,           ")
			.append("       A.STEP_NO,            ")
			.append("       A.STEP_KEY,           ")
			.append("       A.STEP_UPDT_NO,       ")
			.append("       D.STEP_STATE,         ")
			.append("       B.DAT_COL_ID,         ")
			// DAT_COL_TYPE comes from SFFND_STD_DATCOL_TYPE_DEF
			.append("       DC.DAT_COL_TYPE,      ")
			.append("       B.DAT_COL_UOM,        ")
			.append("       B.DAT_COL_CERT,       ")
			.append("       B.DAT_COL_TITLE,      ")
			.append("       B.UPDT_USERID,        ")
			.append("       B.TIME_STAMP,         ")
			.append("       B.LAST_ACTION,        ")
			.append("       B.CROSS_ORDER_FLAG,   ")
			.append("       B.ORIENTATION_FLAG,   ")
			.append("       B.BLOCK_ID,           ")
			.append("       B.REF_ID,             ")
			.append("       B.OPTIONAL_FLAG,      ")
			.append("       SLIDE_ID,             ")
			.append("       SLIDE_EMBEDDED_REF_ID,")
			.append("       C.DAT_COL_LIMIT_ID,   ")
			.append("       C.UPPER_LIMIT,        ")
			.append("       C.LOWER_LIMIT,        ")
			.append("       C.TARGET_VALUE        ")
			.append("  FROM SFPL_STEP_REV A,      ")
			.append("    SFPL_STEP_DESC D,        ")
			.append("    SFPL_STEP_DAT_COL B,     ")
			.append("    SFPL_STEP_DAT_COL_LIMIT C, ")
            .append("    SFFND_STD_DATCOL_TYPE_DEF DC ")
			.append(" WHERE A.PLAN_ID = D.PLAN_ID   ")
			.append("   AND A.OPER_KEY = D.OPER_KEY ")
			.append("   AND A.STEP_KEY = D.STEP_KEY ")
			.append("   AND A.STEP_UPDT_NO = D.STEP_UPDT_NO")
			.append("   AND D.PLAN_ID = B.PLAN_ID          ")
			.append("   AND D.OPER_KEY = B.OPER_KEY        ")
			.append("   AND D.STEP_KEY = B.STEP_KEY        ")
			.append("   AND D.STEP_UPDT_NO = B.STEP_UPDT_NO")
			.append("   AND A.PLAN_ID = C.PLAN_ID          ")
			.append("   AND A.OPER_KEY = C.OPER_KEY        ")
			.append("   AND A.STEP_KEY = C.STEP_KEY        ")
			.append("   AND A.STEP_UPDT_NO = C.STEP_UPDT_NO")
			.append("   AND B.DAT_COL_ID = C.DAT_COL_ID    ")
	        .append("   AND B.STD_DATCOL_ID = DC.STD_DATCOL_ID    ")
			.append("   AND a.PLAN_ID= ?")
			.append("   AND A.PLAN_VERSION = ? ")
			.append("   AND A.PLAN_REVISION = ?")
			.append("   AND A.PLAN_ALTERATIONS = ?")
			.append("   AND A.OPER_NO = ?")
			.append("   AND A.STEP_NO = ?");

		// Parameters must be added in the same order as the six placeholders: plan key, version,
		// revision, alterations, operation number, step number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		// If stepOrOper is neither a Step nor an Operation, operNo and stepNo stay null and are
		// bound as nulls; since "= ?" never matches null in SQL, the query returns no rows and
		// nothing is added.
		String operNo = null;
		String stepNo = null;
		
		if (stepOrOper instanceof Step) {
		    operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
		    stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
		}
		else if (stepOrOper instanceof Operation) {
            operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
            // An operation has no step number of its own, so the literal "..." is bound as
            // STEP_NO; the query then only matches rows whose STEP_NO is stored as that value,
            // which is how operation-level data collections are kept apart from step-level ones.
            stepNo = "...";
		}
		params.addParameter(operNo);
		params.addParameter(stepNo);
		
		List list = queryForList(select.toString(), params);
		if ((list != null) && (!list.isEmpty())) {
		    ParametricDataCollection dc = null;
		    for (ListIterator dcs=list.listIterator();dcs.hasNext(); ) {
	            Map m = (Map) dcs.next();

		        // Each row becomes a new object; rows are added in the order the query returns
		        // them, and a collection joined to several limit rows is added once per limit row.
		        dc = new ParametricDataCollectionImpl();
		        dc.changeDatColType((String) m.get("DAT_COL_TYPE"));
                dc.changeDatColCert((String) m.get("DAT_COL_CERT"));
                dc.changeCrossOrderFlag(ConversionUtils.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
                dc.changeDatColUom((String) m.get("DAT_COL_UOM"));
                dc.changeOptionalFlag(ConversionUtils.toBoolean((String) m.get("OPTIONAL_FLAG")));
                dc.changeOrientationFlag(ConversionUtils.toCharacterNoCheck((String) m.get("ORIENTATION_FLAG")));
                dc.changeTitle((String) m.get("DAT_COL_TITLE"));
                dc.changeRefId((String) m.get("REF_ID"));
                dc.changeBlockId((String) m.get("BLOCK_ID"));
                ((ParametricDataCollectionImpl)dc).setDatColId((String) m.get("DAT_COL_ID"));
                dc.changeLowerLimit((String) m.get("LOWER_LIMIT"));
                dc.changeUpperLimit((String) m.get("UPPER_LIMIT"));
                dc.changeTargetValue((String) m.get("TARGET_VALUE"));
                ((ParametricDataCollectionImpl)dc).setUserField("DAT_COL_LIMIT_ID", (String) m.get("DAT_COL_LIMIT_ID"));
                
                // The same row mapping serves both targets; only the instruction the collection is
                // attached to depends on whether a Step or an Operation was passed.
                if (stepOrOper instanceof Step) {
                    ((Step)stepOrOper).getStepInstruction().addDataCollection(dc);
                }
                else if (stepOrOper instanceof Operation) {
                    ((Operation)stepOrOper).getOperationInstruction().addDataCollection(dc);
                }
		    }
		}
	}

	/**
	* This private method is used to select step or operation buyoffs
	* 
	* @param plan - the plan for which to load buyoffs
	* @param stepOrOper - the step or operation for which to load buyoffs
	*/
	private void selectOperStepBuyoffs(Plan plan, Object stepOrOper) {

		StringBuffer select = new StringBuffer()
			.append("SELECT A.PLAN_ID,           ")
			.append("       A.PLAN_VERSION,      ")
			.append("       A.PLAN_REVISION,     ")
			.append("       A.PLAN_ALTERATIONS,  ")
			.append("       A.OPER_NO,           ")
			.append("       A.OPER_KEY,          ")
			.append("       A.STEP_NO,           ")
			.append("       A.STEP_KEY,          ")
			.append("       A.STEP_UPDT_NO,      ")
			.append("       D.STEP_STATE,        ")
			.append("       B.BUYOFF_ID,         ")
			.append("       B.BUYOFF_TYPE,       ")
			.append("       B.BUYOFF_STATUS,     ")
			.append("       B.BUYOFF_CERT,       ")
			.append("       B.UPDT_USERID,       ")
			.append("       B.TIME_STAMP,        ")
			.append("       B.LAST_ACTION,       ")
			.append("       B.CROSS_ORDER_FLAG,  ")
			.append("       B.REF_ID,            ")
			.append("       B.BLOCK_ID,          ")
			.append("       B.OPTIONAL_FLAG,     ")
			.append("       SLIDE_ID,            ")
			.append("       SLIDE_EMBEDDED_REF_ID")
            .append("       ,B.BUYOFF_TITLE ")
			.append("  FROM SFPL_STEP_REV A, SFPL_STEP_DESC D, SFPL_STEP_BUYOFF B ")
			.append(" WHERE A.PLAN_ID = D.PLAN_ID           ")
			.append("   AND A.OPER_KEY = D.OPER_KEY         ")
			.append("   AND A.STEP_KEY = D.STEP_KEY         ")
			.append("   AND A.STEP_UPDT_NO = D.STEP_UPDT_NO ")
			.append("   AND D.PLAN_ID = B.PLAN_ID           ")
			.append("   AND D.OPER_KEY = B.OPER_KEY         ")
			.append("   AND D.STEP_KEY = B.STEP_KEY         ")
			.append("   AND D.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append("   AND A.PLAN_ID = ? ")
			.append("   AND A.PLAN_VERSION = ?")
			.append("   AND A.PLAN_REVISION = ?")
			.append("   AND A.PLAN_ALTERATIONS = ?")
			.append("   AND A.OPER_NO = ?")
			.append("   AND A.STEP_NO = ?");

		// Binding order follows the placeholders: plan key, version, revision, alterations,
		// operation number, step number.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanKey());
		params.addParameter(plan.getPlanID().getPlanVersion());
		params.addParameter(plan.getPlanID().getPlanRevision());
		params.addParameter(plan.getPlanAlterations());
		// A stepOrOper of any other type leaves both numbers null, which matches no rows, so the
		// method adds nothing.
		String operNo = null;
		String stepNo = null;
		
		if (stepOrOper instanceof Step) {
		    operNo = ((Step)stepOrOper).getOperation().getOperationId().getOperationNumber();
		    stepNo = ((Step)stepOrOper).getStepId().getStepNumber();
		}
		else if (stepOrOper instanceof Operation) {
            operNo = ((Operation)stepOrOper).getOperationId().getOperationNumber();
            // As with data collections, an operation is looked up with STEP_NO bound to "...", so
            // only operation-level buyoff rows match, never those of its steps.
            stepNo = "...";
		}
		params.addParameter(operNo);
		params.addParameter(stepNo);
		
		List list = queryForList(select.toString(), params);
		if ((list != null) && (!list.isEmpty())) {
		    Buyoff buyoff = null;
			for (Iterator iter = list.iterator();iter.hasNext(); ) {
                Map m = (Map) iter.next();
                
                // A fresh buyoff per row, so no field from a previous row carries over when a
                // column is null.
                buyoff = new BuyoffImpl();
                buyoff.changeBuyoffId((String) m.get("BUYOFF_ID"));
                buyoff.changeBuyoffCert((String) m.get("BUYOFF_CERT"));
                buyoff.changeBuyoffType((String) m.get("BUYOFF_TYPE"));
                buyoff.changeCrossOrderFlag(ConversionUtils.toBoolean((String) m.get("CROSS_ORDER_FLAG")));
                buyoff.changeOptionalFlag(ConversionUtils.toBoolean((String) m.get("OPTIONAL_FLAG")));
                buyoff.changeBlockId((String) m.get("BLOCK_ID"));
                buyoff.changeBuyoffStatus((String) m.get("BUYOFF_STATUS"));
                buyoff.changeRefId((String) m.get("REF_ID"));
                buyoff.changeSlideEmbeddedRefId((String) m.get("SLIDE_EMBEDDED_REF_ID"));
                buyoff.changeSlideId((String) m.get("SLIDE_ID"));
                
                // The buyoff is attached to the step instruction or the operation instruction
                // depending on the type passed in.
                if (stepOrOper instanceof Step) {
                    ((Step)stepOrOper).getStepInstruction().addBuyoff(buyoff);
                }
                else if (stepOrOper instanceof Operation) {
                    ((Operation)stepOrOper).getOperationInstruction().addBuyoff(buyoff);
                }
		    }
		}
	}
	
	protected DAO dao;
	
	/**
	 * This method sets the value of the dao
	 * @param dao the dao to set
	 */
	public void setDao(DAO dao) {
		this.dao = dao;
	}
	
	/* 
	 * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByExternalErpNumber(java.lang.String)
	 */
    public List<Plan> selectPlanByExternalErpNumber(String externalErpNumber) {
        List list = dao.findByNamedQuery("PlanRev.selectPlanIdByExternalErpNumber", 
                                    new Object[] { externalErpNumber });
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        // An empty result is returned as null, never as an empty list; callers must check for
        // null.
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }
    
    /* 
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByExternalErpNumberAndRev(java.lang.String, java.math.BigDecimal, java.math.BigDecimal)
     */
    public List<Plan> selectPlanByExternalErpNumberAndRev(String externalErpNumber, 
                                                     BigDecimal planVer, BigDecimal planRev) {
        List list = dao.findByNamedQuery("PlanRev.selectPlanIdByExternalErpNumberAndRev", 
                                    new Object[] { externalErpNumber, planVer, planRev });
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }
    
    /* 
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanByPlanID(com.alvotor.solumina.planning.plan.PlanID)
     */
    public List<Plan> selectPlanByPlanID(PlanID planId) {
        List list = new ArrayList();
        // With a plan number the lookup is by part number and plan number; without one it falls
        // back to part number and plan type. Part number and the second key are each bound twice
        // because the named query uses them twice, followed by part change.
        if(StringUtils.isNotEmpty(planId.getPlanNo())){
            list = dao.findByNamedQuery("PlanRev.selectPlanIDByPlanNoPartNo", 
                    new Object[] { planId.getPartNumber(),
                                   planId.getPlanNo(),
                                   planId.getPartNumber(),
                                   planId.getPlanNo(),
                                   planId.getPartChange() });
        }else{        
            list = dao.findByNamedQuery("PlanRev.selectPlanIDByPlanID", 
                new Object[] { planId.getPartNumber(),
                               planId.getPlanType(),
                               planId.getPartNumber(),
                               planId.getPlanType(),
                               planId.getPartChange()});
        }
        List<Plan> planList = setWorkOrderPlanInformationFromList(list);
        // As with the other selectors, no matching plan gives null rather than an empty list.
        if(planList != null && planList.size() > 0){
            return planList;
        }else{
            return null;
        }
    }

	
    /**
     * Builds plans from query rows, setting part, item type and subtype, program, plan id,
     * plan version, plan revision, plan alterations, serial and lot flags, plan number and part change
     * 
     * @param list Object[] rows
     * @return list of plans, or null if there are no rows
     */
    protected List<Plan> setWorkOrderPlanInformationFromList(List list) {
		// Both a null and an empty list yield null rather than an empty list, and the public
		// selectors pass that null on to their callers.
		if ((list == null) || (list.isEmpty())) {
			return null;
		}

        List <Plan> planList = new ArrayList();
        Object[] row;
        String planIdString = null;
        BigDecimal planVersion = null;
        BigDecimal planRevision = null;
        BigDecimal planAlteration = null;
        String partNo = null;
        String itemType = null;
        String itemSubtype = null;
        String program = null;
        Boolean serialFlag = new Boolean(false);
        Boolean lotFlag = new Boolean(false);
        String planType = null;
        String planNo = null;
        String partChange = null;

		for (ListIterator iterator = list.listIterator(); iterator.hasNext(); ) {
			// Column positions are fixed by the named queries that feed this method: 0 plan id,
			// 1-3 version, revision, alterations, 4-5 serial and lot flags, 6 part, 7 program, 8
			// plan type, 9-10 item type and subtype, 11 plan number, 12 part change. Changing a
			// query's select list means changing these indexes.
			row = (Object[]) iterator.next();
            planIdString = (String) row[0];
            planVersion = ConversionUtils.toBigDecimal(row[1]);
            planRevision = ConversionUtils.toBigDecimal(row[2]);
            planAlteration = ConversionUtils.toBigDecimal(row[3]);
            serialFlag = ConversionUtils.toBoolean((String) row[4]);
            lotFlag = ConversionUtils.toBoolean((String) row[5]);
            partNo = (String) row[6];
            program = (String) row[7];
            planType = (String) row[8];
            itemType = (String) row[9];
            itemSubtype = (String) row[10];
            planNo = (String) row[11];
            partChange = (String) row[12];

            // The PlanID is built from the same row values that are then set on the plan, so the
            // identity and the plan's own fields agree.
            PlanImpl plan = new PlanImpl(new PlanID(
                					partNo, itemType, itemSubtype,
     							    program, planVersion, planRevision,
     								planType, planNo));
            plan.setPartNo(partNo);
            plan.setItemType(itemType);
            plan.setItemSubtype(itemSubtype);
            plan.setProgram(program);
            plan.setPlanId(planIdString);
        	plan.setPlanVersion(planVersion);
        	plan.setPlanRevision(planRevision);
        	plan.setPlanAlterations(planAlteration);
        	plan.setSerialFlag(serialFlag);
        	plan.setLotFlag(lotFlag);
        	plan.setPlanNo(planNo);
        	plan.setPartChg(partChange);
            planList.add(plan);
		}

        return planList;
	}
    
	/*
	 * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivity(com.alvotor.solumina.planning.plan.PlanID)
	 */	
	@SuppressWarnings("unchecked")
	public List<PlanEff> selectPlanEffectivity(PlanID planID) {
		List list = dao.findByNamedQuery("Plan.selectPlanEffectivity", new Object[]{
	                planID.getPartNumber(), planID.getPlanType(), planID.getPlanNo() });
		return list;
	}
	
    /*
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivityByPlanId(java.lang.String)
     */	
	@SuppressWarnings("unchecked")
    public List<PlanEff> selectPlanEffectivityByPlanId(String planId) {
	    List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanId", 
                new Object[]{ planId });
        return list;
    }	

    /*
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectPlanEffectivityByPlanIdVersionRevision(java.lang.String, java.lang.Number, java.lang.Number)
     */	
    @SuppressWarnings("unchecked")
    public List<PlanEff> selectPlanEffectivityByPlanIdVersionRevision(String planId, 
                                Number planVersion, Number planRevision) {
        List list = dao.findByNamedQuery("Plan.selectPlanEffectivityByPlanIdVersionRevision", 
                new Object[]{ planId, planVersion, planRevision });
        return list;
    }    

    /**
     * {@inheritDoc}
     */
	public boolean selectPlanNumber(Plan plan) {
		boolean wasFound = false;
		StringBuffer select = new StringBuffer()
				.append(" SELECT PLAN_NO ")
				.append("FROM SFMFG.SFPL_PLAN_DESC R ")
				.append("WHERE R.PART_NO = ? ")
				.append("AND R.ITEM_TYPE = ? ")
				.append("AND R.PROGRAM = ? ")
				.append(" AND R.PLAN_ID= ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(plan.getPlanID().getPartNumber());
		params.addParameter(plan.getPlanID().getItemType());
		params.addParameter(plan.getPlanID().getProgram());
		params.addParameter(plan.getPlanKey());
		
		List list = queryForList(select.toString(), params);
		// Only the first row is used if several plans match; the plan number is changed on the
		// passed-in plan only when a row is found, and the return value tells whether it was.
		if ((list != null) && (!list.isEmpty())) {
			Map m = (Map) list.get(0);
			plan.changePlanNumber((String)m.get("PLAN_NO"));		
			wasFound = true;		
		}
		return wasFound;
	}
	
    /**
     * {@inheritDoc}
     * @see com.alvotor.solumina.planning.plan.PlanDao#selectIsValidPlanType(com.alvotor.solumina.planning.plan.Plan)
     */
	public boolean selectIsValidPlanType(Plan plan) {
		boolean validPlanType = false;
		DocTypeDefId id = new DocTypeDefId(plan.getDocType(),plan.getPlanType(),plan.getWorkFlow());
		DocTypeDef docType = (DocTypeDef) dao.get(DocTypeDef.class, id);
		// A type is valid only if its definition exists and is not obsolete, and it is either a
		// "MFG" instructions type or the "Standard Operation" document type with the "STDOPER"
		// subtype. A missing definition gives false.
		if(docType != null){
			if(SoluminaUtils.stringEquals(docType.getInstructionsType(), "MFG") && !docType.getObsoleteRecordFlag()){
				validPlanType = true;
			}else if (SoluminaUtils.stringEquals(docType.getId().getDocType(), "Standard Operation") 
					&& SoluminaUtils.stringEquals(docType.getId().getDocSubType(), "STDOPER") && !docType.getObsoleteRecordFlag()) {
				validPlanType = true;
			}
		}
		return validPlanType;
	}
    
	@Override
	public String selectHtrefOperTextInfo(String planKey, Number operationKey, BigDecimal operUpdtNo, String objectType) {
		
		StringBuffer select = new StringBuffer()
	            .append(" SELECT S.OBJECT_ID ")
	            .append("FROM SFMFG.SFFND_HTREF_OPER_TEXT H, SFPL_STEP_MM_OBJECT_V S ")
	            .append(" WHERE H.PLAN_ID = S.PLAN_ID ")
	            .append("   AND H.OPER_KEY = S.OPER_KEY ")
	            .append("   AND H.OPER_UPDT_NO = S.OPER_UPDT_NO ")
	            .append("   AND H.REF_ID = S.REF_ID ")
	            .append("   AND S.PLAN_ID = ? ")
	            .append("   AND S.OPER_KEY = ? ")
				.append("   AND S.OPER_UPDT_NO = ? ")
	            .append("   AND H.OBJECT_TYPE = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(planKey);
	    params.addParameter(operationKey);
	    params.addParameter(operUpdtNo);
	    params.addParameter(objectType);

	    List list = queryForList(select.toString(), params);
	    // Only the first matching object id is returned; null means no row matched.
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("OBJECT_ID");
	        
	    } 
		return null;
	}

	@Override
	public String selectMmHtrefEmbeddedObjectId(String currentObjectId, String objectType) {

		StringBuffer select = new StringBuffer()
	            .append(" SELECT EMBEDDED_OBJECT_ID ")
	            .append("   FROM SFMFG.SFCORE_MM_HTREF ")
	            .append("  WHERE OBJECT_ID = ? ")
	            .append("    AND EMBEDDED_OBJECT_TYPE = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(currentObjectId);
	    params.addParameter(objectType);

	    List list = queryForList(select.toString(), params);
	    // When several embedded objects match, only the first returned row is used; null means
	    // none matched.
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("EMBEDDED_OBJECT_ID");
	        
	    } 
		return null;
	}

	@Override
	public String selectMmObjectTag(String currentObjectId, String classification) {

		StringBuffer select = new StringBuffer()
	            .append(" SELECT OBJECT_TAG ")
	            .append("   FROM SFMFG.SFCORE_MM_OBJECT ")
	            .append("  WHERE OBJECT_ID = ? ")
	            .append("    AND CLASSIFICATION = ? ");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(currentObjectId);
	    params.addParameter(classification);

	    List list = queryForList(select.toString(), params);
	    // Returns the tag from the first matching row, or null when there is none.
	    if ((list != null) && (!list.isEmpty())) {
	        Map m = (Map) list.get(0);
	        return (String)m.get("OBJECT_TAG");
	        
	    } 
		return null;
	}
}
