package com.alvotor.solumina.sffnd.application;

import java.util.Map;

/**
 * Constants here are UDV keys for each kind of hypertext reference, split by plan, order,
 * operation and step; several are 32-character hexadecimal identifiers rather than numeric ones.
 */
public interface IHtReferenceText
{
	public static final String PLAN_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7775";
	public static final String ORDER_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010710";
	public static final String PLAN_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7762";
	public static final String PLAN_STEP_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_7772";
	public static final String ORDER_OPERATION_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_2010713";
	public static final String STANDARD_TEXT_SUBSTITUTION_VARIABLE_UDV = "MFI_7579";
	public static final String DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_TEXT_UDV = "MFI_C8F4A6F64DBA4A649CCD56BCC7316B4C";
	public static final String DISC_ITEM_STANDARD_TEXT_SUBSTITUTE_ILLUSTRATION_UDV = "MFI_020B624BB3FD4FDB8BD48A0632470AC5";
	/**
	 * Plan-level buyoff and data collection keys use the MF1_ prefix, not MFI_, so a prefix match
	 * on MFI_ misses them.
	 */
	public static final String PLAN_STEP_BUYOFF_UDV = "MF1_1000039";
	public static final String PLAN_STEP_DATA_COLLECTION_UDV = "MF1_1000058";
	public static final String PLAN_OPERATION_BUYOFF_UDV = "MF1_1000529";
	public static final String PLAN_OPERATION_DATA_COLLECTION_UDV = "MF1_1000540";
	public static final String ORDER_STEP_BUYOFF_ALTERNATE_UDV = "MFI_1002731";
	public static final String ORDER_STEP_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002732";
	/**
	 * Tool and part keys use the OB1_ prefix, unlike the other constants here.
	 */
	public static final String PLAN_TOOL_UDV = "OB1_100084";
	public static final String PLAN_PART_UDV = "OB1_100085";
	public static final String PLAN_ILLUSTRATION_UDV = "MFI_B5AADED3AC164051B5A40B9249045E42";
	public static final String ORDER_OPERATION_BUYOFF_ALTERNATE_UDV = "MFI_1002728";
	public static final String ORDER_OPERATION_DATA_COLLECTION_ALTERNATE_UDV = "MFI_1002729";
	public static final String ORDER_OPERATION_TOOL_ALTERNATE_UDV = "MFI_1002548";
	public static final String ORDER_OPERATION_PART_ALTERNATE_UDV = "MFI_1002608";
	public static final String ORDER_OPERATION_ILLUSTRATION_ALTERNATE_UDV = "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2";
	/**
	 * This key is the same string as DISP_BLOCK_PART_UDV below, so the two constants cannot be
	 * told apart by value.
	 */
	public static final String ORDER_OPERATION_PART_DISC_EMBEDED_UDV = "MFI_5204EA26C66E24D0E0440003BA041A64";
	/**
	 * Same value as ORDER_OPERATION_PART_DISC_EMBEDED_UDV; a lookup keyed on the string treats
	 * both as one entry.
	 */
	public static final String DISP_BLOCK_PART_UDV = "MFI_5204EA26C66E24D0E0440003BA041A64";

	/**
	 * Shortest of three overloads; the later ones differ only by trailing MIME_TYPE and
	 * MFI_DEBUG_FAILURE parameters, so callers must match the full positional list exactly.
	 */
	public void updateHtReferenceText(String aUserId, String p_html_oid, String p_udv_oid, String p_object_oid,
			String p_binary_oid, String p_user_text_oid, String p_domain_value_oid, String p_height_field_oid,
			String p_width_field_oid, String p_left_x_coord_field_oid, String p_upper_y_coord_field_oid,
			String p_truncated_field_oid, Number a_natural_height, Number a_natural_width, Number a_image_type,
			Number a_ref_udv_exists, Number a_display_image, Number a_display_url, Number a_allow_size_changes,
			String p_locator_oid, String p_user_text, Number p_replacement_count, String p_token_oid, String OCSX,
			String OCSY, String OCSZ, String IFCX);

	public void checkInsertDataCollectionsOk(String aUserId, String p_work_oid, Number p_revision, String p_step_oid,
			Number p_sequence, Number p_quantity, String o_description, String o_pick);

	/**
	 * Adds MIME_TYPE as the last parameter; all earlier parameters keep their order from the first
	 * overload.
	 */
	public void updateHtReferenceText(String aUserId, String p_html_oid, String p_udv_oid, String p_object_oid,
			String p_binary_oid, String p_user_text_oid, String p_domain_value_oid, String p_height_field_oid,
			String p_width_field_oid, String p_left_x_coord_field_oid, String p_upper_y_coord_field_oid,
			String p_truncated_field_oid, Number a_natural_height, Number a_natural_width, Number a_image_type,
			Number a_ref_udv_exists, Number a_display_image, Number a_display_url, Number a_allow_size_changes,
			String p_locator_oid, String p_user_text, Number p_replacement_count, String p_token_oid, String OCSX,
			String OCSY, String OCSZ, String IFCX, String MIME_TYPE);

	/**
	 * Adds MFI_DEBUG_FAILURE after MIME_TYPE; the rest of the list is identical to the overload
	 * above.
	 */
	public void updateHtReferenceText(String aUserId, String p_html_oid, String p_udv_oid, String p_object_oid,
			String p_binary_oid, String p_user_text_oid, String p_domain_value_oid, String p_height_field_oid,
			String p_width_field_oid, String p_left_x_coord_field_oid, String p_upper_y_coord_field_oid,
			String p_truncated_field_oid, Number a_natural_height, Number a_natural_width, Number a_image_type,
			Number a_ref_udv_exists, Number a_display_image, Number a_display_url, Number a_allow_size_changes,
			String p_locator_oid, String p_user_text, Number p_replacement_count, String p_token_oid, String OCSX,
			String OCSY, String OCSZ, String IFCX, String MIME_TYPE, String MFI_DEBUG_FAILURE);

	/**
	 * Many flags are passed as Number while a_delete_disp_block_part_and_img is a String, so the
	 * two flag styles are not interchangeable.
	 */
	public void deleteAllHyperTextReferences(String aUserId, Number a_delete_html, Number a_delete_data_collections,
			Number a_delete_buy_offs_pdc, Number a_object_type, Number a_image_type, String a_object_code,
			String a_object_base_id, String a_object_sub_type, Number a_delete_all, String a_object_rev,
			String a_object_set, String a_delete_disp_block_part_and_img, String a_object_hyper_text_type) ;

	public String getHTReferenceObjectType(String aUserId, String a_oid);

	public String replaceOrderHTReferenceTag(String p_operation_hypertext, String p_planned_handle,
			String p_order_handle, Number p_information_to_replace, Number p_rev_safe, String p_object_hyper_text_type);

	/**
	 * Here aObjectSubType comes after aObjectType but after aObjectBaseId's position differs from
	 * the longer overloads, where aObjectSubType precedes aDeleteHtReference; argument order must
	 * follow each signature.
	 */
	public void reconcileHtReferenceText(String aUserId, Number aDeleteAllByHtReference, Number aHasCollectionItem,
			Number aHasRefDesItem, Number aHasTool, Number aHasPart, Number aHasToolSubstitute, Number aHasPartSubstitute,
			String aImageType, String aObjectRevision, String aObjectType, Number aDeleteHtReference, String aObjectBaseId,
			String aObjectSubType, String aObjectSet, String aHTReferenceText, String aObjectHyperTextType);
	/**
	 * Adds aHasOperatorSubstitute and aFormType; note aObjectSubType moves ahead of
	 * aDeleteHtReference compared with the shorter overload.
	 */
	public void reconcileHtReferenceText(String aUserId, Number aDeleteAllByHtReference, Number aHasCollectionItem,
			Number aHasRefDesItem, Number aHasTool, Number aHasPart, Number aHasToolSubstitute, Number aHasPartSubstitute,
			Number aHasOperatorSubstitute, String aImageType, String aObjectRevision, String aObjectType,
			String aObjectSubType, Number aDeleteHtReference, String aObjectBaseId, String aObjectSet, String aHTReferenceText,
			String aObjectHyperTextType, String aFormType);

	/**
	 * Adds aVin as the final parameter.
	 */
	public void reconcileHtReferenceText(String aUserId, Number aDeleteAllByHtReference, Number aHasCollectionItem,
			Number aHasRefDesItem, Number aHasTool, Number aHasPart, Number aHasToolSubstitute, Number aHasPartSubstitute,
			Number aHasOperatorSubstitute, String aImageType, String aObjectRevision, String aObjectType,
			String aObjectSubType, Number aDeleteHtReference, String aObjectBaseId, String aObjectSet, String aHTReferenceText,
			String aObjectHyperTextType, String aFormType, String aVin);

	/**
	 * Adds aObjectCode and aMotherOperOid after aVin.
	 */
	public void reconcileHtReferenceText(String aUserId, Number aDeleteAllByHtReference, Number aHasCollectionItem,
			Number aHasRefDesItem, Number aHasTool, Number aHasPart, Number aHasToolSubstitute, Number aHasPartSubstitute,
			Number aHasOperatorSubstitute, String aImageType, String aObjectRevision, String aObjectType,
			String aObjectSubType, Number aDeleteHtReference, String aObjectBaseId, String aObjectSet, String aHTReferenceText,
			String aObjectHyperTextType, String aFormType, String aVin, String aObjectCode, String aMotherOperOid);

	public String getVariableValue(String aUserId, String aTokenOid);

	public String selectDiscrepancyItemDispositionInstructionTextType(String aUserId, Number aIsFromOrder);

	public String getAlteration(String aUserId, Number aIsFromOrder);

	public String getAlteration(String aUserId);

	public String getType(String aUserId);

	/**
	 * Adds a_htReference_type after a_object_hyper_text_type.
	 */
	public void deleteAllHyperTextReferences(String aUserId, Number a_delete_html, Number a_delete_data_collections,
			Number a_delete_buy_offs_pdc, Number a_object_type, Number a_image_type, String a_object_code,
			String a_object_base_id, String a_object_sub_type, Number a_delete_all, String a_object_rev,
			String a_object_set, String a_delete_disp_block_part_and_img, String a_object_hyper_text_type, String a_htReference_type) ;

	/**
	 * Adds aVin after a_htReference_type.
	 */
	public void deleteAllHyperTextReferences(String aUserId, Number a_delete_html, Number a_delete_data_collections,
			Number a_delete_buy_offs_pdc, Number a_object_type, Number a_image_type, String a_object_code,
			String a_object_base_id, String a_object_sub_type, Number a_delete_all, String a_object_rev,
			String a_object_set, String a_delete_disp_block_part_and_img, String a_object_hyper_text_type, String a_htReference_type, String aVin);

	public void checkDataCollectionBuyoffCollected(String aUserId, Number p_revision, Number p_sequence,
			String p_work_oid, String p_type, String p_step_oid);

	public void rollupBuyoff(String aUserId, Number p_revision);

	public void updateOperationQuantities(String aUserId, Number a_revision, String a_work_oid, Number a_quantity,
			Number a_quantity_started, Number a_quantity_complete, Number a_various, Number a_allow_comment,
			String a_group_oid);

	/**
	 * Results beyond the return value are written into a_out, a raw Map, so the caller supplies a
	 * mutable map.
	 */
	@SuppressWarnings("rawtypes")
	public Number getMinimumOperationCompleteQty(String aUserId, Number quantity_started, String rework_bio_oid,
			Number quantity_complete, Number max_quantity, Number quantity_disposated, Number quantity_scrapped,
			Number quantity_voided, Map a_out) ;

	public void updateOperationQuantitiesAndMoveUnits(String aUserId, Number aInterval_seconds);

	public void deleteDiscImageList(String aUserId, Number a_revision, String a_disc_item_oid, String a_discrepancy_oid,
			String a_object_type, Number a_sequence, Number a_quantity);
}
