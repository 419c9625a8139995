package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Null fields are left out of the JSON, so the many unset user-defined fields add nothing to the
 * payload.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(
    description = "Tool execution response model to manage tool execution related information")
public class ToolExecutionModel extends ControlExecutionResponseModel {

  /**
   * Fixed so serialized forms stay compatible while the field list is unchanged.
   */
  private static final long serialVersionUID = 7672444722666581125L;

  /**
   * Required on input; the size limits here and below match the column widths, and violations
   * report the shared message key.
   */
  @NotNull(message = "MFI_50300")
  @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolId;

  @ApiModelProperty(value = "Tool data collection id")
  @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolDatColId;

  /**
   * Tool number and change are both required, so a tool is identified by the pair, limited to 50
   * and 10 characters.
   */
  @ApiModelProperty(
      value = "Identifying number of the tool required for the given operation")
  @NotNull(message = "MFI_50300")
  @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolNumber;

  @ApiModelProperty(
      value = "Secondary number or letter identifier indicating the change (revision) level of the given tool")
  @NotNull(message = "MFI_50300")
  @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolChange;

  /**
   * Same widths as toolNumber and toolChange, as these hold a number and change of the same kind.
   */
  @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String installedToolNumber;

  @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String installedToolChange;

  /**
   * Quantities are typed as Number, so callers must not assume an Integer or BigDecimal arrives.
   */
  private Number controlAvailableQuantity;

  @ApiModelProperty(value = "The planned quantity associated with a given tool")
  private Number plannedToolQuantity;

  @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolTitle;
  /**
   * No size or null checks apply to these two fields; they are plain carried values.
   */
  private Number rowCount;
  private Number remainingQuantity;
  
  @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String refId;
  
  /**
   * User-defined fields: fifteen text, five numeric, five date, five flag and five longer text
   * fields, all optional and unvalidated here.
   */
  private String ucfSrlOperToolVch1;
  private String ucfSrlOperToolVch2;
  private String ucfSrlOperToolVch3;
  private String ucfSrlOperToolVch4;
  private String ucfSrlOperToolVch5;
  private String ucfSrlOperToolVch6;
  private String ucfSrlOperToolVch7;
  private String ucfSrlOperToolVch8;
  private String ucfSrlOperToolVch9;
  private String ucfSrlOperToolVch10;

  private String ucfSrlOperToolVch11;
  private String ucfSrlOperToolVch12;
  private String ucfSrlOperToolVch13;
  private String ucfSrlOperToolVch14;
  private String ucfSrlOperToolVch15;
  /**
   * Numeric user fields use BigDecimal, unlike the Number quantities above, so decimal scale is
   * kept.
   */
  private BigDecimal ucfSrlOperToolNum1;
  private BigDecimal ucfSrlOperToolNum2;
  private BigDecimal ucfSrlOperToolNum3;
  
  private BigDecimal ucfSrlOperToolNum4;
  private BigDecimal ucfSrlOperToolNum5;
  /**
   * The Date fields are mutable and stored and returned as given, so a caller changing one affects
   * this model.
   */
  private Date ucfSrlOperToolDate1;
  private Date ucfSrlOperToolDate2;
  private Date ucfSrlOperToolDate3;
  private Date ucfSrlOperToolDate4;
  private Date ucfSrlOperToolDate5;
  private String ucfSrlOperToolFlag1;
  private String ucfSrlOperToolFlag2;
  private String ucfSrlOperToolFlag3;
  private String ucfSrlOperToolFlag4;
  private String ucfSrlOperToolFlag5;
  private String ucfSrlOperToolVch2551;
  private String ucfSrlOperToolVch2552;
  private String ucfSrlOperToolVch2553;
  private String ucfSrlOperToolVch40001;
  private String ucfSrlOperToolVch40002;

  
  /**
   * @return the refId
   */
  public String getRefId() {
    return refId;
  }

  /**
   * @param refId the refId to set
   */
  public void setRefId(String refId) {
    this.refId = refId;
  }

/**
   * @return the remainingQuantity
   */
  public Number getRemainingQuantity() {
    return remainingQuantity;
  }

  /**
   * @param remainingQuantity the remainingQuantity to set
   */
  public void setRemainingQuantity(Number remainingQuantity) {
    this.remainingQuantity = remainingQuantity;
  }

  /**
   * @return the rowCount
   */
  public Number getRowCount() {
    return rowCount;
  }

  /**
   * @param rowCount the rowCount to set
   */
  public void setRowCount(Number rowCount) {
    this.rowCount = rowCount;
  }

  /**
   * @return the toolTitle
   */
  public String getToolTitle() {
    return toolTitle;
  }

  /**
   * @param toolTitle the toolTitle to set
   */
  public void setToolTitle(String toolTitle) {
    this.toolTitle = toolTitle;
  }

  /**
   * @return the toolId
   */
  public String getToolId() {
    return toolId;
  }

  /**
   * @param toolId the toolId to set
   */
  public void setToolId(String toolId) {
    this.toolId = toolId;
  }

  /**
   * @return the toolDatColId
   */
  public String getToolDatColId() {
    return toolDatColId;
  }

  /**
   * @param toolDatColId the toolDatColId to set
   */
  public void setToolDatColId(String toolDatColId) {
    this.toolDatColId = toolDatColId;
  }

  /**
   * @return the toolNumber
   */
  public String getToolNumber() {
    return toolNumber;
  }

  /**
   * @param toolNumber the toolNumber to set
   */
  public void setToolNumber(String toolNumber) {
    this.toolNumber = toolNumber;
  }

  /**
   * @return the toolChange
   */
  public String getToolChange() {
    return toolChange;
  }

  /**
   * @param toolChange the toolChange to set
   */
  public void setToolChange(String toolChange) {
    this.toolChange = toolChange;
  }

  /**
   * @return the plannedToolQuantity
   */
  public Number getPlannedToolQuantity() {
    return plannedToolQuantity;
  }

  /**
   * @param plannedToolQuantity the plannedToolQuantity to set
   */
  public void setPlannedToolQuantity(Number plannedToolQuantity) {
    this.plannedToolQuantity = plannedToolQuantity;
  }

  /**
   * @return the installedToolNumber
   */
  public String getInstalledToolNumber() {
    return installedToolNumber;
  }

  /**
   * @param installedToolNumber the installedToolNumber to set
   */
  public void setInstalledToolNumber(String installedToolNumber) {
    this.installedToolNumber = installedToolNumber;
  }

  /**
   * @return the installedToolChange
   */
  public String getInstalledToolChange() {
    return installedToolChange;
  }

  /**
   * @param installedToolChange the installedToolChange to set
   */
  public void setInstalledToolChange(String installedToolChange) {
    this.installedToolChange = installedToolChange;
  }

  /**
   * @return the controlAvailableQuantity
   */
  public Number getControlAvailableQuantity() {
    return controlAvailableQuantity;
  }

  /**
   * @param controlAvailableQuantity the controlAvailableQuantity to set
   */
  public void setControlAvailableQuantity(Number controlAvailableQuantity) {
    this.controlAvailableQuantity = controlAvailableQuantity;
  }

  /**
   * @return the ucfSrlOperToolVch1
   */
  public String getUcfSrlOperToolVch1() {
    return ucfSrlOperToolVch1;
  }

  /**
   * @param ucfSrlOperToolVch1 the ucfSrlOperToolVch1 to set
   */
  public void setUcfSrlOperToolVch1(String ucfSrlOperToolVch1) {
    this.ucfSrlOperToolVch1 = ucfSrlOperToolVch1;
  }

  /**
   * @return the ucfSrlOperToolVch2
   */
  public String getUcfSrlOperToolVch2() {
    return ucfSrlOperToolVch2;
  }

  /**
   * @param ucfSrlOperToolVch2 the ucfSrlOperToolVch2 to set
   */
  public void setUcfSrlOperToolVch2(String ucfSrlOperToolVch2) {
    this.ucfSrlOperToolVch2 = ucfSrlOperToolVch2;
  }

  /**
   * @return the ucfSrlOperToolVch3
   */
  public String getUcfSrlOperToolVch3() {
    return ucfSrlOperToolVch3;
  }

  /**
   * @param ucfSrlOperToolVch3 the ucfSrlOperToolVch3 to set
   */
  public void setUcfSrlOperToolVch3(String ucfSrlOperToolVch3) {
    this.ucfSrlOperToolVch3 = ucfSrlOperToolVch3;
  }

  /**
   * @return the ucfSrlOperToolVch4
   */
  public String getUcfSrlOperToolVch4() {
    return ucfSrlOperToolVch4;
  }

  /**
   * @param ucfSrlOperToolVch4 the ucfSrlOperToolVch4 to set
   */
  public void setUcfSrlOperToolVch4(String ucfSrlOperToolVch4) {
    this.ucfSrlOperToolVch4 = ucfSrlOperToolVch4;
  }

  /**
   * @return the ucfSrlOperToolVch5
   */
  public String getUcfSrlOperToolVch5() {
    return ucfSrlOperToolVch5;
  }

  /**
   * @param ucfSrlOperToolVch5 the ucfSrlOperToolVch5 to set
   */
  public void setUcfSrlOperToolVch5(String ucfSrlOperToolVch5) {
    this.ucfSrlOperToolVch5 = ucfSrlOperToolVch5;
  }

  /**
   * @return the ucfSrlOperToolVch6
   */
  public String getUcfSrlOperToolVch6() {
    return ucfSrlOperToolVch6;
  }

  /**
   * @param ucfSrlOperToolVch6 the ucfSrlOperToolVch6 to set
   */
  public void setUcfSrlOperToolVch6(String ucfSrlOperToolVch6) {
    this.ucfSrlOperToolVch6 = ucfSrlOperToolVch6;
  }

  /**
   * @return the ucfSrlOperToolVch7
   */
  public String getUcfSrlOperToolVch7() {
    return ucfSrlOperToolVch7;
  }

  /**
   * @param ucfSrlOperToolVch7 the ucfSrlOperToolVch7 to set
   */
  public void setUcfSrlOperToolVch7(String ucfSrlOperToolVch7) {
    this.ucfSrlOperToolVch7 = ucfSrlOperToolVch7;
  }

  /**
   * @return the ucfSrlOperToolVch8
   */
  public String getUcfSrlOperToolVch8() {
    return ucfSrlOperToolVch8;
  }

  /**
   * @param ucfSrlOperToolVch8 the ucfSrlOperToolVch8 to set
   */
  public void setUcfSrlOperToolVch8(String ucfSrlOperToolVch8) {
    this.ucfSrlOperToolVch8 = ucfSrlOperToolVch8;
  }

  /**
   * @return the ucfSrlOperToolVch9
   */
  public String getUcfSrlOperToolVch9() {
    return ucfSrlOperToolVch9;
  }

  /**
   * @param ucfSrlOperToolVch9 the ucfSrlOperToolVch9 to set
   */
  public void setUcfSrlOperToolVch9(String ucfSrlOperToolVch9) {
    this.ucfSrlOperToolVch9 = ucfSrlOperToolVch9;
  }

  /**
   * @return the ucfSrlOperToolVch10
   */
  public String getUcfSrlOperToolVch10() {
    return ucfSrlOperToolVch10;
  }

  /**
   * @param ucfSrlOperToolVch10 the ucfSrlOperToolVch10 to set
   */
  public void setUcfSrlOperToolVch10(String ucfSrlOperToolVch10) {
    this.ucfSrlOperToolVch10 = ucfSrlOperToolVch10;
  }

  /**
   * @return the ucfSrlOperToolVch11
   */
  public String getUcfSrlOperToolVch11() {
    return ucfSrlOperToolVch11;
  }

  /**
   * @param ucfSrlOperToolVch11 the ucfSrlOperToolVch11 to set
   */
  public void setUcfSrlOperToolVch11(String ucfSrlOperToolVch11) {
    this.ucfSrlOperToolVch11 = ucfSrlOperToolVch11;
  }

  /**
   * @return the ucfSrlOperToolVch12
   */
  public String getUcfSrlOperToolVch12() {
    return ucfSrlOperToolVch12;
  }

  /**
   * @param ucfSrlOperToolVch12 the ucfSrlOperToolVch12 to set
   */
  public void setUcfSrlOperToolVch12(String ucfSrlOperToolVch12) {
    this.ucfSrlOperToolVch12 = ucfSrlOperToolVch12;
  }

  /**
   * @return the ucfSrlOperToolVch13
   */
  public String getUcfSrlOperToolVch13() {
    return ucfSrlOperToolVch13;
  }

  /**
   * @param ucfSrlOperToolVch13 the ucfSrlOperToolVch13 to set
   */
  public void setUcfSrlOperToolVch13(String ucfSrlOperToolVch13) {
    this.ucfSrlOperToolVch13 = ucfSrlOperToolVch13;
  }

  /**
   * @return the ucfSrlOperToolVch14
   */
  public String getUcfSrlOperToolVch14() {
    return ucfSrlOperToolVch14;
  }

  /**
   * @param ucfSrlOperToolVch14 the ucfSrlOperToolVch14 to set
   */
  public void setUcfSrlOperToolVch14(String ucfSrlOperToolVch14) {
    this.ucfSrlOperToolVch14 = ucfSrlOperToolVch14;
  }

  /**
   * @return the ucfSrlOperToolVch15
   */
  public String getUcfSrlOperToolVch15() {
    return ucfSrlOperToolVch15;
  }

  /**
   * @param ucfSrlOperToolVch15 the ucfSrlOperToolVch15 to set
   */
  public void setUcfSrlOperToolVch15(String ucfSrlOperToolVch15) {
    this.ucfSrlOperToolVch15 = ucfSrlOperToolVch15;
  }

  /**
   * @return the ucfSrlOperToolNum1
   */
  public BigDecimal getUcfSrlOperToolNum1() {
    return ucfSrlOperToolNum1;
  }

  /**
   * @param ucfSrlOperToolNum1 the ucfSrlOperToolNum1 to set
   */
  public void setUcfSrlOperToolNum1(BigDecimal ucfSrlOperToolNum1) {
    this.ucfSrlOperToolNum1 = ucfSrlOperToolNum1;
  }

  /**
   * @return the ucfSrlOperToolNum2
   */
  public BigDecimal getUcfSrlOperToolNum2() {
    return ucfSrlOperToolNum2;
  }

  /**
   * @param ucfSrlOperToolNum2 the ucfSrlOperToolNum2 to set
   */
  public void setUcfSrlOperToolNum2(BigDecimal ucfSrlOperToolNum2) {
    this.ucfSrlOperToolNum2 = ucfSrlOperToolNum2;
  }

  /**
   * @return the ucfSrlOperToolNum3
   */
  public BigDecimal getUcfSrlOperToolNum3() {
    return ucfSrlOperToolNum3;
  }

  /**
   * @param ucfSrlOperToolNum3 the ucfSrlOperToolNum3 to set
   */
  public void setUcfSrlOperToolNum3(BigDecimal ucfSrlOperToolNum3) {
    this.ucfSrlOperToolNum3 = ucfSrlOperToolNum3;
  }

  /**
   * @return the ucfSrlOperToolNum4
   */
  public BigDecimal getUcfSrlOperToolNum4() {
    return ucfSrlOperToolNum4;
  }

  /**
   * @param ucfSrlOperToolNum4 the ucfSrlOperToolNum4 to set
   */
  public void setUcfSrlOperToolNum4(BigDecimal ucfSrlOperToolNum4) {
    this.ucfSrlOperToolNum4 = ucfSrlOperToolNum4;
  }

  /**
   * @return the ucfSrlOperToolNum5
   */
  public BigDecimal getUcfSrlOperToolNum5() {
    return ucfSrlOperToolNum5;
  }

  /**
   * @param ucfSrlOperToolNum5 the ucfSrlOperToolNum5 to set
   */
  public void setUcfSrlOperToolNum5(BigDecimal ucfSrlOperToolNum5) {
    this.ucfSrlOperToolNum5 = ucfSrlOperToolNum5;
  }

  /**
   * @return the ucfSrlOperToolDate1
   */
  public Date getUcfSrlOperToolDate1() {
    return ucfSrlOperToolDate1;
  }

  /**
   * @param ucfSrlOperToolDate1 the ucfSrlOperToolDate1 to set
   */
  public void setUcfSrlOperToolDate1(Date ucfSrlOperToolDate1) {
    this.ucfSrlOperToolDate1 = ucfSrlOperToolDate1;
  }

  /**
   * @return the ucfSrlOperToolDate2
   */
  public Date getUcfSrlOperToolDate2() {
    return ucfSrlOperToolDate2;
  }

  /**
   * @param ucfSrlOperToolDate2 the ucfSrlOperToolDate2 to set
   */
  public void setUcfSrlOperToolDate2(Date ucfSrlOperToolDate2) {
    this.ucfSrlOperToolDate2 = ucfSrlOperToolDate2;
  }

  /**
   * @return the ucfSrlOperToolDate3
   */
  public Date getUcfSrlOperToolDate3() {
    return ucfSrlOperToolDate3;
  }

  /**
   * @param ucfSrlOperToolDate3 the ucfSrlOperToolDate3 to set
   */
  public void setUcfSrlOperToolDate3(Date ucfSrlOperToolDate3) {
    this.ucfSrlOperToolDate3 = ucfSrlOperToolDate3;
  }

  /**
   * @return the ucfSrlOperToolDate4
   */
  public Date getUcfSrlOperToolDate4() {
    return ucfSrlOperToolDate4;
  }

  /**
   * @param ucfSrlOperToolDate4 the ucfSrlOperToolDate4 to set
   */
  public void setUcfSrlOperToolDate4(Date ucfSrlOperToolDate4) {
    this.ucfSrlOperToolDate4 = ucfSrlOperToolDate4;
  }

  /**
   * @return the ucfSrlOperToolDate5
   */
  public Date getUcfSrlOperToolDate5() {
    return ucfSrlOperToolDate5;
  }

  /**
   * @param ucfSrlOperToolDate5 the ucfSrlOperToolDate5 to set
   */
  public void setUcfSrlOperToolDate5(Date ucfSrlOperToolDate5) {
    this.ucfSrlOperToolDate5 = ucfSrlOperToolDate5;
  }

  /**
   * @return the ucfSrlOperToolFlag1
   */
  public String getUcfSrlOperToolFlag1() {
    return ucfSrlOperToolFlag1;
  }

  /**
   * @param ucfSrlOperToolFlag1 the ucfSrlOperToolFlag1 to set
   */
  public void setUcfSrlOperToolFlag1(String ucfSrlOperToolFlag1) {
    this.ucfSrlOperToolFlag1 = ucfSrlOperToolFlag1;
  }

  /**
   * @return the ucfSrlOperToolFlag2
   */
  public String getUcfSrlOperToolFlag2() {
    return ucfSrlOperToolFlag2;
  }

  /**
   * @param ucfSrlOperToolFlag2 the ucfSrlOperToolFlag2 to set
   */
  public void setUcfSrlOperToolFlag2(String ucfSrlOperToolFlag2) {
    this.ucfSrlOperToolFlag2 = ucfSrlOperToolFlag2;
  }

  /**
   * @return the ucfSrlOperToolFlag3
   */
  public String getUcfSrlOperToolFlag3() {
    return ucfSrlOperToolFlag3;
  }

  /**
   * @param ucfSrlOperToolFlag3 the ucfSrlOperToolFlag3 to set
   */
  public void setUcfSrlOperToolFlag3(String ucfSrlOperToolFlag3) {
    this.ucfSrlOperToolFlag3 = ucfSrlOperToolFlag3;
  }

  /**
   * @return the ucfSrlOperToolFlag4
   */
  public String getUcfSrlOperToolFlag4() {
    return ucfSrlOperToolFlag4;
  }

  /**
   * @param ucfSrlOperToolFlag4 the ucfSrlOperToolFlag4 to set
   */
  public void setUcfSrlOperToolFlag4(String ucfSrlOperToolFlag4) {
    this.ucfSrlOperToolFlag4 = ucfSrlOperToolFlag4;
  }

  /**
   * @return the ucfSrlOperToolFlag5
   */
  public String getUcfSrlOperToolFlag5() {
    return ucfSrlOperToolFlag5;
  }

  /**
   * @param ucfSrlOperToolFlag5 the ucfSrlOperToolFlag5 to set
   */
  public void setUcfSrlOperToolFlag5(String ucfSrlOperToolFlag5) {
    this.ucfSrlOperToolFlag5 = ucfSrlOperToolFlag5;
  }

  /**
   * @return the ucfSrlOperToolVch2551
   */
  public String getUcfSrlOperToolVch2551() {
    return ucfSrlOperToolVch2551;
  }

  /**
   * @param ucfSrlOperToolVch2551 the ucfSrlOperToolVch2551 to set
   */
  public void setUcfSrlOperToolVch2551(String ucfSrlOperToolVch2551) {
    this.ucfSrlOperToolVch2551 = ucfSrlOperToolVch2551;
  }

  /**
   * @return the ucfSrlOperToolVch2552
   */
  public String getUcfSrlOperToolVch2552() {
    return ucfSrlOperToolVch2552;
  }

  /**
   * @param ucfSrlOperToolVch2552 the ucfSrlOperToolVch2552 to set
   */
  public void setUcfSrlOperToolVch2552(String ucfSrlOperToolVch2552) {
    this.ucfSrlOperToolVch2552 = ucfSrlOperToolVch2552;
  }

  /**
   * @return the ucfSrlOperToolVch2553
   */
  public String getUcfSrlOperToolVch2553() {
    return ucfSrlOperToolVch2553;
  }

  /**
   * @param ucfSrlOperToolVch2553 the ucfSrlOperToolVch2553 to set
   */
  public void setUcfSrlOperToolVch2553(String ucfSrlOperToolVch2553) {
    this.ucfSrlOperToolVch2553 = ucfSrlOperToolVch2553;
  }

  /**
   * @return the ucfSrlOperToolVch40001
   */
  public String getUcfSrlOperToolVch40001() {
    return ucfSrlOperToolVch40001;
  }

  /**
   * @param ucfSrlOperToolVch40001 the ucfSrlOperToolVch40001 to set
   */
  public void setUcfSrlOperToolVch40001(String ucfSrlOperToolVch40001) {
    this.ucfSrlOperToolVch40001 = ucfSrlOperToolVch40001;
  }

  /**
   * @return the ucfSrlOperToolVch40002
   */
  public String getUcfSrlOperToolVch40002() {
    return ucfSrlOperToolVch40002;
  }

  /**
   * @param ucfSrlOperToolVch40002 the ucfSrlOperToolVch40002 to set
   */
  public void setUcfSrlOperToolVch40002(String ucfSrlOperToolVch40002) {
    this.ucfSrlOperToolVch40002 = ucfSrlOperToolVch40002;
  }

}
