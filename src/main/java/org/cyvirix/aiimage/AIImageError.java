package org.cyvirix.aiimage;

/**
 * An AI image job's failure: a public code, and mRefCode with the internal code it came from.
 */
public class AIImageError {

	public enum AIImageErrorCode {
		AIIMAGE_SUCCESS,
		AIIMAGE_BUSY,
		AIIMAGE_IMAGE_INVALID,
		AIIMAGE_IMAGE_THREAD_FAIL,
		AIIMAGE_UNSUPPORTED_TYPE,
		AIIMAGE_LOCAL_ERROR,
		AIIMAGE_NETWORK_ERROR,
		AIIMAGE_HTTP_ERROR,
		AIIMAGE_SERVER_ERROR,
		AIIMAGE_TIMEOUT,
		AIIMAGE_UNKNOWN_ERROR
	}

	public AIImageErrorCode mCode;

	public int mRefCode;

	public AIImageError(AIImageErrorCode code) {
		mCode = code;
	}
}
