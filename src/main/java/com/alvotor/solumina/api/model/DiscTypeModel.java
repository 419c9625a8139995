/*
 * Response model naming a discrepancy type and its description. It is filled either through
 * setters or through the nested Builder, which sets one instance and returns it from build().
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.Size;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@ApiModel(description = "To display discrepancy types")
public class DiscTypeModel extends BaseResponseModel {

    private static final long serialVersionUID = -608367247988109201L;
    /**
     * Bean Validation limits the type to 30 characters, but only where validation is triggered on
     * this object; a null value passes the check.
     */
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discType;
    @Size(max = 255, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String description;
    public String getDiscType() {
        return discType;
    }
    public void setDiscType(String discType) {
        this.discType = discType;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    public static class Builder {

        private DiscTypeModel discTypeModel = new DiscTypeModel();

        public Builder discType(String discType) {
            discTypeModel.setDiscType(discType);
            return this;
        }
        
        public Builder description(String description) {
            discTypeModel.setDescription(description);
            return this;
        }
        /**
         * Returns the builder's single instance without copying, so later builder calls still
         * change the object already returned.
         */
        public DiscTypeModel build() {
            return discTypeModel;
        }
    }
}
