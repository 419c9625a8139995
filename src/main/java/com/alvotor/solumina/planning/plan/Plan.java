package com.alvotor.solumina.planning.plan;

import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A process plan revision. Besides the document fields of SoluminaDocument it carries the plan's
 * identity (PlanID, plan key and update number), its status and revision status, the external PLM
 * and ERP numbers, the operations with their flow diagram (PlanOFD), the plan-level instructions and
 * the flags that mark a new version or revision. Getters read fields and change methods write them;
 * the set methods are used when a plan is loaded or mapped. Implemented by PlanImpl.
 */
public interface Plan extends SoluminaDocument
{

  public void changeDisplaySequence(String displaySequence);

  public void changeExternalErpNo(String externalErpNo);

  public void changeExternalPlanRev(String extPlanRev);

  public void changeExternalPlmNo(String externalPlmNo);

  public void changeIncomingStatus(String incomingStatus);

  public void changeIsEffectivityChanged(String isEffectivityChanged);

  public void changeMaxOrderQty(BigDecimal maxOrderQty);

  public void changeMinOrderQty(BigDecimal minOrderQty);

  /**
   * New version and new revision use primitive boolean, so unlike the Boolean flags they can never
   * be null.
   */
  public void changeNewRevision(boolean isNewRevision);

  public void changeNewVersion(boolean isNewVersion);

  public void changeNextPlanId(String nextPlanId);

  public void changePlanInstructionType(String planInstructionType);

  public void changePlanNumber(String planNumber);

  public void changePlanStatus(String planStatus);

  public void changePlndCustId(String custId);

  public void changePlndOrderQty(BigDecimal plndOrderQty);

  public void changePlndWorkLoc(WorkLocationId plndWorkLoc);

  public void changePwpId(String pwpId);

  public void changeSeqFlag(Boolean seqFlag);

  public void changeSource(String source);

  public Operation createPlanOperation();

  public Operation findOperation(Operation operToFind);

  public Step findStep(Step stepToFind);

  public String getActionCode();

  public Date getBomRevDate();

  public String getDisplaySequence();

  public String getErpBomFlag();

  public String getExplicitBomLinkFlag();

  public String getExternalErpNo();

  public String getExternalPlanRev();

  public String getExternalPlmNo();

  public String getIncomingStatus();

  /**
   * The effectivity-changed marker is a String, not a Boolean.
   */
  public String getIsEffectivityChanged();

  public BigDecimal getMaxOrderQty();

  public BigDecimal getMinOrderQty();

  public String getNextPlanId();

  /**
   * This is a raw List, so the element type is not checked at compile time.
   */
  public List getPlanEffectivities();

  public PlanID getPlanID();

  public BlockInstructions getPlanInstruction();

  public String getPlanInstructionType();

  public String getPlanKey();

  public String getPlanNumber();

  public PlanOFD getPlanOfd();

  public String getPlanStatus();

  public BigDecimal getPlanUpdtNo();

  public String getPlndCustId();

  public BigDecimal getPlndOrderQty();

  public WorkLocationId getPlndWorkLoc();

  /**
   * Previous operations are looked up by operation number string and returned as an array, not as
   * an Iterator as on Operation.
   */
  public Operation[] getPreviousOperations(String operNo);

  public String getPwpId();

  public String getRevStatus();

  public Boolean getSeqFlag();

  public String getSource();

  /**
   * The update timestamp has no setter or change method here and is only read.
   */
  public Date getUpdateTimestamp();

  public boolean isNewRevision();

  public boolean isNewVersion();

  /**
   * There is no setter or change method for the PLM marker in this interface.
   */
  public boolean isPlmPlan();

  public void setActionCode(String actionCode);

  public void setBomRevDate(Date bomRevDate);

  public void setErpBomFlag(String erpFlag);

  public void setExplicitBomLinkFlag(String explicitBomFalse);

  public void setPlanID(PlanID planID);

  public void setPlanKey(String planKey);

  public void setPlanUpdtNo(BigDecimal planUpdtNo);

  public void setRevStatus(String revStatus);
}
