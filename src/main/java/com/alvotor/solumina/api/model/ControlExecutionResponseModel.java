/*
 * Response payload locating an executed control by order, operation, step, serial and lot
 * identifiers, together with Y/N tracking flags and control details such as action, type and
 * unique key. Bean Validation @Size annotations cap string lengths, and every violation reports
 * the same message key. Jackson NON_NULL omits null fields. serialNo and lotNo start as "N/A", so
 * they are written unless explicitly set to null. operKey, stepKey, skipped, groupJobNo,
 * controlType and uniqueKey carry no constraint.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "Common control execution response model which will be exetended by all other control specific response models")
public class ControlExecutionResponseModel extends BaseResponseModel {
    /**
     * Pins the serialization version id, so adding or changing fields does not change it
     * implicitly.
     */
    private static final long serialVersionUID = -2175885875492399540L;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String orderId;
    /**
     * operKey and stepKey are typed as Number, so whatever numeric subtype the caller sets is
     * serialized as is.
     */
    private Number operKey;
    private Number stepKey;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String serialId;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String lotId;
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String orderNo;
    /**
     * The "N/A" default keeps serialNo present in the JSON for non-serial controls, and lotNo
     * below does the same for lots.
     */
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String serialNo = "N/A";
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String lotNo = "N/A";
    /**
     * operNo and stepNo are capped at 10 characters, a tighter limit than the order and serial
     * identifiers.
     */
    @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String operNo;
    @Size(max = 10, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String stepNo;
    /**
     * The single-character limit fits a one-letter flag. Like the other flags, this field has no
     * check on which letter is used.
     */
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String optionalFlag;
    @ApiModelProperty(value = "Flag (Y/N) indicating that the component/part is or should be tracked by serial number")
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String serialFlag;
    @ApiModelProperty(value = "Flag (Y/N) indicating that the component/part is or should be tracked by lot number")
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String lotFlag;
    @ApiModelProperty(value = "Flag (Y/N) indicating that the component/part is or should be tracked by expiration date")
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String expiryFlag;
    /**
     * Capped at one character, like the Y/N tracking flags above it.
     */
    @Size(max = 1, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String crossOrderFlag;
    /**
     * securityGroup allows up to 50 characters, the widest limit in this class.
     */
    @Size(max = 50, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String securityGroup;
    /**
     * Typed as Object, so any value Jackson can serialize may be set, and null omits it.
     */
    private Object skipped;
    /**
     * action is capped at 20 characters.
     */
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String action;
    /**
     * groupJobNo, controlType and uniqueKey have no length limit, so only null suppresses them in
     * the output.
     */
    private String groupJobNo;
    private String controlType;
    private String uniqueKey;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Number getOperKey() {
        return operKey;
    }

    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    public Number getStepKey() {
        return stepKey;
    }

    public void setStepKey(Number stepKey) {
        this.stepKey = stepKey;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    /**
     * Setting null replaces the "N/A" default, and NON_NULL then drops serialNo from the JSON.
     */
    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getLotNo() {
        return lotNo;
    }

    /**
     * Setting null replaces the "N/A" default, and the lotNo key is then omitted.
     */
    public void setLotNo(String lotNo) {
        this.lotNo = lotNo;
    }

    public String getOperNo() {
        return operNo;
    }

    public void setOperNo(String operNo) {
        this.operNo = operNo;
    }

    public String getStepNo() {
        return stepNo;
    }

    public void setStepNo(String stepNo) {
        this.stepNo = stepNo;
    }

    public String getSerialFlag() {
        return serialFlag;
    }

    public void setSerialFlag(String serialFlag) {
        this.serialFlag = serialFlag;
    }

    public String getLotFlag() {
        return lotFlag;
    }

    public void setLotFlag(String lotFlag) {
        this.lotFlag = lotFlag;
    }

    public String getExpiryFlag() {
        return expiryFlag;
    }

    public void setExpiryFlag(String expiryFlag) {
        this.expiryFlag = expiryFlag;
    }

    public String getCrossOrderFlag() {
        return crossOrderFlag;
    }

    public void setCrossOrderFlag(String crossOrderFlag) {
        this.crossOrderFlag = crossOrderFlag;
    }

    public String getOptionalFlag() {
        return optionalFlag;
    }

    public void setOptionalFlag(String optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public String getSecurityGroup() {
        return securityGroup;
    }

    public void setSecurityGroup(String securityGroup) {
        this.securityGroup = securityGroup;
    }

    public Object getSkipped() {
        return skipped;
    }

    /**
     * Accepts any object. There is no validation or conversion, so the caller decides the type
     * written to the response.
     */
    public void setSkipped(Object skipped) {
        this.skipped = skipped;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGroupJobNo() {
        return groupJobNo;
    }

    public void setGroupJobNo(String groupJobNo) {
        this.groupJobNo = groupJobNo;
    }

    public String getControlType() {
        return controlType;
    }

    public void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * uniqueKey is stored exactly as given, with no length check or conversion.
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
