package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IPaste;
import org.apache.commons.lang.StringUtils;

/*
 * Helper methods that map a source object type and URL prefix to the source control type or
 * source object type used when pasting plan, work order, and discrepancy items.
 */
public class PasteImpl implements IPaste {
	

	/**
	 * This method helps to get source control type from source object type and plugin type for
	 * plan
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	
	protected String getSourceControlTypeForPlan(String sourceObjectType,String urlPrefix,String sourceControlType){
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000039")) {
			// set source control type as Plg_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Plg_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000058")) {
			// set source control type as Plg_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Plg_Datcol");
		}
		// material type paragraph items
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000529")) {
			// set source control type as Plg_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Plg_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000540")) {
			// set source control type as Plg_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Plg_Datcol");
		}
		else if (SoluminaUtils.stringEquals(urlPrefix, "OB1_100084")) {
			// set source control type as Plg_Tool for Tool UDV
			sourceControlType = StringUtils.upperCase("Plg_Tool");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "OB1_100085")) {
			// set source control type as Plg_Part for Part UDV
			sourceControlType = StringUtils.upperCase("Plg_Part");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7772")) {
			// set source control type Plg_Step_Standard_Text for step standard text
			sourceControlType = StringUtils.upperCase("Plg_Step_Standard_Text");
		}

		else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7762")) {
			// set source control type Plg_Oper_Standard_Text for standard text
			// paragraph
			sourceControlType = StringUtils.upperCase("Plg_Oper_Standard_Text");

		}

		/*
		 * Illustrations, plan standard text and slides
		 */
		else {
			sourceControlType = getSourceControlTypeForPlanIllustrationAndSlide(sourceObjectType, urlPrefix,
					sourceControlType);
		}

		return sourceControlType;
	}

	/**
	 * This method supports the getSourceControlTypeForPlan and will get source control type from source
	 * object type and plugin type for plan for illustration and slide
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForPlanIllustrationAndSlide(String sourceObjectType, String urlPrefix,
			String sourceControlType) {
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B5AADED3AC164051B5A40B9249045E42")) {
			sourceControlType = StringUtils.upperCase("Plg_Illustration");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_7775")) {
			sourceControlType = StringUtils.upperCase("Plg_Plan_Standard_Text");
		} else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
			sourceControlType = StringUtils.upperCase("Plg_Slide");
		}
		return sourceControlType;
	}
	
	/**
	 * This method helps to get source object type from source object type and plugin type
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @return sourceObjectType
	 */
	protected String getSourceObjectType(String sourceObjectType, String urlPrefix) {
		// Tool and part UDVs are both treated as UDV objects
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")
				|| SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
			sourceObjectType = "Udv";
		}
		return sourceObjectType;
	}

	/**
	 * This method helps to get source control type from source object type and plugin type for
	 * discrepancy items
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForDiscrepancyItem(String sourceObjectType, String urlPrefix,
			String sourceControlType) {

		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1086")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1184")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Datcol");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")) {
			sourceControlType = StringUtils
					.upperCase("Disc_Item_Tool");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")) {
			sourceControlType = StringUtils
					.upperCase("Disc_Item_Part");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C")) {
			sourceControlType = StringUtils.upperCase("Disc_item_Standard_Text");
		}
		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B79BA871B0DF4D4CB71FC8510C48D563")) {
			sourceControlType = StringUtils.upperCase("Disc_Item_Illustration");
		} else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {

			sourceControlType = StringUtils.upperCase("Disc_item_Slide");
		}

		return sourceControlType;
	}

	/**
	 * This method helps to get source control type from source object type and plugin type for work
	 * order
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForWorkOrder(String sourceObjectType, String urlPrefix,
			String sourceControlType) {

		if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1002728")) {
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		}
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000039")) {
			// set source control type as Wid_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1002729")) {
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000058")) {
			// set source control type as Wid_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		}
		// material type paragraph items
		if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000529")) {
			// set source control type as Wid_Buyoff for buyoff item object
			sourceControlType = StringUtils.upperCase("Wid_Buyoff");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MF1_1000540")) {
			// set source control type as Wid_Datcol for datcol item object
			sourceControlType = StringUtils.upperCase("Wid_Datcol");
		} else if (isImageListUDV(urlPrefix)) {
			sourceControlType = StringUtils.upperCase("Wid_Illustration");
		}
		else if (isToolUDV(urlPrefix)) {

			sourceControlType = StringUtils.upperCase("Wid_Tool");

		} else if (isPartUDV(urlPrefix)) {

			sourceControlType = StringUtils.upperCase("Wid_Part");

		}
		else if (SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				|| SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {

			sourceControlType = StringUtils.upperCase("Wid_Slide");
		} else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_2010713")) {
			sourceControlType = StringUtils.upperCase("Wid_Standard_Text");
		}

		return sourceControlType;
	}

	/**
	 * This method supports the getSourceControlTypeForWorkOrder and will get source control type from
	 * source object type and plugin type for work order
	 * @param sourceObjectType
	 * @param urlPrefix
	 * @param sourceControlType
	 * @return sourceControlType
	 */
	protected String getSourceControlTypeForWorkOrderIllustrationAndSlide(String sourceObjectType, String urlPrefix,
			String sourceControlType) {
		if (isImageListUDV(urlPrefix)) {
			sourceControlType = StringUtils.upperCase("Wid_Illustration");
		} else if (!SoluminaUtils.stringEquals(sourceObjectType, "SLIDE")
				&& !SoluminaUtils.stringEquals(sourceObjectType, "CADDRAWING")) {
			if (SoluminaUtils.stringEquals(urlPrefix, "MFI_2010710")) {
				sourceControlType = StringUtils.upperCase("Wid_Plan_Standard_Text");
			}
		} else {
			sourceControlType = StringUtils.upperCase("Wid_Slide");
		}
		return sourceControlType;
	}
}
