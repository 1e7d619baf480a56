/*
 * Shows two candidate icons for each app in the IPItemExtended entries. One is the default icon
 * passed through IconPackManager.getIconIP; the other is a custom icon loaded from a file, which
 * is downloaded from the item's URL when it is not yet on disk. Whether a file exists at the
 * item's using path decides which of the two gets the round highlight. Tapping the default icon
 * deletes that file and notifies changeToDefault, while tapping the custom icon only reports
 * changeToCustom with the item and its position. The holder tag guards the work handed to
 * Tasks.call against the holder being rebound to another item meanwhile.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.settings.IPItemExtended;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsIconStyleBinding;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class SettingsIconStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<IPItemExtended> list = new ArrayList<>();

    private SettingsIconStyleAdapterListener settingsIconStyleAdapterListener;

    public ArrayList<IPItemExtended> getList() {
        return list;
    }

    public void setSettingsIconStyleAdapterListener(SettingsIconStyleAdapterListener settingsIconStyleAdapterListener) {
        this.settingsIconStyleAdapterListener = settingsIconStyleAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsIconStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        IPItemExtended ipItemExtended = list.get(position);

        App app = ipItemExtended.getApp();


        // The item itself is the tag. Each later step compares it by reference and stops if the
        // holder now shows a different item.
        vh.itemView.setTag(ipItemExtended);
        Tasks.call(() -> {
            if (vh.itemView.getTag() != ipItemExtended) return;
            vh.binding.aivlDefault.setIcon(IconPackManager.getIconIP(app.getIconAppDefault(false)));
            vh.binding.aivlDefault.postInvalidate();
        });
        Tasks.call(() -> {

            // An existing file at the download path is reused instead of being fetched again.
            File file = new File(ipItemExtended.getPathDownload());

            try {
                if (!file.exists()) {
                    String url = ipItemExtended.getUrlDownload();

                    Request request = new Request.Builder().url(url).build();
                    Call call = new OkHttpClient().newCall(request);
                    // Runs the call synchronously through the Firebase Performance wrapper;
                    // try-with-resources closes the response on every path.
                    try (Response response = FirebasePerfOkHttpClient.execute(call)) {
                        Log.v(url + " response " + response.isSuccessful() + "  " + response.code());

                        // Only a 2xx response is written. Any other status leaves no file, so the
                        // Glide load below has nothing to read.
                        if (response.isSuccessful()) {
                            // Streams the whole body into the file and closes the sink before the
                            // log line checks that the file exists.
                            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                                sink.writeAll(response.body().source());
                            }
                            Log.d("tải xong " + file.getPath() + "  " + file.exists());
                        }
                    }

                }
            }catch (Exception e){
                // Errors are logged and any partial file is removed; Glide below still tries to
                // load the file whether or not it exists.
                file.delete();
                Log.e("downloadFile "+e.getMessage());
            }

            // Checked again after the download, which may take a while, so a recycled holder never
            // gets another item's icon.
            if (vh.itemView.getTag() != ipItemExtended) return;



            Glide.with(BaseApplication.get()).load(file).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Glide delivers its result later, so the tag is compared once more before the
                    // icon is set.
                    if (vh.itemView.getTag() != ipItemExtended) return;
                    vh.binding.aivlCustom.setIcon(resource);
                    vh.binding.aivlCustom.postInvalidate();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        });


        vh.binding.tvLabel.setText(app.getLabelApp());

        // When the file at the using path exists, the custom icon gets the round highlight and the
        // default loses it; otherwise it is the other way round.
        if (new File(ipItemExtended.getPathUsing()).exists()) {
            vh.binding.aivlDefault.setRound(false);
            vh.binding.aivlCustom.setRound(true);
        } else {
            vh.binding.aivlDefault.setRound(true);
            vh.binding.aivlCustom.setRound(false);
        }

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsIconStyleBinding binding;

        public ViewHolder(ItemActivitySettingsIconStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Both icons get the same initRound setup once per holder, using the accent color and
            // BaseUtils.genpx with 10.
            binding.aivlDefault.initRound(ContextCompat.getColor(BaseApplication.get(), R.color.colorAccent), BaseUtils.genpx(BaseApplication.get(), 10));
            binding.aivlCustom.initRound(ContextCompat.getColor(BaseApplication.get(), R.color.colorAccent), BaseUtils.genpx(BaseApplication.get(), 10));

            binding.aivlDefault.setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= list.size())
                    return;

                File icUsing = new File(list.get(getBindingAdapterPosition()).getPathUsing());
                // Acts only while the custom icon is in use. Deleting the file makes the rebind
                // draw the default icon as active.
                if (icUsing.exists()) {
                    icUsing.delete();
                    notifyItemChanged(getBindingAdapterPosition());
                    if (settingsIconStyleAdapterListener != null) {
                        settingsIconStyleAdapterListener.changeToDefault(list.get(getBindingAdapterPosition()));
                    }
                }
            });

            binding.aivlCustom.setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0 || getBindingAdapterPosition() >= list.size())
                    return;

                File icUsing = new File(list.get(getBindingAdapterPosition()).getPathUsing());
                // Ignored when the custom icon is already in use; the adapter creates no file here
                // and only passes on the item and its position.
                if (!icUsing.exists()) {
                    if (settingsIconStyleAdapterListener != null) {
                        settingsIconStyleAdapterListener.changeToCustom(list.get(getBindingAdapterPosition()), getBindingAdapterPosition());
                    }
                }
            });

        }
    }


    public interface SettingsIconStyleAdapterListener {
        void changeToDefault(IPItemExtended item);

        void changeToCustom(IPItemExtended item, int position);
    }
}
