/*
 * Gives the calculator screen typed access to the views of R.layout.activity_calculator. Either
 * inflate overload inflates that layout and hands its root to bind. bind looks up each child by
 * id, in alphabetical order of field name, and passes the results by position to the private
 * constructor. A required view that is missing makes bind throw a NullPointerException naming its
 * resource. The six views declared @Nullable are stored as null when absent. Callers read the
 * public final fields; nothing is looked up again after binding.
 */
package com.dalviren.opencalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalviren.opencalculator.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Holds one reference per view, each set once in the constructor. Because every field is final, a
 * binding does not follow views that are added or replaced in the hierarchy after bind ran.
 */
public final class ActivityCalculatorBinding implements ViewBinding {
  /**
   * The inflated top-level ConstraintLayout that getRoot returns. bind casts it rather than
   * searching for it, and mainConstraintLayout holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton backspaceButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final Button cosineButton;

  @NonNull
  public final Button degreeButton;

  @NonNull
  public final TextView degreeTextView;

  /**
   * Null when the inflated layout has no view with R.id.delRow, because bind looks it up without
   * the required check. Callers must test it before use.
   */
  @Nullable
  public final TableRow delRow;

  @NonNull
  public final Button divideButton;

  @NonNull
  public final Button divideBy100Button;

  @NonNull
  public final Button eButton;

  @NonNull
  public final Button eightButton;

  /**
   * May be null for the same reason as delRow; bind never checks for this Space.
   */
  @Nullable
  public final Space emptyScientistMode1;

  @Nullable
  public final Space emptyScientistMode2;

  @NonNull
  public final Button equalsButton;

  @NonNull
  public final ImageButton exponentButton;

  @NonNull
  public final Button factorialButton;

  @NonNull
  public final Button fiveButton;

  @NonNull
  public final Button fourButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  /**
   * Bound from R.id.history_recylcle_view, whose spelling must match the layout exactly, or bind
   * throws naming that id.
   */
  @NonNull
  public final RecyclerView historyRecylcleView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View historySlidingLayoutButton;

  @NonNull
  public final EditText input;

  @NonNull
  public final HorizontalScrollView inputHorizontalScrollView;

  @NonNull
  public final Button invButton;

  @NonNull
  public final Button leftParenthesisButton;

  @NonNull
  public final LinearLayout llSplash;

  /**
   * Nullable, unlike the required logarithmButton: a layout without R.id.log2Button still binds,
   * with this field null.
   */
  @Nullable
  public final Button log2Button;

  @NonNull
  public final Button logarithmButton;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainConstraintLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final Button multiplyButton;

  @NonNull
  public final Button naturalLogarithmButton;

  @NonNull
  public final Button nineButton;

  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final Button oneButton;

  @NonNull
  public final Button parenthesesButton;

  @NonNull
  public final ProgressBar pbSplash;

  @NonNull
  public final Button piButton;

  @NonNull
  public final ImageButton pointButton;

  @NonNull
  public final TextView resultDisplay;

  @NonNull
  public final HorizontalScrollView resultDisplayHorizontalScrollView;

  @NonNull
  public final Button rightParenthesisButton;

  /**
   * Nullable while scientistModeRow2 and scientistModeRow3 are required, so code that walks the
   * rows must handle the first one being absent.
   */
  @Nullable
  public final TableRow scientistModeRow1;

  @NonNull
  public final TableRow scientistModeRow2;

  @NonNull
  public final TableRow scientistModeRow3;

  /**
   * Nullable; a layout without R.id.scientistModeSwitchButton still binds and leaves this null.
   */
  @Nullable
  public final ImageButton scientistModeSwitchButton;

  @NonNull
  public final Button sevenButton;

  @NonNull
  public final Button sineButton;

  @NonNull
  public final Button sixButton;

  /**
   * The required panel from the sliding-up-panel library, found by the same generic lookup as the
   * Android widgets.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final View slidingLayoutButton;

  @NonNull
  public final Button squareButton;

  @NonNull
  public final Button subtractButton;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final Button tangentButton;

  @NonNull
  public final Button threeButton;

  @NonNull
  public final View topBackground;

  @NonNull
  public final Button twoButton;

  @NonNull
  public final Button zeroButton;

  /**
   * Only bind calls this. Arguments are matched by position and many share the type Button, so
   * swapping two of them in the call in bind still compiles but wires the wrong views.
   */
  private ActivityCalculatorBinding(@NonNull ConstraintLayout rootView, @NonNull Button addButton,
      @NonNull ImageButton backspaceButton, @NonNull Button clearButton,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull Button cosineButton, @NonNull Button degreeButton,
      @NonNull TextView degreeTextView, @Nullable TableRow delRow, @NonNull Button divideButton,
      @NonNull Button divideBy100Button, @NonNull Button eButton, @NonNull Button eightButton,
      @Nullable Space emptyScientistMode1, @Nullable Space emptyScientistMode2,
      @NonNull Button equalsButton, @NonNull ImageButton exponentButton,
      @NonNull Button factorialButton, @NonNull Button fiveButton, @NonNull Button fourButton,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull RecyclerView historyRecylcleView, @NonNull View historySlidingLayoutButton,
      @NonNull EditText input, @NonNull HorizontalScrollView inputHorizontalScrollView,
      @NonNull Button invButton, @NonNull Button leftParenthesisButton,
      @NonNull LinearLayout llSplash, @Nullable Button log2Button, @NonNull Button logarithmButton,
      @NonNull ConstraintLayout mainConstraintLayout, @NonNull ImageButton menuButton,
      @NonNull Button multiplyButton, @NonNull Button naturalLogarithmButton,
      @NonNull Button nineButton, @NonNull TextView noHistoryText, @NonNull Button oneButton,
      @NonNull Button parenthesesButton, @NonNull ProgressBar pbSplash, @NonNull Button piButton,
      @NonNull ImageButton pointButton, @NonNull TextView resultDisplay,
      @NonNull HorizontalScrollView resultDisplayHorizontalScrollView,
      @NonNull Button rightParenthesisButton, @Nullable TableRow scientistModeRow1,
      @NonNull TableRow scientistModeRow2, @NonNull TableRow scientistModeRow3,
      @Nullable ImageButton scientistModeSwitchButton, @NonNull Button sevenButton,
      @NonNull Button sineButton, @NonNull Button sixButton, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull View slidingLayoutButton, @NonNull Button squareButton,
      @NonNull Button subtractButton, @NonNull TableLayout tableLayout, @NonNull Button tangentButton,
      @NonNull Button threeButton, @NonNull View topBackground, @NonNull Button twoButton,
      @NonNull Button zeroButton) {
    // Assigns in declaration order without validating anything. The non-null promise of the
    // @NonNull fields rests entirely on the checks in bind.
    this.rootView = rootView;
    this.addButton = addButton;
    this.backspaceButton = backspaceButton;
    this.clearButton = clearButton;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.cosineButton = cosineButton;
    this.degreeButton = degreeButton;
    this.degreeTextView = degreeTextView;
    this.delRow = delRow;
    this.divideButton = divideButton;
    this.divideBy100Button = divideBy100Button;
    this.eButton = eButton;
    this.eightButton = eightButton;
    this.emptyScientistMode1 = emptyScientistMode1;
    this.emptyScientistMode2 = emptyScientistMode2;
    this.equalsButton = equalsButton;
    this.exponentButton = exponentButton;
    this.factorialButton = factorialButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.historyRecylcleView = historyRecylcleView;
    this.historySlidingLayoutButton = historySlidingLayoutButton;
    this.input = input;
    this.inputHorizontalScrollView = inputHorizontalScrollView;
    this.invButton = invButton;
    this.leftParenthesisButton = leftParenthesisButton;
    this.llSplash = llSplash;
    this.log2Button = log2Button;
    this.logarithmButton = logarithmButton;
    this.mainConstraintLayout = mainConstraintLayout;
    this.menuButton = menuButton;
    this.multiplyButton = multiplyButton;
    this.naturalLogarithmButton = naturalLogarithmButton;
    this.nineButton = nineButton;
    this.noHistoryText = noHistoryText;
    this.oneButton = oneButton;
    this.parenthesesButton = parenthesesButton;
    this.pbSplash = pbSplash;
    this.piButton = piButton;
    this.pointButton = pointButton;
    this.resultDisplay = resultDisplay;
    this.resultDisplayHorizontalScrollView = resultDisplayHorizontalScrollView;
    this.rightParenthesisButton = rightParenthesisButton;
    this.scientistModeRow1 = scientistModeRow1;
    this.scientistModeRow2 = scientistModeRow2;
    this.scientistModeRow3 = scientistModeRow3;
    this.scientistModeSwitchButton = scientistModeSwitchButton;
    this.sevenButton = sevenButton;
    this.sineButton = sineButton;
    this.sixButton = sixButton;
    this.slidingLayout = slidingLayout;
    this.slidingLayoutButton = slidingLayoutButton;
    this.squareButton = squareButton;
    this.subtractButton = subtractButton;
    this.tableLayout = tableLayout;
    this.tangentButton = tangentButton;
    this.threeButton = threeButton;
    this.topBackground = topBackground;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  /**
   * Returns the view that bind received, narrowed to ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to build LayoutParams from,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root. attachToParent separately
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent. Passing true here would hand bind the parent and make it search the wrong hierarchy.
    View root = inflater.inflate(R.layout.activity_calculator, parent, false);
    // Precondition: parent must be non-null when attachToParent is true. Otherwise addView throws
    // a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by either inflate method or elsewhere; the root must be a
   * ConstraintLayout. Lookups run one at a time, so only the first missing required id is
   * reported. For example, with addButton found and backspaceButton absent, the block is left with
   * id holding R.id.backspaceButton, and the message names that view even if later ones are
   * missing too.
   */
  @NonNull
  public static ActivityCalculatorBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set, for the error message.
    // Views that are absent in some layout variants are looked up without a check.
    int id;
    missingId: {
      id = R.id.addButton;
      // findChildViewById searches below the root, not the root itself, and its result is cast to
      // the local's type. A view of another class under this id throws ClassCastException here
      // instead of reaching the missing-id path.
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.backspaceButton;
      ImageButton backspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (backspaceButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.cosineButton;
      Button cosineButton = ViewBindings.findChildViewById(rootView, id);
      if (cosineButton == null) {
        break missingId;
      }

      id = R.id.degreeButton;
      Button degreeButton = ViewBindings.findChildViewById(rootView, id);
      if (degreeButton == null) {
        break missingId;
      }

      id = R.id.degreeTextView;
      TextView degreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (degreeTextView == null) {
        break missingId;
      }

      // id is not reassigned for this optional lookup. That is harmless, because id is read only
      // after a break, and each break follows an assignment of its own required id.
      TableRow delRow = ViewBindings.findChildViewById(rootView, R.id.delRow);

      id = R.id.divideButton;
      Button divideButton = ViewBindings.findChildViewById(rootView, id);
      if (divideButton == null) {
        break missingId;
      }

      id = R.id.divideBy100Button;
      Button divideBy100Button = ViewBindings.findChildViewById(rootView, id);
      if (divideBy100Button == null) {
        break missingId;
      }

      id = R.id.eButton;
      Button eButton = ViewBindings.findChildViewById(rootView, id);
      if (eButton == null) {
        break missingId;
      }

      id = R.id.eightButton;
      Button eightButton = ViewBindings.findChildViewById(rootView, id);
      if (eightButton == null) {
        break missingId;
      }

      // The two Space views are looked up independently and without a check, so one can be null
      // while the other is not.
      Space emptyScientistMode1 = ViewBindings.findChildViewById(rootView, R.id.emptyScientistMode1);

      Space emptyScientistMode2 = ViewBindings.findChildViewById(rootView, R.id.emptyScientistMode2);

      id = R.id.equalsButton;
      Button equalsButton = ViewBindings.findChildViewById(rootView, id);
      if (equalsButton == null) {
        break missingId;
      }

      id = R.id.exponentButton;
      ImageButton exponentButton = ViewBindings.findChildViewById(rootView, id);
      if (exponentButton == null) {
        break missingId;
      }

      id = R.id.factorialButton;
      Button factorialButton = ViewBindings.findChildViewById(rootView, id);
      if (factorialButton == null) {
        break missingId;
      }

      id = R.id.fiveButton;
      Button fiveButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveButton == null) {
        break missingId;
      }

      id = R.id.fourButton;
      Button fourButton = ViewBindings.findChildViewById(rootView, id);
      if (fourButton == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.history_recylcle_view;
      RecyclerView historyRecylcleView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecylcleView == null) {
        break missingId;
      }

      id = R.id.history_sliding_layout_button;
      View historySlidingLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (historySlidingLayoutButton == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputHorizontalScrollView;
      HorizontalScrollView inputHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (inputHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.invButton;
      Button invButton = ViewBindings.findChildViewById(rootView, id);
      if (invButton == null) {
        break missingId;
      }

      id = R.id.leftParenthesisButton;
      Button leftParenthesisButton = ViewBindings.findChildViewById(rootView, id);
      if (leftParenthesisButton == null) {
        break missingId;
      }

      id = R.id.llSplash;
      LinearLayout llSplash = ViewBindings.findChildViewById(rootView, id);
      if (llSplash == null) {
        break missingId;
      }

      // A null result is stored as-is; a missing log2Button never ends binding.
      Button log2Button = ViewBindings.findChildViewById(rootView, R.id.log2Button);

      id = R.id.logarithmButton;
      Button logarithmButton = ViewBindings.findChildViewById(rootView, id);
      if (logarithmButton == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById only looks below it. This cast runs
      // before the remaining lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, even if a later required view is also missing.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.menuButton;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.multiplyButton;
      Button multiplyButton = ViewBindings.findChildViewById(rootView, id);
      if (multiplyButton == null) {
        break missingId;
      }

      id = R.id.naturalLogarithmButton;
      Button naturalLogarithmButton = ViewBindings.findChildViewById(rootView, id);
      if (naturalLogarithmButton == null) {
        break missingId;
      }

      id = R.id.nineButton;
      Button nineButton = ViewBindings.findChildViewById(rootView, id);
      if (nineButton == null) {
        break missingId;
      }

      id = R.id.no_history_text;
      TextView noHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryText == null) {
        break missingId;
      }

      id = R.id.oneButton;
      Button oneButton = ViewBindings.findChildViewById(rootView, id);
      if (oneButton == null) {
        break missingId;
      }

      id = R.id.parenthesesButton;
      Button parenthesesButton = ViewBindings.findChildViewById(rootView, id);
      if (parenthesesButton == null) {
        break missingId;
      }

      id = R.id.pbSplash;
      ProgressBar pbSplash = ViewBindings.findChildViewById(rootView, id);
      if (pbSplash == null) {
        break missingId;
      }

      id = R.id.piButton;
      Button piButton = ViewBindings.findChildViewById(rootView, id);
      if (piButton == null) {
        break missingId;
      }

      id = R.id.pointButton;
      ImageButton pointButton = ViewBindings.findChildViewById(rootView, id);
      if (pointButton == null) {
        break missingId;
      }

      id = R.id.resultDisplay;
      TextView resultDisplay = ViewBindings.findChildViewById(rootView, id);
      if (resultDisplay == null) {
        break missingId;
      }

      id = R.id.resultDisplayHorizontalScrollView;
      HorizontalScrollView resultDisplayHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultDisplayHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.rightParenthesisButton;
      Button rightParenthesisButton = ViewBindings.findChildViewById(rootView, id);
      if (rightParenthesisButton == null) {
        break missingId;
      }

      // Absent in some layout variants, so a null here is stored rather than reported.
      // scientistModeRow2 and scientistModeRow3 below still end binding when missing.
      TableRow scientistModeRow1 = ViewBindings.findChildViewById(rootView, R.id.scientistModeRow1);

      id = R.id.scientistModeRow2;
      TableRow scientistModeRow2 = ViewBindings.findChildViewById(rootView, id);
      if (scientistModeRow2 == null) {
        break missingId;
      }

      id = R.id.scientistModeRow3;
      TableRow scientistModeRow3 = ViewBindings.findChildViewById(rootView, id);
      if (scientistModeRow3 == null) {
        break missingId;
      }

      // The last optional lookup; the views after it are all required.
      ImageButton scientistModeSwitchButton = ViewBindings.findChildViewById(rootView, R.id.scientistModeSwitchButton);

      id = R.id.sevenButton;
      Button sevenButton = ViewBindings.findChildViewById(rootView, id);
      if (sevenButton == null) {
        break missingId;
      }

      id = R.id.sineButton;
      Button sineButton = ViewBindings.findChildViewById(rootView, id);
      if (sineButton == null) {
        break missingId;
      }

      id = R.id.sixButton;
      Button sixButton = ViewBindings.findChildViewById(rootView, id);
      if (sixButton == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.sliding_layout_button;
      View slidingLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayoutButton == null) {
        break missingId;
      }

      id = R.id.squareButton;
      Button squareButton = ViewBindings.findChildViewById(rootView, id);
      if (squareButton == null) {
        break missingId;
      }

      id = R.id.subtractButton;
      Button subtractButton = ViewBindings.findChildViewById(rootView, id);
      if (subtractButton == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tangentButton;
      Button tangentButton = ViewBindings.findChildViewById(rootView, id);
      if (tangentButton == null) {
        break missingId;
      }

      id = R.id.threeButton;
      Button threeButton = ViewBindings.findChildViewById(rootView, id);
      if (threeButton == null) {
        break missingId;
      }

      id = R.id.top_background;
      View topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.twoButton;
      Button twoButton = ViewBindings.findChildViewById(rootView, id);
      if (twoButton == null) {
        break missingId;
      }

      id = R.id.zeroButton;
      Button zeroButton = ViewBindings.findChildViewById(rootView, id);
      if (zeroButton == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the six optional views may still be
      // null here.
      return new ActivityCalculatorBinding((ConstraintLayout) rootView, addButton, backspaceButton,
          clearButton, constraintLayout2, constraintLayout3, cosineButton, degreeButton,
          degreeTextView, delRow, divideButton, divideBy100Button, eButton, eightButton,
          emptyScientistMode1, emptyScientistMode2, equalsButton, exponentButton, factorialButton,
          fiveButton, fourButton, guideline1, guideline2, historyRecylcleView,
          historySlidingLayoutButton, input, inputHorizontalScrollView, invButton,
          leftParenthesisButton, llSplash, log2Button, logarithmButton, mainConstraintLayout,
          menuButton, multiplyButton, naturalLogarithmButton, nineButton, noHistoryText, oneButton,
          parenthesesButton, pbSplash, piButton, pointButton, resultDisplay,
          resultDisplayHorizontalScrollView, rightParenthesisButton, scientistModeRow1,
          scientistModeRow2, scientistModeRow3, scientistModeSwitchButton, sevenButton, sineButton,
          sixButton, slidingLayout, slidingLayoutButton, squareButton, subtractButton, tableLayout,
          tangentButton, threeButton, topBackground, twoButton, zeroButton);
    }
    // Turns the numeric id into its full resource name, such as
    // com.dalviren.opencalculator:id/zeroButton, so the message identifies the missing view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor either inflate overload declares it.
    // A caller that wants to survive a layout lacking a required view has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
