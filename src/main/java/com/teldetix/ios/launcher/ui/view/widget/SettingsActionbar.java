/*
 * Builds the settings action bar: a FrameLayout that inflates a title and back-button layout. The
 * constructors first read XML attributes into fields, then init() copies them into the views once.
 * A back click is forwarded to a SettingsActionbarListener set later through
 * setSettingsChildActionbarListener. The setTitle overloads replace the title after construction.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewSettingsActionbarBinding;

public class SettingsActionbar extends FrameLayout {

    private ViewSettingsActionbarBinding binding;
    /**
     * These are the defaults when no attributes are read. With the one-argument constructor the
     * back label stays empty, because the settings-string fallback only runs inside setAttributes.
     */
    private String title = "", back = "";
    private boolean showBack = true;
    private SettingsActionbarListener settingsActionbarListener;

    public SettingsActionbar(@NonNull Context context) {
        super(context);
        init();
    }

    public SettingsActionbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init(), because init() copies title, back and showBack
        // into the views only once.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsActionbar);
            setAttributes(typedArray);
            typedArray.recycle();
        }
        init();
    }

    public SettingsActionbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsActionbar, defStyleAttr, 0);
            setAttributes(typedArray);
            typedArray.recycle();
        }
        init();
    }

    // Attribute indices: 0 = back text, 1 = show back button, 2 = title
    private void setAttributes(TypedArray ta) {
        if (ta.hasValue(2)) {
            title = ta.getString(2);
        }
        if (ta.hasValue(0)) {
            back = ta.getString(0);
        } else {
            // Without a back attribute, the label falls back to a string resource rather than
            // staying empty.
            back = getResources().getString(com.evnotix.compass.R.string.settings);
        }
        if (ta.hasValue(1)) {
            showBack = ta.getBoolean(1, true);
        }
    }

    public void setSettingsChildActionbarListener(
            SettingsActionbarListener settingsActionbarListener) {
        // This may be called at any time after construction. The click handler reads this field on
        // each click, so while it is null, clicks are ignored.
        this.settingsActionbarListener = settingsActionbarListener;
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root is attached below with explicit
        // params: full width and the actionbar_height dimension as a fixed pixel height.
        binding = ViewSettingsActionbarBinding.inflate(inflater);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.actionbar_height));

        addView(binding.getRoot(), lp);
        binding.tvTitle.setText(title);

        if (showBack) {
            binding.tvBack.setText(back);
            binding.llBack.setOnClickListener(view -> {
                if (settingsActionbarListener != null) {
                    settingsActionbarListener.onBack();
                }
            });
        } else {
            // When hidden, no click listener is registered, so onBack is never called.
            binding.llBack.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    /**
     * TextView.setText treats this int as a string resource id, not as a number to display.
     */
    public void setTitle(int title) {
        binding.tvTitle.setText(title);
    }
}
