/*
 * Shows one image from the "url" extra full screen, loading it with Glide. A tap on the photo
 * shows or hides the action bar. The set button opens WallpapersActivity with the same URL, and
 * the download button queues the image with DownloadManager into Downloads under a folder named
 * after the app. Two timestamps throttle the toggle taps and the downloads.
 */
package com.teldetix.ios.launcher.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityPhotoViewNewBinding;

public class PhotoViewActivity extends BaseAdsActivity {

    private ActivityPhotoViewNewBinding binding;
    private String url;
    /**
     * Times in milliseconds of the last accepted toggle tap and download; starting at 0 lets the
     * first of each through.
     */
    private long timeOnClick = 0, timeDownload = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            url = getIntent().getStringExtra("url");
        } catch (Exception e) {
            Log.e("photoView get url", e);
        }
        // A missing or empty URL finishes the activity before the layout is inflated.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        binding = ActivityPhotoViewNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The download button is hidden unless the URL contains "http", as with a local file path.
        if (!url.contains("http")) {
            binding.ivDownload.setVisibility(View.GONE);
        }

        Log.d("onCreate " + url);
        // A CustomTarget lets the drawable be set by hand, and the progress bar is hidden only
        // when a resource arrives.
        Glide.with(this)
                .load(url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        binding.photoView.setImageDrawable(resource);
                        binding.pb.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.photoView.setOnClickListener(v -> {
            // Taps within 1000 ms of the last accepted one are ignored, so a fade is not reversed
            // mid-way: taps at 0 ms and 1200 ms toggle, but one at 600 ms does not.
            if (System.currentTimeMillis() - timeOnClick < 1000L) {
                return;
            }
            timeOnClick = System.currentTimeMillis();

            if (binding.rlActionbar.getVisibility() == View.GONE) {
                // Alpha is set to 0 before the bar becomes visible, so it fades in instead of
                // appearing at once.
                binding.rlActionbar.setAlpha(0f);
                binding.rlActionbar.setVisibility(View.VISIBLE);
                // setListener(null) removes the fade-out listener, so the end of this fade-in does
                // not set the bar to GONE.
                binding.rlActionbar.animate().alpha(1f).setListener(null).start();
            } else {
                binding.rlActionbar.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.rlActionbar.setVisibility(View.GONE);
                    }
                }).start();
            }
        });
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivSet.setOnClickListener(v -> {
            Intent intent = new Intent(this, WallpapersActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        });
        binding.ivDownload.setOnClickListener(v -> download());
    }

    private void download() {
        // A second download within 3000 ms of the last one, that boundary included, is ignored.
        if (System.currentTimeMillis() - timeDownload <= 3000L) {
            return;
        }
        timeDownload = System.currentTimeMillis();

        try {
            Uri url2 = Uri.parse(url);

            // For a URL ending in "img/a.jpg" this gives "/<app name>/a.jpg", relative to the
            // public Downloads directory.
            String filepath = "/" + getString(R.string.app_name) + "/" + url2.getLastPathSegment();

            Toast.makeText(this, Environment.DIRECTORY_DOWNLOADS + filepath + " " + getString(R.string.wallpaper_downloading), Toast.LENGTH_LONG).show();

            DownloadManager.Request request = new DownloadManager.Request(url2);
            // The system notification shows while the download runs and stays after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDescription(getString(R.string.app_name));
            request.setTitle(url2.getLastPathSegment());
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filepath);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            Log.e("download wallpaper", e);
            // Any failure while building or queuing the request is logged, and external storage
            // permission is requested with code 123; the download is not retried here.
            PermissionManager.requestExternalStorage(this, 123);
        }
    }
}
