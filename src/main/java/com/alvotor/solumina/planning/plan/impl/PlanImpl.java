/*
 * Holds the header data of a manufacturing plan on top of the document fields inherited from
 * SoluminaDocumentImpl, and searches the plan's operations and steps. findOperation matches
 * operations by their operation number after applying the user's OPER_NUM_MASK. findStep,
 * findStepPart, findStepTool, findStepParamDC and findStepBuyoff all run through findOperation and
 * then search inside the matched step. getPlanOfd hands the plan to PlanOFDImpl, which calls
 * getAllOperations and getPreviousOperations to build a graph of operation nodes. Part number,
 * program, part type, version and revision are read from the PlanID, so that ID must be set before
 * those getters are used.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanID;
import com.alvotor.solumina.planning.plan.PlanOFD;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * SFC Domain Java Class for Plan
 * <p>
 */
public class PlanImpl extends SoluminaDocumentImpl implements Plan, Cloneable {

    /**
     * Logical key of the plan; the part, program, type, version and revision getters below read
     * from it rather than from the superclass copies the PlanID constructor fills in.
     */
    private PlanID planID;
    private String planKey;
    private BigDecimal planUpdtNo;
    private String planStatus;
    private WorkLocationId plndWorkLoc;
    private BigDecimal plndOrderQty;
    private Boolean seqFlag;
    private String plndCustId;
    private String nextPlanId;
    private BigDecimal maxOrderQty;
    private BigDecimal minOrderQty;
    private String revStatus;
    private String pwpId;
    /**
     * Both the change and set methods write these two flags; they start false because they are
     * primitives.
     */
    private boolean isNewVersion;
    private boolean isNewRevision;
    private String externalPlmNo;
    private String externalErpNo;
    private String actionCode;
    private String displaySequence;
    private String explicitBomLinkFlag = null;
    private String erpBomFlag;
    /**
     * Raw List with no element type, stored and returned by reference with no copy.
     */
    private List planEffectivities;
    private Date bomRevDate = null;
    private String externalPlanRev = null;
    private String source = null;
    private String incomingStatus = null;
    private String isEffectivityChanged = null;
    private String instructionType = null;
    /**
     * Created eagerly and never replaced within this class, so getPlanInstruction always returns a
     * non-null object.
     */
    private BlockInstructions planInstruction = new BlockInstructionsImpl();




    /* (non-Javadoc)
     * @see Plan#getPlanInstruction()
     */
    public BlockInstructions getPlanInstruction() {
        return planInstruction;
    }

    /**
     * @see Plan#createPlanOperation()
     */
    public Operation createPlanOperation() {
        PlanOperationImpl operation = new PlanOperationImpl();
        // The back-reference is set before the operation is handed to the caller.
        operation.setPlan(this);
        return operation;
    }

    /**
     * Default constructor
     */
    public PlanImpl() {

    }

    /**
     * Initialize this plan with the key fields populated, as given.
     *
     * @param planID This plan's logical ID.
     */
    public PlanImpl(PlanID planID) {
        this.planID = planID;
        // Copies the key fields into the superclass. The overriding getters further down still
        // read planID, so a later setPlanID changes what they return but not these copies.
        super.setPlanNo(planID.getPlanNo());
        super.setPartNo(planID.getPartNumber());
        super.setItemType(planID.getItemType());
        super.setProgram(planID.getProgram());

        super.setPlanVersion(planID.getPlanVersion());
        super.setPlanRevision(planID.getPlanRevision());
    }

    /**
     * changePwpId and setPwpId write the same field; the same pairing exists for several other
     * fields below.
     */
    public void changePwpId(String pwpId) {
        this.pwpId = pwpId;

    }
    /**
     * @see Plan#getPwpId()
     */
    public String getPwpId() {
        return pwpId;
    }

    /**
     * @see Plan#getPlanUpdtNo()
     */
    public BigDecimal getPlanUpdtNo() {

        return planUpdtNo;
    }

    /**
     * @see Plan#getPlanStatus()
     */
    public String getPlanStatus() {

        return planStatus;
    }

    /**
     * @see Plan#changePlanStatus()
     */
    public void changePlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }



    /**
     * @see Plan#getSeqFlag()
     */
    public Boolean getSeqFlag() {
        return seqFlag;
    }

    /**
     * @see Plan#changeSeqFlag()
     */
    public void changeSeqFlag(Boolean seqFlag) {
        this.seqFlag = seqFlag;
    }
    /**
     * @see Plan#getNextPlanId()
     */
    public String getNextPlanId() {
        return nextPlanId;
    }

    /**
     * @see Plan#changeNextPlanId()
     */
    public void changeNextPlanId(String nextPlanId) {
        this.nextPlanId = nextPlanId;
    }

    /**
     * @see Plan#getPlndWorkLoc()
     */
    public WorkLocationId getPlndWorkLoc() {
        return plndWorkLoc;
    }

    /**
     * @see Plan#changePlndWorkLoc()
     */
    public void changePlndWorkLoc(WorkLocationId plndWorkLoc) {
      this.plndWorkLoc = plndWorkLoc;
    }

    /**
     * @see Plan#getPlndOrderQty()
     */
    public BigDecimal getPlndOrderQty() {
        return plndOrderQty;
    }

    /**
     * @see Plan#changePlndOrderQty()
     */
    public void changePlndOrderQty(BigDecimal plndOrderQty){
        this.plndOrderQty = plndOrderQty;
    }
    /**
     * @see Plan#getPlndCustId()
     */
    public String getPlndCustId() {
    return plndCustId;
    }
    /**
     * @see Plan#changePlndCustId(String)
     */
    public void changePlndCustId(String custId){
        this.plndCustId = custId;
    }
    /**
     * @see Plan#getMaxOrderQty()
     */
    public BigDecimal getMaxOrderQty() {

    return maxOrderQty;
    }

    /**
     * @see Plan#changeMaxOrderQty(BigDecimal)
     */
    public void changeMaxOrderQty(BigDecimal maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }
    /**
     * @see Plan#getMinOrderQty()
     */
    public BigDecimal getMinOrderQty() {

    return minOrderQty;
    }

    /**
     * @see Plan#changeMinOrderQty(BigDecimal)
     */
    public void changeMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }
    /**
     * @see Plan#getDisplaySequence()
     */
    public String getDisplaySequence() {
        return this.displaySequence;
    }

	/**
	 * @see Plan#changeDisplaySequence(String)
	 */
    public void changeDisplaySequence(String displaySequence) {
        this.displaySequence = displaySequence;
    }

    /**
     * @see Plan#findOperation(Operation)
     */
    public Operation findOperation(Operation operToFind) {
        Operation foundOper = null;
        // The mask comes from the current user context and may be null; it is applied to both
        // numbers, so operation numbers written in different formats can still match.
        String mask = (String)SoluminaContextHolder.getUserContext().get("OPER_NUM_MASK");

        // Without an operation number there is nothing to compare, so the method returns null
        // without scanning.
        if (operToFind.getOperationId() != null && operToFind.getOperationId().getOperationNumber() != null) {
            Iterator iter = this.getAllOperations();
            while (iter.hasNext()) {
                Operation oper = (Operation) iter.next();
                // The first matching operation wins; the loop stops there.
                if (operNumberMatchesAfterMasking(operToFind, mask, oper)) {
                    foundOper = oper;
                    break;
                }
            }
        }
        return foundOper;
    }

    /**
     * Compares the operation numbers of both operations after applying the given mask to each.
     *
     * @param operToFind Operation being searched for
     * @param mask       Operation number mask
     * @param oper       Candidate operation
     * @return true if the masked operation numbers are equal
     */
    protected boolean operNumberMatchesAfterMasking(Operation operToFind, String mask, Operation oper) {
    	// Only the candidate's ID and number are null-checked here; the searched operation's
    	// number must be non-null, which findOperation checks before it calls this method.
    	return ((oper.getOperationId() != null) && (oper.getOperationId().getOperationNumber() != null)) &&
    	       SoluminaUtils.applyMaskToValue(oper.getOperationId().getOperationNumber(), mask).equals(
    	    SoluminaUtils.applyMaskToValue(operToFind.getOperationId().getOperationNumber(), mask));
    }

    /**
     * @see Plan#findStep(Step)
     */
	public Step findStep(Step stepToFind) {

		Step returnStep = null;
		// Every link from the step down to its step number must be present; otherwise the result
		// is null.
		if ((stepToFind != null) && (stepToFind.getOperation() != null) && (stepToFind.getStepId() != null) && (stepToFind.getStepId().getStepNumber() != null)) {

			Operation stepOper = stepToFind.getOperation();

			// The step's own operation serves as the search key, so it is matched by masked
			// operation number, not by identity.
			Operation foundOper = this.findOperation(stepOper);

			if(foundOper != null){
				Iterator iter = foundOper.getAllSteps();
				while (iter.hasNext()) {
					Step foundStep = (Step)iter.next();
					// Step numbers are compared with plain equals and no mask. The loop has no
					// break, so if two steps share a number, the last one wins.
					if ((foundStep.getStepId() != null) && (foundStep.getStepId().getStepNumber() != null) &&
							foundStep.getStepId().getStepNumber().equals(stepToFind.getStepId().getStepNumber())) {
						returnStep = foundStep;
					}
				}
			}
		}

		return returnStep;
	}

	/**
     * @see com.alvotor.solumina.planning.plan.Plan#findStepPart(Step, PartDataCollection)
	 */
	public PartDataCollection findStepPart(Step step, PartDataCollection partToFind) {

		PartDataCollection returnPart = null;
		// Both part number and part change are required to search; a null refDes is allowed and
		// handled below.
		if ((partToFind != null) && (partToFind.getPartNo() != null) && (partToFind.getPartChg() != null)) {

			Step foundStep = this.findStep(step);
			if(foundStep != null && foundStep.getStepInstruction() != null){
				Iterator iter = foundStep.getStepInstruction().getAddedComponents();
				while (iter.hasNext()) {
					PartDataCollection foundPart = (PartDataCollection)iter.next();
					// A null refDes on either side is replaced by "N/A" before comparing. Two null
					// refDes therefore match, and so do a null and a literal "N/A".
					if ((foundPart.getPartNo() != null) && (foundPart.getPartChg() != null) &&
							foundPart.getPartNo().equals(partToFind.getPartNo()) &&
							foundPart.getPartChg().equals(partToFind.getPartChg()) &&
							(foundPart.getRefDes() == null?"N/A":foundPart.getRefDes())
							.equals(partToFind.getRefDes() == null ? "N/A" : partToFind.getRefDes())) {
						returnPart = foundPart;
						break;
					}
				}
			}
		}

		return returnPart;
	}

/**
     * @see com.alvotor.solumina.planning.plan.Plan#findStepTool(Step, ToolDataCollection)
	 */
	public ToolDataCollection findStepTool(Step step, ToolDataCollection toolToFind) {

		ToolDataCollection returnTool = null;
		// Tool number and tool change must both be present; tools are matched on those two values
		// alone.
		if ((toolToFind != null) && (toolToFind.getToolNumber() != null) && (toolToFind.getToolChange() != null)) {

			Step foundStep = this.findStep(step);
			if(foundStep != null && foundStep.getStepInstruction() != null){
				Iterator iter = foundStep.getStepInstruction().getAddedTools();
				while (iter.hasNext()) {
					ToolDataCollection foundTool = (ToolDataCollection)iter.next();
					if ((foundTool.getToolNumber() != null) && (foundTool.getToolChange() != null) &&
						foundTool.getToolNumber().equals(toolToFind.getToolNumber()) &&
						foundTool.getToolChange().equals(toolToFind.getToolChange())) {
						returnTool = foundTool;
						break;
					}
				}
			}
		}

		return returnTool;
	}


   /**
    * @see Plan#getPreviousOperations(String)
    * 
    */
    @Override
    public Operation[] getPreviousOperations(String operNo) {
        // Stays empty unless an operation's number equals operNo, so an unknown number gives an
        // empty array.
        List previousOpers = new ArrayList();

        // Every operation is scanned without stopping early.
        Iterator iter = this.getAllOperations();
        while (iter.hasNext()) {
        	Operation oper = (Operation) iter.next();
            // The operation number is compared unmasked, unlike in findOperation, and stringEquals
            // is used so that a null number can be passed.
            if( SoluminaUtils.stringEquals(oper.getOperationId().getOperationNumber(), operNo) ) {
                // The list is rebuilt on each match, so if several operations share operNo, only
                // the predecessors of the last one are returned. Example: operations 10 (no
                // predecessors) and 20 (predecessor 10), with operNo "20", give an array holding
                // operation 10.
                previousOpers = new ArrayList();
                Iterator prevOperIter = oper.getAllPreviousOperations();
                while( prevOperIter.hasNext()){
                    previousOpers.add(prevOperIter.next());
                }
            }
        }

        return (Operation[])previousOpers.toArray(new Operation[previousOpers.size()]);
    }


    /**
     * @see Plan#getPlanOfd()
     */
    public PlanOFD getPlanOfd() {

      // PlanOFDImpl relies on getAllOperations and getPreviousOperations, so an OFD is built only
      // when there is at least one operation.
      List operList = getOperations();
      PlanOFD planOfd = null;

      if ((operList != null) && (!operList.isEmpty())) {
        // The constructor builds the nodes, links predecessors and successors, and assigns rows
        // and columns right away, so each call returns a newly computed graph.
        planOfd = new PlanOFDImpl(this);
      }

      return planOfd;
    }


    /**
     * Plain setters with the same effect as the matching change methods above.
     */
    public void setPlanUpdtNo(BigDecimal planUpdtNo) {
        this.planUpdtNo = planUpdtNo;
    }


    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }


    public void setPlndWorkLoc(WorkLocationId plndWorkLoc) {
        this.plndWorkLoc = plndWorkLoc;
    }


    public void setPlndOrderQty(BigDecimal plndOrderQty) {
        this.plndOrderQty = plndOrderQty;
    }


    public void setSeqFlag(Boolean seqFlag) {
        this.seqFlag = seqFlag;
    }


    public void setPlndCustId(String plndCustId) {
        this.plndCustId = plndCustId;
    }


    public void setNextPlanId(String nextPlanId) {
        this.nextPlanId = nextPlanId;
    }


    public void setMaxOrderQty(BigDecimal maxOrderQty) {
        this.maxOrderQty = maxOrderQty;
    }


    public void setMinOrderQty(BigDecimal minOrderQty) {
        this.minOrderQty = minOrderQty;
    }


	/**
	 * @see Plan#getRevStatus()
	 */
	public String getRevStatus() {

		return revStatus;
	}

    /**
     * @see Plan#setRevStatus(String)
     */
    public void setRevStatus(String revStatus) {
        this.revStatus = revStatus;
    }

    /**
    * @see Plan#getPlanEffectivities()
    */
   public List getPlanEffectivities() {

       return planEffectivities;
   }
   /**
    * Set method for Plan Effectivities
    * @param planEffectivities the planEffectivities to set
    */
   public void setPlanEffectivities(List planEffectivities) {
       this.planEffectivities = planEffectivities;
   }



   /**
    * Clone this plan header and its operations.
    * Shallow clone of plan as a whole, with each operation cloned individually.
    * @return A clone of the plan with cloned operations.
    */
   @Override
   public Object clone() {
       try {
           // super.clone copies this object; only the operation list is replaced below. Fields
           // such as planEffectivities and planInstruction stay shared with the original unless
           // the superclass clone does otherwise.
           PlanImpl clonePlanType = (PlanImpl)super.clone();
           // Each operation is cloned through its own clone method, so edits to the clone's
           // operations do not reach the original's.
           clonePlanType.setOperations(this.cloneListedOperations(this.getOperations()));
           return clonePlanType;
       } catch (CloneNotSupportedException e) {
           // Since this class implements Cloneable, this should not happen.
           throw new InternalError(e);
       }
   }

   /**
    * Clone each of the operations in the given list of operations.
    *
    * @param fromList The list of operations to clone.
    * @return List of clones of the above members.
    */
   private List cloneListedOperations(List fromList) {

       List toList = new ArrayList();
       // A null list would throw here; an empty list yields an empty copy.
       Iterator fromListIter = fromList.listIterator();
       while (fromListIter.hasNext()) {
           Operation fromOperation = (Operation) fromListIter.next();
           Operation operation = (Operation)fromOperation.clone();
           toList.add(operation);
       }
       return toList;
   }


    /**
     * @see Plan#isNewVersion()
     */
    public boolean isNewVersion() {
        return isNewVersion;
    }

    /**
     * @see Plan#changeNewVersion(boolean)
     */
    public void changeNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }

    /**
     * @see Plan#isNewRevision()
     */
    public boolean isNewRevision() {
        return isNewRevision;
    }

    /**
     * @see Plan#changeNewRevision(boolean)
     */
    public void changeNewRevision(boolean isNewRevision) {
        this.isNewRevision = isNewRevision;
    }

    /**
     * @see Plan#changeExternalErpNo(String)
     */
    public void changeExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }

    /**
     * @see Plan#changeExternalPlmNo(String)
     */
    public void changeExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    /**
     * @see Plan#getExternalErpNo()
     */
    public String getExternalErpNo() {
        return externalErpNo;
    }

    /**
     * @see Plan#getExternalPlmNo()
     */
    public String getExternalPlmNo() {
        return externalPlmNo;
    }


	/**
	 * @see Plan#isPlmPlan()
	 */
	public boolean isPlmPlan() {
		// Any non-null external PLM number marks the plan as a PLM plan; isErpPlan applies the
		// same test to the ERP number.
		if (this.externalPlmNo == null) {
			return false;
		} else {
			return true;
		}
	}


    /**
     * @see Plan#isErpPlan()
     */
    public boolean isErpPlan() {
        if (this.externalErpNo == null) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * @see Plan#getActionCode()
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * @see Plan#setActionCode(String)
     */
    public void setActionCode(String actionCode) {
        // Accepts Delete, Add, Change or Cancel in any letter case. Any other value, including
        // null since equalsIgnoreCase returns false for it, is passed to raiseError along with the
        // bad code.
        if (!"Delete".equalsIgnoreCase(actionCode) && !"Add".equalsIgnoreCase(actionCode)
                && !"Change".equalsIgnoreCase(actionCode) && !"Cancel".equalsIgnoreCase(actionCode)) {
        	// Stores the located service in the message field, so later getMessage calls reuse it
        	// instead of looking it up again.
        	message = this.getMessage();
            message.raiseError("MFI_3E23796D7FF54DC698BA6F2E56D05EF6", actionCode);
        }
        // The assignment comes after the check and runs whenever raiseError returns normally.
        this.actionCode = actionCode;
    }
    /**
     * Get method for planID
     * @return planID the planID
     */
    public PlanID getPlanID() {
        return planID;
    }

    /**
     * Set method for planID
     * @param planID the planID to set
     */
   public void setPlanID(PlanID planID) {
      this.planID = planID;
    }

    /**
     * @see Plan#setPwpId(String)
     */
    public void setPwpId(String pwpId) {
        this.pwpId = pwpId;
    }

    /**
     * @see Plan#setNewVersion(boolean)
     */
    public void setNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }


    /**
     * @see Plan#setNewRevision(boolean)
     */
    public void setNewRevision(boolean isNewRevision) {
        this.isNewRevision = isNewRevision;
    }

    public void setExternalPlmNo(String externalPlmNo) {
        this.externalPlmNo = externalPlmNo;
    }

    public void setExternalErpNo(String externalErpNo) {
        this.externalErpNo = externalErpNo;
    }


    /**
     * @see Plan#getPlanKey()
     */
    public String getPlanKey() {
        return planKey;
    }



    /**
     * @see Plan#setPlanKey(String)
     */
    public void setPlanKey(String planKey) {
        this.planKey = planKey;
    }

    /**
     * @see Plan#getPartNo()
     */
    @Override
    public String getPartNo() {
        // These getters dereference getPlanID(), so a plan made with the default constructor must
        // get setPlanID before they are called, or a NullPointerException follows.
        return getPlanID().getPartNumber();
    }


    /**
     * @see Plan#getProgram()
     */
    @Override
    public String getProgram() {
        return getPlanID().getProgram();
    }

    /**
     * @see Plan#getPartType()
     */
    public String getPartType() {
        // The part type is the PlanID's item subtype, while the constructor passed the item type
        // to setItemType.
        return getPlanID().getItemSubtype();
    }

    /**
     * @see Plan#getPlanVersion()
     */
    @Override
    public BigDecimal getPlanVersion() {
        return  getPlanID().getPlanVersion();
    }

    /**
     * @see Plan#getPlanRevision()
     */
    @Override
    public BigDecimal getPlanRevision() {
        return  getPlanID().getPlanRevision();
    }

    /**
     * BOM Date of Revision
     * @return bomRevDate the bomRevDate
     */
    public Date getBomRevDate() {
        return bomRevDate;
    }

    /**
     * BOM Date of Revision
     * @param bomRevDate the bomRevDate to set
     */
    public void setBomRevDate(Date bomRevDate) {
        this.bomRevDate = bomRevDate;
    }


    /**
     * @see Plan#findStepParamDC(Step, ParametricDataCollection)
     */
    public ParametricDataCollection findStepParamDC(Step step, ParametricDataCollection dcToFind) {
        ParametricDataCollection returnDC = null;
        // StringUtils.isNotEmpty rejects both null and "", so a data collection with no type is
        // never searched for.
        if (dcToFind != null && StringUtils.isNotEmpty(dcToFind.getDatColType())) {
            Step foundStep = this.findStep(step);
            if (foundStep != null) {
                // The step is located through findStep and the masked operation lookup; matching
                // the data collection within it is left to Step.findStepDC.
                returnDC = foundStep.findStepDC(dcToFind);
            }
        }

        return returnDC;
    }

    /**
     * @see Plan#findStepBuyoff(Step, Buyoff)
     */
    public Buyoff findStepBuyoff(Step step, Buyoff buyoffToFind) {
        Buyoff returnBuyoff = null;
        // As with findStepParamDC, a buyoff type is required before searching, and the step's own
        // findStepBuyoff does the matching.
        if (buyoffToFind != null && StringUtils.isNotEmpty(buyoffToFind.getBuyoffType())) {
            Step foundStep = this.findStep(step);
            if (foundStep != null) {
                returnBuyoff = foundStep.findStepBuyoff(buyoffToFind);
            }
        }

        return returnBuyoff;
    }


    /**
     * @return Explicit BOM link flag
     * @see Plan#getExplicitBomLinkFlag()
     */
    public String getExplicitBomLinkFlag() {
        return explicitBomLinkFlag;
    }

	/**
	 * @see Plan#setExplicitBomLinkFlag(String)
	 */
	public void setExplicitBomLinkFlag(String explicitBomFalse) {
		// Stored as given, with no check on its value.
		this.explicitBomLinkFlag = explicitBomFalse;
	}

	/**
     * @return ERP BOM flag
     * @see Plan#getErpBomFlag()
     */
    public String getErpBomFlag() {
        return erpBomFlag;
    }

    /**
     * @param erpFlag ERP BOM flag
     * @see Plan#setErpBomFlag(String)
     */
    public void setErpBomFlag(String erpFlag) {
        this.erpBomFlag = erpFlag;
    }

	/**
	 * @see Plan#getExternalPlanRev()
	 */
	public String getExternalPlanRev() {
		return externalPlanRev;
	}

	/**
	 * @see Plan#changeExternalPlanRev(String)
	 */
	public void changeExternalPlanRev(String extPlanRev) {
		this.externalPlanRev = extPlanRev;
	}

	/**
	 * @see Plan#getSource()
	 */
	public String getSource() {
		return source;
	}

	/**
	 * @see Plan#changeSource(String)
	 */
	public void changeSource(String source) {
		this.source = source;
	}

    /**
     * @see Plan#getIncomingStatus()
     */
    public String getIncomingStatus() {
        return incomingStatus;
    }

    /**
     * @see Plan#changeIncomingStatus(String)
     */
    public void changeIncomingStatus(String incomingStatus) {
        this.incomingStatus = incomingStatus;
    }


	/**
	 * Transient, so Java serialization skips it and getMessage falls back to the service locator
	 * afterwards.
	 */
	private transient IMessage message = null;

	public IMessage getMessage() {
		// An injected or cached IMessage takes precedence. Otherwise the service is looked up on
		// each call without being stored, except in setActionCode.
		return (message!=null ? message : SoluminaServiceLocator.locateService(IMessage.class));
	}

	/**
	 * Lets a caller supply an IMessage, which replaces the locator lookup in getMessage.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
     * @see Plan#getIsEffectivityChanged()
     */
    public String getIsEffectivityChanged() {
        return isEffectivityChanged;
    }

    /**
     * @see Plan#changeIsEffectivityChanged(String)
     */
    public void changeIsEffectivityChanged(String isEffectivityChanged) {
        this.isEffectivityChanged = isEffectivityChanged;
    }


    /**
     * @see Plan#getPlanInstructionType()
     */
    public String getPlanInstructionType() {
        return instructionType;
    }

    /**
     * @see Plan#changePlanInstructionType(String)
     */
    public void changePlanInstructionType(String planInstructionType) {
        this.instructionType = planInstructionType;
    }



}
