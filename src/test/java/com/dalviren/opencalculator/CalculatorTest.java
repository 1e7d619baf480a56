/*
 * Drives the calculator activity under Robolectric with native graphics, checking key colours,
 * evaluated results, the history list and its stored copy, and the sliding history panel. Key
 * presses are written as a short script that press maps to button clicks, so a test reads as the
 * keys a user would tap. The display is not reset between calls: later scripts in one test go on
 * from what earlier ones left, and most start with "C" to clear. A further test checks the
 * evaluator's precedence, formatting and error kinds directly. The last test binds the tile
 * service to a proxy system service and captures the PendingIntent it hands over.
 */
package com.dalviren.opencalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.service.quicksettings.IQSService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalviren.opencalculator.calculator.Calculator;
import com.dalviren.opencalculator.model.History;
import com.dalviren.opencalculator.services.MyTileService;
import com.dalviren.opencalculator.util.MyPreferences;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.teldetix.ios.launcher.HomeIcons;
import com.teldetix.ios.launcher.LauncherHost;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The bundled calculator: opened from its home icon and from its quick-settings tile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorTest {
    /**
     * Each script character maps to one button; letters name keys without a one-character label
     * ('s' sine, 'C' clear, 'P' parentheses, '<' backspace). A character missing from the map
     * makes KEYS.get return null, and unboxing it throws NullPointerException. Map.ofEntries also
     * rejects a duplicate character when the class loads.
     */
    private static final Map<Character, Integer> KEYS = Map.ofEntries(
            Map.entry('0', R.id.zeroButton), Map.entry('1', R.id.oneButton), Map.entry('2', R.id.twoButton),
            Map.entry('3', R.id.threeButton), Map.entry('4', R.id.fourButton), Map.entry('9', R.id.nineButton),
            Map.entry('+', R.id.addButton), Map.entry('×', R.id.multiplyButton), Map.entry('÷', R.id.divideButton),
            Map.entry('(', R.id.leftParenthesisButton), Map.entry(')', R.id.rightParenthesisButton),
            Map.entry('√', R.id.squareButton), Map.entry('s', R.id.sineButton), Map.entry('C', R.id.clearButton),
            Map.entry('=', R.id.equalsButton), Map.entry('-', R.id.subtractButton), Map.entry('5', R.id.fiveButton),
            Map.entry('.', R.id.pointButton), Map.entry('P', R.id.parenthesesButton), Map.entry('<', R.id.backspaceButton));

    /**
     * Clicks the keys in script order, then lets 50 ms of posted work run before reading the
     * result display.
     */
    private static String press(CalculatorActivityExt calculator, String keys) {
        for (char key : keys.toCharArray()) calculator.findViewById(KEYS.get(key)).performClick();
        LauncherHost.idle(50);
        return ((TextView) calculator.findViewById(R.id.resultDisplay)).getText().toString();
    }

    /** The colour drawn inside a key's left edge, beside its text. */
    private static int drawnAt(CalculatorActivityExt calculator, int key) {
        // Renders the whole main layout to a bitmap and samples it just inside the key's left
        // edge, at half its height.
        View main = calculator.findViewById(R.id.mainConstraintLayout), view = calculator.findViewById(key);
        Bitmap shot = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
        main.draw(new Canvas(shot));
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        main.getLocationInWindow(origin);
        // Both locations are in window coordinates, so subtracting the layout's origin gives
        // bitmap coordinates; e.g. a key at (100, 800), the layout at (0, 200) and a key height of
        // 120 sample pixel (103, 660).
        return shot.getPixel(at[0] - origin[0] + 3, at[1] - origin[1] + view.getHeight() / 2);
    }

    @Test
    public void homeIconOpensCalculatorWhoseKeysComputeIntoTheHistory() throws Exception {
        // bootAndTap returns the intent the home icon started, and the activity below is built
        // from that same intent.
        Intent started = HomeIcons.bootAndTap("Calculator");
        assertEquals(CalculatorActivityExt.class.getName(), started.getComponent().getClassName());
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class, started).setup().get();
        // Once the splash is gone, as at the end of the ad flow, a digit stands out from its key and "=" is orange.
        calculator.findViewById(R.id.llSplash).setVisibility(View.GONE);
        LauncherHost.idle(50);
        // The sampled pixel is the key's fill, so it must differ from the digit's text colour.
        assertNotEquals(drawnAt(calculator, R.id.sevenButton), ((TextView) calculator.findViewById(R.id.sevenButton)).getCurrentTextColor());
        // The fill beside "=" must be exactly this opaque ARGB colour.
        assertEquals(0xFFFF9500, drawnAt(calculator, R.id.equalsButton));

        // × binds tighter than +: 3×4 gives 12, plus 2 gives 14.
        assertEquals("14", press(calculator, "2+3×4="));
        assertEquals("9", press(calculator, "(1+2)×3="));
        assertEquals("3", press(calculator, "√9="));
        // sin 30 in degrees, the mode the calculator starts in.
        assertEquals("0.5", press(calculator, "s30="));
        // A malformed expression shows an error and stays out of the history.
        assertEquals(calculator.getString(R.string.calc_error_syntax), press(calculator, "C(="));
        // Clearing first keeps the earlier error out of this expression.
        assertEquals(calculator.getString(R.string.calc_error_division_by_zero), press(calculator, "C9÷0="));

        RecyclerView rows = calculator.findViewById(R.id.history_recylcle_view);
        // Four rows: the four calculations that gave results; the two errors add none.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The first row of the day carries the date; the next ones of the same day do not.
        RecyclerView.ViewHolder first = rows.getAdapter().createViewHolder(rows, 0);
        // Binds position 0 into a holder made for view type 0.
        rows.getAdapter().bindViewHolder(first, 0);
        assertEquals("2+3×4", ((TextView) first.itemView.findViewById(R.id.history_item_calculation)).getText().toString());
        assertEquals("14", ((TextView) first.itemView.findViewById(R.id.history_item_result)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.history_time).getVisibility());
        RecyclerView.ViewHolder second = rows.getAdapter().createViewHolder(rows, 0);
        rows.getAdapter().bindViewHolder(second, 1);
        assertEquals(View.GONE, second.itemView.findViewById(R.id.history_time).getVisibility());
        assertEquals(View.VISIBLE, second.itemView.findViewById(R.id.history_same_date_separator).getVisibility());
        // The history is also stored in preferences, oldest first, so index 0 is the first
        // calculation made.
        List<History> saved = new MyPreferences(calculator).getHistory();
        assertEquals(4, saved.size());
        assertEquals("2+3×4", saved.get(0).getCalculation());
        assertEquals("14", saved.get(0).getResult());
        assertEquals("(1+2)×3", saved.get(1).getCalculation());
        // The sine entry is stored as typed, with its parenthesis left open; the √9 entry at index
        // 2 is not checked.
        assertEquals("sin(30", saved.get(3).getCalculation());
    }

    @Test
    public void keypadRulesShapeTheExpression() {
        // Built without the home-icon intent and with the splash left in place; the clicks still
        // reach the keys.
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class).setup().get();
        // A second operator replaces the first; a minus after × is a sign.
        assertEquals("6", press(calculator, "2+×3="));
        // After the clear, 2 × (-3) gives -6, and the next script goes on from that result: -6 + 1
        // gives -5.
        assertEquals("-6", press(calculator, "C2×-3="));
        // An operator after equals goes on from the result.
        assertEquals("-5", press(calculator, "+1="));
        // A number takes one point only.
        assertEquals("1.5", press(calculator, "C1..5="));
        // The one parentheses key opens, then closes once an operand follows.
        assertEquals("10", press(calculator, "CP2+3P×2="));
        // Backspace takes a function name with its parenthesis in one step.
        assertEquals("9", press(calculator, "Cs<9="));
    }

    /** Runs the panel's slide to its end: a device's frames call computeScroll as they draw; Robolectric's do not. */
    private static void settle(SlidingUpPanelLayout panel) {
        // Sixty 16 ms frames give the slide about a second of simulated time to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
    }

    @Test
    public void historyPanelOpensFromItsHandleAndClosesByDraggingItUp() {
        // visible() attaches the window, which the touch dispatch below needs.
        CalculatorActivityExt calculator = Robolectric.buildActivity(CalculatorActivityExt.class).setup().visible().get();
        SlidingUpPanelLayout panel = calculator.findViewById(R.id.sliding_layout);
        calculator.findViewById(R.id.sliding_layout_button).performClick();
        settle(panel);
        assertEquals(PanelState.EXPANDED, panel.getPanelState());

        // Drag the panel's handle up (to the panel itself: the splash may still lie over the window).
        int[] at = new int[2], origin = new int[2];
        calculator.findViewById(R.id.history_sliding_layout_button).getLocationInWindow(at);
        panel.getLocationInWindow(origin);
        // Ten pixels right of the handle's left edge and two below its top, in the panel's
        // coordinates.
        float x = at[0] - origin[0] + 10, y = at[1] - origin[1] + 2;
        long down = SystemClock.uptimeMillis();
        // Eleven events 10 ms apart: a down at i = 0, moves, and an up at i = 10, each 40 px
        // higher than the last, so the finger travels 400 px up in 100 ms.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            panel.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, action, x, y - i * 40, 0));
            // Advancing the clock by the same 10 ms as each event's time keeps the panel's
            // velocity tracking consistent with the event times.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        settle(panel);
        assertEquals(PanelState.COLLAPSED, panel.getPanelState());
    }

    private static int errorOf(String expression) {
        try {
            Calculator.evaluate(expression, true);
        } catch (Calculator.CalculationException e) {
            return e.kind;
        }
        // Reaching here means the expression evaluated, which fails the test with the expression
        // named.
        throw new AssertionError(expression + " gave no error");
    }

    @Test
    public void evaluatorRulesAndErrors() throws Exception {
        // Powers group from the right: 3^2 is 9, then 2^9 is 512.
        assertEquals("512", Calculator.format(Calculator.evaluate("2^3^2", true)));
        // The power is taken before the minus: -(2^2) gives -4.
        assertEquals("-4", Calculator.format(Calculator.evaluate("-2^2", true)));
        // A number before a parenthesis multiplies it: 2 × 4 gives 8.
        assertEquals("8", Calculator.format(Calculator.evaluate("2(1+3)", true)));
        assertEquals("120", Calculator.format(Calculator.evaluate("5!", true)));
        assertEquals("0.5", Calculator.format(Calculator.evaluate("50%", true)));
        // An unclosed parenthesis is closed at the end, as with "sin(30" in the key tests.
        assertEquals("3", Calculator.format(Calculator.evaluate("(1+2", true)));
        assertEquals("60", Calculator.format(Calculator.evaluate("cos⁻¹(0.5", true)));
        // With false, 30 is read as radians.
        assertEquals("-0.988031624093", Calculator.format(Calculator.evaluate("sin(30", false)));
        // Formatting hides the binary rounding error of 0.1 + 0.2.
        assertEquals("0.3", Calculator.format(Calculator.evaluate("0.1+0.2", true)));
        // A repeating result shows twelve digits after the point.
        assertEquals("0.333333333333", Calculator.format(Calculator.evaluate("1÷3", true)));
        assertEquals("1E20", Calculator.format(Calculator.evaluate("10^20", true)));
        assertEquals(Calculator.CalculationException.DIVISION_BY_ZERO, errorOf("1÷0"));
        assertEquals(Calculator.CalculationException.DOMAIN, errorOf("tan(90"));
        assertEquals(Calculator.CalculationException.DOMAIN, errorOf("√(0-4)"));
        assertEquals(Calculator.CalculationException.DOMAIN, errorOf("2.5!"));
        assertEquals(Calculator.CalculationException.DOMAIN, errorOf("log(0"));
        assertEquals(Calculator.CalculationException.SYNTAX, errorOf("2+"));
        // A stray closing parenthesis is a syntax error, not an implicit product.
        assertEquals(Calculator.CalculationException.SYNTAX, errorOf("(1+2)3)"));
    }

    @Test
    public void tileClickStartsTheCalculator() {
        AtomicReference<PendingIntent> given = new AtomicReference<>();
        // The proxy keeps the PendingIntent passed as startActivity's second argument and answers
        // every other call with false for boolean results and null otherwise.
        IQSService service = (IQSService) Proxy.newProxyInstance(IQSService.class.getClassLoader(),
                new Class<?>[]{IQSService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("startActivity")) given.set((PendingIntent) args[1]);
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.FALSE : null;
                });
        // queryLocalInterface returning the proxy makes the stub's asInterface hand back the proxy
        // itself instead of a remote wrapper.
        IBinder binder = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                return service;
            }
        };
        Intent intent = new Intent();
        // TileService reads its system service and token from these binder extras when it is
        // bound.
        intent.putExtra("service", binder);
        intent.putExtra("token", new Binder());
        MyTileService tile = Robolectric.buildService(MyTileService.class, intent).create().bind().get();

        tile.onClick();

        assertNotNull("the tile gave the system no activity to start", given.get());
        // The shadow gives back the intent the PendingIntent wraps.
        Intent saved = shadowOf(given.get()).getSavedIntent();
        assertEquals(CalculatorActivityExt.class.getName(), saved.getComponent().getClassName());
    }
}
