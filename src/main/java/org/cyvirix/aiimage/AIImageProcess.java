/*
 * Runs one image-processing job at a time against a remote service through native calls, with
 * every step executed in order on a single background HandlerThread. processImage marks the
 * instance busy and posts PREPROCESS. That step writes the bitmap to a temp JPEG and keys it by
 * MD5 plus type. It then tries a cached result under processed/, then a saved request record under
 * request/, and otherwise posts REQUESTPROCESS. A request ID then drives CHECKSTATUS polling every
 * CHECKINTERVAL until the status is OK, and FETCHRESULT downloads, caches and decodes the image.
 * The step-posting helpers post nothing unless mProcessing is set, and notifySuccessAndClear or
 * notifyFailedAndClear ends a job by calling the listener while it is still active, resetting the
 * counters and queuing removal of the request record.
 */
package org.cyvirix.aiimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;


import app.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.security.MessageDigest;
import java.util.Date;

import org.cyvirix.aiimage.AIImageError.AIImageErrorCode;
import org.json.JSONException;
import org.json.JSONObject;

public class AIImageProcess {

	static {
		// Backs the native *_jni methods below; it loads once, when the class is initialized.
		System.loadLibrary("aiimage");
	}

	/**
	 * Callbacks are invoked from handleMessage and its helpers, so they arrive on the "AI" handler
	 * thread, not on the thread that called processImage.
	 */
	public interface AIImageProcessListener {
		// 照片处理请求失败
		public void onImageProcessFailed(AIImageError error);

		// 照片处理完成
		public void onImageProcessed(Bitmap bitmap);
	}

	// 文件缓存
	public String mCachePath;

	/**
	 * Bound to mHandlerThread's looper, so all steps run one at a time on that thread; delayed
	 * messages provide polling and retry spacing.
	 */
	public Handler mHandler;

	public HandlerThread mHandlerThread;

	// 正在处理
	public boolean mProcessing;

	// 正在处理的事务
	public String mProcessingUUID;

	// 正在处理的MD5
	public String mProcessingMD5;

	// 照片处理开始时间
	public long mProcessTime;

	// 消息处理
	public final int PREPROCESS = 0;
	/**
	 * These are msg.what codes dispatched by the switch in handleMessage, so each value must stay
	 * distinct.
	 */
	public final int REQUESTPROCESS = 1;
	public final int CHECKSTATUS = 2;
	public final int FETCHRESULT = 3;
	public final int CANCELPROCESS = 4;
	public final int CHECKSTATUSORNEW = 5;
	public final int REMOVEREQUESTCACHE = 6;
	public final int CLEARCACHE = 7;
	public final int CLEARPROCESSED = 8;

	// 本地重试三次
	public int mRetry;
	/**
	 * One budget shared by the network-error retries in CHECKSTATUS, FETCHRESULT and
	 * CHECKSTATUSORNEW; mRetry is reset only at job start and end, so the limit covers the whole
	 * job, not each step.
	 */
	public final int MAXRETRY = 3;

	// 处理超时（毫秒）
	public final long PROCESSTIMEOUT = 35000;

	// 检查处理时间间隔
	public final long CHECKINTERVAL = 3000;

	// 请求结果保存时间
	public final long RESULTKEEPTIME = 1000 * 60 * 60;

	public final boolean DEBUG = false;

	public final String TAG = "AI-Library";

	// 照片处理监听回调
	public AIImageProcessListener mImageProcessListener;

	/**
	 * Application context rather than the given one, so a long-lived instance holds no reference
	 * to the caller's context; used for the native request call and the internal cache sweep.
	 */
	public Context mContext;

	public AIImageProcess(Context context,
			AIImageProcessListener imageProcessListener) {
		// build caches
		mCachePath = getCachePath(context);
		mContext = context.getApplicationContext();
		// request/ holds serialized request records and processed/ holds result JPEGs, both named
		// by the MD5_type key; the mkdirs result is ignored.
		new File(AppUtils.appendTwoStrings(new StringBuilder(), mCachePath,
				"/request/")).mkdirs();
		new File(AppUtils.appendTwoStrings(new StringBuilder(), mCachePath,
				"/processed/")).mkdirs();

		// set listener and create handler thread
		mProcessingUUID = "";
		mImageProcessListener = imageProcessListener;
		// The thread is started once here and stopped only by releaseAndClean; after it quits,
		// posts return false.
		mHandlerThread = new HandlerThread("AI");
		mHandlerThread.start();
		mHandler = new Handler(mHandlerThread.getLooper()) {
			// handle message according to certain type
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PREPROCESS: {
					String type = msg.getData().getString("type");
					// A null or empty type fails the job before any file is written.
					if (type == null || type.equals("")) {
						notifyFailedAndClear(new AIImageError(
								AIImageError.AIImageErrorCode.AIIMAGE_UNSUPPORTED_TYPE));
						return;
					}
					try {
						// 系统自动分配文件
						File file = File.createTempFile("img_", ".jpg");

						// The temp file's img_ prefix and .jpg suffix are what clearCachedImages
						// later matches when sweeping the internal cache directory.
						Bitmap bt = msg.getData().getParcelable(
								"bitmap");
						FileOutputStream out = new FileOutputStream(file);
						// The MD5 is taken over these encoded JPEG bytes, so the cache key depends
						// on the file content, not on the Bitmap object.
						bt.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();

						String md5 = getFileMD5(file);

						if (md5 == null) {
							throw new IOException();
						}
						// The key is "<hash>_<type>", so the same photo processed with another
						// type gets its own cached result and its own request record.
						mProcessingMD5 = md5 + "_" + type;
						// 检查缓存处理结果
						Bitmap resultmap = checkCachedResult(mProcessingMD5);
						// A cached result ends the job at once, with no network call.
						if (resultmap != null) {
							notifySuccessAndClear(resultmap);
							return;
						}

						// 检查是否已经有本地的缓存请求
						RequestCache reqCache = checkValidRequestCache(mProcessingMD5);
						// A saved record younger than RESULTKEEPTIME is resumed; its path is
						// switched to the new temp file, so a re-submission uploads this copy.
						if (reqCache != null) {
							reqCache.setReqFile(file.getAbsolutePath());

							// 从上次开始进行处理进行
							checkStatusOrNew(reqCache, 0);
							return;
						}

						// 请求处理
						requestProcess(type, file.getAbsolutePath());

					} catch (Exception e) {
						e.printStackTrace();
						AIImageError imageError = new AIImageError(
								AIImageError.AIImageErrorCode.AIIMAGE_LOCAL_ERROR);

						// Only FileNotFoundException gets ref code -101. Other failures, such as a
						// null MD5 turned into IOException or a null bitmap, report a plain local
						// error.
						if (e instanceof FileNotFoundException) {
							imageError.mRefCode = -101;
							notifyFailedAndClear(imageError);
							return;
						} else if (e instanceof IOException) {

						}
						notifyFailedAndClear(imageError);
					}
					break;
				}
				case REQUESTPROCESS: {
					try {
						String type = msg.getData().getString("type");
						String path = msg.getData().getString("imgPath");

						// The native call blocks the handler thread and returns JSON whose integer
						// "result" is 0 when the request was accepted and an "id" is present.
						JSONObject jobj = new JSONObject(
								request_image_process_jni(mContext, type, path));
						int result = jobj.getInt("result");

						if (result == 0) {
							String id = jobj.getString("id");
							// Recorded so cancelProcess can send a cancel for this ID.
							mProcessingUUID = id;
							// The first poll is queued with a CHECKINTERVAL delay before the
							// record is written. The record lets a later processImage of the same
							// image and type resume this ID instead of uploading again.
							checkStatus(id);
							saveRequestCache(id, type, path, mProcessingMD5);
						} else {
							AIImageError publicError = internalError2Public(result);
							notifyFailedAndClear(publicError);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						AIImageError imageError = new AIImageError(
								AIImageError.AIImageErrorCode.AIIMAGE_LOCAL_ERROR);
						// A malformed or incomplete JSON reply gets ref code -102.
						imageError.mRefCode = -102;
						notifyFailedAndClear(imageError);
					}
					break;
				}
				case CHECKSTATUS: {
					try {
						JSONObject jstatus = new JSONObject(
								request_image_status_jni((String) msg.obj));

						int status = jstatus.getInt("result");

						if (status == 0) {
							// "OK" fetches immediately; any other status string keeps polling,
							// which checkStatus bounds by PROCESSTIMEOUT.
							if (jstatus.getString("status").equals("OK")) {
								// 已经完成，准备获取结果
								fetchResult((String) msg.obj, 0);
							} else {
								// 根据状态决定下一个消息
								checkStatus((String) msg.obj);
							}
						} else {

							AIImageError imageError = internalError2Public(status);
							// Only network-class errors (codes 0 to 199) are retried, each after
							// CHECKINTERVAL; any other error fails the job.
							if (imageError.mCode == AIImageErrorCode.AIIMAGE_NETWORK_ERROR
									&& mRetry < MAXRETRY) {
								mRetry++;
								checkStatus((String) msg.obj);
							} else {
								notifyFailedAndClear(imageError);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						AIImageError imageError = new AIImageError(
								AIImageError.AIImageErrorCode.AIIMAGE_LOCAL_ERROR);
						imageError.mRefCode = -102;
						notifyFailedAndClear(imageError);
					}

					break;
				}
				case FETCHRESULT: {
					ImageResult ires = new ImageResult();
					// The native call reports its error code through ires.error, and pic is used
					// only when that code is 0.
					byte[] pic = request_image_processed_jni((String) msg.obj,
							ires);
					if (ires.error == 0) {
						// 处理成功结束
						cacheResult(pic, mProcessingMD5);
						notifySuccessAndClear(BitmapFactory.decodeByteArray(
								pic, 0, pic.length));
					} else {
						// 网络错误时重试
						AIImageError e = internalError2Public(ires.error);
						if (e.mCode == AIImageErrorCode.AIIMAGE_NETWORK_ERROR
								&& mRetry < MAXRETRY) {
							mRetry++;
							// A failed fetch retries the fetch itself after CHECKINTERVAL rather
							// than going back to status polling.
							fetchResult((String) msg.obj, CHECKINTERVAL);
						} else {
							notifyFailedAndClear(e);
						}
					}
					break;
				}
				case CANCELPROCESS: {
					try {
						// cancelProcess has already cleared mProcessing, so whatever the reply,
						// queued steps post no follow-ups and the listener is not called.
						JSONObject jstatus = new JSONObject(
								request_image_cancel_jni((String) msg.obj));

						int status = jstatus.getInt("result");

						// 无论取消成功或者失败都终止该次处理
					} catch (JSONException e) {
						e.printStackTrace();
					}

					break;
				}
				case CHECKSTATUSORNEW: {
					try {
						RequestCache reqCache = (RequestCache) msg.obj;

						// 更新新的任务ID
						mProcessingUUID = reqCache.getReqId();
						// Resumes a saved request: OK fetches at once, STARTED or PENDING polls,
						// and any other status string re-submits the image as a new request.
						JSONObject jstatus = new JSONObject(
								request_image_status_jni(reqCache.getReqId()));
						int status = jstatus.getInt("result");
						if (status == 0) {
							// 请求有效的话继续获取结果或者检查状态
							String statusString = jstatus.getString("status");
							if (statusString.equals("OK")) {
								fetchResult(reqCache.getReqId(), 0);
							} else if (statusString.equals("STARTED")
									|| statusString.equals("PENDING")) {
								checkStatus(reqCache.getReqId());
							} else {
								// 请求无效重新请求处理
								requestProcess(reqCache.getReqType(),
										reqCache.getReqFile());
							}
						} else {
							// 检查请求是否无效
							AIImageError error = internalError2Public(status);
							AIImageErrorCode code = error.mCode;
							// HTTP errors (200 to 999) and server errors (1000 and up) are treated
							// as a stale ID and re-submit the image. Network errors retry this
							// same check after CHECKINTERVAL up to MAXRETRY, and anything else
							// fails.
							if (code == AIImageErrorCode.AIIMAGE_HTTP_ERROR
									|| code == AIImageErrorCode.AIIMAGE_SERVER_ERROR) {
								// 无效的话重新请求处理
								requestProcess(reqCache.getReqType(),
										reqCache.getReqFile());
							} else {
								// 仅在网络错误重试三次
								if (code == AIImageErrorCode.AIIMAGE_NETWORK_ERROR
										&& mRetry < MAXRETRY) {
									mRetry++;
									checkStatusOrNew(reqCache, CHECKINTERVAL);
								} else
									notifyFailedAndClear(error);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
						AIImageError imageError = new AIImageError(
								AIImageError.AIImageErrorCode.AIIMAGE_LOCAL_ERROR);
						imageError.mRefCode = -102;
						notifyFailedAndClear(imageError);
					}

					break;
				}
				case REMOVEREQUESTCACHE: {
					// Posted by both notify methods, so a record stays on disk only for a job that
					// reached neither of them.
					File requestCache = new File(AppUtils.appendTwoStrings(
							new StringBuilder(), mCachePath, "/request/"),
							AppUtils.concatStrings((String) msg.obj, ".txt"));
					if (requestCache.exists()) {
						requestCache.delete();
					}
					break;
				}
				// Posted by releaseAndClean; quitSafely still lets this already-due message run
				// before the thread stops.
				case CLEARCACHE:
					// 清除缓存目录
					clearCachedImages();
					// 清除过期请求缓存
					clearInvalidRequestCache();
					break;
				// Deletes every cached result, so each image after this goes back to the service.
				case CLEARPROCESSED:
					// 清除处理结果目录
					File processedDir = new File(AppUtils.appendTwoStrings(
							new StringBuilder(), mCachePath, "/processed/"));
					File[] processedFiles = processedDir.listFiles();
					if (processedFiles != null) {
						for (File f : processedFiles) {
							if (!f.isDirectory() && f.getName().endsWith(".jpg")) {
								f.delete();
							}
						}
					}

					break;
				default:
					break;
				}
			}

		};
	}

	public void cacheResult(byte[] bs, String md5) {
		// An empty key skips caching; write failures are only logged, so the result is still
		// delivered.
		if (md5.length() == 0)
			return;
		FileOutputStream fos = null;
		try {
			File processedFile = new File(mCachePath + "/processed/",
					AppUtils.concatStrings(md5, ".jpg"));

			fos = new FileOutputStream(processedFile);
			fos.write(bs);
			fos.flush();
			fos.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null for an empty key or a missing file. There is no age check, so a result stays
	 * usable until CLEARPROCESSED removes it.
	 */
	public Bitmap checkCachedResult(String md5) {
		if (md5.length() == 0)
			return null;
		File processedFile = new File(AppUtils.appendTwoStrings(
				new StringBuilder(), mCachePath, "/processed/"),
				AppUtils.concatStrings(md5, ".jpg"));
		if (processedFile.exists()) {
			return BitmapFactory.decodeFile(processedFile.getAbsolutePath());
		} else {
			return null;
		}
	}

	/**
	 * Returns null when the record is missing, expired or unreadable; expired and unreadable files
	 * are deleted so they are not read again.
	 */
	public RequestCache checkValidRequestCache(String md5) {
		File requestCache = new File(AppUtils.appendTwoStrings(
				new StringBuilder(), mCachePath, "/request/"),
				AppUtils.concatStrings(md5, ".txt"));
		if (requestCache.exists()) {
			try (ObjectInputStream objin = new ObjectInputStream(new FileInputStream(requestCache.getAbsolutePath())) {
					// Only RequestCache and Date can be resolved from the stream; any other class
					// throws InvalidClassException, which the catch below turns into deleting the
					// file.
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						String name = desc.getName();
						if (!name.equals(RequestCache.class.getName())
								&& !name.equals(Date.class.getName())) {
							throw new InvalidClassException(name,
									"Unexpected class in request cache");
						}
						return super.resolveClass(desc);
					}
				}) {
				RequestCache reqCache = (RequestCache) objin.readObject();
				if(reqCache == null)
					return reqCache;
				long savedMills = reqCache.getReqDate().getTime();
				// RESULTKEEPTIME is 3,600,000 ms, so a record saved at time t is dropped once now
				// reaches t + 3,600,000.
				long expiryTime = savedMills + RESULTKEEPTIME;
				Date now = new Date();
				long nowTime = now.getTime();
				if (expiryTime <= nowTime) {
					requestCache.delete();
					return null;
				} else {
					return reqCache;
				}
			} catch (Exception e) {
				requestCache.delete();
				e.printStackTrace();
			} 
			return null;
		} else {
			return null;
		}
	}

	/**
	 * Uses the file's modification time instead of the stored reqDate, so no file is deserialized.
	 * The >= test matches the expiry rule in checkValidRequestCache.
	 */
	public void clearInvalidRequestCache() {
		// 遍历删除一小时之前的本地存储
		File requestDir = new File(AppUtils.appendTwoStrings(
				new StringBuilder(), mCachePath, "/request/"));
		File[] cacheFiles = requestDir.listFiles();
		if (cacheFiles == null)
			return;
		for (File file : cacheFiles) {
			if (!file.isDirectory() && file.getName().endsWith(".txt")) {
				Date nowTime = new Date();
				long nowMillis = nowTime.getTime();
				Date fileDate = new Date(file.lastModified());
				long savedTime = fileDate.getTime();
				if (nowMillis - savedTime >= RESULTKEEPTIME) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Overwrites any record for the same key; the RequestCache constructor stamps the current
	 * time, which starts its RESULTKEEPTIME window.
	 */
	public void saveRequestCache(String id, String type, String path, String md5) {

		File requestCache = new File(AppUtils.appendTwoStrings(
				new StringBuilder(), mCachePath, "/request/"),
				AppUtils.concatStrings(md5, ".txt"));
		RequestCache cache = new RequestCache(id, type, path);
		try {
			FileOutputStream out = new FileOutputStream(
					requestCache.getAbsolutePath());
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(cache);
			oos.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public void cancelProcess() {
		// Clears mProcessing on the caller's thread, so a new processImage is accepted at once;
		// the cancel is posted only when a request ID is known.
		if (mProcessing) {
			mProcessing = false;
			if (mProcessingUUID.length() > 0) {
				Message msg = Message.obtain();
				msg.what = CANCELPROCESS;
				msg.obj = mProcessingUUID;
				mHandler.sendMessage(msg);
			}
		}

	}

	/**
	 * Each byte becomes two lowercase hex digits, padded with a zero, e.g. 0x0A gives "0a", so a
	 * 16-byte MD5 yields 32 characters. Returns null for null or empty input.
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	private void clearCache() {
		Message msg = Message.obtain();
		msg.what = CLEARCACHE;
		mHandler.sendMessage(msg);
	}

	private String getCachePath(Context context) {
		File cacheDir;
		try {
			// Uses the external cache when storage is mounted or built in, and the internal cache
			// otherwise or when the external one is unavailable.
			if (Environment.MEDIA_MOUNTED
					.equals(android.os.Environment.getExternalStorageState())
					|| !Environment.isExternalStorageRemovable())
				cacheDir = context.getExternalCacheDir();
			else
				cacheDir = context.getCacheDir();
			// If getExternalCacheDir returns null, the resulting NullPointerException reaches the
			// catch and the internal cache is used.
			return cacheDir.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return context.getCacheDir().getAbsolutePath();
		}
	}

	public static String getFileMD5(File file) {
		// Reads in 1024-byte chunks and returns null for a non-file or any read or digest failure,
		// which PREPROCESS turns into a local error.
		if (!file.isFile()) {
			return null;
		}
		MessageDigest digest = null;
		FileInputStream in = null;
		byte buffer[] = new byte[1024];
		int len;
		try {
			digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			while ((len = in.read(buffer, 0, 1024)) != -1) {
				digest.update(buffer, 0, len);
			}
			in.close();
			return bytesToHexString(digest.digest());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns JSON with an integer "result" and, on success, an "id".
	 */
	public native String request_image_process_jni(Context ctx, String type,
			String imgPath);

	/**
	 * Returns JSON with an integer "result" and, when that is 0, a "status" string such as OK,
	 * STARTED or PENDING.
	 */
	public native String request_image_status_jni(String id);

	/**
	 * Returns the image bytes and sets result.error, with 0 meaning success.
	 */
	public native byte[] request_image_processed_jni(String id,
			ImageResult result);

	public native String request_image_cancel_jni(String id);

	private native void update_base_url_jni(String baseurl);

	/**
	 * The delete is queued on the handler thread, so it runs after any step already ahead of it.
	 */
	private void removeRequestCache(String md5) {
		if (md5.length() != 0) {
			Message msg = Message.obtain();
			msg.what = REMOVEREQUESTCACHE;
			msg.obj = md5;
			mHandler.sendMessage(msg);
		}

	}

	public AIImageError internalError2Public(int internalError) {

		AIImageErrorCode errorCode = AIImageErrorCode.AIIMAGE_UNKNOWN_ERROR;
		// Buckets by range: 1000 and up is server, 200 to 999 is HTTP, negative is local and 0 to
		// 199 is network. For example, 503 gives HTTP, 1200 gives server and 5 gives network; the
		// raw value is kept in mRefCode.
		if (internalError >= 1000)
			errorCode = AIImageErrorCode.AIIMAGE_SERVER_ERROR;
		else if (internalError >= 200)
			errorCode = AIImageErrorCode.AIIMAGE_HTTP_ERROR;
		else if (internalError < 0)
			errorCode = AIImageErrorCode.AIIMAGE_LOCAL_ERROR;
		else
			errorCode = AIImageErrorCode.AIIMAGE_NETWORK_ERROR;
		AIImageError error = new AIImageError(errorCode);
		error.mRefCode = internalError;
		return error;
	}

	/*
	 * 为避免查询处理状态超过规定时间一直未得到完成，故作此检查。
	 */
	public void checkStatus(String id) {
		if (mProcessing) {

			// Measured from processImage's start, so upload, polling and retries share one 35 s
			// budget. Once it is exceeded, no further poll is scheduled and the job fails with
			// AIIMAGE_TIMEOUT; FETCHRESULT retries do not check it.
			if (new Date().getTime() - mProcessTime > PROCESSTIMEOUT) {
				// 处理超时
				notifyFailedAndClear(new AIImageError(
						AIImageErrorCode.AIIMAGE_TIMEOUT));
				return;
			}

			Message msg = Message.obtain();
			msg.what = CHECKSTATUS;
			msg.obj = id;
			mHandler.sendMessageDelayed(msg, CHECKINTERVAL);
		}
	}

	public void checkStatusOrNew(RequestCache record, long delay) {
		if (mProcessing) {
			Message msg = Message.obtain();
			msg.what = CHECKSTATUSORNEW;
			msg.obj = record;
			// Called with 0 when resuming from PREPROCESS and with CHECKINTERVAL on network
			// retries.
			if (delay <= 0) {
				mHandler.sendMessage(msg);
			} else {
				mHandler.sendMessageDelayed(msg, delay);
			}
		}
	}

	public void clearCachedImages() {
		File imgCache = mContext.getCacheDir();
		File[] subfiles = imgCache.listFiles();
		if (subfiles == null)
			return;
		for (File file : subfiles) {
			// Sweeps only top-level files named img_*.jpg, leaving directories such as request/
			// and processed/ untouched.
			if (!file.isDirectory() && file.getName().startsWith("img_")
					&& file.getName().endsWith(".jpg")) {
				file.delete();
			}
		}
	}

	public void clearProcessedImages() {
		// 清除处理结果目录
		Message msg = Message.obtain();
		// Queued rather than run directly, so the delete cannot interleave with a FETCHRESULT
		// writing into processed/.
		msg.what = CLEARPROCESSED;
		mHandler.sendMessage(msg);
	}

	/*
	 * 从服务端获取处理结果，delay大于0时延迟发送。
	 */
	public void fetchResult(String id, long delay) {
		// Posts nothing once mProcessing is cleared, which is how completion and cancellation stop
		// the chain of steps.
		if (mProcessing) {
			Message msg = Message.obtain();
			msg.what = FETCHRESULT;
			msg.obj = id;
			if (delay <= 0) {
				mHandler.sendMessage(msg);
			} else {
				mHandler.sendMessageDelayed(msg, delay);
			}
		}
	}

	// 通知失败并删除请求缓存
	public void notifyFailedAndClear(AIImageError error) {
		// The listener fires only while the job is active, so a failure arriving after
		// cancelProcess is silent; the state is reset either way.
		if (mProcessing && mImageProcessListener != null) {
			mImageProcessListener.onImageProcessFailed(error);
		}
		mProcessing = false;
		mProcessTime = 0;
		mRetry = 0;
		if (mProcessingMD5.length() > 0)
			removeRequestCache(mProcessingMD5);
	}

	public void notifySuccessAndClear(Bitmap bitmap) {
		// Same reset as notifyFailedAndClear; the bitmap comes from either the processed/ cache or
		// a fresh fetch.
		if (mProcessing && mImageProcessListener != null) {
			mImageProcessListener.onImageProcessed(bitmap);
		}
		mProcessing = false;
		mProcessTime = 0;
		mRetry = 0;
		if (mProcessingMD5.length() > 0)
			removeRequestCache(mProcessingMD5);

	}

	// for external call
	// notify processing
	public AIImageErrorCode processImage(Bitmap image, String type) {
		// Runs on the caller's thread and only validates, sets the job state and posts PREPROCESS;
		// results arrive later through the listener.
		if (mProcessing) {
			return AIImageErrorCode.AIIMAGE_BUSY;
		}
		if (image == null || image.isRecycled()) {
			return AIImageErrorCode.AIIMAGE_IMAGE_INVALID;
		}
		
		// State is set before posting so the handler sees an active job; mProcessingMD5 is emptied
		// so a failure before hashing removes no stale record.
		mProcessing = true;
		mProcessTime = new Date().getTime();
		mRetry = 0;
		mProcessingMD5 = "";
		Message msg = Message.obtain();
		msg.what = PREPROCESS;
		Bundle b = new Bundle();
		b.putString("type", type);
		b.putParcelable("bitmap", image);
		msg.setData(b);
		// sendMessage returns false once the looper has quit, for example after releaseAndClean.
		boolean success = mHandler.sendMessage(msg);
		return success ? AIImageErrorCode.AIIMAGE_SUCCESS
				: AIImageErrorCode.AIIMAGE_IMAGE_THREAD_FAIL;
	}

	// release resources
	public void releaseAndClean() {
		// CLEARCACHE is queued before quitSafely, so it still runs; the thread is never restarted,
		// so this instance cannot process images afterwards.
		clearCache();
		mProcessing = false;
		if (mHandlerThread != null) {
			mHandlerThread.quitSafely();
		}

	}

	public void requestProcess(String type, String path) {
		// Used both for new images and to re-submit when a saved request ID is no longer valid.
		if (mProcessing) {
			Message msg = Message.obtain();
			msg.what = REQUESTPROCESS;
			Bundle b = new Bundle();
			b.putString("type", type);
			b.putString("imgPath", path);
			msg.setData(b);
			mHandler.sendMessage(msg);
		}
	}

	// update processing server's url
	public void updateBaseUrl(String url) {
		// Runs on the caller's thread, not the handler thread, so it is not ordered against queued
		// steps.
		update_base_url_jni(url);
	}
}
