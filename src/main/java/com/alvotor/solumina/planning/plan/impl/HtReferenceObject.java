/*
 * Plain holder for nine String properties describing a referenced object together with three URL
 * pieces, each with a getter and a setter and no other logic.
 */
package com.alvotor.solumina.planning.plan.impl;

public class HtReferenceObject {

		/**
		 * refId and blockId are plain strings with no link to any other object here; all nine
		 * fields start null.
		 */
		private String refId;

		private String textType;

		private String objectId;

		private String objectType;

		private String objectName;

		private String blockId;

		/**
		 * The URL is kept as three separate parts; nothing in this class joins them, and each may
		 * be null independently.
		 */
		private String urlPrefix;

		private String urlParams;

		private String urlSuffix;

		public String getRefId() {
			return refId;
		}

		public void setRefId(String refId) {
			this.refId = refId;
		}

		public String getTextType() {
			return textType;
		}

		public void setTextType(String textType) {
			this.textType = textType;
		}

		public String getObjectId() {
			return objectId;
		}

		public void setObjectId(String objectId) {
			this.objectId = objectId;
		}

		public String getObjectType() {
			return objectType;
		}

		public void setObjectType(String objectType) {
			this.objectType = objectType;
		}

		public String getObjectName() {
			return objectName;
		}

		public void setObjectName(String objectName) {
			this.objectName = objectName;
		}

		public String getBlockId() {
			return blockId;
		}

		public void setBlockId(String blockId) {
			this.blockId = blockId;
		}

		public String getUrlPrefix() {
			return urlPrefix;
		}

		public void setUrlPrefix(String urlPrefix) {
			this.urlPrefix = urlPrefix;
		}

		public String getUrlParams() {
			return urlParams;
		}

		public void setUrlParams(String urlParams) {
			this.urlParams = urlParams;
		}

		public String getUrlSuffix() {
			return urlSuffix;
		}

		public void setUrlSuffix(String urlSuffix) {
			this.urlSuffix = urlSuffix;
		}
}
