package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.BomTask;
import com.alvotor.solumina.sffnd.domain.EngGroupDef;
import com.alvotor.solumina.sffnd.domain.PlgGroupDef;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.sffnd.domain.ProjectDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Plain serializable bean of a manufacturing BOM revision record with its linked definitions and
 * child collections. It holds no logic beyond field access, so every rule about values lives with
 * the callers.
 */
public class MfgBomRevOrig implements Serializable {



  /**
   * Fixed at 1, so serialized forms stay compatible only while the field layout is kept; change it
   * when fields are changed incompatibly.
   */
  private static final long serialVersionUID = 1L;

  private String bomId;

  /**
   * PlgGroupDef, ProjectDef, EngGroupDef, ProgramDef and WorkLocDef are held as object references
   * rather than keys, so each may be null when no such definition is attached.
   */
  private PlgGroupDef plgGroupDef;

  private ProjectDef projectDef;

  private EngGroupDef engGroupDef;

  private ProgramDef programDef;

  private ItemDescMasterAll itemDescMasterAll;

  private WorkLocDef workLocDef;

  private String mfgBomChg;

  private String updtUserid;

  private Date timeStamp;

  private String lastAction;

  private String comments;

  /**
   * Wrapper Boolean, not primitive, so null is a third state distinct from false; callers that
   * unbox it must check for null first.
   */
  private Boolean obsoleteRecordFlag;

  private Boolean positionFlag;

  private String bomNo;

  /**
   * Field is named mbomRevDate while its accessors document and name the parameter bomRevDate;
   * both refer to this one field.
   */
  private Date mbomRevDate;

  private String bomType;

  private String externalPlmNo;

  /**
   * The ucf fields are fixed numbered slots of each type (text, number, date, single-character
   * flag). The class adds none and none is required, so any of them may be null.
   */
  private String ucfMbomRevVch1;

  private String ucfMbomRevVch2;

  private String ucfMbomRevVch3;

  private String ucfMbomRevVch4;

  private String ucfMbomRevVch5;

  private String ucfMbomRevVch6;

  private String ucfMbomRevVch7;

  private String ucfMbomRevVch8;

  private String ucfMbomRevVch9;

  private String ucfMbomRevVch10;

  private String ucfMbomRevVch11;

  private String ucfMbomRevVch12;

  private String ucfMbomRevVch13;

  private String ucfMbomRevVch14;

  private String ucfMbomRevVch15;

  /**
   * The 2551 to 2553 and 40001 to 40002 suffixes are separate slots from the 1 to 15 text fields,
   * not a continuation of that numbering.
   */
  private String ucfMbomRevVch2551;

  private String ucfMbomRevVch2552;

  private String ucfMbomRevVch2553;

  private String ucfMbomRevVch40001;

  private String ucfMbomRevVch40002;

  private BigDecimal ucfMbomRevNum1;

  private BigDecimal ucfMbomRevNum2;

  private BigDecimal ucfMbomRevNum3;

  private BigDecimal ucfMbomRevNum4;

  private BigDecimal ucfMbomRevNum5;

  private Date ucfMbomRevDate1;

  private Date ucfMbomRevDate2;

  private Date ucfMbomRevDate3;

  private Date ucfMbomRevDate4;

  private Date ucfMbomRevDate5;

  private Character ucfMbomRevFlag1;

  private Character ucfMbomRevFlag2;

  private Character ucfMbomRevFlag3;

  private Character ucfMbomRevFlag4;

  private Character ucfMbomRevFlag5;

  private String securityGroup;

  private String itemId;

  /**
   * Character wrapper, so null means unset; no set of allowed characters is checked here.
   */
  private Character phantomKitFlag;

  private String bomSubtype;

  private String source;

  /**
   * Plain string id of another BOM, not an object reference, so nothing here ensures that BOM
   * exists.
   */
  private String createdFromBomId;

  /**
   * Each collection starts as an empty set with initial capacity 0, so a new instance returns
   * empty sets rather than null. A setter can still replace a set with null, and then the getter
   * returns null.
   */
  private Set<MfgBomRevLineNoOrig> mfgBomRevLineNos = new HashSet<MfgBomRevLineNoOrig>(0);

  private Set<MfgBomMmObject> mfgBomMmObjects = new HashSet<MfgBomMmObject>(0);

  /**
   * Membership uses the element classes' own equals and hashCode, which decide whether two orders
   * count as duplicates.
   */
  private Set<OrderDesc> orderDescs = new HashSet<OrderDesc>(0);

  private Set<PlanDesc> planDescs = new HashSet<PlanDesc>(0);

  private Set<MfgBomRevSecGrp> mfgBomRevSecGrps = new HashSet<MfgBomRevSecGrp>(0);

  /**
   * Diamond form of the same empty-set default used by the other collections.
   */
  private Set<BomTask> bomTasks = new HashSet<>(0);

  /**
   * @return the bomId
   */
  public String getBomId() {
    return bomId;
  }

  /**
   * @param bomId the bomId to set
   */
  public void setBomId(String bomId) {
    this.bomId = bomId;
  }

  /**
   * @return the plgGroupDef
   */
  public PlgGroupDef getPlgGroupDef() {
    return plgGroupDef;
  }

  /**
   * @param plgGroupDef the plgGroupDef to set
   */
  public void setPlgGroupDef(PlgGroupDef plgGroupDef) {
    this.plgGroupDef = plgGroupDef;
  }

  /**
   * @return the projectDef
   */
  public ProjectDef getProjectDef() {
    return projectDef;
  }

  /**
   * @param projectDef the projectDef to set
   */
  public void setProjectDef(ProjectDef projectDef) {
    this.projectDef = projectDef;
  }

  /**
   * @return the engGroupDef
   */
  public EngGroupDef getEngGroupDef() {
    return engGroupDef;
  }

  /**
   * @param engGroupDef the engGroupDef to set
   */
  public void setEngGroupDef(EngGroupDef engGroupDef) {
    this.engGroupDef = engGroupDef;
  }

  /**
   * @return the programDef
   */
  public ProgramDef getProgramDef() {
    return programDef;
  }

  /**
   * @param programDef the programDef to set
   */
  public void setProgramDef(ProgramDef programDef) {
    this.programDef = programDef;
  }

  /**
   * @return the itemDescMasterAll
   */
  public ItemDescMasterAll getItemDescMasterAll() {
    return itemDescMasterAll;
  }

  /**
   * @param itemDescMasterAll the itemDescMasterAll to set
   */
  public void setItemDescMasterAll(ItemDescMasterAll itemDescMasterAll) {
    this.itemDescMasterAll = itemDescMasterAll;
  }

  /**
   * @return the workLocDef
   */
  public WorkLocDef getWorkLocDef() {
    return workLocDef;
  }

  /**
   * @param workLocDef the workLocDef to set
   */
  public void setWorkLocDef(WorkLocDef workLocDef) {
    this.workLocDef = workLocDef;
  }

  /**
   * @return the mfgBomChg
   */
  public String getMfgBomChg() {
    return mfgBomChg;
  }

  /**
   * @param mfgBomChg the mfgBomChg to set
   */
  public void setMfgBomChg(String mfgBomChg) {
    this.mfgBomChg = mfgBomChg;
  }

  /**
   * @return the updtUserid
   */
  public String getUpdtUserid() {
    return updtUserid;
  }

  /**
   * @param updtUserid the updtUserid to set
   */
  public void setUpdtUserid(String updtUserid) {
    this.updtUserid = updtUserid;
  }

  /**
   * @return the timeStamp
   */
  public Date getTimeStamp() {
    return timeStamp;
  }

  /**
   * @param timeStamp the timeStamp to set
   */
  public void setTimeStamp(Date timeStamp) {
    this.timeStamp = timeStamp;
  }

  /**
   * @return the lastAction
   */
  public String getLastAction() {
    return lastAction;
  }

  /**
   * @param lastAction the lastAction to set
   */
  public void setLastAction(String lastAction) {
    this.lastAction = lastAction;
  }

  /**
   * @return the comments
   */
  public String getComments() {
    return comments;
  }

  /**
   * @param comments the comments to set
   */
  public void setComments(String comments) {
    this.comments = comments;
  }

  /**
   * @return the obsoleteRecordFlag
   */
  public Boolean getObsoleteRecordFlag() {
    return obsoleteRecordFlag;
  }

  /**
   * @param obsoleteRecordFlag the obsoleteRecordFlag to set
   */
  public void setObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
    this.obsoleteRecordFlag = obsoleteRecordFlag;
  }

  /**
   * @return the positionFlag
   */
  public Boolean getPositionFlag() {
    return positionFlag;
  }

  /**
   * @param positionFlag the positionFlag to set
   */
  public void setPositionFlag(Boolean positionFlag) {
    this.positionFlag = positionFlag;
  }

  /**
   * @return the bomNo
   */
  public String getBomNo() {
    return bomNo;
  }

  /**
   * @param bomNo the bomNo to set
   */
  public void setBomNo(String bomNo) {
    this.bomNo = bomNo;
  }

  /**
   * @return the bomRevDate
   */
  public Date getMbomRevDate() {
    return mbomRevDate;
  }

  /**
   * @param bomRevDate the bomRevDate to set
   */
  public void setMbomRevDate(Date bomRevDate) {
    // Writes the mbomRevDate field despite the bomRevDate parameter name.
    this.mbomRevDate = bomRevDate;
  }

  /**
   * @return the bomType
   */
  public String getBomType() {
    return bomType;
  }

  /**
   * @param bomType the bomType to set
   */
  public void setBomType(String bomType) {
    this.bomType = bomType;
  }

  /**
   * @return the externalPlmNo
   */
  public String getExternalPlmNo() {
    return externalPlmNo;
  }

  /**
   * @param externalPlmNo the externalPlmNo to set
   */
  public void setExternalPlmNo(String externalPlmNo) {
    this.externalPlmNo = externalPlmNo;
  }



  /**
   * @return the ucfMbomRevVch1
   */
  public String getUcfMbomRevVch1() {
    return ucfMbomRevVch1;
  }

  /**
   * @param ucfMbomRevVch1 the ucfMbomRevVch1 to set
   */
  public void setUcfMbomRevVch1(String ucfMbomRevVch1) {
    this.ucfMbomRevVch1 = ucfMbomRevVch1;
  }

  /**
   * @return the ucfMbomRevVch2
   */
  public String getUcfMbomRevVch2() {
    return ucfMbomRevVch2;
  }

  /**
   * @param ucfMbomRevVch2 the ucfMbomRevVch2 to set
   */
  public void setUcfMbomRevVch2(String ucfMbomRevVch2) {
    this.ucfMbomRevVch2 = ucfMbomRevVch2;
  }

  /**
   * @return the ucfMbomRevVch3
   */
  public String getUcfMbomRevVch3() {
    return ucfMbomRevVch3;
  }

  /**
   * @param ucfMbomRevVch3 the ucfMbomRevVch3 to set
   */
  public void setUcfMbomRevVch3(String ucfMbomRevVch3) {
    this.ucfMbomRevVch3 = ucfMbomRevVch3;
  }

  /**
   * @return the ucfMbomRevVch4
   */
  public String getUcfMbomRevVch4() {
    return ucfMbomRevVch4;
  }

  /**
   * @param ucfMbomRevVch4 the ucfMbomRevVch4 to set
   */
  public void setUcfMbomRevVch4(String ucfMbomRevVch4) {
    this.ucfMbomRevVch4 = ucfMbomRevVch4;
  }

  /**
   * @return the ucfMbomRevVch5
   */
  public String getUcfMbomRevVch5() {
    return ucfMbomRevVch5;
  }

  /**
   * @param ucfMbomRevVch5 the ucfMbomRevVch5 to set
   */
  public void setUcfMbomRevVch5(String ucfMbomRevVch5) {
    this.ucfMbomRevVch5 = ucfMbomRevVch5;

  }

  /**
   * @return the ucfMbomRevVch6
   */
  public String getUcfMbomRevVch6() {
    return ucfMbomRevVch6;
  }

  /**
   * @param ucfMbomRevVch6 the ucfMbomRevVch6 to set
   */
  public void setUcfMbomRevVch6(String ucfMbomRevVch6) {
    this.ucfMbomRevVch6 = ucfMbomRevVch6;
  }

  /**
   * @return the ucfMbomRevVch7
   */
  public String getUcfMbomRevVch7() {
    return ucfMbomRevVch7;
  }

  /**
   * @param ucfMbomRevVch7 the ucfMbomRevVch7 to set
   */
  public void setUcfMbomRevVch7(String ucfMbomRevVch7) {
    this.ucfMbomRevVch7 = ucfMbomRevVch7;
  }

  /**
   * @return the ucfMbomRevVch8
   */
  public String getUcfMbomRevVch8() {
    return ucfMbomRevVch8;
  }

  /**
   * @param ucfMbomRevVch8 the ucfMbomRevVch8 to set
   */
  public void setUcfMbomRevVch8(String ucfMbomRevVch8) {
    this.ucfMbomRevVch8 = ucfMbomRevVch8;
  }

  /**
   * @return the ucfMbomRevVch9
   */
  public String getUcfMbomRevVch9() {
    return ucfMbomRevVch9;
  }

  /**
   * @param ucfMbomRevVch9 the ucfMbomRevVch9 to set
   */
  public void setUcfMbomRevVch9(String ucfMbomRevVch9) {
    this.ucfMbomRevVch9 = ucfMbomRevVch9;
  }

  /**
   * @return the ucfMbomRevVch10
   */
  public String getUcfMbomRevVch10() {
    return ucfMbomRevVch10;
  }

  /**
   * @param ucfMbomRevVch10 the ucfMbomRevVch10 to set
   */
  public void setUcfMbomRevVch10(String ucfMbomRevVch10) {
    this.ucfMbomRevVch10 = ucfMbomRevVch10;
  }

  /**
   * @return the ucfMbomRevVch11
   */
  public String getUcfMbomRevVch11() {
    return ucfMbomRevVch11;
  }

  /**
   * @param ucfMbomRevVch11 the ucfMbomRevVch11 to set
   */
  public void setUcfMbomRevVch11(String ucfMbomRevVch11) {
    this.ucfMbomRevVch11 = ucfMbomRevVch11;
  }

  /**
   * @return the ucfMbomRevVch12
   */
  public String getUcfMbomRevVch12() {
    return ucfMbomRevVch12;
  }

  /**
   * @param ucfMbomRevVch12 the ucfMbomRevVch12 to set
   */
  public void setUcfMbomRevVch12(String ucfMbomRevVch12) {
    this.ucfMbomRevVch12 = ucfMbomRevVch12;
  }

  /**
   * @return the ucfMbomRevVch13
   */
  public String getUcfMbomRevVch13() {
    return ucfMbomRevVch13;
  }

  /**
   * @param ucfMbomRevVch13 the ucfMbomRevVch13 to set
   */
  public void setUcfMbomRevVch13(String ucfMbomRevVch13) {
    this.ucfMbomRevVch13 = ucfMbomRevVch13;
  }

  /**
   * @return the ucfMbomRevVch14
   */
  public String getUcfMbomRevVch14() {
    return ucfMbomRevVch14;
  }

  /**
   * @param ucfMbomRevVch14 the ucfMbomRevVch14 to set
   */
  public void setUcfMbomRevVch14(String ucfMbomRevVch14) {
    this.ucfMbomRevVch14 = ucfMbomRevVch14;
  }

  /**
   * @return the ucfMbomRevVch15
   */
  public String getUcfMbomRevVch15() {
    return ucfMbomRevVch15;
  }

  /**
   * @param ucfMbomRevVch15 the ucfMbomRevVch15 to set
   */
  public void setUcfMbomRevVch15(String ucfMbomRevVch15) {
    this.ucfMbomRevVch15 = ucfMbomRevVch15;
  }

  /**
   * @return the ucfMbomRevVch2551
   */
  public String getUcfMbomRevVch2551() {
    return ucfMbomRevVch2551;
  }

  /**
   * @param ucfMbomRevVch2551 the ucfMbomRevVch2551 to set
   */
  public void setUcfMbomRevVch2551(String ucfMbomRevVch2551) {
    this.ucfMbomRevVch2551 = ucfMbomRevVch2551;
  }

  /**
   * @return the ucfMbomRevVch2552
   */
  public String getUcfMbomRevVch2552() {
    return ucfMbomRevVch2552;
  }

  /**
   * @param ucfMbomRevVch2552 the ucfMbomRevVch2552 to set
   */
  public void setUcfMbomRevVch2552(String ucfMbomRevVch2552) {
    this.ucfMbomRevVch2552 = ucfMbomRevVch2552;
  }

  /**
   * @return the ucfMbomRevVch2553
   */
  public String getUcfMbomRevVch2553() {
    return ucfMbomRevVch2553;
  }

  /**
   * @param ucfMbomRevVch2553 the ucfMbomRevVch2553 to set
   */
  public void setUcfMbomRevVch2553(String ucfMbomRevVch2553) {
    this.ucfMbomRevVch2553 = ucfMbomRevVch2553;
  }

  /**
   * 
   * @return the ucfMbomRevVch40001
   */
  public String getUcfMbomRevVch40001() {
    return ucfMbomRevVch40001;
  }

  /**
   * @param ucfMbomRevVch40001 the ucfMbomRevVch40001 to set
   */
  public void setUcfMbomRevVch40001(String ucfMbomRevVch40001) {
    this.ucfMbomRevVch40001 = ucfMbomRevVch40001;
  }

  /**
   * @return the ucfMbomRevVch40002
   */
  public String getUcfMbomRevVch40002() {
    return ucfMbomRevVch40002;
  }

  /**
   * @param ucfMbomRevVch40002 the ucfMbomRevVch40002 to set
   */
  public void setUcfMbomRevVch40002(String ucfMbomRevVch40002) {
    this.ucfMbomRevVch40002 = ucfMbomRevVch40002;
  }

  /**
   * @return the ucfMbomRevNum1
   */
  public BigDecimal getUcfMbomRevNum1() {
    return ucfMbomRevNum1;
  }

  /**
   * @param ucfMbomRevNum1 the ucfMbomRevNum1 to set
   */
  public void setUcfMbomRevNum1(BigDecimal ucfMbomRevNum1) {
    this.ucfMbomRevNum1 = ucfMbomRevNum1;
  }

  /**
   * @return the ucfMbomRevNum2
   */
  public BigDecimal getUcfMbomRevNum2() {
    return ucfMbomRevNum2;
  }

  /**
   * @param ucfMbomRevNum2 the ucfMbomRevNum2 to set
   */
  public void setUcfMbomRevNum2(BigDecimal ucfMbomRevNum2) {
    this.ucfMbomRevNum2 = ucfMbomRevNum2;
  }

  /**
   * @return the ucfMbomRevNum3
   */
  public BigDecimal getUcfMbomRevNum3() {
    return ucfMbomRevNum3;
  }

  /**
   * @param ucfMbomRevNum3 the ucfMbomRevNum3 to set
   */
  public void setUcfMbomRevNum3(BigDecimal ucfMbomRevNum3) {
    this.ucfMbomRevNum3 = ucfMbomRevNum3;
  }

  /**
   * @return the ucfMbomRevNum4
   */
  public BigDecimal getUcfMbomRevNum4() {
    return ucfMbomRevNum4;
  }

  /**
   * @param ucfMbomRevNum4 the ucfMbomRevNum4 to set
   */
  public void setUcfMbomRevNum4(BigDecimal ucfMbomRevNum4) {
    this.ucfMbomRevNum4 = ucfMbomRevNum4;
  }

  /**
   * @return the ucfMbomRevNum5
   */
  public BigDecimal getUcfMbomRevNum5() {
    return ucfMbomRevNum5;
  }

  /**
   * @param ucfMbomRevNum5 the ucfMbomRevNum5 to set
   */
  public void setUcfMbomRevNum5(BigDecimal ucfMbomRevNum5) {
    this.ucfMbomRevNum5 = ucfMbomRevNum5;
  }


  /**
   * @return the ucfMbomRevDate1
   */
  public Date getUcfMbomRevDate1() {
    return ucfMbomRevDate1;
  }

  /**
   * @param ucfMbomRevDate1 the ucfMbomRevDate1 to set
   */
  public void setUcfMbomRevDate1(Date ucfMbomRevDate1) {
    this.ucfMbomRevDate1 = ucfMbomRevDate1;
  }

  /**
   * @return the ucfMbomRevDate2
   */
  public Date getUcfMbomRevDate2() {
    return ucfMbomRevDate2;
  }

  /**
   * @param ucfMbomRevDate2 the ucfMbomRevDate2 to set
   */
  public void setUcfMbomRevDate2(Date ucfMbomRevDate2) {
    this.ucfMbomRevDate2 = ucfMbomRevDate2;
  }

  /**
   * @return the ucfMbomRevDate3
   */
  public Date getUcfMbomRevDate3() {
    return ucfMbomRevDate3;
  }

  /**
   * @param ucfMbomRevDate3 the ucfMbomRevDate3 to set
   */
  public void setUcfMbomRevDate3(Date ucfMbomRevDate3) {
    this.ucfMbomRevDate3 = ucfMbomRevDate3;
  }

  /**
   * @return the ucfMbomRevDate4
   */
  public Date getUcfMbomRevDate4() {
    return ucfMbomRevDate4;
  }

  /**
   * @param ucfMbomRevDate4 the ucfMbomRevDate4 to set
   */
  public void setUcfMbomRevDate4(Date ucfMbomRevDate4) {
    this.ucfMbomRevDate4 = ucfMbomRevDate4;
  }

  /**
   * @return the ucfMbomRevDate5
   */
  public Date getUcfMbomRevDate5() {
    return ucfMbomRevDate5;
  }

  /**
   * @param ucfMbomRevDate5 the ucfMbomRevDate5 to set
   */
  public void setUcfMbomRevDate5(Date ucfMbomRevDate5) {
    this.ucfMbomRevDate5 = ucfMbomRevDate5;
  }

  /**
   * @return the ucfMbomRevFlag1
   */
  public Character getUcfMbomRevFlag1() {
    return ucfMbomRevFlag1;
  }

  /**
   * @param ucfMbomRevFlag1 the ucfMbomRevFlag1 to set
   */
  public void setUcfMbomRevFlag1(Character ucfMbomRevFlag1) {
    this.ucfMbomRevFlag1 = ucfMbomRevFlag1;
  }

  /**
   * @return the ucfMbomRevFlag2
   */
  public Character getUcfMbomRevFlag2() {
    return ucfMbomRevFlag2;
  }

  /**
   * @param ucfMbomRevFlag2 the ucfMbomRevFlag2 to set
   */
  public void setUcfMbomRevFlag2(Character ucfMbomRevFlag2) {
    this.ucfMbomRevFlag2 = ucfMbomRevFlag2;
  }

  /**
   * @return the ucfMbomRevFlag3
   */
  public Character getUcfMbomRevFlag3() {
    return ucfMbomRevFlag3;
  }

  /**
   * @param ucfMbomRevFlag3 the ucfMbomRevFlag3 to set
   */
  public void setUcfMbomRevFlag3(Character ucfMbomRevFlag3) {
    this.ucfMbomRevFlag3 = ucfMbomRevFlag3;
  }

  /**
   * @return the ucfMbomRevFlag4
   */
  public Character getUcfMbomRevFlag4() {
    return ucfMbomRevFlag4;
  }

  /**
   * @param ucfMbomRevFlag4 the ucfMbomRevFlag4 to set
   */
  public void setUcfMbomRevFlag4(Character ucfMbomRevFlag4) {
    this.ucfMbomRevFlag4 = ucfMbomRevFlag4;
  }

  /**
   * @return the ucfMbomRevFlag5
   */
  public Character getUcfMbomRevFlag5() {
    return ucfMbomRevFlag5;
  }

  /**
   * @param ucfMbomRevFlag5 the ucfMbomRevFlag5 to set
   */
  public void setUcfMbomRevFlag5(Character ucfMbomRevFlag5) {
    this.ucfMbomRevFlag5 = ucfMbomRevFlag5;
  }

  /**
   * @return the securityGroup
   */
  public String getSecurityGroup() {
    return securityGroup;
  }

  /**
   * @param securityGroup the securityGroup to set
   */
  public void setSecurityGroup(String securityGroup) {
    this.securityGroup = securityGroup;
  }

  /**
   * @return the itemId
   */
  public String getItemId() {
    return itemId;
  }

  /**
   * @param itemId the itemId to set
   */
  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  /**
   * @return the phantomKitFlag
   */
  public Character getPhantomKitFlag() {
    return phantomKitFlag;
  }

  /**
   * @param phantomKitFlag the phantomKitFlag to set
   */
  public void setPhantomKitFlag(Character phantomKitFlag) {
    this.phantomKitFlag = phantomKitFlag;
  }

  /**
   * @return the bomSubtype
   */
  public String getBomSubtype() {
    return bomSubtype;
  }

  /**
   * @param bomSubtype the bomSubtype to set
   */
  public void setBomSubtype(String bomSubtype) {
    this.bomSubtype = bomSubtype;
  }

  /**
   * @return the createdFromBomId
   */
  public String getCreatedFromBomId() {
    return createdFromBomId;
  }

  /**
   * @param createdFromBomId the createdFromBomId to set
   */
  public void setCreatedFromBomId(String createdFromBomId) {
    this.createdFromBomId = createdFromBomId;
  }

  /**
   * @return the mfgBomRevLineNos
   */
  public Set<MfgBomRevLineNoOrig> getMfgBomRevLineNos() {
    // Returns the live set with no copy, so edits through the result change this object's
    // collection directly.
    return mfgBomRevLineNos;
  }

  /**
   * @param mfgBomRevLineNos the mfgBomRevLineNos to set
   */
  public void setMfgBomRevLineNos(Set<MfgBomRevLineNoOrig> mfgBomRevLineNos) {
    // Stores the caller's set itself, not a copy; later changes the caller makes to that set show
    // up here too.
    this.mfgBomRevLineNos = mfgBomRevLineNos;
  }


  /**
   * @return the mfgBomMmObjects
   */
  public Set<MfgBomMmObject> getMfgBomMmObjects() {
    return mfgBomMmObjects;
  }

  /**
   * @param mfgBomMmObjects the mfgBomMmObjects to set
   */
  public void setMfgBomMmObjects(Set<MfgBomMmObject> mfgBomMmObjects) {
    this.mfgBomMmObjects = mfgBomMmObjects;
  }

  public Set<OrderDesc> getOrderDescs() {
    return orderDescs;
  }

  public void setOrderDescs(Set<OrderDesc> orderDescs) {
    this.orderDescs = orderDescs;
  }

  public Set<PlanDesc> getPlanDescs() {
    return planDescs;
  }

  public void setPlanDescs(Set<PlanDesc> planDescs) {
    this.planDescs = planDescs;
  }

  /**
   * @return the mfgBomRevSecGrps
   */
  public Set<MfgBomRevSecGrp> getMfgBomRevSecGrps() {
    return mfgBomRevSecGrps;
  }

  /**
   * @param mfgBomRevSecGrps the mfgBomRevSecGrps to set
   */
  public void setMfgBomRevSecGrps(Set<MfgBomRevSecGrp> mfgBomRevSecGrps) {
    this.mfgBomRevSecGrps = mfgBomRevSecGrps;
  }

  /**
   * @return the bomTasks
   */
  public Set<BomTask> getBomTasks() {
    return bomTasks;
  }

  /**
   * @param bomTasks the bomTasks to set
   */
  public void setBomTasks(Set<BomTask> bomTasks) {
    this.bomTasks = bomTasks;
  }

  /**
   * The source field has no other handling in this class; it is just read and written.
   */
  public String getSource() {
    return source;
  }

  public void setSource(String source) {
    this.source = source;
  }



}
