/*
 * Runs a keypad calculator: each key edits the expression in the input field at its cursor, and
 * equals evaluates it in degree or radian mode, shows the result or an error message, and appends
 * successful results to a history list in a sliding panel. The flag isEqualLastAction splits keys
 * pressed after an evaluation into two kinds: operand keys, through startOperand, start a new
 * expression, while operator and postfix keys, through continueFromResult, carry on from
 * lastResult. Input edits go through insert, cursor and setInput, which keep the cursor clamped to
 * the text. History is loaded from and saved to MyPreferences only when keeping history is
 * enabled.
 */
package com.dalviren.opencalculator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalviren.opencalculator.R;
import com.dalviren.opencalculator.adapters.HistoryAdapter;
import com.dalviren.opencalculator.calculator.Calculator;
import com.dalviren.opencalculator.databinding.ActivityCalculatorBinding;
import com.dalviren.opencalculator.model.History;
import com.dalviren.opencalculator.util.MyPreferences;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The calculator. Keys write the expression into {@code input} at the cursor; equals evaluates it
 * with {@link Calculator} and writes the result (or an error) into {@code resultDisplay}, and each
 * result joins the history in the sliding panel.
 */
public class CalculatorActivity extends AppCompatActivity {

    /** Reached by subclasses, which hide {@code llSplash} once their own start-up is done. */
    protected ActivityCalculatorBinding binding;

    /**
     * Characters that operatorKey treats as a pending binary operator; it holds both the ASCII
     * minus the subtract key inserts and the Unicode minus sign, so either one before the cursor
     * counts.
     */
    private static final String OPERATORS = "+-−×÷^";

    private MyPreferences preferences;
    private final List<History> history = new ArrayList<>();
    private HistoryAdapter historyAdapter;

    /**
     * Starts in degree mode on every create, and the current value is passed to
     * Calculator.evaluate at each equals.
     */
    private boolean isDegreeModeActivated = true;
    /**
     * Read when a trig key is pressed, not when its listener is set, so toggling inv changes what
     * the next sin, cos or tan key inserts.
     */
    private boolean isInvButtonClicked = false;
    private boolean isScientificModeShown;
    /** Set by equals, cleared by the next key: the input then holds an evaluated expression. */
    private boolean isEqualLastAction = false;
    /** The result of the last equals, or null when it gave an error. */
    private String lastResult = null;

    /**
     * Created disabled in setUpHistory; the panel listener enables it only while the panel is
     * expanded or anchored, so back collapses the panel then and otherwise gets its default
     * handling.
     */
    private OnBackPressedCallback collapseHistoryCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // preferences must exist before setUpHistory and the scientific-mode read below, both of
        // which use it.
        preferences = new MyPreferences(this);

        // The keypad is the only keyboard; the field still shows and moves its cursor.
        binding.input.setShowSoftInputOnFocus(false);
        binding.input.requestFocus();

        setUpKeys();
        setUpHistory();

        // These set the labels from the initial flags; after this the listeners call them again
        // only after a toggle.
        updateDegreeMode();
        updateInverseLabels();
        isScientificModeShown = preferences.getScientificMode();
        updateScientificMode();
    }

    private void setUpKeys() {
        // The order must run from zero to nine, because index i becomes the digit text i.
        Button[] digits = {binding.zeroButton, binding.oneButton, binding.twoButton, binding.threeButton,
                binding.fourButton, binding.fiveButton, binding.sixButton, binding.sevenButton,
                binding.eightButton, binding.nineButton};
        for (int i = 0; i < digits.length; i++) {
            final String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> startOperand(digit));
        }
        binding.pointButton.setOnClickListener(v -> pointKey());

        binding.addButton.setOnClickListener(v -> operatorKey("+"));
        binding.subtractButton.setOnClickListener(v -> operatorKey("-"));
        binding.multiplyButton.setOnClickListener(v -> operatorKey("×"));
        binding.divideButton.setOnClickListener(v -> operatorKey("÷"));
        binding.exponentButton.setOnClickListener(v -> operatorKey("^"));
        binding.divideBy100Button.setOnClickListener(v -> postfixKey("%"));
        binding.factorialButton.setOnClickListener(v -> postfixKey("!"));

        binding.leftParenthesisButton.setOnClickListener(v -> startOperand("("));
        binding.rightParenthesisButton.setOnClickListener(v -> postfixKey(")"));
        binding.parenthesesButton.setOnClickListener(v -> parenthesesKey());

        binding.squareButton.setOnClickListener(v -> startOperand("√"));
        binding.piButton.setOnClickListener(v -> startOperand("π"));
        binding.eButton.setOnClickListener(v -> startOperand("e"));
        binding.sineButton.setOnClickListener(v -> startOperand(isInvButtonClicked ? "sin⁻¹(" : "sin("));
        binding.cosineButton.setOnClickListener(v -> startOperand(isInvButtonClicked ? "cos⁻¹(" : "cos("));
        binding.tangentButton.setOnClickListener(v -> startOperand(isInvButtonClicked ? "tan⁻¹(" : "tan("));
        binding.logarithmButton.setOnClickListener(v -> startOperand("log("));
        binding.naturalLogarithmButton.setOnClickListener(v -> startOperand("ln("));
        // This key and the mode switch are null-checked because the binding field is null in
        // layouts that lack the view.
        if (binding.log2Button != null) {
            binding.log2Button.setOnClickListener(v -> startOperand("log₂("));
        }

        binding.invButton.setOnClickListener(v -> {
            isInvButtonClicked = !isInvButtonClicked;
            updateInverseLabels();
        });
        binding.degreeButton.setOnClickListener(v -> {
            isDegreeModeActivated = !isDegreeModeActivated;
            updateDegreeMode();
        });
        if (binding.scientistModeSwitchButton != null) {
            binding.scientistModeSwitchButton.setOnClickListener(v -> {
                isScientificModeShown = !isScientificModeShown;
                updateScientificMode();
            });
        }

        binding.clearButton.setOnClickListener(v -> clearKey());
        binding.backspaceButton.setOnClickListener(v -> backspaceKey());
        binding.equalsButton.setOnClickListener(v -> equalsKey());
        binding.menuButton.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    private void setUpHistory() {
        if (preferences.getKeepHistory()) {
            history.addAll(preferences.getHistory());
        }
        historyAdapter = new HistoryAdapter(history);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short list at the bottom of the panel, next to the newest
        // entry.
        layoutManager.setStackFromEnd(true);
        binding.historyRecylcleView.setLayoutManager(layoutManager);
        binding.historyRecylcleView.setAdapter(historyAdapter);
        updateHistoryVisibility();

        // false starts the callback disabled, leaving back to its default until the panel is
        // opened.
        collapseHistoryCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, collapseHistoryCallback);
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                collapseHistoryCallback.setEnabled(newState == SlidingUpPanelLayout.PanelState.EXPANDED
                        || newState == SlidingUpPanelLayout.PanelState.ANCHORED);
            }
        });
        binding.historySlidingLayoutButton.setOnClickListener(v -> togglePanel());
        binding.slidingLayoutButton.setOnClickListener(v -> togglePanel());
    }

    private void togglePanel() {
        SlidingUpPanelLayout.PanelState state = binding.slidingLayout.getPanelState();
        // Any state other than COLLAPSED, such as ANCHORED or a drag in progress, collapses the
        // panel.
        binding.slidingLayout.setPanelState(state == SlidingUpPanelLayout.PanelState.COLLAPSED
                ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    private void updateHistoryVisibility() {
        boolean empty = history.isEmpty();
        binding.noHistoryText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.historyRecylcleView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // ---- keys -----------------------------------------------------------------------------------

    /**
     * A key that begins an operand (digit, constant, function, "(" or "√"). After equals it starts a
     * new expression.
     */
    private void startOperand(String text) {
        // After equals the input holds the evaluated expression, so it and the result are cleared
        // and this key's text begins a new one.
        if (isEqualLastAction) {
            setInput("");
            binding.resultDisplay.setText("");
            isEqualLastAction = false;
        }
        insert(text);
    }

    /**
     * A key that follows an operand ("%", "!", ")"). After equals it applies to the last result.
     */
    private void postfixKey(String text) {
        continueFromResult();
        insert(text);
    }

    private void operatorKey(String operator) {
        continueFromResult();
        Editable text = binding.input.getText();
        int cursor = cursor();
        // previous is the character before the cursor, or 0 at the start, which matches no
        // operator and no parenthesis.
        char previous = cursor > 0 ? text.charAt(cursor - 1) : 0;
        if (cursor == 0 || previous == '(') {
            // Only a sign can open an expression or a parenthesis.
            if (operator.equals("-")) {
                insert(operator);
            }
            return;
        }
        if (OPERATORS.indexOf(previous) >= 0) {
            // A minus counts as a sign when it opens the text or follows another operator or "(",
            // as in "2×-" or "(-".
            boolean previousIsSign = previous == '-' && (cursor == 1 || OPERATORS.indexOf(text.charAt(cursor - 2)) >= 0
                    || text.charAt(cursor - 2) == '(');
            // Traced: on "2×", minus gives "2×-" and plus replaces to give "2+"; on "2×-" any
            // further operator is ignored because that minus is a sign; on "2+", minus replaces to
            // give "2-".
            if (operator.equals("-") && previous != '-' && previous != '+') {
                // "2×-3": a sign after × ÷ ^.
                insert(operator);
            } else if (!previousIsSign) {
                // A second operator replaces the first.
                text.replace(cursor - 1, cursor, operator);
                // The replacement keeps the text length, so the cursor goes back to where it was.
                binding.input.setSelection(cursor);
            }
            return;
        }
        insert(operator);
    }

    private void pointKey() {
        if (isEqualLastAction) {
            startOperand("0.");
            return;
        }
        Editable text = binding.input.getText();
        int cursor = cursor();
        // Refuse a second point in the number around the cursor.
        int start = cursor;
        // Both scans extend over digits and points to find the whole number around the cursor:
        // with "12.5" and the cursor after "12", the span is "12.5" and the key does nothing.
        while (start > 0 && (Character.isDigit(text.charAt(start - 1)) || text.charAt(start - 1) == '.')) {
            start--;
        }
        int end = cursor;
        while (end < text.length() && (Character.isDigit(text.charAt(end)) || text.charAt(end) == '.')) {
            end++;
        }
        if (text.subSequence(start, end).toString().contains(".")) {
            return;
        }
        // cursor > start means digits precede the cursor, so only a point is added ("12" gives
        // "12."); otherwise a leading zero comes with it ("3+" gives "3+0.").
        insert(cursor > start ? "." : "0.");
    }

    /** One key for both parentheses: closes one when one is open after an operand, else opens one. */
    private void parenthesesKey() {
        String text = binding.input.getText().toString();
        // After equals the cursor is treated as at the end, and the key always opens a new
        // expression through startOperand.
        int cursor = isEqualLastAction ? text.length() : cursor();
        int open = 0;
        // Only parentheses before the cursor are counted: "(2+3" with the cursor at the end gives
        // 1, and since '3' is an operand the key closes it to "(2+3)".
        for (int i = 0; i < cursor; i++) {
            char c = text.charAt(i);
            if (c == '(') {
                open++;
            } else if (c == ')') {
                open--;
            }
        }
        char previous = cursor > 0 ? text.charAt(cursor - 1) : 0;
        boolean afterOperand = Character.isDigit(previous) || previous == ')' || previous == 'π'
                || previous == 'e' || previous == '!' || previous == '%' || previous == '.';
        if (open > 0 && afterOperand && !isEqualLastAction) {
            postfixKey(")");
        } else {
            startOperand("(");
        }
    }

    private void clearKey() {
        setInput("");
        binding.resultDisplay.setText("");
        isEqualLastAction = false;
        lastResult = null;
    }

    private void backspaceKey() {
        // Any edit ends the equals state, so the edited expression can be evaluated again and the
        // next key no longer starts over.
        isEqualLastAction = false;
        Editable text = binding.input.getText();
        int cursor = cursor();
        if (cursor == 0) {
            return;
        }
        // A function name goes with its parenthesis in one step.
        String before = text.subSequence(0, cursor).toString();
        int length = 1;
        // If the text before the cursor ends with one of these names, the whole name goes at once:
        // "2×sin(" becomes "2×". endsWith ensures length never exceeds cursor.
        for (String name : new String[]{"sin⁻¹(", "cos⁻¹(", "tan⁻¹(", "sin(", "cos(", "tan(", "log₂(", "log(", "ln("}) {
            if (before.endsWith(name)) {
                length = name.length();
                break;
            }
        }
        text.delete(cursor - length, cursor);
        binding.input.setSelection(cursor - length);
    }

    private void equalsKey() {
        String calculation = binding.input.getText().toString();
        // Blank input is not evaluated, and a second equals with nothing changed is ignored, so
        // the same result is not added to history twice.
        if (calculation.trim().isEmpty() || isEqualLastAction) {
            return;
        }
        try {
            String result = Calculator.format(Calculator.evaluate(calculation, isDegreeModeActivated));
            binding.resultDisplay.setText(result);
            lastResult = result;
            addHistory(new History(calculation, result, System.currentTimeMillis()));
        } catch (Calculator.CalculationException e) {
            // On an error nothing is added to history, and a later operator key keeps the failed
            // expression rather than replacing it.
            lastResult = null;
            binding.resultDisplay.setText(errorText(e));
        }
        // Set on both paths: the next operand key starts over, and the next operator or postfix
        // key continues.
        isEqualLastAction = true;
        scrollToEnd(binding.resultDisplayHorizontalScrollView);
    }

    private String errorText(Calculator.CalculationException e) {
        switch (e.kind) {
            case Calculator.CalculationException.DIVISION_BY_ZERO:
                return getString(R.string.calc_error_division_by_zero);
            case Calculator.CalculationException.DOMAIN:
                return getString(R.string.calc_error_math);
            // Any kind other than the two above gets the syntax message.
            default:
                return getString(R.string.calc_error_syntax);
        }
    }

    private void addHistory(History item) {
        history.add(item);
        // The new item is always last, so only its index is announced as inserted.
        historyAdapter.notifyItemInserted(history.size() - 1);
        if (history.size() > 1) {
            // The previous row may change from first-of-day to same-day.
            historyAdapter.notifyItemChanged(history.size() - 2);
        }
        binding.historyRecylcleView.scrollToPosition(history.size() - 1);
        updateHistoryVisibility();
        // With keeping history on, the whole list is saved again after each addition.
        if (preferences.getKeepHistory()) {
            preferences.saveHistory(history);
        }
    }

    // ---- input helpers --------------------------------------------------------------------------

    /** After equals, a key that continues the expression starts from the last result. */
    private void continueFromResult() {
        if (!isEqualLastAction) {
            return;
        }
        isEqualLastAction = false;
        // After an error the input still holds the failed expression; it is kept and only the
        // error text is cleared.
        if (lastResult != null) {
            setInput(lastResult);
        }
        binding.resultDisplay.setText("");
    }

    private int cursor() {
        // getSelectionStart gives -1 when the field has no selection; that, or a value past the
        // end, becomes the text length, so -1 on "12+3" gives 4.
        int cursor = binding.input.getSelectionStart();
        int length = binding.input.getText().length();
        return cursor < 0 || cursor > length ? length : cursor;
    }

    private void insert(String value) {
        Editable text = binding.input.getText();
        int start = cursor();
        // end is clamped to the text and never falls below start, so a selection is replaced by
        // the value and a plain cursor just inserts.
        int end = Math.max(start, Math.min(binding.input.getSelectionEnd(), text.length()));
        text.replace(start, end, value);
        // The cursor moves to just after the inserted text, so the next key continues from there.
        binding.input.setSelection(start + value.length());
        scrollToEnd(binding.inputHorizontalScrollView);
    }

    private void setInput(String value) {
        binding.input.setText(value);
        binding.input.setSelection(value.length());
    }

    private static void scrollToEnd(HorizontalScrollView scrollView) {
        // post defers the scroll so it runs after the view has taken in the new text, rather than
        // against the old width.
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_RIGHT));
    }

    // ---- modes ----------------------------------------------------------------------------------

    private void updateDegreeMode() {
        // The indicator shows the mode in use, the key the one it switches to.
        binding.degreeTextView.setText(isDegreeModeActivated ? R.string.calc_degree : R.string.calc_radian);
        binding.degreeButton.setText(isDegreeModeActivated ? R.string.calc_radian : R.string.calc_degree);
    }

    private void updateInverseLabels() {
        binding.sineButton.setText(isInvButtonClicked ? "sin⁻¹" : "sin");
        binding.cosineButton.setText(isInvButtonClicked ? "cos⁻¹" : "cos");
        binding.tangentButton.setText(isInvButtonClicked ? "tan⁻¹" : "tan");
        // Marks the inv key selected while the inverse functions are active, matching the labels
        // set above.
        binding.invButton.setSelected(isInvButtonClicked);
    }

    /**
     * Rows 2 and 3 hold the less used scientific keys. A layout without the switch key always shows
     * them.
     */
    private void updateScientificMode() {
        boolean shown = isScientificModeShown || binding.scientistModeSwitchButton == null;
        int visibility = shown ? View.VISIBLE : View.GONE;
        binding.scientistModeRow2.setVisibility(visibility);
        binding.scientistModeRow3.setVisibility(visibility);
        if (binding.scientistModeSwitchButton != null) {
            // The arrow points down to open the rows and up to close them.
            binding.scientistModeSwitchButton.setRotation(shown ? 180 : 0);
        }
    }
}
