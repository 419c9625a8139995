package com.alvotor.solumina.planning.item.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.planning.item.integration.ItemMapper;
import com.alvotor.solumina.planning.item.integration.ProgramDetailsMapper;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.domain.ItemProgramDetail;

import org.apache.commons.lang.StringUtils;

public class ItemMapperImpl implements ItemMapper {
	
	/**
	 * Starts as a fresh ProgramDetailsMapperImpl, so this mapper has a usable instance even if
	 * nothing is injected. setProgramDetailsMapper replaces it.
	 */
	ProgramDetailsMapper programDetailsMapper = new ProgramDetailsMapperImpl();
	/**
	 * Stays null until setMessage is called.
	 */
	private IMessage message = null;
	/**
	 * Has no default. Every map method dereferences it whenever a field is present, so it must be
	 * injected through setOagiUtils before use.
	 */
	private IOAGIUtils oagiUtils;
	
	
	/**
	 * Returns true as soon as any of the fifteen varchar fields holds at least one character. Null
	 * and "" both count as absent, but a whitespace-only string counts as present. This must use
	 * the same test as mapOutboundItemLocationUCFVch, so that true means at least one element will
	 * be added.
	 */
	protected boolean checkOutboundItemLocationUCFVchExists(ItemProgramDetail itemProgramDetail){
		return (StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch1())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch3())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch4())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch5())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch6())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch7())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch8())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch9())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch10())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch11())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch12())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch13())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch14())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch15()));
	}
	
	/**
	 * Any non-null flag counts as present, whatever its value. This matches the null test in
	 * mapOutboundItemLocationUCFFlag.
	 */
	protected boolean checkOutboundItemLocationUCFFlagExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailFlag1() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag2() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag3() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag4() != null
				|| itemProgramDetail.getUcfItemProgDetailFlag5() != null );
	}
	
	/**
	 * Any non-null number counts as present, including zero. This matches the null test in
	 * mapOutboundItemLocationUCFNumber.
	 */
	protected boolean checkOutboundItemLocationUCFNumberExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailNum1() != null
				|| itemProgramDetail.getUcfItemProgDetailNum2() != null
				|| itemProgramDetail.getUcfItemProgDetailNum3() != null
				|| itemProgramDetail.getUcfItemProgDetailNum4() != null
				|| itemProgramDetail.getUcfItemProgDetailNum5() != null );
	}
	
	/**
	 * Any non-null date counts as present. This matches the null test in
	 * mapOutboundItemLocationUCFDate.
	 */
	protected boolean checkOutboundItemLocationUCFDateExists(ItemProgramDetail itemProgramDetail){
		return(
				itemProgramDetail.getUcfItemProgDetailDate1() != null
				|| itemProgramDetail.getUcfItemProgDetailDate2() != null
				|| itemProgramDetail.getUcfItemProgDetailDate3() != null
				|| itemProgramDetail.getUcfItemProgDetailDate4() != null
				|| itemProgramDetail.getUcfItemProgDetailDate5() != null);
	}
	
	/**
	 * Tests the same five text getters that mapOutboundItemLocationUCFText maps, with the same
	 * isNotEmpty rule. If a field is added to or dropped from one method, change the other too, or
	 * this check and the output will disagree.
	 */
	protected boolean checkOutboundItemLocationUCFTextExists(ItemProgramDetail itemProgramDetail){
		return(
				StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2551())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2552())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2553())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40001())
				|| StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40002())
				);
	}
	
	/**
	 * Adds one identifier element per non-empty varchar field, in order 1 to 15. Each element is
	 * named ItemLocationVarCharN, and that same string is passed for both name arguments.
	 * oagiUtils must be set before any field holds a value, or the first add call throws
	 * NullPointerException. When every field is empty, no call is made and an unset oagiUtils goes
	 * unnoticed.
	 */
	protected void mapOutboundItemLocationUCFVch(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch1()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch1(), "ItemLocationVarChar1", "ItemLocationVarChar1");
		// Each field is tested on its own, so a gap is allowed. For example, with only Vch1 and
		// Vch3 filled, exactly two elements are added, VarChar1 and VarChar3.
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2(), "ItemLocationVarChar2", "ItemLocationVarChar2");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch3()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch3(), "ItemLocationVarChar3", "ItemLocationVarChar3");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch4()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch4(), "ItemLocationVarChar4", "ItemLocationVarChar4");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch5()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch5(), "ItemLocationVarChar5", "ItemLocationVarChar5");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch6()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch6(), "ItemLocationVarChar6", "ItemLocationVarChar6");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch7()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch7(), "ItemLocationVarChar7", "ItemLocationVarChar7");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch8()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch8(), "ItemLocationVarChar8", "ItemLocationVarChar8");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch9()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch9(), "ItemLocationVarChar9", "ItemLocationVarChar9");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch10()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch10(), "ItemLocationVarChar10", "ItemLocationVarChar10");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch11()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch11(), "ItemLocationVarChar11", "ItemLocationVarChar11");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch12()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch12(), "ItemLocationVarChar12", "ItemLocationVarChar12");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch13()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch13(), "ItemLocationVarChar13", "ItemLocationVarChar13");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch14()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch14(), "ItemLocationVarChar14", "ItemLocationVarChar14");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch15()))
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch15(), "ItemLocationVarChar15", "ItemLocationVarChar15");
	}
	
	/**
	 * Unlike the varchar mapper, dates are tested only for null. Each non-null date is added as a
	 * date-time element named ItemLocationDateN, in order 1 to 5.
	 */
	protected void mapOutboundItemLocationUCFDate(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailDate1() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate1(), "ItemLocationDate1", "ItemLocationDate1");
		if(itemProgramDetail.getUcfItemProgDetailDate2() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate2(), "ItemLocationDate2", "ItemLocationDate2");
		if(itemProgramDetail.getUcfItemProgDetailDate3() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate3(), "ItemLocationDate3", "ItemLocationDate3");
		if(itemProgramDetail.getUcfItemProgDetailDate4() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate4(), "ItemLocationDate4", "ItemLocationDate4");
		if(itemProgramDetail.getUcfItemProgDetailDate5() != null)
			oagiUtils.addUserConfigurableDateTimeType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailDate5(), "ItemLocationDate5", "ItemLocationDate5");
	}

	/**
	 * Flags have no dedicated element type here. Each non-null flag is turned into a string by
	 * ConversionUtils.toString and sent as an identifier element named ItemLocationFlagN, so
	 * receivers see the text form, not a boolean.
	 */
	protected void mapOutboundItemLocationUCFFlag(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailFlag1() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag1()), "ItemLocationFlag1", "ItemLocationFlag1");
		if(itemProgramDetail.getUcfItemProgDetailFlag2() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag2()), "ItemLocationFlag2", "ItemLocationFlag2");
		if(itemProgramDetail.getUcfItemProgDetailFlag3() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag3()), "ItemLocationFlag3", "ItemLocationFlag3");
		if(itemProgramDetail.getUcfItemProgDetailFlag4() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag4()), "ItemLocationFlag4", "ItemLocationFlag4");
		if(itemProgramDetail.getUcfItemProgDetailFlag5() != null)
			oagiUtils.addUserConfigurableIdentifierType(itemLocationUCFArea, ConversionUtils.toString(itemProgramDetail.getUcfItemProgDetailFlag5()), "ItemLocationFlag5", "ItemLocationFlag5");
	}
	
	/**
	 * Numbers are tested only for null, so a value of zero is still sent. Each one becomes a
	 * number element named ItemLocationNumberN, in order 1 to 5.
	 */
	protected void mapOutboundItemLocationUCFNumber(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(itemProgramDetail.getUcfItemProgDetailNum1() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum1(), "ItemLocationNumber1", "ItemLocationNumber1");
		if(itemProgramDetail.getUcfItemProgDetailNum2() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum2(), "ItemLocationNumber2", "ItemLocationNumber2");
		if(itemProgramDetail.getUcfItemProgDetailNum3() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum3(), "ItemLocationNumber3", "ItemLocationNumber3");
		if(itemProgramDetail.getUcfItemProgDetailNum4() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum4(), "ItemLocationNumber4", "ItemLocationNumber4");
		if(itemProgramDetail.getUcfItemProgDetailNum5() != null)
			oagiUtils.addUserConfigurableNumberType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailNum5(), "ItemLocationNumber5", "ItemLocationNumber5");
	}
	/**
	 * Of all the mappers, this one's numbering is least obvious. Vch2551, Vch2552 and Vch2553
	 * become ItemLocationText1 to Text3, and Vch40001 and Vch40002 become Text4 and Text5. The
	 * outbound name follows position in this list, not the getter's suffix, so reordering these
	 * lines changes which element each value lands in.
	 */
	protected void mapOutboundItemLocationUCFText(ItemProgramDetail itemProgramDetail, UserConfigurableFieldType itemLocationUCFArea){
		// Checking the UCF Fields for having null values before they are set to Bod
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2551()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2551(), "ItemLocationText1", "ItemLocationText1");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2552()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2552(), "ItemLocationText2", "ItemLocationText2");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch2553()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch2553(), "ItemLocationText3", "ItemLocationText3");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40001()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch40001(), "ItemLocationText4", "ItemLocationText4");
		if(StringUtils.isNotEmpty(itemProgramDetail.getUcfItemProgDetailVch40002()))
			oagiUtils.addUserConfigurableTextType(itemLocationUCFArea, itemProgramDetail.getUcfItemProgDetailVch40002(), "ItemLocationText5", "ItemLocationText5");
	}

	/**
	 * Overwrites the default instance created at field initialisation.
	 */
	public void setProgramDetailsMapper(
			ProgramDetailsMapper programDetailsMapper) {
		this.programDetailsMapper = programDetailsMapper;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Must run before any mapOutbound method sees a populated field.
	 */
	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}
}
