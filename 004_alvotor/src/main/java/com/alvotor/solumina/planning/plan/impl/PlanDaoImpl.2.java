package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanKey;
import com.alvotor.solumina.planning.plan.PlanOperationKey;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class PlanDaoImpl extends JdbcDaoSupport implements PlanDao {

    /**
     * Builds a PlanImpl from the first row returned for planKey, then loads its effectivities.
     * Returns null when no row matches. Operations are not loaded here; loadPlanOperations does
     * that separately and needs the plan this method returns.
     */
    protected PlanImpl loadPlanDescription( PlanKey planKey )
    {
    	List planList = selectPlanDescription(planKey);
        // Only the first row is read. Any further rows are ignored.
        ListIterator it = planList.listIterator();
        PlanImpl plan = null;
        //There is only one since this is a unique plan.
        if ( it.hasNext() ) {
			Map map = (Map)it.next();
			String partNumber = (String)map.get("PART_NO");
			String itemType = (String)map.get("ITEM_TYPE");
			String itemSubtype = (String)map.get("ITEM_SUBTYPE");
			String program = (String)map.get("PROGRAM");
			String planType = (String)map.get("PLAN_TYPE");
			String planNo = (String)map.get("PLAN_NO");

			// The version and revision inside PlanID come from the caller's planKey, not from the
			// row. planKey.getPlanVersion() and getPlanRevision() must be non-null here, or
			// toString() throws a NullPointerException. Going through toString() keeps the exact
			// decimal text, for example 2 stays "2", instead of passing through a binary double.
			PlanID planID = new PlanID( partNumber, itemType, itemSubtype, program,
					new BigDecimal(planKey.getPlanVersion().toString()),
					new BigDecimal(planKey.getPlanRevision().toString()),
					planType, planNo);

        	plan = new PlanImpl( planID );

        	plan.setPlanKey( planKey.getPlanId() );
        	plan.setPlanId(planKey.getPlanId());
        	plan.setPlanNo( (String)map.get("PLAN_NO"));
        	plan.setBomNo( (String)map.get("BOM_NO"));
        	plan.setBomId( (String)map.get("BOM_ID"));

        	// This overwrites the key set a few lines above with the PLAN_ID column from the row,
        	// so the plan's key is whatever the database returns, not necessarily the caller's
        	// value. Later code (effectivity lookup, the operation keys in loadPlanOperations)
        	// reads this value.
        	plan.setPlanKey( (String)map.get("PLAN_ID"));
        	plan.setRevStatus( (String)map.get("REV_STATUS"));
        	plan.setPlanTitle((String) map.get("PLAN_TITLE"));
        	plan.setPlanType(planType);
        	plan.setDocType((String) map.get("DOC_TYPE"));

        	plan.changeWorkFlow( (String)map.get("WORK_FLOW"));

			plan.setItemId( (String)map.get("ITEM_ID") );
			plan.setPartNo( (String)map.get("PART_NO") );
			plan.setPartChg( (String)map.get("PART_CHG") );
			plan.setItemType((String)map.get("ITEM_TYPE") );
			plan.setItemSubtype((String)map.get("ITEM_SUBTYPE") );
			plan.setMfgBomChg( (String)map.get("MFG_BOM_CHG") );

        	plan.setProgram( (String)map.get("PROGRAM") );
        	// Flag columns arrive as strings and are converted with toBoolean. The same conversion
        	// is used for every boolean flag in this class.
        	plan.setLotFlag( toBoolean( (String)map.get("LOT_FLAG") ) );
        	plan.setSerialFlag( toBoolean( (String)map.get("SERIAL_FLAG") ) );
        	plan.setModel( (String)map.get("MODEL") );
        	plan.setProject( (String)map.get("PROJECT") );
        	plan.setEngPartNo( (String)map.get("ENG_PART_NO") );
        	plan.setEngPartChg( (String)map.get("ENG_PART_CHG") );
        	plan.setEngGroup( (String)map.get("ENG_GROUP") );
        	plan.setMfgIndexNo( (String)map.get("MFG_INDEX_NO") );
        	plan.setPlgGroup( (String)map.get("PLG_GROUP") );
        	plan.setInitialStores( (String)map.get("INITIAL_STORES") );
        	plan.setFinalStores( (String)map.get("FINAL_STORES") );

        	plan.setUnitType( (String)map.get("UNIT_TYPE") );
        	plan.setOrderUOM( (String)map.get("ORDER_UOM") );
        	plan.setLtaSendFlag( toBoolean( (String)map.get("LTA_SEND_FLAG") ));

        	plan.setPlanVch1( (String)map.get("UCF_PLAN_VCH1") );
        	plan.setPlanVch2( (String)map.get("UCF_PLAN_VCH2") );
        	plan.setPlanVch3( (String)map.get("UCF_PLAN_VCH3") );
        	plan.setPlanVch4( (String)map.get("UCF_PLAN_VCH4") );
        	plan.setPlanVch5( (String)map.get("UCF_PLAN_VCH5") );
        	plan.setPlanVch6( (String)map.get("UCF_PLAN_VCH6") );
        	plan.setPlanVch7( (String)map.get("UCF_PLAN_VCH7") );
        	plan.setPlanVch8( (String)map.get("UCF_PLAN_VCH8") );
        	plan.setPlanVch9( (String)map.get("UCF_PLAN_VCH9") );
        	plan.setPlanVch10( (String)map.get("UCF_PLAN_VCH10") );
        	plan.setPlanVch11( (String)map.get("UCF_PLAN_VCH11") );
        	plan.setPlanVch12( (String)map.get("UCF_PLAN_VCH12") );
        	plan.setPlanVch13( (String)map.get("UCF_PLAN_VCH13") );
        	plan.setPlanVch14( (String)map.get("UCF_PLAN_VCH14") );
        	plan.setPlanVch15( (String)map.get("UCF_PLAN_VCH15") );

        	// The user flag columns are strings narrowed to a single character by toCharacter.
        	plan.setPlanFlag1(toCharacter((String)map.get("UCF_PLAN_FLAG1") ));
        	plan.setPlanFlag2(toCharacter((String)map.get("UCF_PLAN_FLAG2") ));
        	plan.setPlanFlag3(toCharacter((String)map.get("UCF_PLAN_FLAG3") ));
        	plan.setPlanFlag4(toCharacter((String)map.get("UCF_PLAN_FLAG4") ));
        	plan.setPlanFlag5(toCharacter((String)map.get("UCF_PLAN_FLAG5") ));

        	plan.setPlanDate1((Date) map.get("UCF_PLAN_DATE1") );
        	plan.setPlanDate2((Date) map.get("UCF_PLAN_DATE2") );
        	plan.setPlanDate3((Date) map.get("UCF_PLAN_DATE3") );
        	plan.setPlanDate4((Date) map.get("UCF_PLAN_DATE4") );
        	plan.setPlanDate5((Date) map.get("UCF_PLAN_DATE5") );

        	plan.setPlanVch255_1( (String)map.get("UCF_PLAN_VCH255_1") );
            plan.setPlanVch255_2( (String)map.get("UCF_PLAN_VCH255_2") );
            plan.setPlanVch255_3( (String)map.get("UCF_PLAN_VCH255_3") );

            plan.setPlanVch4000_1( (String)map.get("UCF_PLAN_VCH4000_1") );
            plan.setPlanVch4000_2( (String)map.get("UCF_PLAN_VCH4000_2") );

            plan.setPlndCustId( (String)map.get("PLND_CUST_ID") );
            // ConversionUtils.toBigDecimal takes the raw column object, so unlike the explicit
            // null checks below, these two fields are set even when the column is null.
            plan.setMaxOrderQty( ConversionUtils.toBigDecimal(map.get("PLND_MAX_ORDER_QTY") ));
            plan.setMinOrderQty(ConversionUtils.toBigDecimal(map.get("PLND_MIN_ORDER_QTY")));
            // A null or empty PLND_WORK_LOC leaves the planned work location unset instead of
            // creating a WorkLocationId with no value.
            if(StringUtils.isNotEmpty((String)map.get("PLND_WORK_LOC"))){
            	WorkLocationId workLocationId = new WorkLocationId((String)map.get("PLND_WORK_LOC"));
                plan.setPlndWorkLoc(workLocationId);
            }

			// These version, revision and alteration values from the row must be set before
			// loadEffectivities runs. Its query binds plan.getPlanVersion(), getPlanRevision() and
			// getPlanAlterations(). If a column is null, the setter is skipped and the plan keeps
			// whatever value the PlanImpl constructor gave it.
			Number nbrPlanVersion = (Number)map.get("PLAN_VERSION");
			// A null numeric column skips its setter, so the field keeps its default rather than
			// being set to null. The toString() conversion turns any Number type the driver
			// returns into an exact BigDecimal.
			if ( nbrPlanVersion != null ) {
				plan.setPlanVersion( new BigDecimal(nbrPlanVersion.toString()) );
			}
			Number nbrPlanRevision = (Number)map.get("PLAN_REVISION");
			if ( nbrPlanRevision != null ) {
				plan.setPlanRevision( new BigDecimal(nbrPlanRevision.toString()) );
			}
			Number nbrPlanAlterations = (Number)map.get("PLAN_ALTERATIONS");
			if ( nbrPlanAlterations != null ) {
				plan.setPlanAlterations( new BigDecimal(nbrPlanAlterations.toString()) );
			}
			Number nbrPlanUpdtNo = (Number)map.get("PLAN_UPDT_NO");
			if ( nbrPlanUpdtNo != null ) {
				plan.setPlanUpdtNo( new BigDecimal(nbrPlanUpdtNo.toString()) );
			}

			Number nbrPlanNum1 = (Number)map.get("UCF_PLAN_NUM1");
			if ( nbrPlanNum1 != null ) {
				plan.setPlanNum1( new BigDecimal(nbrPlanNum1.toString()) );
			}

			Number nbrPlanNum2 = (Number)map.get("UCF_PLAN_NUM2");
			if ( nbrPlanNum2 != null ) {
				plan.setPlanNum2( new BigDecimal(nbrPlanNum2.toString()) );
			}

			Number nbrPlanNum3 = (Number)map.get("UCF_PLAN_NUM3");
			if ( nbrPlanNum3 != null ) {
				plan.setPlanNum3( new BigDecimal(nbrPlanNum3.toString()) );
			}

			Number nbrPlanNum4 = (Number)map.get("UCF_PLAN_NUM4");
			if ( nbrPlanNum4 != null ) {
				plan.setPlanNum4( new BigDecimal(nbrPlanNum4.toString()) );
			}

			Number nbrPlanNum5 = (Number)map.get("UCF_PLAN_NUM5");
			if ( nbrPlanNum5 != null ) {
				plan.setPlanNum5( new BigDecimal(nbrPlanNum5.toString()) );
			}

        	// The timestamp is set through the SoluminaDocumentImpl type. A null TIME_STAMP leaves
        	// the existing value in place.
        	Date timeStamp = (Date)map.get( "TIME_STAMP");
			if ( timeStamp != null ) {
				((SoluminaDocumentImpl) plan).setUpdateTimestamp( timeStamp );
			}

			// Load Effectivity for the plan
			List effList = this.loadEffectivities( plan );

			//If there is effectivity, assign it to the plan.
			//otherwise, there is no effectivity.
			if ( effList != null && effList.size() > 0 ) {
				// The effectivity list is assigned only when it has at least one row. With no
				// rows, the plan's effectivity field is left as the constructor set it rather than
				// replaced by an empty list.
				plan.setPlanEffectivities( effList );
				}

        }

        // Returns null when the query returned no rows, so callers must check for null.
        return plan;
    }

    /**
     * Loads effectivities for a specific plan
     */
	protected List loadEffectivities(PlanImpl plan) {

		List effList = null;

		StringBuffer select = new StringBuffer()
	    	.append ( "SELECT ")
	    	.append ( "    EFF_FROM,  ")
	    	.append ( "    EFF_THRU, ")
	    	.append ( "    EFF_FROM_DATE , ")
	    	.append ( "    EFF_THRU_DATE , ")
			.append ( "    EFF_TYPE " )
			.append ( "FROM " )
			.append ( "    SFPL_PLAN_EFF A " )
			.append ( " WHERE A.PLAN_ID  =  ? ")
			.append ( "   AND A.PLAN_VERSION  =  ? ")
			.append ( "   AND A.PLAN_REVISION  =  ? ")
			.append ( "   AND A.PLAN_ALTERATIONS  =  ? ");

	    // The parameters are added in the same order as the four placeholders in the WHERE clause.
	    // Reordering either side would bind values to the wrong columns.
	    ParameterHolder params = new ParameterHolder();
	    params.addParameter(plan.getPlanId());
	    params.addParameter(plan.getPlanVersion());
	    params.addParameter(plan.getPlanRevision());
	    params.addParameter(plan.getPlanAlterations());

	    // Each element is a column-name-to-value map with the five selected columns. The list is
	    // empty, not filled, when no effectivity exists.
	    effList = this.queryForList(select.toString(), params);

		return effList;
	}

	/**
	 * Reads every operation row for planKey and appends one PlanOperationImpl per row to plan. The
	 * plan should already be loaded, because the operation keys and the step, tool and part
	 * lookups read the plan's key and version values.
	 */
	protected void loadPlanOperations(PlanImpl plan, PlanKey planKey) {
		// The second argument is passed as null. What that selects depends on
		// selectPlanOperationDescription.
		List workOrderOperList = selectPlanOperationDescription(planKey, null);
        ListIterator it = workOrderOperList.listIterator();
        while ( it.hasNext() ) {
        	Map map = (Map)it.next();
        	PlanOperationImpl planOperation = new PlanOperationImpl();

        	// OPER_NO becomes the operation's identity and OPER_KEY its numeric key, which is used
        	// later in the PlanOperationKey.
        	planOperation.setOperationId(new OperationID((String) map.get("OPER_NO")));
        	planOperation.setOperKey(ConversionUtils.toBigDecimal(map.get("OPER_KEY")));
        	planOperation.setTitle((String) map.get("OPER_TITLE"));
        	planOperation.setOperType((String) map.get("OPER_TYPE"));

        	planOperation.setAutoCompleteFlag( toBoolean( (String)map.get("AUTO_COMPLETE_FLAG") ));
        	planOperation.setAutoStartFlag( toBoolean( (String)map.get("AUTO_START_FLAG")));
        	planOperation.setOptionalFlag( toBoolean( (String)map.get("OPER_OPT_FLAG")) );
        	planOperation.setOspFlag( toBoolean( (String)map.get("OSP_FLAG") ));
        	planOperation.setSupplierCode( (String)map.get("SUPPLIER_CODE") );


            planOperation.setPlanOperFlag1(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG1") ));
            planOperation.setPlanOperFlag2(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG2") ));
            planOperation.setPlanOperFlag3(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG3") ));
            planOperation.setPlanOperFlag4(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG4") ));
            planOperation.setPlanOperFlag5(toCharacter((String)map.get("UCF_PLAN_OPER_FLAG5") ));

        	planOperation.setPlanOperVch1( (String)map.get("UCF_PLAN_OPER_VCH1") );
        	planOperation.setPlanOperVch2( (String)map.get("UCF_PLAN_OPER_VCH2") );
        	planOperation.setPlanOperVch3( (String)map.get("UCF_PLAN_OPER_VCH3") );
        	planOperation.setPlanOperVch4( (String)map.get("UCF_PLAN_OPER_VCH4") );
        	planOperation.setPlanOperVch5( (String)map.get("UCF_PLAN_OPER_VCH5") );
        	planOperation.setPlanOperVch6( (String)map.get("UCF_PLAN_OPER_VCH6") );
        	planOperation.setPlanOperVch7( (String)map.get("UCF_PLAN_OPER_VCH7") );
        	planOperation.setPlanOperVch8( (String)map.get("UCF_PLAN_OPER_VCH8") );
        	planOperation.setPlanOperVch9( (String)map.get("UCF_PLAN_OPER_VCH9") );
        	planOperation.setPlanOperVch10( (String)map.get("UCF_PLAN_OPER_VCH10") );
        	planOperation.setPlanOperVch11( (String)map.get("UCF_PLAN_OPER_VCH11") );
        	planOperation.setPlanOperVch12( (String)map.get("UCF_PLAN_OPER_VCH12") );
        	planOperation.setPlanOperVch13( (String)map.get("UCF_PLAN_OPER_VCH13") );
        	planOperation.setPlanOperVch14( (String)map.get("UCF_PLAN_OPER_VCH14") );
        	planOperation.setPlanOperVch15( (String)map.get("UCF_PLAN_OPER_VCH15") );

        	planOperation.setPlanOperDate1((Date) map.get("UCF_PLAN_OPER_DATE1") );
        	planOperation.setPlanOperDate2((Date) map.get("UCF_PLAN_OPER_DATE2") );
        	planOperation.setPlanOperDate3((Date) map.get("UCF_PLAN_OPER_DATE3") );
        	planOperation.setPlanOperDate4((Date) map.get("UCF_PLAN_OPER_DATE4") );
        	planOperation.setPlanOperDate5((Date) map.get("UCF_PLAN_OPER_DATE5") );

        	planOperation.setPlanOperVch255_1( (String)map.get("UCF_PLAN_OPER_VCH255_1") );
        	planOperation.setPlanOperVch255_2( (String)map.get("UCF_PLAN_OPER_VCH255_2") );
        	planOperation.setPlanOperVch255_3( (String)map.get("UCF_PLAN_OPER_VCH255_3") );

        	planOperation.setPlanOperVch4000_1( (String)map.get("UCF_PLAN_OPER_VCH4000_1") );
        	planOperation.setPlanOperVch4000_2( (String)map.get("UCF_PLAN_OPER_VCH4000_2") );

            planOperation.setPlndMachineNumber( (String)map.get("PLND_MACHINE_NO") );
			String plannedWorkLocation = (String)map.get("PLND_WORK_LOC");
            // The location is built only when PLND_WORK_LOC is non-empty. Department and work
            // centre are passed as read and may be null.
            if(StringUtils.isNotEmpty(plannedWorkLocation)){
            	planOperation.setPlndLocation(new LocationImpl(plannedWorkLocation,(String)map.get("PLND_WORK_DEPT"),(String)map.get("PLND_WORK_CENTER")) );
            }

			planOperation.setSchedEngStdFlag(toBoolean((String) map.get("SCHED_ENG_STD_FLAG")));
			planOperation.setSchedSetupType((String) map.get("SCHED_SETUP_TYPE"));

			// As for the plan, a null numeric column skips its setter and leaves the operation's
			// default value in place.
			Number nbrOccurRate = (Number)map.get("OCCUR_RATE");
			if ( nbrOccurRate != null ) {
				planOperation.setOccurRate( new BigDecimal(nbrOccurRate.toString()) );
			}
			Number nbrOspCostPerUnit = (Number)map.get("OSP_COST_PER_UNIT");
			if ( nbrOspCostPerUnit != null ) {
				planOperation.setOspCostPerUnit( new BigDecimal(nbrOspCostPerUnit.toString()) );
			}
			Number nbrOspDays = (Number)map.get("OSP_DAYS");
			if ( nbrOspDays != null ) {
				planOperation.setOspDays( new BigDecimal(nbrOspDays.toString()) );
			}

			Number nbrPlanOperNum1 = (Number)map.get("UCF_PLAN_OPER_NUM1");
			if ( nbrPlanOperNum1 != null ) {
				planOperation.setPlanOperNum1( new BigDecimal(nbrPlanOperNum1.toString()) );
			}
			Number nbrPlanOperNum2 = (Number)map.get("UCF_PLAN_OPER_NUM2");
			if ( nbrPlanOperNum2 != null ) {
				planOperation.setPlanOperNum2( new BigDecimal(nbrPlanOperNum2.toString()) );
			}
			Number nbrPlanOperNum3 = (Number)map.get("UCF_PLAN_OPER_NUM3");
			if ( nbrPlanOperNum3 != null ) {
				planOperation.setPlanOperNum3( new BigDecimal(nbrPlanOperNum3.toString()) );
			}
			Number nbrPlanOperNum4 = (Number)map.get("UCF_PLAN_OPER_NUM4");
			if ( nbrPlanOperNum4 != null ) {
				planOperation.setPlanOperNum4( new BigDecimal(nbrPlanOperNum4.toString()) );
			}
			Number nbrPlanOperNum5 = (Number)map.get("UCF_PLAN_OPER_NUM5");
			if ( nbrPlanOperNum5 != null ) {
				planOperation.setPlanOperNum5( new BigDecimal(nbrPlanOperNum5.toString()) );
			}

			Number nbrSchedCrewQty = (Number)map.get("SCHED_CREW_QTY");
			if ( nbrSchedCrewQty != null ) {
				planOperation.setSchedCrewQty( new BigDecimal(nbrSchedCrewQty.toString()) );
			}
			Number nbrSchedCrewQtySetup = (Number)map.get("SCHED_CREW_QTY_SETUP");
			if ( nbrSchedCrewQtySetup != null ) {
				planOperation.setSchedCrewQtySetup( new BigDecimal(nbrSchedCrewQtySetup.toString()) );
			}
			Number nbrSchedDurHoursInspect = (Number)map.get("SCHED_DUR_HOURS_INSPECT");
			if ( nbrSchedDurHoursInspect != null ) {
				planOperation.setSchedDurHoursInspect( new BigDecimal(nbrSchedDurHoursInspect.toString()) );
			}
			Number nbrSchedDurHoursPerUnit = (Number)map.get("SCHED_DUR_HOURS_PER_UNIT");
			if ( nbrSchedDurHoursPerUnit != null ) {
				planOperation.setSchedDurHoursPerUnit( new BigDecimal(nbrSchedDurHoursPerUnit.toString()) );
			}
			Number nbrSchedDurHoursSetup = (Number)map.get("SCHED_DUR_HOURS_SETUP");
			if ( nbrSchedDurHoursSetup != null ) {
				planOperation.setSchedDurHoursSetup( new BigDecimal(nbrSchedDurHoursSetup.toString()) );
			}
			Number nbrSchedLaborHoursInspect = (Number)map.get("SCHED_LABOR_HOURS_INSPECT");
			if ( nbrSchedLaborHoursInspect != null ) {
				planOperation.setSchedLaborHoursInspect( new BigDecimal(nbrSchedLaborHoursInspect.toString()) );
			}
			Number nbrSchedLaborHoursPerUnit = (Number)map.get("SCHED_LABOR_HOURS_PER_UNIT");
			if ( nbrSchedLaborHoursPerUnit != null ) {
				planOperation.setSchedLaborHoursPerUnit( new BigDecimal(nbrSchedLaborHoursPerUnit.toString()) );
			}
			Number nbrSchedLaborHoursSetup = (Number)map.get("SCHED_LABOR_HOURS_SETUP");
			if ( nbrSchedLaborHoursSetup != null ) {
				planOperation.setSchedLaborHoursSetup( new BigDecimal(nbrSchedLaborHoursSetup.toString()) );
			}
			Number nbrSchedMachineHoursPerUnit = (Number)map.get("SCHED_MACHINE_HOURS_PER_UNIT");
			if ( nbrSchedMachineHoursPerUnit != null ) {
				planOperation.setSchedMachineHoursPerUnit( new BigDecimal(nbrSchedMachineHoursPerUnit.toString()) );
			}
			Number nbrSchedMachineHoursSetup = (Number)map.get("SCHED_MACHINE_HOURS_SETUP");
			if ( nbrSchedMachineHoursSetup != null ) {
				planOperation.setSchedMachineHoursSetup( new BigDecimal(nbrSchedMachineHoursSetup.toString()) );
			}
			Number nbrSchedMoveHours = (Number)map.get("SCHED_MOVE_HOURS");
			if ( nbrSchedMoveHours != null ) {
				planOperation.setSchedMoveHours( new BigDecimal(nbrSchedMoveHours.toString()) );
			}
			Number nbrSchedUnitsPerRun = (Number)map.get("SCHED_UNITS_PER_RUN");
			if ( nbrSchedUnitsPerRun != null ) {
				planOperation.setSchedUnitsPerRun( new BigDecimal(nbrSchedUnitsPerRun.toString()) );
			}

        	// This must come after the field setters above, because getOperationKey() and
        	// getOperUpdtNo() read the operation's own state. The PlanKey is rebuilt from the
        	// loaded plan, so it uses the row's PLAN_ID and version numbers, not the planKey
        	// argument.
        	PlanOperationKey planOperationKey = new PlanOperationKey( planOperation.getOperationKey(), planOperation.getOperUpdtNo(),
        		new PlanKey ( plan.getPlanKey(), plan.getPlanVersion(), plan.getPlanRevision(), plan.getPlanAlterations()) );
        	planOperation.setPlanOperationKey( planOperationKey );

            //Fill in steps for each operation.
            loadPlanOperationSteps( plan, planOperation );

        	//Fill in tools for each operation
            this.selectOperStepTools(plan,  planOperation);

        	//Fill in parts for each operation
        	this.selectOperStepParts(plan, planOperation);

            // The operation is added to the plan only after its steps, tools and parts are filled
            // in, so the plan never holds a partly loaded operation.
            plan.addOperation(planOperation);
    	}
	}

}
