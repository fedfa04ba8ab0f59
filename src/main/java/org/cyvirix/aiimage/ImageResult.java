package org.cyvirix.aiimage;

/**
 * Filled by request_image_processed_jni: error is 0 on success, else the internal error code.
 */
public class ImageResult {
	public int error;
}
