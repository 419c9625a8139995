package com.alvotor.solumina.sffnd.application;

import java.util.List;

public interface IPaste
{

	/**
	 * control overloads differ in order: here the operation oid comes first and the paste user id
	 * fourth.
	 */
	public void control(String a_operation_oid, String a_object_type, String a_object_oid, String p_user_id, String p_convert_command,
			String p_plan_oid, Number p_mode, Number p_rev_safe, Number p_ignore_part_error, String p_order_doc_oid, Number p_initial_invoke, String p_cut_component_oids,
			Number p_allow_comment, String p_dbHint);

	/**
	 * Here the paste user id comes first and aUserId second, with order header values in the
	 * middle.
	 */
	public void control(String p_user_id, String aUserId, String a_operation_oid, String p_paste_object_type, String p_planned_doc_oid, 
			String p_order_oid, String p_order_priority, String p_order_promised_date, String p_order_risk_code, String p_operation_oid, String p_cut_component_oids,
			Number p_initial_invoke, Number p_ignore_part_error, Number p_rev_safe, String p_work_oid, Number p_debug, String p_temp_bio_oid,
			Number p_batch_submitted, String p_dbHint);

	/**
	 * Same as the first overload with an extra user String in front.
	 */
	public void control(String user, String a_operation_oid, String a_object_type, String a_object_oid, String p_user_id, String p_convert_command,
			String p_plan_oid, Number p_mode, Number p_rev_safe, Number p_ignore_part_error, String p_order_doc_oid, Number p_initial_invoke, String p_cut_component_oids,
			Number p_allow_comment, String p_dbHint);

	/**
	 * Returns a raw List; aReturnMessage and aDisplayState shape what is returned.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String aUserId, String a_operation_oid, String aObjectType, String aObjectOid, String aPasteUserId, String aConvertCommand,
			String aPlanOid, Number aMode, Number aRevSafe, Number aIgnorePartError, String aOrderDocOid,
			Number aInitialInvoke,String aObjectTemporaryOid,Number aReturnMessage,String aDisplayState);

	/**
	 * Adds indent level and operation sequence; the order id replaces the order document oid.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String aUserId, String a_operation_oid, String aObjectType, String aObjectOid, String aPasteUserId, String aConvertCommand,
			String aPlanOid, Number aMode, Number aRevSafe, Number aIgnorePartError, String aOrderOid,
			Number aInitialInvoke,String aObjectTemporaryOid,
			Number aReturnMessage,String aDisplayState,String a_indent_level,Number aOperationSequence);

	/**
	 * List-returning form of the second control overload, same parameter order.
	 */
	@SuppressWarnings("rawtypes")
	public List pasteControl(String p_user_id, String aUserId, String a_operation_oid, String p_paste_object_type, String p_planned_doc_oid,
			String p_order_oid, String p_order_priority, String p_order_promised_date, String p_order_risk_code, String p_operation_oid, String p_cut_component_oids,
			Number p_initial_invoke, Number p_ignore_part_error, Number p_rev_safe, String p_work_oid, Number p_debug, String p_temp_bio_oid,
			Number p_batch_submitted, String p_dbHint);


	/**
	 * Quantities and timestamp are Numbers; event and comment are Strings.
	 */
	public void discItemImageListToDiscItemDispBlock(String query_part_id_oid, Number row_count,
			String query_disp_block_oid, String query_disc_person, Number query_ds_timestamp, Number query_quantity_picked,String event,String comment);

	public void discItemDispBlockImageListToDiscItem(String operation_oid, String disp_block_oid, Number query_quantity,		
			String query_part_id, String query_type, String query_condition, Number query_replacement_qty, Number query_generic);


	@SuppressWarnings("rawtypes")
	public List parseSourceAllParameters(String p_user_id, String p_longLintText);

}
