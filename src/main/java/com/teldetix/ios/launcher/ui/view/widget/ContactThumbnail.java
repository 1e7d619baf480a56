/*
 * Shows a contact's avatar: every constructor inflates a layout holding an image view and a text
 * view, and setData then either loads the contact's thumbnail URI through Glide as a circle crop
 * or, when there is no URI, clears the image and shows the upper-cased first letter of the display
 * name. The binding is created in init, so setData can be called on any constructed instance.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.teldetix.ios.launcher.model.ContactItem;
import com.braletor.os.launcher.databinding.ViewShContactThumbnailBinding;

public class ContactThumbnail extends FrameLayout {

    private ViewShContactThumbnailBinding binding;

    public ContactThumbnail(@NonNull Context context) {
        super(context);

        init();
    }

    public ContactThumbnail(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ContactThumbnail(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Inflates without a parent and adds the root with MATCH_PARENT params so the inner layout
     * fills this frame.
     */
    private void init() {
        binding = ViewShContactThumbnailBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);
    }

    public void setData(ContactItem item) {
        // TextUtils.isEmpty treats null and "" alike, so both go to the letter branch.
        if (!TextUtils.isEmpty(item.getThumbnailUri())) {
            Glide.with(getContext()).applyDefaultRequestOptions(new RequestOptions().circleCrop()).load(item.getThumbnailUri()).into(binding.ivThumbnail);
            binding.tvThumbnail.setText("");
        } else {
            // Clearing cancels any Glide load still pending for this image view, so an earlier
            // image cannot arrive later and show over the letter.
            Glide.with(getContext()).clear(binding.ivThumbnail);
            binding.ivThumbnail.setImageDrawable(null);
            // Expects a non-empty display name, since charAt(0) throws on an empty string; "anna"
            // gives "A".
            binding.tvThumbnail.setText(String.valueOf(item.getDisplayName().charAt(0)).toUpperCase());
        }
    }

}
