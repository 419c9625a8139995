/*
 * Holds a user's sign-on or sign-off request: four required fields for the action, sign-on type,
 * labor sign-on type and sign-off-all choice, followed by a block of optional ucfOperSignon fields
 * in String, BigDecimal and Date form. @NotNull and @Size are checked only when a validator runs,
 * and none of the optional fields carries any constraint. Each field is reached through a plain
 * getter and setter pair that Jackson uses to bind JSON by property name.
 */
package com.alvotor.solumina.api.model;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonSerialize
public class UserSignOnOffModel
{
    @NotNull(message = "MFI_50300")
    @ApiModelProperty(example = "ON", required = true, value = "User Sign ON/OFF Value.")
    private String signOnOff;
    
    @NotNull(message = "MFI_50300")
    @ApiModelProperty(example = "WORK_ORDER", required = true, value = "User Sign On Type")
    @Size(max = 20, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String signOnType;
    
    /**
     * Same pattern with a 30-character ceiling; the example value RUN is documentation only, and
     * no check restricts which words are allowed.
     */
    @NotNull(message = "MFI_50300")
    @ApiModelProperty(example= "RUN" ,required=true, value="Labor Sign On Type")
    @Size(max = 30, message = "MFI_85703AFA9743473FB3223E14DDC8D9B8")
    private String laborSignOnType;
    
    /**
     * A String rather than a boolean, so Jackson accepts any text such as N, Y or an empty string;
     * nothing in this class maps it to true or false.
     */
    @NotNull(message = "MFI_50300") 
    @ApiModelProperty(example= "N" ,required=true, value="Sign Off all previous sign on orders")
    private String signOffAll;
    
    /**
     * None of the optional fields carries a validation annotation, so any length or value passes
     * at this layer and any of them may be left null.
     */
    private String ucfOperSignonVch1;
    private String ucfOperSignonVch2;
    private String ucfOperSignonVch3;
    private String ucfOperSignonVch4;
    private String ucfOperSignonVch5;
    /**
     * The Flag fields are plain Strings, and this class gives their contents no meaning, so any
     * interpretation lies with the code that reads them.
     */
    private String ucfOperSignonFlag1;
    private String ucfOperSignonFlag2;
    /**
     * BigDecimal keeps the digits of the JSON number as written, so 2.50 arrives with scale 2 and
     * is not rounded through a double.
     */
    private BigDecimal ucfOperSignonNum1;
    private BigDecimal ucfOperSignonNum2;
    private String ucfOperSignonVch6;
    private String ucfOperSignonVch7;
    private String ucfOperSignonVch8;
    private String ucfOperSignonVch9;
    private String ucfOperSignonVch10;
    private String ucfOperSignonVch11;
    private String ucfOperSignonVch12;
    private String ucfOperSignonVch13;
    private String ucfOperSignonVch14;
    private String ucfOperSignonVch15;
    private BigDecimal ucfOperSignonNum3;
    private BigDecimal ucfOperSignonNum4;
    private BigDecimal ucfOperSignonNum5;
    /**
     * The class sets no date format, so how these Date values are read and written is left to the
     * ObjectMapper configuration.
     */
    private Date ucfOperSignonDate1;
    private Date ucfOperSignonDate2;
    private Date ucfOperSignonDate3;
    private Date ucfOperSignonDate4;
    private Date ucfOperSignonDate5;
    private String ucfOperSignonFlag3;
    private String ucfOperSignonFlag4;
    private String ucfOperSignonFlag5;
    private String ucfOperSignonVch2551;
    private String ucfOperSignonVch2552;
    private String ucfOperSignonVch2553;
    private String ucfOperSignonVch40001;
    private String ucfOperSignonVch40002;
    
    /**
     * Every field is private, so Jackson binds JSON through these get and set methods; renaming
     * one changes or drops the JSON property it serves.
     */
    public String getSignOnOff() {
		return this.signOnOff;
	}
    public void setSignOnOff(String signOnOff) {
		this.signOnOff = signOnOff;
	}
    public String getSignOnType() {
		return this.signOnType;
	}
    public void setSignOnType(String signOnType) {
		this.signOnType = signOnType;
	}
    public String getLaborSignOnType() {
		return this.laborSignOnType;
	}
    public void setLaborSignOnType(String laborSignOnType) {
		this.laborSignOnType = laborSignOnType;
	}
    public String getSignOffAll() {
    	return this.signOffAll;
    }
    public void setSignOffAll(String signOffAll) {
    	this.signOffAll = signOffAll;
    }
    public String getUcfOperSignonVch1() {
    	return this.ucfOperSignonVch1;
    }
    public void setUcfOperSignonVch1(String ucfOperSignonVch1) {
    	this.ucfOperSignonVch1 = ucfOperSignonVch1;
    }
    public String getUcfOperSignonVch2() {
    	return this.ucfOperSignonVch2;
    }
    public void setUcfOperSignonVch2(String ucfOperSignonVch2) {
    	this.ucfOperSignonVch2 = ucfOperSignonVch2;
    }
    public String getUcfOperSignonVch3() {
    	return this.ucfOperSignonVch3;
    }
    public void setUcfOperSignonVch3(String ucfOperSignonVch3) {
    	this.ucfOperSignonVch3 = ucfOperSignonVch3;
    }
    public String getUcfOperSignonVch4() {
    	return this.ucfOperSignonVch4;
    }
    public void setUcfOperSignonVch4(String ucfOperSignonVch4) {
    	this.ucfOperSignonVch4 = ucfOperSignonVch4;
    }
    public String getUcfOperSignonVch5() {
    	return this.ucfOperSignonVch5;
    }
    public void setUcfOperSignonVch5(String ucfOperSignonVch5) {
    	this.ucfOperSignonVch5 = ucfOperSignonVch5;
    }
    public String getUcfOperSignonFlag1() {
    	return this.ucfOperSignonFlag1;
    }
    public void setUcfOperSignonFlag1(String ucfOperSignonFlag1) {
    	this.ucfOperSignonFlag1 = ucfOperSignonFlag1;
    }
    public String getUcfOperSignonFlag2() {
    	return this.ucfOperSignonFlag2;
    }
    public void setUcfOperSignonFlag2(String ucfOperSignonFlag2) {
    	this.ucfOperSignonFlag2 = ucfOperSignonFlag2;
    }
    public BigDecimal getUcfOperSignonNum1() {
    	return this.ucfOperSignonNum1;
    }
    public void setUcfOperSignonNum1(BigDecimal ucfOperSignonNum1) {
    	this.ucfOperSignonNum1 = ucfOperSignonNum1;
    }
    public BigDecimal getUcfOperSignonNum2() {
    	return this.ucfOperSignonNum2;
    }
    /**
     * Jackson binds by the setter name setUcfOperSignonNum2, so the parameter name
     * ucfOperSignonNub2 has no effect on the JSON property.
     */
    public void setUcfOperSignonNum2(BigDecimal ucfOperSignonNub2) {
    	this.ucfOperSignonNum2 = ucfOperSignonNub2;
    }
    public String getUcfOperSignonVch6() {
    	return this.ucfOperSignonVch6;
    }
    public void setUcfOperSignonVch6(String ucfOperSignonVch6) {
    	this.ucfOperSignonVch6 = ucfOperSignonVch6;
    }
    public String getUcfOperSignonVch7() {
    	return this.ucfOperSignonVch7;
    }
    public void setUcfOperSignonVch7(String ucfOperSignonVch7) {
    	this.ucfOperSignonVch7 = ucfOperSignonVch7;
    }
    public String getUcfOperSignonVch8() {
    	return this.ucfOperSignonVch8;
    }
    public void setUcfOperSignonVch8(String ucfOperSignonVch8) {
    	this.ucfOperSignonVch8 = ucfOperSignonVch8;
    }
    public String getUcfOperSignonVch9() {
    	return this.ucfOperSignonVch9;
    }
    public void setUcfOperSignonVch9(String ucfOperSignonVch9) {
    	this.ucfOperSignonVch9 = ucfOperSignonVch9;
    }
    public String getUcfOperSignonVch10() {
    	return this.ucfOperSignonVch10;
    }
    public void setUcfOperSignonVch10(String ucfOperSignonVch10) {
    	this.ucfOperSignonVch10 = ucfOperSignonVch10;
    }
    public String getUcfOperSignonVch11() {
    	return this.ucfOperSignonVch11;
    }
    public void setUcfOperSignonVch11(String ucfOperSignonVch11) {
    	this.ucfOperSignonVch11 = ucfOperSignonVch11;
    }
    public String getUcfOperSignonVch12() {
    	return this.ucfOperSignonVch12;
    }
    public void setUcfOperSignonVch12(String ucfOperSignonVch12) {
    	this.ucfOperSignonVch12 = ucfOperSignonVch12;
    }
    public String getUcfOperSignonVch13() {
    	return this.ucfOperSignonVch13;
    }
    public void setUcfOperSignonVch13(String ucfOperSignonVch13) {
    	this.ucfOperSignonVch13 = ucfOperSignonVch13;
    }
    public String getUcfOperSignonVch14() {
    	return this.ucfOperSignonVch14;
    }
    public void setUcfOperSignonVch14(String ucfOperSignonVch14) {
    	this.ucfOperSignonVch14 = ucfOperSignonVch14;
    }
    public String getUcfOperSignonVch15() {
    	return this.ucfOperSignonVch15;
    }
    public void setUcfOperSignonVch15(String ucfOperSignonVch15) {
    	this.ucfOperSignonVch15 = ucfOperSignonVch15;
    }
    public BigDecimal getUcfOperSignonNum3() {
    	return this.ucfOperSignonNum3;
    }
    public void setUcfOperSignonNum3(BigDecimal ucfOperSignonNum3) {
    	this.ucfOperSignonNum3 = ucfOperSignonNum3;
    }
    public BigDecimal getUcfOperSignonNum4() {
    	return this.ucfOperSignonNum4;
    }
    public void setUcfOperSignonNum4(BigDecimal ucfOperSignonNum4) {
    	this.ucfOperSignonNum4 = ucfOperSignonNum4;
    }
    public BigDecimal getUcfOperSignonNum5() {
    	return this.ucfOperSignonNum5;
    }
    public void setUcfOperSignonNum5(BigDecimal ucfOperSignonNum5) {
    	this.ucfOperSignonNum5 = ucfOperSignonNum5;
    }
    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
     * model; the setters likewise keep the caller's instance.
     */
    public Date getUcfOperSignonDate1() {
    	return this.ucfOperSignonDate1;
    }
    public void setUcfOperSignonDate1(Date ucfOperSignonDate1) {
    	this.ucfOperSignonDate1 = ucfOperSignonDate1;
    }
    public Date getUcfOperSignonDate2() {
    	return this.ucfOperSignonDate2;
    }
    public void setUcfOperSignonDate2(Date ucfOperSignonDate2) {
    	this.ucfOperSignonDate2 = ucfOperSignonDate2;
    }
    public Date getUcfOperSignonDate3() {
    	return this.ucfOperSignonDate3;
    }
    public void setUcfOperSignonDate3(Date ucfOperSignonDate3) {
    	this.ucfOperSignonDate3 = ucfOperSignonDate3;
    }
    public Date getUcfOperSignonDate4() {
    	return this.ucfOperSignonDate4;
    }
    public void setUcfOperSignonDate4(Date ucfOperSignonDate4) {
    	this.ucfOperSignonDate4 = ucfOperSignonDate4;
    }
    public Date getUcfOperSignonDate5() {
    	return this.ucfOperSignonDate5;
    }
    public void setUcfOperSignonDate5(Date ucfOperSignonDate5) {
    	this.ucfOperSignonDate5 = ucfOperSignonDate5;
    }
    public String getUcfOperSignonFlag3() {
    	return this.ucfOperSignonFlag3;
    }
    public void setUcfOperSignonFlag3(String ucfOperSignonFlag3) {
    	this.ucfOperSignonFlag3 = ucfOperSignonFlag3;
    }
    public String getUcfOperSignonFlag4() {
    	return this.ucfOperSignonFlag4;
    }
    public void setUcfOperSignonFlag4 (String ucfOperSignonFlag4) {
    	this.ucfOperSignonFlag4 = ucfOperSignonFlag4;
    }
    public String getUcfOperSignonFlag5() {
    	return this.ucfOperSignonFlag5;
    }						
    public void setUcfOperSignonFlag5(String ucfOperSignonFlag5) {
    	this.ucfOperSignonFlag5 = ucfOperSignonFlag5;
    }						
    public String getUcfOperSignonVch2551() {
    	return this.ucfOperSignonVch2551;
    }
    public void setUcfOperSignonVch2551(String ucfOperSignonVch2551) {
    	this.ucfOperSignonVch2551 = ucfOperSignonVch2551;
    }
    public String getUcfOperSignonVch2552() {
    	return this.ucfOperSignonVch2552;
    }
    public void setUcfOperSignonVch2552(String ucfOperSignonVch2552) {
    	this.ucfOperSignonVch2552 = ucfOperSignonVch2552;
    }
    public String getUcfOperSignonVch2553() {
    	return this.ucfOperSignonVch2553;
    }
    public void setUcfOperSignonVch2553(String ucfOperSignonVch2553) {
    	this.ucfOperSignonVch2553 = ucfOperSignonVch2553;
    }
    public String getUcfOperSignonVch40001() {
    	return this.ucfOperSignonVch40001;
    }
    public void setUcfOperSignonVch40001(String ucfOperSignonVch40001) {
    	this.ucfOperSignonVch40001 = ucfOperSignonVch40001;
    }
    /**
     * A new optional field needs only a private field plus a getter and setter named after it to
     * take part in JSON binding, with no constraint unless one is added.
     */
    public String getUcfOperSignonVch40002() {
    	return this.ucfOperSignonVch40002;
    }
    public void setUcfOperSignonVch40002(String ucfOperSignonVch40002) {
    	this.ucfOperSignonVch40002 = ucfOperSignonVch40002;
    }
}
