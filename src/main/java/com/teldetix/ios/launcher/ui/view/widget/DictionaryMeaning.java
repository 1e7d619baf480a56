/*
 * Renders one dictionary meaning: the part of speech goes into a title, and every definition
 * becomes a bulleted paragraph in one styled text. setData builds a SpannableStringBuilder in a
 * single pass, appending each definition and then its quoted example if there is one, and spans
 * those ranges before the next definition is added. The binding is public, so callers can reach
 * the inner views directly.
 */
package com.teldetix.ios.launcher.ui.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.manager.BaseTypeface;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewDictionaryMeaningBinding;

public class DictionaryMeaning extends FrameLayout {

    public ViewDictionaryMeaningBinding binding;

    public DictionaryMeaning(@NonNull Context context) {
        super(context);

        init();
    }

    public DictionaryMeaning(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DictionaryMeaning(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        binding = ViewDictionaryMeaningBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // WRAP_CONTENT height lets the frame grow with the number of definitions.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(binding.getRoot(), layoutParams);
    }

    public void setData(com.teldetix.ios.launcher.model.DictionaryMeaning meaning) {
        binding.tvTitle.setText(meaning.getPartOfSpeech());

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (com.teldetix.ios.launcher.model.DictionaryMeaning.Definitions definitions : meaning.getDefinitions()) {
            // start and middle mark where this definition and its example begin, so the spans
            // cover only this entry's text.
            int start = spannableStringBuilder.length();
            spannableStringBuilder.append(definitions.getDefinition());
            int middle = spannableStringBuilder.length();
            if (!TextUtils.isEmpty(definitions.getExample())) {
                spannableStringBuilder.append(" \"").append(definitions.getExample()).append("\"\n");
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.textColorSecondary)), middle, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // TypefaceSpan taking a Typeface object exists only from API 28, so older devices
                // get the grey colour but not the italic.
                if (Build.VERSION.SDK_INT >= 28) {
                    spannableStringBuilder.setSpan(new TypefaceSpan(BaseTypeface.getItalic()), middle, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else spannableStringBuilder.append("\n");
            // The bullet span covers the whole entry including its newline, giving one bullet per
            // definition with a 12 px gap.
            spannableStringBuilder.setSpan(new BulletSpan(12), start, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // An empty definition list leaves the content text empty while the title is still set.
        binding.tvContent.setText(spannableStringBuilder);
    }

}
