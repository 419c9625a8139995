package com.alvotor.common;

import java.awt.Color;

public class SoluminaArchivingEnums {

	/**
	 * The colors needed in the archiving context.
	 */
	public static enum PdfColors {
		/**
		 * These values are RGB components, each of which must be between 0 and 255, or the Color
		 * constructor throws. BACKGROUND_COLOR is the fill used on every page made by
		 * PDFUtils.createPage.
		 */
		COL_HEADER_COLOR(207, 227, 253), CERTIFICATE_COLOR(100, 100, 100), TITLE_COLOR(141, 179, 226), TABLE_LINE_COLOR(141, 179, 226), BACKGROUND_COLOR(
				200, 220, 240), DEFAULT_CELL_COLOR(227, 239, 255);

		private Color value;

		/**
		 * Get the enum value.
		 * 
		 * @return The color.
		 */
		public Color value() {
			return this.value;
		}

		/**
		 * Constructor.
		 * 
		 * @param r
		 *            RGB.
		 * @param g
		 *            RGB.
		 * @param b
		 *            RGB.
		 */
		private PdfColors(int r, int g, int b) {
			this.value = new Color(r, g, b);
		}
	}

	/**
	 * Enum for Control Status Icon.
	 */
	public static enum ControlStatusIcon {

		/**
		 * PART gives the disabled control image whatever the status, null included.
		 */
		PART {
			/**
			 * Return the disabled control image path.
			 * 
			 * @param status
			 *            The status.
			 */
			@Override
			public String getImagePath(String status) {
				return StatusImagePath.CONTROL_DISABLED.value();
			}
		};
		/**
		 * Each constant must supply its own image path for a status.
		 */
		public abstract String getImagePath(String status);
	}

	/**
	 * Enum for Status Image Path.
	 */
	public static enum StatusImagePath {

		/**
		 * Each value is a path with a leading slash, used as the image name. The extension case
		 * differs between entries (".PNG" against ".bmp"), so lookups that depend on case must
		 * match it exactly.
		 */
		CONTROL_ENABLED("/grid_hand_write.bmp"), CONTROL_COLLECTED("/grid_check.bmp"), CONTROL_DISABLED(
				"/IGO_hand_write_disabled.bmp"), CONTROL_PERMENENT_DISABLED("/grid_x.bmp"), CONTROL_SKIP(
				"/grid_SkipDataCollection.bmp"), CONTROL_ACK("/grid_ack.PNG"), CONTROL_ATTENTION("/grid_attention.bmp"), BUYOFF_PENDING_IMAGE(
				"/IGO_hand_accept_disabled.bmp");

		private String value;

		/**
		 * Get the enum value.
		 * 
		 * @return The image path.
		 */
		public String value() {
			return this.value;
		}

		/**
		 * Constructor.
		 * 
		 * @param path
		 *            imagepath.
		 */
		private StatusImagePath(String path) {
			this.value = path;
		}
	}

	/**
	 * Enum for Button Image Path.
	 */
	public static enum ButtonImagePath {

		LONONOFF("/LogOnOff.bmp"), LOGIN("/login.png"), LOGOUT("/logout.png"), CREATE_HOLD("/CreateHold.png"), CANCEL_HOLD(
				"/CancelHold.png"), CREATE_DI("/CreateDI.png"), CANCEL_DI("/CancelDI.png"), SKIP("/SkipButton.png"), CALENDER(
				"/calender.png");

		private String value;

		/**
		 * Get the enum value.
		 * 
		 * @return The image path.
		 */
		public String value() {
			return this.value;
		}

		/**
		 * Constructor.
		 * 
		 * @param path
		 *            imagepath.
		 */
		private ButtonImagePath(String path) {
			this.value = path;
		}
	}

	/**
	 * Enum for Control Types.
	 */
	public static enum ControlTypes {
		/**
		 * Each constant's value equals its name, so value() and name() agree for these codes.
		 */
		PDT("PDT"), DATCOL("DATCOL"), BUYOFF("BUYOFF"), PART("PART"), TOOL("TOOL");

		private String value;

		/**
		 * Get the enum value.
		 * 
		 * @return The code.
		 */
		public String value() {
			return this.value;
		}

		/**
		 * Constructor.
		 * 
		 * @param code
		 *            The code.
		 */
		private ControlTypes(String code) {
			this.value = code;
		}
	}

	/**
	 * Enum for display sequence.
	 */
	public static enum DisplaySequence {
		/**
		 * These values are display labels with spaces, not the constant names, so valueOf on a
		 * label fails.
		 */
		AUTO_PARALLEL("Auto Parallel"), AUTO_SERIAL("Auto Serial"), EXECUTION_ORDER("Execution Order"), FLOW_DIAGRAM(
				"Flow Diagram");

		private String value;

		/**
		 * Get the enum value.
		 * 
		 * @return The label.
		 */
		public String value() {
			return this.value;
		}

		/**
		 * Constructor.
		 * 
		 * @param label
		 *            The label.
		 */
		private DisplaySequence(String label) {
			this.value = label;
		}
	}
}
