/*
 * Request form of the tool execution model, adding the quantity, serial number, expiry date and
 * comments sent when a tool is recorded. A nested Builder fills one instance through setters of
 * this class and its superclasses, then hands that same instance back from build.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Date;

import javax.validation.constraints.Size;

/**
 * Null fields are left out of the JSON, so any value the builder never set does not appear at all.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ToolExecutionRequestModel extends ToolExecutionModel {

  private static final long serialVersionUID = -115339288026239851L;
  /**
   * No validation constraint is declared on the quantity, so zero, negative or fractional values
   * are accepted here.
   */
  private Number toolQuantity;

  @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String toolSerialNumber;
  private Date toolExpiryDate;

  /**
   * Limited to 255 characters when a validator is run; null is allowed.
   */
  @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
  private String comments;

  /**
   * @return the toolQuantity
   */
  public Number getToolQuantity() {
    return toolQuantity;
  }

  /**
   * @param toolQuantity the toolQuantity to set
   */
  public void setToolQuantity(Number toolQuantity) {
    this.toolQuantity = toolQuantity;
  }

  /**
   * @return the toolSerialNumber
   */
  public String getToolSerialNumber() {
    return toolSerialNumber;
  }

  /**
   * @param toolSerialNumber the toolSerialNumber to set
   */
  public void setToolSerialNumber(String toolSerialNumber) {
    this.toolSerialNumber = toolSerialNumber;
  }

  /**
   * @return the toolExpiryDate
   */
  public Date getToolExpiryDate() {
    return toolExpiryDate;
  }

  /**
   * @param toolExpireDate the toolExpiryDate to set
   */
  public void setToolExpiryDate(Date toolExpireDate) {
    // The parameter name differs from the field, but the date is stored as passed, null included.
    this.toolExpiryDate = toolExpireDate;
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
   * Chained setter calls over one model; each method sets a single field and returns this builder
   * so calls can be strung together in any order.
   */
  public static class Builder {

    /**
     * Created once per builder, so one builder yields exactly one model object.
     */
    private ToolExecutionRequestModel requestModel = new ToolExecutionRequestModel();

    public Builder orderNo(final String orderNo) {
      // Order, operation, step, serial and lot numbers and ids are inherited fields, set through
      // the superclass setters.
      requestModel.setOrderNo(orderNo);
      return this;
    }

    public Builder operNo(final String operNo) {
      requestModel.setOperNo(operNo);
      return this;
    }

    public Builder stepNo(final String stepNo) {
      requestModel.setStepNo(stepNo);
      return this;
    }

    public Builder serialNo(final String serialNo) {
      requestModel.setSerialNo(serialNo);
      return this;
    }

    public Builder lotNo(final String lotNo) {
      requestModel.setLotNo(lotNo);
      return this;
    }

    public Builder orderId(final String orderId) {
      requestModel.setOrderId(orderId);
      return this;
    }

    public Builder operKey(final Number operKey) {
      requestModel.setOperKey(operKey);
      return this;
    }

    public Builder stepKey(final Number stepKey) {
      requestModel.setStepKey(stepKey);
      return this;
    }

    public Builder lotId(final String lotId) {
      requestModel.setLotId(lotId);
      return this;
    }

    public Builder serialId(final String serialId) {
      requestModel.setSerialId(serialId);
      return this;
    }
    
    /**
     * Passed through unchanged; the 40-character limit on the data collection id is checked only
     * by a validator.
     */
    public Builder toolDatColId(final String toolDatColId) {
      requestModel.setToolDatColId(toolDatColId);
      return this;
    }
    

    public Builder toolId(final String toolId) {
      requestModel.setToolId(toolId);
      return this;
    }

    public Builder toolNumber(final String toolNumber) {
      requestModel.setToolNumber(toolNumber);
      return this;
    }

    public Builder toolChange(final String toolChange) {
      requestModel.setToolChange(toolChange);
      return this;
    }

    public Builder toolSerialNumber(final String toolSerialNumber) {
      requestModel.setToolSerialNumber(toolSerialNumber);
      return this;
    }

    public Builder toolExpiryDate(final Date toolExpireDate) {
      requestModel.setToolExpiryDate(toolExpireDate);
      return this;
    }

    public Builder comments(final String comments) {
      requestModel.setComments(comments);
      return this;
    }

    /**
     * Flag values are stored as given strings; the builder neither checks nor normalises them.
     */
    public Builder serialFlag(final String serialFlag) {
      requestModel.setSerialFlag(serialFlag);
      return this;
    }

    public Builder expiryFlag(final String expiryFlag) {
      requestModel.setExpiryFlag(expiryFlag);
      return this;
    }

    public Builder crossOrderFlag(final String crossOrderFlag) {
      requestModel.setCrossOrderFlag(crossOrderFlag);
      return this;
    }

    public Builder optionalFlag(final String optionalFlag) {
      requestModel.setOptionalFlag(optionalFlag);
      return this;
    }

    public Builder skipped(final String skipped) {
      requestModel.setSkipped(skipped);
      return this;
    }

    /**
     * Available and planned quantities are inherited from the tool execution model and stored as
     * given.
     */
    public Builder controlAvailableQuantity(final Number controlAvailableQuantity) {
      requestModel.setControlAvailableQuantity(controlAvailableQuantity);
      return this;
    }

    public Builder plannedToolQuantity(final Number plannedToolQuantity) {
      requestModel.setPlannedToolQuantity(plannedToolQuantity);
      return this;
    }

    public Builder installedToolNumber(final String installedToolNumber) {
      requestModel.setInstalledToolNumber(installedToolNumber);
      return this;
    }

    public Builder installedToolChange(final String installedToolChange) {
      requestModel.setInstalledToolChange(installedToolChange);
      return this;
    }

    /**
     * Sets the request-level quantity declared in this class, separate from the planned quantity
     * above.
     */
    public Builder toolQuantity(final Number toolQuantity) {
      requestModel.setToolQuantity(toolQuantity);
      return this;
    }

    public ToolExecutionRequestModel build() {

      return requestModel;
    }

  }
}
