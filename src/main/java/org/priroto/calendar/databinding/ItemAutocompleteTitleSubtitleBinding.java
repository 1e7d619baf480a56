/*
 * Gives typed access to a row layout holding an image and two text views, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind checks
 * that each required child exists before it builds the binding, so a returned binding never holds
 * a null view. The root ConstraintLayout is also stored as itemAutocompleteHolder, so that field
 * and getRoot return the same object.
 */
package org.priroto.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.priroto.calendar.R;

public final class ItemAutocompleteTitleSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemAutocompleteHolder;

  @NonNull
  public final ImageView itemAutocompleteImage;

  @NonNull
  public final TextView itemAutocompleteSubtitle;

  @NonNull
  public final TextView itemAutocompleteTitle;

  private ItemAutocompleteTitleSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAutocompleteHolder, @NonNull ImageView itemAutocompleteImage,
      @NonNull TextView itemAutocompleteSubtitle, @NonNull TextView itemAutocompleteTitle) {
    this.rootView = rootView;
    this.itemAutocompleteHolder = itemAutocompleteHolder;
    this.itemAutocompleteImage = itemAutocompleteImage;
    this.itemAutocompleteSubtitle = itemAutocompleteSubtitle;
    this.itemAutocompleteTitle = itemAutocompleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutocompleteTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutocompleteTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent without adding the view. The view is added next only when asked, and asking with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_autocomplete_title_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutocompleteTitleSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found. The order checked is image, then subtitle, then title.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      ConstraintLayout itemAutocompleteHolder = (ConstraintLayout) rootView;

      id = R.id.item_autocomplete_image;
      ImageView itemAutocompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocompleteImage == null) {
        break missingId;
      }

      id = R.id.item_autocomplete_subtitle;
      TextView itemAutocompleteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocompleteSubtitle == null) {
        break missingId;
      }

      id = R.id.item_autocomplete_title;
      TextView itemAutocompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAutocompleteTitle == null) {
        break missingId;
      }

      return new ItemAutocompleteTitleSubtitleBinding((ConstraintLayout) rootView,
          itemAutocompleteHolder, itemAutocompleteImage, itemAutocompleteSubtitle,
          itemAutocompleteTitle);
    }
    // If the image is found but the subtitle is not, id still holds
    // R.id.item_autocomplete_subtitle here, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
