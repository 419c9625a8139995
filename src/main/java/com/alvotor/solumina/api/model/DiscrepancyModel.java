package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModel;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.Size;

/**
 * The Class Discrepancy Model.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@ApiModel(description = "To create discrepancy")
@SuppressWarnings({
        "PMD.UnusedPrivateField",
        "PMD.TooManyMethods"
})
public class DiscrepancyModel extends BaseResponseModel {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 3334047169069597849L;

    /**
     * Discrepancy ID.
     */
    @Size(max = 40, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discrepancyId;

    /**
     * Discrepancy Type.
     */
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String discType;

    /** UCF_DISC_VCH_1. **/
    private String ucfDiscVch1;

    /** UCF_DISC_VCH_2. **/
    private String ucfDiscVch2;

    /** UCF_DISC_VCH_3. **/
    private String ucfDiscVch3;

    /** UCF_DISC_VCH_4. **/
    private String ucfDiscVch4;

    /** UCF_DISC_VCH_5. **/
    private String ucfDiscVch5;

    /** UCF_DISC_VCH_6. **/
    private String ucfDiscVch6;

    /** UCF_DISC_VCH_7. **/
    private String ucfDiscVch7;

    /** UCF_DISC_VCH_8. **/
    private String ucfDiscVch8;

    /** UCF_DISC_VCH_9. **/
    private String ucfDiscVch9;

    /** UCF_DISC_VCH_10. **/
    private String ucfDiscVch10;

    /** UCF_DISC_VCH_11. **/
    private String ucfDiscVch11;

    /** UCF_DISC_VCH_12. **/
    private String ucfDiscVch12;

    /** UCF_DISC_VCH_13. **/
    private String ucfDiscVch13;

    /** UCF_DISC_VCH_14. **/
    private String ucfDiscVch14;

    /** UCF_DISC_VCH_15. **/
    private String ucfDiscVch15;

    /** UCF_DISC_NUM_1. **/
    private BigDecimal ucfDiscNum1;

    /** UCF_DISC_NUM_2. **/
    private BigDecimal ucfDiscNum2;

    /** UCF_DISC_NUM_3. **/
    private BigDecimal ucfDiscNum3;

    /** UCF_DISC_NUM_4. **/
    private BigDecimal ucfDiscNum4;

    /** UCF_DISC_NUM_5. **/
    private BigDecimal ucfDiscNum5;

    /** UCF_DISC_DATE_1. **/
    private Date ucfDiscDate1;

    /** UCF_DISC_DATE_2. **/
    private Date ucfDiscDate2;

    /** UCF_DISC_DATE_3. **/
    private Date ucfDiscDate3;

    /** UCF_DISC_DATE_4. **/
    private Date ucfDiscDate4;

    /** UCF_DISC_DATE_5. **/
    private Date ucfDiscDate5;

    /** UCF_DISC_FLAG_1. **/
    private String ucfDiscFlag1;

    /** UCF_DISC_FLAG_2. **/
    private String ucfDiscFlag2;

    /** UCF_DISC_FLAG_3. **/
    private String ucfDiscFlag3;

    /** UCF_DISC_FLAG_4. **/
    private String ucfDiscFlag4;

    /** UCF_DISC_FLAG_5. **/
    private String ucfDiscFlag5;

    /** UCF_DISC_VCH_2_5_5_1. **/
    private String ucfDiscVch2551;

    /** UCF_DISC_VCH_2_5_5_2. **/
    private String ucfDiscVch2552;

    /** UCF_DISC_VCH_2_5_5_3. **/
    private String ucfDiscVch2553;

    /** UCF_DISC_VCH_4_0_0_0_1. **/
    private String ucfDiscVch40001;

    /** UCF_DISC_VCH_4_0_0_0_2. **/
    private String ucfDiscVch40002;

    /**
     * @return the discrepancyId
     */
    public String getDiscrepancyId() {
        // Null until set. Because the class is marked NON_NULL, a null id is left out of the
        // serialized JSON rather than written as "discrepancyId": null.
        return discrepancyId;
    }

    /**
     * @param discrepancyId the discrepancyId to set
     */
    public void setDiscrepancyId(final String discrepancyId) {
        // The setter does no length check. The 40-character @Size limit is enforced only when Bean
        // Validation runs on this object, so a 41-character id is stored here and rejected later.
        // A null id passes @Size, and so does an empty one, since 0 is within 0..40.
        this.discrepancyId = discrepancyId;
    }

    /**
     * @return the discType
     */
    public String getDiscType() {
        // If this is null, the discType key is missing from the JSON, because NON_NULL applies to
        // every property of the class.
        return discType;
    }

    /**
     * @param discType the discType to set
     */
    public void setDiscType(final String discType) {
        // The 30-character @Size limit is checked only during validation, not here. Null and empty
        // values both pass it, so a discType is not required by this class.
        this.discType = discType;
    }

    /**
     * @return the ucfDiscVch1
     */
    public String getUcfDiscVch1() {
        // None of the UCF fields carry @Size or any other constraint. This class accepts a value
        // of any length and passes it on unchanged.
        return ucfDiscVch1;
    }

    /**
     * @param ucfDiscVch1 the ucfDiscVch1 to set
     */
    public void setUcfDiscVch1(final String ucfDiscVch1) {
        // Passing null clears the value, and the property then disappears from serialized output
        // instead of being sent as null.
        this.ucfDiscVch1 = ucfDiscVch1;
    }

    /**
     * @return the ucfDiscVch2
     */
    public String getUcfDiscVch2() {
        return ucfDiscVch2;
    }

    /**
     * @param ucfDiscVch2 the ucfDiscVch2 to set
     */
    public void setUcfDiscVch2(final String ucfDiscVch2) {
        this.ucfDiscVch2 = ucfDiscVch2;
    }

    /**
     * @return the ucfDiscVch3
     */
    public String getUcfDiscVch3() {
        return ucfDiscVch3;
    }

    /**
     * @param ucfDiscVch3 the ucfDiscVch3 to set
     */
    public void setUcfDiscVch3(final String ucfDiscVch3) {
        this.ucfDiscVch3 = ucfDiscVch3;
    }

    /**
     * @return the ucfDiscVch4
     */
    public String getUcfDiscVch4() {
        return ucfDiscVch4;
    }

    /**
     * @param ucfDiscVch4 the ucfDiscVch4 to set
     */
    public void setUcfDiscVch4(final String ucfDiscVch4) {
        this.ucfDiscVch4 = ucfDiscVch4;
    }

    /**
     * @return the ucfDiscVch5
     */
    public String getUcfDiscVch5() {
        return ucfDiscVch5;
    }

    /**
     * @param ucfDiscVch5 the ucfDiscVch5 to set
     */
    public void setUcfDiscVch5(final String ucfDiscVch5) {
        this.ucfDiscVch5 = ucfDiscVch5;
    }

    /**
     * @return the ucfDiscVch6
     */
    public String getUcfDiscVch6() {
        return ucfDiscVch6;
    }

    /**
     * @param ucfDiscVch6 the ucfDiscVch6 to set
     */
    public void setUcfDiscVch6(final String ucfDiscVch6) {
        this.ucfDiscVch6 = ucfDiscVch6;
    }

    /**
     * @return the ucfDiscVch7
     */
    public String getUcfDiscVch7() {
        return ucfDiscVch7;
    }

    /**
     * @param ucfDiscVch7 the ucfDiscVch7 to set
     */
    public void setUcfDiscVch7(final String ucfDiscVch7) {
        this.ucfDiscVch7 = ucfDiscVch7;
    }

    /**
     * @return the ucfDiscVch8
     */
    public String getUcfDiscVch8() {
        return ucfDiscVch8;
    }

    /**
     * @param ucfDiscVch8 the ucfDiscVch8 to set
     */
    public void setUcfDiscVch8(final String ucfDiscVch8) {
        this.ucfDiscVch8 = ucfDiscVch8;
    }

    /**
     * @return the ucfDiscVch9
     */
    public String getUcfDiscVch9() {
        return ucfDiscVch9;
    }

    /**
     * @param ucfDiscVch9 the ucfDiscVch9 to set
     */
    public void setUcfDiscVch9(final String ucfDiscVch9) {
        this.ucfDiscVch9 = ucfDiscVch9;
    }

    /**
     * @return the ucfDiscVch10
     */
    public String getUcfDiscVch10() {
        return ucfDiscVch10;
    }

    /**
     * @param ucfDiscVch10 the ucfDiscVch10 to set
     */
    public void setUcfDiscVch10(final String ucfDiscVch10) {
        this.ucfDiscVch10 = ucfDiscVch10;
    }

    /**
     * @return the ucfDiscVch11
     */
    public String getUcfDiscVch11() {
        return ucfDiscVch11;
    }

    /**
     * @param ucfDiscVch11 the ucfDiscVch11 to set
     */
    public void setUcfDiscVch11(final String ucfDiscVch11) {
        this.ucfDiscVch11 = ucfDiscVch11;
    }

    /**
     * @return the ucfDiscVch12
     */
    public String getUcfDiscVch12() {
        return ucfDiscVch12;
    }

    /**
     * @param ucfDiscVch12 the ucfDiscVch12 to set
     */
    public void setUcfDiscVch12(final String ucfDiscVch12) {
        this.ucfDiscVch12 = ucfDiscVch12;
    }

    /**
     * @return the ucfDiscVch13
     */
    public String getUcfDiscVch13() {
        return ucfDiscVch13;
    }

    /**
     * @param ucfDiscVch13 the ucfDiscVch13 to set
     */
    public void setUcfDiscVch13(final String ucfDiscVch13) {
        this.ucfDiscVch13 = ucfDiscVch13;
    }

    /**
     * @return the ucfDiscVch14
     */
    public String getUcfDiscVch14() {
        return ucfDiscVch14;
    }

    /**
     * @param ucfDiscVch14 the ucfDiscVch14 to set
     */
    public void setUcfDiscVch14(final String ucfDiscVch14) {
        this.ucfDiscVch14 = ucfDiscVch14;
    }

    /**
     * @return the ucfDiscVch15
     */
    public String getUcfDiscVch15() {
        return ucfDiscVch15;
    }

    /**
     * @param ucfDiscVch15 the ucfDiscVch15 to set
     */
    public void setUcfDiscVch15(final String ucfDiscVch15) {
        this.ucfDiscVch15 = ucfDiscVch15;
    }

    /**
     * @return the ucfDiscNum1
     */
    public BigDecimal getUcfDiscNum1() {
        // Returned exactly as stored. The class sets no range, sign or scale rule on the numeric
        // UCF fields, so 0, negative values and any precision all pass through.
        return ucfDiscNum1;
    }

    /**
     * @param ucfDiscNum1 the ucfDiscNum1 to set
     */
    public void setUcfDiscNum1(final BigDecimal ucfDiscNum1) {
        // BigDecimal is immutable, so keeping the caller's instance lets no later change leak into
        // this object.
        this.ucfDiscNum1 = ucfDiscNum1;
    }

    /**
     * @return the ucfDiscNum2
     */
    public BigDecimal getUcfDiscNum2() {
        return ucfDiscNum2;
    }

    /**
     * @param ucfDiscNum2 the ucfDiscNum2 to set
     */
    public void setUcfDiscNum2(final BigDecimal ucfDiscNum2) {
        this.ucfDiscNum2 = ucfDiscNum2;
    }

    /**
     * @return the ucfDiscNum3
     */
    public BigDecimal getUcfDiscNum3() {
        return ucfDiscNum3;
    }

    /**
     * @param ucfDiscNum3 the ucfDiscNum3 to set
     */
    public void setUcfDiscNum3(final BigDecimal ucfDiscNum3) {
        this.ucfDiscNum3 = ucfDiscNum3;
    }

    /**
     * @return the ucfDiscNum4
     */
    public BigDecimal getUcfDiscNum4() {
        return ucfDiscNum4;
    }

    /**
     * @param ucfDiscNum4 the ucfDiscNum4 to set
     */
    public void setUcfDiscNum4(final BigDecimal ucfDiscNum4) {
        this.ucfDiscNum4 = ucfDiscNum4;
    }

    /**
     * @return the ucfDiscNum5
     */
    public BigDecimal getUcfDiscNum5() {
        return ucfDiscNum5;
    }

    /**
     * @param ucfDiscNum5 the ucfDiscNum5 to set
     */
    public void setUcfDiscNum5(final BigDecimal ucfDiscNum5) {
        this.ucfDiscNum5 = ucfDiscNum5;
    }

    /**
     * @return the ucfDiscDate1
     */
    public Date getUcfDiscDate1() {
        // Returns the stored Date instance itself, not a copy. Changing it through setTime changes
        // the value this object holds.
        return ucfDiscDate1;
    }

    /**
     * @param ucfDiscDate1 the ucfDiscDate1 to set
     */
    public void setUcfDiscDate1(final Date ucfDiscDate1) {
        // Keeps the caller's Date reference. A caller that changes that Date after setting it also
        // changes this field, so pass a separate instance if the original is reused.
        this.ucfDiscDate1 = ucfDiscDate1;
    }

    /**
     * @return the ucfDiscDate2
     */
    public Date getUcfDiscDate2() {
        return ucfDiscDate2;
    }

    /**
     * @param ucfDiscDate2 the ucfDiscDate2 to set
     */
    public void setUcfDiscDate2(final Date ucfDiscDate2) {
        this.ucfDiscDate2 = ucfDiscDate2;
    }

    /**
     * @return the ucfDiscDate3
     */
    public Date getUcfDiscDate3() {
        return ucfDiscDate3;
    }

    /**
     * @param ucfDiscDate3 the ucfDiscDate3 to set
     */
    public void setUcfDiscDate3(final Date ucfDiscDate3) {
        this.ucfDiscDate3 = ucfDiscDate3;
    }

    /**
     * @return the ucfDiscDate4
     */
    public Date getUcfDiscDate4() {
        return ucfDiscDate4;
    }

    /**
     * @param ucfDiscDate4 the ucfDiscDate4 to set
     */
    public void setUcfDiscDate4(final Date ucfDiscDate4) {
        this.ucfDiscDate4 = ucfDiscDate4;
    }

    /**
     * @return the ucfDiscDate5
     */
    public Date getUcfDiscDate5() {
        return ucfDiscDate5;
    }

    /**
     * @param ucfDiscDate5 the ucfDiscDate5 to set
     */
    public void setUcfDiscDate5(final Date ucfDiscDate5) {
        this.ucfDiscDate5 = ucfDiscDate5;
    }

    /**
     * @return the ucfDiscFlag1
     */
    public String getUcfDiscFlag1() {
        // The flag fields are plain Strings, and this class does not limit them to any set of
        // values. Empty strings and multi-character values are stored as given.
        return ucfDiscFlag1;
    }

    /**
     * @param ucfDiscFlag1 the ucfDiscFlag1 to set
     */
    public void setUcfDiscFlag1(final String ucfDiscFlag1) {
        this.ucfDiscFlag1 = ucfDiscFlag1;
    }

    /**
     * @return the ucfDiscFlag2
     */
    public String getUcfDiscFlag2() {
        return ucfDiscFlag2;
    }

    /**
     * @param ucfDiscFlag2 the ucfDiscFlag2 to set
     */
    public void setUcfDiscFlag2(final String ucfDiscFlag2) {
        this.ucfDiscFlag2 = ucfDiscFlag2;
    }

    /**
     * @return the ucfDiscFlag3
     */
    public String getUcfDiscFlag3() {
        return ucfDiscFlag3;
    }

    /**
     * @param ucfDiscFlag3 the ucfDiscFlag3 to set
     */
    public void setUcfDiscFlag3(final String ucfDiscFlag3) {
        this.ucfDiscFlag3 = ucfDiscFlag3;
    }

    /**
     * @return the ucfDiscFlag4
     */
    public String getUcfDiscFlag4() {
        return ucfDiscFlag4;
    }

    /**
     * @param ucfDiscFlag4 the ucfDiscFlag4 to set
     */
    public void setUcfDiscFlag4(final String ucfDiscFlag4) {
        this.ucfDiscFlag4 = ucfDiscFlag4;
    }

    /**
     * @return the ucfDiscFlag5
     */
    public String getUcfDiscFlag5() {
        return ucfDiscFlag5;
    }

    /**
     * @param ucfDiscFlag5 the ucfDiscFlag5 to set
     */
    public void setUcfDiscFlag5(final String ucfDiscFlag5) {
        this.ucfDiscFlag5 = ucfDiscFlag5;
    }

    /**
     * @return the ucfDiscVch2551
     */
    public String getUcfDiscVch2551() {
        // Like the other UCF text fields, this one has no length or content check here. Null
        // removes it from the JSON output.
        return ucfDiscVch2551;
    }

    /**
     * @param ucfDiscVch2551 the ucfDiscVch2551 to set
     */
    public void setUcfDiscVch2551(final String ucfDiscVch2551) {
        this.ucfDiscVch2551 = ucfDiscVch2551;
    }

    /**
     * @return the ucfDiscVch2552
     */
    public String getUcfDiscVch2552() {
        return ucfDiscVch2552;
    }

    /**
     * @param ucfDiscVch2552 the ucfDiscVch2552 to set
     */
    public void setUcfDiscVch2552(final String ucfDiscVch2552) {
        this.ucfDiscVch2552 = ucfDiscVch2552;
    }

    /**
     * @return the ucfDiscVch2553
     */
    public String getUcfDiscVch2553() {
        return ucfDiscVch2553;
    }

    /**
     * @param ucfDiscVch2553 the ucfDiscVch2553 to set
     */
    public void setUcfDiscVch2553(final String ucfDiscVch2553) {
        this.ucfDiscVch2553 = ucfDiscVch2553;
    }

    /**
     * @return the ucfDiscVch40001
     */
    public String getUcfDiscVch40001() {
        // Same rule as the other UCF text fields: any String is returned as stored, and null means
        // the key is absent from the response.
        return ucfDiscVch40001;
    }

    /**
     * @param ucfDiscVch40001 the ucfDiscVch40001 to set
     */
    public void setUcfDiscVch40001(final String ucfDiscVch40001) {
        this.ucfDiscVch40001 = ucfDiscVch40001;
    }

    /**
     * @return the ucfDiscVch40002
     */
    public String getUcfDiscVch40002() {
        return ucfDiscVch40002;
    }

    /**
     * @param ucfDiscVch40002 the ucfDiscVch40002 to set
     */
    public void setUcfDiscVch40002(final String ucfDiscVch40002) {
        this.ucfDiscVch40002 = ucfDiscVch40002;
    }

}
