package com.alvotor.solumina.planning.bom.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.BOMItemDataUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.bom.BomApplicationDao;
import com.alvotor.solumina.planning.bom.integration.BomMapper;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.domain.MfgBomComp;

import org.apache.commons.lang.StringUtils;

/**
 * Maps manufacturing BOM component data to OAGIS BOM item structures. Its collaborators are
 * supplied through the setters below, not through a constructor.
 */
public class BomMapperImpl
    implements BomMapper
{

	private IDateUtils dateUtils;
	@Reference
    protected BomApplicationDao bomApplicationDao;
        private IOAGIUtils oagiUtils;

  
  
  /**
   * Copies the manufacturing BOM component's user-configurable fields into the
   * OAGIS user area, creating the user-configurable fields element only when at
   * least one of them is set.
   */
  private void mapOutboundMBomOptionTypeComponentUcf(MfgBomComp mfgBomComp,
        BOMItemDataUserAreaType bomItemDataUserArea)
    {
        // This guard must name every field mapped below. A field mapped below but missing here is
        // dropped whenever it is the only value set, because the element is never created. Text
        // fields count as set only when non-empty, while date, number and flag fields count as set
        // whenever they are non-null.
        if ((StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch1())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch3())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch4())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch5())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch6())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch7())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch8())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch9())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch10())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch11())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch12())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch13())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch14())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch15())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2551())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2552())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2553())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40001())) ||
            (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40002())) ||
            (mfgBomComp.getUcfMbomDate1() != null) ||
            (mfgBomComp.getUcfMbomDate2() != null) ||
            (mfgBomComp.getUcfMbomDate3() != null) ||
            (mfgBomComp.getUcfMbomDate4() != null) ||
            (mfgBomComp.getUcfMbomDate5() != null) ||
            (mfgBomComp.getUcfMbomNum1() != null) ||
            (mfgBomComp.getUcfMbomNum2() != null) ||
            (mfgBomComp.getUcfMbomNum3() != null) ||
            (mfgBomComp.getUcfMbomNum4() != null) ||
            (mfgBomComp.getUcfMbomNum5() != null) ||
            (mfgBomComp.getUcfMbomFlag1() != null) ||
            (mfgBomComp.getUcfMbomFlag2() != null) ||
            (mfgBomComp.getUcfMbomFlag3() != null) ||
            (mfgBomComp.getUcfMbomFlag4() != null) ||
            (mfgBomComp.getUcfMbomFlag5() != null))
        {
            // Exactly one element is created per call, and every value added below goes into it.
            // For example, a component whose only set field is UcfMbomVch2552 = "X" gets one
            // element with a single text entry named MBOMText2. A component whose Vch1 is "" and
            // whose other fields are all null gets no element.
            UserConfigurableFieldType userConfigurableField = bomItemDataUserArea.addNewUserConfigurableFields();
            // Values are added in this order: varchar 1 to 15, flags, texts, numbers, then dates.
            // Each empty or null field is skipped on its own, so the names sent can have gaps,
            // such as MBOMVarChar1 and MBOMVarChar3 without MBOMVarChar2.
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch1()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch1(),
                        "MBOMVarChar1",
                        "MBOMVarChar1");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch2(),
                        "MBOMVarChar2",
                        "MBOMVarChar2");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch3()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch3(),
                        "MBOMVarChar3",
                        "MBOMVarChar3");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch4()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch4(),
                        "MBOMVarChar4",
                        "MBOMVarChar4");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch5()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch5(),
                        "MBOMVarChar5",
                        "MBOMVarChar5");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch6()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch6(),
                        "MBOMVarChar6",
                        "MBOMVarChar6");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch7()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch7(),
                        "MBOMVarChar7",
                        "MBOMVarChar7");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch8()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch8(),
                        "MBOMVarChar8",
                        "MBOMVarChar8");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch9()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch9(),
                        "MBOMVarChar9",
                        "MBOMVarChar9");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch10()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch10(),
                        "MBOMVarChar10",
                        "MBOMVarChar10");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch11()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch11(),
                        "MBOMVarChar11",
                        "MBOMVarChar11");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch12()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch12(),
                        "MBOMVarChar12",
                        "MBOMVarChar12");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch13()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch13(),
                        "MBOMVarChar13",
                        "MBOMVarChar13");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch14()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch14(),
                        "MBOMVarChar14",
                        "MBOMVarChar14");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch15()))
            {
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, mfgBomComp.getUcfMbomVch15(),
                        "MBOMVarChar15",
                        "MBOMVarChar15");
            }
            
            // Flags are turned into strings with ConversionUtils and sent through the identifier
            // type, the same as the varchar fields, under the names MBOMFlag1 to MBOMFlag5. A null
            // flag is skipped, not sent as an empty value.
            if(mfgBomComp.getUcfMbomFlag1() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag1()),
                        "MBOMFlag1",
                        "MBOMFlag1");
            }
            if(mfgBomComp.getUcfMbomFlag2() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag2()),
                        "MBOMFlag2",
                        "MBOMFlag2");
            }
            if(mfgBomComp.getUcfMbomFlag3() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag3()),
                        "MBOMFlag3",
                        "MBOMFlag3");
            }
            if(mfgBomComp.getUcfMbomFlag4() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag4()),
                        "MBOMFlag4",
                        "MBOMFlag4");
            }
            if(mfgBomComp.getUcfMbomFlag5() != null){
                this.oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(mfgBomComp.getUcfMbomFlag5()),
                        "MBOMFlag5",
                        "MBOMFlag5");
            }

            // The 255- and 4000-suffixed varchar fields go out through the text type, not the
            // identifier type, and are renumbered in sequence: Vch2551 to Vch2553 become MBOMText1
            // to MBOMText3, and Vch40001 and Vch40002 become MBOMText4 and MBOMText5.
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2551()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2551(),
                        "MBOMText1",
                        "MBOMText1");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2552()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2552(),
                        "MBOMText2",
                        "MBOMText2");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch2553()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch2553(),
                        "MBOMText3",
                        "MBOMText3");
            }
            // The numbering continues from the 255-suffixed fields, so Vch40001 is sent as
            // MBOMText4, not MBOMText1.
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40001()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch40001(),
                        "MBOMText4",
                        "MBOMText4");
            }
            if (StringUtils.isNotEmpty(mfgBomComp.getUcfMbomVch40002()))
            {
                this.oagiUtils.addUserConfigurableTextType(userConfigurableField, mfgBomComp.getUcfMbomVch40002(),
                        "MBOMText5",
                        "MBOMText5");
            }
            // Number values are handed to the number type as they are, with no conversion here,
            // and only when they are non-null.
            if (mfgBomComp.getUcfMbomNum1() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum1(),
                        "MBOMNumber1",
                        "MBOMNumber1");
            }
            if (mfgBomComp.getUcfMbomNum2() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum2(),
                        "MBOMNumber2",
                        "MBOMNumber2");
            }
            if (mfgBomComp.getUcfMbomNum3() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum3(),
                        "MBOMNumber3",
                        "MBOMNumber3");
            }
            if (mfgBomComp.getUcfMbomNum4() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum4(),
                        "MBOMNumber4",
                        "MBOMNumber4");
            }
            if (mfgBomComp.getUcfMbomNum5() != null)
            {
                this.oagiUtils.addUserConfigurableNumberType(userConfigurableField, mfgBomComp.getUcfMbomNum5(),
                        "MBOMNumber5",
                        "MBOMNumber5");
            }
            // Date values are handed to the date-time type as they are, with no conversion here,
            // and only when they are non-null.
            if (mfgBomComp.getUcfMbomDate1() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate1(),
                        "MBOMDate1",
                        "MBOMDate1");
            }
            if (mfgBomComp.getUcfMbomDate2() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate2(),
                        "MBOMDate2",
                        "MBOMDate2");
            }
            if (mfgBomComp.getUcfMbomDate3() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate3(),
                        "MBOMDate3",
                        "MBOMDate3");
            }
            if (mfgBomComp.getUcfMbomDate4() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate4(),
                        "MBOMDate4",
                        "MBOMDate4");
            }
            if (mfgBomComp.getUcfMbomDate5() != null)
            {
                this.oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, mfgBomComp.getUcfMbomDate5(),
                        "MBOMDate5",
                        "MBOMDate5");
            }

        }

    }
	 
	  public void setDateUtils(IDateUtils dateUtils)
	    {
	        this.dateUtils = dateUtils;
	    }

	  public void setBomApplicationDao(BomApplicationDao bomApplicationDao)
	    {
	        this.bomApplicationDao = bomApplicationDao;
	    }
	  
	  /**
	   * The mapping method calls oagiUtils whenever any user-configurable field is set. It must be
	   * injected before mapping runs, or those calls throw a NullPointerException.
	   */
	  public void setOagiUtils(IOAGIUtils oagiUtils)
	    {
	        this.oagiUtils = oagiUtils;
	    }
}
