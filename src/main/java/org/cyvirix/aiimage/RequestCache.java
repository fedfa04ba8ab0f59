/*
 * Serializable record of one submitted request (service ID, process type, image path and creation
 * time), written by AIImageProcess to request/<key>.txt and read back to resume that request.
 */
package org.cyvirix.aiimage;

import app.util.AppUtils;

import java.io.Serializable;
import java.util.Date;

public class RequestCache implements Serializable{
	/**
	 * Kept fixed so saved records stay readable; a record that fails to deserialize is deleted by
	 * the reader.
	 */
	public static final long serialVersionUID = 1L;
	public String reqId;
	public String reqType;
	public String reqFile;
	public Date reqDate;
	
	
	/**
	 * Leaves reqDate null.
	 */
	public RequestCache() {
		
	}
	
	public RequestCache(String reqId, String reqType, String reqFile) {
		super();
		this.reqId = reqId;
		this.reqType = reqType;
		this.reqFile = reqFile;
		// This creation time starts the one-hour window checked when the record is loaded.
		this.reqDate = new Date();
	}

	public Date getReqDate() {
		return reqDate;
	}

	public String getReqFile() {
		return reqFile;
	}
	public String getReqId() {
		return reqId;
	}
	public String getReqType() {
		return reqType;
	}
	public void setReqDate(Date reqDate) {
		this.reqDate = reqDate;
	}
	public void setReqFile(String reqFile) {
		this.reqFile = reqFile;
	}
	public void setReqId(String reqId) {
		this.reqId = reqId;
	}
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}	

	@Override
	public String toString() {
		return AppUtils.newBuilder("RequestCache [reqId=").append(this.reqId)
				.append(", reqType=").append(this.reqType)
				.append(", reqFile=").append(this.reqFile)
				.append(", reqDate=").append(this.reqDate).append("]").toString();
	}
}
