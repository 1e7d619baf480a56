/*
 * Captures one screen frame through a media projection the user has already granted and saves it
 * as the launcher's blur background. onCreate makes the service a foreground service with a
 * minimal-priority notification. onStartCommand then checks the consent extras, sizes an
 * ImageReader to the default display and, one second later, points a virtual display at it.
 * ImageAvailableListener drains frames until processBitmap accepts a non-blank one, then tears the
 * capture down, which fires MediaProjectionStopCallback and stops the service; onDestroy releases
 * anything still held.
 */
package com.teldetix.ios.launcher.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.home.base.util.LocaleHelper;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;

import java.io.File;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

public class RenewBlurBackgroundService extends Service {
	public int ID_NOTIFICATION = 1337;

	private MediaProjectionManager mediaProjectionManager;
	private MediaProjection mediaProjection;
	private int resultCode;
	private Intent dataIntent;

	private VirtualDisplay virtualDisplay;
	private ImageReader imageReader;
	/**
	 * The no-argument Handler binds to the main thread's looper, where the service is constructed;
	 * it runs the delayed display creation and is cleared in onDestroy.
	 */
	private final Handler handler = new Handler();

	private int width;
	private int height;

	/**
	 * Set once a frame has been saved; after that onImageAvailable returns at once, so later
	 * frames are never saved.
	 */
	private boolean isOkScreenShot = false;


	@Override
	public boolean stopService(Intent name) {
		return super.stopService(name);
	}

	@Override
	public void onCreate() {
		Log.d("RenewBlurBackgroundService onCreate");
		PendingIntent pendingIntentSnippet = PendingIntent.getActivity(this, 0, new Intent(this, Home.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setPriority(NotificationCompat.PRIORITY_MIN)
				.setContentIntent(pendingIntentSnippet)
				.setAutoCancel(true);
		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// Channel id and name are both the app_name string, matching the builder's channel id; the
		// channel must exist before startForeground posts the notification.
		NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name),
				getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
		notificationChannel.setDescription(getString(R.string.app_name));
		notificationManager.createNotificationChannel(notificationChannel);
		// From Android Q the media projection foreground type is passed explicitly; older versions
		// use the two-argument overload.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			startForeground(ID_NOTIFICATION, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
		} else {
			startForeground(ID_NOTIFICATION, notificationBuilder.build());
		}
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("RenewBlurBackgroundService onStartCommand");
		// Without both consent extras no projection can be made, so the service reports failure
		// and stops; START_NOT_STICKY keeps the system from restarting it without them.
		if (intent == null || !intent.hasExtra("resultCode") || !intent.hasExtra("dataIntent")) {
			Log.e("Missing resultCode or dataIntent in intent.");
			Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
			stopSelf();
			return START_NOT_STICKY;
		}
		resultCode = intent.getIntExtra("resultCode", 0);
		dataIntent = intent.getParcelableExtra("dataIntent");

		if (dataIntent == null) {
			Log.e("Data intent is null, cannot start media projection.");
			Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
			stopSelf();
			return START_NOT_STICKY;
		}

		mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		if (mediaProjectionManager == null) {
			Log.e("MediaProjectionManager is null");
			Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
			stopSelf();
			return START_NOT_STICKY;
		}
		mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, dataIntent);
		if (mediaProjection == null) {
			Log.e("Failed to acquire MediaProjection");
			Toast.makeText(this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
			stopSelf();
			return START_NOT_STICKY;
		}
		Log.d("MediaProjection acquired successfully");
		if (mediaProjection != null) {
			int density = getResources().getDisplayMetrics().densityDpi;

			Display mDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
			Point displaySize = new Point();
			mDisplay.getSize(displaySize);
			width = displaySize.x;
			height = displaySize.y;

			// RGBA_8888 matches the byte order copyPixelsFromBuffer expects for the ARGB_8888
			// bitmap; up to five images can be held, and a null handler runs the listener on this
			// thread's looper.
			imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 5);
			imageReader.setOnImageAvailableListener(new ImageAvailableListener(), null);

			// Registered before the display exists, so a stop at any later point, by this code or
			// by the system, runs the same cleanup.
			mediaProjection.registerCallback(new MediaProjectionStopCallback(), null);
			if (AccessibilityServiceExt.instance != null) {
				AccessibilityServiceExt.instance.goneTouchButton();
			}
			handler.postDelayed(() -> {
				Log.d("create virtualDisplay ---");
				// The stop callback may have cleared mediaProjection during the delay; the service
				// then reports failure and stops.
				if (mediaProjection != null) {
					virtualDisplay = mediaProjection.createVirtualDisplay("screencap",
							width, height, density,
							DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC | DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
							imageReader.getSurface(), null, null);
				} else {
					Toast.makeText(RenewBlurBackgroundService.this, R.string.renew_blur_bg_fail, Toast.LENGTH_SHORT).show();
					stopSelf();
				}
			}, 1000);
		}
		return START_NOT_STICKY;
	}

	private class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
		@Override
		public void onImageAvailable(ImageReader reader) {
			Log.d("onImageAvailable: " + isOkScreenShot);
			if (isOkScreenShot)
				return;
			File folderPath = new File(getFilesDir() + "/wallpaper/");
			folderPath.mkdirs();
			// acquireLatestImage drops older queued frames, and each image is closed before the
			// next acquire so the five slots never run out; a blank frame or failed save moves on,
			// and the loop ends on success or when no image is left.
			while (true) {
				Image image = reader.acquireLatestImage();
				Log.d("image " + image);
				if (image == null)
					break;

				if (processBitmap(image)) {
					image.close();
					isOkScreenShot = true;
					break;
				}

				image.close();
			}
			if (isOkScreenShot) {
				if (virtualDisplay != null) {
					virtualDisplay.release();
					virtualDisplay = null;
				}
				if (imageReader != null) {
					imageReader.setOnImageAvailableListener(null, null);
					imageReader.close();
					imageReader = null;
				}
				if (mediaProjection != null) {
					// stop() fires MediaProjectionStopCallback.onStop, which nulls this field and
					// stops the service.
					mediaProjection.stop();
				}
			}
		}
	}

	private boolean processBitmap(Image image) {
		boolean isOk = false;
		Bitmap tmp = null;
		try {
			final Image.Plane[] planes = image.getPlanes();
			final ByteBuffer buffer = planes[0].getBuffer();
			int pixelStride = planes[0].getPixelStride();
			int rowStride = planes[0].getRowStride();
			// Rows may carry padding: width 1080, pixelStride 4, rowStride 4352 gives rowPadding
			// 32 bytes, so the bitmap is 1080 + 32/4 = 1088 pixels wide and copyPixelsFromBuffer
			// consumes whole rows, padding columns included in the saved image.
			int rowPadding = rowStride - pixelStride * width;
			tmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
			tmp.copyPixelsFromBuffer(buffer);
			Log.d("processBitmap bitmap " + tmp + "   " + isEmptyBitmap(tmp));
			if (isEmptyBitmap(tmp))
				return false;

			WMExt.get().saveCurrentWallpaper(tmp, WMExt.FLAG_SYSTEM_EXT);
			isOk = true;

			Log.i("captured image done -------");
			Toast.makeText(this, R.string.renew_blur_bg_success, Toast.LENGTH_SHORT).show();
			AppSettings.get().setWallpaperOSId(WMExt.get().getWallpaperManager().getWallpaperId(WallpaperManager.FLAG_SYSTEM));
			AppSettings.get().useBlurBackground(true);
		} catch (Exception e) {
			Log.e("processBitmap", e);
		} finally {
			// tmp is recycled on every path, even after a successful save, so saveCurrentWallpaper
			// must be done with the bitmap when it returns.
			if (tmp != null && !tmp.isRecycled()) {
				tmp.recycle();
			}
		}
		return isOk;
	}

	private boolean isEmptyBitmap(Bitmap bitmap) {
		// A fresh bitmap has every pixel zero, and sameAs also compares size and config, so this
		// is true only when the frame is entirely transparent black.
		Bitmap tmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
		return bitmap.sameAs(tmp);
	}

	private class MediaProjectionStopCallback extends MediaProjection.Callback {
		@Override
		public void onStop() {
			Log.w("stopping projection.");
			if (mediaProjection != null) {
				mediaProjection.unregisterCallback(this);
				mediaProjection = null;
			}
			EventBus.getDefault().post(new EBEventItem("action_destroy_renew_blur_activity"));
			stopSelf();
		}
	}

	@Override
	public void onDestroy() {
		Log.d("RenewBlurBackgroundService onDestroy");
		// Drops a still-pending virtual display creation so it cannot run after the service is
		// gone.
		handler.removeCallbacksAndMessages(null);
		if (virtualDisplay != null) {
			virtualDisplay.release();
			virtualDisplay = null;
		}
		if (imageReader != null) {
			imageReader.setOnImageAvailableListener(null, null);
			imageReader.close();
			imageReader = null;
		}
		if (mediaProjection != null) {
			mediaProjection.stop();
			mediaProjection = null;
		}
		NotificationManagerCompat.from(this).cancel(ID_NOTIFICATION);
		// onStop posts the same event, so when the projection stopped first, subscribers receive
		// it twice.
		EventBus.getDefault().post(new EBEventItem("action_destroy_renew_blur_activity"));
		if (AccessibilityServiceExt.instance != null) {
			AccessibilityServiceExt.instance.showTouchButton();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleHelper.updateContextLocale(newBase));
	}
}
