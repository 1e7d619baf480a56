/*
 * Wraps the view_dictionary_meaning layout, a LinearLayout root holding a title and a content text
 * view, in a binding object. The inflate overloads create the views and pass them to bind, which
 * checks that both text views exist before building the instance.
 */
package com.braletor.os.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.home.base.view.TextViewExt;
import com.braletor.os.launcher.R;

public final class ViewDictionaryMeaningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewExt tvContent;

  @NonNull
  public final TextViewExt tvTitle;

  private ViewDictionaryMeaningBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewExt tvContent, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDictionaryMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDictionaryMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent shape the root's layout params,
    // and the attach is done separately below only when the caller asks for it.
    View root = inflater.inflate(R.layout.view_dictionary_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDictionaryMeaningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvContent is looked up before tvTitle, so when both are missing the exception names
      // tvContent.
      id = R.id.tvContent;
      TextViewExt tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDictionaryMeaningBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // The two null checks break out of the labeled block only when a lookup has failed, and id
    // then holds the failed ID, so the message names the view that is actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
